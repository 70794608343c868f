/* Stand-in for SmartRefreshLayout 1.1's api.DefaultRefreshHeaderCreator, written from the app's calls. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the header every new SmartRefreshLayout gets. */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
