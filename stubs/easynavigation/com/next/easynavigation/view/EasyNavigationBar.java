/* Stand-in for EasyNavigation's (com.next.easynavigation) view.EasyNavigationBar, written from the app's calls. */
package com.next.easynavigation.view;

/** Holds the bar's tab-click callback, the only part of the bar the app uses. */
public final class EasyNavigationBar {
    private EasyNavigationBar() {
    }

    public interface OnTabClickListener {
        /** Returns true to keep the tab from being selected. */
        boolean onTabClickEvent(android.view.View view, int position);
    }
}
