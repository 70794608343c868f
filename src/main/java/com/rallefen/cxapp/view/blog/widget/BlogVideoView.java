/*
 * Acts as a control component for the player library's VideoView: the player gets this view
 * through getView and reports each state change to onPlayStateChanged, which shows or hides the
 * cover and the play sign.
 */
package com.rallefen.cxapp.view.blog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zhengtu.videoplayer.dkplayer.controller.IControlComponent;
import com.zhengtu.videoplayer.dkplayer.player.VideoView;
import com.rallefen.cxapp.R;

/**
 * Cover and play sign over a post's video: the cover (iv_thumb) shows until the video plays, the
 * play sign while it is paused.
 */
public class BlogVideoView extends FrameLayout implements IControlComponent {
    private final View mThumb;
    private final View mPlay;

    public BlogVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this frame before the lookups below, or they would find
        // nothing; inflating with this as the root attaches it.
        inflate(context, R.layout.view_blog_video, this);
        mThumb = findViewById(R.id.iv_thumb);
        mPlay = findViewById(R.id.blog_video_play);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state other than these four shows the cover again.
        mThumb.setVisibility(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED
                || playState == VideoView.STATE_BUFFERING || playState == VideoView.STATE_BUFFERED ? GONE : VISIBLE);
        mPlay.setVisibility(playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
    }
}
