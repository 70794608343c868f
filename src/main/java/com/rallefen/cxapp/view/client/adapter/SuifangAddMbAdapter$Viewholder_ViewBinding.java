/*
 * Connects a SuifangAddMbAdapter.Viewholder to its item view. The constructor looks up eight views
 * by resource id in the source view and stores each one, cast to its widget type, in the matching
 * holder field. unbind sets those fields to null and forgets the holder. Construction has to
 * happen before unbind, and unbind may run only once.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SuifangAddMbAdapter$Viewholder_ViewBinding implements Unbinder {
  private SuifangAddMbAdapter.Viewholder target;

  public SuifangAddMbAdapter$Viewholder_ViewBinding(SuifangAddMbAdapter.Viewholder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another class, and the
    // quoted field name appears in the message, so item_suifang_add_mb must contain all eight ids.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TextView.class);
    target.planFlag = Utils.findRequiredViewAsType(source, R.id.plan_flag, "field 'planFlag'", ImageView.class);
    target.planAdd = Utils.findRequiredViewAsType(source, R.id.plan_add, "field 'planAdd'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.followState = Utils.findRequiredViewAsType(source, R.id.follow_state, "field 'followState'", TextView.class);
    target.followType = Utils.findRequiredViewAsType(source, R.id.follow_type, "field 'followType'", TextView.class);
    target.followTime = Utils.findRequiredViewAsType(source, R.id.follow_time, "field 'followTime'", TextView.class);
    target.custonContent = Utils.findRequiredViewAsType(source, R.id.suifang_custon_content, "field 'custonContent'", EditText.class);
  }

  @Override
  public void unbind() {
    SuifangAddMbAdapter.Viewholder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    // The holder is copied to a local first so the reference can be dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.planFlag = null;
    target.planAdd = null;
    target.contentLayout = null;
    target.followState = null;
    target.followType = null;
    target.followTime = null;
    target.custonContent = null;
  }
}
