/*
 * Looks up the send screen's title bar, count and name labels, send button and text box, and
 * writes them into the activity's fields; unbind sets them back to null, and a second unbind
 * throws.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GroupMsgSendActivity_ViewBinding implements Unbinder {
  private GroupMsgSendActivity target;

  public GroupMsgSendActivity_ViewBinding(GroupMsgSendActivity target) {
    // Searches from the activity window's decor view, so the layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMsgSendActivity_ViewBinding(GroupMsgSendActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, and the error message names the
    // field.
    target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.group_send_title, "field 'mMyTitle'", MyTitle.class);
    target.mSendTitle = Utils.findRequiredViewAsType(source, R.id.msg_send_title, "field 'mSendTitle'", TextView.class);
    target.mSendUsername = Utils.findRequiredViewAsType(source, R.id.msg_send_user_name, "field 'mSendUsername'", TextView.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.group_msg_send, "field 'mSendBtn'", TextView.class);
    target.mMsgEV = Utils.findRequiredViewAsType(source, R.id.group_msg_ev, "field 'mMsgEV'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupMsgSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitle = null;
    target.mSendTitle = null;
    target.mSendUsername = null;
    target.mSendBtn = null;
    target.mMsgEV = null;
  }
}
