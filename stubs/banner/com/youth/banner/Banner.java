/* Stand-in for youth Banner 1.4 (com.youth.banner.Banner), written from the app's calls. */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through images shown by the given loader, turning the page every setDelayTime
 * milliseconds while auto play is on, with a "page/count" mark; a tap on a page is reported.
 */
public class Banner extends FrameLayout {
    private final ViewPager mPager;
    /**
     * The page mark is always the numeric "page/count" text in this stub, while the real Banner's
     * default style is a row of circle indicators.
     */
    private final TextView mIndicator;
    private final List<View> mViews = new ArrayList<>();
    private final Runnable mTick = this::next;
    private List<?> mImages = new ArrayList<>();
    private ImageLoaderInterface mLoader;
    private OnBannerListener mListener;
    private int mDelay = 2000;
    private boolean mAutoPlay = true;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setBackgroundColor(0x66000000);
        mIndicator.setPadding(12, 2, 12, 2);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setText((position + 1) + "/" + mViews.size());
            }
        });
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        mLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setDelayTime(int delay) {
        mDelay = delay;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        schedule();
        return this;
    }

    /** Builds one page an image and shows the first. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        mViews.clear();
        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            View view = mLoader == null ? null : mLoader.createImageView(getContext());
            if (view == null) {
                view = new ImageView(getContext());
            }
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            if (mLoader != null) {
                mLoader.displayImage(getContext(), mImages.get(i), view);
            }
            mViews.add(view);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.setVisibility(mViews.size() > 1 ? VISIBLE : GONE);
        mIndicator.setText("1/" + mViews.size());
        schedule();
        return this;
    }

    private void next() {
        if (mViews.size() > 1) {
            // Jumps from the last page straight back to the first in this stub, while the real
            // Banner pads its pages so that auto play keeps scrolling forward in a loop.
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mViews.size());
        }
        schedule();
    }

    private void schedule() {
        removeCallbacks(mTick);
        if (mAutoPlay && mViews.size() > 1) {
            postDelayed(mTick, mDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
