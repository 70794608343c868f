/*
 * Fills the view fields of a GoodsShaixuanAdapter.ViewHolder from its inflated row and clears them
 * again on unbind; the ButterKnife.bind call in the holder's constructor is what reaches this
 * class.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class GoodsShaixuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsShaixuanAdapter.ViewHolder target;

  @UiThread
  public GoodsShaixuanAdapter$ViewHolder_ViewBinding(GoodsShaixuanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view has another
    // type; the quoted text names the field in that error.
    target.mShaixuanName = Utils.findRequiredViewAsType(source, R.id.shaixuan_name, "field 'mShaixuanName'", TextView.class);
    target.mShaixuanRfl = Utils.findRequiredViewAsType(source, R.id.shaixuan_rfl, "field 'mShaixuanRfl'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShaixuanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShaixuanName = null;
    target.mShaixuanRfl = null;
  }
}
