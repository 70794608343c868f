/*
 * Binds the single ImageView of a video poster row to the holder's mAvatar field, and nulls it
 * again on unbind. The lookup throws if the id is missing or is not an ImageView, and a second
 * unbind throws.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class VideoPosterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoPosterListAdapter.ViewHolder target;

  public VideoPosterListAdapter$ViewHolder_ViewBinding(VideoPosterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.video_porter_item, "field 'mAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPosterListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
  }
}
