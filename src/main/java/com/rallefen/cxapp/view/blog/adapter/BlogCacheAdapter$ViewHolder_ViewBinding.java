/*
 * Connects a BlogCacheAdapter.ViewHolder to the views of its row. The constructor looks up six
 * views in the row by id and stores them in the holder's fields, and unbind later clears those
 * fields. The target reference is the only state, and it shows whether the binding is still live.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class BlogCacheAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogCacheAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if the row has no view with that id or the view is of another type,
   * so the row layout must contain all six.
   */
  public BlogCacheAdapter$ViewHolder_ViewBinding(BlogCacheAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDoctorBlogAvatar = Utils.findRequiredViewAsType(source, R.id.doctor_blog_avatar, "field 'mDoctorBlogAvatar'", ImageView.class);
    target.mDoctorBlogContent = Utils.findRequiredViewAsType(source, R.id.doctor_blog_content, "field 'mDoctorBlogContent'", TextView.class);
    target.doctorBlogProjectName = Utils.findRequiredViewAsType(source, R.id.doctor_blog_project_name, "field 'doctorBlogProjectName'", TextView.class);
    target.mDoctorBlogTime = Utils.findRequiredViewAsType(source, R.id.doctor_blog_time, "field 'mDoctorBlogTime'", TextView.class);
    target.mDoctorBlogNum = Utils.findRequiredViewAsType(source, R.id.doctor_blog_num, "field 'mDoctorBlogNum'", TextView.class);
    target.mDoctorBlogItemLayout = Utils.findRequiredViewAsType(source, R.id.doctor_blog_item_layout, "field 'mDoctorBlogItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlogCacheAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorBlogAvatar = null;
    target.mDoctorBlogContent = null;
    target.doctorBlogProjectName = null;
    target.mDoctorBlogTime = null;
    target.mDoctorBlogNum = null;
    target.mDoctorBlogItemLayout = null;
  }
}
