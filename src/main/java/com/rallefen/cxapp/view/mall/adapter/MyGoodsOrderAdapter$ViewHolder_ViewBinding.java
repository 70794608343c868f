/*
 * Binds the fourteen view fields of an order-list row holder to views looked up by id in the row's
 * layout, and clears them again on unbind. The constructor stores the holder and fills each field
 * through Utils.findRequiredViewAsType, which fails with an exception if the id is missing from
 * the layout or the view has a different type. unbind nulls the stored holder first and then every
 * field, so the binding can be released only once.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyGoodsOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run, and that null is what marks the binding
   * as cleared.
   */
  private MyGoodsOrderAdapter.ViewHolder target;

  public MyGoodsOrderAdapter$ViewHolder_ViewBinding(MyGoodsOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the lookup fails; later lines
    // follow the same pattern.
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mOrderGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mOrderGoodsRv'", RecyclerView.class);
    target.mOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'mOrderGoodsNum'", TextView.class);
    target.mOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'mOrderTotalMoney'", TextView.class);
    target.mOrderRefundPatent = Utils.findRequiredViewAsType(source, R.id.order_refund_patent, "field 'mOrderRefundPatent'", TextView.class);
    target.mOrderRefundInfo = Utils.findRequiredViewAsType(source, R.id.order_refund_info, "field 'mOrderRefundInfo'", TextView.class);
    target.mOrderConfirm = Utils.findRequiredViewAsType(source, R.id.order_confirm, "field 'mOrderConfirm'", TextView.class);
    target.mOrderToComment = Utils.findRequiredViewAsType(source, R.id.order_to_comment, "field 'mOrderToComment'", TextView.class);
    target.mOrderCheckLogistics = Utils.findRequiredViewAsType(source, R.id.order_check_logistics, "field 'mOrderCheckLogistics'", TextView.class);
    target.mOrderToBlog = Utils.findRequiredViewAsType(source, R.id.order_to_blog, "field 'mOrderToBlog'", RelativeLayout.class);
    target.mOrderPingce = Utils.findRequiredViewAsType(source, R.id.pingce_text, "field 'mOrderPingce'", TextView.class);
    target.mOrderMore = Utils.findRequiredViewAsType(source, R.id.order_more, "field 'mOrderMore'", TextView.class);
    target.mOrderUpdateAdd = Utils.findRequiredViewAsType(source, R.id.order_update_address, "field 'mOrderUpdateAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsOrderAdapter.ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this object no longer points at the
    // holder, even if something below fails.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; any use of a field
    // after unbind will hit null.
    target.mOrderNumber = null;
    target.mOrderStatus = null;
    target.mOrderGoodsRv = null;
    target.mOrderGoodsNum = null;
    target.mOrderTotalMoney = null;
    target.mOrderRefundPatent = null;
    target.mOrderRefundInfo = null;
    target.mOrderConfirm = null;
    target.mOrderToComment = null;
    target.mOrderCheckLogistics = null;
    target.mOrderToBlog = null;
    target.mOrderPingce = null;
    target.mOrderMore = null;
    target.mOrderUpdateAdd = null;
  }
}
