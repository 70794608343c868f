/*
 * Connects a GoodsViewHolder to the views of its item layout and later releases them, following
 * the ButterKnife Unbinder contract. The constructor looks up each listed view by id in the source
 * view and stores it into the holder field of the same name. unbind drops the holder reference and
 * sets those same fields back to null. The two methods must stay in step: a field bound in the
 * constructor but left out of unbind keeps its view reachable after unbinding.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyCombineOrderAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null also marks the binding as already
   * released.
   */
  private MyCombineOrderAdapter.GoodsViewHolder target;

  public MyCombineOrderAdapter$GoodsViewHolder_ViewBinding(
      MyCombineOrderAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout that drops any of these ids
    // therefore fails when the holder is built, not when the field is first used.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTitleAvatar = Utils.findRequiredViewAsType(source, R.id.title_avatar, "field 'mTitleAvatar'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mOrderGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mOrderGoodsRv'", RecyclerView.class);
    target.mOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'mOrderGoodsNum'", TextView.class);
    target.mOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'mOrderTotalMoney'", TextView.class);
    target.mOrderRefundPatent = Utils.findRequiredViewAsType(source, R.id.order_refund_patent, "field 'mOrderRefundPatent'", TextView.class);
    target.mOrderRefundInfo = Utils.findRequiredViewAsType(source, R.id.order_refund_info, "field 'mOrderRefundInfo'", TextView.class);
    target.mOrderConfirm = Utils.findRequiredViewAsType(source, R.id.order_confirm, "field 'mOrderConfirm'", TextView.class);
    target.mOrderToComment = Utils.findRequiredViewAsType(source, R.id.order_to_comment, "field 'mOrderToComment'", TextView.class);
    target.mOrderToBlog = Utils.findRequiredViewAsType(source, R.id.order_to_blog, "field 'mOrderToBlog'", RelativeLayout.class);
    target.mOrderPingce = Utils.findRequiredViewAsType(source, R.id.pingce_text, "field 'mOrderPingce'", TextView.class);
    target.mOrderCheckLogistics = Utils.findRequiredViewAsType(source, R.id.order_check_logistics, "field 'mOrderCheckLogistics'", TextView.class);
    target.mOrderMore = Utils.findRequiredViewAsType(source, R.id.order_more, "field 'mOrderMore'", TextView.class);
    target.mOrderUpdateAdd = Utils.findRequiredViewAsType(source, R.id.order_update_address, "field 'mOrderUpdateAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCombineOrderAdapter.GoodsViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mTitleAvatar = null;
    target.mTitleName = null;
    target.mOrderNumber = null;
    target.mOrderStatus = null;
    target.mOrderGoodsRv = null;
    target.mOrderGoodsNum = null;
    target.mOrderTotalMoney = null;
    target.mOrderRefundPatent = null;
    target.mOrderRefundInfo = null;
    target.mOrderConfirm = null;
    target.mOrderToComment = null;
    target.mOrderToBlog = null;
    target.mOrderPingce = null;
    target.mOrderCheckLogistics = null;
    target.mOrderMore = null;
    target.mOrderUpdateAdd = null;
  }
}
