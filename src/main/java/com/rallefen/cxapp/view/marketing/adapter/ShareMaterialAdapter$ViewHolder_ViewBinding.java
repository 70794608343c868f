/*
 * Wires the four views of a share-material row into the fields of ShareMaterialAdapter.ViewHolder
 * and clears them again on unbind. The constructor fills every field from the row view. unbind is
 * allowed to succeed only once.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ShareMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareMaterialAdapter.ViewHolder target;

  public ShareMaterialAdapter$ViewHolder_ViewBinding(ShareMaterialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.item_share_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mGoodsLayout = Utils.findRequiredViewAsType(source, R.id.item_goods_layout, "field 'mGoodsLayout'", RelativeLayout.class);
    target.mShareImg = Utils.findRequiredViewAsType(source, R.id.item_share_img, "field 'mShareImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_share_name, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareMaterialAdapter.ViewHolder target = this.target;
    // Because the first unbind sets target to null, a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareLayout = null;
    target.mGoodsLayout = null;
    target.mShareImg = null;
    target.mTitle = null;
  }
}
