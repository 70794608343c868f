/*
 * Binds each view field of CaseDetailsActivity to its view in the layout, and clears them again
 * later. The constructor looks up every view id under a root view and casts it to the field's
 * type. Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type,
 * and the quoted description names the field in that error. unbind sets every field back to null
 * and may run only once per binding, so the activity must not use these fields afterwards.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.rallefen.cxapp.R;

public class CaseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is kept until unbind, where setting it to null marks the
   * binding as cleared.
   */
  private CaseDetailsActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * lookup fails.
   */
  public CaseDetailsActivity_ViewBinding(CaseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view. Lookups run in order, and the first missing or mistyped view throws,
   * which leaves the fields after it unset.
   */
  public CaseDetailsActivity_ViewBinding(CaseDetailsActivity target, View source) {
    this.target = target;

    // The quoted string is used only to label the field in the exception message; the class
    // argument decides the cast.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'mTitleRightImage'", ImageView.class);
    target.mDbdAvatar = Utils.findRequiredViewAsType(source, R.id.dbd_avatar, "field 'mDbdAvatar'", ImageView.class);
    target.mDbdName = Utils.findRequiredViewAsType(source, R.id.dbd_name, "field 'mDbdName'", TextView.class);
    target.mDbdIcon = Utils.findRequiredViewAsType(source, R.id.dbd_icon, "field 'mDbdIcon'", ImageView.class);
    target.mDbdJob = Utils.findRequiredViewAsType(source, R.id.dbd_job, "field 'mDbdJob'", TextView.class);
    target.mDbdTime = Utils.findRequiredViewAsType(source, R.id.dbd_time, "field 'mDbdTime'", TextView.class);
    target.mDbdFollow = Utils.findRequiredViewAsType(source, R.id.dbd_follow, "field 'mDbdFollow'", TextView.class);
    target.mCaseDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.case_doctor_avatar, "field 'mCaseDoctorAvatar'", ImageView.class);
    target.mCaseDoctorTitle = Utils.findRequiredViewAsType(source, R.id.case_doctor_title, "field 'mCaseDoctorTitle'", TextView.class);
    target.mCaseDoctorNameAndJob = Utils.findRequiredViewAsType(source, R.id.case_doctor_name_and_job, "field 'mCaseDoctorNameAndJob'", TextView.class);
    target.mCaseDoctorPrice = Utils.findRequiredViewAsType(source, R.id.case_doctor_price, "field 'mCaseDoctorPrice'", TextView.class);
    target.mCaseDayTitle = Utils.findRequiredViewAsType(source, R.id.case_day_title, "field 'mCaseDayTitle'", TextView.class);
    target.mCaseContent = Utils.findRequiredViewAsType(source, R.id.case_content, "field 'mCaseContent'", TextView.class);
    // The video player and refresh layout are third-party widget classes, so their layout ids must
    // refer to exactly those types or the cast check throws.
    target.mCaseVideo = Utils.findRequiredViewAsType(source, R.id.case_video, "field 'mCaseVideo'", NiceVideoPlayer.class);
    target.mCasePic = Utils.findRequiredViewAsType(source, R.id.case_pic, "field 'mCasePic'", RecyclerView.class);
    target.mCaseViews = Utils.findRequiredViewAsType(source, R.id.case_views, "field 'mCaseViews'", TextView.class);
    target.mDbdHotCommentRv = Utils.findRequiredViewAsType(source, R.id.dbd_hot_comment_rv, "field 'mDbdHotCommentRv'", RecyclerView.class);
    target.mDbdHotCommentLayout = Utils.findRequiredViewAsType(source, R.id.dbd_hot_comment_layout, "field 'mDbdHotCommentLayout'", LinearLayout.class);
    target.mDbdCommentRv = Utils.findRequiredViewAsType(source, R.id.dbd_comment_rv, "field 'mDbdCommentRv'", RecyclerView.class);
    target.mDbdNoComment = Utils.findRequiredViewAsType(source, R.id.dbd_no_comment, "field 'mDbdNoComment'", LinearLayout.class);
    target.mDbdCommentLayout = Utils.findRequiredViewAsType(source, R.id.dbd_comment_layout, "field 'mDbdCommentLayout'", LinearLayout.class);
    target.mDbdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dbd_refresh_layout, "field 'mDbdRefreshLayout'", SmartRefreshLayout.class);
    target.mDbdInputEt = Utils.findRequiredViewAsType(source, R.id.dbd_input_et, "field 'mDbdInputEt'", EditText.class);
    target.mDbdCommentCount = Utils.findRequiredViewAsType(source, R.id.dbd_comment_count, "field 'mDbdCommentCount'", TextView.class);
    target.mDbdPraiseCount = Utils.findRequiredViewAsType(source, R.id.dbd_praise_count, "field 'mDbdPraiseCount'", TextView.class);
    target.mDbdBottom = Utils.findRequiredViewAsType(source, R.id.dbd_bottom, "field 'mDbdBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaseDetailsActivity target = this.target;
    // A second call throws instead of passing silently, so a double teardown shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the check above trips on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the views can be
    // collected after teardown.
    target.mTitleLeftImage = null;
    target.mTitleRightImage = null;
    target.mDbdAvatar = null;
    target.mDbdName = null;
    target.mDbdIcon = null;
    target.mDbdJob = null;
    target.mDbdTime = null;
    target.mDbdFollow = null;
    target.mCaseDoctorAvatar = null;
    target.mCaseDoctorTitle = null;
    target.mCaseDoctorNameAndJob = null;
    target.mCaseDoctorPrice = null;
    target.mCaseDayTitle = null;
    target.mCaseContent = null;
    target.mCaseVideo = null;
    target.mCasePic = null;
    target.mCaseViews = null;
    target.mDbdHotCommentRv = null;
    target.mDbdHotCommentLayout = null;
    target.mDbdCommentRv = null;
    target.mDbdNoComment = null;
    target.mDbdCommentLayout = null;
    target.mDbdRefreshLayout = null;
    target.mDbdInputEt = null;
    target.mDbdCommentCount = null;
    target.mDbdPraiseCount = null;
    target.mDbdBottom = null;
  }
}
