/*
 * Binds the refresh layout, result list and no-data text of DoctorsRecommendFragment to its fields
 * by id under the given root view, and unbind clears them again, as a Butterknife Unbinder.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class DoctorsRecommendFragment_ViewBinding implements Unbinder {
  private DoctorsRecommendFragment target;

  public DoctorsRecommendFragment_ViewBinding(DoctorsRecommendFragment target, View source) {
    this.target = target;

    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    // Each lookup is required, so a layout missing one of these ids fails here rather than later.
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorsRecommendFragment target = this.target;
    // The target reference is nulled on the first unbind, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultRefreshLayout = null;
    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
  }
}
