/*
 * Binds the six view fields of a single goods-line holder to views found by id, and clears them on
 * unbind. The constructor fills each field with Utils.findRequiredViewAsType, which throws if an
 * id is missing or has another view type. unbind nulls the stored holder before the fields, so a
 * second call throws IllegalStateException.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyGoodsOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only marker that the binding has already been cleared.
   */
  private MyGoodsOrderGoodsAdapter.ViewHolder target;

  public MyGoodsOrderGoodsAdapter$ViewHolder_ViewBinding(MyGoodsOrderGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mOrderAvatar = Utils.findRequiredViewAsType(source, R.id.order_avatar, "field 'mOrderAvatar'", ImageView.class);
    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mOrderTitle'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
    target.mOrderGoodsNumber = Utils.findRequiredViewAsType(source, R.id.order_goods_number, "field 'mOrderGoodsNumber'", TextView.class);
    target.mOrderGoodsZengpin = Utils.findRequiredViewAsType(source, R.id.order_goods_zengpin, "field 'mOrderGoodsZengpin'", TextView.class);
    target.mGoodsStatus = Utils.findRequiredViewAsType(source, R.id.goods_status, "field 'mGoodsStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsOrderGoodsAdapter.ViewHolder target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once and leaves no fields
    // half-reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderAvatar = null;
    target.mOrderTitle = null;
    target.mOrderPrice = null;
    target.mOrderGoodsNumber = null;
    target.mOrderGoodsZengpin = null;
    target.mGoodsStatus = null;
  }
}
