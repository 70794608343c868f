/*
 * Binds a search-result row's avatar, name, content and time views into its view holder's fields
 * by resource id. `unbind` clears them and rejects a second call.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ChatSearchMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatSearchMsgAdapter.ViewHolder target;

  public ChatSearchMsgAdapter$ViewHolder_ViewBinding(ChatSearchMsgAdapter.ViewHolder target,
      View source) {
    // Each lookup below throws if its id is absent from `source` or is of another view type.
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.msg_avatar, "field 'mAvatar'", ImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.msg_name, "field 'mNick'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatSearchMsgAdapter.ViewHolder target = this.target;
    // Once cleared, the binding cannot be reused. Calling `unbind` again throws instead of
    // re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mNick = null;
    target.mContent = null;
    target.mTime = null;
  }
}
