/*
 * Connects the five views of an ActivityPosterListAdapter.ViewHolder to its item layout, and
 * clears them again on unbind.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ActivityPosterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityPosterListAdapter.ViewHolder target;

  @UiThread
  public ActivityPosterListAdapter$ViewHolder_ViewBinding(ActivityPosterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another type. The quoted text names the field in that error.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'backImg'", ImageView.class);
    target.posterLayout = Utils.findRequiredViewAsType(source, R.id.poster_layout, "field 'posterLayout'", RelativeLayout.class);
    target.posterShareLayout = Utils.findRequiredViewAsType(source, R.id.poster_share_layout, "field 'posterShareLayout'", LinearLayout.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second unbind therefore fails the null check instead of running again.
    ActivityPosterListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields leaves the holder with no references to the item's views.
    target.backImg = null;
    target.posterLayout = null;
    target.posterShareLayout = null;
    target.codeImg = null;
    target.codeLayout = null;
  }
}
