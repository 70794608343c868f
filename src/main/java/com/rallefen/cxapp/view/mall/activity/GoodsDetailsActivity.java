/*
 * Loads one product by the id passed in the launching intent and renders a detail screen with a
 * media pager, prices, flash-sale countdown, labels, HTML description, comments and purchase
 * buttons. initView reads the "id" extra, wires the close buttons, waits for layout before
 * listening to scrolls, and prepares the comment list. initData then starts three POST requests at
 * once: the product detail, the first three comments and the unread message count. Each callback
 * parses its JSON into a field and posts a numeric code to mHandler, which does all view work.
 * Code 0 (detail succeeded) wires the remaining click listeners and fills the screen; other codes
 * refresh comments, the praise count, the favourite icon or the unread badge, or show a toast.
 * onScrollChanged fades the top bar in as the page scrolls.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.MessageBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareMiniProgramDialog;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MiniProgramUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.mall.adapter.GoodsCommentAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsCollectBean;
import com.rallefen.cxapp.view.mall.bean.GoodsCommentBean;
import com.rallefen.cxapp.view.mall.bean.GoodsDetailBean;
import com.rallefen.cxapp.view.mall.bean.GoodsRecommendBean;
import com.rallefen.cxapp.view.mall.bean.ShoppingCartBean;
import com.rallefen.cxapp.view.mall.fragment.GoodsImageFragment;
import com.rallefen.cxapp.view.mall.fragment.GoodsVideoFragment;
import com.rallefen.cxapp.view.mall.util.GoodsAttributeWindow;
import com.rallefen.cxapp.view.mall.util.GoodsBuyVipWindow;
import com.rallefen.cxapp.view.mall.util.GoodsBuyWindow;
import com.rallefen.cxapp.view.mall.util.GoodsFreightWindow;
import com.rallefen.cxapp.widget.CountdownLayoutView;
import com.rallefen.cxapp.widget.DrawLineTextView;
import com.rallefen.cxapp.widget.ObservableScrollView;
import com.rallefen.cxapp.widget.RoundBackgroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Implements ObservableScrollView.ScrollViewListener so that, once initScroll registers it,
 * onScrollChanged receives the scroll offset used to fade mHeadLayout.
 */
public class GoodsDetailsActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mGoodsName)
    TextView mGoodsName;
    @BindView(R.id.mGoodsEfficacy)
    TextView mGoodsEfficacy;
    @BindView(R.id.mProjectTag1)
    TextView mProjectTag1;
    @BindView(R.id.mProjectTag2)
    TextView mProjectTag2;
    @BindView(R.id.mProjectTag3)
    TextView mProjectTag3;
    @BindView(R.id.mScrollMore)
    ImageView mScrollMore;
    @BindView(R.id.mProjectCommentLookAll)
    TextView mProjectCommentLookAll;
    @BindView(R.id.mProjectBottomLayout)
    LinearLayout mProjectBottomLayout;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mShareLayout)
    LinearLayout mShareLayout;
    @BindView(R.id.mShareZhuanqianLayout)
    LinearLayout mShareZhuanqianLayout;
    @BindView(R.id.mTitle)
    StatusBarHeightView mTitle;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mMore)
    ImageView mMore;
    @BindView(R.id.mHeadLayout)
    LinearLayout mHeadLayout;
    @BindView(R.id.mBackTop)
    ImageView mBackTop;
    @BindView(R.id.mKefuNumber)
    TextView mKefuNumber;
    @BindView(R.id.mCartLayout)
    RelativeLayout mCartLayout;
    @BindView(R.id.mCartNumber)
    TextView mCartNumber;
    @BindView(R.id.mScrollview)
    ObservableScrollView mScrollview;
    @BindView(R.id.mGoodsVipMoney)
    TextView mGoodsVipMoney;
    @BindView(R.id.mGoodsYunfei)
    TextView mGoodsYunfei;
    @BindView(R.id.mGoodsYunfeiLayout)
    LinearLayout mGoodsYunfeiLayout;
    @BindView(R.id.mGoodsIntroWb)
    WebView mGoodsIntroWb;
    @BindView(R.id.mBuyNow)
    TextView mBuyNow;
    @BindView(R.id.mAddCart)
    TextView mAddCart;
    @BindView(R.id.mGoodsBottomLayout)
    LinearLayout mGoodsBottomLayout;
    @BindView(R.id.mKefuOnline)
    LinearLayout mKefuOnline;
    @BindView(R.id.mActivityBuy)
    TextView mActivityBuy;
    @BindView(R.id.mJoinActivity)
    TextView mJoinActivity;
    @BindView(R.id.mJoinActivityLabel)
    TextView mJoinActivityLabel;
    @BindView(R.id.mJoinActivityLayout)
    LinearLayout mJoinActivityLayout;
    @BindView(R.id.mGoodsActivityBottomLayout)
    LinearLayout mGoodsActivityBottomLayout;
    @BindView(R.id.mGoodsTuijian)
    TextView mGoodsTuijian;
    @BindView(R.id.mGoodsTuijianLayout)
    LinearLayout mGoodsTuijianLayout;
    @BindView(R.id.mGoodsXiaoliang)
    TextView mGoodsXiaoliang;
    @BindView(R.id.mShoucang)
    ImageView mShoucang;
    @BindView(R.id.mShoucangLayout)
    LinearLayout mShoucangLayout;
    @BindView(R.id.mGoodsBackShade)
    ImageView mGoodsBackShade;
    @BindView(R.id.mGoodsImgLayout)
    RelativeLayout mGoodsImgLayout;
    @BindView(R.id.mGoodsViewPage)
    ViewPager mGoodsViewPage;
    @BindView(R.id.mGoodsCanshu)
    TextView mGoodsCanshu;
    @BindView(R.id.mGoodsCanshuLayout)
    LinearLayout mGoodsCanshuLayout;
    @BindView(R.id.mGoodsVipLayout)
    LinearLayout mGoodsVipLayout;
    @BindView(R.id.mCommentTitle)
    TextView mCommentTitle;
    @BindView(R.id.mCommentRv)
    RecyclerView mCommentRv;
    @BindView(R.id.mCommentLayout)
    LinearLayout mCommentLayout;
    @BindView(R.id.mGoodsTag)
    TagFlowLayout mGoodsTag;
    @BindView(R.id.mGoodsBuyPrice)
    TextView mGoodsBuyPrice;
    @BindView(R.id.mGoodsBuyLabel)
    TextView mGoodsBuyLabel;
    @BindView(R.id.mGoodsPrice)
    DrawLineTextView mGoodsPrice;
    @BindView(R.id.mGoodsPriceLayout)
    LinearLayout mGoodsPriceLayout;
    @BindView(R.id.mGoodsKillTitle)
    TextView mGoodsKillTitle;
    @BindView(R.id.mGoodsKillPrice)
    TextView mGoodsKillPrice;
    @BindView(R.id.mGoodsKillPriceDian)
    TextView mGoodsKillPriceDian;
    @BindView(R.id.mGoodsKillTime)
    CountdownLayoutView mGoodsKillTime;
    @BindView(R.id.mGoodsKillLayout)
    LinearLayout mGoodsKillLayout;
    @BindView(R.id.mGoodsVipContent)
    TextView mGoodsVipContent;
    @BindView(R.id.mGoodsVipTitle)
    TextView mGoodsVipTitle;
    @BindView(R.id.mGoodsVipLabel)
    TextView mGoodsVipLabel;
    @BindView(R.id.mBannerIndexTv)
    TextView mBannerIndexTv;


    /**
     * Product id taken from the intent extra "id" in initView; sent as goods_id by every request
     * and by the comment, cart and chat screens. Stays empty if the extra is missing.
     */
    private String mId = "";
    /**
     * Paging cursor and step for comments. getComment always sends a fixed start of 0 and limit of
     * 3; the only other use is handler case 4, which steps start back by limit while it is above
     * zero.
     */
    private int start = 0;
    private int limit = 5;
    /**
     * 商品详情数据
     **/
    private GoodsDetailBean mBean;
    /**
     * 评论数据
     **/
    private GoodsCommentBean mCommentBean;
    /**
     * 推荐数据
     **/
    GoodsRecommendBean mGoodsRecommendBean;
    /**
     * 收藏数据
     **/
    GoodsCollectBean mGoodsCollectBean;
    /**
     * Unread-message response written by getMsg's success callback before it posts code 7; case 7
     * reads its noread_num.
     */
    MessageBean mMessageBean;
    /**
     * mList is handed to the adapter here and replaced through refreshList when handler case 3
     * runs, so initAllComment must have run before any comment response arrives.
     */
    private GoodsCommentAdapter mAdapter;
    private List<GoodsCommentBean.DataBean.ListBean> mList;
    /**
     * Error text shared between the network callbacks and the handler: a failing callback stores
     * it and then posts code 1 (or 4, which forwards to 1), and case 1 shows it only when it is
     * non-empty. Requests that overlap overwrite each other's text.
     */
    private String errMsg = "";
    /**
     * Praise count parsed from the detail response in setGoodsInfo; case 5 adds the number
     * returned by the praise request so the label updates without reloading the product.
     */
    private int mPraise;
    @BindView(R.id.mShadeText)
    TextView mTextShade;
    @BindView(R.id.mShadeLayout)
    RelativeLayout mShadeLayout;
    /**
     * The getm-prefixed fields are bound views despite their names; getmGoodsVipPrice and
     * getmGoodsVipPric both receive the same member price text in setGoodsInfo.
     */
    @BindView(R.id.mGoodsVipPrice)
    TextView getmGoodsVipPrice;
    @BindView(R.id.mGoodsVipTishi)
    TextView getmGoodsVipTishi;
    @BindView(R.id.mGoodsVipPrice1)
    TextView getmGoodsVipPric;
    @BindView(R.id.mGoodsYuanPrice)
    TextView mGoodsYuanPrice;
    @BindView(R.id.mGoodsYuanSalePrice)
    DrawLineTextView mGoodsYuanSalePrice;
    @BindView(R.id.mSharePrice)
    TextView mSharePrice;


    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_details;
    }


    /**
     * Sets a translucent status bar with dark icons and lets content draw under it. When the "id"
     * extra is empty it shows a toast and returns early, so the close buttons, the scroll fade and
     * the comment adapter are never set up.
     */
    @Override
    public void initView() {
        // 透明状态栏
        StatusBarUtil.setTranslucentStatus(this);
        // 状态栏字体设置为深色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        //将主页面顶到状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // Assigns mId inside the test, so the field holds the extra (possibly null) whether or not
        // the check passes.
        if (TextUtils.isEmpty(mId = getIntent().getStringExtra("id"))) {
            ToastUtils.show("参数错误！");
            return;
        }
        //关闭
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mGoodsBackShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // initScroll must precede any scrolling logic because it is what registers this activity
        // as the scroll listener; initAllComment creates mAdapter, which handler case 3
        // dereferences.
        initScroll();
        initAllComment();
    }

    private void initAllComment() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentRv.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new GoodsCommentAdapter(this, mList);
        mCommentRv.setAdapter(mAdapter);
    }

    private void initScroll() {
        // The header has no height until the first layout pass, so the listener waits for it,
        // removes itself from mHeadLayout's observer so it runs at most once, stores the measured
        // height in headHeight and only then registers the scroll listener. onScrollChanged
        // therefore never runs with headHeight still at its initial 0.
        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeadLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                headHeight = mHeadLayout.getHeight();
                mScrollview.setScrollViewListener(GoodsDetailsActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // Posts the product id; a response whose error field is "0" means success and posts code
        // 0, any other value posts 2 so the shade layout shows the server message, and a transport
        // failure posts -1. getComment and getMsg start right after without waiting, so their
        // handler codes can arrive before or after code 0.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mId);
        HttpUtils.Post(map, "https://mall-api.example/goods/goods-info", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data + "  " + mId);
                // mBean is assigned before the message is posted so the handler sees the parsed
                // response; a null result from GsonUtils would fail on getError here.
                mBean = GsonUtils.toObj(data, GoodsDetailBean.class);
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float current, long total) {

            }
        });
        getComment();
        getMsg();
    }

    /**
     * Fills every product view from mBean; returns at once when no detail has been parsed. It
     * reads getData and getGoods_info without null checks, so it relies on code 0 only being
     * posted after the server reported success.
     */
    private void setGoodsInfo() {
        if (mBean == null) {
            return;
        }
        GoodsDetailBean.DataBean.GoodsInfoBean data = mBean.getData().getGoods_info();
        // Sizes the banner and the image pager area to the full screen width with a height scaled
        // from the first image's numbers, for example a 1080 px screen with both values 800 gives
        // 1080 * 800 / 800 = 1080 px. A zero width is replaced by 1 and 1 so the division cannot
        // fail, and getGoods_imglist must contain at least one entry.
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        int width = Integer.valueOf(data.getGoods_imglist().get(0).getHeight());
        int height = Integer.valueOf(data.getGoods_imglist().get(0).getHeight());
        if (width == 0) {
            width = 1;
            height = 1;
        }
        params.width = CxApplication.screenWidth;
        params.height = CxApplication.screenWidth * height / width;

        ViewGroup.LayoutParams params1 = mGoodsImgLayout.getLayoutParams();
        params1.width = CxApplication.screenWidth;
        params1.height = CxApplication.screenWidth * height / width;
        mGoodsImgLayout.setLayoutParams(params1);

        //设置图片集合
        final List<String> imgList = new ArrayList<>();
        final List<Fragment> fragmentList = new ArrayList<>();
        for (GoodsDetailBean.DataBean.GoodsInfoBean.GoodsImglistBean imgs : data.getGoods_imglist()) {
            imgList.add(imgs.getImg_path());
            if ("2".equals(imgs.getType()) && !TextUtils.isEmpty(imgs.getVideo_path())) {
                fragmentList.add(GoodsVideoFragment.get(imgs.getVideo_path()));
            } else {
                fragmentList.add(GoodsImageFragment.get(imgs.getImg_path()));
            }
        }
        // The adapter returns the prebuilt fragments by position, so page count and order follow
        // goods_imglist exactly.
        mGoodsViewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // An offscreen limit equal to the page count keeps every page alive once created, so
        // swiping back to a video or image does not rebuild it.
        mGoodsViewPage.setOffscreenPageLimit(fragmentList.size());
        mGoodsViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a one-based counter, e.g. selecting position 2 of five pages shows "3/5".
                mBannerIndexTv.setText((position + 1) + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBannerIndexTv.setText("1/" + imgList.size());

        // For a flash-sale product ("1") the buy button text changes, the countdown layout appears
        // and the countdown is started from gmt_end_time parsed as a long. The VIP hint is shown
        // only when the user is a non-member ("0") and the sale has not yet started.
        if ("1".equals(data.getIs_kill())) {
            mBuyNow.setText("立即秒杀");
            mGoodsKillLayout.setVisibility(View.VISIBLE);
            mGoodsKillTime.init("", Long.parseLong(data.getGmt_end_time()));
            mGoodsKillTime.start(0);
            if ("0".equals(data.getIs_member()) && "0".equals(data.getIs_kill_start())) {
                getmGoodsVipTishi.setVisibility(View.VISIBLE);
                getmGoodsVipTishi.setText(mBean.getData().getVip_tishi());
            } else {
                getmGoodsVipTishi.setVisibility(View.GONE);
            }
            mGoodsPrice.setText("￥" + data.getOriginal_price());
        } else {
            mBuyNow.setText("立即购买");
            mGoodsKillLayout.setVisibility(View.GONE);
        }
        // Chooses the integer price shown in the countdown area: once the sale has started ("1")
        // it shows price_int and hides the regular price row, before that it shows kill_price_int
        // and keeps the row visible. This branch runs even for products that are not on flash
        // sale.
        if ("1".equals(data.getIs_kill_start())) {
            mGoodsKillTitle.setText("距离结束还剩");
            mGoodsPriceLayout.setVisibility(View.GONE);
            mGoodsKillPrice.setText(data.getPrice_int());
            mGoodsPriceLayout.setVisibility(View.GONE);
        } else {
            mGoodsKillTitle.setText("距离开始还剩");
            mGoodsPriceLayout.setVisibility(View.VISIBLE);
            mGoodsKillPrice.setText(data.getKill_price_int());
            getmGoodsVipPrice.setVisibility(View.GONE);
            mGoodsPrice.setVisibility(View.GONE);
            mGoodsPriceLayout.setVisibility(View.VISIBLE);
        }
        // The decimal part is appended only when price_dian parses to a value above zero; a
        // non-numeric string makes Float.valueOf throw.
        if (Float.valueOf(data.getPrice_dian()) > 0) {
            mGoodsKillPriceDian.setText("." + data.getPrice_dian());
        }
        // Any is_member value other than "0" shows buy_price in both the headline and the VIP
        // block, with the optional price label; "0" hides all four of those views.
        if (!"0".equals(mBean.getData().getIs_member())) {
            mGoodsBuyPrice.setText("￥" + data.getBuy_price());
            mGoodsVipMoney.setText("￥" + data.getBuy_price());
            if (!TextUtils.isEmpty(data.getPrice_label())) {
                mGoodsBuyLabel.setText(data.getPrice_label());
                mGoodsVipLabel.setText(data.getPrice_label());
                mGoodsBuyLabel.setVisibility(View.VISIBLE);
                mGoodsVipLabel.setVisibility(View.VISIBLE);
            } else {
                mGoodsBuyLabel.setVisibility(View.GONE);
                mGoodsVipLabel.setVisibility(View.GONE);
            }
            mGoodsBuyPrice.setVisibility(View.VISIBLE);
            mGoodsVipMoney.setVisibility(View.VISIBLE);
        } else {
            mGoodsBuyPrice.setVisibility(View.GONE);
            mGoodsBuyLabel.setVisibility(View.GONE);

            mGoodsVipMoney.setVisibility(View.GONE);
            mGoodsVipLabel.setVisibility(View.GONE);
        }
        // is_member is parsed as an integer, so a value of 2 or higher shows the member price in
        // both member-price views and 0 or 1 hides them; a non-integer string throws
        // NumberFormatException.
        if (Integer.valueOf(mBean.getData().getIs_member()) >= 2) {
            getmGoodsVipPrice.setVisibility(View.VISIBLE);
            getmGoodsVipPrice.setText("会员价￥" + data.getDefault_member_price());

            getmGoodsVipPric.setVisibility(View.VISIBLE);
            getmGoodsVipPric.setText("会员价￥" + data.getDefault_member_price());
        } else {
            getmGoodsVipPrice.setVisibility(View.GONE);
            getmGoodsVipPric.setVisibility(View.GONE);
        }
        // Joins integer and decimal parts, e.g. price_int "99" with price_dian "50" shows "99.50",
        // while a price_dian of "0" shows just "99".
        if (Float.valueOf(data.getPrice_dian()) > 0) {
            mGoodsYuanPrice.setText(data.getPrice_int() + "." + data.getPrice_dian());
        } else {
            mGoodsYuanPrice.setText(data.getPrice_int());
        }

        mGoodsYuanSalePrice.setText("￥" + data.getOriginal_price());
        // With is_member above 1 the plain share button is swapped for the share-to-earn button,
        // whose estimate shows rakeback_money only when it is above zero and is hidden otherwise.
        if (Integer.valueOf(mBean.getData().getIs_member()) > 1) {
            if (Float.valueOf(data.getRakeback_money()) > 0) {
                mSharePrice.setText("预估￥" + data.getRakeback_money());
            } else {
                mSharePrice.setVisibility(View.GONE);
            }
            mShareLayout.setVisibility(View.GONE);
            mShareZhuanqianLayout.setVisibility(View.VISIBLE);
        } else {
            mShareLayout.setVisibility(View.VISIBLE);
            mShareZhuanqianLayout.setVisibility(View.GONE);
        }

        mGoodsName.setText(data.getName());
        // When a title label exists the name becomes label, a space, then the name, and the
        // rounded coloured span covers only the label, e.g. a two-character label spans indices 0
        // to 2 and the name starts at index 3.
        if (data.getTitle_label() != null && !TextUtils.isEmpty(data.getTitle_label().getText())) {
            String label = data.getTitle_label().getText();
            int bgColor = Color.parseColor("#FF6834");
            int textColor = Color.parseColor("#FFFFFF");

            int len = label.length();

            SpannableString spannableString = new SpannableString(label + " " + data.getName());
            if (!TextUtils.isEmpty(label)) {
                spannableString.setSpan(new RoundBackgroundColorSpan(this, bgColor, textColor, label),
                        0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mGoodsName.setText(spannableString);
        }

        mGoodsEfficacy.setText(data.getIntro());

        // mPraise keeps the numeric praise count so handler case 5 can add to it later;
        // Integer.valueOf throws if the server sends a non-integer.
        mGoodsTuijian.setText("推荐 " + data.getPraise());
        mPraise = Integer.valueOf(data.getPraise());
        mGoodsXiaoliang.setText("销量 " + data.getSale_num());
        // The three label chips are filled only when there are at least three labels; with fewer,
        // all three are hidden rather than showing a partial set.
        if (mBean.getData().getGoods_label().size() >= 3) {
            mProjectTag1.setText(mBean.getData().getGoods_label().get(0).getName());
            mProjectTag2.setText(mBean.getData().getGoods_label().get(1).getName());
            mProjectTag3.setText(mBean.getData().getGoods_label().get(2).getName());
        } else {
            mProjectTag1.setVisibility(View.GONE);
            mProjectTag2.setVisibility(View.GONE);
            mProjectTag3.setVisibility(View.GONE);
        }
        // Wraps the server HTML through UIUtils.getHtmlData and loads it with no base URL, so
        // relative links in the content have nothing to resolve against.
        mGoodsIntroWb.loadDataWithBaseURL(null, UIUtils.getHtmlData(data.getContent()), "text/html", "utf-8", null);
        mGoodsIntroWb.clearCache(true);

        // Only the collected state changes the icon here; otherwise the icon keeps whatever the
        // layout sets.
        if ("1".equals(data.getIs_collect())) {
            mShoucang.setImageResource(R.mipmap.icon_shouchang_select);
        }
        mGoodsCanshu.setText(data.getGoods_simple_spec());

        // The VIP purchase block appears only when is_show_buyvip is "1"; its title is rendered as
        // HTML, its body as plain text.
        if ("1".equals(mBean.getData().getIs_show_buyvip())) {
            mGoodsVipLayout.setVisibility(View.VISIBLE);
            mGoodsVipTitle.setText(Html.fromHtml(mBean.getData().getVip_buy_tishi().getTips()));
            mGoodsVipContent.setText(mBean.getData().getVip_buy_tishi().getBuy_tips());
        } else {
            mGoodsVipLayout.setVisibility(View.GONE);
        }

        // The cart badge is shown when the count is anything but "0" and is never hidden in this
        // method.
        if (!"0".equals(mBean.getData().getCart_number())) {
            mCartNumber.setVisibility(View.VISIBLE);
            mCartNumber.setText(mBean.getData().getCart_number());
        }

        // A product in the "zhuli" activity ("1") swaps the normal buy/cart bar for the activity
        // bar showing the activity buy price and label.
        if ("1".equals(mBean.getData().getIs_zhuli())) {
            //助力
            mGoodsBottomLayout.setVisibility(View.GONE);
            mGoodsActivityBottomLayout.setVisibility(View.VISIBLE);
            mJoinActivity.setText("￥" + mBean.getData().getZhuli_info().getBuy_price());
            mJoinActivityLabel.setText(mBean.getData().getZhuli_info().getLabel_name());
        } else {
            mGoodsBottomLayout.setVisibility(View.VISIBLE);
            mGoodsActivityBottomLayout.setVisibility(View.GONE);
        }
        //标签
        List<String> tag = new ArrayList<>();
        if (mBean.getData().getGoods_activity() != null && mBean.getData().getGoods_activity().size() > 0) {
            mGoodsTag.setVisibility(View.VISIBLE);
            for (ShoppingCartBean.DataBean.ActivityListBean a : mBean.getData().getGoods_activity()) {
                tag.add(a.getName());
            }
        } else {
            mGoodsTag.setVisibility(View.GONE);
        }
        // Each tag becomes a small red TextView with a rounded background and 15 px right and
        // bottom margins to space the chips.
        TagAdapter tagAdapter = new TagAdapter<String>(tag) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(GoodsDetailsActivity.this);
                tv.setText(s);
                tv.setTextSize(12);
                tv.setBackground(getResources().getDrawable(R.drawable.shape_tag2_lr_padding_bg_radius5));
                tv.setTextColor(getResources().getColor(R.color.red));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 15, 15);
                tv.setLayoutParams(params);
                return tv;
            }
        };
        mGoodsTag.setAdapter(tagAdapter);
    }

    /**
     * Runs only from handler case 0, so the share, spec, freight, VIP, favourite, buy and chat
     * buttons do nothing until the product detail has loaded successfully.
     */
    private void setListener() {
        // All four share buttons open the same dialog. The share URL gets fromuid and fromid
        // appended with "&", so share_url is expected to already contain a query string.
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    new ShareMiniProgramDialog(GoodsDetailsActivity.this, R.style.shareDialog
                            , mBean.getData().getShare_info().getShare_icon()
                            , mBean.getData().getShare_info().getTitle()
                            , ""
                            , mBean.getData().getShare_info().getShare_url() + "&fromuid=" + mBean.getData().getShare_info().getFromuid() + "&fromid=" + mBean.getData().getShare_info().getFromid()
                            , mId, "goods", null, null).show();
                }
            }
        });
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    new ShareMiniProgramDialog(GoodsDetailsActivity.this, R.style.shareDialog
                            , mBean.getData().getShare_info().getShare_icon()
                            , mBean.getData().getShare_info().getTitle()
                            , ""
                            , mBean.getData().getShare_info().getShare_url() + "&fromuid=" + mBean.getData().getShare_info().getFromuid() + "&fromid=" + mBean.getData().getShare_info().getFromid()
                            , mId, "goods", null, null).show();
                }
            }
        });
        mShareZhuanqianLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    new ShareMiniProgramDialog(GoodsDetailsActivity.this, R.style.shareDialog
                            , mBean.getData().getShare_info().getShare_icon()
                            , mBean.getData().getShare_info().getTitle()
                            , ""
                            , mBean.getData().getShare_info().getShare_url() + "&fromuid=" + mBean.getData().getShare_info().getFromuid() + "&fromid=" + mBean.getData().getShare_info().getFromid()
                            , mId, "goods", null, null).show();
                }
            }
        });
        mScrollMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    new ShareMiniProgramDialog(GoodsDetailsActivity.this, R.style.shareDialog
                            , mBean.getData().getShare_info().getShare_icon()
                            , mBean.getData().getShare_info().getTitle()
                            , ""
                            , mBean.getData().getShare_info().getShare_url() + "&fromuid=" + mBean.getData().getShare_info().getFromuid() + "&fromid=" + mBean.getData().getShare_info().getFromid()
                            , mId, "goods", null, null).show();
                }
            }
        });
        // Sends a praise request; the result is handled by codes 5 or 1.
        mGoodsTuijianLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tuijianClick();
            }
        });
        // The spec, freight and VIP windows all anchor to R.id.goods_title_layout and are opened
        // only once mBean exists.
        mGoodsCanshuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //规格参数
                if (mBean != null) {
                    GoodsAttributeWindow.initComment(GoodsDetailsActivity.this
                            , mBean.getData().getGoods_info().getGoods_property()
                            , R.id.goods_title_layout);
                }
            }
        });
        mGoodsYunfeiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //运费
                if (mBean != null) {
                    GoodsFreightWindow.initComment(GoodsDetailsActivity.this
                            , mBean.getData().getShipping_info()
                            , R.id.goods_title_layout);
                }
            }
        });
        mGoodsVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //会员
                if (mBean != null) {
                    GoodsBuyVipWindow.initComment(GoodsDetailsActivity.this
                            , mBean.getData().getGoods_info().getMember_buy_price()
                            , mBean.getData().getVip_buy_tishi()
                            , R.id.goods_title_layout);
                }
            }
        });
        // Sends a favourite request whose response decides the new icon in handler case 6.
        mShoucangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoucangClick();
            }
        });
        // Opens the full comment list for this product id; unlike the other buttons it needs no
        // loaded detail.
        mProjectCommentLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看全部评论
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", mId);
                ActivityUtils.launchActivity(GoodsDetailsActivity.this, GoodsCommentActivity.class, bundle);
            }
        });
        // Checks in order: off sale (is_sale "0") blocks with a toast, then single purchase
        // disabled (is_signle_buy "0") blocks with a toast, otherwise the buy window opens. The
        // add-to-cart button below does the same checks and passes true instead of false as the
        // last flag before the anchor id.
        mBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即购买
                if (mBean != null && "0".equals(mBean.getData().getGoods_info().getIs_sale())) {
                    ToastUtils.show("该商品已下架！");
                } else if (mBean != null && "0".equals(mBean.getData().getGoods_info().getIs_signle_buy())) {
                    ToastUtils.show("该商品暂不支持单独购买！");
                } else if (mBean != null) {
                    GoodsBuyWindow.initComment(GoodsDetailsActivity.this
                            , mBean.getData().getGoods_info().getGoods_id()
                            , mBean.getData().getGoods_info().getName()
                            , mBean.getData().getGoods_info().getGoods_img()
                            , mBean.getData().getGoods_info().getBuy_price()
                            , mBean.getData().getGoods_info().getGeneral_price()
                            , mBean.getData().getGoods_info().getXiangou_num()
                            , mBean.getData().getGoods_info().getStock()
                            , mBean.getData().getGoods_info().getIs_show_stock()
                            , mBean.getData().getGoods_info().getIs_kill()
                            , mBean.getData().getGoods_info().getIs_kill_start()
                            , false
                            , R.id.goods_title_layout);
                }
            }
        });
        // Same checks and arguments as buy-now, differing only in the true flag passed to
        // GoodsBuyWindow.
        mAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入购物车
                if (mBean != null && "0".equals(mBean.getData().getGoods_info().getIs_sale())) {
                    ToastUtils.show("该商品已下架！");
                } else if (mBean != null && "0".equals(mBean.getData().getGoods_info().getIs_signle_buy())) {
                    ToastUtils.show("该商品暂不支持单独购买！");
                } else if (mBean != null) {
                    GoodsBuyWindow.initComment(GoodsDetailsActivity.this
                            , mBean.getData().getGoods_info().getGoods_id()
                            , mBean.getData().getGoods_info().getName()
                            , mBean.getData().getGoods_info().getGoods_img()
                            , mBean.getData().getGoods_info().getBuy_price()
                            , mBean.getData().getGoods_info().getGeneral_price()
                            , mBean.getData().getGoods_info().getXiangou_num()
                            , mBean.getData().getGoods_info().getStock()
                            , mBean.getData().getGoods_info().getIs_show_stock()
                            , mBean.getData().getGoods_info().getIs_kill()
                            , mBean.getData().getGoods_info().getIs_kill_start()
                            , true
                            , R.id.goods_title_layout);
                }
            }
        });
        // Direct purchase from the activity bar requires activity info whose is_signle_buy is "1";
        // it then opens the buy window with the regular goods fields, not the activity price.
        mActivityBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //免费助力直接购买
                if (mBean != null && mBean.getData().getZhuli_info() != null
                        && "1".equals(mBean.getData().getZhuli_info().getIs_signle_buy())) {
                    GoodsBuyWindow.initComment(GoodsDetailsActivity.this
                            , mBean.getData().getGoods_info().getGoods_id()
                            , mBean.getData().getGoods_info().getName()
                            , mBean.getData().getGoods_info().getGoods_img()
                            , mBean.getData().getGoods_info().getBuy_price()
                            , mBean.getData().getGoods_info().getGeneral_price()
                            , mBean.getData().getGoods_info().getXiangou_num()
                            , mBean.getData().getGoods_info().getStock()
                            , mBean.getData().getGoods_info().getIs_show_stock()
                            , mBean.getData().getGoods_info().getIs_kill()
                            , mBean.getData().getGoods_info().getIs_kill_start()
                            , false
                            , R.id.goods_title_layout);
                } else {
                    ToastUtils.show("该商品不支持直接购买！");
                }
            }
        });
        // Launches a mini program page for the activity, passing the activity's goods id in the
        // path query.
        mJoinActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //参与助力活动
                if (mBean != null && mBean.getData().getZhuli_info() != null) {
                    String path = "pages/activity/free_zhuli?goods_id=" + mBean.getData().getZhuli_info().getGoods_id();
                    new MiniProgramUtils().launchMiniProgram(GoodsDetailsActivity.this
                            , path);
                }
            }
        });
        // Opens chat with the service agent named in the detail response and passes a summary of
        // the product (id, name, sales price, image) plus a return route built from mId, so the
        // chat screen can show the product card.
        mKefuOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在线客服
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "chat_user");
                bundle1.putString("id", mBean.getData().getKefu_id());
                bundle1.putString("name", mBean.getData().getKefu_name());
                bundle1.putString("goods_id", mBean.getData().getGoods_info().getId());
                bundle1.putString("goods_name", mBean.getData().getGoods_info().getName());
                bundle1.putString("goods_price", mBean.getData().getGoods_info().getSales_price());
                bundle1.putString("goods_img_path", mBean.getData().getGoods_info().getGoods_img());
                bundle1.putString("rurl", "cz_app_goods_detail?id=" + mId);
                ActivityUtils.launchActivity(GoodsDetailsActivity.this, MessageChatActivity.class, bundle1);
            }
        });
        // Opens the shopping cart and passes the current product id along as "id".
        mCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                ActivityUtils.launchActivity(GoodsDetailsActivity.this, ShoppingCartActivity.class, bundle);
            }
        });
    }

    /**
     * Height of mHeadLayout measured in initScroll; 0 until the first layout pass, and used by
     * onScrollChanged as the scroll distance over which the header fades in.
     */
    int headHeight = 0;

    /**
     * Slides a view from its place to one full width of itself to the right over 500 ms;
     * moveToLeft below is the reverse, sliding in from one width to the right.
     */
    private TranslateAnimation moveToRight() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, +1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    private TranslateAnimation moveToLeft() {
        TranslateAnimation mShowAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, +1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        return mShowAction;
    }

    /**
     * 获取评论
     */
    private void getComment() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mId);
        map.put("type", "1");
        map.put("start", "0");
        map.put("limit", "3");
        HttpUtils.Post(map, "https://mall-api.example/comment/comment-list", new IHttpState() {
            @Override
            public void success(String data) {
                mCommentBean = GsonUtils.toObj(data, GoodsCommentBean.class);
                if ("1".equals(mCommentBean.getError())) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    errMsg = mCommentBean.getErrorMsg();
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float current, long total) {

            }
        });
    }

    /**
     * 获取消息数量
     */
    private void getMsg() {
        // Fetches the message list with action "message/index" to read the unread count; an
        // integer error of 1 posts code 7, otherwise 8, and a transport failure posts -1.
        Map<String, String> map = new HashMap<>();
        map.put("action", "message/index");
        HttpUtils.Post(map, "https://app-api.example/message/get-list", new IHttpState() {
            @Override
            public void success(String data) {
                mMessageBean = GsonUtils.toObj(data, MessageBean.class);
                if (mMessageBean.getError() == 1) {
                    mHandler.sendEmptyMessage(7);
                } else {
                    mHandler.sendEmptyMessage(8);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float current, long total) {

            }
        });
    }

    /**
     * 推荐商品
     */
    private void tuijianClick() {
        // Posts a praise for this product; error "0" posts code 5 so the count grows by the
        // returned num, anything else stores errorMsg and posts 1.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mId);
        HttpUtils.Post(map, "https://mall-api.example/goods/goods-praise", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e("点赞返回" + data);
                mGoodsRecommendBean = GsonUtils.toObj(data, GoodsRecommendBean.class);
                if ("0".equals(mGoodsRecommendBean.getError())) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    errMsg = mGoodsRecommendBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float current, long total) {

            }
        });
    }

    /**
     * 收藏商品
     */
    private void shoucangClick() {
        // Posts a favourite toggle; error "0" posts code 6, whose is_collect value decides which
        // icon is shown, anything else stores errorMsg and posts 1.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mId);
        HttpUtils.Post(map, "https://mall-api.example/goods/goods-collect", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e("收藏返回" + data);
                mGoodsCollectBean = GsonUtils.toObj(data, GoodsCollectBean.class);
                if ("0".equals(mGoodsCollectBean.getError())) {
                    mHandler.sendEmptyMessage(6);
                } else {
                    errMsg = mGoodsCollectBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float current, long total) {

            }
        });
    }

    /**
     * Created with the no-argument constructor during field initialisation, so it is bound to the
     * looper of the thread that builds the activity, and all view changes happen there. Every
     * message first hides the loading dialog, then stops if mGoodsTuijian is null, which means the
     * views are not bound. Codes: -1 network toast, 0 detail loaded, 1 error toast, 2 server
     * rejected the detail, 3 and 4 comments, 5 praise, 6 favourite, 7 unread count.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            if (mGoodsTuijian == null) {
                return;
            }
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // setListener runs before setGoodsInfo so the buttons are wired even if
                    // filling the views throws partway through.
                    setListener();
                    setGoodsInfo();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    }
                    break;
                case 2:
                    // Shows the server's message over the page in the shade layout; with no parsed
                    // detail it falls back to the network error toast.
                    if (mBean != null) {
                        mShadeLayout.setVisibility(View.VISIBLE);
                        mTextShade.setText(mBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 3:
                    // The comment list is refreshed before the title null check, so the adapter
                    // must already exist from initAllComment.
                    mAdapter.refreshList(mCommentBean.getData().getList());
                    if (mCommentTitle == null) {
                        return;
                    }
                    mCommentTitle.setText("宝贝评价（" + mCommentBean.getData().getCount() + "）");
                    // A comment count of "0" hides the whole comment section; any other string
                    // shows it with the count in the title, e.g. "12" shows 12 in brackets.
                    if ("0".equals(mCommentBean.getData().getCount())) {
                        mCommentLayout.setVisibility(View.GONE);
                    } else {
                        mCommentLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    // Steps the paging cursor back so a failed page could be requested again, then
                    // forwards to code 1 to show errMsg.
                    if (start > 0) {
                        start -= limit;
                    }
                    sendEmptyMessage(1);
                    break;
                case 5:
                    if (mGoodsRecommendBean != null) {
                        // Adds the returned num to the local count instead of reloading, then
                        // shows the server message.
                        mPraise += mGoodsRecommendBean.getData().getNum();
                        mGoodsTuijian.setText("推荐 " + mPraise);
                        ToastUtils.show(mGoodsRecommendBean.getErrorMsg());
                    }
                    break;
                case 6:
                    if (mGoodsCollectBean != null) {
                        // The response's is_collect is the new state: 1 shows the selected icon
                        // with the server message, any other value shows the plain icon and a
                        // cancelled toast.
                        if (mGoodsCollectBean.getData().getIs_collect() == 1) {
                            mShoucang.setImageResource(R.mipmap.icon_shouchang_select);
                            ToastUtils.show(mGoodsCollectBean.getErrorMsg());
                        } else {
                            mShoucang.setImageResource(R.mipmap.icon_shouchang);
                            ToastUtils.show("已取消");
                        }
                    }
                    break;
                case 7:
                    // The badge shows the unread count when it is not "0"; it is never hidden
                    // here.
                    if (!"0".equals(mMessageBean.getData().getNoread_num())) {
                        mKefuNumber.setVisibility(View.VISIBLE);
                        mKefuNumber.setText(mMessageBean.getData().getNoread_num());
                    }
                    break;

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so late network responses do not touch views after
        // destruction, and stops the countdown timer started for flash sales.
        mHandler.removeCallbacksAndMessages(null);
        if (mGoodsKillTime != null) {
            mGoodsKillTime.stopTimer();
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Fades the top bar with the scroll offset: at or above 0 px it is transparent, inside the
        // header height alpha is y / headHeight, and beyond it fully opaque. For example, with
        // headHeight 200, y 50 gives alpha 0.25 and y 250 gives 1.
        if (mHeadLayout == null) {
            return;
        }
        if (y <= 0) {
            mHeadLayout.setAlpha(0);
        } else if (y > 0 && y < headHeight) {
            float scale = (float) y / headHeight;
            mHeadLayout.setAlpha(scale);
        } else {
            mHeadLayout.setAlpha(1);
        }
    }
}
