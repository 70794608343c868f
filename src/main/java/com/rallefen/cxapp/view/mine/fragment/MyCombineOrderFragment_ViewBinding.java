/*
 * Looks up the fragment's four views in its root view by ID, requiring each one to exist with the
 * expected type, and sets them back to null on unbind.
 */
package com.rallefen.cxapp.view.mine.fragment;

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

public class MyCombineOrderFragment_ViewBinding implements Unbinder {
  private MyCombineOrderFragment target;

  @UiThread
  public MyCombineOrderFragment_ViewBinding(MyCombineOrderFragment target, View source) {
    this.target = target;

    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCombineOrderFragment target = this.target;
    // A second unbind throws; after the first, the fragment's view fields are null, and mHandler
    // checks for that before updating views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
    target.mSearchResultRefreshLayout = null;
    target.mNoDataLayout = null;
  }
}
