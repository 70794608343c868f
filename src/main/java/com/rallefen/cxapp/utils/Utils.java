package com.rallefen.cxapp.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and size helpers.
 */
public class Utils {

    /**
     * The weekday of a "yyyy-M-d" date, 0 for Sunday to 6 for Saturday; today's when the date does
     * not parse.
     */
    public static int dateToWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-M-d", Locale.US).parse(date));
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
