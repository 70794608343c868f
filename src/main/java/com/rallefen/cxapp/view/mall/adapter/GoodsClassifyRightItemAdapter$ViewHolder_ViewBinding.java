/*
 * Looks up a grid cell's image and name views and stores them in the holder; unbind nulls them. It
 * may be called once only, since the cleared target makes a second call throw.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsClassifyRightItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsClassifyRightItemAdapter.ViewHolder target;

  @UiThread
  public GoodsClassifyRightItemAdapter$ViewHolder_ViewBinding(
      GoodsClassifyRightItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.classifyItemImg = Utils.findRequiredViewAsType(source, R.id.classify_item_img, "field 'classifyItemImg'", ImageView.class);
    target.classifyItemName = Utils.findRequiredViewAsType(source, R.id.classify_item_name, "field 'classifyItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsClassifyRightItemAdapter.ViewHolder target = this.target;
    // The target is checked and cleared before the fields, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyItemImg = null;
    target.classifyItemName = null;
  }
}
