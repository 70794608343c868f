/*
 * Looks up the six views of a live-stream row by id and stores them in the holder's fields, then
 * clears those fields again on unbind. The constructor does every lookup at once, and each lookup
 * throws if the id is missing from the inflated row or the view has another type. unbind works
 * once: it nulls its own target before clearing the fields, so a second call hits the null check
 * and throws.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAdapter.ViewHolder target;

  /**
   * Runs from ButterKnife.bind in the holder's constructor, so all six fields are set before the
   * holder is first bound.
   */
  public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_live_layout, "field 'mLayout'", RelativeLayout.class);
    target.mDAvatar = Utils.findRequiredViewAsType(source, R.id.item_find_live_img, "field 'mDAvatar'", ImageView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.item_live_play, "field 'mPlay'", ImageView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.item_live_status, "field 'mStatusTv'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.item_live_bottom, "field 'mBottomLayout'", LinearLayout.class);
    target.mBottomTv = Utils.findRequiredViewAsType(source, R.id.item_live_bottom_tv, "field 'mBottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAdapter.ViewHolder target = this.target;
    // Clearing the target first is what makes a repeat call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mDAvatar = null;
    target.mPlay = null;
    target.mStatusTv = null;
    target.mBottomLayout = null;
    target.mBottomTv = null;
  }
}
