/*
 * Draws the ImageView's picture first, then a translucent rectangle from the top and the
 * percentage text over it. setProgress stores the value and invalidates, so each change repaints.
 */
package com.rallefen.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Upload progress over a video thumbnail: the part still to send is shaded and the percentage
 * is written in the middle.
 */
public class ProcessImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(0x88000000);
        // The shaded height is the part not yet sent: height 200 px at 30 percent shades 0 to 140
        // px, and 100 shades nothing.
        canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - mProgress) / 100f, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(Utils.dp2px(getContext(), 14));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The y value is the text baseline, so the label sits slightly above the exact centre.
        canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f, mPaint);
    }
}
