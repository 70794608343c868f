/* Stand-in for PhotoView 2 (com.github.chrisbanes.photoview.PhotoView), written from the app's calls. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms (pinch, or double tap between 1x and 2x, up to 3x) and reports a
 * single tap on the photo with its place in it; a long press performs the long click.
 */
public class PhotoView extends ImageView {
    private final GestureDetector mGestures;
    private final ScaleGestureDetector mScaler;
    private OnPhotoTapListener mTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF r = displayRect();
                if (mTapListener != null && r.contains(e.getX(), e.getY())) {
                    mTapListener.onPhotoTap(PhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(getScaleX() > 1 ? 1 : 2, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        mScaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom(Math.max(1, Math.min(3, getScaleX() * d.getScaleFactor())), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mTapListener = listener;
    }

    /**
     * Zooming here scales the whole view about the touch point, with no panning, and a double tap
     * only toggles 1x and 2x, unlike PhotoView, which zooms the image matrix inside the view, lets
     * the zoomed photo be dragged and steps double taps through three scales.
     */
    private void zoom(float scale, float x, float y) {
        setPivotX(x);
        setPivotY(y);
        setScaleX(scale);
        setScaleY(scale);
    }

    /** Where the photo is drawn in the view. */
    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        mScaler.onTouchEvent(e);
        mGestures.onTouchEvent(e);
        return true;
    }
}
