/*
 * Implements ButterKnife's Unbinder for ModelRecruitAdapter.ViewHolder. The constructor finds each
 * of the nine item views by resource id inside the inflated source view and stores it in the
 * matching package-private holder field. unbind later sets those fields back to null.
 * ButterKnife.bind in the holder's constructor is what reaches this class, so the item layout must
 * contain every id used here.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class ModelRecruitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModelRecruitAdapter.ViewHolder target;

  public ModelRecruitAdapter$ViewHolder_ViewBinding(ModelRecruitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in the quoted description, if the id is absent from
    // source or the view is not of the requested class. A layout mismatch therefore fails at bind
    // time instead of leaving a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.tflHobby = Utils.findRequiredViewAsType(source, R.id.tfl_hobby, "field 'tflHobby'", TagFlowLayout.class);
    target.tvOperationCost = Utils.findRequiredViewAsType(source, R.id.tv_operation_cost, "field 'tvOperationCost'", TextView.class);
    target.tvOperationAddress = Utils.findRequiredViewAsType(source, R.id.tv_operation_address, "field 'tvOperationAddress'", TextView.class);
    target.tvExpertsCase = Utils.findRequiredViewAsType(source, R.id.tv_experts_case, "field 'tvExpertsCase'", TextView.class);
    target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tvConsult'", TextView.class);
  }

  @Override
  public void unbind() {
    ModelRecruitAdapter.ViewHolder target = this.target;
    // unbind may run only once: the first call nulls target, so a second call takes this branch
    // and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvJobTitle = null;
    target.tvBrief = null;
    target.tflHobby = null;
    target.tvOperationCost = null;
    target.tvOperationAddress = null;
    target.tvExpertsCase = null;
    target.tvConsult = null;
  }
}
