/*
 * Looks up the row's divider line, name text and background layout in a left-list row view and
 * stores them in the holder's fields; unbind later sets those fields back to null. A binding can
 * be released only once, because unbind clears its own target first and throws on any later call.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsClassifyLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsClassifyLeftAdapter.ViewHolder target;

  @UiThread
  public GoodsClassifyLeftAdapter$ViewHolder_ViewBinding(GoodsClassifyLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProjectParentLine = Utils.findRequiredView(source, R.id.project_parent_line, "field 'mProjectParentLine'");
    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_parent_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'mProjectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsClassifyLeftAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null, so it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectParentLine = null;
    target.mProjectParentTv = null;
    target.mProjectLayout = null;
  }
}
