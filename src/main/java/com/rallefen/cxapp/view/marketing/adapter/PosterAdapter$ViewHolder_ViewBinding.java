/*
 * Binds the four views of a PosterAdapter row (cover, poster container, share area and code image)
 * to the ViewHolder's fields by id. unbind nulls the same four fields and may be called once per
 * binding.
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

public class PosterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PosterAdapter.ViewHolder target;

  @UiThread
  public PosterAdapter$ViewHolder_ViewBinding(PosterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if item_poster lacks the id or the view is of a different class.
    // The field name in quotes is used in the error.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'backImg'", ImageView.class);
    target.posterLayout = Utils.findRequiredViewAsType(source, R.id.poster_layout, "field 'posterLayout'", RelativeLayout.class);
    target.posterShareLayout = Utils.findRequiredViewAsType(source, R.id.poster_share_layout, "field 'posterShareLayout'", LinearLayout.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PosterAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.posterLayout = null;
    target.posterShareLayout = null;
    target.codeImg = null;
  }
}
