/*
 * Binds the view fields of ProjectCommentActivity. The constructor looks up each field's id in a
 * source view and assigns the view it finds, and unbind sets every field back to null. The
 * one-argument constructor uses the activity window's decor view as the source, so it only works
 * once the activity's layout has been set. findRequiredViewAsType throws when an id is missing or
 * its view has another type, so a layout that lacks one of these ids fails when binding.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * Holds one activity; unbind releases it, and a second call is rejected.
 */
public class ProjectCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind checks it to tell whether the bindings have
   * already been cleared.
   */
  private ProjectCommentActivity target;

  @UiThread
  public ProjectCommentActivity_ViewBinding(ProjectCommentActivity target) {
    // Searches the whole window's view tree, so every id below must be in the layout the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCommentActivity_ViewBinding(ProjectCommentActivity target, View source) {
    // The target is stored before the lookups so that unbind can later clear the same activity.
    this.target = target;

    // The quoted field name is only used in the message if the lookup fails.
    target.mProjectCommentDetailsTitle = Utils.findRequiredViewAsType(source, R.id.project_comment_details_title, "field 'mProjectCommentDetailsTitle'", MyTitle.class);
    target.mProjectCommentDetailsPraiseIcon = Utils.findRequiredViewAsType(source, R.id.project_comment_details_praise_icon, "field 'mProjectCommentDetailsPraiseIcon'", ImageView.class);
    target.mProjectCommentDetailsPraiseNum = Utils.findRequiredViewAsType(source, R.id.project_comment_details_praise_num, "field 'mProjectCommentDetailsPraiseNum'", TextView.class);
    target.mProjectCommentDetailsComment = Utils.findRequiredViewAsType(source, R.id.project_comment_details_comment, "field 'mProjectCommentDetailsComment'", LinearLayout.class);
    target.mProjectCommentDetailsBottomLayout = Utils.findRequiredViewAsType(source, R.id.project_comment_details_bottom_layout, "field 'mProjectCommentDetailsBottomLayout'", LinearLayout.class);
    target.mProjectCommentAvatar = Utils.findRequiredViewAsType(source, R.id.project_comment_avatar, "field 'mProjectCommentAvatar'", ImageView.class);
    target.mProjectCommentName = Utils.findRequiredViewAsType(source, R.id.project_comment_name, "field 'mProjectCommentName'", TextView.class);
    target.mProjectCommentIntro = Utils.findRequiredViewAsType(source, R.id.project_comment_intro, "field 'mProjectCommentIntro'", TextView.class);
    target.mProjectCommentContent = Utils.findRequiredViewAsType(source, R.id.project_comment_content, "field 'mProjectCommentContent'", TextView.class);
    target.mProjectCommentPicRv = Utils.findRequiredViewAsType(source, R.id.project_comment_pic_rv, "field 'mProjectCommentPicRv'", RecyclerView.class);
    target.mProjectCommentVideo = Utils.findRequiredViewAsType(source, R.id.project_comment_video, "field 'mProjectCommentVideo'", NiceVideoPlayer.class);
    target.mProjectCommentTime = Utils.findRequiredViewAsType(source, R.id.project_comment_time, "field 'mProjectCommentTime'", TextView.class);
    target.mProjectCommentViews1 = Utils.findRequiredViewAsType(source, R.id.project_comment_views1, "field 'mProjectCommentViews1'", TextView.class);
    target.mProjectCommentView2 = Utils.findRequiredViewAsType(source, R.id.project_comment_view2, "field 'mProjectCommentView2'", TextView.class);
    target.mProjectCommentLayout = Utils.findRequiredViewAsType(source, R.id.project_comment_layout, "field 'mProjectCommentLayout'", LinearLayout.class);
    // This field is declared as a plain View, so the lookup needs no type check.
    target.mProjectCommentLine = Utils.findRequiredView(source, R.id.project_comment_line, "field 'mProjectCommentLine'");
    target.mCaseDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.case_doctor_avatar, "field 'mCaseDoctorAvatar'", ImageView.class);
    target.mCaseDoctorTitle = Utils.findRequiredViewAsType(source, R.id.case_doctor_title, "field 'mCaseDoctorTitle'", TextView.class);
    target.mCaseDoctorNameAndJob = Utils.findRequiredViewAsType(source, R.id.case_doctor_name_and_job, "field 'mCaseDoctorNameAndJob'", TextView.class);
    target.mCaseDoctorPrice = Utils.findRequiredViewAsType(source, R.id.case_doctor_price, "field 'mCaseDoctorPrice'", TextView.class);
    target.mProjectCommentDetailsRv = Utils.findRequiredViewAsType(source, R.id.project_comment_details_rv, "field 'mProjectCommentDetailsRv'", RecyclerView.class);
    target.mDbdNoCommentLayout = Utils.findRequiredViewAsType(source, R.id.dbd_no_comment, "field 'mDbdNoCommentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.project_comment_details_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mProjectCommentPraiseLayout = Utils.findRequiredViewAsType(source, R.id.project_comment_praise_layout, "field 'mProjectCommentPraiseLayout'", LinearLayout.class);
    target.mProjectCommentNum = Utils.findRequiredViewAsType(source, R.id.project_comment_num, "field 'mProjectCommentNum'", TextView.class);
    // Every field annotated with BindView in the activity is assigned in this constructor, and
    // each one is cleared again in unbind.
    target.mProjectCommentProjectLayout = Utils.findRequiredViewAsType(source, R.id.project_comment_project_layout, "field 'mProjectCommentProjectLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCommentActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // Nulling the fields lets the views be released along with the activity; any field read after
    // this point is null.
    target.mProjectCommentDetailsTitle = null;
    target.mProjectCommentDetailsPraiseIcon = null;
    target.mProjectCommentDetailsPraiseNum = null;
    target.mProjectCommentDetailsComment = null;
    target.mProjectCommentDetailsBottomLayout = null;
    target.mProjectCommentAvatar = null;
    target.mProjectCommentName = null;
    target.mProjectCommentIntro = null;
    target.mProjectCommentContent = null;
    target.mProjectCommentPicRv = null;
    target.mProjectCommentVideo = null;
    target.mProjectCommentTime = null;
    target.mProjectCommentViews1 = null;
    target.mProjectCommentView2 = null;
    target.mProjectCommentLayout = null;
    target.mProjectCommentLine = null;
    target.mCaseDoctorAvatar = null;
    target.mCaseDoctorTitle = null;
    target.mCaseDoctorNameAndJob = null;
    target.mCaseDoctorPrice = null;
    target.mProjectCommentDetailsRv = null;
    target.mDbdNoCommentLayout = null;
    target.mRefreshLayout = null;
    target.mProjectCommentPraiseLayout = null;
    target.mProjectCommentNum = null;
    target.mProjectCommentProjectLayout = null;
  }
}
