/*
 * Binds the withdrawal activity's seven view fields to views looked up by id under a root view,
 * and nulls every one of them on unbind. The single-argument constructor uses the window's decor
 * view as the root. Each lookup carries the field's name, so a failed lookup can say which field
 * it was for.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MoneyBagAccountActivity_ViewBinding implements Unbinder {
  private MoneyBagAccountActivity target;

  public MoneyBagAccountActivity_ViewBinding(MoneyBagAccountActivity target) {
    // Uses the whole window as the search root, so the ids can sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyBagAccountActivity_ViewBinding(MoneyBagAccountActivity target, View source) {
    this.target = target;

    target.mAccountTitle = Utils.findRequiredViewAsType(source, R.id.account_title, "field 'mAccountTitle'", MyTitle.class);
    target.mAccountMoneySum = Utils.findRequiredViewAsType(source, R.id.account_money_sum, "field 'mAccountMoneySum'", TextView.class);
    target.mAccountMoney = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'mAccountMoney'", EditText.class);
    target.mAccountNoUseMoney = Utils.findRequiredViewAsType(source, R.id.account_no_use_money, "field 'mAccountNoUseMoney'", TextView.class);
    target.mAccountReason = Utils.findRequiredViewAsType(source, R.id.account_reason, "field 'mAccountReason'", TextView.class);
    target.mAccountCheck = Utils.findRequiredViewAsType(source, R.id.account_check, "field 'mAccountCheck'", TextView.class);
    target.mAccountBank = Utils.findRequiredViewAsType(source, R.id.account_bank, "field 'mAccountBank'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyBagAccountActivity target = this.target;
    // After the first unbind target is null, so a second unbind throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountTitle = null;
    target.mAccountMoneySum = null;
    target.mAccountMoney = null;
    target.mAccountNoUseMoney = null;
    target.mAccountReason = null;
    target.mAccountCheck = null;
    target.mAccountBank = null;
  }
}
