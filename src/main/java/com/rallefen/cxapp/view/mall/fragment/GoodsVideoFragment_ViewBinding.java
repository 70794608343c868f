/*
 * Attaches the VideoView and the BlogVideoView overlay of GoodsVideoFragment by their layout ids
 * and clears both on unbind, which may run only once.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhengtu.videoplayer.dkplayer.player.VideoView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.blog.widget.BlogVideoView;

public class GoodsVideoFragment_ViewBinding implements Unbinder {
  private GoodsVideoFragment target;

  @UiThread
  public GoodsVideoFragment_ViewBinding(GoodsVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a view of another type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.goods_video_view, "field 'mVideoView'", VideoView.class);
    target.mControllerView = Utils.findRequiredViewAsType(source, R.id.goods_controller_view, "field 'mControllerView'", BlogVideoView.class);
  }

  @Override
  public void unbind() {
    GoodsVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the IllegalStateException above.
    this.target = null;

    target.mVideoView = null;
    target.mControllerView = null;
  }
}
