/*
 * A ScrollView that turns its scroll offset into two reports. On each scroll it passes the
 * fraction of mHeaderHeight scrolled so far to the colour listener, split into two halves. It also
 * picks the last section whose start offset in mDistances has been reached and tells the indicator
 * listener when that changes. setPosition works the other way, scrolling to a section's start.
 * Moves that are more sideways than vertical are not intercepted, so an inner pager keeps them.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * The project page's ScrollView. Over the header (the picture pager) it reports how far the title
 * bar should fade in (0 to 1), and past it which section is at the top (sections start at the
 * offsets of setArrayDistance). setPosition scrolls to a section. Sideways drags are left to the
 * pager.
 */
public class ProjectScrollview extends ScrollView {

    private int mHeaderHeight;

    /**
     * Section start offsets in scroll pixels, expected in ascending order by the search in
     * onScrollChanged.
     */
    private ArrayList<Integer> mDistances = new ArrayList<>();

    /**
     * The last section reported; starting at -1 makes the first report always go out.
     */
    private int mSelected = -1;

    private float mDownX;

    private float mDownY;

    private OnScrollChangedColorListener mColorListener;

    private OnSelectedIndicateChangedListener mIndicateListener;

    public ProjectScrollview(Context context) {
        super(context);
    }

    public ProjectScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * headerHeight: the scroll distance over which the title bar fades in.
     */
    public void setViewPager(ViewPager viewPager, int headerHeight) {
        mHeaderHeight = headerHeight;
    }

    public void setArrayDistance(ArrayList<Integer> distances) {
        mDistances = distances;
    }

    public void setPosition(int position) {
        // A position past the end is ignored.
        if (position < mDistances.size()) {
            smoothScrollTo(0, mDistances.get(position));
        }
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        mColorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        mIndicateListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mColorListener != null) {
            // A header height of 0 or less counts as fully scrolled, which also avoids dividing by
            // zero. With a height of 400 and t of 100, the fraction is 0.25.
            float percent = mHeaderHeight <= 0 ? 1f : Math.min(1f, Math.max(0f, t / (float) mHeaderHeight));
            mColorListener.onChanged(percent);
            // At 0.25 the halves are 0.5 and 0; at 0.75 they are 1 and 0.5, so the second fade
            // starts where the first ends.
            mColorListener.onChangedFirstColor(Math.min(1f, percent * 2));
            mColorListener.onChangedSecondColor(Math.max(0f, percent * 2 - 1));
        }
        int selected = 0;
        // Keeps the last index whose start is at or before t. Starts of 0, 500 and 900 with t at
        // 600 select 1; before every start the result is 0.
        for (int i = 0; i < mDistances.size(); i++) {
            if (t >= mDistances.get(i)) {
                selected = i;
            }
        }
        // mSelected moves only while an indicator listener is set, so the first scroll after
        // setting one always reports.
        if (selected != mSelected && mIndicateListener != null) {
            mSelected = selected;
            mIndicateListener.onSelectedChanged(selected);
        }
    }

    public interface OnScrollChangedColorListener {
        /**
         * percent: 0 at the top, 1 once the header has scrolled away.
         */
        void onChanged(float percent);

        /**
         * The first half of that fade, as 0 to 1.
         */
        void onChangedFirstColor(float percent);

        /**
         * The second half of that fade, as 0 to 1.
         */
        void onChangedSecondColor(float percent);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int position);
    }
}
