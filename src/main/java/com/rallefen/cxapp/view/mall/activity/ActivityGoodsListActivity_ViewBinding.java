/*
 * Binds the activity's title bar, refresh layout and goods grid to its fields, either from the
 * window's decor view or from a given root view, and nulls them on unbind. A second unbind throws,
 * because the target is cleared on the first call.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ActivityGoodsListActivity_ViewBinding implements Unbinder {
  private ActivityGoodsListActivity target;

  public ActivityGoodsListActivity_ViewBinding(ActivityGoodsListActivity target) {
    // The activity form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoodsListActivity_ViewBinding(ActivityGoodsListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityGoodsListActivity target = this.target;
    // Clearing target first makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
  }
}
