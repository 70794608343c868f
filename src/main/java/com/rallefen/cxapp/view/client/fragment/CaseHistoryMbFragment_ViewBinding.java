/*
 * Binds the template fragment's refresh layout, list and empty view from the inflated source view,
 * and unbind sets them back to null, which the fragment's handler checks before touching the
 * views.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class CaseHistoryMbFragment_ViewBinding implements Unbinder {
  private CaseHistoryMbFragment target;

  @UiThread
  public CaseHistoryMbFragment_ViewBinding(CaseHistoryMbFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up untyped because the field is a plain View; a missing id still throws.
    target.emptyLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    CaseHistoryMbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
