/*
 * Connects the eight view fields of a card recipient row holder to the row layout by resource id,
 * casting each to its field's type and failing at once if a view is absent or mistyped. unbind
 * nulls all eight fields after clearing the stored target, so it can run once; a second call
 * throws IllegalStateException. Between construction and unbind every field holds a view, so the
 * holder can use them without checks.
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

public class CardSelectSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a cleared binding is detected.
   */
  private CardSelectSendAdapter.ViewHolder target;

  @UiThread
  public CardSelectSendAdapter$ViewHolder_ViewBinding(CardSelectSendAdapter.ViewHolder target, View source) {
    this.target = target;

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
    CardSelectSendAdapter.ViewHolder target = this.target;
    // Stops a repeated unbind from going on with a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row views once the row is no longer used.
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
