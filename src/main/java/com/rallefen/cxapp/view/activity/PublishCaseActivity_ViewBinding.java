/*
 * Binds the activity's views by id, routes submit-button clicks to onViewClicked, and clears all
 * of it on unbind. The one-argument constructor uses the window's decor view as the lookup source.
 * The two-argument constructor looks up each required view and keeps the submit view so that its
 * listener can be removed later. unbind works once, and a second call throws.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class PublishCaseActivity_ViewBinding implements Unbinder {
  private PublishCaseActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the submit button.
   */
  private View publishCaseSubmitView;

  @UiThread
  public PublishCaseActivity_ViewBinding(PublishCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCaseActivity_ViewBinding(final PublishCaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has another type. The quoted
    // string names the field in that failure message.
    target.mPublishCaseTitle = Utils.findRequiredViewAsType(source, R.id.publish_case_title, "field 'mPublishCaseTitle'", MyTitle.class);
    target.mPublishCaseMonth = Utils.findRequiredViewAsType(source, R.id.publish_case_month, "field 'mPublishCaseMonth'", TextView.class);
    target.mPublishCaseWeek = Utils.findRequiredViewAsType(source, R.id.publish_Case_week, "field 'mPublishCaseWeek'", TextView.class);
    target.mPublishCaseDay = Utils.findRequiredViewAsType(source, R.id.publish_case_day, "field 'mPublishCaseDay'", TextView.class);
    target.mPublishCaseContent = Utils.findRequiredViewAsType(source, R.id.publish_case_content, "field 'mPublishCaseContent'", EditText.class);
    target.mPublishCaseRv = Utils.findRequiredViewAsType(source, R.id.publish_case_rv, "field 'mPublishCaseRv'", CCRSortableNinePhotoLayout.class);
    target.mCaseDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.case_doctor_avatar, "field 'mCaseDoctorAvatar'", ImageView.class);
    target.mCaseDoctorTitle = Utils.findRequiredViewAsType(source, R.id.case_doctor_title, "field 'mCaseDoctorTitle'", TextView.class);
    target.mCaseDoctorNameAndJob = Utils.findRequiredViewAsType(source, R.id.case_doctor_name_and_job, "field 'mCaseDoctorNameAndJob'", TextView.class);
    target.mCaseDoctorPrice = Utils.findRequiredViewAsType(source, R.id.case_doctor_price, "field 'mCaseDoctorPrice'", TextView.class);
    target.mCaseDoctorLayout = Utils.findRequiredViewAsType(source, R.id.case_doctor_layout, "field 'mCaseDoctorLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.publish_case_submit, "method 'onViewClicked'");
    publishCaseSubmitView = view;
    // Uses a debouncing listener, so quick repeat taps are filtered before onViewClicked starts
    // another upload.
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
    PublishCaseActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the bindings count as released from this point on.
    this.target = null;

    target.mPublishCaseTitle = null;
    target.mPublishCaseMonth = null;
    target.mPublishCaseWeek = null;
    target.mPublishCaseDay = null;
    target.mPublishCaseContent = null;
    target.mPublishCaseRv = null;
    target.mCaseDoctorAvatar = null;
    target.mCaseDoctorTitle = null;
    target.mCaseDoctorNameAndJob = null;
    target.mCaseDoctorPrice = null;
    target.mCaseDoctorLayout = null;

    publishCaseSubmitView.setOnClickListener(null);
    publishCaseSubmitView = null;
  }
}
