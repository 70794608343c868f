/* Stand-in for the com.zhengtu.videoplayer module, written from the app's calls. */
package com.zhengtu.videoplayer.ui.widget;

import android.content.Context;

import com.zhengtu.videoplayer.dkplayer.player.VideoView;

/**
 * Stand-in for the video module's TikTok render view factory: its pictures fill the player,
 * cropping the video's edges rather than leaving bars.
 */
public class TikTokRenderViewFactory {
    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    public VideoView.RenderView createRenderView(Context context) {
        return new VideoView.RenderView(context, true);
    }
}
