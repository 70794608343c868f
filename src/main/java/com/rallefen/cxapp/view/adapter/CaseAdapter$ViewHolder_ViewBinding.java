/*
 * Looks up every view that a case list row needs in the row's inflated layout, by resource id, and
 * stores each one in the matching ViewHolder field; unbind later clears those fields again. The
 * constructor does all lookups at once, so a missing id or a view of the wrong class fails as soon
 * as the holder is built rather than when the row is filled. Unbinding may happen only once: the
 * target reference is dropped first, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class CaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is the marker
   * that the bindings are already cleared.
   */
  private CaseAdapter.ViewHolder target;

  public CaseAdapter$ViewHolder_ViewBinding(CaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the found view is
    // not of the given class; the quoted field description is only used to name the field in that
    // error.
    target.mCaseAvatar = Utils.findRequiredViewAsType(source, R.id.case_avatar, "field 'mCaseAvatar'", ImageView.class);
    target.mCaseFollow = Utils.findRequiredViewAsType(source, R.id.case_follow, "field 'mCaseFollow'", TextView.class);
    target.mCaseName = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'mCaseName'", TextView.class);
    target.mCaseTime = Utils.findRequiredViewAsType(source, R.id.case_time, "field 'mCaseTime'", TextView.class);
    target.mCaseBeforeImg = Utils.findRequiredViewAsType(source, R.id.case_before_img, "field 'mCaseBeforeImg'", ImageView.class);
    target.mCaseBeforeVideo = Utils.findRequiredViewAsType(source, R.id.case_before_video, "field 'mCaseBeforeVideo'", ImageView.class);
    target.mCaseAfterImg = Utils.findRequiredViewAsType(source, R.id.case_after_img, "field 'mCaseAfterImg'", ImageView.class);
    target.mCaseAfterVideo = Utils.findRequiredViewAsType(source, R.id.case_after_video, "field 'mCaseAfterVideo'", ImageView.class);
    target.mCaseContent = Utils.findRequiredViewAsType(source, R.id.case_content, "field 'mCaseContent'", TextView.class);
    target.mCaseTagIv = Utils.findRequiredViewAsType(source, R.id.case_tag_iv, "field 'mCaseTagIv'", ImageView.class);
    target.mCaseTagTv = Utils.findRequiredViewAsType(source, R.id.case_tag_tv, "field 'mCaseTagTv'", TextView.class);
    target.mCasePrice = Utils.findRequiredViewAsType(source, R.id.case_price, "field 'mCasePrice'", TextView.class);
    target.mCaseDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.case_doctor_avatar, "field 'mCaseDoctorAvatar'", ImageView.class);
    target.mCaseDoctorName = Utils.findRequiredViewAsType(source, R.id.case_doctor_name, "field 'mCaseDoctorName'", TextView.class);
    target.mCaseDoctorJob = Utils.findRequiredViewAsType(source, R.id.case_doctor_job, "field 'mCaseDoctorJob'", TextView.class);
    target.mCaseDoctorStar = Utils.findRequiredViewAsType(source, R.id.case_doctor_star, "field 'mCaseDoctorStar'", RatingBar.class);
    target.mCaseDoctorComment = Utils.findRequiredViewAsType(source, R.id.case_doctor_comment, "field 'mCaseDoctorComment'", TextView.class);
    target.mCaseDoctorFollow = Utils.findRequiredViewAsType(source, R.id.case_doctor_follow, "field 'mCaseDoctorFollow'", TextView.class);
    target.mCaseViews = Utils.findRequiredViewAsType(source, R.id.case_views, "field 'mCaseViews'", TextView.class);
    target.mCaseComments = Utils.findRequiredViewAsType(source, R.id.case_comments, "field 'mCaseComments'", TextView.class);
    target.mCaseLikes = Utils.findRequiredViewAsType(source, R.id.case_likes, "field 'mCaseLikes'", TextView.class);
    // mCaseBottom is declared as a plain View, so findRequiredView is used and no class check is
    // made.
    target.mCaseBottom = Utils.findRequiredView(source, R.id.case_bottom, "field 'mCaseBottom'");
    // The field name lacks the m prefix, but it is still a required lookup and throws like the
    // others if the layout lacks the id.
    target.caseDoctorRl = Utils.findRequiredViewAsType(source, R.id.case_doctor_rl, "field 'caseDoctorRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field nulled before any clearing, so a repeated
    // unbind hits the null check and throws instead of clearing twice.
    CaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the holder from keeping the row's views reachable; after this
    // the fields are unusable until a new binding is made.
    target.mCaseAvatar = null;
    target.mCaseFollow = null;
    target.mCaseName = null;
    target.mCaseTime = null;
    target.mCaseBeforeImg = null;
    target.mCaseBeforeVideo = null;
    target.mCaseAfterImg = null;
    target.mCaseAfterVideo = null;
    target.mCaseContent = null;
    target.mCaseTagIv = null;
    target.mCaseTagTv = null;
    target.mCasePrice = null;
    target.mCaseDoctorAvatar = null;
    target.mCaseDoctorName = null;
    target.mCaseDoctorJob = null;
    target.mCaseDoctorStar = null;
    target.mCaseDoctorComment = null;
    target.mCaseDoctorFollow = null;
    target.mCaseViews = null;
    target.mCaseComments = null;
    target.mCaseLikes = null;
    target.mCaseBottom = null;
    target.caseDoctorRl = null;
  }
}
