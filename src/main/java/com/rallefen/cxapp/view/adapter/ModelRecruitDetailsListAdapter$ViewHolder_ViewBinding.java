/*
 * Finds the head portrait image and the name, status, project and look-details text views in one
 * recruit application row and stores them on the holder; unbind nulls them. The constructor runs
 * all five lookups in one pass and throws at the first missing or wrongly typed view, leaving the
 * later fields unset. A cleared binding refuses a second unbind.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ModelRecruitDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModelRecruitDetailsListAdapter.ViewHolder target;

  @UiThread
  public ModelRecruitDetailsListAdapter$ViewHolder_ViewBinding(
      ModelRecruitDetailsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivRecruitHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_recruit_head_portrait, "field 'ivRecruitHeadPortrait'", ImageView.class);
    target.tvRecruitName = Utils.findRequiredViewAsType(source, R.id.tv_recruit_name, "field 'tvRecruitName'", TextView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.tvApplyProject = Utils.findRequiredViewAsType(source, R.id.tv_apply_project, "field 'tvApplyProject'", TextView.class);
    target.tvLookDetails = Utils.findRequiredViewAsType(source, R.id.tv_look_details, "field 'tvLookDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelRecruitDetailsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.ivRecruitHeadPortrait = null;
    target.tvRecruitName = null;
    target.tvApplyStatus = null;
    target.tvApplyProject = null;
    target.tvLookDetails = null;
  }
}
