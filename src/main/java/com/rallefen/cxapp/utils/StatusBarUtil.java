package com.rallefen.cxapp.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Status bar height and dark status bar icons.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Dark status bar icons over a light page (Android 6 on).
     */
    public static void darkMode(Activity activity) {
        com.rallefen.cxapp.systembartint.StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }
}
