/*
 * Looks up the eight views of the payment result layout and assigns them to
 * ProjectPayResultActivity's fields. No click listeners are attached here, because the activity
 * sets them itself in initView. unbind nulls the target reference and every bound field, and
 * throws IllegalStateException if called again.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ProjectPayResultActivity_ViewBinding implements Unbinder {
  private ProjectPayResultActivity target;

  public ProjectPayResultActivity_ViewBinding(ProjectPayResultActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails immediately if its id is absent or the view has a different type.
   */
  public ProjectPayResultActivity_ViewBinding(ProjectPayResultActivity target, View source) {
    this.target = target;

    target.mProjectPayResultTitle = Utils.findRequiredViewAsType(source, R.id.project_pay_result_title, "field 'mProjectPayResultTitle'", MyTitle.class);
    target.mProjectPayResultName = Utils.findRequiredViewAsType(source, R.id.project_pay_result_name, "field 'mProjectPayResultName'", TextView.class);
    target.mProjectPayResultMoney = Utils.findRequiredViewAsType(source, R.id.project_pay_result_money, "field 'mProjectPayResultMoney'", TextView.class);
    target.mProjectPayResultType = Utils.findRequiredViewAsType(source, R.id.project_pay_result_type, "field 'mProjectPayResultType'", TextView.class);
    target.mProjectPayResultTime = Utils.findRequiredViewAsType(source, R.id.project_pay_result_time, "field 'mProjectPayResultTime'", TextView.class);
    target.mProjectPayResultPayTime = Utils.findRequiredViewAsType(source, R.id.project_pay_result_pay_time, "field 'mProjectPayResultPayTime'", TextView.class);
    target.mProjectPayResultOrder = Utils.findRequiredViewAsType(source, R.id.project_pay_result_order, "field 'mProjectPayResultOrder'", TextView.class);
    target.mProjectPayResultToHome = Utils.findRequiredViewAsType(source, R.id.project_pay_result_to_home, "field 'mProjectPayResultToHome'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.mProjectPayResultTitle = null;
    target.mProjectPayResultName = null;
    target.mProjectPayResultMoney = null;
    target.mProjectPayResultType = null;
    target.mProjectPayResultTime = null;
    target.mProjectPayResultPayTime = null;
    target.mProjectPayResultOrder = null;
    target.mProjectPayResultToHome = null;
  }
}
