/*
 * Binds MarketingRecommendGoodsFragment's six view fields, among them the title text and the
 * "more" button, to views in its layout through ButterKnife's Utils.findRequiredViewAsType, and
 * nulls them again on unbind. Each lookup requires its id to exist in source with the given type,
 * so the layout passed in must contain all six.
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

public class MarketingRecommendGoodsFragment_ViewBinding implements Unbinder {
  private MarketingRecommendGoodsFragment target;

  /**
   * The fields are written directly on target, so the fragment's bound fields must stay accessible
   * from this package rather than private.
   */
  @UiThread
  public MarketingRecommendGoodsFragment_ViewBinding(MarketingRecommendGoodsFragment target,
      View source) {
    this.target = target;

    target.mResultTitleText = Utils.findRequiredViewAsType(source, R.id.result_title_text, "field 'mResultTitleText'", TextView.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchMoreTv = Utils.findRequiredViewAsType(source, R.id.search_more_tv, "field 'mSearchMoreTv'", TextView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketingRecommendGoodsFragment target = this.target;
    // A second call throws because target is cleared first; afterwards the fragment's handler sees
    // a null refresh layout and returns without touching any view.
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
