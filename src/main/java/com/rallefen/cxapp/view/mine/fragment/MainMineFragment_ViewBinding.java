/*
 * Connects MainMineFragment's view fields to the views inside one inflated layout, and later
 * releases them. The constructor looks up each id under `source` with Butter Knife's
 * `Utils.findRequiredViewAsType` and writes the result straight into the matching fragment field.
 * `unbind` sets those same fields back to null and drops the fragment reference. Create one
 * binding per inflated view and call `unbind` once when that view is torn down, because a second
 * call throws.
 */
package com.rallefen.cxapp.view.mine.fragment;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;

public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and `unbind`; null here means the bindings are
   * already cleared.
   */
  private MainMineFragment target;

  /**
   * `source` must be the root that contains every id below. The quoted string only names the field
   * in the exception raised when a view is missing or has the wrong type.
   */
  public MainMineFragment_ViewBinding(MainMineFragment target, View source) {
    this.target = target;

    // Each lookup stands alone and runs in order. If one throws, the fields assigned before it
    // stay set and the ones after it stay untouched.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'mTvUserGoodAt'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvUserJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_job_title, "field 'mTvUserJobTitle'", TextView.class);
    target.mIvGenre = Utils.findRequiredViewAsType(source, R.id.mine_iv_genre, "field 'mIvGenre'", ImageView.class);
    target.mAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mAttention'", TextView.class);
    target.mFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mFans'", TextView.class);
    target.mZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mZan'", TextView.class);
    target.mServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'mServiceNum'", TextView.class);
    // The TabLayout and ViewPager are only stored here; any linking between them is left to the
    // fragment.
    target.mHdTab = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'mHdTab'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mEditInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_info, "field 'mEditInfo'", TextView.class);
    target.mIvDrawerMenu = Utils.findRequiredViewAsType(source, R.id.iv_drawer_menu, "field 'mIvDrawerMenu'", ImageView.class);
    // The DrawerLayout root and the NavigationView inside it are bound as separate fields, so the
    // fragment can drive the drawer and its menu independently.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mParent'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    target.mTvFansGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_group_num, "field 'mTvFansGroupNum'", TextView.class);
    target.mTvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'mTvProjectNum'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    // Both the logged-out header and the logged-in info block are bound together. Which one is
    // visible is decided by the fragment, not here.
    target.mUnLoginHeaderLayout = Utils.findRequiredViewAsType(source, R.id.rela_unlogin_header_layout, "field 'mUnLoginHeaderLayout'", RelativeLayout.class);
    target.mHeadInfo = Utils.findRequiredViewAsType(source, R.id.rela_info, "field 'mHeadInfo'", RelativeLayout.class);
    target.mUserInfoList = Utils.findRequiredViewAsType(source, R.id.linear_tab, "field 'mUserInfoList'", LinearLayout.class);
    target.myLogin = Utils.findRequiredViewAsType(source, R.id.my_login, "field 'myLogin'", RelativeLayout.class);
    // The refresh layout, the scrollable container and the status-bar spacer come from three
    // different view classes. Each lookup checks its type, so a layout edit that changes a view's
    // class fails at bind time rather than later.
    target.mMineRefresh = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'mMineRefresh'", SmartRefreshLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ScrollableLayout.class);
    target.mViewBarHeadView = Utils.findRequiredViewAsType(source, R.id.view_bar_headView, "field 'mViewBarHeadView'", StatusBarHeightView.class);
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.rela_userinfo, "field 'mUserInfo'", RelativeLayout.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mLinearAttention = Utils.findRequiredViewAsType(source, R.id.linear_attention, "field 'mLinearAttention'", LinearLayout.class);
    target.mLinearFans = Utils.findRequiredViewAsType(source, R.id.linear_fans, "field 'mLinearFans'", LinearLayout.class);
    // The tag flow view comes from a third-party library and is typed as `TagFlowLayout`, so the
    // layout must declare exactly that class (or a subclass) under this id.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.mYueProject = Utils.findRequiredViewAsType(source, R.id.rela_project, "field 'mYueProject'", RelativeLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linear_layout2, "field 'linearLayout2'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rela_body, "field 'relativeLayout'", RelativeLayout.class);
    target.linearSouCang = Utils.findRequiredViewAsType(source, R.id.linear_soucang, "field 'linearSouCang'", LinearLayout.class);
    target.relaAvatar = Utils.findRequiredViewAsType(source, R.id.rela_avatar, "field 'relaAvatar'", RelativeLayout.class);
  }

  /**
   * Clears every field the constructor set, so the fragment stops holding views from a layout that
   * is gone.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the method can still reach
    // the fragment while the binding already counts as cleared.
    MainMineFragment target = this.target;
    // A repeated call finds null and fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor one-for-one. A field bound there but not nulled here
    // would keep its old view alive after unbind.
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvUserGoodAt = null;
    target.mTvUserSign = null;
    target.mTvUserJobTitle = null;
    target.mIvGenre = null;
    target.mAttention = null;
    target.mFans = null;
    target.mZan = null;
    target.mServiceNum = null;
    target.mHdTab = null;
    target.mViewpager = null;
    target.mTvMine = null;
    target.mEditInfo = null;
    target.mIvDrawerMenu = null;
    target.mParent = null;
    target.navigationView = null;
    target.ivShareImg = null;
    target.mTvFansGroupNum = null;
    target.mTvProjectNum = null;
    target.mTvGoodsNum = null;
    target.mUnLoginHeaderLayout = null;
    target.mHeadInfo = null;
    target.mUserInfoList = null;
    target.myLogin = null;
    target.mMineRefresh = null;
    target.mLayout = null;
    target.mViewBarHeadView = null;
    target.mUserInfo = null;
    target.mTvSetting = null;
    target.mLinearAttention = null;
    target.mLinearFans = null;
    target.flowLayout = null;
    target.mYueProject = null;
    target.linearLayout2 = null;
    target.relativeLayout = null;
    target.linearSouCang = null;
    target.relaAvatar = null;
  }
}
