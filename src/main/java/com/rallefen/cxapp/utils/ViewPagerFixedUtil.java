package com.rallefen.cxapp.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable pictures: drops the touch events a two-finger zoom leaves it with
 * ("pointerIndex out of range") instead of crashing.
 */
public class ViewPagerFixedUtil extends ViewPager {

    public ViewPagerFixedUtil(Context context) {
        super(context);
    }

    public ViewPagerFixedUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
