/*
 * Fills a ProjectCategoryItemAdapter.ViewHolder with the category name text and the divider line
 * of one row, and unbind nulls both fields again.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ProjectCategoryItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectCategoryItemAdapter.ViewHolder target;

  public ProjectCategoryItemAdapter$ViewHolder_ViewBinding(ProjectCategoryItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCateItemName = Utils.findRequiredViewAsType(source, R.id.cate_item_name, "field 'mCateItemName'", TextView.class);
    target.mCateItemLine = Utils.findRequiredView(source, R.id.cate_item_line, "field 'mCateItemLine'");
  }

  @Override
  public void unbind() {
    ProjectCategoryItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateItemName = null;
    target.mCateItemLine = null;
  }
}
