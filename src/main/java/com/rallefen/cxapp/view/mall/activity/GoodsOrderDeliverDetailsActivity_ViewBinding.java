/*
 * Binds GoodsOrderDeliverDetailsActivity's title bar, parcel count label and parcel list to layout
 * views, implementing ButterKnife's Unbinder for later release.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GoodsOrderDeliverDetailsActivity_ViewBinding implements Unbinder {
  private GoodsOrderDeliverDetailsActivity target;

  /**
   * Takes its views from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public GoodsOrderDeliverDetailsActivity_ViewBinding(GoodsOrderDeliverDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDeliverDetailsActivity_ViewBinding(GoodsOrderDeliverDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type raises an exception that names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.goods_order_deliver_title, "field 'mTitle'", MyTitle.class);
    target.mParcelNumber = Utils.findRequiredViewAsType(source, R.id.parcel_number, "field 'mParcelNumber'", TextView.class);
    target.mModGoodsRv = Utils.findRequiredViewAsType(source, R.id.parcel_rv, "field 'mModGoodsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderDeliverDetailsActivity target = this.target;
    // Clearing the target before the views are released makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mParcelNumber = null;
    target.mModGoodsRv = null;
  }
}
