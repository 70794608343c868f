/*
 * Connects GoodsPayResultActivity's title, amount, order link, home link, recommendation section
 * and grid fields to the views with those ids under a root view, and sets them to null in unbind.
 * The activity's click listeners and adapter setup use these fields, so binding must happen before
 * initView touches them.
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

public class GoodsPayResultActivity_ViewBinding implements Unbinder {
  private GoodsPayResultActivity target;

  @UiThread
  public GoodsPayResultActivity_ViewBinding(GoodsPayResultActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set as
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPayResultActivity_ViewBinding(GoodsPayResultActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id or an incompatible view class throws, and the quoted field
    // text names the field in the message.
    target.mProjectPayResultTitle = Utils.findRequiredViewAsType(source, R.id.project_pay_result_title, "field 'mProjectPayResultTitle'", MyTitle.class);
    target.mProjectPayResultMoney = Utils.findRequiredViewAsType(source, R.id.project_pay_result_money, "field 'mProjectPayResultMoney'", TextView.class);
    target.mProjectPayResultOrder = Utils.findRequiredViewAsType(source, R.id.project_pay_result_order, "field 'mProjectPayResultOrder'", TextView.class);
    target.mProjectPayResultToHome = Utils.findRequiredViewAsType(source, R.id.project_pay_result_to_home, "field 'mProjectPayResultToHome'", TextView.class);
    target.myRecommendLayout = Utils.findRequiredViewAsType(source, R.id.my_recommend_layout, "field 'myRecommendLayout'", LinearLayout.class);
    target.myTuijianRv = Utils.findRequiredViewAsType(source, R.id.my_tuijian_rv, "field 'myTuijianRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPayResultActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, a late recommendation reply reaching mHandler would find these view fields
    // null.
    target.mProjectPayResultTitle = null;
    target.mProjectPayResultMoney = null;
    target.mProjectPayResultOrder = null;
    target.mProjectPayResultToHome = null;
    target.myRecommendLayout = null;
    target.myTuijianRv = null;
  }
}
