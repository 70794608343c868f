/* Stand-in for gesture-imageview (com.polites.android.GestureImageView), written from the app's calls. */
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that zooms with a pinch (1x to 3x); taps still click. */
public class GestureImageView extends ImageView {
    private final ScaleGestureDetector mScaler;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Zoom here scales the whole view about the pinch; gesture-imageview zooms the
                // image within the view and lets it be dragged.
                float scale = Math.max(1, Math.min(3, getScaleX() * d.getScaleFactor()));
                setPivotX(d.getFocusX());
                setPivotY(d.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        mScaler.onTouchEvent(e);
        if (!mScaler.isInProgress()) {
            super.onTouchEvent(e);
        }
        return true;
    }
}
