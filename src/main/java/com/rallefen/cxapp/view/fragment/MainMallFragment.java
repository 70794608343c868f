/*
 * Runs the mall home screen: it draws the cached index data at once, then refreshes it from three
 * POST endpoints (index, extra badge info, activity popups). Each HTTP callback only stores a
 * parsed bean in a field and posts a message code to mHandler, and handleMessage does all the view
 * binding for that code. Shared fields (mBean, mExtraBean, mMallIndexActivityBean, mResult) carry
 * data from the callbacks to the handler. Call order matters: onFragmentFirstShow must call
 * initView to create the adapters before any bind message is handled. Activity popups start only
 * when an EventBus type-11 event arrives, and are then shown one after another through
 * showActivityPopWindow.
 */
package com.rallefen.cxapp.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MiniProgramUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.base.LazyBaseFragment;
import com.rallefen.cxapp.view.mall.activity.ActivityGoodsListActivity;
import com.rallefen.cxapp.view.mall.activity.BuyVipActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsClassifyActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderDeliverDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsSearch2Activity;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;
import com.rallefen.cxapp.view.mall.activity.MallMyCenterActivity;
import com.rallefen.cxapp.view.mall.activity.MyGoodsOrderActivity;
import com.rallefen.cxapp.view.mall.activity.ShoppingCartActivity;
import com.rallefen.cxapp.view.mall.adapter.MallActivityAdapter;
import com.rallefen.cxapp.view.mall.adapter.MallCenterModuleAdapter;
import com.rallefen.cxapp.view.mall.adapter.MallGoodsRunONAdapter;
import com.rallefen.cxapp.view.mall.adapter.MallGoodsTabAdapter;
import com.rallefen.cxapp.view.mall.adapter.MallMenuAdapter;
import com.rallefen.cxapp.view.mall.adapter.RollingTextAdapter;
import com.rallefen.cxapp.view.mall.bean.MallIndexActivityBean;
import com.rallefen.cxapp.view.mall.bean.MallIndexBean;
import com.rallefen.cxapp.view.mall.bean.MallIndexExtraBean;
import com.rallefen.cxapp.view.mall.fragment.MallGoodsFragment;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.SpacesItemDecoration;
import com.rallefen.cxapp.widget.TextViewSwitcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * @Description 优选列表
 */
public class MainMallFragment extends LazyBaseFragment {

    @BindView(R.id.mall_menu)
    ImageView mMallMenu;
    @BindView(R.id.mall_search_tv)
    TextView mSearchTv;

    @BindView(R.id.mall_kefu)
    ImageView mKefu;
    @BindView(R.id.mall_search_layout)
    LinearLayout mMallSearchLayout;
    @BindView(R.id.mall_banner)
    Banner mMallBanner;
    @BindView(R.id.mall_menu_img)
    ImageView mMallMenuImg;
    @BindView(R.id.mall_menu_rv)
    RecyclerView mMallMenuRv;
    @BindView(R.id.mall_activity_name)
    TextView mMallActivityName;
    @BindView(R.id.mall_activity_rv)
    RecyclerView mMallActivityRv;
    @BindView(R.id.mall_activity_layout)
    LinearLayout mMallActivityLayout;
    @BindView(R.id.mall_runon_rv)
    RecyclerView mMallRunOnRv;
    @BindView(R.id.mall_refreshLayout)
    SmartRefreshLayout mMallRefreshLayout;
    @BindView(R.id.mall_type_tab)
    RecyclerView mMallTypeTab;
    @BindView(R.id.mall_classify_tab)
    RecyclerView mMallCenterModule;
    @BindView(R.id.mall_my)
    ImageView mMallMyCenter;
    @BindView(R.id.mall_classify)
    ImageView mMallGoodsClassify;
    @BindView(R.id.mall_car)
    ImageView mMallGoodsCar;
    @BindView(R.id.mall_car_number)
    TextView mMallGoodsCarNumber;
    @BindView(R.id.mall_fb)
    StatusBarHeightView mBarView;
    @BindView(R.id.mall_order_number)
    TextView mMallGoodsOrderNumber;
    /**
     * Dimming overlay. The menu button makes it visible, and the menu popup's dismiss listener
     * hides it again.
     */
    @BindView(R.id.mall_bg)
    View mMallBg;

    @BindView(R.id.mall_service_msg_layout)
    LinearLayout mMallServiceMsgLayout;
    @BindView(R.id.mall_service_msg_close)
    ImageView mMallServiceMsgClose;
    @BindView(R.id.mall_service_msg_content)
    TextViewSwitcher mMallServiceMsgContent;
    @BindView(R.id.mall_kefu_number)
    TextView mMallKefuNumber;

    @BindView(R.id.mall_ads)
    ImageView mMallAds;

    @BindView(R.id.mall_activity_more2)
    LinearLayout mMallActivityMore;
    @BindView(R.id.mall_activity_time)
    TextView mMallActivityTime;

    @BindView(R.id.fsl_layout)
    ScrollableLayout mLayout;


    /**
     * Last good index payload, loaded either from the shared-preference cache or from a successful
     * network response. Click handlers that read kefu or search data check it for null first,
     * because it stays null until one of those sources succeeds.
     */
    MallIndexBean mBean;
    /**
     * Assigned from every parsed extra-info response, but message 5, which renders it, is only
     * posted when its error code is "0".
     */
    MallIndexExtraBean mExtraBean;
    /**
     * Parsed reply of the last activity-click request. Message codes 3 and 4 read its error
     * message.
     */
    Result mResult;
    MallActivityAdapter mMallActivityAdapter;
    MallMenuAdapter mMallMenuAdapter;
    MallGoodsRunONAdapter mMallRunONAdapter;
    private MallCenterModuleAdapter centerModuleAdapter;
    MallGoodsTabAdapter mMallGoodsTabAdapter;
    ViewPager mMallViewPage;
    /**
     * Order-count badge inside the popup menu. It stays null until initMenuDialog inflates the
     * menu, which is why bindExtraData checks it for null.
     */
    TextView mMenuOrderNumber;
    /**
     * Keeps an EventBus type-11 event from refetching activity data more than once. It is cleared
     * when a fetch starts and set again on network failure or on a type-3 reload event.
     */
    boolean mIsFirstLoadActivity = true;
    MallIndexActivityBean mMallIndexActivityBean;
    /**
     * Index into the activity list of the next popup to consider. It grows by one after each
     * dismissed or hidden popup.
     */
    int mShowActivityIndex = 0;
    /**
     * Set by the first show. Type-3 reload events are ignored until then, since the views and
     * adapters they need are not yet set up.
     */
    private boolean isFirst = false;


    /**
     * No-arg Handler, bound to the looper of the thread that creates the fragment. The HTTP
     * callbacks only post codes here, so view updates happen in handleMessage.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the bound views are gone, every message is dropped, so a late response cannot
            // touch a missing layout.
            if (mMallRefreshLayout == null) {
                return;
            }
            // Every code first stops the refresh and load-more spinners and hides the load dialog.
            // This is why even code -1 is posted on failures.
            mMallRefreshLayout.finishLoadMore();
            mMallRefreshLayout.finishRefresh();
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                // Code 0 means mBean holds fresh data. The static parts are bound first, then the
                // banner and the category pager are rebuilt from the same bean.
                case 0:
                    //绑定首页数据
                    bindingData();
                    //初始化banner
                    initBanner();

                    initViewPager();
                    break;

                case 1:
                    // The failed response's message arrives as the message object.
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ToastUtils.show((String) msg.obj);
                    }
                    break;
                //-1 网络问题
                case -1:
                    // Network failure needs nothing beyond the common spinner and dialog cleanup
                    // above.
                    break;
                //3 活动有接口返回数据 弹框提示
                case 3:
                    // Code 3 comes after an activity-click request returns a parsable reply. A
                    // dialog appears only when that reply carries a non-empty error message.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        new AlertDialog(mContext, "提示", mResult.getErrorMsg(), "", "", "确定", true, false, true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                            }
                        }).setTitle("提示").show();
                    }
                    break;
                //4 活动无接口返回数据
                case 4:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        // Code 4 is posted only when the click reply parsed to null, so mResult is
                        // null here and this branch reposts -1 for the common cleanup.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                //2 活动有数据 展示窗口
                case 2:

                    //首页广告
                    if (mMallIndexActivityBean.getData().getAds() != null && "1".equals(mMallIndexActivityBean.getData().getAds().getIs_show())) {
                        // Code 2 is only posted when the activity bean has a non-null data block.
                        // The ad banner is shown only when the ads entry exists and its is_show is
                        // "1".
                        MallIndexActivityBean.DataBean.AdsBean adsBean = mMallIndexActivityBean.getData().getAds();
                        mMallAds.setVisibility(View.VISIBLE);
                        // The ad image is resized to screen width minus 20dp at a fixed 108:32
                        // ratio. For example, a 1080px screen at density 3 gives w = 1080 - 60 =
                        // 1020 and h = 1020 * 32 / 108 = 302 after integer division.
                        int w = CxApplication.screenWidth - DensityUtil.dp2px(20);
                        int h = w * 32 / 108;
                        ViewGroup.LayoutParams layoutParams = mMallAds.getLayoutParams();
                        layoutParams.width = w;
                        layoutParams.height = h;
                        mMallAds.setLayoutParams(layoutParams);
                        BitmapUtils.showRoundImage(mMallAds, adsBean.getPath());
                        mMallAds.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The ad passes an empty is_mina, so goActivity only tries
                                // app_type, then mina_url, then url.
                                goActivity(adsBean.getApp_type(), adsBean.getTypeid(), adsBean.getUrl(), adsBean.getMina_url(), "", "");

                            }
                        });
                    } else {
                        mMallAds.setVisibility(View.GONE);
                    }
                    // Popups are attempted whether or not the ad was shown. showActivityPopWindow
                    // returns quietly when no activity is left at mShowActivityIndex.
                    showActivityPopWindow();
                    break;
                case 5:
                    // Code 5 renders the cart, order and unread badges plus the rolling service
                    // messages from mExtraBean.
                    bindExtraData();

                    break;
            }
        }
    };


    /**
     * The popup window and its content view are rebuilt for each activity popup by
     * initNewUserWindow; showActivityPopWindow reads view right after.
     */
    PopupWindow window;
    View view;


    @Override
    public int getContentView() {
        return R.layout.fragment_mall_index;
    }


    @Override
    public View getScrollableView() {
        // Returns no scrollable view; the inner goods fragments are handed to ScrollableLayout in
        // initViewPager instead.
        return null;
    }

    @Override
    protected void onFragmentFirstShow() {
        // Runs once, when the fragment is first shown. The order is: wire the views and adapters,
        // start both network requests, then post the cached payload. The requests are asynchronous
        // and getBeanFromSP only posts a message, so the cache is drawn before the network result.
        isFirst = true;
        initView();
        initData();
        initExtraData();
        getBeanFromSP();

        // Builds the side menu popup. mMenuWindow and the menu's order badge exist only from this
        // point.
        initMenuDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        mMallMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is shown before the popup; the popup's dismiss listener hides it
                // again.
                mMallBg.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect bounds = new Rect();
                    view.getGlobalVisibleRect(bounds);
                    // Both SDK branches anchor the menu under the status-bar view with right
                    // gravity.
                    mMenuWindow.showAsDropDown(mBarView, 0, 0, Gravity.RIGHT);
                } else {
                    mMenuWindow.showAsDropDown(mBarView, 0, 0, Gravity.RIGHT);
                }
            }
        });
        mMallSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The server's search hint is forwarded only when it is non-empty and not the
                // placeholder "0".
                if (mBean != null && !TextUtils.isEmpty(mBean.getData().getSearch_cont()) && !"0".equals(mBean.getData().getSearch_cont())) {
                    bundle.putString("hint_key", mBean.getData().getSearch_cont());
                }
                ActivityUtils.launchActivity(mContext, GoodsSearch2Activity.class,bundle);
            }
        });
        mKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBean == null) {//商品数据未获取到
                    return;
                }
                // Opens the customer-service chat with the kefu id and name from the index
                // payload, tagged with the source key "cz_app_yx_index".
                ToChatUtils chatUtils = new ToChatUtils();
                chatUtils.setBundleRurl("cz_app_yx_index");
                chatUtils.toCat(mContext, mBean.getData().getKefu_id(), mBean.getData().getKefu_name());
            }
        });
        mMallMyCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(mContext, MallMyCenterActivity.class);
            }
        });

        mMallGoodsClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(mContext, GoodsClassifyActivity.class);
            }
        });
        mMallGoodsCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart needs a logged-in user; otherwise the login screen opens.
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, ShoppingCartActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        // The category menu is a five-column grid, filled later from cat_list in bindingData.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        mMallMenuRv.setLayoutManager(manager);
        mMallMenuAdapter = new MallMenuAdapter(mContext, new ArrayList<>());
        mMallMenuRv.setAdapter(mMallMenuAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMallActivityRv.setLayoutManager(linearLayoutManager);
        mMallActivityAdapter = new MallActivityAdapter(mContext, new ArrayList());
        mMallActivityRv.setAdapter(mMallActivityAdapter);


        LinearLayoutManager yiJiNodeManager = new LinearLayoutManager(mContext);
        yiJiNodeManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMallRunOnRv.setLayoutManager(yiJiNodeManager);
        mMallRunONAdapter = new MallGoodsRunONAdapter(mContext, new ArrayList<>());
        mMallRunOnRv.setAdapter(mMallRunONAdapter);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mMallCenterModule.setLayoutManager(gridLayoutManager);
        mMallCenterModule.addItemDecoration(new SpacesItemDecoration(2, 30, false));
        centerModuleAdapter = new MallCenterModuleAdapter(mContext, new ArrayList<>());
        mMallCenterModule.setAdapter(centerModuleAdapter);
        // Module tiles pass an empty is_mina, so they navigate by app_type, then mina-url, then
        // menu_url.
        centerModuleAdapter.setOtherItemClick(new MallCenterModuleAdapter.OtherItemClick() {
            @Override
            public void itemImgClick(String app_type, String typeid, String menu_url,String menu_url_weixin) {
                goActivity(app_type, typeid, menu_url,menu_url_weixin, "", "");

            }
        });

        LinearLayoutManager yiJiNodeManager3 = new LinearLayoutManager(mContext);
        yiJiNodeManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMallTypeTab.setLayoutManager(yiJiNodeManager3);
        mMallGoodsTabAdapter = new MallGoodsTabAdapter(mContext, new ArrayList<>());
        mMallTypeTab.setAdapter(mMallGoodsTabAdapter);


        // Only pull-to-refresh is used, and onLoadMore is empty.
        mMallRefreshLayout.setEnableLoadMore(false);
        mMallRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads both the index data and the badge counts; the spinner stops
                // when the index response's message is handled.
                initData();
                //重新刷新小红点
                initExtraData();
            }
        });
        mLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Pull-to-refresh works only when the outer scrollable layout is at its top, so
                // the gesture does not compete with scrolling the content.
                if (currentY == 0) {
                    mMallRefreshLayout.setEnableRefresh(true);
                } else {
                    mMallRefreshLayout.setEnableRefresh(false);
                }
            }
        });

    }


    private void getBeanFromSP() {
        // Reads the raw JSON that initData stores after each successful index request.
        String string = MyInfo.get().getStrInfo(mContext, "find_mall", "mall_data");
        if (!TextUtils.isEmpty(string)) {
            try {
                // If the cached JSON fails to parse with IllegalStateException, it is ignored and
                // the screen waits for the network.
                mBean = GsonUtils.toObj(string, MallIndexBean.class);
                mHandler.sendEmptyMessage(0);
            } catch (IllegalStateException e) {
            }
        }
    }

    public void initViewPager() {

        // The tab strip and the pages are built from the same recommended-category list, so tab
        // position i matches page i.
        mMallGoodsTabAdapter.refreshList(mBean.getData().getRecomend_cat_list());
        List<Fragment> fragments = new ArrayList<>();
        for (MallIndexBean.DataBean.RecomendCatListBean item : mBean.getData().getRecomend_cat_list()) {
            // One goods fragment is created per category id.
            fragments.add(MallGoodsFragment.getInstance(item.getId()));
        }
        // The offscreen limit equals the page count, so every category fragment is kept alive
        // instead of being recreated on swipes.
        mMallViewPage.setOffscreenPageLimit(fragments.size());
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and rebuild its pages when a new adapter or
                // data set arrives after a refresh.
                return POSITION_NONE;
            }
        };
        mMallViewPage.setAdapter(adapter);
        mMallViewPage.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter t1) {

            }
        });
        mMallViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mMallGoodsTabAdapter.setSelectIndex(position);
                // ScrollableLayout is told which page's inner list scrolls with the header. This
                // cast needs every page to implement ScrollableContainer.
                mLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));

                LinearSmoothScroller scroller = new LinearSmoothScroller(mContext) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return SNAP_TO_START; // 控制滑动相对位置
                    }
                };
                // The tab strip is smooth-scrolled so that the selected category's tab comes into
                // view.
                scroller.setTargetPosition(position);
                mMallTypeTab.getLayoutManager().startSmoothScroll(scroller);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first page starts as the scroll container, so this assumes the category list has at
        // least one entry.
        mLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        mMallGoodsTabAdapter.setDoctorTopClassifyListener(new MallGoodsTabAdapter.DoctorTopClassifyListener() {
            @Override
            public void onItemClick(int position, String name) {
                // A tab tap changes the page; onPageSelected then updates the tab highlight and
                // the scroll container.
                mMallViewPage.setCurrentItem(position);
            }
        });

    }

    private PopupWindow mMenuWindow;

    private void initMenuDialog() {
        // 布局文件
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The menu layout is inflated without a parent, so its size comes only from the
        // PopupWindow settings below.
        View popupView = layoutInflater.inflate(R.layout.popup_mall_menu, null);

        LinearLayout mallMyLayout = (LinearLayout) popupView.findViewById(R.id.mall_my_layout);
        LinearLayout mallOrderLayout = (LinearLayout) popupView.findViewById(R.id.mall_order_layout);
        mMenuOrderNumber = (TextView) popupView.findViewById(R.id.mall_menu_goods_order_number);
        LinearLayout mallCarLayout = (LinearLayout) popupView.findViewById(R.id.mall_car_layout);
        LinearLayout mallClassifyLayout = (LinearLayout) popupView.findViewById(R.id.mall_classify_layout);
        LinearLayout mallServiceLayout = (LinearLayout) popupView.findViewById(R.id.mall_service_layout);

        mallMyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MallMyCenterActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
                // The menu closes after navigation, whether the user went to the target or to
                // login.
                mMenuWindow.dismiss();
            }
        });

        mallOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyInfo.get().isIsLogin()) {
                    Bundle bundle = new Bundle();
                    // Opens the order list with type -1.
                    bundle.putInt("type", -1);
                    ActivityUtils.launchActivity(mContext, MyGoodsOrderActivity.class, bundle);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
                mMenuWindow.dismiss();
            }
        });

        mallCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, ShoppingCartActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
                mMenuWindow.dismiss();
            }
        });
        mallClassifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMenuWindow.dismiss();
                ActivityUtils.launchActivity(mContext, GoodsClassifyActivity.class);
            }
        });
        mallServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without index data the tap is ignored and the menu stays open.
                if (mBean == null) {//商品数据未获取到
                    return;
                }
                mMenuWindow.dismiss();
                ToChatUtils chatUtils = new ToChatUtils();
                chatUtils.setBundleRurl("cz_app_yx_index");
                chatUtils.toCat(mContext, mBean.getData().getKefu_id(), mBean.getData().getKefu_name());
            }
        });

        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        // The window is focusable so it gets key events; together with the outside-touch setting,
        // a tap outside closes it.
        mMenuWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuWindow.setFocusable(true);
        mMenuWindow.setOutsideTouchable(true); // 点击外部消失
        // The back key closes the menu and is consumed, so the activity does not also handle it.
        popupView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mMenuWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        // The menu takes two thirds of the screen width; for example, 1080px gives 720px.
        mMenuWindow.setWidth((width * 2) / 3);
        // Height is screen height minus the status-bar view's current height minus 90dp. The bar
        // height is read when this method runs.
        mMenuWindow.setHeight(height - mBarView.getHeight()- DensityUtil.dp2px(90));
        mMenuWindow.setAnimationStyle(R.style.PopupWindowRightToLeft);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMenuWindow.dismiss();
            }
        });

        // Every way of closing the menu (item, outside tap, back key) passes through here, so the
        // overlay is always hidden.
        mMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMallBg.setVisibility(View.GONE);
            }
        });

    }


    /**********************************数据********************************************************/
    public void initData() {
        // Index request with no parameters; the success path decides between rendering and an
        // error toast.
        HttpUtils.Post(null, "https://api.mall.example/index/index", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);

                // mBean is replaced only by a successful response with a data block.
                MallIndexBean bean = GsonUtils.toObj(data, MallIndexBean.class);

                // Only error "0" with a non-null data block replaces mBean, so a failed refresh
                // keeps the old content on screen.
                if ("0".equals(bean.getError()) && bean.getData() != null) {
                    mBean = bean;
                    // The raw response is cached so that the next first show can render without
                    // waiting for the network.
                    MyInfo.get().saveInfo(mContext, "find_mall", "mall_data", data);
                    mHandler.sendEmptyMessage(0);
                } else {
                    // Code 1 carries the server's error text as the message object, and the
                    // handler shows it as a toast.
                    mHandler.obtainMessage(1, bean.getErrorMsg()).sendToTarget();
                }

            }


            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable ex) {

                // Failure only logs; code -1 stops the refresh spinner and hides the load dialog.
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }
        });

    }

    public void initExtraData() {
        HttpUtils.Post(null, "https://api.mall.example/index/get-extra-info", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                // The extra-info response is parsed into mExtraBean before its error code is
                // checked.
                mExtraBean = GsonUtils.toObj(data, MallIndexExtraBean.class);

                // Any other error code leaves the badges as they were; no message is posted.
                if ("0".equals(mExtraBean.getError())) {
                    mHandler.sendEmptyMessage(5);
                }

            }


            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable ex) {

                // A failed extra-info request is only logged; the badges keep their previous
                // values.
                LogUtils.e(ex.getMessage());
            }
        });

    }

    public void getActivityData() {
        // Cleared before the request, so further type-11 events do not start a second fetch while
        // this one is pending or after it succeeds.
        mIsFirstLoadActivity = false;
        HttpUtils.Post(null, "https://api.mall.example/index/get-activity-info", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);

                mMallIndexActivityBean = GsonUtils.toObj(data, MallIndexActivityBean.class);

                // Code 2 is posted only with a non-null data block, which handleMessage relies on
                // when reading ads.
                if ("0".equals(mMallIndexActivityBean.getError()) && mMallIndexActivityBean.getData() != null) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    // On failure the same JSON is parsed again as a plain Result to get the error
                    // text for the toast.
                    mHandler.obtainMessage(1, GsonUtils.toObj(data, Result.class).getErrorMsg()).sendToTarget();
                }

            }


            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable ex) {

                LogUtils.e(ex.getMessage());
                // Network failure re-arms the flag, so the next type-11 event retries.
                mIsFirstLoadActivity = true;
                mHandler.sendEmptyMessage(-1);
            }
        });

    }

    private void goActivity(String type, String id, String link, String mina_url,String is_mina, String activity_type) {
        // Target priority: a non-empty app_type wins, then is_mina, then mina_url, then link. An
        // app_type that matches no case does nothing.
        if (!TextUtils.isEmpty(type)) {
            Bundle bundle = new Bundle();
            switch (type){
                case "goods_list_brand":
                    bundle.putString("brand_id", id);
                    ActivityUtils.launchActivity(mContext, GoodsSearchActivity.class, bundle);
                    break;
                case "goods_list_category":
                    bundle.putString("classify_id", id);
                    ActivityUtils.launchActivity(mContext, GoodsSearchActivity.class, bundle);
                    break;
                case "goods_list":
                    ActivityUtils.launchActivity(mContext, GoodsSearchActivity.class);
                    break;
                case "goods_info":
                    bundle.putString("id", id);
                    ActivityUtils.launchActivity(mContext, GoodsDetailsActivity.class, bundle);
                    break;
                case "goods_list_cat":
                    bundle.putString("cat_id", id);
                    ActivityUtils.launchActivity(mContext, GoodsSearchActivity.class, bundle);
                    break;

                case "member_buy":
                    ActivityUtils.launchActivity(mContext, BuyVipActivity.class);
                    break;
            }
        }else if (!TextUtils.isEmpty(is_mina)) {
            // "1" opens link in the in-app web page, "2" launches link as a mini program, and "3"
            // sends the activity-click request; other values do nothing.
            switch (is_mina) {
                case "1":
                    Bundle bundle = new Bundle();
                    bundle.putString("data", link);
                    ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
                    break;
                case "2":
                    MiniProgramUtils miniUtils = new MiniProgramUtils();
                    miniUtils.launchMiniProgram(mContext,link);
                    break;
                case "3":
                    getActivityHttp(activity_type);
                    break;
            }
        } else if (!TextUtils.isEmpty(mina_url)) {
            // Reached only with empty app_type and is_mina; the mini-program path is launched
            // directly.
            MiniProgramUtils miniUtils = new MiniProgramUtils();
            miniUtils.launchMiniProgram(mContext,mina_url);
        } else if (!TextUtils.isEmpty(link)) {
            // The last fallback shows the plain link in the in-app web page.
            Bundle bundle = new Bundle();
            bundle.putString("data", link);
            ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
        }
    }

    private void getActivityHttp(String type) {
        // The endpoint name is built from the activity type; for example, type "coupon" gives
        // .../activity/handel-coupon-click.
        HttpUtils.Post(null, "https://api.mall.example/activity/handel-" + type + "-click", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data, Result.class);

                // A non-null parsed reply leads to code 3, which shows a dialog only if the reply
                // carries an error message.
                if (mResult != null) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }

            }

            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }
        });

    }


    /****************************************************************************/

    //把信息绑定到控件上
    private void bindingData() {

        // An empty search hint or "0" falls back to the default placeholder text.
        if (!TextUtils.isEmpty(mBean.getData().getSearch_cont()) && !"0".equals(mBean.getData().getSearch_cont())) {
            mSearchTv.setText(mBean.getData().getSearch_cont());
        } else {
            mSearchTv.setText("搜索您要的产品");
        }

        //秒杀
        if (mBean.getData().getKill_goodslist() != null) {
            BitmapUtils.showRoundImage(mMallMenuImg, mBean.getData().getKill_goodslist().getImg());
            mMallActivityName.setText(mBean.getData().getKill_goodslist().getStart_name());
            mMallActivityTime.setText(mBean.getData().getKill_goodslist().getStart_time());
            // The "more" entry appears only when the flash-sale list has more than five items. It
            // is not hidden again in this method.
            if (mBean.getData().getKill_goodslist().getList() != null && mBean.getData().getKill_goodslist().getList().size() > 5) {
                mMallActivityMore.setVisibility(View.VISIBLE);
                mMallActivityMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtils.launchActivity(mContext, ActivityGoodsListActivity.class);
                    }
                });
            }
            // The flash-sale block is shown only for a non-empty list; otherwise it is hidden.
            if (mBean.getData().getKill_goodslist().getList() != null && mBean.getData().getKill_goodslist().getList().size() > 0) {
                mMallActivityLayout.setVisibility(View.VISIBLE);
                mMallActivityAdapter.refreshList(mBean.getData().getKill_goodslist().getList());
            } else {
                mMallActivityLayout.setVisibility(View.GONE);
            }
        }
        //热卖贴士
        if (mBean.getData().getModule_list() != null && mBean.getData().getModule_list().size() > 0) {
            // The module list and the row-module grid below follow the same rule: visible with
            // data, gone otherwise.
            mMallRunOnRv.setVisibility(View.VISIBLE);
            mMallRunONAdapter.refreshList(mBean.getData().getModule_list());
        } else {
            mMallRunOnRv.setVisibility(View.GONE);
        }

        //首页模板元素
        if (mBean.getData().getRows_module_list() != null && mBean.getData().getRows_module_list().size() != 0) {
            mMallCenterModule.setVisibility(View.VISIBLE);
            centerModuleAdapter.refreshList(mBean.getData().getRows_module_list());
        } else {
            mMallCenterModule.setVisibility(View.GONE);
        }

        // The category menu is refreshed last, with cat_list as given.
        mMallMenuAdapter.refreshList(mBean.getData().getCat_list());
    }


    /**********************************************banner*******************************************************************************************/

    private void initBanner() {
        // The banner needs index data, whether it comes from the cache or the network.
        if (mBean == null) {
            return;
        }
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        width = width - DensityUtil.dp2px(20);
        double mWF = 3.000f;
        // The banner is screen width minus 20dp at a 3:1 ratio; for example, 1080 - 60 = 1020 wide
        // gives 340 high.
        int mHeigth = (int) ((width / mWF));
        ViewGroup.LayoutParams layoutParams = mMallBanner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = mHeigth;
        mMallBanner.setLayoutParams(layoutParams);

        mMallBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                BitmapUtils.showRoundImage(imageView, ((String) path));
            }
        });
        List<String> list = new ArrayList<>();
        List<MallIndexBean.DataBean.BannerListBean> netList = mBean.getData().getBanner_list();
        // Collects one image path per banner entry, in order, so a click position maps back to the
        // same entry.
        for (int i = 0; i < mBean.getData().getBanner_list().size(); i++) {
            list.add(netList.get(i).getAdvertis_img());
        }

        mMallBanner.setImages(list);
        mMallBanner.setDelayTime(4000);
        mMallBanner.start();
        mMallBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked entry is read from the current mBean; its empty is_mina limits
                // navigation to app_type, mina_url or url.
                MallIndexBean.DataBean.BannerListBean dataBean = mBean.getData().getBanner_list().get(position);
                goActivity(dataBean.getApp_type(), dataBean.getTypeid(), dataBean.getUrl(), dataBean.getMina_url(),"" , "");

            }
        });
    }

    /***********************************************PopWindow**************************************************************************************/

    private void showActivityPopWindow() {
        // Stops the popup chain when there is no data, no activity list, or the index has passed
        // the last entry.
        if (mMallIndexActivityBean == null || mMallIndexActivityBean.getData() == null || mMallIndexActivityBean.getData().getActivity() == null || mMallIndexActivityBean.getData().getActivity().size() <= mShowActivityIndex) {
            return;
        }
        // A new window and view are built for each popup, replacing the previous references.
        initNewUserWindow();
        ImageView newUser = (ImageView) view.findViewById(R.id.new_user_join);
        MallIndexActivityBean.DataBean.ActivityBean activityBean = mMallIndexActivityBean.getData().getActivity().get(mShowActivityIndex);
        //首次弹窗，判断是否关闭
        if ("1".equals(activityBean.getIs_show())) {

            String widthString = activityBean.getLayer_bg_width();
            String heightString = activityBean.getLayer_bg_height();

            int width = 0;
            int height = 0;
            if (!TextUtils.isEmpty(widthString) && !TextUtils.isEmpty(heightString)) {
                // Both background sizes must be present to be parsed; otherwise width and height
                // stay 0 and the height becomes WRAP_CONTENT.
                width = Integer.parseInt(widthString);
                height = Integer.parseInt(heightString);
            }

            //重写窗口宽高
            ViewGroup.LayoutParams layoutParams = newUser.getLayoutParams();
            // The popup image is screen width minus 180px, and its height keeps the server's
            // ratio. For example, 1080px and a 600x800 background give 900 wide and 900 * 800 /
            // 600 = 1200 high.
            layoutParams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - 180;
            layoutParams.height = width > 0 && height > 0 ? layoutParams.width * height / width : ViewGroup.LayoutParams.WRAP_CONTENT;
            newUser.setLayoutParams(layoutParams);

            BitmapUtils.showBitmap(newUser, activityBean.getLayer_bg_img());
            newUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first moves the chain to the next popup through the dismiss
                    // listener, and only then does navigation run.
                    window.dismiss();
                    goActivity(activityBean.getApp_type(), activityBean.getTypeid(), activityBean.getUrl(), "",activityBean.getType(), activityBean.getActivity_type());

                }
            });

            // Showing is guarded and wrapped in a try, so a show failure is only logged and the
            // chain simply stops there.
            if (!window.isShowing()) {
                try {
                    window.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                } catch (Exception e2) {
                    LogUtils.e(e2.getMessage());
                }
            }
        } else {
            mShowActivityIndex++;
            showActivityPopWindow();
        }
    }

    private void initNewUserWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup content is inflated without a parent and fills the whole screen over a
        // translucent background.
        view = layoutInflater.inflate(R.layout.activity_new_user, null);
        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.newUser);
        ImageView colse = view.findViewById(R.id.new_user_close);
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOutsideTouchable(true);
        // Each dismissal, by the close button, outside tap or image click, advances the index and
        // tries the next popup.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //执行下次广告展示
                mShowActivityIndex++;
                showActivityPopWindow();
            }
        });
    }


    private void bindExtraData() {
        // Code 5 is only posted after a successful parse, but this guard keeps a stale call from
        // reading a null bean.
        if (mExtraBean == null) {
            return;
        }
        // Each badge appears only for a non-empty count that is not "0"; otherwise it is hidden.
        if (!TextUtils.isEmpty(mExtraBean.getData().getCart_number()) && !"0".equals(mExtraBean.getData().getCart_number())) {
            mMallGoodsCarNumber.setVisibility(View.VISIBLE);
            mMallGoodsCarNumber.setText(mExtraBean.getData().getCart_number());
        } else {
            mMallGoodsCarNumber.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mExtraBean.getData().getOn_order_number()) && !"0".equals(mExtraBean.getData().getOn_order_number())) {
            mMallGoodsOrderNumber.setVisibility(View.VISIBLE);
            mMallGoodsOrderNumber.setText(mExtraBean.getData().getOn_order_number());

            // The menu's order badge mirrors the toolbar badge once the menu has been built.
            if(null!=mMenuOrderNumber){
                mMenuOrderNumber.setVisibility(View.VISIBLE);
                mMenuOrderNumber.setText(mExtraBean.getData().getOn_order_number());
            }
        } else {
            mMallGoodsOrderNumber.setVisibility(View.GONE);
            if(null!=mMenuOrderNumber){
                mMenuOrderNumber.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(mExtraBean.getData().getNoread_msg_num()) && !"0".equals(mExtraBean.getData().getNoread_msg_num())) {
            mMallKefuNumber.setVisibility(View.VISIBLE);
            mMallKefuNumber.setText(mExtraBean.getData().getNoread_msg_num());
        } else {
            mMallKefuNumber.setVisibility(View.GONE);
        }
        //初始化消息
        List<MallIndexExtraBean.DataBean.ListBean> list = mExtraBean.getData().getList();
        // The rolling notice bar is shown only when there are messages; its close button hides it
        // and stops the flipping.
        if (list != null && list.size() != 0) {
            mMallServiceMsgLayout.setVisibility(View.VISIBLE);
            mMallServiceMsgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMallServiceMsgLayout.setVisibility(View.GONE);
                    if (mMallServiceMsgContent != null) {
                        mMallServiceMsgContent.stopFlipping();
                    }
                }
            });
            // The adapter captures this response's list, so each refresh installs a new adapter
            // with its own data.
            mMallServiceMsgContent.setAdapter(new RollingTextAdapter() {

                @Override
                public int getCount() {
                    return list.size();
                }

                @Override
                public View getView(Context context, View convertView, int position) {
                    View view = View.inflate(context, R.layout.item_service_content_layout, null);
                    TextView text = view.findViewById(R.id.tv_1);
                    text.setText(list.get(position).getInfo());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Notice type "1" opens a chat with the notice's touid, using the
                            // index kefu name or a default name. Type "2" opens that order's
                            // delivery details; other types do nothing on tap.
                            if ("1".equals(list.get(position).getNotic_type())) {
                                //咨询客服
                                String cat_name = "官方客服";
                                if (mBean != null && !TextUtils.isEmpty(mBean.getData().getKefu_name())) {
                                    cat_name = mBean.getData().getKefu_name();
                                }
                                ToChatUtils chatUtils = new ToChatUtils();
                                chatUtils.setBundleRurl("cz_app_yx_index");
                                chatUtils.toCat(mContext, list.get(position).getTouid(), cat_name);
                            } else if ("2".equals(list.get(position).getNotic_type())) {
                                //订单详情
                                Bundle bundle = new Bundle();
                                bundle.putString("id", list.get(position).getOrder_id());
                                ActivityUtils.launchActivity(mContext, GoodsOrderDeliverDetailsActivity.class, bundle);
                            }
                        }
                    });
                    return view;
                }
            });
            // Flipping starts after the adapter is set, so the switcher has content to rotate.
            mMallServiceMsgContent.startFlipping();
        } else {
            mMallServiceMsgLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 事件总线处理方法
     *
     * @param eventBean 事件bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Type 11 starts the activity-popup fetch only while the flag allows it, so repeated
        // events trigger one request.
        if (eventBean.getType() == 11 && mIsFirstLoadActivity) {//调用获取活动信息的接口
            getActivityData();
        } else if (eventBean.getType() == 5) {//购物车数量刷新

        } else if (eventBean.getType() == 3) {//重新刷新论种数据

            // A type-3 reload before the first show is ignored, because the adapters and popups do
            // not exist yet.
            if(!isFirst){
                return;
            }
            initData();
            initExtraData();
            // Resetting the index and the flag lets the popup chain run again from the first
            // activity on the next type-11 event.
            mShowActivityIndex = 0;
            mIsFirstLoadActivity = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
        // Pending messages are cleared so that responses arriving after destruction do not trigger
        // binding.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onFragmentChange(boolean isVisible) {

    }

}
