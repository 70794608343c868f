/*
 * A loader for the image picker that hands each thumbnail path to Glide, using the view's own
 * context and a centre crop that fills the ImageView.
 */
package com.rallefen.cxapp.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Shows the image picker's thumbnails (local pictures and videos' first frames) with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }
}
