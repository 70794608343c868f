/*
 * Connects the divider, label and container views of a category row to the holder's fields, and
 * nulls them on unbind. The divider is fetched as a plain View with no cast. The label and
 * container are checked against TextView and LinearLayout.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectParentSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectParentSelectAdapter.ViewHolder target;

  public ProjectParentSelectAdapter$ViewHolder_ViewBinding(ProjectParentSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mProjectParentLine = Utils.findRequiredView(source, R.id.project_parent_line, "field 'mProjectParentLine'");
    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_parent_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'mProjectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectParentSelectAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call already cleared the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectParentLine = null;
    target.mProjectParentTv = null;
    target.mProjectLayout = null;
  }
}
