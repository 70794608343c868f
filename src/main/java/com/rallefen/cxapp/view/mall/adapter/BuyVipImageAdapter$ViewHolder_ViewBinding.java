/*
 * ButterKnife binding for one BuyVipImageAdapter row: the constructor assigns the single image
 * view, throwing if item_vip_img is missing or not an ImageView, and unbind clears it; a second
 * unbind throws.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class BuyVipImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyVipImageAdapter.ViewHolder target;

  @UiThread
  public BuyVipImageAdapter$ViewHolder_ViewBinding(BuyVipImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.item_vip_img, "field 'mMenuImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuImg = null;
  }
}
