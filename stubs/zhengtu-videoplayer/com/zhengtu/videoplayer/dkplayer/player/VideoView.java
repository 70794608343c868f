/* Stand-in for the com.zhengtu.videoplayer module, written from the app's calls. */
package com.zhengtu.videoplayer.dkplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.zhengtu.videoplayer.ui.widget.TikTokController;
import com.zhengtu.videoplayer.ui.widget.TikTokRenderViewFactory;

/**
 * Stand-in for the video module's VideoView: plays one URL or file through Android's MediaPlayer
 * on a TextureView, with the controller laid over it. P is kept for the callers' type argument.
 */
public class VideoView<P> extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_PLAYBACK_COMPLETED = 4;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    private String mUrl;
    private TikTokController mController;
    private TikTokRenderViewFactory mRenderViewFactory;
    private RenderView mRenderView;
    private Surface mSurface;
    private MediaPlayer mPlayer;
    private OnStateChangeListener mListener;
    private boolean mLooping;
    private boolean mMute;
    private int mState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(TikTokController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        controller.setVideoView(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Without a factory the picture fits inside the view; the TikTok one fills it. */
    public void setRenderViewFactory(TikTokRenderViewFactory factory) {
        mRenderViewFactory = factory;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mPlayer != null) mPlayer.setLooping(looping);
    }

    public void setMute(boolean mute) {
        mMute = mute;
        if (mPlayer != null) mPlayer.setVolume(mute ? 0 : 1, mute ? 0 : 1);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    /** Plays from idle, error or completed. */
    public void start() {
        if (mState != STATE_IDLE && mState != STATE_ERROR && mState != STATE_PLAYBACK_COMPLETED) return;
        releasePlayer();
        if (mRenderView == null) {
            mRenderView = mRenderViewFactory != null ? mRenderViewFactory.createRenderView(getContext()) : new RenderView(getContext(), false);
            mRenderView.setSurfaceTextureListener(this);
            addView(mRenderView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setState(STATE_PREPARING);
        mPlayer = new MediaPlayer();
        mPlayer.setLooping(mLooping);
        mPlayer.setVolume(mMute ? 0 : 1, mMute ? 0 : 1);
        mPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mPlayer.setOnCompletionListener(mp -> onCompletion());
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        mPlayer.setOnVideoSizeChangedListener((mp, w, h) -> mRenderView.setVideoSize(w, h));
        try {
            mPlayer.setDataSource(getContext(), Uri.parse(mUrl), null);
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

    public void resume() {
        if (mState == STATE_PAUSED) {
            mPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    /** Playback reached its end (a looping player never gets here by itself). */
    public void onCompletion() {
        setState(STATE_PLAYBACK_COMPLETED);
    }

    /** Stops playback, removes the picture and returns to idle; the controller drops its placed components. */
    public void release() {
        releasePlayer();
        if (mRenderView != null) {
            removeView(mRenderView);
            mRenderView = null;
        }
        setState(STATE_IDLE);
        if (mController != null) mController.removePlacedComponents();
    }

    /** There is no full screen to leave here, so the back press is never used. */
    public boolean onBackPressed() {
        return false;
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
        if (mController != null) mController.setPlayState(state);
        if (mListener != null) mListener.onPlayStateChanged(state);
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

    /** Playback state (STATE_*) and player state callbacks. */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** The picture: sized to the video, fitting inside the view or (crop) filling it. */
    public static class RenderView extends TextureView {
        private final boolean mCrop;
        private int mVideoWidth;
        private int mVideoHeight;

        public RenderView(Context context, boolean crop) {
            super(context);
            mCrop = crop;
        }

        void setVideoSize(int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                float sx = width / (float) mVideoWidth;
                float sy = height / (float) mVideoHeight;
                float scale = mCrop ? Math.max(sx, sy) : Math.min(sx, sy);
                width = (int) (mVideoWidth * scale);
                height = (int) (mVideoHeight * scale);
            }
            setMeasuredDimension(width, height);
        }
    }
}
