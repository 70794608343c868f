/*
 * Binds a doctor home screen's view fields to views found by resource id in its layout, and
 * releases them again. The constructor resolves every id under a root view, checks each view
 * against the field's declared class and assigns it directly onto the activity. It sets no
 * listeners and keeps no views of its own. unbind nulls the same set of activity fields and may
 * run only once per binding.
 */
package com.rallefen.cxapp.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.rallefen.cxapp.R;

/**
 * Implements Unbinder so the owner can hold this binding as an Unbinder and release all of its
 * views with one unbind call.
 */
public class DoctorsHomeActivity_ViewBinding implements Unbinder {
  /**
   * The only reference this binding keeps; unbind reads it to detect repeated calls and nulls it
   * to drop the activity.
   */
  private DoctorsHomeActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view
   * exists; every id below must be found somewhere in that window.
   */
  public DoctorsHomeActivity_ViewBinding(DoctorsHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller supply another root view; lookups are then limited to that
   * view and its descendants.
   */
  public DoctorsHomeActivity_ViewBinding(DoctorsHomeActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom and stop with an exception at the first missing id or wrong view
    // class. A failure here leaves earlier fields assigned and every later field still unset.
    target.dhTitleLayout = Utils.findRequiredViewAsType(source, R.id.doc_title_layout, "field 'dhTitleLayout'", LinearLayout.class);
    target.dhTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'dhTitleLeftImage'", ImageView.class);
    target.dhTitleHeadImg = Utils.findRequiredViewAsType(source, R.id.title_doc_head_img, "field 'dhTitleHeadImg'", ImageView.class);
    target.dhTitleDocName = Utils.findRequiredViewAsType(source, R.id.title_doc_name, "field 'dhTitleDocName'", TextView.class);
    target.dhTitleDocZc = Utils.findRequiredViewAsType(source, R.id.title_doc_zc, "field 'dhTitleDocZc'", TextView.class);
    target.dhTitleDocHis = Utils.findRequiredViewAsType(source, R.id.title_doc_his, "field 'dhTitleDocHis'", TextView.class);
    target.dhTitleRightShare = Utils.findRequiredViewAsType(source, R.id.title_right_share, "field 'dhTitleRightShare'", ImageView.class);
    target.dhViewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'dhViewBg'", ImageView.class);
    target.dhBgLeftIv = Utils.findRequiredViewAsType(source, R.id.bg_left_image, "field 'dhBgLeftIv'", ImageView.class);
    target.dhServiceLayout = Utils.findRequiredViewAsType(source, R.id.service_user_sum_layout, "field 'dhServiceLayout'", LinearLayout.class);
    target.dhRecommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'dhRecommendLayout'", LinearLayout.class);
    target.dhServiceNumber = Utils.findRequiredViewAsType(source, R.id.dh_service_number, "field 'dhServiceNumber'", TextView.class);
    target.hdHudongSum = Utils.findRequiredViewAsType(source, R.id.hd_hudong_sum, "field 'hdHudongSum'", TextView.class);
    target.hdFans = Utils.findRequiredViewAsType(source, R.id.dh_fans, "field 'hdFans'", TextView.class);
    target.dhSendMsg = Utils.findRequiredViewAsType(source, R.id.dh_send_msg, "field 'dhSendMsg'", ImageView.class);
    target.dhPho = Utils.findRequiredViewAsType(source, R.id.dh_pho, "field 'dhPho'", ImageView.class);
    target.dhShenfen = Utils.findRequiredViewAsType(source, R.id.dh_shenfen, "field 'dhShenfen'", ImageView.class);
    target.dhName = Utils.findRequiredViewAsType(source, R.id.dh_name, "field 'dhName'", TextView.class);
    target.dhZc = Utils.findRequiredViewAsType(source, R.id.dh_zc, "field 'dhZc'", TextView.class);
    target.dhLocation = Utils.findRequiredViewAsType(source, R.id.dh_location, "field 'dhLocation'", TextView.class);
    target.dhXyInfo = Utils.findRequiredViewAsType(source, R.id.dh_xy_info, "field 'dhXyInfo'", TextView.class);
    target.dhSignature = Utils.findRequiredViewAsType(source, R.id.dh_signature, "field 'dhSignature'", TextView.class);
    // The view's class is checked against the field's declared class. If a field changes, for
    // example from LinearLayout to RelativeLayout, the layout element must change too, or this
    // line throws.
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.dhGoodat = Utils.findRequiredViewAsType(source, R.id.dh_goodat, "field 'dhGoodat'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    target.dhIntroduction = Utils.findRequiredViewAsType(source, R.id.dh_introduction, "field 'dhIntroduction'", TextView.class);
    target.goodatLayout = Utils.findRequiredViewAsType(source, R.id.goodat_layout, "field 'goodatLayout'", LinearLayout.class);
    target.hdYuyueSum = Utils.findRequiredViewAsType(source, R.id.hd_yuyue_sum, "field 'hdYuyueSum'", TextView.class);
    target.hdXiangceSum = Utils.findRequiredViewAsType(source, R.id.hd_xiangce_sum, "field 'hdXiangceSum'", TextView.class);
    target.hdYishengshuoSum = Utils.findRequiredViewAsType(source, R.id.hd_yishengshuo_sum, "field 'hdYishengshuoSum'", TextView.class);
    target.hdGengduo = Utils.findRequiredViewAsType(source, R.id.hd_gengduo, "field 'hdGengduo'", TextView.class);
    target.sumInfo = Utils.findRequiredViewAsType(source, R.id.sum_info, "field 'sumInfo'", LinearLayout.class);
    target.hdTopCard = Utils.findRequiredViewAsType(source, R.id.hd_top_card, "field 'hdTopCard'", RelativeLayout.class);
    // Library widgets such as this tab layout are checked the same way; the layout must declare
    // this widget class or a subclass of it.
    target.hdTb = Utils.findRequiredViewAsType(source, R.id.hd_tb, "field 'hdTb'", CommonTabLayout.class);
    target.hpTopSum = Utils.findRequiredViewAsType(source, R.id.hp_top_sum, "field 'hpTopSum'", RelativeLayout.class);
    // Uses the support-library ViewPager, so a layout element of an unrelated ViewPager class
    // fails the type check.
    target.idStickynavlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'", ViewPager.class);
    target.hdZhuye = Utils.findRequiredViewAsType(source, R.id.hd_zhuye, "field 'hdZhuye'", TextView.class);
    target.hdCallPho = Utils.findRequiredViewAsType(source, R.id.hd_call_pho, "field 'hdCallPho'", TextView.class);
    target.hdYuyue = Utils.findRequiredViewAsType(source, R.id.hd_yuyue, "field 'hdYuyue'", TextView.class);
    target.hdWenyisheng = Utils.findRequiredViewAsType(source, R.id.hd_wenyisheng, "field 'hdWenyisheng'", TextView.class);
    // The field named layout is bound to the id layout; only the id decides which view is found,
    // not the field name.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.mHdScrollLayout = Utils.findRequiredViewAsType(source, R.id.hd_scroll_layout, "field 'mHdScrollLayout'", ScrollableLayout.class);
    target.mHdYiShengShuoLayout = Utils.findRequiredViewAsType(source, R.id.hd_yishengshuo_layout, "field 'mHdYiShengShuoLayout'", LinearLayout.class);
    target.commentSum = Utils.findRequiredViewAsType(source, R.id.comment_sum, "field 'commentSum'", LinearLayout.class);
    target.askDoctorsLl = Utils.findRequiredViewAsType(source, R.id.ask_doctors_ll, "field 'askDoctorsLl'", LinearLayout.class);
    target.hdBottom = Utils.findRequiredViewAsType(source, R.id.hd_bottom, "field 'hdBottom'", LinearLayout.class);
    // The last lookup; reaching the end means every field above holds a non-null view.
    target.mEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_layout, "field 'mEvaluateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorsHomeActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already empty;
    // here it throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the activity is no longer reachable from this binding; the fields below
    // then release each view reference.
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added to one list must be
    // added to the other, or the activity keeps that view after unbind.
    target.dhTitleLayout = null;
    target.dhTitleLeftImage = null;
    target.dhTitleHeadImg = null;
    target.dhTitleDocName = null;
    target.dhTitleDocZc = null;
    target.dhTitleDocHis = null;
    target.dhTitleRightShare = null;
    target.dhViewBg = null;
    target.dhBgLeftIv = null;
    target.dhServiceLayout = null;
    target.dhRecommendLayout = null;
    target.dhServiceNumber = null;
    target.hdHudongSum = null;
    target.hdFans = null;
    target.dhSendMsg = null;
    target.dhPho = null;
    target.dhShenfen = null;
    target.dhName = null;
    target.dhZc = null;
    target.dhLocation = null;
    target.dhXyInfo = null;
    target.dhSignature = null;
    target.signature = null;
    target.line1 = null;
    target.dhGoodat = null;
    target.contactTv = null;
    target.dhIntroduction = null;
    target.goodatLayout = null;
    target.hdYuyueSum = null;
    target.hdXiangceSum = null;
    target.hdYishengshuoSum = null;
    target.hdGengduo = null;
    target.sumInfo = null;
    target.hdTopCard = null;
    target.hdTb = null;
    target.hpTopSum = null;
    target.idStickynavlayoutViewpager = null;
    target.hdZhuye = null;
    target.hdCallPho = null;
    target.hdYuyue = null;
    target.hdWenyisheng = null;
    target.layout = null;
    target.mHdScrollLayout = null;
    target.mHdYiShengShuoLayout = null;
    target.commentSum = null;
    target.askDoctorsLl = null;
    target.hdBottom = null;
    // No listeners were set in the constructor, so nothing else needs detaching after the last
    // field.
    target.mEvaluateLayout = null;
  }
}
