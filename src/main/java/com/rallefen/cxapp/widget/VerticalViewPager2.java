/*
 * Bundles the vertical pager with its transformer, so a layout only needs this class to get a
 * vertically laid-out, vertically swiped pager.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A VerticalViewPager that lays its pages out vertically by itself.
 */
public class VerticalViewPager2 extends VerticalViewPager {

    public VerticalViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The true argument makes the pager draw its pages in reverse order.
        setPageTransformer(true, new VerticalPageTransformer());
    }
}
