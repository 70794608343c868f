/*
 * Row of three size buttons inside the font panel. A tap reports SMALL, NORMAL or BIG to the
 * owning FontStylePanel, and the panel calls setSize back so that exactly one button shows as
 * selected.
 */
package com.rallefen.cxapp.view.blog.widget.span;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.blog.util.FontStyle;

/**
 * Small, normal and big text sizes of the font panel; the chosen one is shown selected.
 */
public class FontSizeSelectView extends LinearLayout {
    Button btn_font_size_small;
    Button btn_font_size_normal;
    Button btn_font_size_big;
    /**
     * Owning panel. FontStylePanel's constructor sets it, so no tap can be handled before that
     * constructor has run.
     */
    FontStylePanel mPanel;

    public FontSizeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_font_size_select, this);
        ButterKnife.bind(this);
    }

    void btn_font_size_small_onClick() {
        mPanel.onSizeChanged(FontStyle.SMALL);
    }

    void btn_font_size_normal_onClick() {
        mPanel.onSizeChanged(FontStyle.NORMAL);
    }

    void btn_font_size_big_onClick() {
        mPanel.onSizeChanged(FontStyle.BIG);
    }

    /** Marks the button of the given size (FontStyle.SMALL, NORMAL or BIG). */
    void setSize(int size) {
        // A button is selected only when size equals its own constant, so any other value leaves
        // all three unselected.
        btn_font_size_small.setSelected(size == FontStyle.SMALL);
        btn_font_size_normal.setSelected(size == FontStyle.NORMAL);
        btn_font_size_big.setSelected(size == FontStyle.BIG);
    }
}
