/*
 * Binds the remark-edit activity's title, two inputs, group label and group row to its fields by
 * view id, and clears those fields again on unbind.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ClientRemarkEditActivity_ViewBinding implements Unbinder {
  private ClientRemarkEditActivity target;

  @UiThread
  public ClientRemarkEditActivity_ViewBinding(ClientRemarkEditActivity target) {
    // With no root view given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientRemarkEditActivity_ViewBinding(ClientRemarkEditActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails during binding rather
    // than leaving a field null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.client_edit_title, "field 'mTitle'", MyTitle.class);
    target.mEditEv = Utils.findRequiredViewAsType(source, R.id.client_name_et, "field 'mEditEv'", EditText.class);
    target.mRemarkEv = Utils.findRequiredViewAsType(source, R.id.client_group_remark, "field 'mRemarkEv'", EditText.class);
    target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.client_group_tv, "field 'mGroupNameTv'", TextView.class);
    target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'mGroupLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientRemarkEditActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditEv = null;
    target.mRemarkEv = null;
    target.mGroupNameTv = null;
    target.mGroupLayout = null;
  }
}
