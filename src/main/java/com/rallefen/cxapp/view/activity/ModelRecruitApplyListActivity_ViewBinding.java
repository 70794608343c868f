/*
 * Binds the activity's title, list and empty-view fields to views looked up by id under a root
 * view, and clears them again on unbind. The single-argument constructor uses the window's decor
 * view as that root. Each lookup names its field, so a missing or mistyped view can be reported
 * against that field.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ModelRecruitApplyListActivity_ViewBinding implements Unbinder {
  private ModelRecruitApplyListActivity target;

  public ModelRecruitApplyListActivity_ViewBinding(ModelRecruitApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModelRecruitApplyListActivity_ViewBinding(ModelRecruitApplyListActivity target,
      View source) {
    this.target = target;

    target.modelRecruitDetailsTitle = Utils.findRequiredViewAsType(source, R.id.model_recruit_details_title, "field 'modelRecruitDetailsTitle'", MyTitle.class);
    target.rvRecruitDetails = Utils.findRequiredViewAsType(source, R.id.rv_recruit_details, "field 'rvRecruitDetails'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModelRecruitApplyListActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelRecruitDetailsTitle = null;
    target.rvRecruitDetails = null;
    target.noDataLayout = null;
  }
}
