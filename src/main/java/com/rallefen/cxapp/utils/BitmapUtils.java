/*
 * Loads images from a url or path into ImageViews through Glide. It offers plain, round-cornered
 * or circular display, pre-caching, and bitmap rotation. Each method starts its own request, and
 * Glide replaces any earlier request on the same view.
 */
package com.rallefen.cxapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.widget.GlideCircleTransform;
import com.rallefen.cxapp.widget.GlideRoundTransform;

/**
 * Loads pictures (url or local path) into image views with Glide: plain, with round corners, or
 * as a circle.
 */
public class BitmapUtils {

    public static void showBitmap(ImageView iv, String url) {
        // Uses the view's context, so the request follows that screen's lifecycle.
        Glide.with(iv.getContext()).load(url).into(iv);
    }

    public static void display(Context context, ImageView iv, String url) {
        // SOURCE caches the original download rather than the resized result, so other sizes can
        // reuse it.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv);
    }

    public static void showRoundImage(ImageView iv, String url) {
        // The default corner radius is 6dp; showRound3Image uses 3dp.
        showRoundImage(iv, url, 6);
    }

    public static void showRound3Image(ImageView iv, String url) {
        showRoundImage(iv, url, 3);
    }

    /**
     * Center-cropped, with corners of radiusDp.
     */
    public static void showRoundImage(ImageView iv, String url, int radiusDp) {
        Context context = iv.getContext();
        // CenterCrop runs first, so the corners are rounded on the already cropped picture.
        // Swapping the order would round the picture before cropping.
        Glide.with(context).load(url).transform(new CenterCrop(context), new GlideRoundTransform(context, radiusDp, 0)).into(iv);
    }

    public static void showCircleImage(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url).transform(new GlideCircleTransform(iv.getContext())).into(iv);
    }

    /**
     * Fetches a picture into Glide's disk cache ahead of its display.
     */
    public static void cacheBitmap(String url) {
        // Uses the application context so the download isn't cancelled when a page closes.
        // SIZE_ORIGINAL keeps the full-size data.
        Glide.with(CxApplication.getApplication()).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * The bitmap turned clockwise by degree.
     */
    public static Bitmap rotatingImageView(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Creates a new bitmap; a 100×50 bitmap turned 90 degrees comes back 50×100. The last
        // argument smooths the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
