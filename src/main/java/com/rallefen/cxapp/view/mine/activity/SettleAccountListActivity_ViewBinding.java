/*
 * Looks up the four views SettleAccountListActivity uses and stores them in its fields, then
 * clears them again on unbind. The one-argument constructor searches the activity's decor view,
 * and a missing id or wrong view class fails during binding. unbind may run only once: a second
 * call throws because target is already null. The cleared fields are why the list activity's
 * handler checks mRefreshLayout for null.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class SettleAccountListActivity_ViewBinding implements Unbinder {
  private SettleAccountListActivity target;

  public SettleAccountListActivity_ViewBinding(SettleAccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettleAccountListActivity_ViewBinding(SettleAccountListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.address_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAddressRv = Utils.findRequiredViewAsType(source, R.id.addres_rv, "field 'mAddressRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    SettleAccountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mAddressRv = null;
    target.emptyLayout = null;
  }
}
