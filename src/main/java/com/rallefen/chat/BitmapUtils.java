package com.rallefen.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads chat pictures (a url or a local path) into image views.
 */
public class BitmapUtils {

    public static void showBitmap(Context context, ImageView iv, String url) {
        Glide.with(context).load(url).into(iv);
    }

    public static void showRoundImage(Context context, ImageView iv, String url) {
        show(context, iv, url, false);
    }

    public static void showCircleImage(Context context, ImageView iv, String url) {
        show(context, iv, url, true);
    }

    private static void show(final Context context, ImageView iv, String url, final boolean circle) {
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(iv) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                if (circle) {
                    d.setCircular(true);
                } else {
                    d.setCornerRadius(Utils.dp2px(context, 6));
                }
                getView().setImageDrawable(d);
            }
        });
    }
}
