package com.rallefen.cxapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The shared loading dialog and small UI helpers.
 */
public class UIUtils {

    private static Dialog mLoadDialog;

    /**
     * Shows a spinner over the given screen, replacing one shown before.
     */
    public static void showLoadDialog(Context context) {
        hideLoadDialog();
        mLoadDialog = new Dialog(context);
        mLoadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadDialog.setContentView(new ProgressBar(context));
        mLoadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLoadDialog.setCanceledOnTouchOutside(false);
        mLoadDialog.show();
    }

    public static void hideLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        mLoadDialog = null;
    }

    public static boolean isShowLoadDialog() {
        return mLoadDialog != null && mLoadDialog.isShowing();
    }

    /**
     * Phones whose system bars do not take the no-action-bar theme set at run time.
     */
    public static boolean isStrangePhone() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("vivo") || maker.contains("oppo");
    }

    /**
     * Wraps an HTML fragment in a page that fits images and text to the screen width.
     */
    public static String getHtmlData(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:0;word-wrap:break-word;}</style></head><body>"
                + body + "</body></html>";
    }
}
