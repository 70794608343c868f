/*
 * Connects a SuifangAllItemAdapter.ViewHolder to its item view. The constructor looks up seven
 * views by id in source, cast to TextView or LinearLayout. unbind sets them to null and forgets
 * the holder. Some field names differ from their ids; for example, callPhone is bound to
 * call_phone_layout.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SuifangAllItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuifangAllItemAdapter.ViewHolder target;

  public SuifangAllItemAdapter$ViewHolder_ViewBinding(SuifangAllItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the quoted field
    // name in the message.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvFollowState = Utils.findRequiredViewAsType(source, R.id.tv_follow_state, "field 'tvFollowState'", TextView.class);
    target.followContent = Utils.findRequiredViewAsType(source, R.id.tv_follow_content, "field 'followContent'", TextView.class);
    target.followInfo = Utils.findRequiredViewAsType(source, R.id.tv_follow_info, "field 'followInfo'", TextView.class);
    target.updatePlan = Utils.findRequiredViewAsType(source, R.id.tv_update_plan, "field 'updatePlan'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone_layout, "field 'callPhone'", LinearLayout.class);
    target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg_layout, "field 'sendMsg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuifangAllItemAdapter.ViewHolder target = this.target;
    // Blocks a second unbind, which finds the target already null and throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvFollowState = null;
    target.followContent = null;
    target.followInfo = null;
    target.updatePlan = null;
    target.callPhone = null;
    target.sendMsg = null;
  }
}
