/* Stand-in for lcw ImagePicker, written from the app's calls. */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Stand-in for the lcw ImagePicker's image loader interface: the picker asks it to show a
 * thumbnail of a local image or video file.
 */
public interface ImageLoader {
    /**
     * The library's interface also declares loadPreImage and clearMemoryCache; this stub has only
     * loadImage.
     */
    void loadImage(ImageView imageView, String imagePath);
}
