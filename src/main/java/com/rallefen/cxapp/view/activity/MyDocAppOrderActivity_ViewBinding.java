/*
 * Connects MyDocAppOrderActivity's title bar, back image, tab strip and pager to views found by id
 * under a root view, and nulls them on unbind.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyDocAppOrderActivity_ViewBinding implements Unbinder {
  private MyDocAppOrderActivity target;

  @UiThread
  public MyDocAppOrderActivity_ViewBinding(MyDocAppOrderActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDocAppOrderActivity_ViewBinding(MyDocAppOrderActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name when the id is absent or the view is of another type.
    target.mMyOrderTitle = Utils.findRequiredViewAsType(source, R.id.my_order_title, "field 'mMyOrderTitle'", MyTitle.class);
    target.mSrBack = Utils.findRequiredViewAsType(source, R.id.sr_back, "field 'mSrBack'", ImageView.class);
    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.sr_tl, "field 'mSrTl'", SlidingTabLayout.class);
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.sr_result, "field 'mSrResult'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDocAppOrderActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null.
    target.mMyOrderTitle = null;
    target.mSrBack = null;
    target.mSrTl = null;
    target.mSrResult = null;
  }
}
