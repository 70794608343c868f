/*
 * Connects a ProjectAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * five views by id inside that row and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ProjectAdapter.ViewHolder target;

  public ProjectAdapter$ViewHolder_ViewBinding(ProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's Utils looks up the id under source and casts the view to the given class; the
    // quoted field name only labels the error raised when the view is missing.
    target.mProjectCover = Utils.findRequiredViewAsType(source, R.id.project_cover, "field 'mProjectCover'", ImageView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mProjectPrice = Utils.findRequiredViewAsType(source, R.id.project_price, "field 'mProjectPrice'", TextView.class);
    target.mProjectYuyue = Utils.findRequiredViewAsType(source, R.id.project_yuyue, "field 'mProjectYuyue'", TextView.class);
    target.mProjectBottom = Utils.findRequiredView(source, R.id.project_bottom, "field 'mProjectBottom'");
  }

  @Override
  public void unbind() {
    ProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectCover = null;
    target.mProjectName = null;
    target.mProjectPrice = null;
    target.mProjectYuyue = null;
    target.mProjectBottom = null;
  }
}
