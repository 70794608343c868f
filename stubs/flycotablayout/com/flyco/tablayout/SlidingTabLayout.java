/* Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout, written from the app's calls. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row of title tabs that follows a ViewPager: a tap turns the pager, and the page
 * shown is the coloured, underlined tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mTabs;
    private final Paint mPaint = new Paint();
    private ViewPager mPager;
    private int mCurrent;
    private float mTextSize = 14;
    private boolean mSpaceEqual;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mPaint.setColor(CommonTabLayout.SELECTED);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager, String[] titles) {
        mPager = pager;
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        mTabs.removeAllViews();
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            tv.setTextSize(mTextSize);
            tv.setOnClickListener(v -> mPager.setCurrentItem(position));
            mTabs.addView(tv, tabParams());
        }
        onPageSelected(pager.getCurrentItem());
    }

    private LinearLayout.LayoutParams tabParams() {
        return mSpaceEqual ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setTabSpaceEqual(boolean equal) {
        mSpaceEqual = equal;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    /** Sets every title's size, in sp. */
    public void setTextsize(float size) {
        mTextSize = size;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            getTitleView(i).setTextSize(size);
        }
    }

    public void setCurrentTab(int position) {
        if (mPager != null) {
            mPager.setCurrentItem(position);
        }
        onPageSelected(position);
    }

    public int getTabCount() {
        return mTabs.getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) mTabs.getChildAt(position);
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == position ? CommonTabLayout.SELECTED : CommonTabLayout.NORMAL);
        }
        TextView tab = getTitleView(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    /**
     * Empty here, so the underline jumps when a page is selected instead of sliding along as the
     * pager scrolls, as the library's does.
     */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        CommonTabLayout.drawIndicator(canvas, mTabs.getChildAt(mCurrent), getHeight(), mPaint);
    }
}
