/*
 * Attaches the single ImageView of GoodsImageFragment from the inflated layout and detaches it
 * again; unbind may be called only once.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsImageFragment_ViewBinding implements Unbinder {
  private GoodsImageFragment target;

  @UiThread
  public GoodsImageFragment_ViewBinding(GoodsImageFragment target, View source) {
    this.target = target;

    // Throws if goods_fragment_img is missing from the layout or is not an ImageView; the quoted
    // text names the field in that error.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.goods_fragment_img, "field 'mImgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;
  }
}
