/*
 * Connects MyCommentActivity's four @BindView fields to views looked up by id under a root view,
 * and clears those fields again on unbind, which is why the activity's handler checks the refresh
 * layout for null.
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

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // When no root is given, the window's decor view is used, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    // The lookup fails when the id is missing or the view is of a different type; the quoted field
    // name is used in that error message.
    target.mMyCardTitle = Utils.findRequiredViewAsType(source, R.id.my_card_title, "field 'mMyCardTitle'", MyTitle.class);
    target.mMyCardNoData = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mMyCardNoData'", LinearLayout.class);
    target.mMyCardRv = Utils.findRequiredViewAsType(source, R.id.my_card_rv, "field 'mMyCardRv'", RecyclerView.class);
    target.mMyCardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_card_refresh_layout, "field 'mMyCardRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding never holds on to the
    // activity after unbinding.
    this.target = null;

    // After this point, code in the activity that touches these fields must cope with null.
    target.mMyCardTitle = null;
    target.mMyCardNoData = null;
    target.mMyCardRv = null;
    target.mMyCardRefreshLayout = null;
  }
}
