/*
 * Fills WenzhenOrderFragment's four view fields by id and type from its inflated layout and clears
 * them on unbind. Each lookup fails if the layout lacks the id or the view has another type.
 * unbind nulls target first, so a second call throws. The nulled mMcRefreshLayout is the field the
 * fragment's handler checks in order to drop replies that arrive late.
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

public class WenzhenOrderFragment_ViewBinding implements Unbinder {

  private WenzhenOrderFragment target;

  @UiThread
  public WenzhenOrderFragment_ViewBinding(WenzhenOrderFragment target, View source) {
    this.target = target;
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mContentRv'", RecyclerView.class);
    target.mMcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mc_refresh_layout, "field 'mMcRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshNumTv = Utils.findRequiredViewAsType(source, R.id.refresh_num_tv, "field 'mRefreshNumTv'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenzhenOrderFragment target = this.target;
    // Bindings are single-use: once cleared, this instance cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRv = null;
    target.mMcRefreshLayout = null;
    target.mRefreshNumTv = null;
    target.noDataLayout = null;
  }
}
