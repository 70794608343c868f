/*
 * Attaches the coupon list, the no-result text, the refresh layout and the empty-state layout of
 * MyGoodsCouponFragment by their ids, and clears all four on unbind. After that, the fragment's
 * handler sees a null refresh layout and ignores messages.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MyGoodsCouponFragment_ViewBinding implements Unbinder {
  private MyGoodsCouponFragment target;

  @UiThread
  public MyGoodsCouponFragment_ViewBinding(MyGoodsCouponFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or names a view of another type; the
    // quoted text identifies the field.
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGoodsCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
    target.mSearchResultRefreshLayout = null;
    target.mNoDataLayout = null;
  }
}
