/*
 * Implements ButterKnife's Unbinder for MoneyBagBillAdapter.ViewHolder. It finds the content, time
 * and money text views by id in the item view and clears them again on unbind.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MoneyBagBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyBagBillAdapter.ViewHolder target;

  public MoneyBagBillAdapter$ViewHolder_ViewBinding(MoneyBagBillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or does not belong to a TextView.
    target.mBagBillContent = Utils.findRequiredViewAsType(source, R.id.bag_bill_content, "field 'mBagBillContent'", TextView.class);
    target.mBagBillTime = Utils.findRequiredViewAsType(source, R.id.bag_bill_time, "field 'mBagBillTime'", TextView.class);
    target.mBagBillMoney = Utils.findRequiredViewAsType(source, R.id.bag_bill_money, "field 'mBagBillMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyBagBillAdapter.ViewHolder target = this.target;
    // Guards against a repeat unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBagBillContent = null;
    target.mBagBillTime = null;
    target.mBagBillMoney = null;
  }
}
