/*
 * Measures and clears the app's internal and external cache folders and queues an APK download.
 * Cache size and clearing use the same two folders. The external one is skipped whenever the
 * system reports none.
 */
package com.rallefen.cxapp.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache (its size, clearing it) and downloading a new version.
 */
public class AppUtils {

    /**
     * The size of the internal and external cache folders, e.g. "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileSizeUtil.sizeOf(context.getCacheDir());
        // The external cache is null when shared storage isn't available, so only the internal
        // folder is counted.
        if (context.getExternalCacheDir() != null) {
            size += FileSizeUtil.sizeOf(context.getExternalCacheDir());
        }
        // Under 1 MiB it reports KB, otherwise MB. For example, 524288 bytes gives "512.00KB" and
        // 1572864 bytes gives "1.50MB". Locale.US keeps a dot as the decimal mark.
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        // Empties the folders but keeps the folders themselves.
        deleteChildren(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    /**
     * Lets the system download the APK at url to Downloads/name.apk, with a notification.
     */
    public static void downLoadApk(Context context, String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Saves to the public Downloads folder. A name of "app" gives Downloads/app.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // Shown at once after queueing, not when the download ends.
        ToastUtils.show("正在后台下载新版本");
    }

    private static void deleteChildren(File dir) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Empties a subfolder first, since a folder can only be deleted when empty.
            deleteChildren(child);
            child.delete();
        }
    }
}
