/*
 * An item decoration that reserves space around grid cells and paints it. getItemOffsets gives
 * every cell a right and a bottom gap. When edge is set, cells in the first column also get a left
 * gap and cells in the first row a top gap. onDraw then fills the whole decorated area around each
 * attached child with the paint colour.
 */
package com.rallefen.cxapp.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Coloured lines between the cells of a grid list: width px between columns, height px between
 * rows, and round the outside too when edge is set.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int mWidth;

    private final int mHeight;

    private final boolean mEdge;

    private final Paint mPaint = new Paint();

    public GridDivider(int width, int height, int color, boolean edge) {
        mWidth = width;
        mHeight = height;
        mEdge = edge;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spans = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // With a GridLayoutManager the column is position modulo spans, which matches the layout
        // only when each item takes one span.
        boolean firstColumn = spanIndex(view, position, spans) == 0;
        // With 3 spans, positions 0 to 2 form the first row. Position 4 sits in column 1 of row 2,
        // so it gets only its right and bottom gaps.
        boolean firstRow = position < spans;
        outRect.set(mEdge && firstColumn ? mWidth : 0, mEdge && firstRow ? mHeight : 0, mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Four strips fill the space between the decorated bounds and the child: above, below,
            // left and right. The top and bottom strips run the full width, so the corners are
            // filled too.
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), mPaint);
            c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, mPaint);
            c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), mPaint);
        }
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        // Any other layout manager counts as one column, so every item is in the first column and
        // only position 0 is in the first row.
        return 1;
    }

    private static int spanIndex(View view, int position, int spans) {
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        return position % spans;
    }
}
