/*
 * Fills the seven view fields of a comment row's ViewHolder by finding each view by id in the
 * source view and casting it to the field's type. unbind() sets them all back to null. Each
 * instance binds one holder once, and unbind may run only once, because a second call finds target
 * already cleared and throws.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class DoctorCommentChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorCommentChildAdapter.ViewHolder target;

  @UiThread
  public DoctorCommentChildAdapter$ViewHolder_ViewBinding(DoctorCommentChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type; the quoted field name goes into that error message.
    target.mDccContent = Utils.findRequiredViewAsType(source, R.id.dcc_content, "field 'mDccContent'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.dc_avatar, "field 'mUserAvatar'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.dc_name, "field 'mUserName'", TextView.class);
    target.mComContent = Utils.findRequiredViewAsType(source, R.id.dc_content, "field 'mComContent'", TextView.class);
    target.mComTime = Utils.findRequiredViewAsType(source, R.id.dc_time, "field 'mComTime'", TextView.class);
    target.mComProvince = Utils.findRequiredViewAsType(source, R.id.dc_province, "field 'mComProvince'", TextView.class);
    target.mComReply = Utils.findRequiredViewAsType(source, R.id.dc_reply_comment, "field 'mComReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorCommentChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind() call hit the exception
    // above.
    this.target = null;

    target.mDccContent = null;
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mComContent = null;
    target.mComTime = null;
    target.mComProvince = null;
    target.mComReply = null;
  }
}
