/*
 * Finds the activity's five views by id under its decor view, or under a given root, and assigns
 * them to its fields. findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind nulls the same fields and throws if it is called a second time.
 */
package com.rallefen.cxapp.view.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.project.widget.ProjectClassifyLayout;
import com.rallefen.cxapp.widget.MyTitle;

public class NewProjectSelectActivity_ViewBinding implements Unbinder {
  private NewProjectSelectActivity target;

  @UiThread
  public NewProjectSelectActivity_ViewBinding(NewProjectSelectActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectSelectActivity_ViewBinding(NewProjectSelectActivity target, View source) {
    this.target = target;

    target.mJinengTitle = Utils.findRequiredViewAsType(source, R.id.jineng_title, "field 'mJinengTitle'", MyTitle.class);
    target.mJinengTitleRv = Utils.findRequiredViewAsType(source, R.id.jineng_title_rv, "field 'mJinengTitleRv'", RecyclerView.class);
    target.mJinengOneRv = Utils.findRequiredViewAsType(source, R.id.jineng_one_rv, "field 'mJinengOneRv'", RecyclerView.class);
    target.mJinengTwoTfl = Utils.findRequiredViewAsType(source, R.id.jineng_two_tfl, "field 'mJinengTwoTfl'", TagFlowLayout.class);
    target.mProjectClassifyLayout = Utils.findRequiredViewAsType(source, R.id.project_classify_layout, "field 'mProjectClassifyLayout'", ProjectClassifyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectSelectActivity target = this.target;
    // target is cleared before the fields are nulled, so any later unbind on this object throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJinengTitle = null;
    target.mJinengTitleRv = null;
    target.mJinengOneRv = null;
    target.mJinengTwoTfl = null;
    target.mProjectClassifyLayout = null;
  }
}
