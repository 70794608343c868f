/* Stand-in for SmartRefreshLayout 1.1's api.RefreshLayout, written from the app's calls. */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners and header see it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);
}
