/*
 * Binds the title `TextView` and the `TagFlowLayout` of a `ProjectLabelAdapter.ViewHolder` by id
 * from the item view, and nulls both on unbind.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class ProjectLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectLabelAdapter.ViewHolder target;

  @UiThread
  public ProjectLabelAdapter$ViewHolder_ViewBinding(ProjectLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the view is missing or not of
    // the given type.
    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_parent_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLabelItem = Utils.findRequiredViewAsType(source, R.id.project_label_item, "field 'mProjectLabelItem'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectLabelAdapter.ViewHolder target = this.target;
    // Throws when `unbind` runs a second time, since `target` is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectParentTv = null;
    target.mProjectLabelItem = null;
  }
}
