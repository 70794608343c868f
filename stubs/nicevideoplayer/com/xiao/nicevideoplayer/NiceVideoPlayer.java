/* Stand-in for NiceVideoPlayer, written from the app's calls. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for NiceVideoPlayer's player view: plays one URL or file through Android's MediaPlayer
 * on a TextureView, with the controller laid over it. There is no full screen here.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int TYPE_NATIVE = 222;
    /**
     * This stub has no prepared or buffering states, so a controller never hears of them, unlike
     * NiceVideoPlayer, which reports both.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;
    /**
     * Saved positions live only in this map for the life of the process, unlike NiceVideoPlayer,
     * which keeps them in SharedPreferences.
     */
    private static final Map<String, Integer> sPositions = new HashMap<>();

    private TextureView mTextureView;
    private Surface mSurface;
    private MediaPlayer mPlayer;
    private NiceVideoPlayerController mController;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mState = STATE_IDLE;
    private boolean mContinue = true;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /** Every type plays through the platform MediaPlayer here. */
    public void setPlayerType(int playerType) {
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(mState);
    }

    /** Whether start() resumes a URL where this process last released it. */
    public void continueFromLastPosition(boolean continueFromLastPosition) {
        mContinue = continueFromLastPosition;
    }

    /** Starts from idle, error or completed (becoming the manager's current player); resumes when paused. */
    public void start() {
        // Here start also resumes a paused player and starts again after an error or the end,
        // unlike NiceVideoPlayer, where start works only from idle and restart handles those
        // states.
        if (mState == STATE_PAUSED) {
            mPlayer.start();
            setState(STATE_PLAYING);
            return;
        }
        if (mState != STATE_IDLE && mState != STATE_ERROR && mState != STATE_COMPLETED) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        releasePlayer();
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
            mTextureView.setSurfaceTextureListener(this);
            addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        setState(STATE_PREPARING);
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            Integer at = mContinue ? sPositions.get(mUrl) : null;
            if (at != null) mp.seekTo(at);
            mp.start();
            setState(STATE_PLAYING);
        });
        mPlayer.setOnCompletionListener(mp -> {
            sPositions.remove(mUrl);
            setState(STATE_COMPLETED);
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        mPlayer.setOnVideoSizeChangedListener((mp, w, h) -> {
            if (w == 0 || h == 0) return;
            float scale = Math.min(getWidth() / (float) w, getHeight() / (float) h);
            mTextureView.setLayoutParams(new LayoutParams((int) (w * scale), (int) (h * scale), Gravity.CENTER));
        });
        try {
            mPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            if (mSurface != null) mPlayer.setSurface(mSurface);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public boolean isError() {
        return mState == STATE_ERROR;
    }

    /** The player always sits in its own place (not in full screen). */
    public boolean isNormal() {
        return true;
    }

    /** Stops playback (keeping the position for continueFromLastPosition) and returns to idle. */
    public void release() {
        if (mPlayer != null && (mState == STATE_PLAYING || mState == STATE_PAUSED)) {
            sPositions.put(mUrl, mPlayer.getCurrentPosition());
        }
        releasePlayer();
        if (mTextureView != null) {
            removeView(mTextureView);
            mTextureView = null;
        }
        setState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void setState(int state) {
        mState = state;
        setKeepScreenOn(state == STATE_PLAYING);
        if (mController != null) mController.onPlayStateChanged(state);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) mPlayer.setSurface(mSurface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mPlayer != null) mPlayer.setSurface(null);
        if (mSurface != null) mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
