/*
 * Binds the views of the layout for ProjectSecondCategoryActivity to that activity's fields, and
 * routes clicks on four text views to its onViewClicked method. The one-argument constructor uses
 * the activity's window decor view as the root and delegates to the two-argument constructor,
 * which fills each field from that root through ButterKnife's Utils. The four clickable views are
 * also kept in fields of this class so that unbind can detach their listeners. unbind first clears
 * the target reference and then nulls every bound field, and it may be called only once.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ProjectSecondCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private ProjectSecondCategoryActivity target;

  /**
   * Keeps the pcd_location_select view so unbind can remove its click listener; the other three
   * view fields do the same for their own views.
   */
  private View view2131298309;

  private View view2131298308;

  private View view2131298312;

  private View view2131298315;

  @UiThread
  public ProjectSecondCategoryActivity_ViewBinding(ProjectSecondCategoryActivity target) {
    // The decor view covers the whole window, so the layout must already be set on the activity or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSecondCategoryActivity_ViewBinding(final ProjectSecondCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mPcdTitle = Utils.findRequiredViewAsType(source, R.id.pcd_title, "field 'mPcdTitle'", MyTitle.class);
    target.mPcdIcon = Utils.findRequiredViewAsType(source, R.id.pcd_icon, "field 'mPcdIcon'", ImageView.class);
    target.mPcdHot = Utils.findRequiredViewAsType(source, R.id.pcd_hot, "field 'mPcdHot'", TextView.class);
    target.mPcdContent = Utils.findRequiredViewAsType(source, R.id.pcd_name, "field 'mPcdContent'", TextView.class);
    target.mPcdTime = Utils.findRequiredViewAsType(source, R.id.pcd_time, "field 'mPcdTime'", TextView.class);
    target.mPcdPrice = Utils.findRequiredViewAsType(source, R.id.pcd_price, "field 'mPcdPrice'", TextView.class);
    target.mPcdTl = Utils.findRequiredViewAsType(source, R.id.pcd_tl, "field 'mPcdTl'", CommonTabLayout.class);
    target.mPcdScrollView = Utils.findRequiredViewAsType(source, R.id.pcd_scroll_view, "field 'mPcdScrollView'", ScrollableLayout.class);
    target.mPcdHeadLayout = Utils.findRequiredViewAsType(source, R.id.pcd_head_layout, "field 'mPcdHeadLayout'", RelativeLayout.class);
    target.mPcdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pcd_refresh_layout, "field 'mPcdRefreshLayout'", SmartRefreshLayout.class);
    target.mPcdTimeAndPrice = Utils.findRequiredViewAsType(source, R.id.pcd_time_and_price, "field 'mPcdTimeAndPrice'", LinearLayout.class);
    target.mPcdInfoLayout = Utils.findRequiredViewAsType(source, R.id.pcd_info_layout, "field 'mPcdInfoLayout'", CardView.class);
    // Fetched as a plain View first so the same object can be cast for the field and also given
    // the click listener; the text mentions the method because a missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.pcd_location_select, "field 'mPcdLocationSelect' and method 'onViewClicked'");
    target.mPcdLocationSelect = Utils.castView(view, R.id.pcd_location_select, "field 'mPcdLocationSelect'", TextView.class);
    view2131298309 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once; all four views forward to that same method with the clicked view, so it
    // has to tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_location_project_select, "field 'mPcdLocationProjectSelect' and method 'onViewClicked'");
    target.mPcdLocationProjectSelect = Utils.castView(view, R.id.pcd_location_project_select, "field 'mPcdLocationProjectSelect'", TextView.class);
    view2131298308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_recommend_select, "field 'mPcdRecommendSelect' and method 'onViewClicked'");
    target.mPcdRecommendSelect = Utils.castView(view, R.id.pcd_recommend_select, "field 'mPcdRecommendSelect'", TextView.class);
    view2131298312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_select, "field 'mPcdSelect' and method 'onViewClicked'");
    target.mPcdSelect = Utils.castView(view, R.id.pcd_select, "field 'mPcdSelect'", TextView.class);
    view2131298315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPcdCateLayout = Utils.findRequiredViewAsType(source, R.id.pcd_cate_layout, "field 'mPcdCateLayout'", LinearLayout.class);
    target.mPcdCaseRv = Utils.findRequiredViewAsType(source, R.id.pcd_case_rv, "field 'mPcdCaseRv'", RecyclerView.class);
    target.mPcdDoctorRv = Utils.findRequiredViewAsType(source, R.id.pcd_doctor_rv, "field 'mPcdDoctorRv'", RecyclerView.class);
    target.mPcdBlogRv = Utils.findRequiredViewAsType(source, R.id.pcd_blog_rv, "field 'mPcdBlogRv'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ViewPager.class);
    target.pcdBottomLayout = Utils.findRequiredViewAsType(source, R.id.pcd_bottom_layout, "field 'pcdBottomLayout'", RelativeLayout.class);
    target.titleIndex = Utils.findRequiredViewAsType(source, R.id.title_index, "field 'titleIndex'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type at pcd_bg is accepted.
    target.mPcdBg = Utils.findRequiredView(source, R.id.pcd_bg, "field 'mPcdBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSecondCategoryActivity target = this.target;
    // A second call fails here instead of touching listeners on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling every view field lets the view hierarchy be freed even while the activity object is
    // still referenced.
    target.mPcdTitle = null;
    target.mPcdIcon = null;
    target.mPcdHot = null;
    target.mPcdContent = null;
    target.mPcdTime = null;
    target.mPcdPrice = null;
    target.mPcdTl = null;
    target.mPcdScrollView = null;
    target.mPcdHeadLayout = null;
    target.mPcdRefreshLayout = null;
    target.mPcdTimeAndPrice = null;
    target.mPcdInfoLayout = null;
    target.mPcdLocationSelect = null;
    target.mPcdLocationProjectSelect = null;
    target.mPcdRecommendSelect = null;
    target.mPcdSelect = null;
    target.mPcdCateLayout = null;
    target.mPcdCaseRv = null;
    target.mPcdDoctorRv = null;
    target.mPcdBlogRv = null;
    target.titleView = null;
    target.pcdBottomLayout = null;
    target.titleIndex = null;
    target.mPcdBg = null;

    // Each anonymous listener holds the final target, so removing the listeners stops these views
    // from keeping the activity reachable.
    view2131298309.setOnClickListener(null);
    view2131298309 = null;
    view2131298308.setOnClickListener(null);
    view2131298308 = null;
    view2131298312.setOnClickListener(null);
    view2131298312 = null;
    view2131298315.setOnClickListener(null);
    view2131298315 = null;
  }
}
