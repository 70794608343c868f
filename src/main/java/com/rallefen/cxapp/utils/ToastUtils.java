/*
 * Shows toasts through one shared Toast, cancelling the last one before showing the next, so rapid
 * calls replace each other rather than queue. Every overload ends in the three-argument show,
 * which uses the application context whatever Context is passed.
 */
package com.rallefen.cxapp.utils;

import android.content.Context;
import android.widget.Toast;

import com.rallefen.cxapp.app.CxApplication;

/**
 * 包装吐司
 * 解决重复多次弹出问题
 */

public class ToastUtils {

    private static Toast toast;

    public static void show(Context mContext, String message) {
        show(mContext, message, Toast.LENGTH_SHORT);
    }

    public static void show(String message) {
        show(CxApplication.getApplication(), message, Toast.LENGTH_SHORT);
    }

    /**
     * An int is shown as its digits, not looked up as a string resource: show(ctx, 5) displays
     * "5".
     */
    public static void show(Context mContext, int message) {
        show(mContext, message + "", Toast.LENGTH_SHORT);
    }

    public static void show(int message) {
        show(message + "");
    }

    public static void show(Context mContext, String message, int mToastDuration) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(CxApplication.getApplication(), message, mToastDuration);
        toast.show();
    }
}
