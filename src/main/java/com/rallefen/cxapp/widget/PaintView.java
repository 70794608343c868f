/*
 * A signature pad that keeps finished strokes in an offscreen bitmap and the stroke in progress in
 * mPath. onSizeChanged makes a white bitmap of the view's size. Touch events build mPath and draw
 * it into that bitmap when the finger lifts, and onDraw shows the bitmap with the live path on
 * top. Nothing reaches the bitmap before the view has a size.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signature pad: the finger draws black strokes on a white bitmap. The listener hears the first
 * touch of each stroke.
 */
public class PaintView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path mPath = new Path();

    /**
     * A fresh white bitmap replaces it whenever the size changes, so a resize loses the drawing.
     * It is null until the view is first sized.
     */
    private Bitmap mBitmap;

    private Canvas mCanvas;

    private OnMoveListener mListener;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 6 dp strokes with round caps and joins.
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnMoveListener(OnMoveListener listener) {
        mListener = listener;
    }

    /**
     * Wipes the pad white.
     */
    public void clear() {
        // Wipes only finished strokes; a stroke in progress stays in mPath until the finger lifts.
        if (mCanvas != null) {
            mCanvas.drawColor(Color.WHITE);
            invalidate();
        }
    }

    /**
     * The drawing as a bitmap of the pad's size.
     */
    public Bitmap getCachebBitmap() {
        // Returns the live bitmap itself, so later strokes still change it. It is null before the
        // view is sized.
        return mBitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(Color.WHITE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        // Drawn after the bitmap, so the stroke being made shows above finished ones.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so multi-touch pointer events fall to default and only the
        // first finger draws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(event.getX(), event.getY());
                if (mListener != null) {
                    // Called once at the start of each stroke, not on every move.
                    mListener.hideWords();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(event.getX(), event.getY());
                if (mCanvas != null) {
                    // Commits the stroke into the bitmap, then resets the path so onDraw does not
                    // draw it twice.
                    mCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so move and up events keep arriving.
        return true;
    }

    public interface OnMoveListener {
        void hideWords();
    }
}
