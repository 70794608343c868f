/*
 * Finds the group row's avatar text, name text and selection icon by id and stores them in a
 * ClientGroupAdapter.ViewHolder, then nulls them in unbind(). The constructor throws if any id is
 * missing from the row. unbind() works once, since it nulls target and a repeat call throws.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientGroupAdapter.ViewHolder target;

  public ClientGroupAdapter$ViewHolder_ViewBinding(ClientGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mMsgFollowAvatarTv = Utils.findRequiredViewAsType(source, R.id.group_avatar_tv, "field 'mMsgFollowAvatarTv'", TextView.class);
    target.mMsgFollowName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mMsgFollowName'", TextView.class);
    target.mGroupSelect = Utils.findRequiredViewAsType(source, R.id.group_select, "field 'mGroupSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClientGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgFollowAvatarTv = null;
    target.mMsgFollowName = null;
    target.mGroupSelect = null;
  }
}
