/*
 * A scroll listener that forwards every scroll callback to the listener. When scrolling stops, it
 * asks the SnapHelper which item the list rests on. If that item's position differs from
 * mPosition, the last one reported, it draws the item into a new bitmap and reports both.
 */
package com.rallefen.cxapp.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Turns a snapping RecyclerView's scrolls into page changes: when it comes to rest on another
 * item, the listener hears that item's position and a picture of it.
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    private final SnapHelper mSnapHelper;

    private final OnPageChangeListener mListener;

    /**
     * Starts at NO_POSITION, so the first settle always reports.
     */
    private int mPosition = RecyclerView.NO_POSITION;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener listener) {
        mSnapHelper = snapHelper;
        mListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        mListener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        mListener.onScrollStateChanged(recyclerView, newState);
        // Page checks run only at rest. The listener must not be null, since every callback goes
        // to it.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        View view = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
        if (view == null) {
            return;
        }
        int position = recyclerView.getLayoutManager().getPosition(view);
        if (position != mPosition) {
            mPosition = position;
            // createBitmap rejects a zero width or height, so each side is at least 1 px. Each
            // change makes a new bitmap, which is handed to the listener.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            // The item is drawn at its own origin, not at its place in the list.
            view.draw(new Canvas(bitmap));
            mListener.onPageSelected(position, bitmap);
        }
    }

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position, Bitmap bitmap);
    }
}
