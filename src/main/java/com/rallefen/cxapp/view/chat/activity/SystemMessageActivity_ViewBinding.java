/*
 * Binds the three views of SystemMessageActivity by resource id into its package-level fields, and
 * clears them again on unbind.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType takes the field name as its description, so a missing or wrongly
    // typed view fails at bind time and names the field.
    target.mMsgRv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'mMsgRv'", RecyclerView.class);
    target.mMsgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msg_refresh_layout, "field 'mMsgRefreshLayout'", SmartRefreshLayout.class);
    target.mMessageNotify = Utils.findRequiredViewAsType(source, R.id.message_notify, "field 'mMessageNotify'", MyTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, SystemMessageActivity's handler returns early when mMsgRefreshLayout is
    // null.
    target.mMsgRv = null;
    target.mMsgRefreshLayout = null;
    target.mMessageNotify = null;
  }
}
