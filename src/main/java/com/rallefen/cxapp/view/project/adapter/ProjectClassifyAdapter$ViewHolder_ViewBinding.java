/*
 * Binds the three `ProjectClassifyAdapter.ViewHolder` view fields from an inflated item view, and
 * clears them again on unbind. The constructor looks up each view by id in `source`, and `Utils`
 * reports the quoted field name if a required view is absent or of the wrong type. `unbind` nulls
 * the same fields and drops the target.
 */
package com.rallefen.cxapp.view.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectClassifyAdapter.ViewHolder target;

  @UiThread
  public ProjectClassifyAdapter$ViewHolder_ViewBinding(ProjectClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProjectParentLine = Utils.findRequiredView(source, R.id.project_parent_line, "field 'mProjectParentLine'");
    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_parent_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'mProjectLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectClassifyAdapter.ViewHolder target = this.target;
    // A second `unbind` finds `target` already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectParentLine = null;
    target.mProjectParentTv = null;
    target.mProjectLayout = null;
  }
}
