/*
 * Connects each view field of a DoctorBlogAdapter.ViewHolder to its child view in an item layout,
 * and clears those fields again. The constructor looks up and casts each view by id from the given
 * root view. unbind() nulls the same fields and may run only once per binding.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class DoctorBlogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind(), which is how a second unbind() call is detected.
   */
  private DoctorBlogAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a layout without one of these ids, or with a view of another type
   * under it, fails here with an exception whose message names the field.
   */
  public DoctorBlogAdapter$ViewHolder_ViewBinding(DoctorBlogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDoctorBlogAvatar = Utils.findRequiredViewAsType(source, R.id.doctor_blog_avatar, "field 'mDoctorBlogAvatar'", ImageView.class);
    target.mDoctorBlogContent = Utils.findRequiredViewAsType(source, R.id.doctor_blog_content, "field 'mDoctorBlogContent'", TextView.class);
    target.doctorBlogProjectName = Utils.findRequiredViewAsType(source, R.id.doctor_blog_project_name, "field 'doctorBlogProjectName'", TextView.class);
    target.mDoctorBlogTime = Utils.findRequiredViewAsType(source, R.id.doctor_blog_time, "field 'mDoctorBlogTime'", TextView.class);
    target.mDoctorBlogNum = Utils.findRequiredViewAsType(source, R.id.doctor_blog_num, "field 'mDoctorBlogNum'", TextView.class);
    target.mDoctorBlogItemLayout = Utils.findRequiredViewAsType(source, R.id.doctor_blog_item_layout, "field 'mDoctorBlogItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorBlogAdapter.ViewHolder target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the holder.
    this.target = null;

    // Nulling the fields lets the holder stop referring to the inflated views.
    target.mDoctorBlogAvatar = null;
    target.mDoctorBlogContent = null;
    target.doctorBlogProjectName = null;
    target.mDoctorBlogTime = null;
    target.mDoctorBlogNum = null;
    target.mDoctorBlogItemLayout = null;
  }
}
