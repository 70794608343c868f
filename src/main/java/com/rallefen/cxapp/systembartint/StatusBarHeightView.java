/*
 * Pushes its children below the status bar by enlarging its own top padding once, at construction.
 */
package com.rallefen.cxapp.systembartint;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.rallefen.cxapp.utils.StatusBarUtil;

/**
 * A LinearLayout that adds the status bar's height to its top padding, so what it holds starts
 * below a transparent status bar.
 */
public class StatusBarHeightView extends LinearLayout {

    public StatusBarHeightView(Context context) {
        // Passes null attributes on, so code-built views get the same padding as inflated ones.
        this(context, null);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Below KitKat the padding is left as declared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Adds to the existing padding rather than replacing it. For example, 10px from the
            // layout plus a 63px bar gives 73px. Running it twice on one view would add the bar
            // height twice.
            setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtil.getStatusBarHeight(context), getPaddingRight(), getPaddingBottom());
        }
    }
}
