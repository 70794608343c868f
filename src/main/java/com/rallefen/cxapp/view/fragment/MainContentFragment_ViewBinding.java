/*
 * Binds nine view fields of a MainContentFragment to views found by id under a root view, and
 * clears them on unbind. The constructor fills each field; unbind may then run only once, leaving
 * those fields null.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MainContentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MainContentFragment target;

  public MainContentFragment_ViewBinding(MainContentFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type fails here, and the quoted string
    // names the field in that error.
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mContentRv'", RecyclerView.class);
    target.mMcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mc_refresh_layout, "field 'mMcRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshNumTv = Utils.findRequiredViewAsType(source, R.id.refresh_num_tv, "field 'mRefreshNumTv'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", LinearLayout.class);
    target.tvDateAll = Utils.findRequiredViewAsType(source, R.id.tv_date_all, "field 'tvDateAll'", TextView.class);
    target.tvDateShen = Utils.findRequiredViewAsType(source, R.id.tv_date_shen, "field 'tvDateShen'", TextView.class);
    target.tvNoApply = Utils.findRequiredViewAsType(source, R.id.tv_no_apply, "field 'tvNoApply'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
  }

  @Override
  public void unbind() {
    MainContentFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind hit the check above.
    this.target = null;

    // Nulling each field lets the views be released once the fragment's view is gone.
    target.mContentRv = null;
    target.mMcRefreshLayout = null;
    target.mRefreshNumTv = null;
    target.noDataLayout = null;
    target.mTablayout = null;
    target.tvDateAll = null;
    target.tvDateShen = null;
    target.tvNoApply = null;
    target.tvApply = null;
  }
}
