/*
 * Binds the four view fields of MarketingListActivity from its layout by resource id, and nulls
 * them again in unbind. unbind may run only once per binder.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MarketingListActivity_ViewBinding implements Unbinder {
  private MarketingListActivity target;

  @UiThread
  public MarketingListActivity_ViewBinding(MarketingListActivity target) {
    // With no root given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingListActivity_ViewBinding(MarketingListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field in
    // the error.
    target.mMarketingTitle = Utils.findRequiredViewAsType(source, R.id.marketing_list_title, "field 'mMarketingTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.marketing_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mActivityRecView = Utils.findRequiredViewAsType(source, R.id.activity_rec_view, "field 'mActivityRecView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketingListActivity target = this.target;
    // A second call finds target null and throws. After the first call, the activity's handler
    // sees mRefreshLayout as null and skips its view updates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarketingTitle = null;
    target.mRefreshLayout = null;
    target.mActivityRecView = null;
    target.emptyLayout = null;
  }
}
