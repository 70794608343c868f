/*
 * Fills the ten @BindView fields of MianzhenDetailActivity by looking up each id inside a root
 * view, and sets them back to null in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Utils.findRequiredViewAsType fails when an id is missing or
 * its view has another type, and the quoted field name appears in the error.
 */
package com.rallefen.cxapp.view.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MianzhenDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which marks this binding as cleared.
   */
  private MianzhenDetailActivity target;

  @UiThread
  public MianzhenDetailActivity_ViewBinding(MianzhenDetailActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MianzhenDetailActivity_ViewBinding(MianzhenDetailActivity target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitle.class);
    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'mAddTime'", TextView.class);
    target.mClientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'mClientName'", TextView.class);
    target.mClientSex = Utils.findRequiredViewAsType(source, R.id.client_sex, "field 'mClientSex'", TextView.class);
    target.mClientAge = Utils.findRequiredViewAsType(source, R.id.client_age, "field 'mClientAge'", TextView.class);
    target.mClientProject = Utils.findRequiredViewAsType(source, R.id.client_project, "field 'mClientProject'", TextView.class);
    target.mClientTime = Utils.findRequiredViewAsType(source, R.id.client_time, "field 'mClientTime'", TextView.class);
    target.mClientAddress = Utils.findRequiredViewAsType(source, R.id.client_address, "field 'mClientAddress'", TextView.class);
    target.mClientPicRv = Utils.findRequiredViewAsType(source, R.id.client_pic, "field 'mClientPicRv'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.client_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MianzhenDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partly finished unbind
    // counts as cleared.
    this.target = null;

    target.myTitle = null;
    target.mAddTime = null;
    target.mClientName = null;
    target.mClientSex = null;
    target.mClientAge = null;
    target.mClientProject = null;
    target.mClientTime = null;
    target.mClientAddress = null;
    target.mClientPicRv = null;
    target.mDesc = null;
  }
}
