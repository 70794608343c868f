/* Stand-in for othershe CalendarView's (com.othershe.calendarview) listener.OnPagerChangeListener, written from the app's calls. */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** date: {year, month (1-12)} of the month now shown. */
    void onPagerChanged(int[] date);
}
