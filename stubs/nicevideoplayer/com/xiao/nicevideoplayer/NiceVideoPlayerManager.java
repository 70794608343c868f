/* Stand-in for NiceVideoPlayer, written from the app's calls. */
package com.xiao.nicevideoplayer;

/**
 * Stand-in for NiceVideoPlayer's manager: keeps the one player that plays, so starting another
 * releases it.
 */
public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mCurrent;

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mCurrent;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrent != player) {
            releaseNiceVideoPlayer();
            mCurrent = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mCurrent != null) {
            mCurrent.release();
            mCurrent = null;
        }
    }

    /** There is no full screen to leave here, so the back press is never used. */
    public boolean onBackPressd() {
        return false;
    }
}
