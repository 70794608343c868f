/*
 * Binds the views of DoctorsPhotoFragment's inflated layout to its fields and clears them again,
 * as a Butterknife Unbinder. The constructor looks up each field by id under the given root view,
 * and unbind nulls the same five fields so the fragment keeps no references to those views.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class DoctorsPhotoFragment_ViewBinding implements Unbinder {
  private DoctorsPhotoFragment target;

  public DoctorsPhotoFragment_ViewBinding(DoctorsPhotoFragment target, View source) {
    this.target = target;

    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    // The row list field is looked up under the project_class_rv id.
    target.mDocPhotoRowRv = Utils.findRequiredViewAsType(source, R.id.project_class_rv, "field 'mDocPhotoRowRv'", RecyclerView.class);
    target.mDocPhotoSv = Utils.findRequiredViewAsType(source, R.id.dh_photo_sv, "field 'mDocPhotoSv'", ScrollView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorsPhotoFragment target = this.target;
    // target is set to null on the first call, so a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultRefreshLayout = null;
    target.mSearchResultRv = null;
    target.mDocPhotoRowRv = null;
    target.mDocPhotoSv = null;
    target.noDataLayout = null;
  }
}
