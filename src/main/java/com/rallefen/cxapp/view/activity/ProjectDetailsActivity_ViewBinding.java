/*
 * Looks up every view that ProjectDetailsActivity needs from a view hierarchy, stores each one
 * directly in the activity's fields, and later clears those fields again. The one-argument
 * constructor passes the window's decor view to the two-argument constructor, which does all the
 * lookups. Each lookup by resource id must succeed, so the layout has to contain every id listed.
 * The binding keeps the activity in target until unbind runs; unbind then nulls every view field
 * and the target, and it can only run once.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.widget.DrawLineTextView;
import com.rallefen.cxapp.widget.IdeaViewPager;
import com.rallefen.cxapp.widget.ProjectScrollview;

/**
 * Implementing Unbinder lets the activity release its views through that interface without knowing
 * this concrete type.
 */
public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in; it stays non-null from construction until
   * unbind, and unbind treats null here as a sign of a second call.
   */
  private ProjectDetailsActivity target;

  /**
   * Binds against the whole window: the decor view encloses the content view, so every id placed
   * by the activity's layout can be found from it.
   */
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // The decor view only holds the layout after the activity has set its content, so calling this
    // any earlier makes the first required lookup below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view, so the lookups can run on whatever hierarchy carries the
   * same ids; source must not be null and must contain every id below.
   */
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target, View source) {
    // Stored before the lookups; if one of them throws partway, the constructor fails and no
    // binding is returned, but the fields already assigned stay set on the activity.
    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts the view to the given
    // class. It throws IllegalStateException naming the quoted field when the id is absent or the
    // view has another type. The lookups are independent of one another, so their order does not
    // change the result.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.project_title_layout, "field 'mTitle'", StatusBarHeightView.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.project_tl, "field 'mTl'", CommonTabLayout.class);
    target.mOne = Utils.findRequiredViewAsType(source, R.id.project_one, "field 'mOne'", LinearLayout.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.project_two, "field 'mTwo'", LinearLayout.class);
    target.mThree = Utils.findRequiredViewAsType(source, R.id.project_three, "field 'mThree'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.project_scrollView, "field 'mScrollview'", ProjectScrollview.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.project_banner, "field 'mBanner'", Banner.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.project_back, "field 'mBack'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'mTitleTv'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.project_more, "field 'mMore'", ImageView.class);
    target.mProjectCommentLookAll = Utils.findRequiredViewAsType(source, R.id.project_comment_look_all, "field 'mProjectCommentLookAll'", TextView.class);
    target.mProjectCommentAll = Utils.findRequiredViewAsType(source, R.id.project_comment_all, "field 'mProjectCommentAll'", RecyclerView.class);
    target.mProjectTitleName = Utils.findRequiredViewAsType(source, R.id.project_title_name, "field 'mProjectTitleName'", TextView.class);
    target.mProjectPrice = Utils.findRequiredViewAsType(source, R.id.project_price, "field 'mProjectPrice'", TextView.class);
    // sale_price is cast to the app's own DrawLineTextView, so the layout must declare that widget
    // at this id rather than a plain TextView.
    target.mProjectSalePrice = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'mProjectSalePrice'", DrawLineTextView.class);
    target.mProjectYouhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'mProjectYouhui'", TextView.class);
    target.mProjectYuyueNum = Utils.findRequiredViewAsType(source, R.id.project_yuyue_num, "field 'mProjectYuyueNum'", TextView.class);
    target.mDAvatar = Utils.findRequiredViewAsType(source, R.id.d_avatar, "field 'mDAvatar'", ImageView.class);
    target.mDPosition = Utils.findRequiredViewAsType(source, R.id.d_position, "field 'mDPosition'", ImageView.class);
    target.mDLike = Utils.findRequiredViewAsType(source, R.id.d_like, "field 'mDLike'", TextView.class);
    target.mDComment = Utils.findRequiredViewAsType(source, R.id.d_comment, "field 'mDComment'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", LinearLayout.class);
    target.mDName = Utils.findRequiredViewAsType(source, R.id.d_name, "field 'mDName'", TextView.class);
    target.mDJob = Utils.findRequiredViewAsType(source, R.id.d_job, "field 'mDJob'", TextView.class);
    target.mDTime = Utils.findRequiredViewAsType(source, R.id.d_time, "field 'mDTime'", TextView.class);
    target.mDStar = Utils.findRequiredViewAsType(source, R.id.d_star, "field 'mDStar'", RatingBar.class);
    target.mDScore = Utils.findRequiredViewAsType(source, R.id.d_score, "field 'mDScore'", TextView.class);
    target.mDInfo = Utils.findRequiredViewAsType(source, R.id.d_info, "field 'mDInfo'", LinearLayout.class);
    target.mDJigou = Utils.findRequiredViewAsType(source, R.id.d_jigou, "field 'mDJigou'", TextView.class);
    // findRequiredView skips the cast and returns a plain View, so the widget at d_bottom may be
    // of any type as long as the id exists.
    target.mDBottom = Utils.findRequiredView(source, R.id.d_bottom, "field 'mDBottom'");
    target.mProjectCommentNum = Utils.findRequiredViewAsType(source, R.id.project_comment_num, "field 'mProjectCommentNum'", TextView.class);
    target.mProjectCommentRv = Utils.findRequiredViewAsType(source, R.id.project_comment_rv, "field 'mProjectCommentRv'", RecyclerView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mProjectCommentNoData = Utils.findRequiredViewAsType(source, R.id.project_comment_no_data, "field 'mProjectCommentNoData'", RelativeLayout.class);
    // The same failure rule covers the WebView, the RecyclerViews and the SmartRefreshLayout. A
    // missing id or a wrong widget class shows up here, when the activity binds, rather than later
    // when the view is first used.
    target.mProjectIntroWb = Utils.findRequiredViewAsType(source, R.id.project_intro_wb, "field 'mProjectIntroWb'", WebView.class);
    target.mProjectRecommendRv = Utils.findRequiredViewAsType(source, R.id.project_recommend_rv, "field 'mProjectRecommendRv'", RecyclerView.class);
    target.mProjectRecommendNoData = Utils.findRequiredViewAsType(source, R.id.project_recommend_no_data, "field 'mProjectRecommendNoData'", TextView.class);
    target.mProjectYuyyuePrice = Utils.findRequiredViewAsType(source, R.id.project_yuyyue_price, "field 'mProjectYuyyuePrice'", TextView.class);
    target.mProjectBottomLayout = Utils.findRequiredViewAsType(source, R.id.project_bottom_layout, "field 'mProjectBottomLayout'", LinearLayout.class);
    target.mProjectTag1 = Utils.findRequiredViewAsType(source, R.id.project_tag1, "field 'mProjectTag1'", TextView.class);
    target.mProjectTag2 = Utils.findRequiredViewAsType(source, R.id.project_tag2, "field 'mProjectTag2'", TextView.class);
    target.mProjectTag3 = Utils.findRequiredViewAsType(source, R.id.project_tag3, "field 'mProjectTag3'", TextView.class);
    target.mProjectDoctorLayout = Utils.findRequiredViewAsType(source, R.id.project_doctor_layout, "field 'mProjectDoctorLayout'", RelativeLayout.class);
    // project_doctor_line is bound untyped, like d_bottom above, so only View methods are
    // available on it without a cast.
    target.mProjectDoctorLine = Utils.findRequiredView(source, R.id.project_doctor_line, "field 'mProjectDoctorLine'");
    target.mProjectNewDoctorLayout = Utils.findRequiredViewAsType(source, R.id.project_new_doctor_layout, "field 'mProjectNewDoctorLayout'", LinearLayout.class);
    target.mProjectCommentLayout = Utils.findRequiredViewAsType(source, R.id.project_comment_layout, "field 'mProjectCommentLayout'", RelativeLayout.class);
    target.mProjectCommentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.project_comment_refresh_layout, "field 'mProjectCommentRefreshLayout'", SmartRefreshLayout.class);
    target.mProjectYuyueTv = Utils.findRequiredViewAsType(source, R.id.project_yuyue_tv, "field 'mProjectYuyueTv'", TextView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", LinearLayout.class);
    target.mProjectVp = Utils.findRequiredViewAsType(source, R.id.project_vp, "field 'mProjectVp'", IdeaViewPager.class);
    target.mProjectOnline = Utils.findRequiredViewAsType(source, R.id.project_online, "field 'mProjectOnline'", TextView.class);
    target.yuyueOne = Utils.findRequiredViewAsType(source, R.id.yuyue_one, "field 'yuyueOne'", LinearLayout.class);
    target.yuyueTwo = Utils.findRequiredViewAsType(source, R.id.yuyue_two, "field 'yuyueTwo'", LinearLayout.class);
    target.yuyueThree = Utils.findRequiredViewAsType(source, R.id.yuyue_three, "field 'yuyueThree'", LinearLayout.class);
    // line1, line2 and line3 are fetched as plain Views in the same way.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'seeAll'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorPosition = Utils.findRequiredViewAsType(source, R.id.tv_doctor_position, "field 'tvDoctorPosition'", TextView.class);
    target.tvDoctorJob = Utils.findRequiredViewAsType(source, R.id.tv_doctor_job, "field 'tvDoctorJob'", TextView.class);
    target.contactDoctor = Utils.findRequiredViewAsType(source, R.id.contact_doctor, "field 'contactDoctor'", LinearLayout.class);
    target.ivDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'ivDoctorAvatar'", ImageView.class);
    target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    // This is the last lookup; any field added to the activity for a new layout id needs a lookup
    // here and a matching null assignment in unbind.
    target.projectOnlineLayout = Utils.findRequiredViewAsType(source, R.id.project_online_layout, "field 'projectOnlineLayout'", LinearLayout.class);
  }

  /**
   * Drops the references this binding placed in the activity, so the views are no longer reachable
   * through the activity's fields.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are nulled through this
    // local.
    ProjectDetailsActivity target = this.target;
    // A second call finds target already null and fails immediately with IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if the owner keeps this binding object around, it no longer
    // references the activity.
    this.target = null;

    // Every field set in the constructor is nulled from here on. After this, any code in the
    // activity that still reads one of these fields gets null and will throw on use.
    target.mTitle = null;
    target.mTl = null;
    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mScrollview = null;
    target.mBanner = null;
    target.mBack = null;
    target.mTitleTv = null;
    target.mMore = null;
    target.mProjectCommentLookAll = null;
    target.mProjectCommentAll = null;
    target.mProjectTitleName = null;
    target.mProjectPrice = null;
    target.mProjectSalePrice = null;
    target.mProjectYouhui = null;
    target.mProjectYuyueNum = null;
    target.mDAvatar = null;
    target.mDPosition = null;
    target.mDLike = null;
    target.mDComment = null;
    target.mRightLayout = null;
    target.mDName = null;
    target.mDJob = null;
    target.mDTime = null;
    target.mDStar = null;
    target.mDScore = null;
    target.mDInfo = null;
    target.mDJigou = null;
    target.mDBottom = null;
    target.mProjectCommentNum = null;
    target.mProjectCommentRv = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mProjectCommentNoData = null;
    target.mProjectIntroWb = null;
    target.mProjectRecommendRv = null;
    target.mProjectRecommendNoData = null;
    target.mProjectYuyyuePrice = null;
    target.mProjectBottomLayout = null;
    target.mProjectTag1 = null;
    target.mProjectTag2 = null;
    target.mProjectTag3 = null;
    target.mProjectDoctorLayout = null;
    target.mProjectDoctorLine = null;
    target.mProjectNewDoctorLayout = null;
    target.mProjectCommentLayout = null;
    target.mProjectCommentRefreshLayout = null;
    target.mProjectYuyueTv = null;
    target.mHeadLayout = null;
    target.mProjectVp = null;
    target.mProjectOnline = null;
    target.yuyueOne = null;
    target.yuyueTwo = null;
    target.yuyueThree = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.seeAll = null;
    target.tvDoctorName = null;
    target.tvDoctorPosition = null;
    target.tvDoctorJob = null;
    target.contactDoctor = null;
    target.ivDoctorAvatar = null;
    target.ivContact = null;
    // Matches the last lookup in the constructor; the two lists must stay in step so that no view
    // reference is left behind after unbind.
    target.projectOnlineLayout = null;
  }
}
