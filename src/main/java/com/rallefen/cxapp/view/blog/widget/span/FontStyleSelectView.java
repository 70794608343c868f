/*
 * Four toggle buttons for bold, italic, underline and strike-through. Each tap flips the tapped
 * button's selected state, and then the owning FontStylePanel compares all four buttons with its
 * style to find the one that changed.
 */
package com.rallefen.cxapp.view.blog.widget.span;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;

/**
 * Bold, italic, underline and strike-through toggles of the font panel. A toggled button is shown
 * selected and its new state is passed to the panel.
 */
public class FontStyleSelectView extends LinearLayout {
    Button btn_bold;
    Button btn_italic;
    Button btn_underline;
    Button btn_streak;
    FontStylePanel mPanel;

    public FontStyleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_font_style_select, this);
        ButterKnife.bind(this);
    }

    void btn_bold_click(View v) {
        // The flip has to come before onStyleChanged, because that method reads the selected
        // states to decide which setter to call.
        v.setSelected(!v.isSelected());
        mPanel.onStyleChanged();
    }

    void btn_italic_click(View v) {
        v.setSelected(!v.isSelected());
        mPanel.onStyleChanged();
    }

    void btn_underline_click(View v) {
        v.setSelected(!v.isSelected());
        mPanel.onStyleChanged();
    }

    void btn_streak_click(View v) {
        v.setSelected(!v.isSelected());
        mPanel.onStyleChanged();
    }
}
