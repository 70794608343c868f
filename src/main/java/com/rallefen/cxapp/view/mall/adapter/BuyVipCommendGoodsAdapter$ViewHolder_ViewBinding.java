/*
 * ButterKnife binding for one row of BuyVipCommendGoodsAdapter: the constructor fills the holder's
 * six view fields from the row view, throwing if an id is missing or has the wrong type, and
 * unbind sets them back to null.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class BuyVipCommendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyVipCommendGoodsAdapter.ViewHolder target;

  @UiThread
  public BuyVipCommendGoodsAdapter$ViewHolder_ViewBinding(BuyVipCommendGoodsAdapter.ViewHolder target,
      View source) {
    // target is kept so unbind can clear its fields; unbind nulls it, so a second call throws.
    this.target = target;

    // mMenuLayout is the container whose width and height bind recomputes for every row.
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.item_goods_layout, "field 'mMenuLayout'", RelativeLayout.class);
    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.item_activity_img, "field 'mMenuImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'mPrice'", TextView.class);
    target.mPrimePrice = Utils.findRequiredViewAsType(source, R.id.item_goods_prime_price, "field 'mPrimePrice'", TextView.class);
    target.mGoodsLabel = Utils.findRequiredViewAsType(source, R.id.item_goods_label, "field 'mGoodsLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipCommendGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuLayout = null;
    target.mMenuImg = null;
    target.mName = null;
    target.mPrice = null;
    target.mPrimePrice = null;
    target.mGoodsLabel = null;
  }
}
