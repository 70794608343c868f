/*
 * A Glide transformation that paints the picture through a shader into a rounded rectangle of the
 * same size. With corners 1 it then paints the lower half again as a plain rectangle, which
 * squares the bottom corners.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds a picture's corners: all four (corners 0) or only the top two
 * (corners 1).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float mRadius;

    private final int mCorners;

    public GlideRoundTransform(Context context, int radiusDp, int corners) {
        super(context);
        // The radius is stored in pixels: 4 dp at density 3 is 12 px.
        mRadius = radiusDp * context.getResources().getDisplayMetrics().density;
        mCorners = corners;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        // Any corners value other than 1 keeps all four corners rounded. The lower rectangle
        // covers the bottom corners while the radius is at most half the height.
        if (mCorners == 1) {
            canvas.drawRect(0, height / 2f, width, height, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Radius and corners are part of the id, so each setting gets its own cache entry: the
        // class name followed by "12.0-1", for example.
        return getClass().getName() + mRadius + "-" + mCorners;
    }
}
