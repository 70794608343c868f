/*
 * Wires the comment row holder's fields to the views of one order-comment row. These are the goods
 * image, title, subtitle and price inside a card, the comment text box, the photo grid, the rating
 * bar with its score label, and the toggle image. The constructor resolves each id in the given
 * row view and stores it on the holder. unbind clears those fields and the stored holder.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.rallefen.cxapp.R;

public class GoodsOrderCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsOrderCommentAdapter.ViewHolder target;

  public GoodsOrderCommentAdapter$ViewHolder_ViewBinding(GoodsOrderCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view is not of the named class, and the quoted
    // field name appears in the message.
    target.mCaseDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.case_doctor_avatar, "field 'mCaseDoctorAvatar'", ImageView.class);
    target.mCaseDoctorTitle = Utils.findRequiredViewAsType(source, R.id.case_doctor_title, "field 'mCaseDoctorTitle'", TextView.class);
    target.mCaseDoctorNameAndJob = Utils.findRequiredViewAsType(source, R.id.case_doctor_name_and_job, "field 'mCaseDoctorNameAndJob'", TextView.class);
    target.mCaseDoctorPrice = Utils.findRequiredViewAsType(source, R.id.case_doctor_price, "field 'mCaseDoctorPrice'", TextView.class);
    target.mCaseDoctorLayout = Utils.findRequiredViewAsType(source, R.id.case_doctor_layout, "field 'mCaseDoctorLayout'", CardView.class);
    target.mPublishCommentEt = Utils.findRequiredViewAsType(source, R.id.publish_comment_et, "field 'mPublishCommentEt'", EditText.class);
    // The photo grid is resolved as the library's sortable nine-photo layout, so the row layout
    // must use that class under this id.
    target.mPublishCommentRv = Utils.findRequiredViewAsType(source, R.id.publish_comment_rv, "field 'mPublishCommentRv'", CCRSortableNinePhotoLayout.class);
    target.mPublishCommentProjectStar = Utils.findRequiredViewAsType(source, R.id.publish_comment_project_star, "field 'mPublishCommentProjectStar'", RatingBar.class);
    target.mProjectScore = Utils.findRequiredViewAsType(source, R.id.project_score, "field 'mProjectScore'", TextView.class);
    target.mOpenRadio = Utils.findRequiredViewAsType(source, R.id.comment_open_radio, "field 'mOpenRadio'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsOrderCommentAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaseDoctorAvatar = null;
    target.mCaseDoctorTitle = null;
    target.mCaseDoctorNameAndJob = null;
    target.mCaseDoctorPrice = null;
    target.mCaseDoctorLayout = null;
    target.mPublishCommentEt = null;
    target.mPublishCommentRv = null;
    target.mPublishCommentProjectStar = null;
    target.mProjectScore = null;
    target.mOpenRadio = null;
  }
}
