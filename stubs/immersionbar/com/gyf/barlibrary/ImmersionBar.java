/* Stand-in for ImmersionBar 2 (com.gyf.barlibrary.ImmersionBar), written from the app's calls. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes an activity's status bar transparent with the content drawn under it. Settings gather on
 * the activity's one instance and init() applies them; destroy() drops the instance.
 */
public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> sBars = new HashMap<>();
    private final Activity mActivity;
    private View mTitleBar;
    private boolean mTitleBarDone, mDarkFont;
    private int mKeyboardMode = -1;
    private BarHide mHide;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = sBars.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            sBars.put(activity, bar);
        }
        return bar;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        mDarkFont = dark;
        return this;
    }

    /** The alpha darkens the bar where a dark font is not available; every supported Android has one. */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    /** With enable, the window takes the given soft input mode (such as ADJUST_RESIZE). */
    public ImmersionBar keyboardEnable(boolean enable, int mode) {
        // Only the window's soft input mode is set here; ImmersionBar also watches the layout and
        // pads the content above the keyboard, which adjustResize alone does not do under a
        // layout-fullscreen window.
        mKeyboardMode = enable ? mode : -1;
        return this;
    }

    /** The view below the status bar: init() pads its top by the bar's height. */
    public ImmersionBar titleBar(View view) {
        if (view != mTitleBar) {
            mTitleBar = view;
            mTitleBarDone = false;
        }
        return this;
    }

    public ImmersionBar hideBar(BarHide hide) {
        mHide = hide;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (mHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (mKeyboardMode != -1) {
            window.setSoftInputMode(mKeyboardMode);
        }
        if (mTitleBar != null && !mTitleBarDone) {
            mTitleBarDone = true;
            int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id == 0 ? 0 : mActivity.getResources().getDimensionPixelSize(id);
            ViewGroup.LayoutParams lp = mTitleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
                mTitleBar.setLayoutParams(lp);
            }
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + height,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
        }
    }

    public void destroy() {
        sBars.remove(mActivity);
    }
}
