/*
 * Binds the three view fields of SuifangAddMbActivity to views looked up by id in a root view, and
 * sets them back to null on unbind.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class SuifangAddMbActivity_ViewBinding implements Unbinder {
  private SuifangAddMbActivity target;

  @UiThread
  public SuifangAddMbActivity_ViewBinding(SuifangAddMbActivity target) {
    // With no explicit root, the window's decor view is searched, so binding must come after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuifangAddMbActivity_ViewBinding(SuifangAddMbActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the string names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.myTitle, "field 'myTitle'", MyTitle.class);
    target.mPlanName = Utils.findRequiredViewAsType(source, R.id.et_plan_name, "field 'mPlanName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuifangAddMbActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myTitle = null;
    target.mPlanName = null;
  }
}
