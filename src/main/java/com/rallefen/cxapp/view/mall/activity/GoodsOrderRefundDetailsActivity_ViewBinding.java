/*
 * Connects GoodsOrderRefundDetailsActivity's title, refund count text and refund list fields to
 * the views with those ids under a root view, and sets them back to null in unbind. Any missing or
 * wrongly typed view makes binding throw.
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

public class GoodsOrderRefundDetailsActivity_ViewBinding implements Unbinder {
  private GoodsOrderRefundDetailsActivity target;

  @UiThread
  public GoodsOrderRefundDetailsActivity_ViewBinding(GoodsOrderRefundDetailsActivity target) {
    // Looks up views under the window's decor view, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderRefundDetailsActivity_ViewBinding(GoodsOrderRefundDetailsActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.goods_order_deliver_title, "field 'mTitle'", MyTitle.class);
    target.mParcelNumber = Utils.findRequiredViewAsType(source, R.id.parcel_number, "field 'mParcelNumber'", TextView.class);
    target.mModGoodsRv = Utils.findRequiredViewAsType(source, R.id.parcel_rv, "field 'mModGoodsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderRefundDetailsActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mParcelNumber = null;
    target.mModGoodsRv = null;
  }
}
