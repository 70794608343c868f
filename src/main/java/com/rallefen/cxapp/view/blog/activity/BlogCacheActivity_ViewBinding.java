/*
 * Connects BlogCacheActivity's view fields to their layout views and later releases them.
 * ButterKnife.bind in BaseActivity creates it, and the constructor fills each field by id. unbind,
 * reached through BaseActivity.onDestroy, sets every field back to null.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class BlogCacheActivity_ViewBinding implements Unbinder {
  private BlogCacheActivity target;

  @UiThread
  public BlogCacheActivity_ViewBinding(BlogCacheActivity target) {
    // Searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogCacheActivity_ViewBinding(BlogCacheActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so the layout and the field types
    // must agree.
    target.mDoctorBlogTitle = Utils.findRequiredViewAsType(source, R.id.doctor_blog_title, "field 'mDoctorBlogTitle'", MyTitle.class);
    target.mDoctorBlogRv = Utils.findRequiredViewAsType(source, R.id.doctor_blog_rv, "field 'mDoctorBlogRv'", RecyclerView.class);
    target.mDoctorBlogPublish = Utils.findRequiredViewAsType(source, R.id.doctor_blog_publish, "field 'mDoctorBlogPublish'", TextView.class);
    target.mDoctorBlogNoData = Utils.findRequiredViewAsType(source, R.id.doctor_blog_no_data, "field 'mDoctorBlogNoData'", RelativeLayout.class);
    target.mDoctorBlogRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_blog_refresh_layout, "field 'mDoctorBlogRefreshLayout'", SmartRefreshLayout.class);
    target.mDoctorBlogDefaultTv = Utils.findRequiredViewAsType(source, R.id.doctor_blog_default_tv, "field 'mDoctorBlogDefaultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogCacheActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorBlogTitle = null;
    target.mDoctorBlogRv = null;
    target.mDoctorBlogPublish = null;
    target.mDoctorBlogNoData = null;
    target.mDoctorBlogRefreshLayout = null;
    target.mDoctorBlogDefaultTv = null;
  }
}
