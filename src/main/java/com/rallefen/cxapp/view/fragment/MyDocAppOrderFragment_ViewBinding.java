/*
 * Binds four views from the inflated layout into the fragment's fields and clears them again on
 * unbind. Each lookup fails with the field's name if its id is missing or has the wrong type.
 */
package com.rallefen.cxapp.view.fragment;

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

public class MyDocAppOrderFragment_ViewBinding implements Unbinder {
  private MyDocAppOrderFragment target;

  @UiThread
  public MyDocAppOrderFragment_ViewBinding(MyDocAppOrderFragment target, View source) {
    this.target = target;

    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDocAppOrderFragment target = this.target;
    // Unbinding is allowed only once; because target is nulled right after this check, a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the refresh layout is what lets the fragment's handler ignore replies that arrive
    // after unbinding.
    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
    target.noDataLayout = null;
    target.mSearchResultRefreshLayout = null;
  }
}
