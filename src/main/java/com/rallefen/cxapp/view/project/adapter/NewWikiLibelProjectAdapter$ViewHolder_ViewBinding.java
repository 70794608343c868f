/*
 * Fills the image, name and nested list fields of a NewWikiLibelProjectAdapter row holder from its
 * item view, and sets them back to null on unbind.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class NewWikiLibelProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewWikiLibelProjectAdapter.ViewHolder target;

  public NewWikiLibelProjectAdapter$ViewHolder_ViewBinding(NewWikiLibelProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field.
    target.mProjectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'mProjectImg'", ImageView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mProjectRv = Utils.findRequiredViewAsType(source, R.id.project_rv, "field 'mProjectRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewWikiLibelProjectAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views, including the nested RecyclerView.
    target.mProjectImg = null;
    target.mProjectName = null;
    target.mProjectRv = null;
  }
}
