/* Stand-in for SmartRefreshLayout 1.1's listener.OnRefreshLoadMoreListener, written from the app's calls. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
