/*
 * Fills the seven view fields of a MallActivityAdapter.ViewHolder from one inflated goods row and
 * nulls them all when unbind is called; the holder's ButterKnife.bind call leads here.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MallActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallActivityAdapter.ViewHolder target;

  @UiThread
  public MallActivityAdapter$ViewHolder_ViewBinding(MallActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception when the id is absent from the layout or the view has
    // another type, so the holder never keeps a null field after construction.
    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.item_activity_img, "field 'mMenuImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'mPrice'", TextView.class);
    target.mPriceDian = Utils.findRequiredViewAsType(source, R.id.item_goods_price_dian, "field 'mPriceDian'", TextView.class);
    target.mPrimePrice = Utils.findRequiredViewAsType(source, R.id.item_goods_prime_price, "field 'mPrimePrice'", TextView.class);
    target.mPrimeStatus = Utils.findRequiredViewAsType(source, R.id.item_activity_status, "field 'mPrimeStatus'", TextView.class);
    target.mPrimeLabel = Utils.findRequiredViewAsType(source, R.id.item_activity_label, "field 'mPrimeLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: the first call drops target and the fields, and any later call finds
    // target null and throws IllegalStateException.
    MallActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuImg = null;
    target.mName = null;
    target.mPrice = null;
    target.mPriceDian = null;
    target.mPrimePrice = null;
    target.mPrimeStatus = null;
    target.mPrimeLabel = null;
  }
}
