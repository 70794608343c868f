/*
 * Attaches the five views of a client row to its holder fields: an avatar image, name and job
 * text, and two label lists. unbind nulls every field and the target, after which a second call
 * throws.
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

public class ClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientAdapter.ViewHolder target;

  @UiThread
  public ClientAdapter$ViewHolder_ViewBinding(ClientAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks that id or the
    // view has another type.
    target.mMsgFollowAvatar = Utils.findRequiredViewAsType(source, R.id.msg_follow_avatar, "field 'mMsgFollowAvatar'", ImageView.class);
    target.mMsgFollowName = Utils.findRequiredViewAsType(source, R.id.msg_follow_name, "field 'mMsgFollowName'", TextView.class);
    target.mMsgLabel = Utils.findRequiredViewAsType(source, R.id.msg_follow_label, "field 'mMsgLabel'", RecyclerView.class);
    target.mMsgFollowJob = Utils.findRequiredViewAsType(source, R.id.msg_follow_job, "field 'mMsgFollowJob'", TextView.class);
    target.followLable = Utils.findRequiredViewAsType(source, R.id.follow_label, "field 'followLable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgFollowAvatar = null;
    target.mMsgFollowName = null;
    // Clearing the fields drops the holder's references to the row's views.
    target.mMsgLabel = null;
    target.mMsgFollowJob = null;
    target.followLable = null;
  }
}
