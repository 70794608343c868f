/*
 * Fills the nineteen view fields of MyMeixueOrderDetailActivity by looking up each id under a
 * source view and casting it to the field's type, and clears them again in unbind. No click
 * listeners are attached here; the activity sets its own handlers, such as the title buttons and
 * the pay button. Construction must come before a single unbind, and a second unbind throws.
 */
package com.rallefen.cxapp.view.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyMeixueOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private MyMeixueOrderDetailActivity target;

  /**
   * Searches the whole window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public MyMeixueOrderDetailActivity_ViewBinding(MyMeixueOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMeixueOrderDetailActivity_ViewBinding(MyMeixueOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. The title here uses
    // the id myTitle, not my_title as in the doc-app order layout.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", MyTitle.class);
    target.projectAvatar = Utils.findRequiredViewAsType(source, R.id.project_avatar, "field 'projectAvatar'", ImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.goodsAvatar = Utils.findRequiredViewAsType(source, R.id.goods_avatar, "field 'goodsAvatar'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsBuyGuige = Utils.findRequiredViewAsType(source, R.id.goods_buy_guige, "field 'goodsBuyGuige'", TextView.class);
    target.goodsBuyTimes = Utils.findRequiredViewAsType(source, R.id.goods_buy_times, "field 'goodsBuyTimes'", TextView.class);
    target.orderSN = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSN'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.completeTime = Utils.findRequiredViewAsType(source, R.id.complete_time, "field 'completeTime'", TextView.class);
    target.depositMoney = Utils.findRequiredViewAsType(source, R.id.deposit_money, "field 'depositMoney'", TextView.class);
    target.orderAllMoney = Utils.findRequiredViewAsType(source, R.id.order_all_money, "field 'orderAllMoney'", TextView.class);
    target.yuyueMoney = Utils.findRequiredViewAsType(source, R.id.yuyue_money, "field 'yuyueMoney'", TextView.class);
    target.weiMoney = Utils.findRequiredViewAsType(source, R.id.wei_money, "field 'weiMoney'", TextView.class);
    target.payTo = Utils.findRequiredViewAsType(source, R.id.pay_to, "field 'payTo'", TextView.class);
    // confirmPay is bound as a plain TextView; setData adds its click listener later, and only
    // when the order has a detail entry.
    target.confirmPay = Utils.findRequiredViewAsType(source, R.id.confirm_pay, "field 'confirmPay'", TextView.class);
    target.orderStatus2 = Utils.findRequiredViewAsType(source, R.id.order_status2, "field 'orderStatus2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing, so any later unbind fails on
    // the null check.
    MyMeixueOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the activity drop its view references; this object keeps no
    // views of its own.
    target.myTitle = null;
    target.projectAvatar = null;
    target.projectName = null;
    target.orderStatus = null;
    target.goodsAvatar = null;
    target.goodsTitle = null;
    target.goodsBuyGuige = null;
    target.goodsBuyTimes = null;
    target.orderSN = null;
    target.createTime = null;
    target.payTime = null;
    target.completeTime = null;
    target.depositMoney = null;
    target.orderAllMoney = null;
    target.yuyueMoney = null;
    target.weiMoney = null;
    target.payTo = null;
    target.confirmPay = null;
    target.orderStatus2 = null;
  }
}
