/* Stand-in for the com.zhengtu.videoplayer module, written from the app's calls. */
package com.zhengtu.videoplayer.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.zhengtu.videoplayer.dkplayer.controller.IControlComponent;
import com.zhengtu.videoplayer.dkplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video module's TikTok controller: a layer over the picture where a tap pauses
 * or resumes, passing each playback state on to its control components.
 */
public class TikTokController extends FrameLayout {
    private final List<IControlComponent> mComponents = new ArrayList<>();
    private final List<IControlComponent> mPlaced = new ArrayList<>();
    private VideoView mVideoView;

    public TikTokController(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (mVideoView == null) return;
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.resume();
            }
        });
    }

    public void setVideoView(VideoView videoView) {
        mVideoView = videoView;
    }

    /**
     * placed: the component's view already sits in a layout, so only its state calls are wired and
     * it is dropped on the next VideoView.release(); otherwise the view is added to this layer.
     */
    public void addControlComponent(IControlComponent component, boolean placed) {
        mComponents.add(component);
        if (placed) {
            mPlaced.add(component);
        } else {
            addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void removePlacedComponents() {
        mComponents.removeAll(mPlaced);
        mPlaced.clear();
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : mComponents) {
            component.onPlayStateChanged(playState);
        }
    }
}
