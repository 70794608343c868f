/*
 * Binds the five views of a ClientOrderByAdapter.ViewHolder by id from the item view and clears
 * them on unbind: the avatar, the name, the job text and two label RecyclerViews. Each lookup
 * requires a view with that id and type, so the item layout must contain all five. unbind can run
 * only once, and a second call throws IllegalStateException.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientOrderByAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientOrderByAdapter.ViewHolder target;

  @UiThread
  public ClientOrderByAdapter$ViewHolder_ViewBinding(ClientOrderByAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.mMsgFollowAvatar = Utils.findRequiredViewAsType(source, R.id.msg_follow_avatar, "field 'mMsgFollowAvatar'", ImageView.class);
    target.mMsgFollowName = Utils.findRequiredViewAsType(source, R.id.msg_follow_name, "field 'mMsgFollowName'", TextView.class);
    target.mMsgLabel = Utils.findRequiredViewAsType(source, R.id.msg_follow_label, "field 'mMsgLabel'", RecyclerView.class);
    target.mMsgFollowJob = Utils.findRequiredViewAsType(source, R.id.msg_follow_job, "field 'mMsgFollowJob'", TextView.class);
    target.followLable = Utils.findRequiredViewAsType(source, R.id.follow_label, "field 'followLable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientOrderByAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.mMsgFollowAvatar = null;
    target.mMsgFollowName = null;
    target.mMsgLabel = null;
    target.mMsgFollowJob = null;
    target.followLable = null;
  }
}
