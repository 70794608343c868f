/*
 * Looks up twenty views of the refund screen by resource id, stores each one in the matching field
 * of RefundPatentActivity, and clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any root it is given, so
 * the activity's content view must already be set before binding. After unbind, the activity no
 * longer holds its views and this object no longer holds the activity.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class RefundPatentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which is how a
   * second unbind call is detected.
   */
  private RefundPatentActivity target;

  public RefundPatentActivity_ViewBinding(RefundPatentActivity target) {
    // Uses the whole window decor view as the search root, so every id below must exist somewhere
    // in the inflated window, not just in one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  public RefundPatentActivity_ViewBinding(RefundPatentActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, the call throws and names the field in its message, so
    // a layout change that drops or retypes one of these views fails at bind time rather than
    // later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.refund_patent_title, "field 'mTitle'", MyTitle.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.orderGoodsNumber = Utils.findRequiredViewAsType(source, R.id.order_goods_number, "field 'orderGoodsNumber'", TextView.class);
    target.orderTotalMoney = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'orderTotalMoney'", TextView.class);
    target.orderPostageTitle = Utils.findRequiredViewAsType(source, R.id.order_postage_title, "field 'orderPostageTitle'", TextView.class);
    target.orderPostage = Utils.findRequiredViewAsType(source, R.id.order_postage, "field 'orderPostage'", TextView.class);
    target.orderDiscountsMoneyTitle = Utils.findRequiredViewAsType(source, R.id.order_discounts_money_title, "field 'orderDiscountsMoneyTitle'", TextView.class);
    target.orderDiscountsMoney = Utils.findRequiredViewAsType(source, R.id.order_discounts_money, "field 'orderDiscountsMoney'", TextView.class);
    target.orderYanzhiTitle = Utils.findRequiredViewAsType(source, R.id.order_yanzhi_title, "field 'orderYanzhiTitle'", TextView.class);
    target.orderYanzhi = Utils.findRequiredViewAsType(source, R.id.order_yanzhi, "field 'orderYanzhi'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.refundYanzhi = Utils.findRequiredViewAsType(source, R.id.refund_yanzhi, "field 'refundYanzhi'", TextView.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refundType'", TextView.class);
    target.refundTypeLayout = Utils.findRequiredViewAsType(source, R.id.refund_type_layout, "field 'refundTypeLayout'", LinearLayout.class);
    target.refundMsg = Utils.findRequiredViewAsType(source, R.id.refund_msg, "field 'refundMsg'", EditText.class);
    // Bound as the library's sortable nine-photo layout, so the layout file must declare that
    // widget class for this id.
    target.refundPatentPicRv = Utils.findRequiredViewAsType(source, R.id.refund_patent_pic_rv, "field 'refundPatentPicRv'", CCRSortableNinePhotoLayout.class);
    target.refundPatentSub = Utils.findRequiredViewAsType(source, R.id.refund_patent_sub, "field 'refundPatentSub'", TextView.class);
    target.refundPatentSubBottom = Utils.findRequiredViewAsType(source, R.id.refund_patent_sub_bottom, "field 'refundPatentSubBottom'", LinearLayout.class);
    target.tvRefundMsg = Utils.findRequiredViewAsType(source, R.id.tv_refund_msg, "field 'tvRefundMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundPatentActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the clearing below cannot be repeated
    // by a later call.
    this.target = null;

    target.mTitle = null;
    target.mGoodsRv = null;
    target.orderGoodsNumber = null;
    target.orderTotalMoney = null;
    target.orderPostageTitle = null;
    target.orderPostage = null;
    target.orderDiscountsMoneyTitle = null;
    target.orderDiscountsMoney = null;
    target.orderYanzhiTitle = null;
    target.orderYanzhi = null;
    target.orderStatus = null;
    target.refundMoney = null;
    target.refundYanzhi = null;
    target.refundType = null;
    target.refundTypeLayout = null;
    target.refundMsg = null;
    target.refundPatentPicRv = null;
    target.refundPatentSub = null;
    target.refundPatentSubBottom = null;
    target.tvRefundMsg = null;
  }
}
