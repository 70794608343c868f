/*
 * Butterknife binding that assigns the refresh layout, result list and no-data label of the case
 * fragment from the inflated view and nulls them on unbind. A lookup fails if the layout lacks the
 * id or the view has another type. Once these fields are null, the fragment's handler returns
 * early on late replies.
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

public class SearchResultCaseFragment_ViewBinding implements Unbinder {
  private SearchResultCaseFragment target;

  @UiThread
  public SearchResultCaseFragment_ViewBinding(SearchResultCaseFragment target, View source) {
    this.target = target;

    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws
    // IllegalStateException rather than nulling the fields again.
    this.target = null;

    target.mSearchResultRefreshLayout = null;
    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
  }
}
