/* Stand-in for the com.zhengtu.videoplayer module, written from the app's calls. */
package com.zhengtu.videoplayer.dkplayer.controller;

import android.view.View;

/**
 * Stand-in for the video module's control component: a view (cover, buttons, texts) that a
 * TikTokController tells every change of playback state (VideoView.STATE_*).
 */
public interface IControlComponent {
    View getView();

    void onPlayStateChanged(int playState);
}
