/*
 * Wires the five views of a recommended-user row into its holder's fields, and clears them again
 * on unbind. The constructor finds each view under its resource id in the source view and checks
 * its class. unbind nulls the fields and can run only once.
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

public class RecommendUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendUserAdapter.ViewHolder target;

  @UiThread
  public RecommendUserAdapter$ViewHolder_ViewBinding(RecommendUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field if the id is absent or the view has
    // another class, so the row layout must contain all five ids.
    target.mCommendImg = Utils.findRequiredViewAsType(source, R.id.commend_img, "field 'mCommendImg'", ImageView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.commend_right, "field 'mRightImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.commend_title, "field 'mTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.commend_number, "field 'mNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.commend_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendUserAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommendImg = null;
    target.mRightImg = null;
    target.mTitle = null;
    target.mNumber = null;
    target.mTime = null;
  }
}
