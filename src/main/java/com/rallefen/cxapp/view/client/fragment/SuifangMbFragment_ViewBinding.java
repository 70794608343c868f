/*
 * Binds SuifangMbFragment's recycler view, refresh layout and empty view from the inflated view.
 * The findRequired calls are expected to fail at bind time if an id is missing from the layout.
 * unbind clears the same three fields and may run only once.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class SuifangMbFragment_ViewBinding implements Unbinder {
  private SuifangMbFragment target;

  @UiThread
  public SuifangMbFragment_ViewBinding(SuifangMbFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuifangMbFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are why the fragment's handler checks refreshLayout and emptyLayout before
    // touching them.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
