/*
 * Binds the fragment's one RecyclerView field to the view with id id_project_title_scrollview and
 * clears it again; unbind() works once, throwing IllegalStateException on a second call.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectSecondClassifyFragement_ViewBinding implements Unbinder {
  private ProjectSecondClassifyFragement target;

  @UiThread
  public ProjectSecondClassifyFragement_ViewBinding(ProjectSecondClassifyFragement target,
      View source) {
    this.target = target;

    // The lookup is required, so the layout must hold this id as a RecyclerView.
    target.idStickynavlayoutInnerscrollview = Utils.findRequiredViewAsType(source, R.id.id_project_title_scrollview, "field 'idStickynavlayoutInnerscrollview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectSecondClassifyFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idStickynavlayoutInnerscrollview = null;
  }
}
