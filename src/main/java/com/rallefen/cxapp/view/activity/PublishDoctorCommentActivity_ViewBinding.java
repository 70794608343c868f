/*
 * Connects PublishDoctorCommentActivity to its layout. The constructor looks up each view by id,
 * stores it in the matching activity field, and wires the submit button to onViewClicked. unbind
 * later clears those fields and the button's listener, and it can run only once.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class PublishDoctorCommentActivity_ViewBinding implements Unbinder {
  private PublishDoctorCommentActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View view7f0908eb;

  public PublishDoctorCommentActivity_ViewBinding(PublishDoctorCommentActivity target) {
    // Binds against the window's decor view, so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PublishDoctorCommentActivity_ViewBinding(final PublishDoctorCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted field name appears in
    // that error.
    target.mPublishDoctorCommentTitle = Utils.findRequiredViewAsType(source, R.id.publish_doctor_comment_title, "field 'mPublishDoctorCommentTitle'", MyTitle.class);
    target.mPublishDoctorCommentName = Utils.findRequiredViewAsType(source, R.id.publish_doctor_comment_name, "field 'mPublishDoctorCommentName'", TextView.class);
    target.mPublishDoctorCommentTagFl = Utils.findRequiredViewAsType(source, R.id.publish_doctor_comment_tag_fl, "field 'mPublishDoctorCommentTagFl'", TagFlowLayout.class);
    target.mPublishDoctorCommentPrice = Utils.findRequiredViewAsType(source, R.id.publish_doctor_comment_price, "field 'mPublishDoctorCommentPrice'", EditText.class);
    target.mPublishDoctorCommentContent = Utils.findRequiredViewAsType(source, R.id.publish_doctor_comment_content, "field 'mPublishDoctorCommentContent'", EditText.class);
    target.mPublishDoctorCommentRv = Utils.findRequiredViewAsType(source, R.id.publish_doctor_comment_rv, "field 'mPublishDoctorCommentRv'", CCRSortableNinePhotoLayout.class);
    target.mPublishCommentProjectStar = Utils.findRequiredViewAsType(source, R.id.publish_comment_project_star, "field 'mPublishCommentProjectStar'", RatingBar.class);
    target.mPublishCommentDoctorStar = Utils.findRequiredViewAsType(source, R.id.publish_comment_doctor_star, "field 'mPublishCommentDoctorStar'", RatingBar.class);
    target.mPublishCommentServiceStar = Utils.findRequiredViewAsType(source, R.id.publish_comment_service_star, "field 'mPublishCommentServiceStar'", RatingBar.class);
    target.mProjectScore = Utils.findRequiredViewAsType(source, R.id.project_score, "field 'mProjectScore'", TextView.class);
    target.mDoctorScore = Utils.findRequiredViewAsType(source, R.id.doctor_score, "field 'mDoctorScore'", TextView.class);
    target.mServiceScore = Utils.findRequiredViewAsType(source, R.id.service_score, "field 'mServiceScore'", TextView.class);
    // The submit button is looked up as a plain View because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.publish_comment_submit, "method 'onViewClicked'");
    view7f0908eb = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishDoctorCommentActivity target = this.target;
    // A second unbind call fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.mPublishDoctorCommentTitle = null;
    target.mPublishDoctorCommentName = null;
    target.mPublishDoctorCommentTagFl = null;
    target.mPublishDoctorCommentPrice = null;
    target.mPublishDoctorCommentContent = null;
    target.mPublishDoctorCommentRv = null;
    target.mPublishCommentProjectStar = null;
    target.mPublishCommentDoctorStar = null;
    target.mPublishCommentServiceStar = null;
    target.mProjectScore = null;
    target.mDoctorScore = null;
    target.mServiceScore = null;

    // Removing the listener stops the button from holding on to the activity through the click
    // callback.
    view7f0908eb.setOnClickListener(null);
    view7f0908eb = null;
  }
}
