/*
 * Binds OrgApplyRecordActivity's five view fields to views found by id, and clears them on unbind.
 * The one-argument constructor searches the activity window's decor view. Each lookup is required
 * and typed, so a missing id or a wrong view type fails at bind time, and the message names the
 * field.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class OrgApplyRecordActivity_ViewBinding implements Unbinder {
  private OrgApplyRecordActivity target;

  @UiThread
  public OrgApplyRecordActivity_ViewBinding(OrgApplyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgApplyRecordActivity_ViewBinding(OrgApplyRecordActivity target, View source) {
    this.target = target;

    target.applyRecordTitle = Utils.findRequiredViewAsType(source, R.id.apply_record_title, "field 'applyRecordTitle'", MyTitle.class);
    target.rvApplyRecordData = Utils.findRequiredViewAsType(source, R.id.rv_apply_record_data, "field 'rvApplyRecordData'", RecyclerView.class);
    target.srlOrgApplyRecord = Utils.findRequiredViewAsType(source, R.id.srl_org_apply_record, "field 'srlOrgApplyRecord'", SmartRefreshLayout.class);
    target.rlMyOrgLayout = Utils.findRequiredViewAsType(source, R.id.rl_my_org_layout, "field 'rlMyOrgLayout'", RelativeLayout.class);
    target.mMyCardNoData = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mMyCardNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgApplyRecordActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call. The fields
    // are then nulled so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyRecordTitle = null;
    target.rvApplyRecordData = null;
    target.srlOrgApplyRecord = null;
    target.rlMyOrgLayout = null;
    target.mMyCardNoData = null;
  }
}
