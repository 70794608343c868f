/*
 * Binds the three views used by EditJiNengActivity: each required view is found by id in the given
 * root, cast to its type and assigned to the activity field, and unbind later clears those fields.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class EditJiNengActivity_ViewBinding implements Unbinder {
  private EditJiNengActivity target;

  @UiThread
  public EditJiNengActivity_ViewBinding(EditJiNengActivity target) {
    // Without a given root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditJiNengActivity_ViewBinding(EditJiNengActivity target, View source) {
    this.target = target;

    target.mJinengTitle = Utils.findRequiredViewAsType(source, R.id.jineng_title, "field 'mJinengTitle'", MyTitle.class);
    target.mJinengOneRv = Utils.findRequiredViewAsType(source, R.id.jineng_one_rv, "field 'mJinengOneRv'", RecyclerView.class);
    target.mJinengTwoTfl = Utils.findRequiredViewAsType(source, R.id.jineng_two_tfl, "field 'mJinengTwoTfl'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditJiNengActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJinengTitle = null;
    target.mJinengOneRv = null;
    target.mJinengTwoTfl = null;
  }
}
