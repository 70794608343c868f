/*
 * A video player for the detail page that adds only constructors to the library player.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video player of a video post's detail page.
 */
public class DetailNiceVideoPlayer extends com.xiao.nicevideoplayer.NiceVideoPlayer {

    public DetailNiceVideoPlayer(Context context) {
        super(context);
    }

    public DetailNiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
