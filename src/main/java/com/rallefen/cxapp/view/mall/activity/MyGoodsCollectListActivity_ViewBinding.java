/*
 * Copies three views of the goods-collect list screen into the activity's fields by resource id,
 * and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one searches whatever root it is given.
 * Utils.findRequiredViewAsType fails when an id is absent or the view has another type, so the
 * layout must contain all three ids with these view classes.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyGoodsCollectListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private MyGoodsCollectListActivity target;

  public MyGoodsCollectListActivity_ViewBinding(MyGoodsCollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsCollectListActivity_ViewBinding(MyGoodsCollectListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGoodsCollectListActivity target = this.target;
    // Unbinding works once. A second call finds target already null and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
  }
}
