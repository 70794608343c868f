/*
 * A ScrollView that passes each scroll change, after the ScrollView has handled it, to one
 * optional listener along with the view itself.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll to a listener.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener mListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first, so the view's scroll state is current when the listener reads it.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mListener != null) {
            // Passing this lets one listener tell several scroll views apart. With no listener
            // set, nothing is reported.
            mListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
