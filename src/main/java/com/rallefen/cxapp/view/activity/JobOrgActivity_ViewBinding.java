/*
 * Connects JobOrgActivity's four view fields to the views with matching ids in its layout, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one takes any root view. A missing id or a wrong view type makes the
 * lookup fail instead of leaving a field null.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class JobOrgActivity_ViewBinding implements Unbinder {
  private JobOrgActivity target;

  @UiThread
  public JobOrgActivity_ViewBinding(JobOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobOrgActivity_ViewBinding(JobOrgActivity target, View source) {
    this.target = target;

    target.mEditInfoTitle = Utils.findRequiredViewAsType(source, R.id.edit_info_title, "field 'mEditInfoTitle'", MyTitle.class);
    target.mEditInfoEt = Utils.findRequiredViewAsType(source, R.id.edit_info_et, "field 'mEditInfoEt'", EditText.class);
    target.mJobOrgRv = Utils.findRequiredViewAsType(source, R.id.job_org_rv, "field 'mJobOrgRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.job_org_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobOrgActivity target = this.target;
    // A second unbind throws, because the first one nulled target. Nulling the fields is what
    // makes JobOrgActivity's mHandler stop at its null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditInfoTitle = null;
    target.mEditInfoEt = null;
    target.mJobOrgRv = null;
    target.mRefreshLayout = null;
  }
}
