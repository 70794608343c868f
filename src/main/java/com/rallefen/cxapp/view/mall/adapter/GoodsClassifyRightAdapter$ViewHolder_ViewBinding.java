/*
 * Looks up the six views of a right-list row, covering both the group title with its nested grid
 * and the single-entry image and name, and stores them in the holder. unbind nulls the same six
 * fields. Like the other bindings, it can be released only once: the target is cleared before the
 * fields, and any later call throws.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsClassifyRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsClassifyRightAdapter.ViewHolder target;

  @UiThread
  public GoodsClassifyRightAdapter$ViewHolder_ViewBinding(GoodsClassifyRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classifyRightName = Utils.findRequiredViewAsType(source, R.id.classify_right_name, "field 'classifyRightName'", TextView.class);
    target.classifyRightRv = Utils.findRequiredViewAsType(source, R.id.classify_right_rv, "field 'classifyRightRv'", RecyclerView.class);
    target.classifyTitleLayout = Utils.findRequiredViewAsType(source, R.id.classify_title_layout, "field 'classifyTitleLayout'", LinearLayout.class);
    target.classifyContentImg = Utils.findRequiredViewAsType(source, R.id.classify_content_img, "field 'classifyContentImg'", ImageView.class);
    target.classifyContentName = Utils.findRequiredViewAsType(source, R.id.classify_content_name, "field 'classifyContentName'", TextView.class);
    target.classifyContentLayout = Utils.findRequiredViewAsType(source, R.id.classify_content_layout, "field 'classifyContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsClassifyRightAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind because the target reference was already cleared by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyRightName = null;
    target.classifyRightRv = null;
    target.classifyTitleLayout = null;
    target.classifyContentImg = null;
    target.classifyContentName = null;
    target.classifyContentLayout = null;
  }
}
