/*
 * Sets three view fields of MyAddressActivity and nulls them on unbind. The one-argument
 * constructor searches the activity's whole window decor view, so it must run after the content
 * view is set; the two-argument form searches any given root.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * Binds MyAddressActivity's title, address list and its refresh layout. No click handlers are
 * bound.
 */
public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Delegates with the decor view as root, so views are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MyTitle.class);
    target.mAddressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'mAddressRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running again.
    this.target = null;

    target.mTitle = null;
    target.mAddressRv = null;
    target.mRefreshLayout = null;
  }
}
