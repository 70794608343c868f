/*
 * Binds the views of one message-list row to the fields of a MessageMsgAdapter.ViewHolder, looking
 * each one up by resource id in the row's root view. unbind then clears those same fields and
 * drops the holder reference. Binding happens once, in the constructor, and unbind may be called
 * only once after it: a second call throws.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.rallefen.cxapp.R;

public class MessageMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
   */
  private MessageMsgAdapter.ViewHolder target;

  @UiThread
  public MessageMsgAdapter$ViewHolder_ViewBinding(MessageMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the row layout or the view is
    // not of the given class. The quoted field name is only used in that failure message.
    target.mMsgAvatar = Utils.findRequiredViewAsType(source, R.id.msg_avatar, "field 'mMsgAvatar'", ImageView.class);
    target.mMsgName = Utils.findRequiredViewAsType(source, R.id.msg_name, "field 'mMsgName'", TextView.class);
    target.mMsgJobIv = Utils.findRequiredViewAsType(source, R.id.msg_job_iv, "field 'mMsgJobIv'", ImageView.class);
    target.mMsgJobTv = Utils.findRequiredViewAsType(source, R.id.msg_job_tv, "field 'mMsgJobTv'", TextView.class);
    target.mMsgTime = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'mMsgTime'", TextView.class);
    target.mMsgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'mMsgContent'", TextView.class);
    target.mMsgUnReadNum = Utils.findRequiredViewAsType(source, R.id.msg_un_read_num, "field 'mMsgUnReadNum'", TextView.class);
    target.mMsgDelete = Utils.findRequiredViewAsType(source, R.id.msg_delete, "field 'mMsgDelete'", LinearLayout.class);
    target.mMsgReport = Utils.findRequiredViewAsType(source, R.id.msg_report, "field 'mMsgReport'", LinearLayout.class);
    target.mMsgScrollLayout = Utils.findRequiredViewAsType(source, R.id.msg_scroll_layout, "field 'mMsgScrollLayout'", SwipeMenuLayout.class);
    target.mMsgLayout = Utils.findRequiredViewAsType(source, R.id.msg_content_layout, "field 'mMsgLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMsgAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly here, because the fields were already nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the holder is released even though it
    // stays reachable through the local variable below.
    this.target = null;

    // Nulling every field lets the row's views be collected while the holder object itself lives
    // on.
    target.mMsgAvatar = null;
    target.mMsgName = null;
    target.mMsgJobIv = null;
    target.mMsgJobTv = null;
    target.mMsgTime = null;
    target.mMsgContent = null;
    target.mMsgUnReadNum = null;
    target.mMsgDelete = null;
    target.mMsgReport = null;
    target.mMsgScrollLayout = null;
    target.mMsgLayout = null;
  }
}
