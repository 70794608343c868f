/*
 * Binds ClientTherapyLogFragment's three @BindView fields from the given root view and clears them
 * in unbind. Utils.findRequiredViewAsType throws if any of data_list_size, therapy_rv or
 * mc_refresh_layout is missing or has the wrong type, so the inflated layout must provide all
 * three.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class ClientTherapyLogFragment_ViewBinding implements Unbinder {
  private ClientTherapyLogFragment target;

  @UiThread
  public ClientTherapyLogFragment_ViewBinding(ClientTherapyLogFragment target, View source) {
    this.target = target;

    target.mDataSize = Utils.findRequiredViewAsType(source, R.id.data_list_size, "field 'mDataSize'", TextView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.therapy_rv, "field 'mContentRv'", RecyclerView.class);
    target.mMcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mc_refresh_layout, "field 'mMcRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields, so calling unbind twice throws. The cleared
    // mMcRefreshLayout is what the fragment's handler tests before updating views.
    ClientTherapyLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataSize = null;
    target.mContentRv = null;
    target.mMcRefreshLayout = null;
  }
}
