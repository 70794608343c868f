/*
 * Fills MyDoctorCenterActivity's myTitle and recyclerView from a root view and clears them again
 * in unbind(). No listeners are attached, so unbind() only nulls fields and drops its own
 * reference to the activity.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * Binds MyDoctorCenterActivity's title and grid. No click handlers are bound.
 */
public class MyDoctorCenterActivity_ViewBinding implements Unbinder {
  private MyDoctorCenterActivity target;

  @UiThread
  public MyDoctorCenterActivity_ViewBinding(MyDoctorCenterActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDoctorCenterActivity_ViewBinding(MyDoctorCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoctorCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.recyclerView = null;
  }
}
