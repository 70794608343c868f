/*
 * A TextView whose paint flags add a strike-through line and anti-aliasing.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView with its text struck through (a former price).
 */
public class DrawLineTextView extends AppCompatTextView {

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flags are OR-ed in, so flags the paint already has are kept.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
