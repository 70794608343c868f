/*
 * Static bridge for chat pictures: each method hands its view and url to the method of the same
 * name in com.rallefen.cxapp.utils.BitmapUtils. That class is written fully qualified because it
 * shares this class's simple name.
 */
package com.rallefen.chat;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads chat pictures (a url or a local path) into image views, through the app's BitmapUtils.
 */
public class BitmapUtils {

    public static void showBitmap(Context context, ImageView iv, String url) {
        com.rallefen.cxapp.utils.BitmapUtils.showBitmap(iv, url);
    }

    public static void showRoundImage(Context context, ImageView iv, String url) {
        com.rallefen.cxapp.utils.BitmapUtils.showRoundImage(iv, url);
    }

    public static void showCircleImage(Context context, ImageView iv, String url) {
        com.rallefen.cxapp.utils.BitmapUtils.showCircleImage(iv, url);
    }
}
