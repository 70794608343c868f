/*
 * Connects the four view fields of MyGoodsOrderFragment to the views with matching ids in its
 * layout, and sets them back to null on unbind. findRequiredViewAsType throws if an id is missing
 * or has another type.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MyGoodsOrderFragment_ViewBinding implements Unbinder {
  private MyGoodsOrderFragment target;

  @UiThread
  public MyGoodsOrderFragment_ViewBinding(MyGoodsOrderFragment target, View source) {
    this.target = target;

    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsOrderFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the refresh layout to null is what makes the fragment's handler drop later messages.
    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
    target.mSearchResultRefreshLayout = null;
    target.mNoDataLayout = null;
  }
}
