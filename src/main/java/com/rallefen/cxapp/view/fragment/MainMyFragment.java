/*
 * Drives the account tab. It shows a logged-in or logged-out header, four order shortcut tiles
 * with pending-count badges, and a doctor tool grid with marketing totals for doctors. Everyone
 * else gets a paged recommendation list. The three network calls store their parsed bean in a
 * field and post a numbered message to mHandler; handleMessage stops the refresh spinners and
 * updates the views for that code (-1, 0, 1, 3 or 4). Profile data goes into the MyInfo singleton
 * and is cached as JSON, so initView can draw it before the request returns. EventBus events of
 * type 3 and 7 rerun that flow, and onScrollChanged fades the title in across the measured header
 * height.
 */
package com.rallefen.cxapp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MyDataBean;
import com.rallefen.cxapp.bean.ProjectBean;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UserInfoBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.NetUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.AssistantTeamActivity;
import com.rallefen.cxapp.view.activity.DoctorAppointmentActivity;
import com.rallefen.cxapp.view.activity.DoctorBlogActivity;
import com.rallefen.cxapp.view.activity.DoctorPublishActivity;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.MineEditInfoActivity;
import com.rallefen.cxapp.view.activity.MyCommentActivity;
import com.rallefen.cxapp.view.activity.MyDocAppOrderActivity;
import com.rallefen.cxapp.view.activity.MyLikeActivity;
import com.rallefen.cxapp.view.activity.MyMoneyBagActivity;
import com.rallefen.cxapp.view.activity.MyParactingInstitutionsActivity;
import com.rallefen.cxapp.view.activity.MyProjectManagerActivity;
import com.rallefen.cxapp.view.activity.MySettingActivity;
import com.rallefen.cxapp.view.activity.PersonalInfoActivity;
import com.rallefen.cxapp.view.adapter.MyDataAdapter;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.marketing.activity.MarketingMainActivity;
import com.rallefen.cxapp.view.marketing.bean.MarketingSumBean;
import com.rallefen.cxapp.view.mine.activity.MyCombineOrderActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the scroll listener so onScrollChanged receives offsets, but only after inScrollView
 * registers this fragment once the header has been measured.
 */
public class MainMyFragment extends BaseFragment implements ObservableScrollView.ScrollViewListener {
    @BindView(R.id.my_title)
    MyTitle mMyTitle;
    @BindView(R.id.my_login)
    RelativeLayout mMyLogin;
    @BindView(R.id.my_avatar)
    ImageView mMyAvatar;
    @BindView(R.id.my_zhicheng_tv)
    TextView mMyZhichengTv;
    @BindView(R.id.my_zhicheng_iv)
    ImageView mMyZhichengIv;
    @BindView(R.id.my_name)
    TextView mMyName;
    @BindView(R.id.my_add_follow)
    TextView mMyAddFollow;
    @BindView(R.id.my_follow_and_fans)
    TextView mMyFollowAndFans;
    @BindView(R.id.my_score)
    TextView mMyScore;
    @BindView(R.id.my_head_layout)
    LinearLayout mMyHeadLayout;
    @BindView(R.id.my_yingxiao_more)
    TextView mMyYingxiaoMore;
    @BindView(R.id.my_all_order)
    TextView mMyAllOrder;
    TextView mMyAllTools;
    @BindView(R.id.my_help_center)
    ImageView mMyHelpCenter;
    @BindView(R.id.my_setting)
    ImageView mMySetting;
    @BindView(R.id.my_yishengshuo_num)
    TextView mMyYishengshuoNum;
    @BindView(R.id.my_yishengshuo_layout)
    LinearLayout mMyYishengshuoLayout;
    @BindView(R.id.my_riji_num)
    TextView mMyRijiNum;
    @BindView(R.id.my_riji_layout)
    LinearLayout mMyRijiLayout;
    @BindView(R.id.my_xiangce_num)
    TextView mMyXiangceNum;
    @BindView(R.id.my_xiangce_layout)
    LinearLayout mMyXiangceLayout;
    @BindView(R.id.my_youhuiquan_num)
    TextView mMyYouhuiquanNum;
    @BindView(R.id.my_youhuiquan_layout)
    LinearLayout mMyYouhuiquanLayout;
    @BindView(R.id.my_order_rv)
    RecyclerView mMyOrderRv;
    @BindView(R.id.my_doctor_tools_rv)
    RecyclerView mMyDoctorToolsRv;
    @BindView(R.id.my_doctor_layout)
    RelativeLayout mMyDoctorLayout;
    @BindView(R.id.my_tuijian_rv)
    RecyclerView mMyTuijianRv;
    @BindView(R.id.my_recommend_layout)
    LinearLayout mMyRecommendLayout;
    @BindView(R.id.my_refresh_layout)
    SmartRefreshLayout mMyRefreshLayout;
    @BindView(R.id.my_login_header_layout)
    LinearLayout mMyLoginHeaderLayout;
    @BindView(R.id.my_unlogin_header_layout)
    RelativeLayout mMyUnloginHeaderLayout;
    @BindView(R.id.sum_visit_number)
    TextView mSumVisitNumber;
    @BindView(R.id.sum_follow_number)
    TextView mSumFansNumber;
    @BindView(R.id.sum_order_number)
    TextView mSumOrderNumber;
    @BindView(R.id.sum_award_number)
    TextView mSumAwardNumber;
    @BindView(R.id.my_yingxiao_layout)
    LinearLayout mMyYingxiaoLayout;
    @BindView(R.id.my_scroll_view)
    ObservableScrollView mMyScrollView;


    /**
     * Order tile labels. Their index order must match mOrdersIcon, the position switch in the
     * order click listener (types 1, 4, 5, 6), and the bespeak counts in message 3 (need_pay,
     * need_comment, need_case, drawback for tiles 0 to 3).
     */
    private String[] mOrdersName = {"待付款", "待评价", "待写日记", "退款"};
    private int[] mOrdersIcon = {
            R.mipmap.icon_daifukuan,
            R.mipmap.icon_daipingjia,
            R.mipmap.icon_daixieriji,
            R.mipmap.icon_tuikuan};

    /**
     * Doctor tool labels. Each index is the position handled in the initDoctor click listener (0
     * to 6). initDoctor loops over mDoctorToolIcon.length, so both arrays must keep the same
     * length.
     */
    private String[] mDoctorToolName = {"手术预约", "预约订单", "执业机构", "项目管理", "我的主页", "医生助理", "发布说说"};
    private int[] mDoctorToolIcon = {
            R.mipmap.icon_yuyue,
            R.mipmap.icon_bingli,
            R.mipmap.icon_add_hos,
            R.mipmap.icon_xiangmu,
            R.mipmap.icon_zhuye,
            R.mipmap.icon_assistant,
            R.mipmap.tab_icon_select_05};

    /**
     * These lists are passed to the adapters built in initOrder and initDoctor, so changing an
     * entry and calling notifyDataSetChanged updates the grid. Message 3 indexes mOrderList at 0
     * to 3 directly, so it relies on initOrder having filled it.
     */
    List<MyDataBean> mOrderList = new ArrayList<>();
    List<MyDataBean> mDoctorToolsList = new ArrayList<>();

    MyDataAdapter mOrderAdapter;
    MyDataAdapter mDoctorAdapter;
    private ProjectAdapter mRecommendAdapter;
    /**
     * Recommendation paging offset. Load more adds limit and refresh resets it to 0, so pages are
     * requested at 0, 20, 40 and so on. Message 0 uses start == 0 to decide between replacing and
     * appending.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Set inside the network callbacks just before message 1 is posted, then read when that
     * message is handled.
     */
    private String errorMsg;

    /**
     * A Handler made with the no-argument constructor uses the looper of the thread that
     * constructs the fragment. Every branch touches views, so that thread has to be the UI thread.
     * The HTTP callbacks never touch views themselves; they only post codes here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // If the bound view fields are null, nothing is updated and the message is dropped.
            if (mMyRefreshLayout == null) {
                return;
            }
            // Both spinners are stopped on every message, whatever its code, so a refresh or load
            // more always ends even when its request fails.
            mMyRefreshLayout.finishRefresh();
            mMyRefreshLayout.finishLoadMore();

            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // Start 0 is the first page or a pull-to-refresh, so the list is replaced.
                    // After two load-mores start is 40, so the new page is appended instead.
                    if (start == 0) {
                        mRecommendAdapter.refreshList(mProjectBean.getData().getInfo());
                    } else {
                        mRecommendAdapter.addList(mProjectBean.getData().getInfo());
                    }
                    break;
                case 1:
                    // An empty errorMsg shows nothing. getRecommendList replaces error code 998
                    // with its own fixed text before posting this code.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(errorMsg);
                    }
                    break;
                case 3:
                    UserInfoBean.UserInfo info = mInfoBean.getData().getInfo();
                    /**
                     * 更新头像和名字
                     */
                    if (updateOnlyPersonInfo) {
                        // Short path taken after event type 7 sets the flag. Only the avatar, the
                        // name and the title text are refreshed, and the title comes from
                        // MyInfo.getJob() rather than from the new response.
                        MyInfo.get().setAvatar(info.getHead_img_url());
                        MyInfo.get().setName(info.getUsername());
                        mMyName.setText(MyInfo.get().getName());
                        BitmapUtils.showCircleImage(mMyAvatar, MyInfo.get().getAvatar());
                        mMyZhichengTv.setText(MyInfo.get().getJob());
                        // The flag is cleared before returning, so the next message 3 does the
                        // full update. The return leaves handleMessage entirely, skipping the
                        // badge, role and server steps.
                        updateOnlyPersonInfo = false;
                        return;
                    }
                    // Full path: the profile fields are copied into the shared MyInfo singleton
                    // before any view is updated, because the role check further down reads the
                    // doctor flag back from MyInfo.
                    MyInfo.get().setAvatar(info.getHead_img_url());
                    MyInfo.get().setName(info.getUsername());
                    MyInfo.get().setIsDoctor(info.getIs_doctor());
                    MyInfo.get().setIsSign(info.getIs_sign());
                    MyInfo.get().setIsShowed(info.getIs_show());
                    MyInfo.get().setIsSearched(info.getIs_search());

                    // Sex codes "1" and "2" map to display labels. Any other value leaves the sex
                    // already held in MyInfo unchanged.
                    if (info.getSex().equals("1")) {
                        MyInfo.get().setSex("男");
                    } else if (info.getSex().equals("2")) {
                        MyInfo.get().setSex("女");
                    }
                    // Each non-empty part is appended, with a hyphen after the year and after the
                    // month. Year "1990", month "5" and day "12" give "1990-5-12", and all three
                    // empty give "".
                    String date = "";
                    if (!info.getYear().equals("")) {
                        date += info.getYear() + "-";
                    }

                    if (!info.getMonth().equals("")) {
                        date += info.getMonth() + "-";
                    }

                    if (!info.getDay().equals("")) {
                        date += info.getDay();
                    }
                    MyInfo.get().setBirthday(date);
                    MyInfo.get().setSignature(info.getSignature());

                    // The three counters show the server strings as they arrive. The fourth
                    // counter always shows a fixed masked text.
                    mMyYishengshuoNum.setText(info.getBlog_num());
                    mMyRijiNum.setText(info.getComment_num());
                    mMyXiangceNum.setText(info.getRaise_num());
                    mMyYouhuiquanNum.setText("****");

                    BitmapUtils.showCircleImage(mMyAvatar, info.getHead_img_url());
                    mMyName.setText(info.getUsername());
                    mMyZhichengTv.setText(info.getPosition());
                    mMyFollowAndFans.setText("关注：" + info.getFriends_num() + "  粉丝：" + info.getFans_num());
                    // The star score is shown as a fraction of 5.0, so "4.8" renders as "4.8/5.0".
                    mMyScore.setText(info.getStar_score() + "/5.0");

                    // A doctor flag of "1" shows the tool grid, the marketing totals and the title
                    // icon. Any other value shows the recommendation list, rebuilding its adapter
                    // and requesting a page at whatever offset start currently holds.
                    if (MyInfo.get().getIsDoctor().equals("1")) {
                        mMyRecommendLayout.setVisibility(View.GONE);
                        mMyDoctorLayout.setVisibility(View.VISIBLE);
                        mMyYingxiaoLayout.setVisibility(View.VISIBLE);
                        mMyZhichengIv.setVisibility(View.VISIBLE);
                    } else {
                        mMyRecommendLayout.setVisibility(View.VISIBLE);
                        mMyDoctorLayout.setVisibility(View.GONE);
                        mMyYingxiaoLayout.setVisibility(View.GONE);
                        mMyZhichengIv.setVisibility(View.GONE);

                        initRecommendRv();
                        getRecommendList();
                    }

                    // Each bespeak count becomes a badge on its order tile only when it is
                    // non-empty and not "0". For example, need_pay "2" shows "2" on tile 0, while
                    // "0" or "" hides it. Without a bespeak object the badges keep their previous
                    // state.
                    UserInfoBean.Bespeak bespeak = mInfoBean.getData().getBespeak();
                    if (bespeak != null) {
                        String need_pay = bespeak.getNeed_pay();
                        if (!TextUtils.isEmpty(need_pay) && !need_pay.equals("0")) {
                            mOrderList.get(0).setShowNewNum(true);
                            mOrderList.get(0).setNewNum(need_pay);
                        } else {
                            mOrderList.get(0).setShowNewNum(false);
                        }

                        String need_comment = bespeak.getNeed_comment();
                        if (!TextUtils.isEmpty(need_comment) && !need_comment.equals("0")) {
                            mOrderList.get(1).setShowNewNum(true);
                            mOrderList.get(1).setNewNum(need_comment);
                        } else {
                            mOrderList.get(1).setShowNewNum(false);
                        }

                        String need_case = bespeak.getNeed_case();
                        if (!TextUtils.isEmpty(need_case) && !need_case.equals("0")) {
                            mOrderList.get(2).setShowNewNum(true);
                            mOrderList.get(2).setNewNum(need_case);
                        } else {
                            mOrderList.get(2).setShowNewNum(false);
                        }

                        String drawback = bespeak.getDrawback();
                        if (!TextUtils.isEmpty(drawback) && !drawback.equals("0")) {
                            mOrderList.get(3).setShowNewNum(true);
                            mOrderList.get(3).setNewNum(drawback);
                        } else {
                            mOrderList.get(3).setShowNewNum(false);
                        }

                        mOrderAdapter.notifyDataSetChanged();
                    }

                    // The support contact fields are stored in MyInfo only; nothing on this screen
                    // displays them.
                    UserInfoBean.Server server = mInfoBean.getData().getServer();
                    if (server != null) {
                        String server_name = server.getServer_name();
                        String server_phone = server.getServer_phone();
                        String server_user_id = server.getServer_user_id();

                        MyInfo.get().setServerName(server_name);
                        MyInfo.get().setServerPhone(server_phone);
                        MyInfo.get().setServerUserId(server_user_id);

                    }
                    break;
                case 4:
                    // Fills the four marketing totals from the statistics response that
                    // showActivitySum stored before posting code 4.
                    if (mMarketingSumBean != null) {
                        mSumVisitNumber.setText(mMarketingSumBean.getData().getFangwen_num());
                        mSumFansNumber.setText(mMarketingSumBean.getData().getFensi_num());
                        mSumOrderNumber.setText(mMarketingSumBean.getData().getOrder_num());
                        mSumAwardNumber.setText(mMarketingSumBean.getData().getJiangli());
                    }
                    break;
            }
        }
    };

    /**
     * Stays 0 until the first global layout measures the header. The scroll listener is attached
     * only after that, so onScrollChanged never divides by an unmeasured height.
     */
    private int headHeight = 0;


    @Override
    public int setContentView() {
        return R.layout.fragment_main_my;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if this instance is already registered. The empty catch lets
        // onActivityCreated run again without crashing.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }

        // Chooses the header and sections for the current login state. It must run before the
        // refresh listener and the grids are set up, because it may already start the
        // recommendation request.
        initView();
        mMyRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Logged out, refresh goes back to page 0 and load more advances by limit. Logged in,
        // refresh refetches the profile and the marketing totals, and load more does nothing;
        // initView disables load more in that state anyway.
        mMyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!MyInfo.get().isIsLogin()) {
                    start += limit;
                    getRecommendList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!MyInfo.get().isIsLogin()) {
                    start = 0;
                    getRecommendList();
                } else {
                    getInfo();
                    showActivitySum();
                }
            }
        });

        mMyTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(mContext, MySettingActivity.class);
            }
        });

        // The help icon and the left title icon open the same page in HrefActivity. Only this one
        // also passes type "code".
        mMyHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.clinic.example/authopen/intive-qrocde");
                bundle.putString("type", "code");
                ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
            }
        });

        mMyYingxiaoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, MarketingMainActivity.class);
            }
        });

        mMyTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.clinic.example/authopen/intive-qrocde");
                ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
            }
        });

        // The avatar opens the profile screen when logged in and the login screen otherwise.
        mMyAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(getActivity(), PersonalInfoActivity.class);
                } else {
                    ActivityUtils.launchLogin(getContext());
                }
            }
        });


        // initOrder must fill mOrderList before any message 3 is handled. This holds because
        // initView only posts that message, and the message runs after this method returns.
        initOrder();
        showActivitySum();
        initDoctor();
        inScrollView();
    }

    /**
     * Configures the header for the current login state. It runs from onActivityCreated and again
     * when the login event (type 3) arrives.
     */
    private void initView() {
        if (MyInfo.get().isIsLogin()) {
            mMyHelpCenter.setVisibility(View.VISIBLE);
            mMyTitle.setShowLeftImg(true);
            mMyUnloginHeaderLayout.setVisibility(View.GONE);
            mMyLoginHeaderLayout.setVisibility(View.VISIBLE);
            mMyRecommendLayout.setVisibility(View.GONE);
            // Paging is only enabled in the logged-out state, so a logged-in non-doctor sees just
            // the first recommendation page unless refresh is used.
            mMyRefreshLayout.setEnableLoadMore(false);

            if (MyInfo.get().getIsDoctor().equals("1")) {
                mMyRecommendLayout.setVisibility(View.GONE);
                mMyDoctorLayout.setVisibility(View.VISIBLE);
                mMyYingxiaoLayout.setVisibility(View.VISIBLE);
            } else {
                mMyRecommendLayout.setVisibility(View.VISIBLE);
                mMyDoctorLayout.setVisibility(View.GONE);
                mMyYingxiaoLayout.setVisibility(View.GONE);

                // The offset is reset so the first response replaces the list instead of appending
                // to a previous one.
                start = 0;
                initRecommendRv();
                getRecommendList();
            }

            // JSON saved by getInfo after its last successful response. It is drawn immediately,
            // so the header is filled before the network answers. If parsing fails it is ignored,
            // and getInfo below still refreshes.
            String strInfo = MyInfo.get().getStrInfo(mContext, "myInfo", "myInfo");
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    mInfoBean = GsonUtils.toObj(strInfo, UserInfoBean.class);
                    // Posted rather than called directly, so handleMessage runs after
                    // onActivityCreated has finished initOrder. The badge code needs the four
                    // order tiles to exist.
                    mHandler.sendEmptyMessage(3);

                } catch (Exception e) {

                }
            }
            // Always requests fresh data, even after drawing the cache. A success overwrites both
            // the cache and the views.
            getInfo();

        } else {
            mMyHelpCenter.setVisibility(View.GONE);
            mMyTitle.setShowLeftImg(false);

            mMyLoginHeaderLayout.setVisibility(View.GONE);
            mMyUnloginHeaderLayout.setVisibility(View.VISIBLE);
            mMyDoctorLayout.setVisibility(View.GONE);
            mMyYingxiaoLayout.setVisibility(View.GONE);
            mMyRecommendLayout.setVisibility(View.VISIBLE);

            // Logged-out placeholders for the four counters. Message 3 overwrites them once a
            // profile arrives.
            mMyYishengshuoNum.setText("— —");
            mMyRijiNum.setText("— —");
            mMyXiangceNum.setText("— —");
            mMyYouhuiquanNum.setText("— —");

            mMyRefreshLayout.setEnableLoadMore(true);
            initRecommendRv();
            getRecommendList();
        }
    }

    /**
     * Written by the getInfo callback and by the cache read in initView, and read when message 3
     * is handled. updateOnlyPersonInfo chooses between the short and full update paths there.
     */
    private UserInfoBean mInfoBean;
    private boolean updateOnlyPersonInfo;

    /**
     * Fetches the profile with no parameters. An error field of 1 means success: the JSON is saved
     * under the same keys initView reads back, then code 3 is posted. Any other value posts code 1
     * with the server message, and a transport failure posts -1.
     */
    private void getInfo() {
        HttpUtils.Post(null, "https://api.clinic.example/user/index", new IHttpState() {
            @Override
            public void success(String json) {
                mInfoBean = GsonUtils.toObj(json, UserInfoBean.class);
                if (mInfoBean.getError() == 1) {
                    MyInfo.get().saveInfo(mContext, "myInfo", "myInfo", GsonUtils.toJson(mInfoBean));
                    mHandler.sendEmptyMessage(3);
                } else {
                    errorMsg = mInfoBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private void inScrollView() {
        // The header has no height until the first layout pass, so the measurement is taken from
        // the global layout callback.
        mMyHeadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //移除监听，头部高度只取一次
                mMyHeadLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                headHeight = mMyHeadLayout.getHeight();

                // Registering only now means every scroll event sees the real header height
                // instead of 0.
                mMyScrollView.setScrollViewListener(MainMyFragment.this);
            }
        });
    }

    /**
     * Each call builds a new empty adapter, so whatever the list showed before is discarded until
     * the next response fills it.
     */
    private void initRecommendRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mMyTuijianRv.setLayoutManager(manager);

        ArrayList<ProjectData> list = new ArrayList<>();

        mRecommendAdapter = new ProjectAdapter(mContext, list);
        mMyTuijianRv.setAdapter(mRecommendAdapter);
    }


    private ProjectBean mProjectBean;

    /**
     * Sends the hashed user id plus start and limit as strings. The response is parsed twice:
     * first as the generic Result to read the error code, then as ProjectBean only on success
     * (error 1), which posts code 0. Any other code posts code 1.
     */
    private void getRecommendList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        HttpUtils.Post(map, "https://api.clinic.example/product/hot-recommend", new IHttpState() {
            @Override
            public void success(String json) {
                Result result = GsonUtils.toObj(json, Result.class);
                if (result.getError() == 1) {
                    mProjectBean = GsonUtils.toObj(json, ProjectBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    // Code 998 is shown as a fixed message; other codes use the server's own text.
                    if (result.getError() == 998) {
                        errorMsg = "没有更多数据";
                    } else {
                        errorMsg = result.getErrorMsg();
                    }
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    /**
     * Builds the seven tool tiles in a four-column grid, which gives two rows of 4 and 3. Clearing
     * first keeps repeated calls from duplicating tiles.
     */
    private void initDoctor() {
        mDoctorToolsList.clear();
        for (int i = 0; i < mDoctorToolIcon.length; i++) {
            MyDataBean data = new MyDataBean();
            data.setIcon(mDoctorToolIcon[i]);
            data.setName(mDoctorToolName[i]);
            mDoctorToolsList.add(data);
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mMyDoctorToolsRv.setLayoutManager(manager);

        mDoctorAdapter = new MyDataAdapter(mContext, mDoctorToolsList);
        mMyDoctorToolsRv.setAdapter(mDoctorAdapter);

        mDoctorAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    // The tapped tile's position is read from the view's tag, which must hold an
                    // Integer for the cast to succeed.
                    int position = (int) v.getTag();
                    // A network state of -1 is treated as offline: no screen opens and a toast is
                    // shown.
                    if (NetUtils.getNetWorkState(getContext()) != -1) {

                        if (position == 0) {
                            ActivityUtils.launchActivity(mContext, DoctorAppointmentActivity.class);
                        }

                        if (position == 1) {
                            ActivityUtils.launchActivity(mContext, MyDocAppOrderActivity.class);
                        }

                        if (position == 2) {
                            ActivityUtils.launchActivity(mContext, MyParactingInstitutionsActivity.class);
                        }

                        if (position == 3) {
                            ActivityUtils.launchActivity(mContext, MyProjectManagerActivity.class);
                        }

                        if (position == 4) {
                            Bundle bundle = new Bundle();
                            // The profile tile passes the plain user id under "data", unlike the
                            // blog link in onViewClicked, which passes the hashed id under "id".
                            bundle.putString("data", MyInfo.get().getUserId());
                            ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                        }

                        if (position == 5) {
                            ActivityUtils.launchActivity(mContext, AssistantTeamActivity.class);
                        }

                        if (position == 6) {
                            // Only doctors may publish. Others get a dialog whose positive button
                            // opens the profile edit screen. The dialog is dismissed on either
                            // button.
                            if (MyInfo.get().getIsDoctor().equals("1")) {
                                ActivityUtils.launchActivity(mContext, DoctorPublishActivity.class);
                            } else {
                                new AlertDialog(mContext, "提示", "只有医生才可以发布医生说，是否立即去认证？", "", "暂不", "立即认证", true, false, true, new AlertDialog.onClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean isPositive) {
                                        if (isPositive) {
                                            ActivityUtils.launchActivity(mContext, MineEditInfoActivity.class);
                                        }
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }

                    } else {
                        ToastUtils.show("请检查网络");
                    }
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
    }


    /**
     * Builds the four order tiles, with the span set to the tile count so they sit in one row.
     * Clearing first keeps a second call from appending a duplicate set.
     */
    private void initOrder() {
        mOrderList.clear();
        for (int i = 0; i < mOrdersIcon.length; i++) {
            MyDataBean data = new MyDataBean();
            data.setIcon(mOrdersIcon[i]);
            data.setName(mOrdersName[i]);
            mOrderList.add(data);
        }

        GridLayoutManager manager = new GridLayoutManager(mContext, mOrdersIcon.length);
        mMyOrderRv.setLayoutManager(manager);

        mOrderAdapter = new MyDataAdapter(mContext, mOrderList);
        mMyOrderRv.setAdapter(mOrderAdapter);

        mOrderAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    int position = (int) v.getTag();
                    Bundle bundle = new Bundle();
                    // Each tile opens the combined order screen with its own type extra: tile 0
                    // passes 1, tile 1 passes 4, tile 2 passes 5 and tile 3 passes 6. The
                    // all-orders link in onViewClicked passes no type.
                    switch (position) {
                        case 0:
                            bundle.putInt("type", 1);
                            ActivityUtils.launchActivity(mContext, MyCombineOrderActivity.class, bundle);
                            break;
                        case 1:
                            bundle.putInt("type", 4);
                            ActivityUtils.launchActivity(mContext, MyCombineOrderActivity.class, bundle);
                            break;
                        case 2:
                            bundle.putInt("type", 5);
                            ActivityUtils.launchActivity(mContext, MyCombineOrderActivity.class, bundle);
                            break;
                        case 3:
                            bundle.putInt("type", 6);
                            ActivityUtils.launchActivity(mContext, MyCombineOrderActivity.class, bundle);

                            break;
                    }
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
    }

    MarketingSumBean mMarketingSumBean;

    /**
     * Requests the marketing totals with day "0". An error field of 1 posts code 4; any other
     * value posts -1, so a server-side rejection shows the same network toast as a transport
     * failure.
     */
    private void showActivitySum() {
        Map<String, String> map = new HashMap<>();
        map.put("day", "0");
        HttpUtils.Post(map, "https://api.clinic.example/activity/statistics", new IHttpState() {
            @Override
            public void success(String json1) {
                LogUtils.e(json1);
                mMarketingSumBean = GsonUtils.toObj(json1, MarketingSumBean.class);
                if (mMarketingSumBean.getError() == 1) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }


    /**
     * Click handlers bound by ButterKnife. Apart from login and settings, each target checks the
     * login state and opens the login screen instead when the user is logged out.
     */
    @OnClick({R.id.my_unlogin_header_layout, R.id.my_setting, R.id.my_all_order,
            R.id.my_riji_layout, R.id.my_xiangce_layout, R.id.my_yishengshuo_layout, R.id.my_youhuiquan_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_unlogin_header_layout:
                ActivityUtils.launchLogin(mContext);
                break;

            case R.id.my_setting:
                ActivityUtils.launchActivity(mContext, MySettingActivity.class);
                break;

            case R.id.my_all_order:
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MyCombineOrderActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
                break;

            case R.id.my_riji_layout:
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MyCommentActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
                break;

            case R.id.my_xiangce_layout:
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MyLikeActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
                break;

            case R.id.my_yishengshuo_layout:
                if (MyInfo.get().isIsLogin()) {
                    // The blog screen is only for doctors. Others get the same verification dialog
                    // as the publish tool.
                    if (MyInfo.get().getIsDoctor().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", MyInfo.get().getMd5UserId());
                        ActivityUtils.launchActivity(mContext, DoctorBlogActivity.class, bundle);
                    } else {
                        new AlertDialog(mContext, "提示", "只有医生才可以发布医生说，是否立即去认证？", "", "暂不", "立即认证", true, false, true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean isPositive) {
                                if (isPositive) {
                                    ActivityUtils.launchActivity(mContext, MineEditInfoActivity.class);
                                }
                                dialog.dismiss();
                            }
                        }).show();
                    }
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
                break;

            case R.id.my_youhuiquan_layout:
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MyMoneyBagActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
                break;
        }
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The title alpha follows the scroll position. At 0 or above it the title is invisible,
        // inside the header it is y / headHeight, and past the header it is fully opaque. With
        // headHeight 400, y = 100 gives 0.25.
        if (y <= 0) {
            mMyTitle.setAlpha((float) 0);
        } else if (y > 0 && y < headHeight) {
            float scale = (float) y / headHeight;
            mMyTitle.setAlpha(scale);
        } else {
            mMyTitle.setAlpha(1f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any messages still queued, so none of them is handled after destruction. Callbacks
        // that finish later can still post new ones.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(EventBean bean) {
        // Type 3 marks a completed login: the socket connection is opened and initView redraws the
        // logged-in header. Type 7 refreshes only the profile and the totals. All other types are
        // ignored.
        if (bean.getType() == 3) {
            /**
             * 这里作为是否登录成功了的标志，在登录以后发送的eventbus开启socket
             */
            MyInfo.connSocket();

            initView();
        } else if (bean.getType() == 7) {
            // Set before the request, so its message 3 takes the short path. If the request fails,
            // the flag stays set until the next message 3 arrives.
            updateOnlyPersonInfo = true;
            getInfo();
            showActivitySum();
        }
    }
}
