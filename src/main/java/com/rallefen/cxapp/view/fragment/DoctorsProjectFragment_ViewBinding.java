/*
 * Binds the five views DoctorsProjectFragment reads to its fields by id under the given root view,
 * and unbind nulls them again, as a Butterknife Unbinder. The refresh layout, both lists, the
 * no-data text and the no-data layout must all exist in the layout, since each lookup is a
 * required one.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class DoctorsProjectFragment_ViewBinding implements Unbinder {
  private DoctorsProjectFragment target;

  public DoctorsProjectFragment_ViewBinding(DoctorsProjectFragment target, View source) {
    this.target = target;

    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    // mProjectClassRv becomes the horizontal category strip once the fragment sets up its layout
    // manager.
    target.mProjectClassRv = Utils.findRequiredViewAsType(source, R.id.project_class_rv, "field 'mProjectClassRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorsProjectFragment target = this.target;
    // target is cleared on the first call, so calling unbind twice throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultRefreshLayout = null;
    target.mSearchResultRv = null;
    target.mProjectClassRv = null;
    target.mSearchResultNoData = null;
    target.noDataLayout = null;
  }
}
