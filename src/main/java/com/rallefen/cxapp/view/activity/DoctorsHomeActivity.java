/*
 * Shows a doctor's profile page. initView reads the doctor id from the launching intent, and
 * initData posts it to a profile endpoint and parses the reply into a DoctorHome held in mBean.
 * The reply then goes to the main-thread Handler mHandler, which fills the header, the follow
 * button, the counters and a tabbed ViewPager. The tab set depends on two reply fields: one tab
 * when is_chengzan is "1", four when is_protocol is "1", three otherwise. A second request in
 * goCallClick fetches a phone number, and its own Handler opens a call dialog. EventBus events
 * reload the profile, and selectTitle keeps the chosen tab across reloads.
 */
package com.rallefen.cxapp.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorHome;
import com.rallefen.cxapp.bean.DoctorsPhoneBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareHrefDialog;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.doctor.activity.HospitalsHomeActivity;
import com.rallefen.cxapp.view.fragment.DoctorsPhotoFragment;
import com.rallefen.cxapp.view.fragment.DoctorsProjectFragment;
import com.rallefen.cxapp.view.fragment.MainContentFragment;
import com.rallefen.cxapp.view.fragment.ProductCommentFragment;
import com.rallefen.cxapp.widget.CallPhoneDialog;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mBean stays null until the first profile reply is parsed, so the follow, chat and send-message
 * handlers check it before reading the doctor's uid or name.
 */
public class DoctorsHomeActivity extends BaseActivity {
    @BindView(R.id.dh_title_left_image)
    ImageView dhTitleLeftImage;
    @BindView(R.id.dh_pho)
    ImageView dhPho;
    @BindView(R.id.dh_name)
    TextView dhName;
    @BindView(R.id.dh_location)
    TextView dhLocation;
    @BindView(R.id.dh_signature)
    TextView dhSignature;
    @BindView(R.id.dh_send_msg)
    ImageView dhSendMsg;
    @BindView(R.id.dh_goodat)
    TextView dhGoodat;
    @BindView(R.id.dh_view_bg)
    ImageView dhViewBg;
    @BindView(R.id.dh_title_head_img)
    ImageView dhTitleHeadImg;
    @BindView(R.id.dh_title_doc_name)
    TextView dhTitleDocName;
    @BindView(R.id.dh_title_doc_zc)
    TextView dhTitleDocZc;
    @BindView(R.id.dh_title_doc_his)
    TextView dhTitleDocHis;
    @BindView(R.id.dh_bg_left_iv)
    ImageView dhBgLeftIv;
    @BindView(R.id.dh_zc)
    TextView dhZc;
    @BindView(R.id.dh_shenfen)
    ImageView dhShenfen;
    @BindView(R.id.hd_top_sum)
    RelativeLayout hpTopSum;
    @BindView(R.id.hd_yishengshuo_layout)
    LinearLayout mHdYiShengShuoLayout;
    @BindView(R.id.hd_top_card)
    RelativeLayout hdTopCard;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @BindView(R.id.hd_bottom)
    LinearLayout hdBottom;
    @BindView(R.id.hd_hudong_sum)
    TextView hdHudongSum;
    @BindView(R.id.hd_xiangce_sum)
    TextView hdXiangceSum;
    @BindView(R.id.hd_yishengshuo_sum)
    TextView hdYishengshuoSum;
    @BindView(R.id.hd_yuyue_sum)
    TextView hdYuyueSum;
    @BindView(R.id.hd_fans)
    TextView hdFans;
    @BindView(R.id.hd_tb)
    CommonTabLayout hdTb;
    @BindView(R.id.hd_zhuye)
    TextView hdZhuye;
    @BindView(R.id.hd_yuyue)
    TextView hdYuyue;
    @BindView(R.id.hd_wenyisheng)
    TextView hdWenyisheng;
    @BindView(R.id.hd_callPho)
    TextView hdCallPho;
    @BindView(R.id.hd_gengduo)
    TextView hdGengduo;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.dh_title_layout)
    LinearLayout dhTitleLayout;
    @BindView(R.id.hd_scroll_layout)
    ScrollableLayout mHdScrollLayout;
    @BindView(R.id.hd_contact_tv)
    TextView contactTv;
    @BindView(R.id.hd_ask_doctors_ll)
    LinearLayout askDoctorsLl;
    @BindView(R.id.dh_title_right_share)
    ImageView dhTitleRightShare;
    @BindView(R.id.dh_up_service)
    TextView dhServiceNumber;
    @BindView(R.id.dh_recommend_layout)
    LinearLayout dhRecommendLayout;
    @BindView(R.id.comment_sum)
    LinearLayout commentSum;
    @BindView(R.id.dh_service_layout)
    LinearLayout dhServiceLayout;
    @BindView(R.id.signature)
    LinearLayout signature;
    @BindView(R.id.dh_xy_info)
    TextView dhXyInfo;
    @BindView(R.id.sum_info)
    LinearLayout sumInfo;
    @BindView(R.id.mVideoEvaluate)
    LinearLayout mEvaluateLayout;
    TextView dhIntroduction;
    LinearLayout goodatLayout;

    /**
     * Replaced by every profile reply that parses, including replies whose error code is not 1, so
     * it can hold an error reply until the next successful reload.
     */
    private DoctorHome mBean;
    /**
     * Written by the request callbacks just before they send a -1 or 1 message, and read by both
     * Handlers for -1; an empty server message falls back to the same default text.
     */
    private String errMsg = "网络错误，请稍后重试！";
    /**
     * Filled from the intent extra "data" in initView; initData sends it as doctor_id and
     * goCallClick sends it as touid, so both rely on initView running first.
     */
    private String doctor_id = "";
    /**
     * Index of the chosen tab, kept in step by the tab, page and counter listeners;
     * initFragmentPager moves the rebuilt pager and tab strip back to it, so a reload keeps the
     * user on the same tab.
     */
    private int selectTitle = 0;


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        // The base class inflates this layout; the @BindView fields above must all exist in it.
        return R.layout.activity_doctors_home;
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        doctor_id = getIntent().getStringExtra("data");
        // A missing or empty id finishes the page at once, and the return skips binding the
        // remaining listeners.
        if (TextUtils.isEmpty(doctor_id)) {
            ToastUtils.show("该医生信息不存在！");
            myFinish();
            return;
        } else {
            // A logged-in user viewing their own page gets no follow button, and the ask button
            // opens the publish screen instead of a chat; every other viewer gets the chat through
            // sendMessage.
            if (MyInfo.get().isIsLogin() && doctor_id.equals(MyInfo.get().getUserId())) {
                contactTv.setVisibility(View.GONE);
                hdWenyisheng.setText("发布医生说");
                askDoctorsLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtils.launchActivity(DoctorsHomeActivity.this, DoctorPublishActivity.class);
                    }
                });
            } else {
                hdWenyisheng.setText("问医生");
                //初始化问医生
                askDoctorsLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendMessage(view);
                    }
                });
            }
        }
        //按钮监听
        dhTitleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        dhBgLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        // Toggles following through FriendUtil with the doctor's uid, then posts event type 4 and
        // reloads the profile so the follow label reflects the new state.
        contactTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBean != null) {
                    FriendUtil.toFriend(mBean.getData().getInfo().getUid(), new FriendUtil.ToFriendListener() {
                        @Override
                        public void friendListener(boolean isFriend) {
                            EventBus.getDefault().post(new EventBean(4, "刷新找医生页"));
                            initData();
                        }
                    });
                }
            }
        });
        //发送消息
        dhSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chat with the doctor and attaches a route string carrying this page's
                // doctor id.
                if (mBean != null) {
                    ToChatUtils utils = new ToChatUtils();
                    utils.setBundleRurl("cz_app_doctors_home?id=" + doctor_id);
                    utils.toCat(DoctorsHomeActivity.this, mBean.getData().getInfo().getUid(), mBean.getData().getInfo().getName());
                }

            }
        });
        //滚动监听
        mHdScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                //滚动到标签时
                if (currentY >= DensityUtil.dp2px(45)) {
                    dhTitleLayout.setVisibility(View.VISIBLE);
                } else {
                    dhTitleLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Created as a field while the activity is constructed, so it handles messages on the main
     * thread, which lets the network callbacks hand results over without touching views
     * themselves. Codes come from initData: 0 for a reply with error 1, -1 for a server error, 1
     * for a transport failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog from initData is hidden for every code, including the failures.
            UIUtils.hideLoadDialog();
            // When the bound views are no longer present, the message is dropped and no view is
            // touched.
            if (mHdYiShengShuoLayout == null) {
                return;
            }
            switch (msg.what) {
                case 0://加载成功
                    // The first tab in all three layouts is the MainContentFragment page, so index
                    // 0 is always valid here.
                    mHdYiShengShuoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hdTb.setCurrentTab(0);
                            idStickynavlayoutViewpager.setCurrentItem(0);
                            selectTitle = 0;
                        }
                    });
                    commentSum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tab and page indices match. The comment tab is the last of three or
                            // four; the one-tab layout has none and stays on its only tab.
                            int last = hdTb.getTabCount() - 1;
                            hdTb.setCurrentTab(last);
                            idStickynavlayoutViewpager.setCurrentItem(last);
                            selectTitle = last;
                        }
                    });
                    // guanzhu "0" and "1" pick the label; any other value leaves the label
                    // unchanged from the previous reply.
                    if (mBean.getData().getInfo().getGuanzhu().equals("0")) {
                        contactTv.setText("+ 关注");
                    } else if (mBean.getData().getInfo().getGuanzhu().equals("1")) {
                        contactTv.setText("取消关注");
                    }
                    //判断身份
                    if (!TextUtils.isEmpty(mBean.getData().getInfo().getIs_chengzan()) && "1".equals(mBean.getData().getInfo().getIs_chengzan())) {
                        //城赞号---个人信息的样式不一样
                        dhShenfen.setImageResource(R.mipmap.icon_chengzan_v);
                        dhServiceLayout.setVisibility(View.GONE);
                        dhRecommendLayout.setVisibility(View.GONE);
                        dhZc.setVisibility(View.GONE);
                        dhTitleDocZc.setVisibility(View.GONE);
                        mEvaluateLayout.setVisibility(View.GONE);
                        if ("问医生".equals(hdWenyisheng.getText().toString())) {
                            hdWenyisheng.setText("向TA提问");
                        }
                        // Called on every successful reload, so the fragments and the adapter are
                        // rebuilt each time.
                        initFragmentPager(idStickynavlayoutViewpager, mHdScrollLayout, true, mBean.getData().getInfo().getIs_protocol());
                    } else {
                        //真实
                        dhShenfen.setImageResource(R.mipmap.icon_yishi_v);
                        dhServiceLayout.setVisibility(View.VISIBLE);
                        dhRecommendLayout.setVisibility(View.VISIBLE);
                        dhZc.setVisibility(View.VISIBLE);
                        dhTitleDocZc.setVisibility(View.VISIBLE);
                        mEvaluateLayout.setVisibility(View.VISIBLE);
                        initFragmentPager(idStickynavlayoutViewpager, mHdScrollLayout, false, mBean.getData().getInfo().getIs_protocol());
                    }
                    //初始话界面
                    BitmapUtils.showCircleImage(dhPho, mBean.getData().getInfo().getHead_img_url());
                    BitmapUtils.showCircleImage(dhTitleHeadImg, mBean.getData().getInfo().getHead_img_url());
                    dhName.setText(mBean.getData().getInfo().getName());
                    dhTitleDocName.setText(mBean.getData().getInfo().getName());
                    dhZc.setText(" " + mBean.getData().getInfo().getPosition());
                    dhTitleDocZc.setText(" " + mBean.getData().getInfo().getPosition());
                    //标题
                    String title = mBean.getData().getInfo().getPractice_org();
                    if (!TextUtils.isEmpty(mBean.getData().getInfo().getOrg_rank())) {
                        title += "(" + mBean.getData().getInfo().getOrg_rank() + ")";
                    }
                    dhTitleDocHis.setText(title);
                    dhServiceNumber.setText(mBean.getData().getInfo().getBespeak_num());

                    hdHudongSum.setText(mBean.getData().getInfo().getComment_sum());
                    hdFans.setText(mBean.getData().getInfo().getFans());
                    // Joins sex, city and employment time with " | ", skipping parts that are null
                    // or empty. For example, sex "M", no city and time "10" give "M | 10".
                    String xingbie = "";
                    if (mBean.getData().getInfo().getSex_str() != null && !mBean.getData().getInfo().getSex_str().equals("")) {
                        xingbie += mBean.getData().getInfo().getSex_str();
                    }
                    if (mBean.getData().getInfo().getCity_name() != null && !mBean.getData().getInfo().getCity_name().equals("")) {
                        if (!TextUtils.isEmpty(xingbie)) {
                            xingbie += " | " + mBean.getData().getInfo().getCity_name();
                        } else {
                            xingbie += mBean.getData().getInfo().getCity_name();
                        }
                    }
                    if (mBean.getData().getInfo().getEmployment_time() != null && !mBean.getData().getInfo().getEmployment_time().equals("")) {
                        if (!TextUtils.isEmpty(xingbie)) {
                            xingbie += " | " + mBean.getData().getInfo().getEmployment_time();
                        } else {
                            xingbie += mBean.getData().getInfo().getEmployment_time();
                        }
                    }
                    // The line is hidden when nothing was joined, and also for is_chengzan
                    // accounts even when parts exist.
                    if (xingbie.equals("") || (!TextUtils.isEmpty(mBean.getData().getInfo().getIs_chengzan()) && "1".equals(mBean.getData().getInfo().getIs_chengzan()))) {
                        dhXyInfo.setVisibility(View.GONE);
                    } else {
                        dhXyInfo.setVisibility(View.VISIBLE);
                        dhXyInfo.setText(xingbie);
                    }

                    // This code only ever shows the location view; when practice_org is empty, the
                    // view keeps whatever visibility it already had.
                    if (!TextUtils.isEmpty(mBean.getData().getInfo().getPractice_org())) {
                        dhLocation.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(mBean.getData().getInfo().getIs_chengzan()) && "1".equals(mBean.getData().getInfo().getIs_chengzan())) {
                        // The empty listener replaces any hospital link bound by an earlier reload
                        // of a non-is_chengzan reply, and the drawables are cleared so the view no
                        // longer looks tappable.
                        dhLocation.setText(mBean.getData().getInfo().getIdentification_name());
                        dhTitleDocHis.setText(mBean.getData().getInfo().getIdentification_name());
                        dhLocation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        dhLocation.setCompoundDrawables(null, null, null, null);
                    } else {
                        dhLocation.setText(mBean.getData().getInfo().getPractice_org() + " " + mBean.getData().getInfo().getDepartment());
                        // Opens the hospital page, passing org_id under the key "data"; mBean is
                        // read at click time, so the latest reload's org is used.
                        dhLocation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("data", mBean.getData().getInfo().getOrg_id());
                                ActivityUtils.launchActivity(DoctorsHomeActivity.this, HospitalsHomeActivity.class, bundle);
                            }
                        });
                    }

                    List<DoctorHome.RecommendProjectBean> names = mBean.getData().getInfo().getRecommend_project_names();
                    String goodat = "";
                    // A null or empty project list hides the field; otherwise the names are joined
                    // with two spaces.
                    if (names == null || names.size() == 0) {
                        dhGoodat.setVisibility(View.GONE);
                    } else {
                        for (int x = 0; x < names.size(); x++) {
                            if (x == 0) {
                                goodat += names.get(x).getName();
                            } else {
                                goodat += "  " + names.get(x).getName();
                            }
                        }
                        dhGoodat.setVisibility(View.VISIBLE);
                        dhGoodat.setText(goodat);
                        String finalGoodat = goodat;
                        // The ellipsizing waits for a pre-draw pass so the text view has been laid
                        // out. The listener removes itself first so it runs once per reply, then
                        // hands the full text to TextUtil.setEllipsize; returning true lets that
                        // frame draw.
                        dhGoodat.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        dhGoodat.getViewTreeObserver().removeOnPreDrawListener(this);
                                        TextUtil.setEllipsize(DoctorsHomeActivity.this, dhGoodat, finalGoodat, 2);
                                        return true;
                                    }
                                });
                    }

                    hdYuyueSum.setText("预约" + mBean.getData().getInfo().getBespeak_num());
                    hdXiangceSum.setText("相册" + mBean.getData().getInfo().getImg_number());
                    hdYishengshuoSum.setText("医生说" + mBean.getData().getInfo().getBlog_number());
                    //分享
                    shareDoctors();
                    break;
                case -1:
                    // Unlike code 1, a server error leaves the page open with whatever it already
                    // showed.
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case 1:
                    // A transport failure closes the page, whether or not an earlier load had
                    // succeeded.
                    ToastUtils.show("网络错误，请稍后重试！");
                    myFinish();
                    break;
            }

        }
    };

    /*
     * 分享
     * */
    private void shareDoctors() {
        // The share data is captured when the listener is bound; each successful reload binds a
        // new listener with that reply's share data.
        ShareBean share = mBean.getData().getShare();
        dhTitleRightShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHrefDialog dialog = new ShareHrefDialog(DoctorsHomeActivity.this, R.style.shareDialog, share.getShare_icon(), share.getShare_title(),
                        share.getShare_desc(), share.getShare_url(), share.getTypeid(), share.getType(), share);

                // The dialog is switched to its mini-program mode and given the mini URL and the
                // doctor id before it is shown.
                dialog.setIsWXMini(true);
                dialog.setShareMiniUrl(share.getMini_url());
                dialog.setUserId(doctor_id);
                dialog.show();
            }
        });
    }

    @Override
    public void initData() {
        // Shows the loading dialog that mHandler hides, then posts the doctor id. Only error code
        // 1 counts as success; any other code stores the server message for the -1 path.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("doctor_id", doctor_id);
        HttpUtils.Post(map, "https://api.clinic.example/doctor/get-doctor-info", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // mBean is assigned before the error check, so a failed reply still replaces the
                // previous bean.
                mBean = GsonUtils.toObj(json, DoctorHome.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    errMsg = mBean.getErrorMsg();
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                errMsg = "网络错误，请稍后重试！";
                // Code 1 makes mHandler close the page.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Builds the fragments and tab entries index for index, so tab i always drives page i. Every
     * fragment is cast to ScrollableHelper.ScrollableContainer, so each must implement it or the
     * cast throws. In each branch, page changes update the tab strip, the scroll container and
     * selectTitle, and tab taps move the pager.
     */
    public void initFragmentPager(ViewPager viewPager, ScrollableLayout mScrollLayout, final boolean isChengZan, String is_protocol) {
        final ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        if (isChengZan) {
            //城赞id
            fragmentList.add(MainContentFragment.getInstance(2, doctor_id));
            List<String> titles = new ArrayList<>();
            titles.add("动态");
            // The single tab strip is narrowed to a fixed 120dp.
            hdTb.getLayoutParams().width = DensityUtil.dp2px(120);
            for (int i = 0; i < titles.size(); i++) {
                int img = R.mipmap.icon_dh_blog_select, noimg = R.mipmap.icon_dh_blog_noselect;
                tabEntities.add(new TabEntity(titles.get(i), img, noimg));
            }
            hdTb.setTabData(tabEntities);
            hdTb.setIconGravity(Gravity.LEFT);
            // Keeping as many offscreen pages as there are fragments keeps every page alive while
            // switching tabs.
            idStickynavlayoutViewpager.setOffscreenPageLimit(fragmentList.size());
            idStickynavlayoutViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }
            });
            //设置ScrollableLayout
            mScrollLayout.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) fragmentList.get(0)));
            idStickynavlayoutViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int postion) {
                    hdTb.setCurrentTab(postion);
                    mScrollLayout.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) fragmentList.get(postion)));
                    selectTitle = postion;
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            hdTb.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    idStickynavlayoutViewpager.setCurrentItem(position);
                    selectTitle = position;
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // Moves the pager and tab strip back to the tab chosen before this rebuild.
            viewPager.setCurrentItem(selectTitle);
            hdTb.setCurrentTab(selectTitle);
        } else if ("1".equals(is_protocol)) {
            // Four-tab layout; the icon arrays are parallel to the titles added below, in the same
            // order.
            int[] mIconSelectIds = {R.mipmap.icon_dh_blog_select, R.mipmap.icon_dh_photo_select, R.mipmap.icon_dh_yy_select
                    , R.mipmap.icon_dh_dva_select};
            int[] mIconUnselectIds = {R.mipmap.icon_dh_blog_noselect, R.mipmap.icon_dh_photo_noselect, R.mipmap.icon_dh_yy_noselect
                    , R.mipmap.icon_dh_dva_noselect};
            //个人id
            fragmentList.add(MainContentFragment.getInstance(2, doctor_id));
            fragmentList.add(DoctorsPhotoFragment.getInstance(doctor_id));
            fragmentList.add(DoctorsProjectFragment.getInstance(doctor_id));
            fragmentList.add(ProductCommentFragment.getInstance(doctor_id));
            List<String> titles = new ArrayList<>();
            titles.add("医生说");
            titles.add("相册");
            titles.add("预约");
            titles.add("评论");
            // The loop runs over the icon array length, so the titles list must have at least as
            // many entries as the icon arrays.
            for (int i = 0; i < mIconSelectIds.length; i++) {
                tabEntities.add(new TabEntity(titles.get(i), mIconSelectIds[i], mIconUnselectIds[i]));
            }
            hdTb.setTabData(tabEntities);
            hdTb.setIconGravity(Gravity.LEFT);
            idStickynavlayoutViewpager.setOffscreenPageLimit(fragmentList.size());
            idStickynavlayoutViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }
            });
            //设置ScrollableLayout
            mScrollLayout.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) fragmentList.get(0)));
            idStickynavlayoutViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int postion) {
                    hdTb.setCurrentTab(postion);
                    mScrollLayout.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) fragmentList.get(postion)));
                    selectTitle = postion;
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            hdTb.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    idStickynavlayoutViewpager.setCurrentItem(position);
                    selectTitle = position;
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            viewPager.setCurrentItem(selectTitle);
            hdTb.setCurrentTab(selectTitle);
        } else {
            // Three-tab layout with the comment tab last, matching the commentSum handler's use of
            // the last index.
            int[] mIconSelectIds = {R.mipmap.icon_dh_blog_select, R.mipmap.icon_dh_photo_select, R.mipmap.icon_dh_yy_select};
            int[] mIconUnselectIds = {R.mipmap.icon_dh_blog_noselect, R.mipmap.icon_dh_photo_noselect, R.mipmap.icon_dh_yy_noselect};
            //个人id
            fragmentList.add(MainContentFragment.getInstance(2, doctor_id));
            fragmentList.add(DoctorsPhotoFragment.getInstance(doctor_id));
            fragmentList.add(ProductCommentFragment.getInstance(doctor_id));
            List<String> titles = new ArrayList<>();
            titles.add("医生说");
            titles.add("相册");
            titles.add("评论");
            for (int i = 0; i < mIconSelectIds.length; i++) {
                tabEntities.add(new TabEntity(titles.get(i), mIconSelectIds[i], mIconUnselectIds[i]));
            }
            hdTb.setTabData(tabEntities);
            hdTb.setIconGravity(Gravity.LEFT);
            idStickynavlayoutViewpager.setOffscreenPageLimit(fragmentList.size());
            idStickynavlayoutViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }
            });
            //设置ScrollableLayout
            mScrollLayout.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) fragmentList.get(0)));
            idStickynavlayoutViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int postion) {
                    hdTb.setCurrentTab(postion);
                    mScrollLayout.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) fragmentList.get(postion)));
                    selectTitle = postion;
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            hdTb.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    idStickynavlayoutViewpager.setCurrentItem(position);
                    selectTitle = position;
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            viewPager.setCurrentItem(selectTitle);
            hdTb.setCurrentTab(selectTitle);
        }
    }


    /**
     * Has the public View-parameter signature that layout onClick attributes require.
     */
    public void goHomeClick(View view) {
        myFinish();
    }

    /**
     * Requests a phone number bound for this doctor by posting the id as touid. The result goes
     * through handler: 0 opens the call dialog, -1 shows the server message, and 1 shows the
     * default text. No loading dialog is shown, and a failure does not close the page.
     */
    public void goCallClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("touid", doctor_id);
        HttpUtils.Post(map, "https://api.clinic.example/aliyun-dypls/bind-axn", new IHttpState() {
            @Override
            public void success(String json) {
                phoneBean = GsonUtils.toObj(json, DoctorsPhoneBean.class);
                if (phoneBean.getError() == 1) {
                    handler.sendEmptyMessage(0);
                } else {
                    errMsg = phoneBean.getErrorMsg();
                    handler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                errMsg = "网络错误，请稍后重试！";
                handler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Latest phone reply; the success callback sets it before sending code 0, and handler reads
     * it.
     */
    DoctorsPhoneBean phoneBean;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://加载成功
                    // An empty number shows a toast instead of the dialog.
                    if (!phoneBean.getData().getPhone().equals("")) {
                        phone = phoneBean.getData().getPhone();
                        showHintDialog();
                    } else {
                        ToastUtils.show("该医生未留下电话，换种方式联系吧");
                    }
                    break;
                case -1:
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case 1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }

        }
    };
    /**
     * Set just before showHintDialog; the dialog and call both read it.
     */
    String phone = "";

    private void showHintDialog() {
        // Only a confirmed dialog places the call; dismissing it does nothing.
        CallPhoneDialog mDialog = new CallPhoneDialog(this, R.style.alert_dialog, phone, new CallPhoneDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    call();
                }
            }
        });
        mDialog.show();
    }

    private void call() {
        // PermissionUtils.callPhone receives the current number.
        PermissionUtils.callPhone(this, phone);
    }


    /**
     * Requires login and at least one recommended project. The profile info is then passed as a
     * Serializable under "info" to the comment screen; logged-out users are sent to login.
     */
    public void reservationClick(View v) {
        if (MyInfo.get().isIsLogin()) {
            if (mBean != null && mBean.getData().getInfo().getRecommend_project_names() != null && mBean.getData().getInfo().getRecommend_project_names().size() > 0) {
                //点评医生界面
                Bundle data = new Bundle();
                data.putSerializable("info", mBean.getData().getInfo());
                ActivityUtils.launchActivity(this, PublishDoctorCommentActivity.class, data);
            } else {
                ToastUtils.show("该医生未设置擅长项目，无法评价");
            }
        } else {
            ActivityUtils.launchLogin(this);
        }
    }

    public void sendMessage(View view) {
        // Does nothing until a profile reply has been parsed.
        if (mBean == null) return;
        ToChatUtils utils = new ToChatUtils();
        utils.setBundleRurl("cz_app_doctors_home?id=" + doctor_id);
        utils.toCat(this, mBean.getData().getInfo().getUid(), mBean.getData().getInfo().getName());
    }


    /*
     * 相册
     * */
    public void toPicture(View v) {
        // Passes the doctor's uid and name under "id" and "name".
        Bundle bundle = new Bundle();
        bundle.putString("id", mBean.getData().getInfo().getUid());
        bundle.putString("name", mBean.getData().getInfo().getName());
        ActivityUtils.launchActivity(this, MyPictureActivity.class, bundle);
    }

    /**
     * Runs on the main thread. Types 1 and 4 reload the profile, and type 4 is also what the
     * follow listener posts. Type 8 selects page index 3, the comment tab in the four-tab layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean baseEvent) {
        if (baseEvent.getType() == 1 || baseEvent.getType() == 4) {
            initData();
        } else if (baseEvent.getType() == 8) {
            idStickynavlayoutViewpager.setCurrentItem(3);
        }
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so neither Handler updates views after destroy, and
        // unregistering stops further events from reaching this page.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
