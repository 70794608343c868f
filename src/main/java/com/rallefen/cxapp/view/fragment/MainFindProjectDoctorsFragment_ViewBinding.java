/*
 * Looks up the doctor-list fragment's refresh layout and RecyclerView in the given root view and
 * assigns them to the fragment; a missing id or wrong view type makes the lookup throw. Unbind
 * clears both fields and may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class MainFindProjectDoctorsFragment_ViewBinding implements Unbinder {
  private MainFindProjectDoctorsFragment target;

  public MainFindProjectDoctorsFragment_ViewBinding(MainFindProjectDoctorsFragment target,
      View source) {
    this.target = target;

    target.mMcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mc_refresh_layout, "field 'mMcRefreshLayout'", SmartRefreshLayout.class);
    target.pcdDoctorRv = Utils.findRequiredViewAsType(source, R.id.pcd_doctor_rv, "field 'pcdDoctorRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainFindProjectDoctorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMcRefreshLayout = null;
    target.pcdDoctorRv = null;
  }
}
