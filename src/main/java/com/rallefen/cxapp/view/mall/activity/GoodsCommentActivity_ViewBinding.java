/*
 * Connects GoodsCommentActivity's title, refresh layout and review list fields to their views by
 * resource id, and nulls them on unbind. The one-argument constructor searches the activity's
 * window decor view.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GoodsCommentActivity_ViewBinding implements Unbinder {
  private GoodsCommentActivity target;

  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsCommentActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
  }
}
