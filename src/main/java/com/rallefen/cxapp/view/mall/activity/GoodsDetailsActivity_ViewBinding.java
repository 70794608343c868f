/*
 * Finds each view of the goods-details screen inside a root view and stores it in a field of
 * GoodsDetailsActivity, then clears those fields again in unbind. All lookups run in the
 * constructor, so the layout must already be inflated into the source view when the binding is
 * created. Each lookup throws if its id is absent or the view is not of the requested class, and
 * the quoted field description is what names the field in that error. The target reference is the
 * only state, and it must be released by exactly one unbind call.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.widget.CountdownLayoutView;
import com.rallefen.cxapp.widget.DrawLineTextView;
import com.rallefen.cxapp.widget.ObservableScrollView;

/**
 * Implements butterknife's Unbinder so the activity can keep this object and release its view
 * fields through unbind when it is done with them.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in; it becomes null in unbind, and that null is how a
     * repeated unbind call is detected.
     */
    private GoodsDetailsActivity target;

    /**
     * Searches the whole window by using the decor view as the root, which only works once the
     * activity is attached and its content view has been set.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any view that contains these ids; lookups run one by one, so if one
     * throws, the fields before it stay assigned and the rest stay null.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
        this.target = target;

        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", LinearLayout.class);
        // mTitle is bound as a StatusBarHeightView from goods_title_layout; the title text itself
        // is mTitleTv, bound further down from goods_title.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.goods_title_layout, "field 'mTitle'", StatusBarHeightView.class);
        target.mGoodsKillLayout = Utils.findRequiredViewAsType(source, R.id.goods_kill_layout, "field 'mGoodsKillLayout'", LinearLayout.class);
        target.mGoodsKillPrice = Utils.findRequiredViewAsType(source, R.id.goods_kill_price, "field 'mGoodsKillPrice'", TextView.class);
        target.mGoodsKillPriceDian = Utils.findRequiredViewAsType(source, R.id.goods_kill_price_dian, "field 'mGoodsKillPriceDian'", TextView.class);
        target.mGoodsBuyPrice = Utils.findRequiredViewAsType(source, R.id.goods_buy_price, "field 'mGoodsBuyPrice'", TextView.class);
        target.mGoodsBuyLabel = Utils.findRequiredViewAsType(source, R.id.goods_buy_label, "field 'mGoodsBuyLabel'", TextView.class);
        // getmGoodsVipPrice, getmGoodsVipTishi and getmGoodsVipPric are plain fields despite the
        // get prefix, and getmGoodsVipPrice and getmGoodsVipPric are separate fields bound to the
        // separate ids goods_vip_price and goods_vip_pric.
        target.getmGoodsVipPrice = Utils.findRequiredViewAsType(source, R.id.goods_vip_price, "field 'getmGoodsVipPrice'", TextView.class);
        // The class argument must match the widget declared in the layout; here and for
        // mGoodsYuanSalePrice it is DrawLineTextView, so declaring a plain TextView there would
        // make the cast check throw.
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", DrawLineTextView.class);
        target.getmGoodsVipTishi = Utils.findRequiredViewAsType(source, R.id.goods_vip_tishi, "field 'getmGoodsVipTishi'", TextView.class);
        target.mGoodsKillTitle = Utils.findRequiredViewAsType(source, R.id.goods_kill_title, "field 'mGoodsKillTitle'", TextView.class);
        // Bound as the custom CountdownLayoutView, so the field type in the activity must be that
        // class or one it extends.
        target.mGoodsKillTime = Utils.findRequiredViewAsType(source, R.id.goods_kill_time, "field 'mGoodsKillTime'", CountdownLayoutView.class);
        target.mGoodsPriceLayout = Utils.findRequiredViewAsType(source, R.id.goods_price_layout, "field 'mGoodsPriceLayout'", LinearLayout.class);
        target.mGoodsYuanPrice = Utils.findRequiredViewAsType(source, R.id.goods_yuan_price, "field 'mGoodsYuanPrice'", TextView.class);
        target.mGoodsYuanSalePrice = Utils.findRequiredViewAsType(source, R.id.goods_yuan_sale_price, "field 'mGoodsYuanSalePrice'", DrawLineTextView.class);
        target.mGoodsVipMoney = Utils.findRequiredViewAsType(source, R.id.goods_vip_money, "field 'mGoodsVipMoney'", TextView.class);
        target.mGoodsVipLabel = Utils.findRequiredViewAsType(source, R.id.goods_vip_label, "field 'mGoodsVipLabel'", TextView.class);
        target.getmGoodsVipPric = Utils.findRequiredViewAsType(source, R.id.goods_vip_pric, "field 'getmGoodsVipPric'", TextView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsEfficacy = Utils.findRequiredViewAsType(source, R.id.goods_efficacy, "field 'mGoodsEfficacy'", TextView.class);
        target.mGoodsTuijian = Utils.findRequiredViewAsType(source, R.id.goods_tuijian, "field 'mGoodsTuijian'", TextView.class);
        target.mGoodsTuijianLayout = Utils.findRequiredViewAsType(source, R.id.goods_tuijian_layout, "field 'mGoodsTuijianLayout'", LinearLayout.class);
        target.mGoodsXiaoliang = Utils.findRequiredViewAsType(source, R.id.goods_xiaoliang, "field 'mGoodsXiaoliang'", TextView.class);
        target.mGoodsCanshu = Utils.findRequiredViewAsType(source, R.id.goods_canshu, "field 'mGoodsCanshu'", TextView.class);
        target.mGoodsCanshuLayout = Utils.findRequiredViewAsType(source, R.id.goods_canshu_layout, "field 'mGoodsCanshuLayout'", LinearLayout.class);
        target.mGoodsYunfei = Utils.findRequiredViewAsType(source, R.id.goods_yunfei, "field 'mGoodsYunfei'", TextView.class);
        target.mGoodsYunfeiLayout = Utils.findRequiredViewAsType(source, R.id.goods_yunfei_layout, "field 'mGoodsYunfeiLayout'", LinearLayout.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.goods_scrollView, "field 'mScrollview'", ObservableScrollView.class);
        target.mGoodsImgLayout = Utils.findRequiredViewAsType(source, R.id.goods_img_layout, "field 'mGoodsImgLayout'", RelativeLayout.class);
        // Both the Banner and the ViewPager are required, so the layout has to contain both ids
        // even if only one is in use at a time.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'mBanner'", Banner.class);
        target.mGoodsViewPage = Utils.findRequiredViewAsType(source, R.id.goods_view_page, "field 'mGoodsViewPage'", ViewPager.class);
        target.mBannerIndexTv = Utils.findRequiredViewAsType(source, R.id.banner_index_tv, "field 'mBannerIndexTv'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.goods_back, "field 'mBack'", ImageView.class);
        target.mBackTop = Utils.findRequiredViewAsType(source, R.id.goods_back_top, "field 'mBackTop'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'mTitleTv'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.goods_more, "field 'mMore'", ImageView.class);
        target.mScrollMore = Utils.findRequiredViewAsType(source, R.id.goods_scroll_more, "field 'mScrollMore'", ImageView.class);
        // Field names and ids do not always match: mProjectCommentLookAll, mProjectTag1 to
        // mProjectTag3 (from goods_tag1 to goods_tag3), mCartLayout (from shopping_car_layout) and
        // mKefuOnline (from goods_kefu) all differ, so trace a field to the layout by its id.
        target.mProjectCommentLookAll = Utils.findRequiredViewAsType(source, R.id.project_comment_look_all, "field 'mProjectCommentLookAll'", TextView.class);
        target.mGoodsVipLayout = Utils.findRequiredViewAsType(source, R.id.goods_vip_layout, "field 'mGoodsVipLayout'", LinearLayout.class);
        target.mGoodsVipTitle = Utils.findRequiredViewAsType(source, R.id.goods_vip_title, "field 'mGoodsVipTitle'", TextView.class);
        target.mGoodsVipContent = Utils.findRequiredViewAsType(source, R.id.goods_vip_content, "field 'mGoodsVipContent'", TextView.class);
        target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.goods_comment_layout, "field 'mCommentLayout'", LinearLayout.class);
        target.mCommentTitle = Utils.findRequiredViewAsType(source, R.id.goods_comment_title, "field 'mCommentTitle'", TextView.class);
        target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.goods_comment_rv, "field 'mCommentRv'", RecyclerView.class);
        // Only the reference is stored; unbind later sets this field to null but does nothing to
        // the WebView itself.
        target.mGoodsIntroWb = Utils.findRequiredViewAsType(source, R.id.goods_intro_wb, "field 'mGoodsIntroWb'", WebView.class);
        target.mProjectBottomLayout = Utils.findRequiredViewAsType(source, R.id.project_bottom_layout, "field 'mProjectBottomLayout'", LinearLayout.class);
        target.mProjectTag1 = Utils.findRequiredViewAsType(source, R.id.goods_tag1, "field 'mProjectTag1'", TextView.class);
        target.mProjectTag2 = Utils.findRequiredViewAsType(source, R.id.goods_tag2, "field 'mProjectTag2'", TextView.class);
        target.mProjectTag3 = Utils.findRequiredViewAsType(source, R.id.goods_tag3, "field 'mProjectTag3'", TextView.class);
        target.mCartLayout = Utils.findRequiredViewAsType(source, R.id.shopping_car_layout, "field 'mCartLayout'", RelativeLayout.class);
        target.mCartNumber = Utils.findRequiredViewAsType(source, R.id.shopping_car_number, "field 'mCartNumber'", TextView.class);
        target.mKefuNumber = Utils.findRequiredViewAsType(source, R.id.kefu_number, "field 'mKefuNumber'", TextView.class);
        target.mAddCart = Utils.findRequiredViewAsType(source, R.id.add_cart, "field 'mAddCart'", TextView.class);
        target.mBuyNow = Utils.findRequiredViewAsType(source, R.id.buy_now, "field 'mBuyNow'", TextView.class);
        target.mGoodsBottomLayout = Utils.findRequiredViewAsType(source, R.id.goods_bottom_layout, "field 'mGoodsBottomLayout'", LinearLayout.class);
        target.mGoodsActivityBottomLayout = Utils.findRequiredViewAsType(source, R.id.goods_activity_bottom_layout, "field 'mGoodsActivityBottomLayout'", LinearLayout.class);
        target.mActivityBuy = Utils.findRequiredViewAsType(source, R.id.activity_buy, "field 'mActivityBuy'", TextView.class);
        target.mJoinActivityLayout = Utils.findRequiredViewAsType(source, R.id.join_activity_layout, "field 'mJoinActivityLayout'", LinearLayout.class);
        target.mJoinActivity = Utils.findRequiredViewAsType(source, R.id.join_activity, "field 'mJoinActivity'", TextView.class);
        target.mJoinActivityLabel = Utils.findRequiredViewAsType(source, R.id.join_activity_label, "field 'mJoinActivityLabel'", TextView.class);
        target.mKefuOnline = Utils.findRequiredViewAsType(source, R.id.goods_kefu, "field 'mKefuOnline'", LinearLayout.class);
        target.mShoucangLayout = Utils.findRequiredViewAsType(source, R.id.goods_shoucang_layout, "field 'mShoucangLayout'", LinearLayout.class);
        target.mShoucang = Utils.findRequiredViewAsType(source, R.id.goods_shoucang, "field 'mShoucang'", ImageView.class);
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", LinearLayout.class);
        target.mShareZhuanqianLayout = Utils.findRequiredViewAsType(source, R.id.share_zhuanqian_layout, "field 'mShareZhuanqianLayout'", LinearLayout.class);
        target.mSharePrice = Utils.findRequiredViewAsType(source, R.id.share_price, "field 'mSharePrice'", TextView.class);
        target.mShadeLayout = Utils.findRequiredViewAsType(source, R.id.shade_layout, "field 'mShadeLayout'", RelativeLayout.class);
        target.mGoodsBackShade = Utils.findRequiredViewAsType(source, R.id.goods_back_shade, "field 'mGoodsBackShade'", ImageView.class);
        target.mTextShade = Utils.findRequiredViewAsType(source, R.id.text_shade, "field 'mTextShade'", TextView.class);
        // TagFlowLayout comes from an external flow-layout library and is cast like the framework
        // views, so its class must match the layout tag exactly.
        target.mGoodsTag = Utils.findRequiredViewAsType(source, R.id.goods_tag, "field 'mGoodsTag'", TagFlowLayout.class);
    }

    /**
     * Call once, after which the activity's view fields are all null, so any callback still
     * touching them afterwards sees null.
     */
    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the nulling below can still
        // reach the activity.
        GoodsDetailsActivity target = this.target;
        // A second unbind finds null here and throws IllegalStateException instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so this binding no longer holds the activity even while the fields below
        // are being cleared.
        this.target = null;

        // Clears every field assigned in the constructor, in the same order; a view added to the
        // constructor needs a matching null line here, or the activity keeps holding it.
        target.mHeadLayout = null;
        target.mTitle = null;
        target.mGoodsKillLayout = null;
        target.mGoodsKillPrice = null;
        target.mGoodsKillPriceDian = null;
        target.mGoodsBuyPrice = null;
        target.mGoodsBuyLabel = null;
        target.getmGoodsVipPrice = null;
        target.mGoodsPrice = null;
        target.getmGoodsVipTishi = null;
        target.mGoodsKillTitle = null;
        target.mGoodsKillTime = null;
        target.mGoodsPriceLayout = null;
        target.mGoodsYuanPrice = null;
        target.mGoodsYuanSalePrice = null;
        target.mGoodsVipMoney = null;
        target.mGoodsVipLabel = null;
        target.getmGoodsVipPric = null;
        target.mGoodsName = null;
        target.mGoodsEfficacy = null;
        target.mGoodsTuijian = null;
        target.mGoodsTuijianLayout = null;
        target.mGoodsXiaoliang = null;
        target.mGoodsCanshu = null;
        target.mGoodsCanshuLayout = null;
        target.mGoodsYunfei = null;
        target.mGoodsYunfeiLayout = null;
        target.mScrollview = null;
        target.mGoodsImgLayout = null;
        target.mBanner = null;
        target.mGoodsViewPage = null;
        target.mBannerIndexTv = null;
        target.mBack = null;
        target.mBackTop = null;
        target.mTitleTv = null;
        target.mMore = null;
        target.mScrollMore = null;
        target.mProjectCommentLookAll = null;
        target.mGoodsVipLayout = null;
        target.mGoodsVipTitle = null;
        target.mGoodsVipContent = null;
        target.mCommentLayout = null;
        target.mCommentTitle = null;
        target.mCommentRv = null;
        target.mGoodsIntroWb = null;
        target.mProjectBottomLayout = null;
        target.mProjectTag1 = null;
        target.mProjectTag2 = null;
        target.mProjectTag3 = null;
        target.mCartLayout = null;
        target.mCartNumber = null;
        target.mKefuNumber = null;
        target.mAddCart = null;
        target.mBuyNow = null;
        target.mGoodsBottomLayout = null;
        target.mGoodsActivityBottomLayout = null;
        target.mActivityBuy = null;
        target.mJoinActivityLayout = null;
        target.mJoinActivity = null;
        target.mJoinActivityLabel = null;
        target.mKefuOnline = null;
        target.mShoucangLayout = null;
        target.mShoucang = null;
        target.mShareLayout = null;
        target.mShareZhuanqianLayout = null;
        target.mSharePrice = null;
        target.mShadeLayout = null;
        target.mGoodsBackShade = null;
        target.mTextShade = null;
        target.mGoodsTag = null;
    }
}
