/*
 * Connects GoodsClassifyActivity's four view fields to their views by resource id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GoodsClassifyActivity_ViewBinding implements Unbinder {
  private GoodsClassifyActivity target;

  public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.refund_detail_title, "field 'mTitle'", MyTitle.class);
    target.mModGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'mModGoodsRv'", RecyclerView.class);
    target.mGoodsClassifyRv = Utils.findRequiredViewAsType(source, R.id.refund_goods_rv, "field 'mGoodsClassifyRv'", RecyclerView.class);
    target.mClassifyBannerImg = Utils.findRequiredViewAsType(source, R.id.classify_banner_img, "field 'mClassifyBannerImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsClassifyActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mModGoodsRv = null;
    target.mGoodsClassifyRv = null;
    target.mClassifyBannerImg = null;
  }
}
