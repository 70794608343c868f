/*
 * Attaches fifteen view fields of a HospitalDoctorAdapter.ViewHolder to views found by id under a
 * row's root view: text views, two images, a TagFlowLayout and its enclosing LinearLayout. unbind
 * releases them again. All binding happens once, in the constructor. unbind may be called only
 * once, since it clears its target reference first and throws if that is already null.
 */
package com.rallefen.cxapp.view.doctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class HospitalDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind.
   */
  private HospitalDoctorAdapter.ViewHolder target;

  @UiThread
  public HospitalDoctorAdapter$ViewHolder_ViewBinding(HospitalDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if source has no view with that id or
    // the view cannot be cast to the given class. Every one of these ids must therefore exist in
    // the row layout.
    target.mDAvatar = Utils.findRequiredViewAsType(source, R.id.d_top_avatar, "field 'mDAvatar'", ImageView.class);
    target.mDPosition = Utils.findRequiredViewAsType(source, R.id.d_top_position, "field 'mDPosition'", ImageView.class);
    target.mDName = Utils.findRequiredViewAsType(source, R.id.d_top_name, "field 'mDName'", TextView.class);
    target.mDJob = Utils.findRequiredViewAsType(source, R.id.d_top_job, "field 'mDJob'", TextView.class);
    target.mDTime = Utils.findRequiredViewAsType(source, R.id.d_top_time, "field 'mDTime'", TextView.class);
    target.mDJigou = Utils.findRequiredViewAsType(source, R.id.d_top_jigou, "field 'mDJigou'", TextView.class);
    target.mDProjectTitle = Utils.findRequiredViewAsType(source, R.id.d_project_title, "field 'mDProjectTitle'", TextView.class);
    target.mDProject = Utils.findRequiredViewAsType(source, R.id.d_top_project, "field 'mDProject'", TextView.class);
    target.mDocInfoTv = Utils.findRequiredViewAsType(source, R.id.doctor_info_tv, "field 'mDocInfoTv'", TextView.class);
    target.mDocZixunTv = Utils.findRequiredViewAsType(source, R.id.doctor_zixun_tv, "field 'mDocZixunTv'", TextView.class);
    target.mServiceNumber = Utils.findRequiredViewAsType(source, R.id.service_number, "field 'mServiceNumber'", TextView.class);
    target.mCommentNumber = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'mCommentNumber'", TextView.class);
    target.mFansNumber = Utils.findRequiredViewAsType(source, R.id.fans_number, "field 'mFansNumber'", TextView.class);
    // The TagFlowLayout and LinearLayout types are checked here as well. A view of another type at
    // these ids fails at holder creation, not in the adapter's bind.
    target.mProjectTag = Utils.findRequiredViewAsType(source, R.id.d_project_tag, "field 'mProjectTag'", TagFlowLayout.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.d_project_layout, "field 'mProjectLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDoctorAdapter.ViewHolder target = this.target;
    // Copying the target to a local and nulling the field makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the holder outlive its views without keeping them reachable.
    target.mDAvatar = null;
    target.mDPosition = null;
    target.mDName = null;
    target.mDJob = null;
    target.mDTime = null;
    target.mDJigou = null;
    target.mDProjectTitle = null;
    target.mDProject = null;
    target.mDocInfoTv = null;
    target.mDocZixunTv = null;
    target.mServiceNumber = null;
    target.mCommentNumber = null;
    target.mFansNumber = null;
    target.mProjectTag = null;
    target.mProjectLayout = null;
  }
}
