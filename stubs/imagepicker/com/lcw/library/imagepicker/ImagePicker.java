/* Stand-in for lcw ImagePicker, written from the app's calls. */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Stand-in for the lcw ImagePicker entry point: holds the settings of the next pick and opens
 * ImagePickerActivity, which returns the chosen paths in the "selectItems" extra.
 */
public class ImagePicker {
    private static ImagePicker sInstance;

    public String title = "";
    public boolean showCamera;
    public boolean showImage = true;
    public boolean showVideo = true;
    public boolean singleType;
    public int maxCount = 1;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ImageLoader imageLoader;

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker showImage(boolean show) {
        showImage = show;
        return this;
    }

    public ImagePicker showVideo(boolean show) {
        showVideo = show;
        return this;
    }

    /** When set, one pick holds images or videos, never both. */
    public ImagePicker setSingleType(boolean single) {
        singleType = single;
        return this;
    }

    public ImagePicker setMaxCount(int max) {
        maxCount = max;
        return this;
    }

    /** Paths shown as already chosen. */
    public ImagePicker setImagePaths(ArrayList<String> paths) {
        imagePaths = paths == null ? new ArrayList<String>() : paths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
