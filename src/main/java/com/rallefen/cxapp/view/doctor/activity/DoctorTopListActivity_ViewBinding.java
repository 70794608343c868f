/*
 * Connects the activity's view fields to the inflated layout and later clears them again. The
 * constructor looks up each id in the given view tree and assigns it to the matching field, with
 * the activity's own window as the default tree. unbind nulls every field, which is why the
 * activity's handler checks mRefreshLayout for null before using the views.
 */
package com.rallefen.cxapp.view.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class DoctorTopListActivity_ViewBinding implements Unbinder {
  private DoctorTopListActivity target;

  @UiThread
  public DoctorTopListActivity_ViewBinding(DoctorTopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorTopListActivity_ViewBinding(DoctorTopListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // shows up here at bind time rather than later in initView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.doctor_top_title, "field 'mTitle'", MyTitle.class);
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.doctor_top_title_left_image, "field 'mLeftImg'", ImageView.class);
    target.mTopImg = Utils.findRequiredViewAsType(source, R.id.doctor_top_img, "field 'mTopImg'", ImageView.class);
    target.mTopType = Utils.findRequiredViewAsType(source, R.id.doctor_top_type, "field 'mTopType'", RecyclerView.class);
    target.mTopList = Utils.findRequiredViewAsType(source, R.id.doctor_top_list, "field 'mTopList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_top_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorTopListActivity target = this.target;
    // Unbinding twice is an error; target is cleared first so the second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLeftImg = null;
    target.mTopImg = null;
    target.mTopType = null;
    target.mTopList = null;
    target.mRefreshLayout = null;
    target.appBarLayout = null;
    target.mToolbar = null;
    target.ivBack = null;
  }
}
