/*
 * Finds the image, name text and container of a project category row by id and assigns them to the
 * holder's fields, then nulls them on unbind. A missing id or a wrong view type throws during
 * construction, and unbind throws if it is called a second time.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectSelectChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectSelectChildAdapter.ViewHolder target;

  public ProjectSelectChildAdapter$ViewHolder_ViewBinding(ProjectSelectChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProjectImage = Utils.findRequiredViewAsType(source, R.id.project_image, "field 'mProjectImage'", ImageView.class);
    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'mProjectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectSelectChildAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so only the first unbind call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectImage = null;
    target.mProjectParentTv = null;
    target.mProjectLayout = null;
  }
}
