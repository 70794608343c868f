/*
 * Binds MyRecommendOtherFragment's refresh layout, list and empty-state LinearLayout to views
 * found by id in source, and nulls them in unbind().
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MyRecommendOtherFragment_ViewBinding implements Unbinder {
  private MyRecommendOtherFragment target;

  @UiThread
  public MyRecommendOtherFragment_ViewBinding(MyRecommendOtherFragment target, View source) {
    this.target = target;

    target.mRecommendRefresh = Utils.findRequiredViewAsType(source, R.id.recommend_refresh, "field 'mRecommendRefresh'", SmartRefreshLayout.class);
    target.mRecommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'mRecommendRv'", RecyclerView.class);
    // Unlike MyRecommendFragment's binding, the empty state is looked up as
    // recommend_no_data_layout of type LinearLayout; a missing id or another type throws.
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.recommend_no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind() fails the null check.
    this.target = null;

    target.mRecommendRefresh = null;
    target.mRecommendRv = null;
    target.mNoDataLayout = null;
  }
}
