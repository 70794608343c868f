/*
 * Binds the booking fragment's four view fields by looking up their ids in the inflated source
 * view, and unbind clears them again. Fragment code that runs after unbind, such as its handler,
 * must expect these fields to be null.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class BespeakOrderFragment_ViewBinding implements Unbinder {
  private BespeakOrderFragment target;

  @UiThread
  public BespeakOrderFragment_ViewBinding(BespeakOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or has another view type,
    // naming the field in the message.
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mContentRv'", RecyclerView.class);
    target.mMcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mc_refresh_layout, "field 'mMcRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshNumTv = Utils.findRequiredViewAsType(source, R.id.refresh_num_tv, "field 'mRefreshNumTv'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BespeakOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind hit the exception above.
    this.target = null;

    target.mContentRv = null;
    target.mMcRefreshLayout = null;
    target.mRefreshNumTv = null;
    target.noDataLayout = null;
  }
}
