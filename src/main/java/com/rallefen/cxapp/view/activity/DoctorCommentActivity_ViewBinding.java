/*
 * Binds the activity's annotated view fields to the views with matching ids under a source view,
 * and clears them again later. findRequiredViewAsType looks up each view and casts it to the
 * field's declared type. unbind nulls every bound field and then the target, so a second call
 * throws IllegalStateException.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;

public class DoctorCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set while the views are bound and null once unbind has run; null marks the binding as cleared.
   */
  private DoctorCommentActivity target;

  @UiThread
  public DoctorCommentActivity_ViewBinding(DoctorCommentActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorCommentActivity_ViewBinding(DoctorCommentActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the helper's error message when the id is missing or
    // the view has a different type.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    target.mDcAvatar = Utils.findRequiredViewAsType(source, R.id.dc_avatar, "field 'mDcAvatar'", ImageView.class);
    target.mDcName = Utils.findRequiredViewAsType(source, R.id.dc_name, "field 'mDcName'", TextView.class);
    target.mDcPraise = Utils.findRequiredViewAsType(source, R.id.dc_praise, "field 'mDcPraise'", TextView.class);
    target.mDcContent = Utils.findRequiredViewAsType(source, R.id.dc_content, "field 'mDcContent'", TextView.class);
    target.mDcTime = Utils.findRequiredViewAsType(source, R.id.dc_time, "field 'mDcTime'", TextView.class);
    target.mDcReplyComment = Utils.findRequiredViewAsType(source, R.id.dc_reply_comment, "field 'mDcReplyComment'", TextView.class);
    target.mDcRv = Utils.findRequiredViewAsType(source, R.id.dc_rv, "field 'mDcRv'", RecyclerView.class);
    target.mDcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dc_refresh_layout, "field 'mDcRefreshLayout'", SmartRefreshLayout.class);
    target.mDbdInputEt = Utils.findRequiredViewAsType(source, R.id.dbd_input_et, "field 'mDbdInputEt'", TextView.class);
    target.mDbdCommentCount = Utils.findRequiredViewAsType(source, R.id.d_comment_count, "field 'mDbdCommentCount'", TextView.class);
    target.mDbdPraiseCount = Utils.findRequiredViewAsType(source, R.id.dbd_praise_count, "field 'mDbdPraiseCount'", TextView.class);
    target.mDbdBottom = Utils.findRequiredViewAsType(source, R.id.dbd_bottom, "field 'mDbdBottom'", LinearLayout.class);
    target.mDbdNoComment = Utils.findRequiredViewAsType(source, R.id.dbd_no_comment, "field 'mDbdNoComment'", LinearLayout.class);
    target.mDcProvince = Utils.findRequiredViewAsType(source, R.id.dc_province, "field 'mDcProvince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorCommentActivity target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fifteen fields that the constructor set.
    target.mTitleLeftImage = null;
    target.mDcAvatar = null;
    target.mDcName = null;
    target.mDcPraise = null;
    target.mDcContent = null;
    target.mDcTime = null;
    target.mDcReplyComment = null;
    target.mDcRv = null;
    target.mDcRefreshLayout = null;
    target.mDbdInputEt = null;
    target.mDbdCommentCount = null;
    target.mDbdPraiseCount = null;
    target.mDbdBottom = null;
    target.mDbdNoComment = null;
    target.mDcProvince = null;
  }
}
