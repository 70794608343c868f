/*
 * A ViewFlipper that shows one line of text at a time from a RollingTextAdapter. setAdapter builds
 * one child view per line, and the flipper's timer slides the next child up from below while the
 * current one leaves upward.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.rallefen.cxapp.view.mall.adapter.RollingTextAdapter;

/**
 * Rolls upward through the adapter's lines, one every three seconds while flipping.
 */
public class TextViewSwitcher extends ViewFlipper {

    public TextViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval is in milliseconds. It only takes effect once flipping has been started, by
        // startFlipping or by the autoStart attribute.
        setFlipInterval(3000);
        // The incoming line starts one view height below and stops in place; the outgoing one
        // moves one height up. Together they look like a single upward roll.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setAdapter(RollingTextAdapter adapter) {
        // Clears the old children first, so calling this again replaces the lines instead of
        // adding to them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(getContext(), null, i));
        }
    }

    private static Animation slide(float fromY, float toY) {
        // Both ends are fractions of the view's own size, so the slide covers exactly one view
        // height whatever the text size. X stays fixed.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // At 500 ms the slide takes up a sixth of the three-second interval.
        animation.setDuration(500);
        return animation;
    }
}
