/*
 * Connects the four views of DoctorsCaseFragment: the constructor looks up each id in the source
 * view and stores the view in the fragment's field, and findRequiredViewAsType throws when a view
 * is missing or has another type. unbind sets the fields back to null and forgets the target,
 * which the fragment's handler detects by finding its refresh layout null.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class DoctorsCaseFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, so a later unbind can tell that the bindings were already cleared.
   */
  private DoctorsCaseFragment target;

  @UiThread
  public DoctorsCaseFragment_ViewBinding(DoctorsCaseFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when this view cannot be found.
    target.mSearchResultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refreshLayout, "field 'mSearchResultRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
    target.mSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.search_result_no_data, "field 'mSearchResultNoData'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorsCaseFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchResultRefreshLayout = null;
    target.mSearchResultRv = null;
    target.mSearchResultNoData = null;
    target.noDataLayout = null;
  }
}
