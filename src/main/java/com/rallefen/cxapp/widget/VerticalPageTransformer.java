/*
 * Cancels a pager's built-in sideways offset for each page and moves the page vertically by the
 * same fraction, so pages stack top to bottom.
 */
package com.rallefen.cxapp.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Lays a pager's pages out top to bottom instead of side by side.
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // The pager shifts a page by width·position horizontally. This cancels that shift, so a
        // page at position 1 stays over the current one horizontally.
        page.setTranslationX(page.getWidth() * -position);
        // It then moves the page down by one height per position, so position 1 sits directly
        // below and position −1 directly above.
        page.setTranslationY(page.getHeight() * position);
    }
}
