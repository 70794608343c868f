/*
 * Finds each of the activity's eight bound views by id and assigns it to the matching field, then
 * clears all eight fields again on unbind.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyProjectManagerActivity_ViewBinding implements Unbinder {
  private MyProjectManagerActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set when this runs.
   */
  public MyProjectManagerActivity_ViewBinding(MyProjectManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has a
   * different type.
   */
  public MyProjectManagerActivity_ViewBinding(MyProjectManagerActivity target, View source) {
    this.target = target;

    target.mMyPmTitle = Utils.findRequiredViewAsType(source, R.id.my_pm_title, "field 'mMyPmTitle'", MyTitle.class);
    target.mYuyueAll = Utils.findRequiredViewAsType(source, R.id.yuyue_all, "field 'mYuyueAll'", TextView.class);
    target.mYuyueYes = Utils.findRequiredViewAsType(source, R.id.yuyue_yes, "field 'mYuyueYes'", TextView.class);
    target.mYuyueNo = Utils.findRequiredViewAsType(source, R.id.yuyue_no, "field 'mYuyueNo'", TextView.class);
    target.mMyPmRv = Utils.findRequiredViewAsType(source, R.id.my_pm_rv, "field 'mMyPmRv'", RecyclerView.class);
    target.mMyPmDefaultLayout = Utils.findRequiredViewAsType(source, R.id.my_pm_default_layout, "field 'mMyPmDefaultLayout'", LinearLayout.class);
    target.projectManagerPublish = Utils.findRequiredViewAsType(source, R.id.project_manager_publish, "field 'projectManagerPublish'", TextView.class);
    target.mMyPmRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_pm_refresh_layout, "field 'mMyPmRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Can succeed only once. target is cleared first, so a second call throws. The nulled fields
   * make the activity's handler ignore late messages.
   */
  @Override
  public void unbind() {
    MyProjectManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyPmTitle = null;
    target.mYuyueAll = null;
    target.mYuyueYes = null;
    target.mYuyueNo = null;
    target.mMyPmRv = null;
    target.mMyPmDefaultLayout = null;
    target.projectManagerPublish = null;
    target.mMyPmRefreshLayout = null;
  }
}
