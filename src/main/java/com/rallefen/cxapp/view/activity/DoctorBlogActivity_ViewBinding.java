/*
 * Binds the six view fields of DoctorBlogActivity for ButterKnife. The constructor looks up each
 * id under a root view and casts the result to the field's type. unbind sets them back to null,
 * and a second call to unbind throws.
 */
package com.rallefen.cxapp.view.activity;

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

public class DoctorBlogActivity_ViewBinding implements Unbinder {
  private DoctorBlogActivity target;

  @UiThread
  public DoctorBlogActivity_ViewBinding(DoctorBlogActivity target) {
    // With no explicit root, the window's decor view is searched, so every id in the activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorBlogActivity_ViewBinding(DoctorBlogActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mDoctorBlogTitle = Utils.findRequiredViewAsType(source, R.id.doctor_blog_title, "field 'mDoctorBlogTitle'", MyTitle.class);
    target.mDoctorBlogRv = Utils.findRequiredViewAsType(source, R.id.doctor_blog_rv, "field 'mDoctorBlogRv'", RecyclerView.class);
    target.mDoctorBlogPublish = Utils.findRequiredViewAsType(source, R.id.doctor_blog_publish, "field 'mDoctorBlogPublish'", TextView.class);
    target.mDoctorBlogNoData = Utils.findRequiredViewAsType(source, R.id.doctor_blog_no_data, "field 'mDoctorBlogNoData'", RelativeLayout.class);
    target.mDoctorBlogRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_blog_refresh_layout, "field 'mDoctorBlogRefreshLayout'", SmartRefreshLayout.class);
    target.mDoctorBlogDefaultTv = Utils.findRequiredViewAsType(source, R.id.doctor_blog_default_tv, "field 'mDoctorBlogDefaultTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorBlogActivity target = this.target;
    // target is cleared first, so any later unbind call fails here instead of nulling fields
    // twice.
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
