/*
 * Finds the views of a DoctorsCenterActivity screen by resource id and stores each one into a
 * matching field of the activity, then sets all of those fields back to null on unbind. The
 * constructor looks up every view in order from a root view; each lookup must find a view of the
 * stated type or construction fails. The only shared state is the target reference: it is set when
 * binding and cleared by unbind, so unbind works once per binding object. The layout must already
 * be attached to the window before binding, and the activity should not use these fields after
 * unbind.
 */
package com.rallefen.cxapp.view.doctor.activity;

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
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

/**
 * A non-null target means the bindings are live; a null target means unbind has already run.
 */
public class DoctorsCenterActivity_ViewBinding implements Unbinder {
  /**
   * This reference is the only state kept between binding and unbind, and it doubles as the guard
   * against a second unbind.
   */
  private DoctorsCenterActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window hierarchy. The activity must call setContentView before this, or the lookups
   * fail.
   */
  public DoctorsCenterActivity_ViewBinding(DoctorsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root that all ids are searched under; passing a subtree limits the
   * search to that subtree.
   */
  public DoctorsCenterActivity_ViewBinding(DoctorsCenterActivity target, View source) {
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the given class; the
    // quoted text names the field in the error thrown when the view is missing or has another
    // type. For example, if doc_title_layout is absent, the error names field 'dhTitleLayout'.
    target.dhTitleLayout = Utils.findRequiredViewAsType(source, R.id.doc_title_layout, "field 'dhTitleLayout'", LinearLayout.class);
    target.dhTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'dhTitleLeftImage'", ImageView.class);
    target.dhTitleHeadImg = Utils.findRequiredViewAsType(source, R.id.title_doc_head_img, "field 'dhTitleHeadImg'", ImageView.class);
    target.dhTitleDocName = Utils.findRequiredViewAsType(source, R.id.title_doc_name, "field 'dhTitleDocName'", TextView.class);
    target.dhTitleDocZc = Utils.findRequiredViewAsType(source, R.id.title_doc_zc, "field 'dhTitleDocZc'", TextView.class);
    target.dhTitleDocHis = Utils.findRequiredViewAsType(source, R.id.title_doc_his, "field 'dhTitleDocHis'", TextView.class);
    target.dhTitleRightShare = Utils.findRequiredViewAsType(source, R.id.title_right_share, "field 'dhTitleRightShare'", ImageView.class);
    target.dhBgLeftIv = Utils.findRequiredViewAsType(source, R.id.bg_left_image, "field 'dhBgLeftIv'", ImageView.class);
    target.dhServiceLayout = Utils.findRequiredViewAsType(source, R.id.service_user_sum_layout, "field 'dhServiceLayout'", LinearLayout.class);
    target.dhRecommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'dhRecommendLayout'", LinearLayout.class);
    target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.server_number_layout, "field 'mServiceLayout'", LinearLayout.class);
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
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.dhGoodat = Utils.findRequiredViewAsType(source, R.id.dh_goodat, "field 'dhGoodat'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    target.dhIntroduction = Utils.findRequiredViewAsType(source, R.id.dh_introduction, "field 'dhIntroduction'", TextView.class);
    target.goodatLayout = Utils.findRequiredViewAsType(source, R.id.goodat_layout, "field 'goodatLayout'", LinearLayout.class);
    target.hdYuyueSum = Utils.findRequiredViewAsType(source, R.id.hd_yuyue_sum, "field 'hdYuyueSum'", TextView.class);
    target.hdSign = Utils.findRequiredViewAsType(source, R.id.dh_sign, "field 'hdSign'", TextView.class);
    target.hdXiangceSum = Utils.findRequiredViewAsType(source, R.id.hd_xiangce_sum, "field 'hdXiangceSum'", TextView.class);
    target.hdYishengshuoSum = Utils.findRequiredViewAsType(source, R.id.hd_yishengshuo_sum, "field 'hdYishengshuoSum'", TextView.class);
    target.hdGengduo = Utils.findRequiredViewAsType(source, R.id.hd_gengduo, "field 'hdGengduo'", TextView.class);
    target.sumInfo = Utils.findRequiredViewAsType(source, R.id.sum_info, "field 'sumInfo'", LinearLayout.class);
    target.hdTopCard = Utils.findRequiredViewAsType(source, R.id.hd_top_card, "field 'hdTopCard'", RelativeLayout.class);
    // The cast is to a tab layout class from a third-party library, so the layout must declare
    // that same widget (or a subclass) at this id.
    target.hdTb = Utils.findRequiredViewAsType(source, R.id.hd_tb, "field 'hdTb'", CommonTabLayout.class);
    target.hpTopSum = Utils.findRequiredViewAsType(source, R.id.hp_top_sum, "field 'hpTopSum'", RelativeLayout.class);
    // ViewPager here is the support-library class; a pager from another package at this id would
    // fail the type check.
    target.idStickynavlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'", ViewPager.class);
    target.hdZhuye = Utils.findRequiredViewAsType(source, R.id.hd_zhuye, "field 'hdZhuye'", TextView.class);
    target.hdCallPho = Utils.findRequiredViewAsType(source, R.id.hd_call_pho, "field 'hdCallPho'", TextView.class);
    target.hdYuyue = Utils.findRequiredViewAsType(source, R.id.hd_yuyue, "field 'hdYuyue'", TextView.class);
    target.hdWenyisheng = Utils.findRequiredViewAsType(source, R.id.hd_wenyisheng, "field 'hdWenyisheng'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // The scroll container is also a library widget, and the same type rule applies.
    target.mHdScrollLayout = Utils.findRequiredViewAsType(source, R.id.hd_scroll_layout, "field 'mHdScrollLayout'", ScrollableLayout.class);
    target.mHdYiShengShuoLayout = Utils.findRequiredViewAsType(source, R.id.hd_yishengshuo_layout, "field 'mHdYiShengShuoLayout'", LinearLayout.class);
    target.commentSum = Utils.findRequiredViewAsType(source, R.id.comment_sum, "field 'commentSum'", LinearLayout.class);
    target.askDoctorsLl = Utils.findRequiredViewAsType(source, R.id.ask_doctors_ll, "field 'askDoctorsLl'", LinearLayout.class);
    target.hdBottom = Utils.findRequiredViewAsType(source, R.id.hd_bottom, "field 'hdBottom'", LinearLayout.class);
    target.mEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_layout, "field 'mEvaluateLayout'", LinearLayout.class);
    target.mDoctorProject = Utils.findRequiredViewAsType(source, R.id.rela_doctor_project, "field 'mDoctorProject'", RelativeLayout.class);
    target.mRelaDoctor = Utils.findRequiredViewAsType(source, R.id.rela_doctor, "field 'mRelaDoctor'", RelativeLayout.class);
    target.mAttention = Utils.findRequiredViewAsType(source, R.id.linear_attention, "field 'mAttention'", LinearLayout.class);
    // The tag flow layout has to be that library class for the cast to succeed.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    // The field is typed ImageView, so the view at tv_ask_doctors must be an ImageView or a
    // subclass of it, even though the field name begins with Tv.
    target.mTvAskDoctors = Utils.findRequiredViewAsType(source, R.id.tv_ask_doctors, "field 'mTvAskDoctors'", ImageView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mTvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'mTvProjectNum'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvFansGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_group_num, "field 'mTvFansGroupNum'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linear_layout2, "field 'linearLayout2'", LinearLayout.class);
    // Lookups run top to bottom. If any lookup throws, fields assigned earlier keep their views,
    // and no binding object is returned, so there is nothing to call unbind on.
    target.ivBlogIcon = Utils.findRequiredViewAsType(source, R.id.iv_blog_icon, "field 'ivBlogIcon'", ImageView.class);
  }

  /**
   * Must be called at most once per binding object; the views themselves are not touched, only the
   * activity's references to them.
   */
  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the activity's fields are
    // reset.
    DoctorsCenterActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this object no longer holds the activity, even while the
    // fields below are still being reset.
    this.target = null;

    // Each field is set back to null in the same order it was bound, so once unbind returns the
    // activity holds no references to these views. Code that reads these fields afterwards gets
    // null.
    target.dhTitleLayout = null;
    target.dhTitleLeftImage = null;
    target.dhTitleHeadImg = null;
    target.dhTitleDocName = null;
    target.dhTitleDocZc = null;
    target.dhTitleDocHis = null;
    target.dhTitleRightShare = null;
    target.dhBgLeftIv = null;
    target.dhServiceLayout = null;
    target.dhRecommendLayout = null;
    target.mServiceLayout = null;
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
    target.hdSign = null;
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
    target.mEvaluateLayout = null;
    target.mDoctorProject = null;
    target.mRelaDoctor = null;
    target.mAttention = null;
    target.flowLayout = null;
    target.mTvAskDoctors = null;
    target.mTvAttention = null;
    target.mTvZan = null;
    target.mTvProjectNum = null;
    target.mTvGoodsNum = null;
    target.mTvFansGroupNum = null;
    target.linearLayout2 = null;
    // This is the last field bound by the constructor, so every field assigned there has now been
    // cleared.
    target.ivBlogIcon = null;
  }
}
