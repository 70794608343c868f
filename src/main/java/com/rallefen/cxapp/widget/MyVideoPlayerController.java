/*
 * A controller that adds one method to MyVideoPlayer2Controller, letting the caller set the
 * controller's click listener.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.view.View;

/**
 * The feed's video controller: like MyVideoPlayer2Controller, but a caller may take over taps.
 */
public class MyVideoPlayerController extends MyVideoPlayer2Controller {

    public MyVideoPlayerController(Context context) {
        super(context);
    }

    /**
     * Taps go to the listener instead of playing or pausing.
     */
    public void setVideoClick(View.OnClickListener listener) {
        // A view holds one click listener, so this replaces any listener set on the controller
        // before.
        setOnClickListener(listener);
    }
}
