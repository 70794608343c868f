/*
 * Sets the status bar's look per Activity. setTranslucentStatus lets the page draw under the bar,
 * setStatusBarDarkTheme picks icon colour, and setRootViewFitsSystemWindows decides whether the
 * root view is padded clear of the bar. A page drawn under the bar without fitting or a padding
 * view puts its top content behind the bar.
 */
package com.rallefen.cxapp.systembartint;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Status bar look: transparent, dark or light icons, and whether the page leaves room for it.
 */
public class StatusBarUtil {

    /**
     * dark: dark icons for a light page (Android 6 on); otherwise light icons.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Reads the current flags first so that changing the light-bar bit keeps every other
            // flag already set.
            int flags = decor.getSystemUiVisibility();
            // Clearing with & ~flag turns only that bit off. Below Android 6 nothing changes.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Draws the page under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            // Lets content lay out under the bar while keeping inset values stable as bars show or
            // hide.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only while the window draws system bar backgrounds.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Older releases have no bar colour call, so the window flag makes the bar
            // translucent.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * fits: the page's root view keeps clear of the status bar.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Does nothing while the content view is empty, so call it after setContentView.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }
}
