/*
 * Connects TopicShareListActivity to its layout by looking up the title bar, refresh layout and
 * list by id in the window's view tree and storing them in the activity's fields. unbind nulls
 * those three fields and forgets the activity.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class TopicShareListActivity_ViewBinding implements Unbinder {
  private TopicShareListActivity target;

  @UiThread
  public TopicShareListActivity_ViewBinding(TopicShareListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicShareListActivity_ViewBinding(TopicShareListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicShareListActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
  }
}
