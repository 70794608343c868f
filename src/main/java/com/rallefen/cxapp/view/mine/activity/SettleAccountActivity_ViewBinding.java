/*
 * Connects SettleAccountActivity's title bar, three text fields, submit view, bank row and
 * main-account switch to their layout views through Butter Knife, and clears all seven fields on
 * unbind.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class SettleAccountActivity_ViewBinding implements Unbinder {
  private SettleAccountActivity target;

  @UiThread
  public SettleAccountActivity_ViewBinding(SettleAccountActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleAccountActivity_ViewBinding(SettleAccountActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field name if the id is missing or the view is not of
    // the given class, so no field is left null here.
    target.mSettleTitle = Utils.findRequiredViewAsType(source, R.id.settle_title, "field 'mSettleTitle'", MyTitle.class);
    target.mSettleName = Utils.findRequiredViewAsType(source, R.id.settle_name, "field 'mSettleName'", EditText.class);
    target.mSettleNumber = Utils.findRequiredViewAsType(source, R.id.settle_number, "field 'mSettleNumber'", EditText.class);
    target.mSettleIdCard = Utils.findRequiredViewAsType(source, R.id.settle_id_card, "field 'mSettleIdCard'", EditText.class);
    target.mSettleCheck = Utils.findRequiredViewAsType(source, R.id.settle_check, "field 'mSettleCheck'", TextView.class);
    target.mSettleBank = Utils.findRequiredViewAsType(source, R.id.settle_bank, "field 'mSettleBank'", MineListItemLinearLayout.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.settle_is_main, "field 'mSwitchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SettleAccountActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mSettleTitle = null;
    target.mSettleName = null;
    target.mSettleNumber = null;
    target.mSettleIdCard = null;
    target.mSettleCheck = null;
    target.mSettleBank = null;
    target.mSwitchButton = null;
  }
}
