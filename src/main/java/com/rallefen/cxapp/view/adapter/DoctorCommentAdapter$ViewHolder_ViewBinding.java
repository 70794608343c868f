/*
 * Wires each view field of a DoctorCommentAdapter.ViewHolder to its child in the item layout, and
 * later releases those fields. The constructor looks up every id in the given root view and stores
 * each result in the holder's fields. unbind nulls the same fields. The holder and this object
 * share those fields, so unbind must come after the holder stops using its views, and it must be
 * called only once.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class DoctorCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null, which also marks that the
   * bindings are gone.
   */
  private DoctorCommentAdapter.ViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType. It fails with an exception naming the
   * field if the id is absent from source or the view is not of the requested class, so the layout
   * must contain every one of these ids with a matching type.
   */
  public DoctorCommentAdapter$ViewHolder_ViewBinding(DoctorCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDcAvatar = Utils.findRequiredViewAsType(source, R.id.dc_avatar, "field 'mDcAvatar'", ImageView.class);
    target.mDcName = Utils.findRequiredViewAsType(source, R.id.dc_name, "field 'mDcName'", TextView.class);
    target.mDcPraise = Utils.findRequiredViewAsType(source, R.id.dc_praise, "field 'mDcPraise'", TextView.class);
    target.mDcContent = Utils.findRequiredViewAsType(source, R.id.dc_content, "field 'mDcContent'", TextView.class);
    target.isReping = Utils.findRequiredViewAsType(source, R.id.is_reping, "field 'isReping'", ImageView.class);
    target.mDcTime = Utils.findRequiredViewAsType(source, R.id.dc_time, "field 'mDcTime'", TextView.class);
    target.mDcCommentOneLayout = Utils.findRequiredViewAsType(source, R.id.dc_comment_one_layout, "field 'mDcCommentOneLayout'", RelativeLayout.class);
    target.mDcCommentOneName = Utils.findRequiredViewAsType(source, R.id.dc_comment_one_name, "field 'mDcCommentOneName'", TextView.class);
    target.mDcCommentOneImg = Utils.findRequiredViewAsType(source, R.id.dc_comment_one_img, "field 'mDcCommentOneImg'", ImageView.class);
    target.mDcCommentOne = Utils.findRequiredViewAsType(source, R.id.dc_comment_one, "field 'mDcCommentOne'", TextView.class);
    target.mDcCommentTwoLayout = Utils.findRequiredViewAsType(source, R.id.dc_comment_two_layout, "field 'mDcCommentTwoLayout'", RelativeLayout.class);
    target.mDcCommentTwoName = Utils.findRequiredViewAsType(source, R.id.dc_comment_two_name, "field 'mDcCommentTwoName'", TextView.class);
    target.mDcCommentTwoImg = Utils.findRequiredViewAsType(source, R.id.dc_comment_two_img, "field 'mDcCommentTwoImg'", ImageView.class);
    target.mDcCommentTwo = Utils.findRequiredViewAsType(source, R.id.dc_comment_two, "field 'mDcCommentTwo'", TextView.class);
    target.mDcLookAll = Utils.findRequiredViewAsType(source, R.id.dc_look_all, "field 'mDcLookAll'", TextView.class);
    target.mDcChildCommentLayout = Utils.findRequiredViewAsType(source, R.id.dc_child_comment_layout, "field 'mDcChildCommentLayout'", LinearLayout.class);
    // dc_bottom, include_com_one and include_com_two are kept as plain View, so only their
    // presence is checked and no type cast is made.
    target.mDcBottom = Utils.findRequiredView(source, R.id.dc_bottom, "field 'mDcBottom'");
    target.mDcReplyComment = Utils.findRequiredViewAsType(source, R.id.dc_reply_comment, "field 'mDcReplyComment'", TextView.class);
    target.mDcProvince = Utils.findRequiredViewAsType(source, R.id.dc_province, "field 'mDcProvince'", TextView.class);
    target.includeComOne = Utils.findRequiredView(source, R.id.include_com_one, "field 'includeComOne'");
    target.includeComTwo = Utils.findRequiredView(source, R.id.include_com_two, "field 'includeComTwo'");
  }

  @Override
  public void unbind() {
    DoctorCommentAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind fails at the
    // check above.
    this.target = null;

    // Nulling every field drops the holder's references to the views, so the holder no longer
    // keeps the item layout alive.
    target.mDcAvatar = null;
    target.mDcName = null;
    target.mDcPraise = null;
    target.mDcContent = null;
    target.isReping = null;
    target.mDcTime = null;
    target.mDcCommentOneLayout = null;
    target.mDcCommentOneName = null;
    target.mDcCommentOneImg = null;
    target.mDcCommentOne = null;
    target.mDcCommentTwoLayout = null;
    target.mDcCommentTwoName = null;
    target.mDcCommentTwoImg = null;
    target.mDcCommentTwo = null;
    target.mDcLookAll = null;
    target.mDcChildCommentLayout = null;
    target.mDcBottom = null;
    target.mDcReplyComment = null;
    target.mDcProvince = null;
    target.includeComOne = null;
    target.includeComTwo = null;
  }
}
