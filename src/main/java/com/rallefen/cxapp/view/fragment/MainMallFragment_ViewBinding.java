/*
 * Fills MainMallFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each view by resource id under source, casts it to the field's declared
 * type and assigns it. No listeners are attached here, so the fragment must wire any interaction
 * itself. unbind may succeed once: it drops the fragment reference and nulls every field it set,
 * so the fragment must not touch these views afterwards.
 */
package com.rallefen.cxapp.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.widget.TextViewSwitcher;

public class MainMallFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding has been released.
   */
  private MainMallFragment target;

  /**
   * Every lookup is required: a missing id throws IllegalStateException naming the field, and a
   * view of another type fails the cast. A layout lacking any one of these views cannot be bound
   * at all.
   */
  public MainMallFragment_ViewBinding(MainMallFragment target, View source) {
    this.target = target;

    // Bound by the field's type, so this id must resolve to the app's StatusBarHeightView for the
    // cast to succeed.
    target.mBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'mBarView'", StatusBarHeightView.class);
    target.mMallMenu = Utils.findRequiredViewAsType(source, R.id.mall_menu, "field 'mMallMenu'", ImageView.class);
    // Plain View with no cast, so any view type is accepted under this id.
    target.mMallBg = Utils.findRequiredView(source, R.id.mall_bg, "field 'mMallBg'");
    target.mMallGoodsCarNumber = Utils.findRequiredViewAsType(source, R.id.mall_goods_car_number, "field 'mMallGoodsCarNumber'", TextView.class);
    target.mMallGoodsOrderNumber = Utils.findRequiredViewAsType(source, R.id.mall_goods_order_number, "field 'mMallGoodsOrderNumber'", TextView.class);
    target.mMallKefuNumber = Utils.findRequiredViewAsType(source, R.id.mall_kefu_number, "field 'mMallKefuNumber'", TextView.class);
    target.mMallSearchLayout = Utils.findRequiredViewAsType(source, R.id.mall_search_layout, "field 'mMallSearchLayout'", LinearLayout.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.mall_search_tv, "field 'mSearchTv'", TextView.class);
    target.mKefu = Utils.findRequiredViewAsType(source, R.id.mall_kefu, "field 'mKefu'", ImageView.class);
    target.mMallMyCenter = Utils.findRequiredViewAsType(source, R.id.mall_my_center, "field 'mMallMyCenter'", ImageView.class);
    target.mMallGoodsClassify = Utils.findRequiredViewAsType(source, R.id.mall_goods_classify, "field 'mMallGoodsClassify'", ImageView.class);
    target.mMallGoodsCar = Utils.findRequiredViewAsType(source, R.id.mall_goods_car, "field 'mMallGoodsCar'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ScrollableLayout.class);
    target.mMallRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mall_refresh_layout, "field 'mMallRefreshLayout'", SmartRefreshLayout.class);
    // Banner, ScrollableLayout and SmartRefreshLayout come from libraries; the layout must declare
    // these exact classes, or a subclass, for the casts to pass.
    target.mMallBanner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'mMallBanner'", Banner.class);
    target.mMallMenuRv = Utils.findRequiredViewAsType(source, R.id.mall_menu_rv, "field 'mMallMenuRv'", RecyclerView.class);
    target.mMallActivityLayout = Utils.findRequiredViewAsType(source, R.id.mall_activity_layout, "field 'mMallActivityLayout'", LinearLayout.class);
    target.mMallMenuImg = Utils.findRequiredViewAsType(source, R.id.mall_activity_img, "field 'mMallMenuImg'", ImageView.class);
    target.mMallActivityName = Utils.findRequiredViewAsType(source, R.id.mall_activity_title, "field 'mMallActivityName'", TextView.class);
    target.mMallActivityTime = Utils.findRequiredViewAsType(source, R.id.mall_activity_time, "field 'mMallActivityTime'", TextView.class);
    target.mMallActivityMore = Utils.findRequiredViewAsType(source, R.id.goods_activity_more, "field 'mMallActivityMore'", LinearLayout.class);
    target.mMallActivityRv = Utils.findRequiredViewAsType(source, R.id.mall_activity_rv, "field 'mMallActivityRv'", RecyclerView.class);
    target.mMallRunOnRv = Utils.findRequiredViewAsType(source, R.id.mall_run_on_rv, "field 'mMallRunOnRv'", RecyclerView.class);
    target.mMallAds = Utils.findRequiredViewAsType(source, R.id.mall_ads, "field 'mMallAds'", ImageView.class);
    target.mMallTypeTab = Utils.findRequiredViewAsType(source, R.id.mall_type_tab, "field 'mMallTypeTab'", RecyclerView.class);
    // The lookup goes by the id, not the field name, so this field is tied to
    // id_stickynavlayout_viewpager. Renaming that id in the layout without changing this line
    // breaks binding.
    target.mMallViewPage = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mMallViewPage'", ViewPager.class);
    target.mMallCenterModule = Utils.findRequiredViewAsType(source, R.id.mall_center_module_rv, "field 'mMallCenterModule'", RecyclerView.class);
    target.mMallServiceMsgLayout = Utils.findRequiredViewAsType(source, R.id.main_service_msg_layout, "field 'mMallServiceMsgLayout'", LinearLayout.class);
    // The cast requires the app's TextViewSwitcher here; a plain TextView under this id would
    // fail.
    target.mMallServiceMsgContent = Utils.findRequiredViewAsType(source, R.id.service_msg_content, "field 'mMallServiceMsgContent'", TextViewSwitcher.class);
    target.mMallServiceMsgClose = Utils.findRequiredViewAsType(source, R.id.service_msg_close, "field 'mMallServiceMsgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying and then nulling this.target makes any repeat call throw IllegalStateException.
    MainMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor sets is cleared here. Any field added to the constructor also
    // needs clearing here, or the fragment keeps views of a destroyed layout.
    target.mBarView = null;
    target.mMallMenu = null;
    target.mMallBg = null;
    target.mMallGoodsCarNumber = null;
    target.mMallGoodsOrderNumber = null;
    target.mMallKefuNumber = null;
    target.mMallSearchLayout = null;
    target.mSearchTv = null;
    target.mKefu = null;
    target.mMallMyCenter = null;
    target.mMallGoodsClassify = null;
    target.mMallGoodsCar = null;
    target.mLayout = null;
    target.mMallRefreshLayout = null;
    target.mMallBanner = null;
    target.mMallMenuRv = null;
    target.mMallActivityLayout = null;
    target.mMallMenuImg = null;
    target.mMallActivityName = null;
    target.mMallActivityTime = null;
    target.mMallActivityMore = null;
    target.mMallActivityRv = null;
    target.mMallRunOnRv = null;
    target.mMallAds = null;
    target.mMallTypeTab = null;
    target.mMallViewPage = null;
    target.mMallCenterModule = null;
    target.mMallServiceMsgLayout = null;
    target.mMallServiceMsgContent = null;
    target.mMallServiceMsgClose = null;
  }
}
