/*
 * Binds MyRecommendFragment's refresh layout, list and empty-state text to views found by id in
 * source, and nulls them in unbind(). Clearing target first means a repeated unbind() throws
 * IllegalStateException.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MyRecommendFragment_ViewBinding implements Unbinder {
  private MyRecommendFragment target;

  @UiThread
  public MyRecommendFragment_ViewBinding(MyRecommendFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // keep these three ids.
    target.mRecommendRefresh = Utils.findRequiredViewAsType(source, R.id.recommend_refresh, "field 'mRecommendRefresh'", SmartRefreshLayout.class);
    target.mRecommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'mRecommendRv'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.recommend_no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendRefresh = null;
    target.mRecommendRv = null;
    target.mNoData = null;
  }
}
