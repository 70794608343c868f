/*
 * Wires the title bar, refresh layout and goods list of MyRecommendBuyListActivity from their
 * layout ids into the activity's fields, and nulls them again on unbind. The one-argument
 * constructor searches the activity window's decor view, and unbind may succeed only once per
 * binding.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyRecommendBuyListActivity_ViewBinding implements Unbinder {
  private MyRecommendBuyListActivity target;

  public MyRecommendBuyListActivity_ViewBinding(MyRecommendBuyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecommendBuyListActivity_ViewBinding(MyRecommendBuyListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target usable after the field is cleared, so a second unbind fails
    // fast on the null check instead of silently doing nothing.
    MyRecommendBuyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
  }
}
