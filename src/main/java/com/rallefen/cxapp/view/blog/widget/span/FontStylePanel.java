/*
 * Sits between three option views and an OnFontPanelListener, and owns the current FontStyle. At
 * most one option group is open at a time. The option views hold a back reference set here and
 * report taps through onStyleChanged, onSizeChanged and onColorChanged. initFontStyle works the
 * other way: it pushes a style into the buttons without calling anyone. A listener has to be set
 * before the first tap, because the change methods call it directly.
 */
package com.rallefen.cxapp.view.blog.widget.span;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.blog.util.FontStyle;

/**
 * Bar under the article editor: "style" opens the bold/italic/underline/strike toggles with the
 * colours, "size" opens the three sizes, the picture icon asks for an image. Every change goes to
 * the listener, followed by onFontStyleChang with the whole current style.
 */
public class FontStylePanel extends LinearLayout {
    TextView btn_text_style;
    TextView btn_text_size;
    ImageView btn_img;
    FontStyleSelectView cusView_fontStyle;
    FontsColorSelectView cusView_fontColor;
    FontSizeSelectView cusView_fontSize;
    private OnFontPanelListener mListener;
    /**
     * The current style. initFontStyle replaces this object rather than copying it, and the change
     * methods mutate it in place, so onFontStyleChang always receives this same instance.
     */
    private FontStyle mStyle = new FontStyle();

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_font_style_panel, this);
        ButterKnife.bind(this);
        // These back references are how the option views reach onStyleChanged, onSizeChanged and
        // onColorChanged.
        cusView_fontStyle.mPanel = this;
        cusView_fontColor.mPanel = this;
        cusView_fontSize.mPanel = this;
        // The default is NORMAL size in black. It is pushed into the buttons before every group is
        // hidden.
        mStyle.fontSize = FontStyle.NORMAL;
        mStyle.color = Color.parseColor(FontStyle.BLACK);
        initFontStyle(mStyle);
        hideStyleView();
    }

    public void setOnFontPanelListener(OnFontPanelListener listener) {
        mListener = listener;
    }

    void btn_text_style_onClick() {
        // Visibility is read before hideStyleView resets it. A second tap on style closes the
        // group, and a tap while the size group is open switches over to style.
        boolean show = cusView_fontStyle.getVisibility() != VISIBLE;
        hideStyleView();
        if (show) {
            cusView_fontStyle.setVisibility(VISIBLE);
            cusView_fontColor.setVisibility(VISIBLE);
        }
        btn_text_style.setSelected(show);
    }

    void btn_text_size_onClick() {
        boolean show = cusView_fontSize.getVisibility() != VISIBLE;
        hideStyleView();
        if (show) {
            cusView_fontSize.setVisibility(VISIBLE);
        }
        btn_text_size.setSelected(show);
    }

    void btn_img_onClick() {
        hideStyleView();
        // Any open group is closed before the image request goes to the listener.
        mListener.insertImg();
    }

    public void hideStyleView() {
        cusView_fontStyle.setVisibility(GONE);
        cusView_fontColor.setVisibility(GONE);
        cusView_fontSize.setVisibility(GONE);
        btn_text_style.setSelected(false);
        btn_text_size.setSelected(false);
    }

    /** Shows the given style as the panel's state; the listener is not called. */
    public void initFontStyle(FontStyle style) {
        mStyle = style;
        cusView_fontStyle.btn_bold.setSelected(style.isBold);
        cusView_fontStyle.btn_italic.setSelected(style.isItalic);
        cusView_fontStyle.btn_underline.setSelected(style.isUnderline);
        cusView_fontStyle.btn_streak.setSelected(style.isStreak);
        cusView_fontSize.setSize(style.fontSize);
        cusView_fontColor.setColor(style.color);
    }

    /** Passes on whichever toggle of the style view now differs from the current style. */
    void onStyleChanged() {
        FontStyleSelectView v = cusView_fontStyle;
        // Only a toggle whose button differs from mStyle is reported. The assignment inside the
        // argument updates mStyle first, so one tap produces one setter call. For example, tapping
        // bold while it is off gives setBold(true), and the other three are left alone.
        if (v.btn_bold.isSelected() != mStyle.isBold) mListener.setBold(mStyle.isBold = v.btn_bold.isSelected());
        if (v.btn_italic.isSelected() != mStyle.isItalic) mListener.setItalic(mStyle.isItalic = v.btn_italic.isSelected());
        if (v.btn_underline.isSelected() != mStyle.isUnderline) mListener.setUnderline(mStyle.isUnderline = v.btn_underline.isSelected());
        if (v.btn_streak.isSelected() != mStyle.isStreak) mListener.setStreak(mStyle.isStreak = v.btn_streak.isSelected());
        mListener.onFontStyleChang(mStyle);
    }

    void onSizeChanged(int size) {
        mStyle.fontSize = size;
        mListener.setFontSize(size);
        mListener.onFontStyleChang(mStyle);
    }

    void onColorChanged(int color) {
        mStyle.color = color;
        mListener.setFontColor(color);
        mListener.onFontStyleChang(mStyle);
    }

    public interface OnFontPanelListener {
        void setBold(boolean isBold);

        void setItalic(boolean isItalic);

        void setUnderline(boolean isUnderline);

        void setStreak(boolean isStreak);

        void insertImg();

        void setFontSize(int fontSize);

        void setFontColor(int fontColor);

        void onFontStyleChang(FontStyle style);
    }
}
