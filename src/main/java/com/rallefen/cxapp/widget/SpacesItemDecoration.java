/*
 * Gives each cell of a grid RecyclerView its share of the spacing so that every column ends up the
 * same width and every gap between cells is the same size. getItemOffsets works out the item's
 * column from its adapter position and then sets the four insets. With includeEdge the outer
 * border also gets a full gap, and without it the outer sides get none.
 */
package com.rallefen.cxapp.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing (px) between the cells of a grid of spanCount columns; round the outside too when
 * includeEdge is set.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Number of columns. It must match the layout manager's span count or the columns come out
     * uneven, and it must not be zero because every offset divides by it.
     */
    private final int mSpanCount;

    private final int mSpacing;

    private final boolean mIncludeEdge;

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes every item takes one span, filled row by row, so position 7 with 3 columns is
        // column 1.
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // Each column's left and right insets add up to spacing·(span+1)/span. For span 3 and
            // spacing 30 the columns get left/right of 30/10, 20/20 and 10/30, so neighbouring
            // insets add to exactly 30 (for example 10 + 20). Integer division can make odd values
            // land a pixel off.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            // Only the first row gets a top gap, and every row gets a bottom gap, so the vertical
            // gaps are never doubled.
            outRect.top = position < mSpanCount ? mSpacing : 0;
            outRect.bottom = mSpacing;
        } else {
            // Each column gives up spacing/span in total. For span 3 and spacing 30 the columns
            // get 0/20, 10/10 and 20/0, so the outer sides stay flush and the inner gaps are still
            // 30.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            // Rows after the first get the gap above them, and nothing is added below, so there is
            // no gap under the last row.
            outRect.top = position >= mSpanCount ? mSpacing : 0;
        }
    }
}
