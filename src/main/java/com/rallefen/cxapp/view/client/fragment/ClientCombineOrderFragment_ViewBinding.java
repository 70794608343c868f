/*
 * Binds ClientCombineOrderFragment's four @BindView fields. The constructor looks up each id under
 * the given root view and casts it to the field's type, and unbind clears the fields again.
 * Utils.findRequiredViewAsType throws when a view is absent or of the wrong type, so the inflated
 * layout must contain all four ids.
 */
package com.rallefen.cxapp.view.client.fragment;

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

public class ClientCombineOrderFragment_ViewBinding implements Unbinder {
  private ClientCombineOrderFragment target;

  @UiThread
  public ClientCombineOrderFragment_ViewBinding(ClientCombineOrderFragment target, View source) {
    this.target = target;

    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mContentRv'", RecyclerView.class);
    target.mMcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mc_refresh_layout, "field 'mMcRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshNumTv = Utils.findRequiredViewAsType(source, R.id.refresh_num_tv, "field 'mRefreshNumTv'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws. Nulling mMcRefreshLayout is
    // what makes the fragment's handler drop late replies.
    ClientCombineOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRv = null;
    target.mMcRefreshLayout = null;
    target.mRefreshNumTv = null;
    target.noDataLayout = null;
  }
}
