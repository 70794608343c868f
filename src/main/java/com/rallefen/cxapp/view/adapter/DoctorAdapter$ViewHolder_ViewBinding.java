/*
 * Connects a DoctorAdapter row holder to the views of an inflated doctor_item layout for Butter
 * Knife. The constructor looks up each view by id in the row's root view and stores it in the
 * matching holder field. unbind later clears those same fields. The two methods must run in that
 * order, and unbind only once, because a second call finds no target and throws.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

/**
 * ButterKnife.bind in the holder's constructor finds this binding class for the holder it is given
 * and creates it, passing the row's root view as the source.
 */
public class DoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DoctorAdapter.ViewHolder target;

  @UiThread
  public DoctorAdapter$ViewHolder_ViewBinding(DoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from the source view, or the view has another
    // type, Utils throws an exception whose message names the field given in the string, so the
    // layout and the holder fields must stay in step.
    target.mDAvatar = Utils.findRequiredViewAsType(source, R.id.d_avatar, "field 'mDAvatar'", ImageView.class);
    target.mDPosition = Utils.findRequiredViewAsType(source, R.id.d_position, "field 'mDPosition'", ImageView.class);
    target.mDLike = Utils.findRequiredViewAsType(source, R.id.d_like, "field 'mDLike'", TextView.class);
    target.mDComment = Utils.findRequiredViewAsType(source, R.id.d_comment, "field 'mDComment'", TextView.class);
    target.mDName = Utils.findRequiredViewAsType(source, R.id.d_name, "field 'mDName'", TextView.class);
    target.mDJob = Utils.findRequiredViewAsType(source, R.id.d_job, "field 'mDJob'", TextView.class);
    target.mDTime = Utils.findRequiredViewAsType(source, R.id.d_time, "field 'mDTime'", TextView.class);
    target.mDStar = Utils.findRequiredViewAsType(source, R.id.d_star, "field 'mDStar'", RatingBar.class);
    target.mDScore = Utils.findRequiredViewAsType(source, R.id.d_score, "field 'mDScore'", TextView.class);
    target.mDUserInfo = Utils.findRequiredViewAsType(source, R.id.d_user_info, "field 'mDUserInfo'", TextView.class);
    target.mDJigou = Utils.findRequiredViewAsType(source, R.id.d_jigou, "field 'mDJigou'", TextView.class);
    target.mDProject = Utils.findRequiredViewAsType(source, R.id.d_project, "field 'mDProject'", TextView.class);
    // The bottom area and the four dividers use plain findRequiredView because their holder fields
    // are typed as View, so no cast is needed.
    target.mDBottom = Utils.findRequiredView(source, R.id.d_bottom, "field 'mDBottom'");
    target.yuyueOneTv = Utils.findRequiredViewAsType(source, R.id.yuyue_one_tv, "field 'yuyueOneTv'", TextView.class);
    target.yuyueOneMoneyTv = Utils.findRequiredViewAsType(source, R.id.yuyue_one_money_tv, "field 'yuyueOneMoneyTv'", TextView.class);
    target.yuyueOne = Utils.findRequiredViewAsType(source, R.id.yuyue_one, "field 'yuyueOne'", LinearLayout.class);
    target.yuyueTwoTv = Utils.findRequiredViewAsType(source, R.id.yuyue_two_tv, "field 'yuyueTwoTv'", TextView.class);
    target.yuyueTwoMoneyTv = Utils.findRequiredViewAsType(source, R.id.yuyue_two_money_tv, "field 'yuyueTwoMoneyTv'", TextView.class);
    target.yuyueTwo = Utils.findRequiredViewAsType(source, R.id.yuyue_two, "field 'yuyueTwo'", LinearLayout.class);
    target.yuyueThreeTv = Utils.findRequiredViewAsType(source, R.id.yuyue_three_tv, "field 'yuyueThreeTv'", TextView.class);
    target.yuyueThreeMoneyTv = Utils.findRequiredViewAsType(source, R.id.yuyue_three_money_tv, "field 'yuyueThreeMoneyTv'", TextView.class);
    target.yuyueThree = Utils.findRequiredViewAsType(source, R.id.yuyue_three, "field 'yuyueThree'", LinearLayout.class);
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'seeAll'", TextView.class);
    target.relaBody = Utils.findRequiredViewAsType(source, R.id.rela_body, "field 'relaBody'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAdapter.ViewHolder target = this.target;
    // A second call sees the target already nulled below and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the holder stop keeping the row's views alive once it is
    // unbound; every field set in the constructor is cleared here.
    target.mDAvatar = null;
    target.mDPosition = null;
    target.mDLike = null;
    target.mDComment = null;
    target.mDName = null;
    target.mDJob = null;
    target.mDTime = null;
    target.mDStar = null;
    target.mDScore = null;
    target.mDUserInfo = null;
    target.mDJigou = null;
    target.mDProject = null;
    target.mDBottom = null;
    target.yuyueOneTv = null;
    target.yuyueOneMoneyTv = null;
    target.yuyueOne = null;
    target.yuyueTwoTv = null;
    target.yuyueTwoMoneyTv = null;
    target.yuyueTwo = null;
    target.yuyueThreeTv = null;
    target.yuyueThreeMoneyTv = null;
    target.yuyueThree = null;
    target.line0 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.seeAll = null;
    target.relaBody = null;
  }
}
