/*
 * Binds the eight views of a MessageFollowAdapter.ViewHolder row. The constructor looks up the
 * avatar, status button, name, doctor icon, job, time, content and info views by id in the row
 * view and writes them into the holder's fields. unbind sets each of those fields back to null and
 * forgets the holder.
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

public class MessageFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageFollowAdapter.ViewHolder target;

  @UiThread
  public MessageFollowAdapter$ViewHolder_ViewBinding(MessageFollowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view is not of the given class, so a mismatched layout fails at binding time.
    target.mMsgFollowAvatar = Utils.findRequiredViewAsType(source, R.id.msg_follow_avatar, "field 'mMsgFollowAvatar'", ImageView.class);
    target.mMsgFollowStatus = Utils.findRequiredViewAsType(source, R.id.msg_follow_status, "field 'mMsgFollowStatus'", ImageView.class);
    target.mMsgFollowName = Utils.findRequiredViewAsType(source, R.id.msg_follow_name, "field 'mMsgFollowName'", TextView.class);
    target.mMsgFollowIcon = Utils.findRequiredViewAsType(source, R.id.msg_follow_icon, "field 'mMsgFollowIcon'", ImageView.class);
    target.mMsgFollowJob = Utils.findRequiredViewAsType(source, R.id.msg_follow_job, "field 'mMsgFollowJob'", TextView.class);
    target.mMsgFollowTime = Utils.findRequiredViewAsType(source, R.id.msg_follow_time, "field 'mMsgFollowTime'", TextView.class);
    target.mMsgFollowContent = Utils.findRequiredViewAsType(source, R.id.msg_follow_content, "field 'mMsgFollowContent'", TextView.class);
    target.mMsgFollowInfo = Utils.findRequiredViewAsType(source, R.id.msg_follow_info, "field 'mMsgFollowInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFollowAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgFollowAvatar = null;
    target.mMsgFollowStatus = null;
    target.mMsgFollowName = null;
    target.mMsgFollowIcon = null;
    target.mMsgFollowJob = null;
    target.mMsgFollowTime = null;
    target.mMsgFollowContent = null;
    target.mMsgFollowInfo = null;
  }
}
