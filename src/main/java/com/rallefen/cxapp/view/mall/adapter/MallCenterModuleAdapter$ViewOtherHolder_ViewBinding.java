/*
 * Fills the single Banner field of a MallCenterModuleAdapter.ViewOtherHolder from its inflated row
 * and nulls it on unbind; the lookup throws if the row lacks that id or the view is not a Banner,
 * and a second unbind throws IllegalStateException.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.rallefen.cxapp.R;

public class MallCenterModuleAdapter$ViewOtherHolder_ViewBinding implements Unbinder {
  private MallCenterModuleAdapter.ViewOtherHolder target;

  @UiThread
  public MallCenterModuleAdapter$ViewOtherHolder_ViewBinding(
      MallCenterModuleAdapter.ViewOtherHolder target, View source) {
    this.target = target;

    target.itemImgBanner = Utils.findRequiredViewAsType(source, R.id.item_img_banner, "field 'itemImgBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCenterModuleAdapter.ViewOtherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImgBanner = null;
  }
}
