/*
 * Binds the ten views RefundDetailsActivity marks with @BindView to its fields, looking each one
 * up by id under a source view, and clears them again on unbind. findRequiredViewAsType throws if
 * an id is missing or the view has another type, so the layout must contain all ten. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  private RefundDetailsActivity target;

  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.refund_detail_title, "field 'mTitle'", MyTitle.class);
    target.mModGoodsRv = Utils.findRequiredViewAsType(source, R.id.refund_goods_rv, "field 'mModGoodsRv'", RecyclerView.class);
    target.refundStatus = Utils.findRequiredViewAsType(source, R.id.refund_status, "field 'refundStatus'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.refundYanzhiMoney = Utils.findRequiredViewAsType(source, R.id.refund_yanzhi_money, "field 'refundYanzhiMoney'", TextView.class);
    target.refundMsg = Utils.findRequiredViewAsType(source, R.id.refund_msg, "field 'refundMsg'", TextView.class);
    target.refundShenqingDate = Utils.findRequiredViewAsType(source, R.id.refund_shenqing_date, "field 'refundShenqingDate'", TextView.class);
    target.refundChuliDate = Utils.findRequiredViewAsType(source, R.id.refund_chuli_date, "field 'refundChuliDate'", TextView.class);
    target.refundDazhangDate = Utils.findRequiredViewAsType(source, R.id.refund_dazhang_date, "field 'refundDazhangDate'", TextView.class);
    target.refundImgRv = Utils.findRequiredViewAsType(source, R.id.refund_img_rv, "field 'refundImgRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it first makes a repeated unbind throw rather
    // than clear the fields twice.
    RefundDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its old view references after unbinding.
    target.mTitle = null;
    target.mModGoodsRv = null;
    target.refundStatus = null;
    target.refundMoney = null;
    target.refundYanzhiMoney = null;
    target.refundMsg = null;
    target.refundShenqingDate = null;
    target.refundChuliDate = null;
    target.refundDazhangDate = null;
    target.refundImgRv = null;
  }
}
