/*
 * A player subclass with only constructors. It shares the library class's simple name, so the
 * superclass is written fully qualified.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video player of the feed's items.
 */
public class NiceVideoPlayer extends com.xiao.nicevideoplayer.NiceVideoPlayer {

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
