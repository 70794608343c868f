/* Stand-in for othershe CalendarView's (com.othershe.calendarview) bean.DateBean, written from the app's calls. */
package com.othershe.calendarview.bean;

/** A day of the calendar. */
public class DateBean {
    private final int[] solar;

    public DateBean(int year, int month, int day) {
        solar = new int[]{year, month, day};
    }

    /** {year, month (1-12), day}. */
    public int[] getSolar() {
        return solar;
    }
}
