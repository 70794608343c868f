package com.rallefen.cxapp.utils;

import java.text.DecimalFormat;

/**
 * Call-time display.
 */
public class TimeUtils {

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from an hour on; each part padded by the format
     * ("00" when none is given).
     */
    public static String formatTime(DecimalFormat format, int seconds) {
        if (format == null) {
            format = new DecimalFormat("00");
        }
        String time = format.format(seconds / 60 % 60) + ":" + format.format(seconds % 60);
        return seconds >= 3600 ? format.format(seconds / 3600) + ":" + time : time;
    }
}
