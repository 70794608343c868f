/*
 * Finds the four views of LiveListActivity in its layout and stores them in the activity's fields,
 * then sets them back to null on unbind.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // When only the activity is given, the window's decor view is the root that is searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so the id must be found and the view must cast to the named class,
    // and the quoted name labels the failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mSearchEv = Utils.findRequiredViewAsType(source, R.id.live_search_ev, "field 'mSearchEv'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.live_rv, "field 'mGoodsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // A second unbind throws, and target is cleared first so the binding is not reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSearchEv = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
  }
}
