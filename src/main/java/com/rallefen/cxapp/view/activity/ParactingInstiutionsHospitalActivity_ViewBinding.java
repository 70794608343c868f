/*
 * Binds the five view fields of ParactingInstiutionsHospitalActivity to views found by id, and
 * sets them back to null in unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. unbind may be called once.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ParactingInstiutionsHospitalActivity_ViewBinding implements Unbinder {
  private ParactingInstiutionsHospitalActivity target;

  @UiThread
  public ParactingInstiutionsHospitalActivity_ViewBinding(ParactingInstiutionsHospitalActivity target) {
    // Delegates to the two-argument constructor, using the activity's decor view as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParactingInstiutionsHospitalActivity_ViewBinding(ParactingInstiutionsHospitalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the message.
    target.hospitalTitle = Utils.findRequiredViewAsType(source, R.id.hospital_title, "field 'hospitalTitle'", MyTitle.class);
    target.hospitalListRv = Utils.findRequiredViewAsType(source, R.id.hospital_list_rv, "field 'hospitalListRv'", RecyclerView.class);
    target.refreshHospitalList = Utils.findRequiredViewAsType(source, R.id.refresh_hospital_list, "field 'refreshHospitalList'", SmartRefreshLayout.class);
    target.selectHospitalSub = Utils.findRequiredViewAsType(source, R.id.select_hospital_sub, "field 'selectHospitalSub'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParactingInstiutionsHospitalActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what showNoData detects through its null check on selectHospitalSub.
    target.hospitalTitle = null;
    target.hospitalListRv = null;
    target.refreshHospitalList = null;
    target.selectHospitalSub = null;
    target.noDataLayout = null;
  }
}
