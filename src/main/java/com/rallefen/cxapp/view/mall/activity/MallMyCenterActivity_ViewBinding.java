/*
 * Looks up each view that MallMyCenterActivity marks with @BindView inside a root view and stores
 * it in the matching field, checking each view's type. unbind later sets every one of those fields
 * to null. It may be called once; a second call throws.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

/**
 * The constructors bind at once, so an instance exists only while its bindings are live.
 */
public class MallMyCenterActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fields, and set to null to mark the bindings as cleared.
   */
  private MallMyCenterActivity target;

  /**
   * Uses the window's decor view as the root, which holds the whole content layout set through
   * setLayoutId.
   */
  public MallMyCenterActivity_ViewBinding(MallMyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with a message naming the field if the ID is missing from the layout or the
   * view has a different type, so a layout change shows up at bind time and not later.
   */
  public MallMyCenterActivity_ViewBinding(MallMyCenterActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mall_my_title, "field 'mTitle'", MyTitle.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myZhichengTv = Utils.findRequiredViewAsType(source, R.id.my_zhicheng_tv, "field 'myZhichengTv'", TextView.class);
    target.myLabelIv = Utils.findRequiredViewAsType(source, R.id.my_label_iv, "field 'myLabelIv'", ImageView.class);
    target.myFollowAndFans = Utils.findRequiredViewAsType(source, R.id.my_follow_and_fans, "field 'myFollowAndFans'", TextView.class);
    target.myAddFollow = Utils.findRequiredViewAsType(source, R.id.my_add_follow, "field 'myAddFollow'", TextView.class);
    target.myCodeLayout = Utils.findRequiredViewAsType(source, R.id.my_code_layout, "field 'myCodeLayout'", LinearLayout.class);
    target.myLoginHeaderLayout = Utils.findRequiredViewAsType(source, R.id.my_login_header_layout, "field 'myLoginHeaderLayout'", LinearLayout.class);
    target.myAllOrder = Utils.findRequiredViewAsType(source, R.id.my_all_order, "field 'myAllOrder'", TextView.class);
    target.myOrderRv = Utils.findRequiredViewAsType(source, R.id.my_order_rv, "field 'myOrderRv'", RecyclerView.class);
    target.myEverydayPic = Utils.findRequiredViewAsType(source, R.id.everyday_pic, "field 'myEverydayPic'", MineListItemLinearLayout.class);
    target.myCollect = Utils.findRequiredViewAsType(source, R.id.my_collect, "field 'myCollect'", MineListItemLinearLayout.class);
    target.myCoupon = Utils.findRequiredViewAsType(source, R.id.my_coupon, "field 'myCoupon'", MineListItemLinearLayout.class);
    target.myAddress = Utils.findRequiredViewAsType(source, R.id.my_address, "field 'myAddress'", MineListItemLinearLayout.class);
    target.myService = Utils.findRequiredViewAsType(source, R.id.my_service, "field 'myService'", MineListItemLinearLayout.class);
    target.myTuijianRv = Utils.findRequiredViewAsType(source, R.id.my_tuijian_rv, "field 'myTuijianRv'", RecyclerView.class);
    target.myRecommendLayout = Utils.findRequiredViewAsType(source, R.id.my_recommend_layout, "field 'myRecommendLayout'", LinearLayout.class);
    target.myVipDueDate = Utils.findRequiredViewAsType(source, R.id.my_vip_due_date, "field 'myVipDueDate'", TextView.class);
    target.myVipLayout = Utils.findRequiredViewAsType(source, R.id.my_vip_layout, "field 'myVipLayout'", LinearLayout.class);
    target.myYanzhiLayout = Utils.findRequiredViewAsType(source, R.id.my_yanzhi_layout, "field 'myYanzhiLayout'", LinearLayout.class);
  }

  /**
   * Sets every field bound in the constructor back to null. Code that runs later, such as the
   * activity's handler, must check for null before touching a view.
   */
  @Override
  public void unbind() {
    MallMyCenterActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call stops at the check above.
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.myAvatar = null;
    target.myName = null;
    target.myZhichengTv = null;
    target.myLabelIv = null;
    target.myFollowAndFans = null;
    target.myAddFollow = null;
    target.myCodeLayout = null;
    target.myLoginHeaderLayout = null;
    target.myAllOrder = null;
    target.myOrderRv = null;
    target.myEverydayPic = null;
    target.myCollect = null;
    target.myCoupon = null;
    target.myAddress = null;
    target.myService = null;
    target.myTuijianRv = null;
    target.myRecommendLayout = null;
    target.myVipDueDate = null;
    target.myVipLayout = null;
    target.myYanzhiLayout = null;
  }
}
