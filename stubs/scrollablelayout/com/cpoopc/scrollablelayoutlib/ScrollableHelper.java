/* Stand-in for ScrollableLayout's (com.cpoopc.scrollablelayoutlib) ScrollableHelper, written from the app's calls. */
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

/** Knows which inner list the layout hands the scroll to once its header is gone. */
public class ScrollableHelper {
    private ScrollableContainer mContainer;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mContainer = container;
    }

    /** True when the current inner list shows its top (or there is none). */
    boolean isTop() {
        View view = mContainer == null ? null : mContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
