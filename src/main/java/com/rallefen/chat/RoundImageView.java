/*
 * Clips the canvas to a rounded rectangle the size of the view, lets ImageView draw inside that
 * clip, then restores the canvas. The radius is converted from dp on every draw.
 */
package com.rallefen.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn with rounded corners (6 dp).
 */
public class RoundImageView extends ImageView {

    private final Path mPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Utils.dp2px(getContext(), 6);
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        // save and restore keep the clip to this draw call, so later drawing on the same canvas is
        // not cut.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
