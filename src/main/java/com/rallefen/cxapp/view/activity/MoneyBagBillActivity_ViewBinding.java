/*
 * Binds the views of MoneyBagBillActivity's layout into its fields and clears them again. The
 * one-argument constructor looks views up under the window's decor view, while the two-argument
 * one accepts any root. Every lookup is required, so a missing id or a wrong view type throws
 * while the binding is built. unbind nulls the fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MoneyBagBillActivity_ViewBinding implements Unbinder {
  private MoneyBagBillActivity target;

  public MoneyBagBillActivity_ViewBinding(MoneyBagBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyBagBillActivity_ViewBinding(MoneyBagBillActivity target, View source) {
    this.target = target;

    target.mBillTitle = Utils.findRequiredViewAsType(source, R.id.bill_title, "field 'mBillTitle'", MyTitle.class);
    target.mBillRv = Utils.findRequiredViewAsType(source, R.id.bill_rv, "field 'mBillRv'", RecyclerView.class);
    target.mBillRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bill_refresh_layout, "field 'mBillRefreshLayout'", SmartRefreshLayout.class);
    // emptyLayout is kept as a plain View, so no type cast is checked for it.
    target.emptyLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    MoneyBagBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBillTitle = null;
    target.mBillRv = null;
    target.mBillRefreshLayout = null;
    target.emptyLayout = null;
  }
}
