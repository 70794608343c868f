/*
 * Implements ButterKnife's Unbinder for ModelRecruitApplyDemandAdapter.ViewHolder. The constructor
 * finds the six row views by id inside the inflated item and assigns them to the holder's fields,
 * and unbind sets those fields back to null.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ModelRecruitApplyDemandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModelRecruitApplyDemandAdapter.ViewHolder target;

  public ModelRecruitApplyDemandAdapter$ViewHolder_ViewBinding(
      ModelRecruitApplyDemandAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name.
    // The item layout must therefore keep all six ids with these view types.
    target.llIssueDemand = Utils.findRequiredViewAsType(source, R.id.ll_issue_demand, "field 'llIssueDemand'", LinearLayout.class);
    target.tvApplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_title, "field 'tvApplyTitle'", TextView.class);
    target.tvApplyPassUnPass = Utils.findRequiredViewAsType(source, R.id.tv_apply_pass_unPass, "field 'tvApplyPassUnPass'", TextView.class);
    target.tvApplyMessage = Utils.findRequiredViewAsType(source, R.id.tv_apply_message, "field 'tvApplyMessage'", TextView.class);
    target.tvNoLine = Utils.findRequiredViewAsType(source, R.id.tv_no_line, "field 'tvNoLine'", TextView.class);
    target.tvCashCharge = Utils.findRequiredViewAsType(source, R.id.tv_cash_charge, "field 'tvCashCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    ModelRecruitApplyDemandAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIssueDemand = null;
    target.tvApplyTitle = null;
    target.tvApplyPassUnPass = null;
    target.tvApplyMessage = null;
    target.tvNoLine = null;
    target.tvCashCharge = null;
  }
}
