/*
 * Binds the three views of a CoupeVideoAdapter row (cover image, poster container and share area)
 * to the ViewHolder's fields by id. unbind clears those fields and may run only once per binding.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class CoupeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoupeVideoAdapter.ViewHolder target;

  @UiThread
  public CoupeVideoAdapter$ViewHolder_ViewBinding(CoupeVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class. That
    // means item_coupe_video must contain all three ids.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'backImg'", ImageView.class);
    target.posterLayout = Utils.findRequiredViewAsType(source, R.id.poster_layout, "field 'posterLayout'", RelativeLayout.class);
    target.posterShareLayout = Utils.findRequiredViewAsType(source, R.id.poster_share_layout, "field 'posterShareLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoupeVideoAdapter.ViewHolder target = this.target;
    // Repeating unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.posterLayout = null;
    target.posterShareLayout = null;
  }
}
