/* Stand-in for PullLoadMoreRecyclerView (com.wuxiaolong.pullloadmorerecyclerview), written from the app's calls. */
package com.wuxiaolong.pullloadmorerecyclerview;

/** Holds the refresh/load-more callback, the only part of the view the app uses. */
public final class PullLoadMoreRecyclerView {
    private PullLoadMoreRecyclerView() {
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
