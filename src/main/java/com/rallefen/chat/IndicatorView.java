/*
 * Draws mCount dots centred in the view. initIndicator sets the count and selects the first dot,
 * playByStartPointToNext selects another, and both invalidate so onDraw repaints. Until
 * initIndicator runs the count is 0 and nothing is drawn.
 */
package com.rallefen.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots under the emotion pages; the current page's dot is dark.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mSelected;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initIndicator(int count) {
        mCount = count;
        mSelected = 0;
        invalidate();
    }

    /**
     * Moves the highlight from page start to page next.
     */
    public void playByStartPointToNext(int start, int next) {
        mSelected = next;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Utils.dp2px(getContext(), 3);
        float gap = r * 4;
        // Radius is 3 dp and centres are 4 radii apart, with the row centred. For width 300 px, r
        // 9 px and 5 dots, x = (300 - 144) / 2 = 78, so the dots run from 78 to 222.
        float x = (getWidth() - gap * (mCount - 1)) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + gap * i, getHeight() / 2f, r, mPaint);
        }
    }
}
