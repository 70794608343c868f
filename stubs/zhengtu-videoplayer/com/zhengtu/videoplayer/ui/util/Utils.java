/* Stand-in for the com.zhengtu.videoplayer module, written from the app's calls. */
package com.zhengtu.videoplayer.ui.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the video module's view helper.
 */
public class Utils {
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
