/*
 * Connects the six view fields of IDAuthenticationActivity to views found by resource id under a
 * root view, and clears them again in unbind. The two constructors differ only in which root is
 * searched. unbind may run once per instance.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class IDAuthenticationActivity_ViewBinding implements Unbinder {
  private IDAuthenticationActivity target;

  @UiThread
  public IDAuthenticationActivity_ViewBinding(IDAuthenticationActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDAuthenticationActivity_ViewBinding(IDAuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    target.mDoctorApply = Utils.findRequiredViewAsType(source, R.id.doctor_apply, "field 'mDoctorApply'", RelativeLayout.class);
    target.mDarenApply = Utils.findRequiredViewAsType(source, R.id.daren_apply, "field 'mDarenApply'", RelativeLayout.class);
    target.mOrgApply = Utils.findRequiredViewAsType(source, R.id.org_apply, "field 'mOrgApply'", MineListItemLinearLayout.class);
    target.tvDarenStatus = Utils.findRequiredViewAsType(source, R.id.tv_daren_status, "field 'tvDarenStatus'", TextView.class);
    target.tvDoctorStatus = Utils.findRequiredViewAsType(source, R.id.tv_doctor_status, "field 'tvDoctorStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    IDAuthenticationActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.mDoctorApply = null;
    target.mDarenApply = null;
    target.mOrgApply = null;
    target.tvDarenStatus = null;
    target.tvDoctorStatus = null;
  }
}
