/*
 * Fills a ProjectChilderAdapter.ViewHolder with the tv_week label and the layout_body container of
 * one row. unbind nulls both, so the holder stops pointing at those views.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectChilderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectChilderAdapter.ViewHolder target;

  public ProjectChilderAdapter$ViewHolder_ViewBinding(ProjectChilderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.layoutBody = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'layoutBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectChilderAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first one already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
    target.layoutBody = null;
  }
}
