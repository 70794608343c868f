/* Stand-in for youth Banner 1.4's (com.youth.banner) loader.ImageLoaderInterface, written from the app's calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and shows an image in it. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
