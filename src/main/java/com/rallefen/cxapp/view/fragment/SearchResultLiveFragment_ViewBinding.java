/*
 * Binds the refresh layout, result list and no-data text of the live-results fragment from a root
 * view, and clears them again. The constructor must run on the UI thread and throws if any id is
 * missing or has the wrong type; unbind nulls the three fields and throws if called a second time,
 * since it clears target first.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class SearchResultLiveFragment_ViewBinding implements Unbinder {
  private SearchResultLiveFragment target;

  @UiThread
  public SearchResultLiveFragment_ViewBinding(SearchResultLiveFragment target, View source) {
    this.target = target;

    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
  }

  /**
   * Once this has run, the fragment's handler sees a null refresh layout and skips any late reply.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultRefreshLayout = null;
    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
  }
}
