/* Stand-in for NiceVideoPlayer, written from the app's calls. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for NiceVideoPlayer's controller base: a view laid over the picture that is told every
 * change of playback state. A tap plays, pauses or resumes unless a subclass sets its own click
 * listener.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (mNiceVideoPlayer == null) return;
            if (mNiceVideoPlayer.isPlaying()) {
                mNiceVideoPlayer.pause();
            } else {
                mNiceVideoPlayer.start();
            }
        });
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    /** playState is one of NiceVideoPlayer.STATE_*. */
    protected abstract void onPlayStateChanged(int playState);
}
