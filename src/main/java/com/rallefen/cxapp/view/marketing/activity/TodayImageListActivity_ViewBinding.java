/*
 * Connects the daily image list's title, refresh layout and recycler view fields to their views by
 * ID, and nulls them on unbind. The lookups are required and typed, so binding fails at once if a
 * view is missing or of a different class.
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

public class TodayImageListActivity_ViewBinding implements Unbinder {
  private TodayImageListActivity target;

  @UiThread
  public TodayImageListActivity_ViewBinding(TodayImageListActivity target) {
    // The lookups search the window's decor view, which holds the activity's whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayImageListActivity_ViewBinding(TodayImageListActivity target, View source) {
    this.target = target;

    // The field text appears only in the error thrown when the view is missing or has the wrong
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayImageListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the handler's refresh-layout check returns early, so late replies
    // change nothing.
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
  }
}
