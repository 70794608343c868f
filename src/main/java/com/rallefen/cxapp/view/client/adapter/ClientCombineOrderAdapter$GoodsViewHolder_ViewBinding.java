package com.rallefen.cxapp.view.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientCombineOrderAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private ClientCombineOrderAdapter.GoodsViewHolder target;

  public ClientCombineOrderAdapter$GoodsViewHolder_ViewBinding(
      ClientCombineOrderAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup searches below source for the id and casts the view to the given class. The
    // quoted field name is used only in the error thrown when that view is missing or has another
    // type, so every id listed here must exist in the row layout.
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
  public void unbind() {
    ClientCombineOrderAdapter.GoodsViewHolder target = this.target;
    // Calling unbind() twice throws here, because the first call set target to null.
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
