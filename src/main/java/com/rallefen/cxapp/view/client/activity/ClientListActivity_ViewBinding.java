/*
 * Binds the title bar, refresh layout and list of ClientListActivity by id, and unbind clears
 * those three fields again; each lookup throws if its view is missing or has another type.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ClientListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw IllegalStateException.
   */
  private ClientListActivity target;

  public ClientListActivity_ViewBinding(ClientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientListActivity_ViewBinding(ClientListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCommonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mCommonRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once mRefreshLayout is null here, the activity's handler returns early instead of touching
    // views.
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mCommonRv = null;
  }
}
