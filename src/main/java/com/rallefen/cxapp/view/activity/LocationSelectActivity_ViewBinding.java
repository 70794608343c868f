/*
 * Connects LocationSelectActivity's back button, search field, result list and refresh layout to
 * their ids in its layout, and clears them on unbind. The one-argument constructor uses the
 * window's decor view as the search root. Each lookup is required and type-checked, so a layout
 * that lacks one of these ids fails when the binding is made, not later when the field is used.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class LocationSelectActivity_ViewBinding implements Unbinder {
  private LocationSelectActivity target;

  @UiThread
  public LocationSelectActivity_ViewBinding(LocationSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationSelectActivity_ViewBinding(LocationSelectActivity target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.location_back, "field 'mTitleLeftImage'", ImageView.class);
    target.mCityEdit = Utils.findRequiredViewAsType(source, R.id.location_city_edit, "field 'mCityEdit'", EditText.class);
    target.mCitySearchRv = Utils.findRequiredViewAsType(source, R.id.location_search_rv, "field 'mCitySearchRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.location_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSelectActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target. Afterwards the activity's view
    // fields are null, and toSearch's callback checks only mRefreshLayout for that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeftImage = null;
    target.mCityEdit = null;
    target.mCitySearchRv = null;
    target.mRefreshLayout = null;
  }
}
