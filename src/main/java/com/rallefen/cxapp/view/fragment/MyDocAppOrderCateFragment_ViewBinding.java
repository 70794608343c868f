/*
 * Connects MyDocAppOrderCateFragment to its inflated layout. The constructor looks up the tab bar
 * and the pager by id and assigns them to the fragment. It fails at once if either view is missing
 * or has a different type. unbind clears both fields and may be called only once.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallefen.cxapp.R;

public class MyDocAppOrderCateFragment_ViewBinding implements Unbinder {
  private MyDocAppOrderCateFragment target;

  @UiThread
  public MyDocAppOrderCateFragment_ViewBinding(MyDocAppOrderCateFragment target, View source) {
    this.target = target;

    target.mSrTl = Utils.findRequiredViewAsType(source, R.id.sr_tl, "field 'mSrTl'", SlidingTabLayout.class);
    target.mSrResult = Utils.findRequiredViewAsType(source, R.id.sr_result, "field 'mSrResult'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDocAppOrderCateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call throw.
    this.target = null;

    target.mSrTl = null;
    target.mSrResult = null;
  }
}
