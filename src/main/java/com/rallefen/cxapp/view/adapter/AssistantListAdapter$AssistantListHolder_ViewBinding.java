/*
 * Connects the view fields of one assistant list row holder to the views in the row's inflated
 * layout, and releases them again. The constructor looks up each view by resource id under the
 * source view and casts it to the field's type. Utils.findRequiredViewAsType fails at once if a
 * view is absent or of another type, and the quoted field name only appears in that error message.
 * unbind works once per binding: it clears the stored target before nulling the fields, so a
 * second call throws IllegalStateException.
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

public class AssistantListAdapter$AssistantListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a cleared binding
   * is recognised.
   */
  private AssistantListAdapter.AssistantListHolder target;

  @UiThread
  public AssistantListAdapter$AssistantListHolder_ViewBinding(AssistantListAdapter.AssistantListHolder target,
      View source) {
    this.target = target;

    // Every field is filled here, so the holder can use any of its views right after construction
    // without checking for null.
    target.mAiAvatar = Utils.findRequiredViewAsType(source, R.id.ai_avatar, "field 'mAiAvatar'", ImageView.class);
    target.mAiName = Utils.findRequiredViewAsType(source, R.id.ai_name, "field 'mAiName'", TextView.class);
    target.mAiZcIv = Utils.findRequiredViewAsType(source, R.id.ai_zc_iv, "field 'mAiZcIv'", ImageView.class);
    target.mAiMsg = Utils.findRequiredViewAsType(source, R.id.ai_msg, "field 'mAiMsg'", TextView.class);
    target.mAiTel = Utils.findRequiredViewAsType(source, R.id.ai_tel, "field 'mAiTel'", TextView.class);
    target.mAiSex = Utils.findRequiredViewAsType(source, R.id.ai_sex, "field 'mAiSex'", TextView.class);
    target.mAiAge = Utils.findRequiredViewAsType(source, R.id.ai_age, "field 'mAiAge'", TextView.class);
    target.mServiceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'mServiceTypeTv'", TextView.class);
    target.mAiLl = Utils.findRequiredViewAsType(source, R.id.ai_ll, "field 'mAiLl'", LinearLayout.class);
    target.mAiRlLayout = Utils.findRequiredViewAsType(source, R.id.ai_rl_layout, "field 'mAiRlLayout'", RelativeLayout.class);
    target.mAiDelete = Utils.findRequiredViewAsType(source, R.id.ai_delete, "field 'mAiDelete'", LinearLayout.class);
    target.mAiScrollLayout = Utils.findRequiredViewAsType(source, R.id.ai_scroll_layout, "field 'mAiScrollLayout'", SwipeMenuLayout.class);
    target.mAiLayout = Utils.findRequiredViewAsType(source, R.id.ai_layout, "field 'mAiLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantListAdapter.AssistantListHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null an already cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views, so those views are no
    // longer reachable through it.
    target.mAiAvatar = null;
    target.mAiName = null;
    target.mAiZcIv = null;
    target.mAiMsg = null;
    target.mAiTel = null;
    target.mAiSex = null;
    target.mAiAge = null;
    target.mServiceTypeTv = null;
    target.mAiLl = null;
    target.mAiRlLayout = null;
    target.mAiDelete = null;
    target.mAiScrollLayout = null;
    target.mAiLayout = null;
  }
}
