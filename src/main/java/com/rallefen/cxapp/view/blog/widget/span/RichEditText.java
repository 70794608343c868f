/*
 * EditText that applies character styles as spans. Each style kind has an on/off flag in mOn. A
 * change applies to the current selection at once, and the TextWatcher applies the flags to every
 * later insertion. setSpan first cuts a style out of a range, splitting any span that reaches past
 * the range, and only then re-adds it, so toggling never stacks duplicates. setImg inserts an
 * image span over a grey placeholder and swaps in the bitmap once Glide delivers it.
 */
package com.rallefen.cxapp.view.blog.widget.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Article editor. A style set through the panel applies to the selected text, and to the text typed
 * from then on; setImg puts a picture (by its url) on a line of its own at the cursor. The spans
 * are what CustomHtml turns into the article's HTML.
 */
public class RichEditText extends AppCompatEditText {
    /**
     * These are indexes into mOn and the type codes read by setSpan, newSpan and isKind. The
     * watcher loops from BOLD to COLOR, so the values must stay contiguous.
     */
    private static final int BOLD = 0, ITALIC = 1, UNDERLINE = 2, STREAK = 3, SIZE = 4, COLOR = 5;
    private OnSelectChangeListener mListener;
    /**
     * Says whether each style is on for text typed from now on. SIZE and COLOR become true the
     * first time they are set and then stay true.
     */
    private final boolean[] mOn = new boolean[6];
    private int mFontSize, mFontColor;
    /**
     * Range of the last insertion. onTextChanged records it and afterTextChanged uses it. A pure
     * deletion gives an empty range.
     */
    private int mTypedStart, mTypedEnd;

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTypedStart = start;
                // Typing one character at offset 10 gives start 10 and count 1, so the range is
                // 10..11.
                mTypedEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTypedEnd > mTypedStart) {
                    for (int type = BOLD; type <= COLOR; type++) {
                        // Every kind is applied again, not only the ones that are on. Text
                        // inserted inside an existing span grows that span, so an off flag makes
                        // setSpan cut the new characters out. For example, typing inside bold text
                        // with bold off leaves the typed text plain.
                        setSpan(type, mOn[type], mTypedStart, mTypedEnd);
                    }
                }
            }
        });
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The super constructor selects before the listener can be set.
        if (mListener != null) {
            mListener.onSelect(selStart, selEnd);
        }
    }

    public void setBold(boolean isBold) {
        onStyle(BOLD, isBold);
    }

    public void setItalic(boolean isItalic) {
        onStyle(ITALIC, isItalic);
    }

    public void setUnderline(boolean isUnderline) {
        onStyle(UNDERLINE, isUnderline);
    }

    public void setStreak(boolean isStreak) {
        onStyle(STREAK, isStreak);
    }

    /** Size in dp, as FontStyle.SMALL, NORMAL or BIG. */
    public void setFontSize(int fontSize) {
        mFontSize = fontSize;
        // SIZE is marked on, and newSpan reads the new value from mFontSize.
        onStyle(SIZE, true);
    }

    public void setFontColor(int fontColor) {
        mFontColor = fontColor;
        onStyle(COLOR, true);
    }

    /**
     * Shows a grey placeholder as wide as the text until the picture has loaded; the span keeps the
     * url as its source.
     */
    public void setImg(final String url) {
        // getSelectionStart returns -1 when there is no cursor, so the insert falls back to offset
        // 0.
        int start = Math.max(getSelectionStart(), 0);
        // The newlines put the picture on a line of its own. The object replacement character in
        // the middle, at start+1, is the only character the span covers.
        getText().insert(start, "\n\uFFFC\n");
        // This is the content width, or 600 px before the view has been laid out. The placeholder
        // is half as tall as it is wide.
        final int width = getWidth() - getPaddingLeft() - getPaddingRight() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : 600;
        ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
        placeholder.setBounds(0, 0, width, width / 2);
        final ImageSpan span = new ImageSpan(placeholder, url);
        getText().setSpan(span, start + 1, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + 3);
        Glide.with(getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                Editable text = getText();
                // The position is looked up again because the text may have been edited while the
                // picture loaded. A result of -1 means the span is gone, so nothing is replaced.
                int s = text.getSpanStart(span);
                if (s < 0) return;
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                // The height keeps the bitmap's aspect ratio at the fixed width. For example, a
                // 1000x500 bitmap shown at width 900 gets height 450.
                drawable.setBounds(0, 0, width, width * bitmap.getHeight() / bitmap.getWidth());
                text.removeSpan(span);
                text.setSpan(new ImageSpan(drawable, url), s, s + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }

    private void onStyle(int type, boolean on) {
        mOn[type] = on;
        // With no selected range, only the flag changes, and the style waits for typed text.
        if (getSelectionStart() < getSelectionEnd()) {
            setSpan(type, on, getSelectionStart(), getSelectionEnd());
        }
    }

    /** Takes the style off start..end (it stays on the text around), then puts it on if on. */
    private void setSpan(int type, boolean on, int start, int end) {
        Editable text = getText();
        // getSpans returns spans of every class that overlap the range. isKind keeps only the kind
        // being changed, so italic is left alone when bold changes.
        for (Object o : text.getSpans(start, end, Object.class)) {
            if (!isKind(o, type)) continue;
            int s = text.getSpanStart(o), e = text.getSpanEnd(o);
            text.removeSpan(o);
            // The part before start keeps the original span object. The part after end needs a
            // copy, because one span object can have only one range. For example, bold over 0..10
            // cleared on 3..6 leaves bold on 0..3 and 6..10.
            if (s < start) text.setSpan(o, s, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (e > end) text.setSpan(copy(o), end, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (on) {
            text.setSpan(newSpan(type), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private Object newSpan(int type) {
        switch (type) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            case STREAK:
                return new StrikethroughSpan();
            case SIZE:
                return new AbsoluteSizeSpan(mFontSize, true);
            default:
                return new ForegroundColorSpan(mFontColor);
        }
    }

    private static boolean isKind(Object o, int type) {
        switch (type) {
            case BOLD:
                return o instanceof StyleSpan && ((StyleSpan) o).getStyle() == Typeface.BOLD;
            case ITALIC:
                return o instanceof StyleSpan && ((StyleSpan) o).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                return o instanceof UnderlineSpan;
            case STREAK:
                return o instanceof StrikethroughSpan;
            case SIZE:
                return o instanceof AbsoluteSizeSpan;
            default:
                return o instanceof ForegroundColorSpan;
        }
    }

    private static Object copy(Object o) {
        if (o instanceof StyleSpan) return new StyleSpan(((StyleSpan) o).getStyle());
        if (o instanceof UnderlineSpan) return new UnderlineSpan();
        if (o instanceof StrikethroughSpan) return new StrikethroughSpan();
        if (o instanceof AbsoluteSizeSpan) return new AbsoluteSizeSpan(((AbsoluteSizeSpan) o).getSize(), true);
        return new ForegroundColorSpan(((ForegroundColorSpan) o).getForegroundColor());
    }

    public interface OnSelectChangeListener {
        void onSelect(int selectionStart, int selectionEnd);
    }
}
