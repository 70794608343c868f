/*
 * Finds the three views a classify-select row holder needs, the marker line, the name text and the
 * row layout, and stores them on the holder. unbind later clears all three so the holder no longer
 * references the row's views.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectClassifySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectClassifySelectAdapter.ViewHolder target;

  public ProjectClassifySelectAdapter$ViewHolder_ViewBinding(
      ProjectClassifySelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id, so a missing view fails when the holder
    // is built rather than on first use.
    target.mProjectParentLine = Utils.findRequiredView(source, R.id.project_parent_line, "field 'mProjectParentLine'");
    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_parent_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'mProjectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectClassifySelectAdapter.ViewHolder target = this.target;
    // this.target is nulled before the fields, so any second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectParentLine = null;
    target.mProjectParentTv = null;
    target.mProjectLayout = null;
  }
}
