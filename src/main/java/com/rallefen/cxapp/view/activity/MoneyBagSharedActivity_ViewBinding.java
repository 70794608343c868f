/*
 * Connects a MoneyBagSharedActivity to its layout through Butter Knife. The constructor finds the
 * title bar, recycler view, refresh layout and empty-data view by id and assigns them to the
 * activity's fields, and unbind() nulls them again. A missing view, or one of the wrong type,
 * makes the lookup throw with the field name.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MoneyBagSharedActivity_ViewBinding implements Unbinder {
  private MoneyBagSharedActivity target;

  @UiThread
  public MoneyBagSharedActivity_ViewBinding(MoneyBagSharedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyBagSharedActivity_ViewBinding(MoneyBagSharedActivity target, View source) {
    this.target = target;

    target.mBillTitle = Utils.findRequiredViewAsType(source, R.id.bill_title, "field 'mBillTitle'", MyTitle.class);
    target.mBillRv = Utils.findRequiredViewAsType(source, R.id.bill_rv, "field 'mBillRv'", RecyclerView.class);
    target.mBillRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bill_refresh_layout, "field 'mBillRefreshLayout'", SmartRefreshLayout.class);
    // The empty-data view is taken as a plain View, so any view type under that id is accepted.
    target.emptyLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    MoneyBagSharedActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBillTitle = null;
    target.mBillRv = null;
    target.mBillRefreshLayout = null;
    target.emptyLayout = null;
  }
}
