/*
 * Binds the institutions list screen's title bar, RecyclerView, empty-state view and refresh
 * layout to its fields, found by id under the given root or the window's decor view. unbind()
 * nulls those four fields and throws if it is called a second time.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MyParactingInstitutionsActivity_ViewBinding implements Unbinder {
  private MyParactingInstitutionsActivity target;

  public MyParactingInstitutionsActivity_ViewBinding(MyParactingInstitutionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyParactingInstitutionsActivity_ViewBinding(MyParactingInstitutionsActivity target,
      View source) {
    this.target = target;

    target.hdTitle = Utils.findRequiredViewAsType(source, R.id.hd_title, "field 'hdTitle'", MyTitle.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RecyclerView.class);
    // The empty-state view is found without a type check and stored as a plain View, because the
    // activity only changes its visibility.
    target.emptyLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'emptyLayout'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyParactingInstitutionsActivity target = this.target;
    // The target is cleared right after this check, so repeated calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hdTitle = null;
    target.rvLayout = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
  }
}
