/*
 * Connects the nine views of a purchase-order row to its holder's fields and releases them on
 * unbind. In the constructor, each view is looked up by resource id in the source view and checked
 * against its expected class. These include the nested RecyclerView for the order's goods and the
 * top layout that holds the add time. unbind clears the stored target first and then nulls every
 * field, so a binding can be released only once.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class RecommendUserUserBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendUserUserBuyAdapter.ViewHolder target;

  @UiThread
  public RecommendUserUserBuyAdapter$ViewHolder_ViewBinding(RecommendUserUserBuyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw with the quoted field name, so the
    // row layout must contain all nine ids.
    target.mOrderGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mOrderGoodsRv'", RecyclerView.class);
    target.mOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'mOrderGoodsNum'", TextView.class);
    target.mOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'mOrderTotalMoney'", TextView.class);
    target.mOrderFanyongMoney = Utils.findRequiredViewAsType(source, R.id.order_fanyong_money, "field 'mOrderFanyongMoney'", TextView.class);
    target.mOrderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'mOrderDate'", TextView.class);
    target.mRakeStatus = Utils.findRequiredViewAsType(source, R.id.rake_status, "field 'mRakeStatus'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mOrderTopLayout = Utils.findRequiredViewAsType(source, R.id.goods_top_layout, "field 'mOrderTopLayout'", LinearLayout.class);
    target.mOrderAddTime = Utils.findRequiredViewAsType(source, R.id.top_add_time, "field 'mOrderAddTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendUserUserBuyAdapter.ViewHolder target = this.target;
    // Reached when unbind is called again after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderGoodsRv = null;
    target.mOrderGoodsNum = null;
    target.mOrderTotalMoney = null;
    target.mOrderFanyongMoney = null;
    target.mOrderDate = null;
    target.mRakeStatus = null;
    target.mOrderStatus = null;
    target.mOrderTopLayout = null;
    target.mOrderAddTime = null;
  }
}
