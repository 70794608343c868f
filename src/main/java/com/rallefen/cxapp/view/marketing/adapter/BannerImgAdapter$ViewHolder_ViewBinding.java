/*
 * Connects the nine views of a BannerImgAdapter.ViewHolder to its item layout and clears them
 * again on unbind. The constructor fills every field from the given root view, and unbind undoes
 * this once.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class BannerImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerImgAdapter.ViewHolder target;

  @UiThread
  public BannerImgAdapter$ViewHolder_ViewBinding(BannerImgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given class. The quoted text names the field in that message.
    target.backImage = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'backImage'", ImageView.class);
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImage'", ImageView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
    target.mJigou = Utils.findRequiredViewAsType(source, R.id.tv_jigou, "field 'mJigou'", TextView.class);
    target.mZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'mZhiye'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mUserName'", TextView.class);
    // layoutPoster and codeLayout are the two views that the holder's bind posts its delayed code
    // task to, so both must be bound before any bind runs.
    target.layoutPoster = Utils.findRequiredViewAsType(source, R.id.layout_poster_top, "field 'layoutPoster'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first. A second unbind then fails
    // the null check instead of clearing again.
    BannerImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer points at any of the views it was bound to. Using a field
    // after unbind sees null.
    target.backImage = null;
    target.codeImage = null;
    target.userHeadImg = null;
    target.mJigou = null;
    target.mZhiye = null;
    target.mUserName = null;
    target.layoutPoster = null;
    target.layout = null;
    target.codeLayout = null;
  }
}
