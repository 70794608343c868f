/*
 * Connects MainFindProjectNewTFragment's view fields to the views of an inflated layout and wires
 * four filter controls to the fragment's click handler. The constructor looks up every view by
 * resource id under source, casts it to the field's type and stores it on the fragment. It also
 * keeps the four clickable views here so their listeners can be removed later. unbind reverses
 * this once: it drops the fragment reference, nulls every bound field and detaches the four
 * listeners. The constructor needs an already inflated layout, and unbind may succeed only once
 * per instance.
 */
package com.rallefen.cxapp.view.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MainMenuItemLinearLayout;

public class MainFindProjectNewTFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private MainFindProjectNewTFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view; the four ...ViewRef fields
   * follow the same pattern.
   */
  private View pcdLocationSelectViewRef;
  private View pcdLocationProjectSelectViewRef;
  private View pcdRecommendSelectViewRef;
  private View pcdSelectViewRef;

  /**
   * source is the root that is searched. Each required lookup throws IllegalStateException naming
   * the field if the id is absent, and the cast throws if the view has another type. A layout
   * change that drops or retypes one of these views therefore fails here rather than later as a
   * null field.
   */
  public MainFindProjectNewTFragment_ViewBinding(final MainFindProjectNewTFragment target,
      View source) {
    this.target = target;

    View view;
    target.mFindProjectDivision = Utils.findRequiredViewAsType(source, R.id.project_division, "field 'mFindProjectDivision'", TextView.class);
    target.mFindProjectSearchIcon = Utils.findRequiredViewAsType(source, R.id.project_search_icon, "field 'mFindProjectSearchIcon'", ImageView.class);
    target.pcdCateLayout = Utils.findRequiredViewAsType(source, R.id.pcd_cate_layout, "field 'pcdCateLayout'", LinearLayout.class);
    // The description names both the field and the handler, so a failed lookup reports both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.pcd_location_select, "field 'pcdLocationSelect' and method 'onViewClicked'");
    target.pcdLocationSelect = Utils.castView(view, R.id.pcd_location_select, "field 'pcdLocationSelect'", TextView.class);
    pcdLocationSelectViewRef = view;
    // The debouncing listener collapses rapid repeated taps into a single call. All four selectors
    // call the same onViewClicked with the tapped view, so the fragment must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_location_project_select, "field 'pcdLocationProjectSelect' and method 'onViewClicked'");
    target.pcdLocationProjectSelect = Utils.castView(view, R.id.pcd_location_project_select, "field 'pcdLocationProjectSelect'", TextView.class);
    pcdLocationProjectSelectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_recommend_select, "field 'pcdRecommendSelect' and method 'onViewClicked'");
    target.pcdRecommendSelect = Utils.castView(view, R.id.pcd_recommend_select, "field 'pcdRecommendSelect'", TextView.class);
    pcdRecommendSelectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_select, "field 'pcdSelect' and method 'onViewClicked'");
    target.pcdSelect = Utils.castView(view, R.id.pcd_select, "field 'pcdSelect'", TextView.class);
    pcdSelectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pcdDoctorRv = Utils.findRequiredViewAsType(source, R.id.pcd_doctor_rv, "field 'pcdDoctorRv'", RecyclerView.class);
    target.projectFindId = Utils.findRequiredViewAsType(source, R.id.project_find_id, "field 'projectFindId'", ScrollableLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mPcdBg = Utils.findRequiredView(source, R.id.pcd_bg, "field 'mPcdBg'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_find_project_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFindProjectTopLayout = Utils.findRequiredViewAsType(source, R.id.find_project_top_layout, "field 'mFindProjectTopLayout'", RelativeLayout.class);
    target.mModelRecruit = Utils.findRequiredViewAsType(source, R.id.main_model_recruit, "field 'mModelRecruit'", MainMenuItemLinearLayout.class);
    target.mServiceFast = Utils.findRequiredViewAsType(source, R.id.main_service_fast, "field 'mServiceFast'", MainMenuItemLinearLayout.class);
    target.mStrategy = Utils.findRequiredViewAsType(source, R.id.main_strategy, "field 'mStrategy'", MainMenuItemLinearLayout.class);
    target.mServiceChat = Utils.findRequiredViewAsType(source, R.id.main_service_chat, "field 'mServiceChat'", MainMenuItemLinearLayout.class);
    target.mDoctorTopLayout = Utils.findRequiredViewAsType(source, R.id.doctor_top_layout, "field 'mDoctorTopLayout'", LinearLayout.class);
    target.mFindMoreDoctorTv = Utils.findRequiredViewAsType(source, R.id.find_more_doctor, "field 'mFindMoreDoctorTv'", TextView.class);
    target.mDoctorProjectClassifyRv = Utils.findRequiredViewAsType(source, R.id.doctor_project_classify, "field 'mDoctorProjectClassifyRv'", RecyclerView.class);
    target.mDoctorListRv = Utils.findRequiredViewAsType(source, R.id.doctor_list_rv, "field 'mDoctorListRv'", RecyclerView.class);
    target.mZhiboTopLayout = Utils.findRequiredViewAsType(source, R.id.zhibo_top_layout, "field 'mZhiboTopLayout'", LinearLayout.class);
    target.mZhiboListRv = Utils.findRequiredViewAsType(source, R.id.zhibo_list_rv, "field 'mZhiboListRv'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.find_project_no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and then nulling the field first makes a second unbind throw instead of silently
    // running again.
    MainFindProjectNewTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding on to views of a layout that has been
    // torn down.
    target.mFindProjectDivision = null;
    target.mFindProjectSearchIcon = null;
    target.pcdCateLayout = null;
    target.pcdLocationSelect = null;
    target.pcdLocationProjectSelect = null;
    target.pcdRecommendSelect = null;
    target.pcdSelect = null;
    target.pcdDoctorRv = null;
    target.projectFindId = null;
    target.mPcdBg = null;
    target.mRefreshLayout = null;
    target.mFindProjectTopLayout = null;
    target.mModelRecruit = null;
    target.mServiceFast = null;
    target.mStrategy = null;
    target.mServiceChat = null;
    target.mDoctorTopLayout = null;
    target.mFindMoreDoctorTv = null;
    target.mDoctorProjectClassifyRv = null;
    target.mDoctorListRv = null;
    target.mZhiboTopLayout = null;
    target.mZhiboListRv = null;
    target.mNoDataLayout = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    pcdLocationSelectViewRef.setOnClickListener(null);
    pcdLocationSelectViewRef = null;
    pcdLocationProjectSelectViewRef.setOnClickListener(null);
    pcdLocationProjectSelectViewRef = null;
    pcdRecommendSelectViewRef.setOnClickListener(null);
    pcdRecommendSelectViewRef = null;
    pcdSelectViewRef.setOnClickListener(null);
    pcdSelectViewRef = null;
  }
}
