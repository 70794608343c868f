/*
 * Butterknife binding that assigns the fragment's grid RecyclerView from the inflated view and
 * clears it again on unbind. The constructor fails if the layout lacks that id or the view is not
 * a RecyclerView. A second unbind throws IllegalStateException because target is already null.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectTitleContentFragement_ViewBinding implements Unbinder {
  private ProjectTitleContentFragement target;

  @UiThread
  public ProjectTitleContentFragement_ViewBinding(ProjectTitleContentFragement target,
      View source) {
    this.target = target;

    target.idStickynavlayoutInnerscrollview = Utils.findRequiredViewAsType(source, R.id.id_project_title_scrollview, "field 'idStickynavlayoutInnerscrollview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectTitleContentFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idStickynavlayoutInnerscrollview = null;
  }
}
