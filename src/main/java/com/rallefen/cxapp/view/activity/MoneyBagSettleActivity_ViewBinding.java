/*
 * Connects a MoneyBagSettleActivity to its layout through Butter Knife's Unbinder contract. The
 * constructor finds the title bar, three text inputs, a text view and a list-item row by id and
 * writes them into the activity's fields. unbind() nulls those same fields so the activity no
 * longer holds the views. The binding keeps one activity reference and can be unbound only once.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class MoneyBagSettleActivity_ViewBinding implements Unbinder {
  private MoneyBagSettleActivity target;

  @UiThread
  public MoneyBagSettleActivity_ViewBinding(MoneyBagSettleActivity target) {
    // Searches the window's decor view, so the views are found only after the activity's content
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyBagSettleActivity_ViewBinding(MoneyBagSettleActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing or the
    // view has another type.
    target.mSettleTitle = Utils.findRequiredViewAsType(source, R.id.settle_title, "field 'mSettleTitle'", MyTitle.class);
    target.mSettleName = Utils.findRequiredViewAsType(source, R.id.settle_name, "field 'mSettleName'", EditText.class);
    target.mSettleNumber = Utils.findRequiredViewAsType(source, R.id.settle_number, "field 'mSettleNumber'", EditText.class);
    target.mSettleIdCard = Utils.findRequiredViewAsType(source, R.id.settle_id_card, "field 'mSettleIdCard'", EditText.class);
    target.mSettleCheck = Utils.findRequiredViewAsType(source, R.id.settle_check, "field 'mSettleCheck'", TextView.class);
    target.mSettleBank = Utils.findRequiredViewAsType(source, R.id.settle_bank, "field 'mSettleBank'", MineListItemLinearLayout.class);
  }

  @Override
  public void unbind() {
    MoneyBagSettleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettleTitle = null;
    target.mSettleName = null;
    target.mSettleNumber = null;
    target.mSettleIdCard = null;
    target.mSettleCheck = null;
    target.mSettleBank = null;
  }
}
