/*
 * Connects PublishCommentActivity's annotated fields and its submit click to the views of its
 * layout. The constructor finds each view by id in the given root, casts it and assigns it to the
 * activity, then wires the submit button to onViewClicked. unbind reverses this by nulling each
 * field and detaching the listener. Binding needs the layout already set, and unbind may be called
 * only once.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class PublishCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PublishCommentActivity target;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View view2131298539;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCommentActivity_ViewBinding(final PublishCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or of another type, so a layout
    // change is caught at bind time rather than at first use.
    target.mPublishCommentTitle = Utils.findRequiredViewAsType(source, R.id.publish_comment_title, "field 'mPublishCommentTitle'", MyTitle.class);
    target.mCaseDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.case_doctor_avatar, "field 'mCaseDoctorAvatar'", ImageView.class);
    target.mCaseDoctorTitle = Utils.findRequiredViewAsType(source, R.id.case_doctor_title, "field 'mCaseDoctorTitle'", TextView.class);
    target.mCaseDoctorNameAndJob = Utils.findRequiredViewAsType(source, R.id.case_doctor_name_and_job, "field 'mCaseDoctorNameAndJob'", TextView.class);
    target.mCaseDoctorPrice = Utils.findRequiredViewAsType(source, R.id.case_doctor_price, "field 'mCaseDoctorPrice'", TextView.class);
    target.mCaseDoctorLayout = Utils.findRequiredViewAsType(source, R.id.case_doctor_layout, "field 'mCaseDoctorLayout'", CardView.class);
    target.mPublishCommentEt = Utils.findRequiredViewAsType(source, R.id.publish_comment_et, "field 'mPublishCommentEt'", EditText.class);
    target.mPublishCommentRv = Utils.findRequiredViewAsType(source, R.id.publish_comment_rv, "field 'mPublishCommentRv'", CCRSortableNinePhotoLayout.class);
    target.mPublishCommentProjectStar = Utils.findRequiredViewAsType(source, R.id.publish_comment_project_star, "field 'mPublishCommentProjectStar'", RatingBar.class);
    target.mPublishCommentDoctorStar = Utils.findRequiredViewAsType(source, R.id.publish_comment_doctor_star, "field 'mPublishCommentDoctorStar'", RatingBar.class);
    target.mPublishCommentServiceStar = Utils.findRequiredViewAsType(source, R.id.publish_comment_service_star, "field 'mPublishCommentServiceStar'", RatingBar.class);
    target.mProjectScore = Utils.findRequiredViewAsType(source, R.id.project_score, "field 'mProjectScore'", TextView.class);
    target.mDoctorScore = Utils.findRequiredViewAsType(source, R.id.doctor_score, "field 'mDoctorScore'", TextView.class);
    target.mServiceScore = Utils.findRequiredViewAsType(source, R.id.service_score, "field 'mServiceScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_comment_submit, "method 'onViewClicked'");
    view2131298539 = view;
    // The debouncing listener ignores a click that follows immediately after one it has just
    // taken, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishCommentTitle = null;
    target.mCaseDoctorAvatar = null;
    target.mCaseDoctorTitle = null;
    target.mCaseDoctorNameAndJob = null;
    target.mCaseDoctorPrice = null;
    target.mCaseDoctorLayout = null;
    target.mPublishCommentEt = null;
    target.mPublishCommentRv = null;
    target.mPublishCommentProjectStar = null;
    target.mPublishCommentDoctorStar = null;
    target.mPublishCommentServiceStar = null;
    target.mProjectScore = null;
    target.mDoctorScore = null;
    target.mServiceScore = null;

    // Detaching the listener drops the button's reference to the activity through this click
    // handler.
    view2131298539.setOnClickListener(null);
    view2131298539 = null;
  }
}
