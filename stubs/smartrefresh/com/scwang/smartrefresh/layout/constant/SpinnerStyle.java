/* Stand-in for SmartRefreshLayout 1.1's constant.SpinnerStyle, written from the app's calls. */
package com.scwang.smartrefresh.layout.constant;

/** How a header moves: Translate moves it together with the content. */
public enum SpinnerStyle {
    Translate
}
