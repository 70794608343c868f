/*
 * Generated Butter Knife binding that assigns the five views ShareMaterialFragment uses from the
 * inflated layout: the title text, the grid, the inline no-data text, the refresh layout and the
 * empty-state layout. It throws if any id is missing. unbind nulls all five fields, and the
 * fragment's handler checks the refresh layout field for null before touching any views. A second
 * unbind throws.
 */
package com.rallefen.cxapp.view.marketing.fragment;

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

public class ShareMaterialFragment_ViewBinding implements Unbinder {
  private ShareMaterialFragment target;

  @UiThread
  public ShareMaterialFragment_ViewBinding(ShareMaterialFragment target, View source) {
    this.target = target;

    target.mResultTitleText = Utils.findRequiredViewAsType(source, R.id.result_title_text, "field 'mResultTitleText'", TextView.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMaterialFragment target = this.target;
    // The cleared target marks the binding as spent, so a repeated unbind fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultTitleText = null;
    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
    target.mSearchResultRefreshLayout = null;
    target.mNoDataLayout = null;
  }
}
