/*
 * Connects the views of one SelectGoodsAdapter row to its ViewHolder fields and later disconnects
 * them. The constructor finds each required view in the row's root by id and stores it on the
 * holder after checking its type. unbind sets the same seven fields back to null. The holder's
 * fields are usable only between these two calls.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SelectGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private SelectGoodsAdapter.ViewHolder target;

  @UiThread
  public SelectGoodsAdapter$ViewHolder_ViewBinding(SelectGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type.
    target.mItemGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'mItemGoodsImg'", ImageView.class);
    target.mItemGoodsName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'mItemGoodsName'", TextView.class);
    target.mItemYugu = Utils.findRequiredViewAsType(source, R.id.item_yugu, "field 'mItemYugu'", TextView.class);
    target.mItemGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'mItemGoodsPrice'", TextView.class);
    target.mSubImg = Utils.findRequiredViewAsType(source, R.id.sub_img, "field 'mSubImg'", ImageView.class);
    target.mGoodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'mGoodsNumber'", TextView.class);
    target.mAddImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'mAddImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsAdapter.ViewHolder target = this.target;
    // A repeated call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemGoodsImg = null;
    target.mItemGoodsName = null;
    target.mItemYugu = null;
    target.mItemGoodsPrice = null;
    target.mSubImg = null;
    target.mGoodsNumber = null;
    target.mAddImg = null;
  }
}
