/*
 * Lets an AppCompatActivity go back with a swipe from the left edge. dispatchTouchEvent watches
 * every touch before the views get it: it remembers an edge press on ACTION_DOWN and checks the
 * distance on ACTION_UP. Nothing happens until setSlideable(true) is called.
 */
package com.talbevio.android.slide;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

/**
 * An AppCompatActivity that, when slideable, goes back on a swipe to the right that starts at the
 * left edge and crosses a third of the screen.
 */
public class SlideBackAppCompatActivity extends AppCompatActivity {

    private boolean mSlideable;

    /**
     * x of the press that started at the edge, or −1 when the current gesture did not start there.
     */
    private float mDownX = -1;

    public void setSlideable(boolean slideable) {
        mSlideable = slideable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSlideable) {
            int width = getWindow().getDecorView().getWidth();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a press within the leftmost twentieth of the window counts, for example x <
                // 54 on a 1080 px window. Any other press clears the stored start.
                mDownX = ev.getX() < width / 20f ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && mDownX >= 0) {
                // The finger must move more than a third of the width to the right, 360 px on a
                // 1080 px window. Moves in between are not looked at.
                boolean back = ev.getX() - mDownX > width / 3f;
                mDownX = -1;
                if (back) {
                    onBackPressed();
                    // Consuming the up event keeps the views below from treating the swipe as a
                    // click.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
