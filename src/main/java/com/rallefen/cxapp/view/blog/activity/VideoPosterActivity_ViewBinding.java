/*
 * Binds each view field of VideoPosterActivity by resource id and clears them again. The
 * constructor looks up every view in the source tree and assigns it to the activity, failing if
 * one is missing or of the wrong type. unbind nulls the same fields and may run only once.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class VideoPosterActivity_ViewBinding implements Unbinder {
  private VideoPosterActivity target;

  public VideoPosterActivity_ViewBinding(VideoPosterActivity target) {
    // Uses the window's decor view as the source, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPosterActivity_ViewBinding(VideoPosterActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.blog_tag_title, "field 'mTitle'", MyTitle.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.vv_player, "field 'videoView'", VideoView.class);
    target.sbVideo = Utils.findRequiredViewAsType(source, R.id.sb_select, "field 'sbVideo'", SeekBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.vvRecyclerview = Utils.findRequiredViewAsType(source, R.id.vv_recyclerview, "field 'vvRecyclerview'", RecyclerView.class);
    target.kuang = Utils.findRequiredViewAsType(source, R.id.kuangkuang, "field 'kuang'", ImageView.class);
    target.kuangLayout = Utils.findRequiredViewAsType(source, R.id.kuangkuang_layout, "field 'kuangLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPosterActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.videoView = null;
    target.sbVideo = null;
    target.ivHead = null;
    target.vvRecyclerview = null;
    target.kuang = null;
    target.kuangLayout = null;
  }
}
