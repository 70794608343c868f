/* Stand-in for yanzhenjie Album 1.0, written from the app's calls. */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for yanzhenjie Album 1.0's entry point: opens AlbumActivity over the device's images
 * and reads the chosen paths back out of its result.
 */
public class Album {
    static final String KEY_LIMIT = "album.limit";
    static final String KEY_TOOLBAR_COLOR = "album.toolbarColor";
    static final String KEY_STATUS_BAR_COLOR = "album.statusBarColor";
    static final String KEY_RESULT = "album.result";

    public static void startAlbum(Activity activity, int requestCode, int limit, int toolbarColor, int statusBarColor) {
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class)
                .putExtra(KEY_LIMIT, limit)
                .putExtra(KEY_TOOLBAR_COLOR, toolbarColor)
                .putExtra(KEY_STATUS_BAR_COLOR, statusBarColor), requestCode);
    }

    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> list = data == null ? null : data.getStringArrayListExtra(KEY_RESULT);
        return list == null ? new ArrayList<String>() : list;
    }
}
