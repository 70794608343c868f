/*
 * Four colour swatches for the font panel. Each swatch keeps its parsed colour int as its tag. A
 * tap sends that int to FontStylePanel.onColorChanged, and setColor puts a check mark on the
 * swatch whose tag matches the given colour.
 */
package com.rallefen.cxapp.view.blog.widget.span;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rallefen.cxapp.view.blog.util.FontStyle;
import com.rallefen.cxapp.R;

/**
 * The four text colours of the font panel (FontStyle.BLACK, GREY, RED, BLUE); a tap picks one and
 * the chosen one is shown selected.
 */
public class FontsColorSelectView extends LinearLayout implements View.OnClickListener {
    ImageView ivw_black;
    ImageView ivw_grey;
    ImageView ivw_red;
    ImageView ivw_blue;
    FontStylePanel mPanel;

    public FontsColorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_fonts_color_select, this);
        ButterKnife.bind(this);
        ImageView[] views = {ivw_black, ivw_grey, ivw_red, ivw_blue};
        String[] colors = {FontStyle.BLACK, FontStyle.GREY, FontStyle.RED, FontStyle.BLUE};
        for (int i = 0; i < views.length; i++) {
            // The tag holds the same int that Color.parseColor gives the panel for its black
            // default, which lets setColor match with a plain ==.
            views[i].setTag(Color.parseColor(colors[i]));
            views[i].setBackgroundColor(Color.parseColor(colors[i]));
            views[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        mPanel.onColorChanged((int) v.getTag());
    }

    /** Marks the view of the given colour. */
    void setColor(int color) {
        for (ImageView iv : new ImageView[]{ivw_black, ivw_grey, ivw_red, ivw_blue}) {
            // Resource 0 clears the image, so a swatch that does not match shows only its
            // background colour. A colour outside the four leaves no swatch checked.
            iv.setImageResource((int) iv.getTag() == color ? android.R.drawable.checkbox_on_background : 0);
        }
    }
}
