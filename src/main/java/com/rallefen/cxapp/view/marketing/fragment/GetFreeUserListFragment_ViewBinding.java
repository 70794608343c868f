/*
 * Binds GetFreeUserListFragment's four view fields to views in its inflated layout through
 * ButterKnife's Utils.findRequiredViewAsType, and clears them again on unbind. Each lookup
 * requires its id to be present in source with the stated type.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class GetFreeUserListFragment_ViewBinding implements Unbinder {
  private GetFreeUserListFragment target;

  /**
   * The fields are assigned directly on target, so the matching fragment fields must stay
   * accessible from this package.
   */
  @UiThread
  public GetFreeUserListFragment_ViewBinding(GetFreeUserListFragment target, View source) {
    this.target = target;

    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetFreeUserListFragment target = this.target;
    // A second unbind throws because target is cleared on the first call; after unbind the
    // fragment's views are null, which its handler checks before using them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
    target.mSearchResultRefreshLayout = null;
    target.mNoDataLayout = null;
  }
}
