/*
 * Copies the coupon screen's title bar, status-bar spacer, tab strip and pager into the activity's
 * fields by id, and unbind clears all four. With only the activity given, lookups run under its
 * window decor view. Each lookup fails if the id is missing or the view is not of the stated
 * class.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.widget.MyTitle;

public class MyGoodsCouponActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MyGoodsCouponActivity target;

  public MyGoodsCouponActivity_ViewBinding(MyGoodsCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsCouponActivity_ViewBinding(MyGoodsCouponActivity target, View source) {
    this.target = target;

    target.mMyOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mMyOrderTitle'", MyTitle.class);
    target.statusBarHeightView = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBarHeightView'", StatusBarHeightView.class);
    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.sr_tl, "field 'mSrTl'", SlidingTabLayout.class);
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.sr_result, "field 'mSrResult'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyGoodsCouponActivity target = this.target;
    // Unbinding twice throws IllegalStateException rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyOrderTitle = null;
    target.statusBarHeightView = null;
    target.mSrTl = null;
    target.mSrResult = null;
  }
}
