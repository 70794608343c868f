/* Stand-in for FlycoTabLayout's com.flyco.tablayout.CommonTabLayout, written from the app's calls. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal tabs, each with its title and icon (placed by setIconGravity). The current tab
 * is coloured and underlined; a tap makes it current and reports it.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * These colours are fixed, and the attributes given to the constructors are ignored; the
     * library reads its colours and indicator style from XML attributes.
     */
    static final int SELECTED = 0xFFFF6834, NORMAL = 0xFF666666;
    private final ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
    private final Paint mPaint = new Paint();
    private OnTabSelectListener mListener;
    private int mCurrent, mIconGravity = Gravity.TOP;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(SELECTED);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        mTabs.clear();
        mTabs.addAll(tabs);
        build();
    }

    /** Gravity.LEFT/RIGHT put the icon beside the title, TOP/BOTTOM above or below it. */
    public void setIconGravity(int gravity) {
        mIconGravity = gravity;
        build();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public void setCurrentTab(int position) {
        mCurrent = position;
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) getChildAt(i);
            boolean selected = i == position;
            CustomTabEntity entity = mTabs.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            for (int j = 0; j < tab.getChildCount(); j++) {
                View v = tab.getChildAt(j);
                if (v instanceof ImageView) {
                    v.setVisibility(icon == 0 ? GONE : VISIBLE);
                    if (icon != 0) {
                        ((ImageView) v).setImageResource(icon);
                    }
                } else {
                    ((TextView) v).setTextColor(selected ? SELECTED : NORMAL);
                }
            }
        }
        invalidate();
    }

    private void build() {
        removeAllViews();
        boolean beside = mIconGravity == Gravity.LEFT || mIconGravity == Gravity.RIGHT;
        boolean iconFirst = mIconGravity == Gravity.LEFT || mIconGravity == Gravity.TOP;
        for (int i = 0; i < mTabs.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(beside ? HORIZONTAL : VERTICAL);
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(mTabs.get(i).getTabTitle());
            ImageView icon = new ImageView(getContext());
            tab.addView(iconFirst ? icon : title);
            tab.addView(iconFirst ? title : icon);
            tab.setOnClickListener(v -> {
                if (position == mCurrent) {
                    if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(mCurrent < mTabs.size() ? mCurrent : 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawIndicator(canvas, getChildAt(mCurrent), getHeight(), mPaint);
    }

    /** Underlines the middle half of the given tab. */
    static void drawIndicator(Canvas canvas, View tab, int height, Paint paint) {
        if (tab != null) {
            int quarter = tab.getWidth() / 4, thick = Math.max(2, height / 20);
            canvas.drawRect(tab.getLeft() + quarter, height - thick, tab.getRight() - quarter, height, paint);
        }
    }
}
