/*
 * Writes MineFansFragment's recyclerView and refreshLayout from the root passed in, then clears
 * both in unbind(). No listeners are set, so unbinding only releases field references.
 */
package com.rallefen.cxapp.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

/**
 * Binds MineFansFragment's list and its refresh layout.
 */
public class MineFansFragment_ViewBinding implements Unbinder {
  private MineFansFragment target;

  @UiThread
  public MineFansFragment_ViewBinding(MineFansFragment target, View source) {
    // Storing target here is what lets unbind() clear it later; the fields below are assigned on
    // the fragment itself.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFansFragment target = this.target;
    // Guards against running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
