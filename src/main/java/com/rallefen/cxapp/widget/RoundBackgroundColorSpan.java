/*
 * A replacement span that draws mText, trimmed, inside a rounded coloured box centred on the line,
 * in place of the characters it covers. The text is drawn at 0.8 of the line's text size. getSize
 * and draw measure with the same derived paint, so the reserved width fits the box. The tag is
 * only stored for callers.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a label: smaller text on a rounded background. The tag lets an editor find
 * the span again.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int mBgColor;

    private final int mTextColor;

    private final String mText;

    private final float mRadius;

    private final float mPadding;

    private String mTag;

    public RoundBackgroundColorSpan(Context context, int bgColor, int textColor, String text) {
        mBgColor = bgColor;
        mTextColor = textColor;
        mText = text;
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mPadding = 4 * density;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The box is the text plus two paddings, and one more padding is left as a gap after it.
        // At density 2 the padding is 8, so text 40 px wide reserves 64 px for a 56 px box.
        return (int) (labelPaint(paint).measureText(mText.trim()) + mPadding * 3);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint label = labelPaint(paint);
        Paint.FontMetrics metrics = label.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float centerY = (top + bottom) / 2f;
        // The box height is the label's ascent-to-descent height plus one padding, centred between
        // the line's top and bottom.
        RectF rect = new RectF(x, centerY - textHeight / 2 - mPadding / 2, x + label.measureText(mText.trim()) + mPadding * 2, centerY + textHeight / 2 + mPadding / 2);
        label.setColor(mBgColor);
        canvas.drawRoundRect(rect, mRadius, mRadius, label);
        label.setColor(mTextColor);
        // Subtracting the mean of ascent and descent puts the middle of the text on centerY.
        canvas.drawText(mText.trim(), x + mPadding, centerY - (metrics.ascent + metrics.descent) / 2, label);
    }

    private static Paint labelPaint(Paint paint) {
        // A copy, so size and colour changes never reach the paint shared with the rest of the
        // text.
        Paint label = new Paint(paint);
        label.setTextSize(paint.getTextSize() * 0.8f);
        label.setAntiAlias(true);
        return label;
    }
}
