/*
 * Shows one doctor's profile page. initView takes the doctor id from a deep link's "id" query
 * parameter, or else from the "data" extra, and sets up the click handlers. initData posts that id
 * to the doctor-info endpoint and parses the reply into mBean. It then hands a result code to the
 * main-thread mHandler, which fills the header, badges, tags and share button and rebuilds the tab
 * pager. goCallClick follows the same pattern through a second handler: it fetches a number, shows
 * a confirm dialog and dials. EventBus events of type 1 or 4 reload the page, and onDestroy clears
 * both handlers, unregisters from EventBus and frees the share snapshot.
 */
package com.rallefen.cxapp.view.doctor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import butterknife.BindView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorHome;
import com.rallefen.cxapp.bean.DoctorsPhoneBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.bean.UserInfoBean;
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
import com.rallefen.cxapp.view.activity.DoctorPublishActivity;
import com.rallefen.cxapp.view.activity.MyPictureActivity;
import com.rallefen.cxapp.view.activity.PublishDoctorCommentActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.fragment.MainContentFragment;
import com.rallefen.cxapp.view.mine.activity.YuYueProjectActivity;
import com.rallefen.cxapp.widget.CallPhoneDialog;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views below are bound by Butter Knife from the layout returned by setLayoutId, so they can only
 * be used once binding has run.
 */
public class DoctorsCenterActivity extends BaseActivity {

    @BindView(R.id.ivBlogIcon)
    ImageView ivBlogIcon;
    @BindView(R.id.dh_sign)
    TextView hdSign;
    @BindView(R.id.mHdScrollLayout)
    ScrollableLayout mHdScrollLayout;
    @BindView(R.id.dh_title_layout)
    LinearLayout dhTitleLayout;
    @BindView(R.id.dh_title_left_image)
    ImageView dhTitleLeftImage;
    @BindView(R.id.dh_bg_left_iv)
    ImageView dhBgLeftIv;
    @BindView(R.id.dh_title_doc_name)
    TextView dhTitleDocName;
    @BindView(R.id.dh_title_doc_zc)
    TextView dhTitleDocZc;
    @BindView(R.id.dh_title_doc_his)
    TextView dhTitleDocHis;
    @BindView(R.id.dh_shenfen)
    ImageView dhShenfen;
    @BindView(R.id.dh_pho)
    ImageView dhPho;
    @BindView(R.id.dh_name)
    TextView dhName;
    @BindView(R.id.dh_zc)
    TextView dhZc;
    @BindView(R.id.dh_location)
    TextView dhLocation;
    @BindView(R.id.dh_goodat)
    TextView dhGoodat;
    @BindView(R.id.dh_introduction)
    TextView dhIntroduction;
    @BindView(R.id.dh_signature)
    TextView dhSignature;
    @BindView(R.id.dh_service_number)
    TextView dhServiceNumber;
    @BindView(R.id.dh_hudong_sum)
    TextView hdHudongSum;
    @BindView(R.id.dh_fans)
    TextView hdFans;
    @BindView(R.id.hd_top_card)
    RelativeLayout hdTopCard;
    @BindView(R.id.dh_send_msg)
    ImageView dhSendMsg;
    @BindView(R.id.contactTv)
    TextView contactTv;
    @BindView(R.id.hd_tb)
    CommonTabLayout hdTb;
    @BindView(R.id.idStickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @BindView(R.id.hp_top_sum)
    RelativeLayout hpTopSum;
    @BindView(R.id.hd_wenyisheng)
    TextView hdWenyisheng;
    @BindView(R.id.ask_doctors)
    LinearLayout askDoctorsLl;
    @BindView(R.id.dh_xy_info)
    TextView dhXyInfo;
    @BindView(R.id.dh_recommend_layout)
    LinearLayout dhRecommendLayout;
    @BindView(R.id.dh_service_layout)
    LinearLayout dhServiceLayout;
    @BindView(R.id.hd_xiangce_sum)
    TextView hdXiangceSum;
    @BindView(R.id.hd_yuyue_sum)
    TextView hdYuyueSum;
    @BindView(R.id.hd_gengduo)
    TextView hdGengduo;
    @BindView(R.id.hd_zhuye)
    TextView hdZhuye;
    @BindView(R.id.hd_yishengshuo_sum)
    TextView hdYishengshuoSum;
    @BindView(R.id.hd_call_pho)
    TextView hdCallPho;
    @BindView(R.id.hd_yuyue)
    TextView hdYuyue;
    @BindView(R.id.mHdYiShengShuoLayout)
    LinearLayout mHdYiShengShuoLayout;
    @BindView(R.id.dh_title_head_img)
    ImageView dhTitleHeadImg;
    @BindView(R.id.comment_sum)
    LinearLayout commentSum;
    @BindView(R.id.hd_bottom)
    LinearLayout hdBottom;
    @BindView(R.id.dh_title_right_share)
    ImageView dhTitleRightShare;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.mServiceLayout)
    LinearLayout mServiceLayout;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.goodat_layout)
    LinearLayout goodatLayout;
    @BindView(R.id.sum_info)
    LinearLayout sumInfo;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.mTvAskDoctors)
    ImageView mTvAskDoctors;

    @BindView(R.id.mTvAttention)
    TextView mTvAttention;     ///关注医生数量
    @BindView(R.id.mTvZan)
    TextView mTvZan; //获赞与收藏数量
    @BindView(R.id.mDoctorProject)
    RelativeLayout mDoctorProject;
    @BindView(R.id.mTvProjectNum)
    TextView mTvProjectNum; //项目数
    @BindView(R.id.mRelaDoctor)
    RelativeLayout mRelaDoctor;
    @BindView(R.id.mTvGoodsNum)
    TextView mTvGoodsNum; //好物数
    @BindView(R.id.mTvFansGroupNum)
    TextView mTvFansGroupNum; //粉丝群聊数
    @BindView(R.id.mAttention)
    LinearLayout mAttention;
    @BindView(R.id.mEvaluateLayout)
    LinearLayout mEvaluateLayout;
    @BindView(R.id.mSignature)
    LinearLayout signature;

    /**
     * Parsed doctor-info reply, replaced on every successful HTTP response even when the server
     * reports an error; it stays null until the first reply, so the follow, chat and message
     * handlers check it before use.
     */
    private DoctorHome mBean;
    /**
     * Text shown by either handler for result code -1; a server reply with an error overwrites it
     * with the server's own message, and network failures reset it to the default text.
     */
    private String errMsg = "网络错误，请稍后重试！";
    /**
     * Starts empty, so a launch with neither a deep-link id nor a "data" extra is caught by
     * initData's emptiness check; getStringExtra may also leave it null, which TextUtils.isEmpty
     * treats the same way.
     */
    private String doctor_id = "";
    /**
     * Index of the selected tab, updated by tab taps, page swipes and the header shortcuts;
     * initFragmentPager restores it after each reload, so a refresh keeps the user on the same
     * tab.
     */
    private int selectTitle = 0; //选择第几个
    /**
     * 拨打号码
     */
    String phone = "";
    DoctorsPhoneBean phoneBean;
    /**
     * Snapshot of the root layout used as the share image; created on the first share tap, redrawn
     * on later taps, and recycled in onDestroy.
     */
    private Bitmap shareBitmap;

    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        // Layout inflated for this page; every @BindView id above must exist in it.
        return R.layout.activity_doctors_center;
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber is registered twice, so the check allows initView
        // to run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        Intent intent = getIntent();
        // The deep-link id takes priority and is used only when the Uri carries a non-empty "id"
        // query parameter. For example, a link ending "?id=12" sets doctor_id to "12" and the
        // "data" extra is ignored.
        if(intent.getData()!= null && !TextUtils.isEmpty(intent.getData().getQueryParameter("id"))){
            String id = getIntent().getData().getQueryParameter("id");
            if(!TextUtils.isEmpty(id)){
                doctor_id = id;
            }
        }
        if (TextUtils.isEmpty(doctor_id)) {
            doctor_id = intent.getStringExtra("data");
        }

        // The visitor is viewing their own page when logged in and their user id equals doctor_id.
        // In that case the follow button is hidden and the ask button becomes a publish button
        // that opens DoctorPublishActivity.
        if (MyInfo.get().isIsLogin() && MyInfo.get().getUserId().equals(doctor_id)) {
            contactTv.setVisibility(View.GONE);
            hdWenyisheng.setText("发布医生说");
            askDoctorsLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.launchActivity(DoctorsCenterActivity.this, DoctorPublishActivity.class);
                }
            });
        } else {
            // Any other visitor, or a logged-out one, gets the ask button, which routes through
            // sendMessage.
            hdWenyisheng.setText("问医生");
            askDoctorsLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage(v);
                }
            });
        }

        // Both back images close the page; the title-bar one is the only visible one once the
        // header has scrolled away.
        dhTitleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        dhBgLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Follow toggle. It does nothing until mBean has loaded with a uid. FriendUtil reports the
        // new state: true switches the button to the gray unfollow style, false to the main-color
        // follow style.
        contactTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null) {
                    return;
                } else {
                    if (mBean.getData().getInfo().getUid() == null) {
                        return;
                    } else {
                        FriendUtil.toFriend(mBean.getData().getInfo().getUid(), new FriendUtil.ToFriendListener() {
                            @Override
                            public void friendListener(boolean state) {
                                if (state) {
                                    contactTv.setText("取消关注");
                                    contactTv.setTextColor(getResources().getColor(R.color.text_plastic_name_color));
                                    contactTv.setBackgroundResource(R.drawable.shape_gray_padding_bg_radius60);
                                } else {
                                    contactTv.setText("关注");
                                    contactTv.setTextColor(getResources().getColor(R.color.white));
                                    contactTv.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu15);
                                }
                                // setBackgroundResource can replace the view's padding with the
                                // drawable's own padding, so the 13dp/6dp padding is applied again
                                // after every style change.
                                contactTv.setPadding(DensityUtil.dp2px(13), DensityUtil.dp2px(6), DensityUtil.dp2px(13), DensityUtil.dp2px(6));
                                // Tells other subscribers that follow counts changed, then reloads
                                // this page so the fan and attention numbers match the new state.
                                EventBus.getDefault().post(new EventBean(4, "刷新找医生页"));
                                initData();
                            }
                        });
                    }
                }
            }
        });

        // Opens a chat with the doctor's uid and name and passes the route string
        // "cz_app_doctors_home?id=" plus doctor_id to the chat screen.
        dhSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null) {
                    return;
                } else {
                    if (mBean.getData().getInfo().getUid() == null) {
                        return;
                    } else {
                        ToChatUtils toChat = new ToChatUtils();
                        toChat.setBundleRurl("cz_app_doctors_home?id=" + doctor_id);
                        toChat.toCat(DoctorsCenterActivity.this, mBean.getData().getInfo().getUid(), mBean.getData().getInfo().getName());
                    }
                }
            }
        });

        // The compact title bar appears once the header has scrolled at least 45dp. At a density
        // of 3, 45dp is 135px, so y = 134 keeps it hidden and y = 135 shows it. INVISIBLE keeps
        // its space reserved so nothing shifts.
        mHdScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int maxY) {
                if (y >= DensityUtil.dp2px(45)) {
                    dhTitleLayout.setVisibility(View.VISIBLE);
                } else {
                    dhTitleLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        mTvAskDoctors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean.getData().getInfo() != null) {
                    ToChatUtils toChat = new ToChatUtils();
                    toChat.setBundleRurl("cz_app_doctors_home?id=" + doctor_id);
                    toChat.toCat(DoctorsCenterActivity.this, mBean.getData().getInfo().getUid(), mBean.getData().getInfo().getName());
                }
            }
        });

        // Opens the project list for this doctor, keyed by "user_id".
        mDoctorProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", doctor_id);
                ActivityUtils.launchActivity(DoctorsCenterActivity.this, YuYueProjectActivity.class, bundle);
            }
        });

        // Same chat launch as the ask button, with setIsMz("1") added before toCat.
        mRelaDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean.getData().getInfo() != null) {
                    ToChatUtils toChat = new ToChatUtils();
                    toChat.setBundleRurl("cz_app_doctors_home?id=" + doctor_id);
                    toChat.setIsMz("1");
                    toChat.toCat(DoctorsCenterActivity.this, mBean.getData().getInfo().getUid(), mBean.getData().getInfo().getName());
                }
            }
        });

        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initData() {
        // Without an id there is nothing to request, so the page reports it and closes instead of
        // posting an empty doctor_id.
        if (TextUtils.isEmpty(doctor_id)) {
            ToastUtils.show("该医生信息不存在！");
            myFinish();
            return;
        }
        // The loading dialog shown here is hidden at the top of mHandler for every result code, so
        // each path through the callback must send exactly one message.
        UIUtils.showLoadDialog(this);
        String url = "https://api.clinic-app.example/doctor/get-doctor-info";
        Map<String, String> map = new HashMap<>();
        map.put("doctor_id", doctor_id);
        // Result codes for mHandler: 0 when the server's error field is 1 (success), -1 with the
        // server's message for any other value, and 1 on a transport failure. Both failure paths
        // close the page.
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, DoctorHome.class);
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
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long speed) {
            }
        });
    }

    /**
     * A Handler built with no Looper binds to the thread that creates the activity, the main
     * thread, so all view updates for the info request run there whatever thread HttpUtils calls
     * back on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // A null bound view means the views are no longer bound, so only the dialog is
            // dismissed and the reply is dropped.
            if (mHdYiShengShuoLayout == null) {
                return;
            }
            switch (msg.what) {
                // Shows the server's message, or the default text if it is empty, then closes the
                // page 100 ms later through this handler; onDestroy's removeCallbacksAndMessages
                // cancels that close if the page is already gone.
                case -1:
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myFinish();
                        }
                    }, 100);
                    break;
                // Successful load. It fills every header field from mBean, then builds the pager,
                // share button and tag list. A reload repeats all of this, so each branch below
                // sets both visible and gone states explicitly.
                case 0:
                    // Tapping the doctor-says block jumps to the first tab and records it so a
                    // reload restores it.
                    mHdYiShengShuoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hdTb.setCurrentTab(0);
                            idStickynavlayoutViewpager.setCurrentItem(0);
                            selectTitle = 0;
                        }
                    });
                    commentSum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The last tab, as on the older doctor page; this page has three tabs
                            // or one.
                            int last = hdTb.getTabCount() - 1;
                            hdTb.setCurrentTab(last);
                            idStickynavlayoutViewpager.setCurrentItem(last);
                            selectTitle = last;
                        }
                    });

                    // guanzhu "0" shows the follow style and "1" the unfollow style; any other
                    // value leaves the button as it was.
                    if (mBean.getData().getInfo().getGuanzhu().equals("0")) {
                        contactTv.setText("关注");
                        contactTv.setTextColor(getResources().getColor(R.color.white));
                        contactTv.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu15);
                    } else if (mBean.getData().getInfo().getGuanzhu().equals("1")) {
                        contactTv.setText("取消关注");
                        contactTv.setTextColor(getResources().getColor(R.color.text_plastic_name_color));
                        contactTv.setBackgroundResource(R.drawable.shape_gray_padding_bg_radius60);
                    }
                    contactTv.setPadding(DensityUtil.dp2px(13), DensityUtil.dp2px(6), DensityUtil.dp2px(13), DensityUtil.dp2px(6));

                    // && binds tighter than ||, so this reads (is_chengzan is "1") or (a_type is
                    // "4"). Such accounts get the chengzan badge, hide the service, recommend,
                    // title and evaluate blocks, and get a one-tab pager.
                    if (!TextUtils.isEmpty(mBean.getData().getInfo().getIs_chengzan()) && "1".equals(mBean.getData().getInfo().getIs_chengzan())
                            || !TextUtils.isEmpty(mBean.getData().getInfo().getA_type()) && "4".equals(mBean.getData().getInfo().getA_type())) {
                        dhShenfen.setImageResource(R.mipmap.icon_chengzan_v);
                        ivBlogIcon.setImageResource(R.mipmap.icon_chengzan_v);
                        dhServiceLayout.setVisibility(View.GONE);
                        dhRecommendLayout.setVisibility(View.GONE);
                        dhZc.setVisibility(View.GONE);
                        dhTitleDocZc.setVisibility(View.GONE);
                        mEvaluateLayout.setVisibility(View.GONE);
                        // Only the visitor label is renamed; the owner's publish label set in
                        // initView is kept.
                        if ("问医生".equals(hdWenyisheng.getText().toString())) {
                            hdWenyisheng.setText("向TA提问");
                        }
                        initFragmentPager(idStickynavlayoutViewpager, mHdScrollLayout, true, mBean.getData().getInfo().getIs_protocol());
                    } else {
                        // a_type "2" or "5" gets the yishi badge; other types keep whatever badge
                        // image the view already has.
                        if (!TextUtils.isEmpty(mBean.getData().getInfo().getA_type()) && ("2".equals(mBean.getData().getInfo().getA_type()) || "5".equals(mBean.getData().getInfo().getA_type()))) {
                            dhShenfen.setImageResource(R.mipmap.icon_yishi_v);
                            ivBlogIcon.setImageResource(R.mipmap.icon_yishi_v);
                        }
                        dhServiceLayout.setVisibility(View.VISIBLE);
                        dhRecommendLayout.setVisibility(View.VISIBLE);
                        dhZc.setVisibility(View.VISIBLE);
                        dhTitleDocZc.setVisibility(View.VISIBLE);
                        mEvaluateLayout.setVisibility(View.VISIBLE);
                        initFragmentPager(idStickynavlayoutViewpager, mHdScrollLayout, false, mBean.getData().getInfo().getIs_protocol());
                    }

                    // The header card and the compact title bar show the same avatar and name.
                    BitmapUtils.showCircleImage(dhPho, mBean.getData().getInfo().getHead_img_url());
                    BitmapUtils.showCircleImage(dhTitleHeadImg, mBean.getData().getInfo().getHead_img_url());
                    dhName.setText(mBean.getData().getInfo().getName());
                    dhTitleDocName.setText(mBean.getData().getInfo().getName());
                    dhZc.setText(" " + mBean.getData().getInfo().getPosition());
                    // Title-bar subtitle: practice_org with org_rank in brackets when present,
                    // e.g. "City Hospital" and "X" give "City Hospital(X)". Blocks further down
                    // may overwrite it with identification_name.
                    String hospitalName = mBean.getData().getInfo().getPractice_org();
                    if (!TextUtils.isEmpty(mBean.getData().getInfo().getOrg_rank())) {
                        hospitalName = hospitalName + "(" + mBean.getData().getInfo().getOrg_rank() + ")";
                    }
                    dhTitleDocHis.setText(hospitalName);

                    // Only the exact string "0" hides the three project rows; null or any other
                    // count shows them.
                    if ("0".equals(mBean.getData().getInfo().getProject_num())) {
                        linearLayout2.setVisibility(View.GONE);
                        mDoctorProject.setVisibility(View.GONE);
                        mRelaDoctor.setVisibility(View.GONE);
                    } else {
                        linearLayout2.setVisibility(View.VISIBLE);
                        mDoctorProject.setVisibility(View.VISIBLE);
                        mRelaDoctor.setVisibility(View.VISIBLE);
                    }

                    dhServiceNumber.setText(mBean.getData().getInfo().getServer_num());
                    hdHudongSum.setText(mBean.getData().getInfo().getComment_sum());
                    // An empty fans value falls back to "0"; the other counters are shown as the
                    // server sent them.
                    if (TextUtils.isEmpty(mBean.getData().getInfo().getFans())) {
                        hdFans.setText("0");
                    } else {
                        hdFans.setText(mBean.getData().getInfo().getFans());
                    }

                    mTvAttention.setText(mBean.getData().getInfo().getFollow_num());
                    mTvZan.setText(mBean.getData().getInfo().getPraise_collection_num());
                    // Counts get a unit suffix, e.g. project_num "3" becomes "3个项目".
                    mTvProjectNum.setText(mBean.getData().getInfo().getProject_num() + "个项目");
                    mTvGoodsNum.setText(mBean.getData().getInfo().getGoods_num() + "个好物");
                    mTvFansGroupNum.setText(mBean.getData().getInfo().getFans_group_num() + "个群聊");

                    // The signature is preferred over the intro. If both are empty, hdSign keeps
                    // the visibility and text it already had.
                    if (!TextUtils.isEmpty(mBean.getData().getInfo().getsignature())) {
                        hdSign.setVisibility(View.VISIBLE);
                        hdSign.setText(mBean.getData().getInfo().getsignature());
                        // The TextView only has a text layout after it has been measured, so
                        // ellipsizing to two lines waits for the pre-draw pass. The listener
                        // removes itself first so it runs once per update.
                        hdSign.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                hdSign.getViewTreeObserver().removeOnPreDrawListener(this);
                                //布局完成后，就可以从textview中拿到布局了
                                TextUtil.setEllipsize(DoctorsCenterActivity.this, hdSign, mBean.getData().getInfo().getsignature(), 2);
                                return true;
                            }
                        });
                    } else if (!TextUtils.isEmpty(mBean.getData().getInfo().getIntro())) {
                        hdSign.setVisibility(View.VISIBLE);
                        String intro = mBean.getData().getInfo().getIntro();
                        // "\\s*" strips every whitespace character, including spaces between
                        // words, e.g. "Hello world\n" becomes "Helloworld". The listener below
                        // repeats the same stripping.
                        hdSign.setText(intro.replaceAll("\\s*", ""));
                        hdSign.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                hdSign.getViewTreeObserver().removeOnPreDrawListener(this);
                                //布局完成后，就可以从textview中拿到布局了
                                TextUtil.setEllipsize(DoctorsCenterActivity.this, hdSign, intro.replaceAll("\\s*", ""), 2);
                                return true;
                            }
                        });
                    }
                    // Joins sex, city and employment time with " | " only between non-empty parts.
                    // For example, sex "F", an empty city and time "10y" give "F | 10y".
                    String info = "";
                    if (!(mBean.getData().getInfo().getSex_str() == null) && !mBean.getData().getInfo().getSex_str().equals("")) {
                        info = info + mBean.getData().getInfo().getSex_str();
                    }
                    if (!(mBean.getData().getInfo().getCity_name() == null) && !mBean.getData().getInfo().getCity_name().equals("")) {
                        if (!TextUtils.isEmpty(info)) {
                            info = info + " | " + mBean.getData().getInfo().getCity_name();
                        } else {
                            info = info + mBean.getData().getInfo().getCity_name();
                        }
                    }
                    if (!(mBean.getData().getInfo().getEmployment_time() == null) && !mBean.getData().getInfo().getEmployment_time().equals("")) {
                        if (!TextUtils.isEmpty(info)) {
                            info = info + " | " + mBean.getData().getInfo().getEmployment_time();
                        } else {
                            info = info + mBean.getData().getInfo().getEmployment_time();
                        }
                    }
                    // The line is shown only when something was joined and is_chengzan is not "1";
                    // an account with a_type "4" alone still shows it.
                    if (!info.equals("") && (TextUtils.isEmpty(mBean.getData().getInfo().getIs_chengzan()) || !"1".equals(mBean.getData().getInfo().getIs_chengzan()))) {
                        dhXyInfo.setVisibility(View.VISIBLE);
                        dhXyInfo.setText(info);
                    } else {
                        dhXyInfo.setVisibility(View.GONE);
                    }

                    // Same account test as the badge block above. The location row then shows
                    // identification_name without its compound drawables, and its click becomes a
                    // no-op, replacing any hospital listener set by an earlier load.
                    if (!TextUtils.isEmpty(mBean.getData().getInfo().getIs_chengzan()) && "1".equals(mBean.getData().getInfo().getIs_chengzan())
                            || !TextUtils.isEmpty(mBean.getData().getInfo().getA_type()) && "4".equals(mBean.getData().getInfo().getA_type())) {
                        dhLocation.setVisibility(View.VISIBLE);
                        dhLocation.setText(mBean.getData().getInfo().getIdentification_name());
                        dhLocation.setCompoundDrawables(null, null, null, null);
                        dhTitleDocHis.setText(mBean.getData().getInfo().getIdentification_name());
                        dhLocation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } else {
                        // Other accounts without a practice_org hide the row. Otherwise the row
                        // shows practice_org, department and position, with no separator between
                        // the first two, and a tap opens the hospital page with org_id under
                        // "data".
                        if (TextUtils.isEmpty(mBean.getData().getInfo().getPractice_org())) {
                            dhLocation.setVisibility(View.GONE);
                        } else {
                            dhLocation.setVisibility(View.VISIBLE);
                            dhLocation.setText(mBean.getData().getInfo().getPractice_org() + mBean.getData().getInfo().getDepartment() + " " + mBean.getData().getInfo().getPosition());
                            dhLocation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("data", mBean.getData().getInfo().getOrg_id());
                                    ActivityUtils.launchActivity(DoctorsCenterActivity.this, HospitalsHomeActivity.class, bundle);
                                }
                            });
                        }
                    }

                    // Runs after the block above, so for a_type "5" its badge, location text,
                    // subtitle and no-op click win over whatever that block set.
                    if ("5".equals(mBean.getData().getInfo().getA_type())) {
                        dhShenfen.setImageResource(R.mipmap.icon_yishi_v);
                        ivBlogIcon.setImageResource(R.mipmap.icon_yishi_v);
                        dhLocation.setVisibility(View.VISIBLE);
                        dhLocation.setCompoundDrawables(null, null, null, null);
                        dhLocation.setText(mBean.getData().getInfo().getIdentification_name());
                        dhTitleDocHis.setText(mBean.getData().getInfo().getIdentification_name());
                        dhLocation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }

                    // Service links are shown for is_doctor "1" or a_type "2" and hidden for every
                    // other combination.
                    if ("1".equals(mBean.getData().getInfo().getIs_doctor()) || "2".equals(mBean.getData().getInfo().getA_type())) {
                        mServiceLayout.setVisibility(View.VISIBLE);
                    } else {
                        mServiceLayout.setVisibility(View.GONE);
                    }

                    // Builds the good-at line: a prefix, then names separated by two spaces, e.g.
                    // ["A", "B"] gives "擅长：A  B". A null or empty list hides the line.
                    List<DoctorHome.RecommendProjectBean> projectBeans = mBean.getData().getInfo().getRecommend_project_names();
                    if (projectBeans == null || projectBeans.size() == 0) {
                        dhGoodat.setVisibility(View.GONE);
                    } else {
                        String goodAt = "擅长：";
                        for (int i = 0; i < projectBeans.size(); i++) {
                            if (i == 0) {
                                goodAt = goodAt + projectBeans.get(i).getName();
                            } else {
                                goodAt = goodAt + "  " + projectBeans.get(i).getName();
                            }
                        }
                        dhGoodat.setVisibility(View.VISIBLE);
                        dhGoodat.setText(goodAt);
                        // goodAt is reassigned in the loop, so the anonymous listener needs this
                        // effectively final copy.
                        String finalGoodAt = goodAt;
                        dhGoodat.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                dhGoodat.getViewTreeObserver().removeOnPreDrawListener(this);
                                //布局完成后，就可以从textview中拿到布局了
                                TextUtil.setEllipsize(DoctorsCenterActivity.this, dhGoodat, finalGoodAt, 2);
                                return true;
                            }
                        });
                    }
                    // Both read mBean, so they run only after a successful load and are rebuilt on
                    // each reload.
                    shareDoctors();
                    initTagView();
                    break;
                case 1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    myFinish();
                    break;
            }
        }
    };

    /**
     * Clears old chips, then gives TagFlowLayout an adapter that inflates item_flow for each label
     * in the current bean and shows its name.
     */
    private void initTagView() {
        flowLayout.removeAllViews();
        List<UserInfoBean.UserInfo.LabelData> labelList = mBean.getData().getInfo().getLabel_list();

        flowLayout.setAdapter(new TagAdapter<UserInfoBean.UserInfo.LabelData>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, UserInfoBean.UserInfo.LabelData o) {
                View view = View.inflate(DoctorsCenterActivity.this, R.layout.item_flow, null);
                ImageView iv_sex = (ImageView) view.findViewById(R.id.iv_sex);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_name.setText(labelList.get(position).getName());
                return view;
            }
        });
    }

    /**
     * Binds the share button. The three share beans are read once at bind time, while a_type and
     * the layout snapshot are read at each tap.
     */
    private void shareDoctors() {
        ShareBean shareBean = mBean.getData().getShare();
        ShareBean share2 = mBean.getData().getShare2();
        ShareBean share3 = mBean.getData().getShare3();
        dhTitleRightShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 需要分享的图片
                if (shareBitmap == null) {
                    // Sized from the layout's measured size on the first tap only, so later taps
                    // redraw into the same bitmap at that first size. Bitmap.createBitmap throws
                    // if either dimension is 0.
                    shareBitmap = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(shareBitmap);
                layout.draw(canvas);
                ShareHrefDialog shareDialog;
                // a_type "5" uses share2's and share3's share_title as the two title arguments;
                // every other type passes shareBean's title for both. Icon, URL and type ids
                // always come from shareBean.
                if (!TextUtils.isEmpty(mBean.getData().getInfo().getA_type()) && "2".equals(mBean.getData().getInfo().getA_type())) {
                    shareDialog = new ShareHrefDialog(DoctorsCenterActivity.this,
                            R.style.shareDialog,
                            shareBean.getShare_icon(),
                            shareBean.getTitle(),
                            shareBean.getTitle(),
                            shareBean.getShare_url(),
                            shareBean.getTypeid(), shareBean.getType(), mBean.getData().getInfo().getType(), shareBitmap, shareBean);
                } else if (!TextUtils.isEmpty(mBean.getData().getInfo().getA_type()) && "5".equals(mBean.getData().getInfo().getA_type())) {
                    shareDialog = new ShareHrefDialog(DoctorsCenterActivity.this,
                            R.style.shareDialog,
                            shareBean.getShare_icon(),
                            share2.getShare_title(),
                            share3.getShare_title(),
                            shareBean.getShare_url(),
                            shareBean.getTypeid(), shareBean.getType(), mBean.getData().getInfo().getType(), shareBitmap, shareBean);
                } else {
                    shareDialog = new ShareHrefDialog(DoctorsCenterActivity.this,
                            R.style.shareDialog,
                            shareBean.getShare_icon(),
                            shareBean.getTitle(),
                            shareBean.getTitle(),
                            shareBean.getShare_url(),
                            shareBean.getTypeid(), shareBean.getType(), mBean.getData().getInfo().getType(), shareBitmap, shareBean);
                }
                shareDialog.setIsWXMini(true);
                shareDialog.setShareMiniUrl(shareBean.getMini_url());
                shareDialog.setShareDyUrl(shareBean.getShare_dy_url());
                shareDialog.setIsShareDy(shareBean.getIs_share_dy());
                shareDialog.setUserId(doctor_id);
                // The picture-share option appears only when a_type is non-empty and not "0".
                if (!TextUtils.isEmpty(mBean.getData().getInfo().getA_type()) && !"0".equals(mBean.getData().getInfo().getA_type())) {
                    shareDialog.showPictureShare(true);
                } else {
                    shareDialog.showPictureShare(false);
                }
                shareDialog.show();
            }
        });
    }

    /**
     * 初始化viewpager页面
     *
     * @param mViewPager
     * @param mScrollLayout
     */
    public void initFragmentPager(ViewPager mViewPager, ScrollableLayout mScrollLayout, boolean empty, String isProtocol) {

        // Builds the tab pager. A regular account gets three MainContentFragment pages (types 2, 4
        // and 5); a single-tab account gets only type 2 and a tab strip narrowed to 120dp. Each
        // call creates new fragments, tabs and adapter, then restores selectTitle.
        final ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

        List<String> list = new ArrayList<>();
        if (!empty) {
            fragmentList.add(MainContentFragment.getInstance(2, doctor_id));
            fragmentList.add(MainContentFragment.getInstance(4, doctor_id));
            fragmentList.add(MainContentFragment.getInstance(5, doctor_id));
            list.add("动态");
            list.add("收藏");
            list.add("喜欢");
        } else {
            fragmentList.add(MainContentFragment.getInstance(2, doctor_id));
            list.add("动态");
            hdTb.getLayoutParams().width = DensityUtil.dp2px(120);
        }
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mTabEntities.add(new TabEntity(list.get(i), 0, 0));
        }
        hdTb.setTabData(mTabEntities);
        hdTb.setIconGravity(Gravity.LEFT);
        // Keeping every page offscreen-alive means no fragment is torn down on swipe, so the
        // scroll container registered below stays valid.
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

        // Each page must implement ScrollableHelper.ScrollableContainer, or this cast throws.
        // ScrollableLayout uses the registered container to decide when the header collapses
        // versus when the list scrolls.
        mScrollLayout.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) fragmentList.get(0)));
        idStickynavlayoutViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            // Swiping keeps the tab strip, the active scroll container and selectTitle in step
            // with the page.
            @Override
            public void onPageSelected(int position) {
                hdTb.setCurrentTab(position);
                mScrollLayout.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) fragmentList.get(position)));
                selectTitle = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Tapping a tab moves the pager, whose onPageSelected then syncs the scroll container.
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

        // Restores the tab chosen before the rebuild, so a reload triggered by follow or an event
        // keeps the same page.
        mViewPager.setCurrentItem(selectTitle);
        hdTb.setCurrentTab(selectTitle);
    }

    /**
     * Takes a View so it can serve as a click handler; it just closes the page.
     */
    public void goHomeClick(View v) {
        myFinish();
    }

    /**
     * Asks the server to bind a number for calling this doctor. The reply lands in phoneBean and
     * goes to the second handler with the same codes as initData, but with no loading dialog and
     * without closing the page on failure.
     */
    public void goCallClick(View v) {
        String url = "https://api.clinic-app.example/aliyun-dypls/bind-axn";
        Map<String, String> map = new HashMap<>();
        map.put("touid", doctor_id);
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String result) {
                phoneBean = GsonUtils.toObj(result, DoctorsPhoneBean.class);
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
            public void progress(float progress, long speed) {
            }
        });
    }

    /**
     * Main-thread handler for the call request. It only shows toasts or the call dialog and never
     * finishes the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    if (!android.text.TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                // A non-empty number is stored in phone and offered in the confirm dialog; an
                // empty one means the doctor has no contact number.
                case 0:
                    //有绑定的虚拟号
                    if (!phoneBean.getData().getPhone().equals("")) {
                        phone = phoneBean.getData().getPhone();
                        showHintDialog();
                    } else {
                        ToastUtils.show("该医生未留下电话，换种方式联系吧");
                    }
                    break;

                case 1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    /**
     * Dials only when the user confirms; cancelling just closes the dialog.
     */
    private void showHintDialog() {
        final CallPhoneDialog dialog = new CallPhoneDialog(this, R.style.alert_dialog, phone, new CallPhoneDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    call();
                }
            }
        });
        dialog.show();
    }

    /**
     * Hands the stored number to PermissionUtils, which handles the dial.
     */
    private void call() {
        PermissionUtils.callPhone(this, phone);
    }

    /**
     * Rating needs a logged-in user, a loaded bean and at least one recommended project. The whole
     * info object goes to PublishDoctorCommentActivity as a Serializable under "info"; logged-out
     * users are sent to login instead.
     */
    public void reservationClick(View v) {
        if (MyInfo.get().isIsLogin()) {
            if (mBean != null && mBean.getData().getInfo().getRecommend_project_names() != null && mBean.getData().getInfo().getRecommend_project_names().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", mBean.getData().getInfo());
                ActivityUtils.launchActivity(DoctorsCenterActivity.this, PublishDoctorCommentActivity.class, bundle);
            } else {
                ToastUtils.show("该医生未设置擅长项目，无法评价");
            }
        } else {
            ActivityUtils.launchLogin(this);
        }
    }

    /**
     * Handler for the ask button. It does nothing before the first load and otherwise opens the
     * same chat route as the other chat buttons.
     */
    public void sendMessage(View v) {
        if (mBean == null) {
            return;
        } else {
            ToChatUtils toChat = new ToChatUtils();
            toChat.setBundleRurl("cz_app_doctors_home?id=" + doctor_id);
            toChat.toCat(this, mBean.getData().getInfo().getUid(), mBean.getData().getInfo().getName());
        }
    }

    /**
     * Opens the doctor's album, passing uid as "id" and name as "name".
     */
    public void toPicture(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", mBean.getData().getInfo().getUid());
        bundle.putString("name", mBean.getData().getInfo().getName());
        ActivityUtils.launchActivity(DoctorsCenterActivity.this, MyPictureActivity.class, bundle);
    }


    /**
     * Delivered on the main thread. Types 1 and 4 reload the whole page. Type 8 asks for page
     * index 3, which ViewPager clamps to the last page when fewer pages exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        if (bean.getType() == 1) {
            initData();
        } else if (bean.getType() == 4) {
            initData();
        } else if (bean.getType() == 8) {
            idStickynavlayoutViewpager.setCurrentItem(3);
        }

    }

    /**
     * Clearing both handlers drops pending results and the delayed close. unregister balances
     * initView's register, and recycling frees the snapshot's pixel memory; nulling the field
     * keeps it from being reused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }


}
