/*
 * Fills the icon, name and layout fields of a NewProjectSelectAdapter row holder from its item
 * view, and sets them back to null on unbind.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class NewProjectSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewProjectSelectAdapter.ViewHolder target;

  public NewProjectSelectAdapter$ViewHolder_ViewBinding(NewProjectSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if project_icon is missing under source or is not an ImageView; the quoted name
    // identifies the field in the error.
    target.mProjectIcon = Utils.findRequiredViewAsType(source, R.id.project_icon, "field 'mProjectIcon'", ImageView.class);
    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_parent_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'mProjectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewProjectSelectAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fields lets the row's views be collected while the holder lives on.
    target.mProjectIcon = null;
    target.mProjectParentTv = null;
    target.mProjectLayout = null;
  }
}
