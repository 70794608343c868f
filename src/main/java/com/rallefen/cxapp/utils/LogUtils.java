package com.rallefen.cxapp.utils;

import android.util.Log;

/**
 * Logging under one tag.
 */
public class LogUtils {

    private static final String TAG = "cxapp";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
