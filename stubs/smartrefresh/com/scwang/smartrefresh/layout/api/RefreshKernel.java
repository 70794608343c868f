/* Stand-in for SmartRefreshLayout 1.1's api.RefreshKernel, written from the app's calls. */
package com.scwang.smartrefresh.layout.api;

/** Handed to a header when it is laid out. */
public interface RefreshKernel {
}
