/*
 * Connects GoodsOrderDetailsActivity's view fields to the views with matching ids under a root
 * view, and clears those fields again in unbind. Every lookup uses Butterknife's required variant,
 * so the layout must contain each id with a compatible view type.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GoodsOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private GoodsOrderDetailsActivity target;

  @UiThread
  public GoodsOrderDetailsActivity_ViewBinding(GoodsOrderDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDetailsActivity_ViewBinding(GoodsOrderDetailsActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. A missing or
    // wrongly typed view throws, and the quoted field text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.goods_order_title, "field 'mTitle'", MyTitle.class);
    target.mModGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mModGoodsRv'", RecyclerView.class);
    target.mOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'mOrderTotalMoney'", TextView.class);
    target.mActuallyTotalMoney = Utils.findRequiredViewAsType(source, R.id.actually_total_money, "field 'mActuallyTotalMoney'", TextView.class);
    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'mTotalNumber'", TextView.class);
    target.mModOrderNum = Utils.findRequiredViewAsType(source, R.id.mod_order_num, "field 'mModOrderNum'", TextView.class);
    target.mModOrderStatus = Utils.findRequiredViewAsType(source, R.id.mod_order_status, "field 'mModOrderStatus'", TextView.class);
    target.mModOrderLogistics = Utils.findRequiredViewAsType(source, R.id.mod_order_logistics, "field 'mModOrderLogistics'", TextView.class);
    target.mModOrderRemark = Utils.findRequiredViewAsType(source, R.id.mod_order_remark, "field 'mModOrderRemark'", TextView.class);
    target.mModOrderPayTime = Utils.findRequiredViewAsType(source, R.id.mod_order_pay_time, "field 'mModOrderPayTime'", TextView.class);
    target.mReceivingName = Utils.findRequiredViewAsType(source, R.id.receiving_name, "field 'mReceivingName'", TextView.class);
    target.mReceivingPhone = Utils.findRequiredViewAsType(source, R.id.receiving_phone, "field 'mReceivingPhone'", TextView.class);
    target.mReceivingAddr = Utils.findRequiredViewAsType(source, R.id.receiving_addr, "field 'mReceivingAddr'", TextView.class);
    target.mOrderFavorableLayout = Utils.findRequiredViewAsType(source, R.id.order_favorable_layout, "field 'mOrderFavorableLayout'", LinearLayout.class);
    target.mOrderFavorableRv = Utils.findRequiredViewAsType(source, R.id.order_favorable_rv, "field 'mOrderFavorableRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderDetailsActivity target = this.target;
    // Because target is cleared just below, a second unbind call fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later, such as a delayed
    // handler message, must not use them.
    target.mTitle = null;
    target.mModGoodsRv = null;
    target.mOrderTotalMoney = null;
    target.mActuallyTotalMoney = null;
    target.mTotalNumber = null;
    target.mModOrderNum = null;
    target.mModOrderStatus = null;
    target.mModOrderLogistics = null;
    target.mModOrderRemark = null;
    target.mModOrderPayTime = null;
    target.mReceivingName = null;
    target.mReceivingPhone = null;
    target.mReceivingAddr = null;
    target.mOrderFavorableLayout = null;
    target.mOrderFavorableRv = null;
  }
}
