/* Stand-in for the com.zhengtu.videoplayer module, written from the app's calls. */
package com.zhengtu.videoplayer.ui.util.cache;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the video module's cache manager: owns the folder PreloadManager downloads videos
 * into (there is no local proxy here).
 */
public class ProxyVideoCacheManager {
    static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }

    public static void clearAllCache(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files == null) return;
        for (File f : files) {
            f.delete();
        }
    }
}
