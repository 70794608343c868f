/*
 * Handles images and paths on the device. A url's picture is downloaded by Glide, written as a
 * JPEG under the app's picture folder on shared storage, and announced to the media scanner. It
 * also reads a photo's EXIF turn, deletes files, builds the camera output Uri for each Android
 * release, and maps a Uri back to a path. Storage writes assume the app may write to shared
 * storage.
 */
package com.rallefen.cxapp.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files on the phone: saving pictures to the gallery folder, photo orientation, paths.
 */
public class FileUtils {

    /**
     * Folder where saved pictures go.
     */
    private static final String IMAGE_DIR = "/cxApp/image";

    /**
     * Downloads the picture at url and saves it to the picture folder under its own file name.
     */
    public static void saveImage(final Context context, final String url) {
        // Uses the application context so the download carries on after the page closes. Success
        // and failure each end in a toast.
        Glide.with(context.getApplicationContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                saveBitmap(context, resource, url);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtils.show("图片保存失败");
            }
        });
    }

    /**
     * Saves the bitmap as a JPEG named after the last part of url in the picture folder and tells
     * the gallery about it.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String url) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + IMAGE_DIR);
        // mkdirs returns false when the folder already exists; the file is written either way.
        dir.mkdirs();
        String name = fileName(url);
        // Appends .jpg only when the name has no dot. ".../b.png?w=1" keeps "b.png", while
        // ".../photo" becomes "photo.jpg".
        File file = new File(dir, name.contains(".") ? name : name + ".jpg");
        // try-with-resources closes the stream even if compress fails. An open failure shows a
        // toast and skips the scan.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ToastUtils.show("图片保存失败");
            return;
        }
        // The scan makes the new file show up in the gallery without a rescan of the whole device.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.show("图片已保存至" + file.getParent());
    }

    /**
     * The last part of a path or url, without a query.
     */
    public static String fileName(String url) {
        // The "?" is escaped because split takes a regex. A null url becomes "", so the result is
        // "".
        String path = url == null ? "" : url.split("\\?")[0];
        // With no '/', lastIndexOf gives -1, so the whole string is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * How far (0, 90, 180 or 270 degrees) the photo at path must turn to stand upright.
     */
    public static int readPictureDegree(String path) {
        try {
            // A photo with no orientation tag reads as normal and gives 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped or transposed orientations also give 0, so only plain turns are
                // corrected.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable or missing file counts as upright.
            return 0;
        }
    }

    /**
     * Deletes a file, or the files in a folder that the filter accepts (all when it is null).
     */
    public static void deleteFile(String path, FileFilter filter) {
        File file = new File(path);
        // listFiles is null when path isn't a folder, so the path itself is deleted as a file.
        File[] children = file.listFiles(filter);
        if (children == null) {
            file.delete();
            return;
        }
        for (File child : children) {
            // Subfolders are left in place, even if the filter accepts them.
            if (child.isFile()) {
                child.delete();
            }
        }
    }

    /**
     * The app's folder on shared storage, made when missing.
     */
    public static String getStorageDirectory() {
        // Created if missing; an existing folder is returned as is.
        File dir = new File(Environment.getExternalStorageDirectory(), "cxApp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The Uri a camera app may write the photo to: through the app's FileProvider from Android 7
     * on, with write access granted on the intent.
     */
    public static Uri getTakePhotoUri(Context context, File file, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            return FileProvider.getUriForFile(context, "com.rallefen.cxapp.FileProvider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The file path behind a file:// or media content:// Uri.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the DATA column. The cursor is closed on leaving the block, even
        // if it is null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        // Also reached when the query finds no row.
        return null;
    }
}
