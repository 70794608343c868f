/*
 * Copies the order screen's title bar, tab strip, pager and status-bar spacer into the activity's
 * fields by id, and unbind clears all four. With only the activity given, lookups run under its
 * window decor view. A missing id or a view of another class makes the lookup fail.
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

public class MyGoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until the first unbind; used to detect a repeated unbind.
   */
  private MyGoodsOrderActivity target;

  public MyGoodsOrderActivity_ViewBinding(MyGoodsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsOrderActivity_ViewBinding(MyGoodsOrderActivity target, View source) {
    this.target = target;

    target.mMyOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mMyOrderTitle'", MyTitle.class);
    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.sr_tl, "field 'mSrTl'", SlidingTabLayout.class);
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.sr_result, "field 'mSrResult'", ViewPager.class);
    target.statusBarHeightView = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBarHeightView'", StatusBarHeightView.class);
  }

  @Override
  public void unbind() {
    MyGoodsOrderActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyOrderTitle = null;
    target.mSrTl = null;
    target.mSrResult = null;
    target.statusBarHeightView = null;
  }
}
