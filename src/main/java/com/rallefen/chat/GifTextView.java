/*
 * setSpanText passes the text through Utils.getEmotionContent, so known codes become images sized
 * from this view's text size. Plain setText leaves the codes as text.
 */
package com.rallefen.chat;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Message text that shows emotion codes as images.
 */
public class GifTextView extends TextView {

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets text with its emotions. The emotions are still images, so handler and isGif (kept for
     * the callers) change nothing.
     */
    public void setSpanText(Handler handler, String text, boolean isGif) {
        setText(Utils.getEmotionContent(getContext(), this, text));
    }
}
