/*
 * Binds a contact-search row's avatar and name views into its holder's fields by resource id.
 * `unbind` clears them, and a second call throws.
 */
package com.rallefen.cxapp.view.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ChatSearchUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatSearchUserAdapter.ViewHolder target;

  public ChatSearchUserAdapter$ViewHolder_ViewBinding(ChatSearchUserAdapter.ViewHolder target,
      View source) {
    // Both lookups throw if their id is missing from `source` or has a different view type.
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatar'", ImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNick'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatSearchUserAdapter.ViewHolder target = this.target;
    // A binding can be cleared once. After that this check rejects further `unbind` calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mNick = null;
  }
}
