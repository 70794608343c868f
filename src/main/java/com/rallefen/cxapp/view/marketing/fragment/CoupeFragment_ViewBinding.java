/*
 * Finds the six views CoupeFragment uses in the inflated layout and assigns them to its fields.
 * findRequiredViewAsType throws if an id is absent or the view has another type. No click listener
 * is set here; the fragment attaches its own to mSearchMoreTv.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class CoupeFragment_ViewBinding implements Unbinder {
  private CoupeFragment target;

  /**
   * source must contain all six ids. A failed lookup throws at once, leaving the fields after it
   * unassigned.
   */
  public CoupeFragment_ViewBinding(CoupeFragment target, View source) {
    this.target = target;

    target.mResultTitleText = Utils.findRequiredViewAsType(source, R.id.result_title_text, "field 'mResultTitleText'", TextView.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchMoreTv = Utils.findRequiredViewAsType(source, R.id.search_more_tv, "field 'mSearchMoreTv'", TextView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  /**
   * Unbinding nulls every field, and that null is what makes CoupeFragment's handler skip late
   * responses. A second call throws because target is already cleared.
   */
  @Override
  public void unbind() {
    CoupeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultTitleText = null;
    target.mSearchResultRv = null;
    target.mSearchMoreTv = null;
    target.mSearchResultNoData = null;
    target.mSearchResultRefreshLayout = null;
    target.mNoDataLayout = null;
  }
}
