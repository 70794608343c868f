/*
 * Looks up the four TextViews of a withdrawal row inside the source view, stores them in the
 * matching holder fields, and lets unbind release them again. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has another type.
 * The quoted field name is the text used in that failure.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MoneyBagWithdrawAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private MoneyBagWithdrawAdapter.ViewHolder target;

  @UiThread
  public MoneyBagWithdrawAdapter$ViewHolder_ViewBinding(MoneyBagWithdrawAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mBagWithdrawContent = Utils.findRequiredViewAsType(source, R.id.bag_withdraw_content, "field 'mBagWithdrawContent'", TextView.class);
    target.mBagWithdrawTime = Utils.findRequiredViewAsType(source, R.id.bag_withdraw_time, "field 'mBagWithdrawTime'", TextView.class);
    target.mBagWithdrawCheckTime = Utils.findRequiredViewAsType(source, R.id.bag_withdraw_check_time, "field 'mBagWithdrawCheckTime'", TextView.class);
    target.mBagWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.bag_withdraw_money, "field 'mBagWithdrawMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyBagWithdrawAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBagWithdrawContent = null;
    target.mBagWithdrawTime = null;
    target.mBagWithdrawCheckTime = null;
    target.mBagWithdrawMoney = null;
  }
}
