/*
 * Writes six of AttentionFragment's views into its fields from a given root and nulls them in
 * unbind(). Only the two-argument constructor exists, so the caller must pass the fragment's
 * inflated view. unbind() must run exactly once, because a second call throws.
 */
package com.rallefen.cxapp.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

/**
 * Binds AttentionFragment's search box, sort row and list. No click handlers are bound.
 */
public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped view throws, leaving the later
    // fields unset. The quoted text names the field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.linearSort = Utils.findRequiredViewAsType(source, R.id.linear_sort, "field 'linearSort'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first, so a repeat call fails the check above.
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.tvCancel = null;
    target.ivSort = null;
    target.linearSort = null;
    target.refreshLayout = null;
  }
}
