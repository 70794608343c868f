/*
 * Connects the three views of one parent-project row to the fields of
 * FindProjectParentAdapter.ViewHolder, and releases them again. The constructor looks each view up
 * by id in the row layout, and unbind clears the fields, so a binding can be unbound only once.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class FindProjectParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindProjectParentAdapter.ViewHolder target;

  @UiThread
  public FindProjectParentAdapter$ViewHolder_ViewBinding(FindProjectParentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_parent_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'mProjectLayout'", LinearLayout.class);
    target.mProjectIv = Utils.findRequiredViewAsType(source, R.id.project_parent_iv, "field 'mProjectIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindProjectParentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectParentTv = null;
    target.mProjectLayout = null;
    target.mProjectIv = null;
  }
}
