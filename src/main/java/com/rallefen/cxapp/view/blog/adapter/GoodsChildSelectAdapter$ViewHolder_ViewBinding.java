/*
 * Connects a GoodsChildSelectAdapter row to its holder. The constructor looks up the image, the
 * name text and the layout by id and stores them in mGoodsImg, mProjectParentTv and
 * mProjectLayout. unbind sets those fields back to null.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsChildSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsChildSelectAdapter.ViewHolder target;

  /**
   * Each lookup fails straight away when the row lacks the id or the view has another type.
   */
  public GoodsChildSelectAdapter$ViewHolder_ViewBinding(GoodsChildSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mProjectParentTv = Utils.findRequiredViewAsType(source, R.id.project_parent_tv, "field 'mProjectParentTv'", TextView.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'mProjectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsChildSelectAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsImg = null;
    target.mProjectParentTv = null;
    target.mProjectLayout = null;
  }
}
