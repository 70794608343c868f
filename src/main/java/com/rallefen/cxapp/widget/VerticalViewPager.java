/*
 * A pager that scrolls on vertical swipes. Each touch event is rewritten so its y, scaled to the
 * width, becomes x and its x becomes y before the horizontal pager logic sees it. Pages only line
 * up vertically when a VerticalPageTransformer is also set, as VerticalViewPager2 does.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.support.v4.view.MyViewPage;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager swiped up and down: touches are handed to the pager with x and y swapped. The pages are
 * laid out vertically by a VerticalPageTransformer.
 */
public class VerticalViewPager extends MyViewPage {

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used when the view is inflated from a layout; it also turns off the overscroll glow,
        // which would otherwise appear at the horizontal edges.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is the same object that child views receive if the pager does not intercept
        // it, so the coordinates are swapped back straight away.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once the pager owns the gesture, the event is not needed with its original coordinates
        // afterwards, so it is swapped and not restored.
        return super.onTouchEvent(swapXY(ev));
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // The swap is proportional. On a 1080×1920 view, a touch at (540, 960) becomes (540, 960)
        // scaled the other way round: y 960 → x 540 and x 540 → y 960. A full-height drag thus
        // reads as a full-width drag. A zero width or height would divide by zero.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }
}
