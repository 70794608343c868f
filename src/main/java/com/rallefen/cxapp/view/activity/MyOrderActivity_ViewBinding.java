/*
 * Assigns the order screen's title bar, sliding tab strip and pager from the layout to the
 * activity's fields, and clears them once in unbind.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.mMyOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mMyOrderTitle'", MyTitle.class);
    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.sr_tl, "field 'mSrTl'", SlidingTabLayout.class);
    // Each lookup throws IllegalStateException naming the field if the id is missing or of another
    // type, so the layout must contain all three ids.
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.sr_result, "field 'mSrResult'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyOrderTitle = null;
    target.mSrTl = null;
    target.mSrResult = null;
  }
}
