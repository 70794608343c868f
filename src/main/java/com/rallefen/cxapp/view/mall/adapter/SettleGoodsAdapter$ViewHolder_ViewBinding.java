/*
 * Connects the views of one SettleGoodsAdapter row to its ViewHolder fields and later disconnects
 * them. The constructor finds six required views in the row's root by id and stores them after
 * checking their types. The original-price view must be a DrawLineTextView. unbind sets all six
 * fields back to null, and after that the holder must not be bound again.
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
import com.rallefen.cxapp.widget.DrawLineTextView;

public class SettleGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null on unbind so that a second unbind can be detected.
   */
  private SettleGoodsAdapter.ViewHolder target;

  @UiThread
  public SettleGoodsAdapter$ViewHolder_ViewBinding(SettleGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mMenuImg uses the item_goods_img id, the same id SelectGoodsAdapter uses for its goods
    // image.
    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'mMenuImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'mPrice'", TextView.class);
    target.mYuanPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_yuan_price, "field 'mYuanPrice'", DrawLineTextView.class);
    target.mItemGoodsNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_number, "field 'mItemGoodsNumber'", TextView.class);
    target.mIsZengpin = Utils.findRequiredViewAsType(source, R.id.item_goods_is_zengpin, "field 'mIsZengpin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleGoodsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws an IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuImg = null;
    target.mName = null;
    target.mPrice = null;
    target.mYuanPrice = null;
    target.mItemGoodsNumber = null;
    target.mIsZengpin = null;
  }
}
