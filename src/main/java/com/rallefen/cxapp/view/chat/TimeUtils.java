/*
 * Static helpers that format the current time, a millisecond stamp and today's weekday, and count
 * whole days between two date strings. Each call builds its own SimpleDateFormat or Calendar in
 * the device's default locale and time zone, so calls share no state.
 */
package com.rallefen.cxapp.view.chat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Time texts of the chat and the publish screens.
 */
public class TimeUtils {

    /**
     * The current time as "yyyy-MM-dd HH:mm", the form chat messages show.
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * A millisecond stamp ("1700000000000") as "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(String stamp) {
        // A stamp that is not a number makes Long.parseLong throw NumberFormatException to the
        // caller.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(stamp)));
    }

    /**
     * Whole days from start to end, both read with format; 0 when either does not parse.
     */
    public static long dateDiff(String start, String end, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // Integer division truncates toward zero: 47 hours apart gives 1, and an end 30 hours
            // before the start gives -1.
            return (sdf.parse(end).getTime() - sdf.parse(start).getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Today's weekday, e.g. "星期一".
     */
    public static String getWeek() {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes the array, which
        // starts with Sunday.
        return weeks[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
