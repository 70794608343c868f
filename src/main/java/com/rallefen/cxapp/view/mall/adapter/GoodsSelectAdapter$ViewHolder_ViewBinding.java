/*
 * Connects the three views of one category row to GoodsSelectAdapter.ViewHolder, and clears them
 * again on unbind. The divider is looked up as a plain View, and the label and container are
 * looked up by type. A missing or mismatched id makes the constructor throw. unbind may run once
 * and nulls the fields.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSelectAdapter.ViewHolder target;

  @UiThread
  public GoodsSelectAdapter$ViewHolder_ViewBinding(GoodsSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProjectParentLine = Utils.findRequiredView(source, R.id.project_parent_line, "field 'mProjectParentLine'");
    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_parent_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'mProjectLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSelectAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields, so a repeated unbind fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectParentLine = null;
    target.mProjectParentTv = null;
    target.mProjectLayout = null;
  }
}
