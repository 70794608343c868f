/*
 * Implements ButterKnife's Unbinder for MoneyBagSharedAdapter.ViewHolder. The constructor finds
 * the four row text views by id inside the inflated item and stores them in the holder, and unbind
 * nulls them again.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MoneyBagSharedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyBagSharedAdapter.ViewHolder target;

  public MoneyBagSharedAdapter$ViewHolder_ViewBinding(MoneyBagSharedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the quoted field
    // name. The item layout must keep all four ids.
    target.mBagSharedContent = Utils.findRequiredViewAsType(source, R.id.bag_shared_content, "field 'mBagSharedContent'", TextView.class);
    target.mBagSharedCusMoney = Utils.findRequiredViewAsType(source, R.id.bag_shared_cus_money, "field 'mBagSharedCusMoney'", TextView.class);
    target.mBagSharedCheckTime = Utils.findRequiredViewAsType(source, R.id.bag_shared_check_time, "field 'mBagSharedCheckTime'", TextView.class);
    target.mBagSharedMoney = Utils.findRequiredViewAsType(source, R.id.bag_shared_money, "field 'mBagSharedMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyBagSharedAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds. It nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBagSharedContent = null;
    target.mBagSharedCusMoney = null;
    target.mBagSharedCheckTime = null;
    target.mBagSharedMoney = null;
  }
}
