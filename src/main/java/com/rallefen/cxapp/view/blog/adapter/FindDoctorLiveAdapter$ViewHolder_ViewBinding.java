/*
 * Binds the cover image and status text of a FindDoctorLiveAdapter row to the holder's mDAvatar
 * and mStatusTv fields, and clears both fields on unbind.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class FindDoctorLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindDoctorLiveAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if the row lacks a view with that id or the view has another type.
   */
  public FindDoctorLiveAdapter$ViewHolder_ViewBinding(FindDoctorLiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDAvatar = Utils.findRequiredViewAsType(source, R.id.item_find_live_img, "field 'mDAvatar'", ImageView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.item_find_live_status, "field 'mStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FindDoctorLiveAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDAvatar = null;
    target.mStatusTv = null;
  }
}
