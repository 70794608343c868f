/*
 * Binds the four views of the project selection layout to fields of ProjectSelectSendActivity,
 * either from a given root view or from the activity's window decor view, and clears them again in
 * unbind. No click listeners are set here, so unbind only nulls fields.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ProjectSelectSendActivity_ViewBinding implements Unbinder {
  private ProjectSelectSendActivity target;

  @UiThread
  public ProjectSelectSendActivity_ViewBinding(ProjectSelectSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSelectSendActivity_ViewBinding(ProjectSelectSendActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type.
    target.mProjectSend = Utils.findRequiredViewAsType(source, R.id.project_send, "field 'mProjectSend'", MyTitle.class);
    target.mProjectItemRv = Utils.findRequiredViewAsType(source, R.id.project_item_rv, "field 'mProjectItemRv'", RecyclerView.class);
    target.mProjectRefreshLayout = Utils.findRequiredViewAsType(source, R.id.project_refresh_layout, "field 'mProjectRefreshLayout'", SmartRefreshLayout.class);
    target.mProjectNoData = Utils.findRequiredViewAsType(source, R.id.project_no_data, "field 'mProjectNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSelectSendActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectSend = null;
    target.mProjectItemRv = null;
    target.mProjectRefreshLayout = null;
    target.mProjectNoData = null;
  }
}
