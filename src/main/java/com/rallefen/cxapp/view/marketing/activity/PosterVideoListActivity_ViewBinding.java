/*
 * Connects the poster video list activity's four annotated fields to the views in its layout by
 * ID, and clears them again on unbind. Each lookup is required and typed, so a missing view or a
 * view of the wrong type fails at bind time rather than later.
 */
package com.rallefen.cxapp.view.marketing.activity;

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

public class PosterVideoListActivity_ViewBinding implements Unbinder {
  private PosterVideoListActivity target;

  @UiThread
  public PosterVideoListActivity_ViewBinding(PosterVideoListActivity target) {
    // With no explicit root, the lookups search the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterVideoListActivity_ViewBinding(PosterVideoListActivity target, View source) {
    this.target = target;

    // Each lookup receives a field description for its error message. It finds the view by ID
    // under source and casts it to the given class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.posterList = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'posterList'", RecyclerView.class);
    target.posterSearch = Utils.findRequiredViewAsType(source, R.id.poster_search_ev, "field 'posterSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterVideoListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's own checks, such as the handler's refresh-layout
    // check, see that the views are gone.
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.posterList = null;
    target.posterSearch = null;
  }
}
