/*
 * Connects ProductCommentFragment's four @BindView fields to the views with matching ids under the
 * given root and clears them on unbind(). Each lookup is required and cast to its field's type.
 * unbind() may run once, a second call throwing IllegalStateException, and its nulling of
 * searchResultRefreshLayout is what makes the fragment's handler ignore later messages.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class ProductCommentFragment_ViewBinding implements Unbinder {
  private ProductCommentFragment target;

  @UiThread
  public ProductCommentFragment_ViewBinding(ProductCommentFragment target, View source) {
    this.target = target;

    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'searchResultRv'", RecyclerView.class);
    target.searchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'searchResultNoData'", TextView.class);
    target.searchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'searchResultRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what the null check above detects on a repeat call.
    this.target = null;

    target.searchResultRv = null;
    target.searchResultNoData = null;
    target.searchResultRefreshLayout = null;
    target.noDataLayout = null;
  }
}
