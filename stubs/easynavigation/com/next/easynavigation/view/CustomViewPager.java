/* Stand-in for EasyNavigation's (com.next.easynavigation) view.CustomViewPager, written from the app's calls. */
package com.next.easynavigation.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose pages can be kept from turning by a swipe. */
public class CustomViewPager extends ViewPager {
    private boolean mCanScroll = true;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return mCanScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return mCanScroll && super.onTouchEvent(e);
    }
}
