/*
 * Fills the six view fields of a MallCenterModuleAdapter.ViewHolder from the module row
 * (background and module images, title, more text, title row and nested list) and nulls them on
 * unbind.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MallCenterModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallCenterModuleAdapter.ViewHolder target;

  @UiThread
  public MallCenterModuleAdapter$ViewHolder_ViewBinding(MallCenterModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the quoted field name in the
    // message; the nested RecyclerView must be found here before the holder's constructor adds its
    // item decoration.
    target.itemBackground = Utils.findRequiredViewAsType(source, R.id.item_background, "field 'itemBackground'", ImageView.class);
    target.itemRunonImg = Utils.findRequiredViewAsType(source, R.id.item_runon_img, "field 'itemRunonImg'", ImageView.class);
    target.itemRunonTitle = Utils.findRequiredViewAsType(source, R.id.item_runon_title, "field 'itemRunonTitle'", TextView.class);
    target.itemRunonMore = Utils.findRequiredViewAsType(source, R.id.item_runon_more, "field 'itemRunonMore'", TextView.class);
    target.itemRunonTitleLayout = Utils.findRequiredViewAsType(source, R.id.item_runon_title_layout, "field 'itemRunonTitleLayout'", LinearLayout.class);
    target.itemRunonRv = Utils.findRequiredViewAsType(source, R.id.item_runon_rv, "field 'itemRunonRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCenterModuleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind hits the check above and throws instead of
    // clearing the fields twice.
    this.target = null;

    target.itemBackground = null;
    target.itemRunonImg = null;
    target.itemRunonTitle = null;
    target.itemRunonMore = null;
    target.itemRunonTitleLayout = null;
    target.itemRunonRv = null;
  }
}
