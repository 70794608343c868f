/*
 * Drives a home screen made of a row of label tabs, each backed by a MainContent2Fragment, plus a
 * side drawer, a dismissable notice banner and a chain of startup popups. On creation it restores
 * the cached liked and unliked labels and the cached index data, then requests the index and the
 * label list over HTTP. Every HTTP callback only posts a numeric code to mHandler, and all UI work
 * happens in handleMessage. The label popup lets the user move labels between the liked and
 * unliked lists, saving both through MyInfo and rebuilding the pager after each move. mBean,
 * likeTabs and unLikeTabs are the state shared by the listeners, the handler and the popups.
 */
package com.rallefen.cxapp.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.ClassBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.IndexBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.AnimatorUtil;
import com.rallefen.cxapp.utils.AppUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.DoctorPublishActivity;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.MineEditInfoActivity;
import com.rallefen.cxapp.view.activity.SearchActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.blog.bean.LabelBean;
import com.rallefen.cxapp.view.mine.activity.DoctorAgreementActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.DrawerMenu;
import com.rallefen.cxapp.widget.UpdateAppDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 过渡首页
 */
public class MainFindDoctorNewTFragment extends BaseFragment {
    @BindView(R.id.main_doctor_open_drawer)
    ImageView mOpenDrawer;
    //首页指示器
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout mIdStickynavlayoutIndicator;
    //首页viewPager
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mIdStickynavlayoutViewpager;
    /**
     * Tapping this opens labelWindow, the label-management popup, below topView.
     */
    @BindView(R.id.main_doctor_down_more)
    RelativeLayout mDownMore;
    //医生搜索
    @BindView(R.id.main_doctor_search_icon)
    ImageView mDoctorSearchIcon;
    //个人中心菜单
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    //抽屉
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * The click handler lets only users with doctor or a_type status reach the publish screen.
     */
    @BindView(R.id.blog_publish)
    ImageView mBlogPublish;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    /**
     * Banner that holds the first entry of the index message list. Message 8 shows it, and it is
     * collapsed by a tap, a swipe or a 10-second timer.
     */
    @BindView(R.id.service_msg_layout)
    StatusBarHeightView mServiceMsgLayout;
    @BindView(R.id.service_msg_img)
    ImageView mServiceMsgImg;
    @BindView(R.id.service_msg_title)
    TextView mServiceMsgTitle;
    @BindView(R.id.service_msg_desc)
    TextView mServiceMsgDesc;

    /**
     * Index response. getBeanFromSP fills it from the cache and getData's success callback
     * replaces it with the fresh reply. Handler cases 0, 1 and 8 to 10 and the banner click read
     * it without a null check, so they rely on one of those assignments having run.
     */
    private IndexBean mBean;
    //抽屉数据
    private DrawerMenu mDrawerMenu;
    /**
     * True while the label popup is in edit mode. In that mode the liked, non-recommended chips
     * show a close icon and tag taps no longer switch pages. Dismissing the popup always resets it
     * to false.
     */
    private boolean isEdit = false;
    //适配器
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Guards the one-time setup in onActivityCreated. It is an instance field, so it starts as
     * true again only on a new fragment instance.
     */
    boolean mIsFirstLoadActivity = true;
    /**
     * Pager pages, rebuilt by initFragment so that index i always holds the page for
     * likeTabs.get(i). The adapter's titles and the popup's tag clicks depend on this alignment.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.mall_bg)
    View mallBg;

    /**
     * Latest label response. initTabItem's callback assigns it before it posts
     * UPLOAD_LABEL_SUCCESS, and that handler case reads it.
     */
    private LabelBean mLabelBean;
    /**
     * The server's full label list from the latest response. It serves only as the source when
     * merging against unLikeTabs.
     */
    private ArrayList<LabelBean.DataBean.LabelItem> newTitleList = new ArrayList<>();
    /**
     * Labels shown as tabs, in tab order. After every change they are saved as JSON through
     * saveLikeLabel, and onActivityCreated restores them.
     */
    private List<LabelBean.DataBean.LabelItem> likeTabs = new ArrayList<>();
    /**
     * Labels the user removed from the tabs. They are saved through saveUnLikeLabel and keep those
     * labels out of likeTabs when fresh server labels arrive.
     */
    private List<LabelBean.DataBean.LabelItem> unLikeTabs = new ArrayList<>();
    /**
     * Label-management popup. It stays null until initData runs, so the down-more button does
     * nothing before labels arrive from the cache or the server.
     */
    private PopupWindow labelWindow;
    private TagAdapter<LabelBean.DataBean.LabelItem> likeAdapter;
    private TagAdapter<LabelBean.DataBean.LabelItem> unLikeAdapter;
    /**
     * Kept so showUpdateDialog can skip creating a second dialog while one is still on screen.
     */
    private UpdateAppDialog updateAppDialog;

    /**
     * Handler codes placed outside the small numbers the other cases use. UPLOAD_LABEL_SUCCESS
     * rebuilds the tabs from a fresh server response, and UPLOAD_CACHE_SUCCESS rebuilds them from
     * the restored cached lists.
     */
    public static final int UPLOAD_LABEL_SUCCESS = 1001;
    public static final int UPLOAD_CACHE_SUCCESS = 1002;

    @Override
    public int setContentView() {
        return R.layout.fragment_main_find_doctor_new_t;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when the same subscriber registers twice. The empty catch lets a
        // repeated onActivityCreated carry on instead of failing.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        // Restores the liked and unliked labels saved as LabelBean.DataBean JSON. An empty string
        // means nothing was saved, and that list then keeps its current contents.
        String content = MyInfo.get().getLikeLabel(getContext());
        String content2 = MyInfo.get().getUnLikeLabel(getContext());
        if (!TextUtils.isEmpty(content)) {
            LabelBean.DataBean mLabelBean = GsonUtils.toObj(content, LabelBean.DataBean.class);
            likeTabs.addAll(mLabelBean.getList());
        }
        if (!TextUtils.isEmpty(content2)) {
            LabelBean.DataBean mLabelBean = GsonUtils.toObj(content2, LabelBean.DataBean.class);
            unLikeTabs.addAll(mLabelBean.getList());
        }
        //推送缓存标签
        if (!TextUtils.isEmpty(MyInfo.get().getLabel(getContext()))) {
            // When a label response was cached earlier, this posts a message that builds the pager
            // from the restored likeTabs. The message is handled only after this method returns,
            // once the setup below has run.
            mHandler.sendEmptyMessage(UPLOAD_CACHE_SUCCESS);
        }

        //只需要初始化一次
        if (mIsFirstLoadActivity) {
            // The steps below run once per instance: listeners, the drawer, the index request, the
            // cached index and the label request. getData and getBeanFromSP both assign mBean, and
            // whichever assigns last wins.
            mIsFirstLoadActivity = false;
            mDoctorSearchIcon.setColorFilter(getResources().getColor(R.color.main_color));
            //初始化监听器
            setListener();
            //初始化抽屉
            mDrawerMenu = new DrawerMenu();
            // DrawerMenu is created only here. The unconditional initDrawerData call after this
            // block therefore depends on the first pass having run.
            mDrawerMenu.initDrawerView(this, mContext, drawerLayout);
            //获取首页数据
            getData();
            //获取缓存数据
            getBeanFromSP();
            //加载指示器
            initTabItem();
        }
        //初始化数据
        mDrawerMenu.initDrawerData();
    }

    private void initTabItem() {
        newTitleList = new ArrayList<>();
        // Requests the label list with no parameters. A reply whose error field is 1 is stored in
        // mLabelBean and handed to the handler. Any other error value is ignored, and a transport
        // failure posts -1, which shows the network-error toast.
        HttpUtils.Post(null, "https://api.example/blog/get-blog-label", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mLabelBean = GsonUtils.toObj(result, LabelBean.class);
                if (mLabelBean.getError() == 1) {
                    mHandler.sendEmptyMessage(UPLOAD_LABEL_SUCCESS);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 加载缓存
     */
    private void getBeanFromSP() {
        // Reads the index JSON that getData stores under the same file and key. A parse failure is
        // logged and leaves mBean unchanged. Message 2 only checks that mBean is set and updates
        // no view.
        String result = MyInfo.get().getStrInfo(mContext, "find_doctor_main", "index_data");
        if (!TextUtils.isEmpty(result)) {
            try {
                mBean = GsonUtils.toObj(result, IndexBean.class);
                mHandler.sendEmptyMessage(2);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * 请求网络数据
     */
    private void getData() {
        // Sends the hashed user id and the chosen project ids. On error 1 the response is cached
        // as JSON for getBeanFromSP, then messages 0 and 8 follow: 0 handles the update, agreement
        // and ad popups, and 8 shows the notice banner. Any other error posts 1, which shows the
        // server's error text.
        Map<String, String> params = new HashMap<>();
        //用户id
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("choose_projectids", MyInfo.get().getAttention_project());
        HttpUtils.Post(params, "https://api.example/index/index", new IHttpState() {
            @Override
            public void success(String result) {
                mBean = GsonUtils.toObj(result, IndexBean.class);
                LogUtils.e(result);
                if (mBean.getError() == 1) {
                    MyInfo.get().saveInfo(mContext, "find_doctor_main", "index_data", GsonUtils.toJson(mBean));
                    mHandler.sendEmptyMessage(0);
                    mHandler.sendEmptyMessage(8);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 关闭通知,1、点击 2、滑动 3、自动消失
     */
    private void closeMsg(String id, String type) {
        // type records how the notice was closed. The callers pass "1" for a tap, "2" for a swipe
        // and "3" for the timeout. The reply is only logged and failures are ignored, so the
        // banner stays closed locally either way.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        HttpUtils.Post(params, "https://api.example/index/close-msg", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
            }

            @Override
            public void error(Throwable ex) {
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 响应事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        // Opening the drawer requires login. A logged-out user is sent to the login screen
        // instead.
        mOpenDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    //打开抽屉
                    drawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    ActivityUtils.launchLogin(getContext());
                }
            }
        });
        // This icon opens DoctorPublishActivity and passes the index data's blog_tishi hint when
        // one is present. Logged-out users go to login.
        mDoctorSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    Bundle bundle = new Bundle();
                    if (mBean != null && !TextUtils.isEmpty(mBean.getData().getBlog_tishi())) {
                        bundle.putString("tishi", mBean.getData().getBlog_tishi());
                    }
                    ActivityUtils.launchActivity(mContext, DoctorPublishActivity.class, bundle);
                } else {
                    ActivityUtils.launchLogin(getActivity());
                }
            }
        });
        mBlogPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing is allowed when is_doctor is "1" or a_type is "4" or "5". Everyone
                // else gets a dialog whose confirm button opens MineEditInfoActivity. Unlike the
                // icon above, this handler makes no login check.
                if (MyInfo.get().getIsDoctor().equals("1")||"4".equals(MyInfo.get().getA_type())||"5".equals(MyInfo.get().getA_type())) {
                    ActivityUtils.launchActivity(mContext, DoctorPublishActivity.class);
                } else {
                    new AlertDialog(mContext, "提示", "只有医生，达人才可以发布医生说，是否立即去认证？", "", "暂不", "立即认证", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean isConfirm) {
                            if (isConfirm) {
                                ActivityUtils.launchActivity(mContext, MineEditInfoActivity.class);
                            }
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        mDownMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // labelWindow exists only after initData, so taps before then are ignored. The dim
                // overlay mallBg becomes visible 200 ms after the popup is shown, and the popup's
                // onDismiss hides it again.
                if (labelWindow != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        Rect rect = new Rect();
                        v.getGlobalVisibleRect(rect);
                    }
                    if (!labelWindow.isShowing()) {
                        // showAsDropDown with Gravity.TOP anchors the popup under topView. The
                        // isShowing check stops a second tap from showing it twice.
                        labelWindow.showAsDropDown(topView, 0, 0, Gravity.TOP);
                        mallBg.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mallBg.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }
                }
            }
        });
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index data to SearchActivity when it is loaded. Otherwise the bundle
                // stays empty.
                Bundle bundle = new Bundle();
                if (mBean != null) {
                    bundle.putSerializable("data", mBean.getData());
                }
                ActivityUtils.launchActivity(mContext, SearchActivity.class, bundle);
            }
        });
        mServiceMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap collapses the banner's height to 0 over 300 ms, reports close type "1" for
                // the first message and opens that message's target. mBean.getData() is read
                // unguarded, which relies on message 8 having shown the banner from a loaded
                // mBean.
                AnimatorUtil.animHeightToView(mServiceMsgLayout, mServiceMsgLayout.getHeight(), 0, false, 300);
                if (mBean.getData().getMessage_list() != null && mBean.getData().getMessage_list().size() > 0) {
                    IndexBean.IndexMsg mMsg = mBean.getData().getMessage_list().get(0);
                    closeMsg(mMsg.getId(), "1");
                    ClassBean classBean = mMsg.getTiaozhuan();
                    ActivityUtils.launchOtherActivity(mContext, classBean);
                }
            }
        });
        mServiceMsgLayout.setOnTouchListener(new View.OnTouchListener() {
            // Records the down point and, on release, classifies the gesture by its larger axis.
            // Returning true consumes the release, so a swipe does not also fire the click
            // listener. Movement of 5 px or less on both axes returns false and counts as a tap.
            private float startX;
            private float offsetX;
            private float startY;
            private float offsetY;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        offsetX = motionEvent.getX() - startX;
                        offsetY = motionEvent.getY() - startY;
                        // Example: down at (100, 50) and up at (140, 58) give offsetX 40 and
                        // offsetY 8, a right swipe. Message 9 then closes the banner as type "2".
                        // A left or downward swipe is consumed without closing it.
                        if (Math.abs(offsetX) > Math.abs(offsetY)) {
                            if (offsetX < -5) {
                                return true;//左滑
                            } else if (offsetX > 5) {
                                mHandler.sendEmptyMessage(9);//右滑
                                return true;
                            }
                        } else {
                            if (offsetY < -5) {
                                mHandler.sendEmptyMessage(9);//上滑
                                return true;
                            } else if (offsetY > 5) {
                                return true;//下滑
                            }
                        }
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //初始化fragment
        initFragment();
        //初始化弹窗
        initPopupWindow();
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Rebuilds every page from likeTabs, so each call replaces all MainContent2Fragment
        // instances. It runs after each label move in the popup and after each handler-driven
        // initData.
        fragments.clear();
        //绑定
        mIdStickynavlayoutIndicator.setupWithViewPager(mIdStickynavlayoutViewpager);
        //实例化
        for (int i = 0; i < likeTabs.size(); i++) {
            fragments.add(MainContent2Fragment.getInstance(likeTabs.get(i).getType(), "", likeTabs.get(i).getId()));
        }
        // Using each fragment's hashCode as its item id makes FragmentPagerAdapter tag new
        // instances differently from the old ones. POSITION_NONE makes the pager drop every page
        // on notifyDataSetChanged. Together they stop stale fragments from being reused after the
        // labels change.
        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return likeTabs.get(position).getLabel_name();
            }

            @Override
            public long getItemId(int position) {
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        // setupWithViewPager ran first, so the TabLayout follows this adapter and recreates its
        // tabs from getPageTitle when the adapter is set or changes.
        mIdStickynavlayoutViewpager.setAdapter(mPagerAdapter);
        //TabLayout点击事件处理
        mIdStickynavlayoutIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab can reach these callbacks without the custom layout, so the layout is
                // attached on demand before its text1 and tab_item_indicator views are used. A
                // selected tab turns bold with the indicator shown, and an unselected one reverts
                // to normal weight with the indicator hidden.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(mIdStickynavlayoutIndicator.getTabTextColors());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setTextSize(14);

                View view = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTypeface(Typeface.DEFAULT);
                tv.setTextSize(14);

                View view = tab.getCustomView().findViewById(R.id.tab_item_indicator);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Gives every existing tab the custom layout up front, so the first display and the
        // selection callbacks work on the same view.
        for (int i = 0; i < mIdStickynavlayoutIndicator.getTabCount(); i++) {
            if (mIdStickynavlayoutIndicator.getTabAt(i).getCustomView() == null) {
                mIdStickynavlayoutIndicator.getTabAt(i).setCustomView(R.layout.custom_tab_layout_text);
            }
        }
        //预加载
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        //刷新页面
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化弹窗
     */
    private void initPopupWindow() {
        // Builds the label-management popup. The top flow lists the liked labels and the bottom
        // flow the unliked ones, and both adapters' getView read the likeTabs and unLikeTabs
        // fields directly. Each call creates a new PopupWindow and replaces labelWindow.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popuo_channel_layout, null);
        //内容，宽度，高度
        labelWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TagFlowLayout flowLayout = (TagFlowLayout) contentView.findViewById(R.id.flowLayout);
        TagFlowLayout flowLayoutBottom = (TagFlowLayout) contentView.findViewById(R.id.flowLayout_bottom);
        likeAdapter = new TagAdapter<LabelBean.DataBean.LabelItem>(likeTabs) {

            @Override
            public View getView(FlowLayout parent, final int position, LabelBean.DataBean.LabelItem s) {
                View tv;
                // Recommended labels (is_tuijian "1", set by the handler on the server's
                // type_list) use the selected-style chip, which has no close icon, so they cannot
                // be removed. Other chips are hidden when their name is empty and show the close
                // icon only in edit mode.
                if ("1".equals(s.getIs_tuijian())) {
                    tv = View.inflate(getContext(), R.layout.item_flow_select_label, null);
                    TextView textView = tv.findViewById(R.id.tv_name);
                    textView.setText(likeTabs.get(position).getLabel_name());
                } else {
                    tv = View.inflate(getContext(), R.layout.item_flow_normal_label, null);
                    TextView textView = tv.findViewById(R.id.tv_name);
                    ImageView iv = tv.findViewById(R.id.iv_close);
                    if (s.getLabel_name().equals("")) {
                        tv.setVisibility(View.GONE);
                    } else {
                        tv.setVisibility(View.VISIBLE);
                    }
                    if (isEdit) {
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    textView.setText(likeTabs.get(position).getLabel_name());
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the label at this position from likeTabs, appends it to
                            // unLikeTabs, saves both lists, refreshes both flows and rebuilds the
                            // pager, so its tab disappears. Example: closing B in [A, B, C] leaves
                            // [A, C] and adds B at the end of unLikeTabs.
                            LabelBean.DataBean.LabelItem mBean = likeTabs.get(position);
                            likeTabs.remove(position);
                            LabelBean.DataBean labelBean = new LabelBean.DataBean();
                            labelBean.setList(likeTabs);
                            MyInfo.get().saveLikeLabel(getContext(), GsonUtils.toJson(labelBean));
                            unLikeTabs.add(mBean);
                            LabelBean.DataBean labelBean2 = new LabelBean.DataBean();
                            labelBean2.setList(unLikeTabs);
                            MyInfo.get().saveUnLikeLabel(getContext(), GsonUtils.toJson(labelBean2));
                            unLikeAdapter.notifyDataChanged();
                            likeAdapter.notifyDataChanged();
                            initFragment();
                        }
                    });
                }
                return tv;
            }

        };

        flowLayout.setAdapter(likeAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Outside edit mode, a tag tap selects the pager page at the same index and closes
                // the popup. The indices line up because the fragments are built from likeTabs in
                // order. Returning true marks the tap as handled in both modes.
                if (!isEdit) {
                    mIdStickynavlayoutViewpager.setCurrentItem(position);
                    if (labelWindow.isShowing()) {
                        labelWindow.dismiss();
                    }
                }
                return true;
            }
        });

        final TextView textEdit = (TextView) contentView.findViewById(R.id.tv_edit);
        textEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles edit mode and redraws the liked flow so the close icons appear or
                // vanish. The button text switches between "点击编辑" and "完成编辑" to match.
                if (isEdit) {
                    isEdit = false;
                    textEdit.setText("点击编辑");
                    likeAdapter.notifyDataChanged();
                } else {

                    isEdit = true;
                    likeAdapter.notifyDataChanged();
                    textEdit.setText("完成编辑");
                }
            }
        });

        //退出
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelWindow.isShowing()) {
                    labelWindow.dismiss();
                }
            }
        });

        // Every unliked chip uses the normal layout with its tv_add view made visible and no close
        // listener.
        unLikeAdapter = new TagAdapter<LabelBean.DataBean.LabelItem>(unLikeTabs) {

            @Override
            public View getView(FlowLayout parent, final int position, LabelBean.DataBean.LabelItem s) {
                View tv = View.inflate(getContext(), R.layout.item_flow_normal_label, null);
                TextView textView = tv.findViewById(R.id.tv_add);
                textView.setVisibility(View.VISIBLE);
                TextView textView1 = tv.findViewById(R.id.tv_name);
                textView1.setText(unLikeTabs.get(position).getLabel_name());
                return tv;
            }

        };

        flowLayoutBottom.setAdapter(unLikeAdapter);
        flowLayoutBottom.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Moves the tapped label from unLikeTabs to the end of likeTabs, saves both lists
                // and rebuilds the pager, so the new tab appears last. Example: with unLikeTabs
                // [X, Y], tapping Y leaves [X], and likeTabs gains Y at its end.
                LabelBean.DataBean.LabelItem mBean = unLikeTabs.get(position);
                unLikeTabs.remove(position);
                LabelBean.DataBean labelBean2 = new LabelBean.DataBean();
                labelBean2.setList(unLikeTabs);
                MyInfo.get().saveUnLikeLabel(getContext(), GsonUtils.toJson(labelBean2));
                likeTabs.add(mBean);
                LabelBean.DataBean labelBean = new LabelBean.DataBean();
                labelBean.setList(likeTabs);
                MyInfo.get().saveLikeLabel(getContext(), GsonUtils.toJson(labelBean));
                likeAdapter.notifyDataChanged();
                unLikeAdapter.notifyDataChanged();
                initFragment();
                return true;
            }
        });
        //设置弹出窗体的高
        labelWindow.setHeight(CxApplication.screenHeight - DensityUtil.dp2px(180));
        // The height leaves 180 dp of the screen uncovered. For example, a screenHeight of 2000 px
        // at density 3 gives 2000 − 540 = 1460 px. Making the popup focusable and
        // outside-touchable lets a tap outside dismiss it.
        labelWindow.setFocusable(true);
        labelWindow.setOutsideTouchable(true);
        labelWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        labelWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing always leaves edit mode and hides the dim overlay, so the next
                // opening starts in normal mode.
                isEdit = false;
                textEdit.setText("点击编辑");
                likeAdapter.notifyDataChanged();
                mallBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every HTTP callback reaches the UI through this handler, which the no-argument constructor
     * binds to the looper of the thread that creates the fragment. Each message first hides the
     * loading dialog. Codes: 0 index loaded, 1 index error, 2 cached index, 6 qualification
     * reminder, 8 show banner, 9 swipe close, 10 timed close, the two UPLOAD codes rebuild the
     * tabs, and -1 shows the network toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    // Copies the update fields from the index response into MyInfo, where
                    // showUpdateDialog reads them. Next comes the user agreement while it is
                    // unaccepted. Otherwise, users with identity "1" who are neither doctors nor
                    // a_type "4" or "5" get the qualification reminder through message 6. Ads are
                    // set up in every branch.
                    MyInfo.get().setCurrentVersion(mBean.getAndroid_version());
                    MyInfo.get().setApkDownloadUrl(mBean.getAndroid_downUrl());
                    MyInfo.get().setApkPackageSize(mBean.getAndroid_packagesize());
                    MyInfo.get().setUpdateInfo(mBean.getAndroid_updateinfo());
                    showUpdateDialog();
                    if (MyInfo.get().isShowAgreement(mContext)) {
                        setAgreement();
                        setAds();
                    } else if ("1".equals(MyInfo.get().getIdentity(mContext)) && !"1".equals(MyInfo.get().getIsDoctor())
                            && !"4".equals(MyInfo.get().getA_type()) && !"5".equals(MyInfo.get().getA_type())) {
                        mHandler.sendEmptyMessage(6);
                        setAds();
                    } else {
                        setAds();
                    }
                    // A doctor whose is_sign is "0" also gets the doctor agreement popup. Event
                    // type 14 is then posted to other subscribers.
                    if ("1".equals(MyInfo.get().getIsDoctor()) && "0".equals(MyInfo.get().getIsSign())) {
                        setDoctorAgreement();
                    }
                    EventBus.getDefault().post(new EventBean(14));
                    break;
                case 1:
                    // Clears every pending message, including a queued timed close, before showing
                    // the server's error text when there is any.
                    mHandler.removeCallbacksAndMessages(null);
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 2:
                    // Only guards against a failed parse of the cache.
                    if (mBean == null) {
                        return;
                    }
                    break;

                case 6:
                    // Identity "1" and non-doctor status are checked again when the message is
                    // handled. Confirming opens MineEditInfoActivity for a logged-in user and the
                    // login screen otherwise, and either button closes the dialog.
                    if ("1".equals(MyInfo.get().getIdentity(mContext)) && !"1".equals(MyInfo.get().getIsDoctor())) {
                        new AlertDialog(mContext, "医生资质认证提醒", "完成医生资质认证，才能解锁全部功能。", "", "暂不认证", "去认证", true, false, true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean isConfirm) {
                                if (isConfirm && MyInfo.get().isIsLogin()) {
                                    ActivityUtils.launchActivity(mContext, MineEditInfoActivity.class);
                                } else if (isConfirm) {
                                    ActivityUtils.launchLogin(mContext);
                                }
                                dialog.dismiss();
                            }
                        }).show();
                    }
                    break;
                case 8:
                    // With no messages the banner is hidden and nothing is scheduled. Otherwise
                    // only the first message is shown, and message 10 is queued 10000 ms later to
                    // collapse the banner automatically.
                    if (mBean.getData().getMessage_list() == null || mBean.getData().getMessage_list().size() <= 0) {
                        mServiceMsgLayout.setVisibility(View.GONE);
                        return;
                    }
                    IndexBean.IndexMsg mMsg = mBean.getData().getMessage_list().get(0);
                    mServiceMsgLayout.setVisibility(View.VISIBLE);
                    BitmapUtils.showCircleImage(mServiceMsgImg, mMsg.getIcon());
                    mServiceMsgTitle.setText(mMsg.getTitle());
                    mServiceMsgDesc.setText(mMsg.getContent());
                    mHandler.sendEmptyMessageDelayed(10, 10000);
                    break;
                case 9:
                    // Collapses the banner over 300 ms and reports the first message as closed by
                    // swipe (type "2"). An already queued message 10 stays in the queue.
                    AnimatorUtil.animHeightToView(mServiceMsgLayout, mServiceMsgLayout.getHeight(), 0, false, 300);
                    if (mBean.getData().getMessage_list() == null || mBean.getData().getMessage_list().size() <= 0) {
                        return;
                    }
                    IndexBean.IndexMsg mMsg2 = mBean.getData().getMessage_list().get(0);
                    closeMsg(mMsg2.getId(), "2");
                    break;
                case 10:
                    // Collapses the banner after the timeout. Close type "3" is reported only if
                    // the layout is still VISIBLE at this check.
                    AnimatorUtil.animHeightToView(mServiceMsgLayout, mServiceMsgLayout.getHeight(), 0, false, 300);
                    if (mBean.getData().getMessage_list() == null || mBean.getData().getMessage_list().size() <= 0) {
                        return;
                    }
                    if (mServiceMsgLayout.getVisibility() != View.VISIBLE) return;
                    IndexBean.IndexMsg mMsg1 = mBean.getData().getMessage_list().get(0);
                    closeMsg(mMsg1.getId(), "3");
                    break;
                case UPLOAD_LABEL_SUCCESS:
                    // Merges the fresh label response with the user's removals. The server's
                    // type_list labels are marked recommended and placed first. Labels from the
                    // full list follow unless an unliked label has the same name, and those
                    // matching labels become the new unLikeTabs. Unliked labels no longer in the
                    // server list are dropped.
                    MyInfo.get().saveLabel(getContext(), GsonUtils.toJson(mLabelBean));
                    newTitleList.clear();
                    likeTabs.clear();
                    for (LabelBean.DataBean.LabelItem mBean : mLabelBean.getData().getType_list()) {
                        mBean.setIs_tuijian("1");
                    }
                    newTitleList.addAll(mLabelBean.getData().getList());
                    likeTabs.addAll(mLabelBean.getData().getType_list());
                    // Matching is by label name, so two labels that share a name count as one.
                    // Example: type_list [A], list [B, C, D] and unLikeTabs [C] give likeTabs [A,
                    // B, D] and unLikeTabs [C], and both are saved.
                    Map<String, LabelBean.DataBean.LabelItem> map = new LinkedHashMap<>();
                    for (LabelBean.DataBean.LabelItem itemBean : unLikeTabs) {
                        map.put(itemBean.getLabel_name(), itemBean);
                    }
                    if (unLikeTabs != null && unLikeTabs.size() > 0) {
                        List<LabelBean.DataBean.LabelItem> merTabs = new ArrayList<>();
                        List<LabelBean.DataBean.LabelItem> temTabs = new ArrayList<>();
                        for (LabelBean.DataBean.LabelItem item : newTitleList) {
                            if (map.get(item.getLabel_name()) != null) {
                                merTabs.add(item);
                            } else {
                                temTabs.add(item);
                            }
                        }
                        //拼接
                        likeTabs.addAll(temTabs);
                        LabelBean.DataBean labelBean = new LabelBean.DataBean();
                        labelBean.setList(likeTabs);
                        MyInfo.get().saveLikeLabel(getContext(), GsonUtils.toJson(labelBean));
                        //保存
                        unLikeTabs = merTabs;
                        LabelBean.DataBean labelBean2 = new LabelBean.DataBean();
                        labelBean2.setList(unLikeTabs);
                        MyInfo.get().saveUnLikeLabel(getContext(), GsonUtils.toJson(labelBean2));
                    } else {
                        // With no removals recorded, the whole server list follows the recommended
                        // labels.
                        likeTabs.addAll(mLabelBean.getData().getList());
                        LabelBean.DataBean labelBean = new LabelBean.DataBean();
                        labelBean.setList(likeTabs);
                        MyInfo.get().saveLikeLabel(getContext(), GsonUtils.toJson(labelBean));
                    }
                    // The pager and popup are rebuilt only once likeTabs is final.
                    initData();
                    break;
                case UPLOAD_CACHE_SUCCESS:
                    // Builds the tabs and popup from the likeTabs and unLikeTabs restored in
                    // onActivityCreated.
                    initData();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closes an open drawer when the fragment stops being the visible page, so the drawer is
        // not still open when the user returns.
        if (!isVisibleToUser) {//不可见的时候
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);//关闭侧滑菜单
            }
        }
    }

    /**
     * 接收事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(EventBean event) {
        // Type 3 refetches the index and refreshes the drawer, and type 15 only refreshes the
        // drawer. Other types are ignored, and ThreadMode.MAIN delivers the event on the main
        // thread.
        if (event.getType() == 3) {
            getData();
            initDrawerData();
        } else if (event.getType() == 15) {
            initDrawerData();
        }
    }

    /**
     * 初始化抽屉内容
     */
    private void initDrawerData() {
        // Relies on mDrawerMenu having been created by onActivityCreated's first pass.
        mDrawerMenu.initDrawerData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops a queued timed close (message 10) from touching views
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * True between onStart and onStop. setAds shows its popups only while this is set.
     */
    private boolean isShowWindow = false;

    private void setAgreement() {
        // Shown until the user agrees. Agreeing clears the flag, so this returns early from then
        // on.
        if (!MyInfo.get().isShowAgreement(mContext)) return;
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.window_user_agreement, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // 0xb0000000 is ARGB black at alpha 0xb0, about 69 percent opaque, which dims the screen
        // behind the full-screen window.
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.newUser);
        TextView agreement_click = view.findViewById(R.id.agreement_click);
        agreement_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyInfo.get().setShowAgreement(mContext, false);
                window.dismiss();
            }
        });
        TextView agreement_click_no = view.findViewById(R.id.agreement_click_no);
        agreement_click_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // Declining dismisses the window and asks again. The confirm button, "再想想",
                // reopens the same window. The other button posts event -100 with the text "关闭app"
                // for another subscriber to handle.
                new AlertDialog(mContext, "提示", "您需要同意相关协议才能使用本软件", "", "不同意并退出", "再想想", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean isConfirm) {
                        if (isConfirm) {
                            window.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                        } else {
                            EventBus.getDefault().post(new EventBean(-100, "关闭app"));
                        }
                    }
                }).show();
            }
        });
        TextView agreement_content = view.findViewById(R.id.agreement_content);
        // The span indices refer to this string: 7 to 13 covers 《用户协议》 and 14 to 20 covers 《隐私政策》,
        // with the end index exclusive. Each range opens HrefActivity with its page address and
        // draws in the main color without underline. LinkMovementMethod makes the spans respond to
        // taps.
        SpannableString spannableString = new SpannableString("(请您仔细阅读《用户协议》和《隐私政策》以了解详尽内容)");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.example/authopen/user-protocol");
                ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置超链接颜色
                ds.setColor(ContextCompat.getColor(mContext, R.color.mainColor));
                //去掉超链接的下划线
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.example/authopen/user-privacy");
                ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置超链接颜色
                ds.setColor(ContextCompat.getColor(mContext, R.color.mainColor));
                //去掉超链接的下划线
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mainColor)), 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mainColor)), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreement_content.setText(spannableString);
        agreement_content.setMovementMethod(LinkMovementMethod.getInstance());
        window.setOutsideTouchable(true);
        window.setClippingEnabled(false);
        RelativeLayout relativeLayout = view.findViewById(R.id.agreement_window);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // The width is the display width minus 180 px, with a 5:7 aspect. For example, a 1080 px
        // display gives 900 × 1260.
        layoutParams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - 180;
        layoutParams.height = layoutParams.width * 7 / 5;
        relativeLayout.setLayoutParams(layoutParams);
        window.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    private void setDoctorAgreement() {
        // Asks a doctor who has not signed to read the doctor agreement. Its only button opens
        // DoctorAgreementActivity and closes the window, and an outside touch can also dismiss it.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.window_doctor_agreement, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.newUser);
        TextView agreement_check = view.findViewById(R.id.agreement_check);
        agreement_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://web.example/article/index?id=1611");
                ActivityUtils.launchActivity(mContext, DoctorAgreementActivity.class, bundle);
                window.dismiss();
            }
        });
        window.setOutsideTouchable(true);
        window.setClippingEnabled(false);
        RelativeLayout relativeLayout = view.findViewById(R.id.agreement_window);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Uses the same width rule as the user agreement but square: a 1080 px display gives 900 ×
        // 900. Any exception from showing the window is swallowed and leaves the popup unshown.
        layoutParams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - 180;
        layoutParams.height = layoutParams.width;
        relativeLayout.setLayoutParams(layoutParams);
        try {
            window.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    private void setAds() {
        // Builds one popup for every ad whose stats is "1", so several active ads produce several
        // stacked popups. Each image is scaled to the display width minus 180 px while keeping the
        // ad's own proportions. For example, a 600 × 400 ad on a 1080 px display becomes 900 ×
        // 600.
        List<IndexBean.CxActivity> ads = mBean.getData().getActivity();
        for (int i = 0; i < ads.size(); i++) {
            if (ads.get(i).getStats().equals("1")) {
                final int finalI = i;
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = layoutInflater.inflate(R.layout.activity_new_user, null);
                final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setFocusable(true);
                window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
                window.setAnimationStyle(R.style.newUser);
                ImageView imageView = view.findViewById(R.id.new_user_close);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                    }
                });
                window.setOutsideTouchable(true);
                ImageView joinImage = view.findViewById(R.id.new_user_join);
                ViewGroup.LayoutParams layoutParams = joinImage.getLayoutParams();
                layoutParams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - 180;
                layoutParams.height = layoutParams.width * ads.get(i).getHeight() / ads.get(i).getWidth();
                joinImage.setLayoutParams(layoutParams);
                BitmapUtils.showRoundImage(joinImage, ads.get(i).getImg_path());
                joinImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // finalI lets the listener read the tapped ad's target after the loop has
                        // moved on. Tapping opens that target and closes the popup.
                        ClassBean classBean = ads.get(finalI).getTiaozhuan();
                        ActivityUtils.launchOtherActivity(mContext, classBean);
                        window.dismiss();
                    }
                });
                // Popups are always built but shown only while isShowWindow is true.
                if (isShowWindow) {
                    window.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                }
            }
        }
    }

    private void showUpdateDialog() {
        // Any difference between the app's version name and the stored server version prompts an
        // update, whether the server's version is newer or not. A dialog already on screen is kept
        // instead of being replaced.
        String mVersionName = HttpUtils.getVersionName(mContext);
        String mCurrentVersion = MyInfo.get().getCurrentVersion();
            if (!mCurrentVersion.equals(mVersionName)) {
                if (updateAppDialog != null && updateAppDialog.isShowing()) return;
                updateAppDialog = new UpdateAppDialog(mContext, R.style.alert_dialog, MyInfo.get().getUpdateInfo(),
                        "更新包大小：" + MyInfo.get().getApkPackageSize(), new UpdateAppDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // On confirm, storage read and write permissions are requested, and the
                        // APK download starts only once they are granted. A denial shows a toast.
                        // The dialog closes right away either way.
                        if (confirm) {
                            //验证权限
                            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {

                                @Override
                                public void permissionGranted(@NonNull String[] permission) {
                                    AppUtils.downLoadApk(getActivity(), MyInfo.get().getApkDownloadUrl(), "chengxian");
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permission) {
                                    ToastUtils.show("请开启权限");
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示");
                updateAppDialog.show();
            }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared once the fragment stops, so setAds builds its popups but does not show them in
        // the background.
        isShowWindow = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set when the fragment starts, which allows ad popups to be shown.
        isShowWindow = true;
    }
}
