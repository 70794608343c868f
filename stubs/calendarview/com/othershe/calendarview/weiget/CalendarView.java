/* Stand-in for othershe CalendarView (com.othershe.calendarview.weiget.CalendarView), written from the app's calls. */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;

/**
 * Pages of months (weeks from Sunday) between the start and end months; tapping a day makes it
 * the one chosen day, marked on every page, and reports it.
 */
public class CalendarView extends ViewPager {
    private int mStartYear, mStartMonth, mCount = 1, mInitIndex;
    private int[] mChosen;
    private OnSingleChooseListener mChooseListener;
    private OnPagerChangeListener mPagerListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStartYear = Calendar.getInstance().get(Calendar.YEAR);
        mStartMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPagerListener != null) {
                    mPagerListener.onPagerChanged(yearMonth(position));
                }
            }
        });
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    private int indexOf(int year, int month) {
        return (year - mStartYear) * 12 + month - mStartMonth;
    }

    private int[] yearMonth(int index) {
        int months = mStartMonth - 1 + index;
        return new int[]{mStartYear + months / 12, months % 12 + 1};
    }

    /** Months as "year.month". */
    public CalendarView setStartEndDate(String start, String end) {
        int[] s = parse(start), e = parse(end);
        mStartYear = s[0];
        mStartMonth = s[1];
        mCount = Math.max(1, indexOf(e[0], e[1]) + 1);
        return this;
    }

    public CalendarView setInitDate(String date) {
        int[] d = parse(date);
        mInitIndex = Math.max(0, Math.min(mCount - 1, indexOf(d[0], d[1])));
        return this;
    }

    /** The day chosen at first, as "year.month.day". */
    public CalendarView setSingleDate(String date) {
        mChosen = parse(date);
        return this;
    }

    public void init() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = monthPage(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(mInitIndex, false);
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        mChooseListener = listener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        mPagerListener = listener;
    }

    public void lastMonth() {
        setCurrentItem(getCurrentItem() - 1);
    }

    public void nextMonth() {
        setCurrentItem(getCurrentItem() + 1);
    }

    private View monthPage(int index) {
        final int[] ym = yearMonth(index);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setTag(ym);
        LinearLayout head = new LinearLayout(getContext());
        for (char weekday : "日一二三四五六".toCharArray()) {
            head.addView(cell(String.valueOf(weekday), Color.GRAY), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        page.addView(head);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ym[0], ym[1] - 1, 1);
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1, days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                final int day = r * 7 + col - offset + 1;
                // Each day cell here shows only its number; the library's month view can also
                // print the lunar date or a festival under it.
                TextView cell = cell(day >= 1 && day <= days ? String.valueOf(day) : "", Color.BLACK);
                if (day >= 1 && day <= days) {
                    cell.setTag(day);
                    cell.setOnClickListener(v -> {
                        mChosen = new int[]{ym[0], ym[1], day};
                        for (int i = 0; i < getChildCount(); i++) {
                            mark(getChildAt(i));
                        }
                        if (mChooseListener != null) {
                            mChooseListener.onSingleChoose(v, new DateBean(ym[0], ym[1], day));
                        }
                    });
                }
                row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            page.addView(row);
        }
        mark(page);
        return page;
    }

    private TextView cell(String text, int color) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    /** Colours the chosen day of a month page. */
    private void mark(View view) {
        LinearLayout page = (LinearLayout) view;
        int[] ym = (int[]) page.getTag();
        for (int r = 1; r < page.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) page.getChildAt(r);
            for (int col = 0; col < row.getChildCount(); col++) {
                TextView cell = (TextView) row.getChildAt(col);
                boolean chosen = mChosen != null && cell.getTag() != null && mChosen[0] == ym[0]
                        && mChosen[1] == ym[1] && mChosen[2] == (Integer) cell.getTag();
                cell.setBackgroundColor(chosen ? 0xFFFF6834 : Color.TRANSPARENT);
                cell.setTextColor(chosen ? Color.WHITE : Color.BLACK);
            }
        }
    }

    /** Without an exact height the calendar is as tall as its tallest month page. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
