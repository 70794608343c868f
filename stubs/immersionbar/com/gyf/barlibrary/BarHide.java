/* Stand-in for ImmersionBar 2's (com.gyf.barlibrary) BarHide, written from the app's calls. */
package com.gyf.barlibrary;

/** Which system bars ImmersionBar.hideBar hides. */
public enum BarHide {
    /**
     * The library's enum also has FLAG_HIDE_STATUS_BAR, FLAG_HIDE_BAR and FLAG_SHOW_BAR.
     */
    FLAG_HIDE_NAVIGATION_BAR
}
