/*
 * Binds a project page fragment's views from a root view: four TextViews are looked up, cast and
 * given debounced click listeners that all call target.onViewClicked with the clicked view, and
 * the remaining fields are looked up and cast without listeners. The four clickable views are also
 * kept in this object's own fields so unbind can detach their listeners. unbind first nulls every
 * fragment field, then removes the listeners and drops the kept views; it throws
 * IllegalStateException if called again.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.rallefen.cxapp.R;

public class MainFindProjectFragment_ViewBinding implements Unbinder {
  private MainFindProjectFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the three fields below serve the
   * same purpose for the other clickable views.
   */
  private View pcdLocationSelectView;

  private View pcdLocationProjectSelectView;

  private View pcdRecommendSelectView;

  private View pcdSelectView;

  public MainFindProjectFragment_ViewBinding(final MainFindProjectFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, because each needs both a cast into the
    // fragment field and a listener on the same instance.
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method so the error points at the failing binding.
    view = Utils.findRequiredView(source, R.id.pcd_location_select, "field 'pcdLocationSelect' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before assigning it.
    target.pcdLocationSelect = Utils.castView(view, R.id.pcd_location_select, "field 'pcdLocationSelect'", TextView.class);
    pcdLocationSelectView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, which must tell the views apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_location_project_select, "field 'pcdLocationProjectSelect' and method 'onViewClicked'");
    target.pcdLocationProjectSelect = Utils.castView(view, R.id.pcd_location_project_select, "field 'pcdLocationProjectSelect'", TextView.class);
    pcdLocationProjectSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_recommend_select, "field 'pcdRecommendSelect' and method 'onViewClicked'");
    target.pcdRecommendSelect = Utils.castView(view, R.id.pcd_recommend_select, "field 'pcdRecommendSelect'", TextView.class);
    pcdRecommendSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_select, "field 'pcdSelect' and method 'onViewClicked'");
    target.pcdSelect = Utils.castView(view, R.id.pcd_select, "field 'pcdSelect'", TextView.class);
    pcdSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here on are bound without listeners, so unbind only needs to null their fragment
    // fields.
    target.pcdCateLayout = Utils.findRequiredViewAsType(source, R.id.pcd_cate_layout, "field 'pcdCateLayout'", LinearLayout.class);
    target.pcdCaseRv = Utils.findRequiredViewAsType(source, R.id.pcd_case_rv, "field 'pcdCaseRv'", RecyclerView.class);
    target.pcdDoctorRv = Utils.findRequiredViewAsType(source, R.id.pcd_doctor_rv, "field 'pcdDoctorRv'", RecyclerView.class);
    target.pcdBlogRv = Utils.findRequiredViewAsType(source, R.id.pcd_blog_rv, "field 'pcdBlogRv'", RecyclerView.class);
    target.pcdBottomLayout = Utils.findRequiredViewAsType(source, R.id.pcd_bottom_layout, "field 'pcdBottomLayout'", RelativeLayout.class);
    target.projectFindId = Utils.findRequiredViewAsType(source, R.id.project_find_id, "field 'projectFindId'", ScrollableLayout.class);
    target.projectTitleRv = Utils.findRequiredViewAsType(source, R.id.project_title_rv, "field 'projectTitleRv'", RecyclerView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ViewPager.class);
    target.projectAdsBanner = Utils.findRequiredViewAsType(source, R.id.project_ads_banner, "field 'projectAdsBanner'", Banner.class);
    target.projectSearchT1 = Utils.findRequiredViewAsType(source, R.id.project_search_t1, "field 'projectSearchT1'", CommonTabLayout.class);
    target.projectSearchT2 = Utils.findRequiredViewAsType(source, R.id.project_search_t2, "field 'projectSearchT2'", CommonTabLayout.class);
    target.projectTabLayout = Utils.findRequiredViewAsType(source, R.id.project_tab_layout, "field 'projectTabLayout'", RelativeLayout.class);
    // The field name differs from the layout id; the lookup goes by the id
    // main_find_project_refresh_layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_find_project_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // No cast is applied, so mPcdBg is bound as a plain View.
    target.mPcdBg = Utils.findRequiredView(source, R.id.pcd_bg, "field 'mPcdBg'");
  }

  @Override
  public void unbind() {
    MainFindProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared before the listeners, and target was nulled above, so a repeated
    // unbind throws before reaching any of this.
    target.pcdLocationSelect = null;
    target.pcdLocationProjectSelect = null;
    target.pcdRecommendSelect = null;
    target.pcdSelect = null;
    target.pcdCateLayout = null;
    target.pcdCaseRv = null;
    target.pcdDoctorRv = null;
    target.pcdBlogRv = null;
    target.pcdBottomLayout = null;
    target.projectFindId = null;
    target.projectTitleRv = null;
    target.rlHeader = null;
    target.titleView = null;
    target.projectAdsBanner = null;
    target.projectSearchT1 = null;
    target.projectSearchT2 = null;
    target.projectTabLayout = null;
    target.mRefreshLayout = null;
    target.mPcdBg = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // a reference to it after unbind.
    pcdLocationSelectView.setOnClickListener(null);
    pcdLocationSelectView = null;
    pcdLocationProjectSelectView.setOnClickListener(null);
    pcdLocationProjectSelectView = null;
    pcdRecommendSelectView.setOnClickListener(null);
    pcdRecommendSelectView = null;
    pcdSelectView.setOnClickListener(null);
    pcdSelectView = null;
  }
}
