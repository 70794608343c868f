/*
 * Resolves the five views of a message notification row and assigns them to the holder: the type,
 * time, title and content text views and the icon image. unbind clears them again. The constructor
 * must run before the holder's bind reads these fields, and after unbind the fields are null.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MessageNotifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageNotifyAdapter.ViewHolder target;

  @UiThread
  public MessageNotifyAdapter$ViewHolder_ViewBinding(MessageNotifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes along a text naming its field, and that text appears in the error when
    // the id is missing or the view has another type.
    target.mMsgNotifyType = Utils.findRequiredViewAsType(source, R.id.msg_notify_type, "field 'mMsgNotifyType'", TextView.class);
    target.mMsgNotifyTime = Utils.findRequiredViewAsType(source, R.id.msg_notify_time, "field 'mMsgNotifyTime'", TextView.class);
    target.mMsgNotifyTitle = Utils.findRequiredViewAsType(source, R.id.msg_notify_title, "field 'mMsgNotifyTitle'", TextView.class);
    target.mMsgNotifyContent = Utils.findRequiredViewAsType(source, R.id.msg_notify_content, "field 'mMsgNotifyContent'", TextView.class);
    target.mMsgNotifyIcon = Utils.findRequiredViewAsType(source, R.id.msg_notify_icon, "field 'mMsgNotifyIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgNotifyType = null;
    target.mMsgNotifyTime = null;
    target.mMsgNotifyTitle = null;
    target.mMsgNotifyContent = null;
    target.mMsgNotifyIcon = null;
  }
}
