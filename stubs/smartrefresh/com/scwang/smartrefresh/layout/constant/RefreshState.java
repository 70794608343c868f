/* Stand-in for SmartRefreshLayout 1.1's constant.RefreshState, written from the app's calls. */
package com.scwang.smartrefresh.layout.constant;

/** The states of a refresh layout. */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
