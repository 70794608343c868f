/*
 * Looks up VideoPlayActivity's video player and back-button views by id and stores them in the
 * activity's fields. unbind clears both fields and can run only once.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.rallefen.cxapp.R;

/**
 * Binds VideoPlayActivity's player and back button. No click handlers are bound.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Searching from the window's decor view lets both ids be found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, naming the field in the
    // message.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", NiceVideoPlayer.class);
    target.mVideoPlayerBack = Utils.findRequiredViewAsType(source, R.id.video_player_back, "field 'mVideoPlayerBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind throws. The target is cleared before its fields, so the binding keeps no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mVideoPlayerBack = null;
  }
}
