/*
 * Binds and unbinds the three views of the doctor results fragment using the ButterKnife Unbinder
 * pattern. The constructor looks up each view by id in source and writes it into the target's
 * package-visible field, failing when a view is missing or has another type. unbind clears those
 * fields again, and each fragment handler checks them for null.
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

public class SearchResultDoctorFragment_ViewBinding implements Unbinder {
  private SearchResultDoctorFragment target;

  @UiThread
  public SearchResultDoctorFragment_ViewBinding(SearchResultDoctorFragment target, View source) {
    this.target = target;

    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultDoctorFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultRefreshLayout = null;
    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
  }
}
