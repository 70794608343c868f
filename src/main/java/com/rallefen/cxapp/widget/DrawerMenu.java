/*
 * Binds the views of a side drawer that lives in a fragment's layout, fills them from the
 * logged-in user's cached profile, and wires each entry to open a screen. The order of calls
 * matters. initDrawerView must run first, because it stores the context and drawer and looks up
 * every view. initDrawerData then parses the cached profile JSON into mInfoBean, posts message 1
 * to mHandler and attaches the click listeners. The handler fills in the avatar, name and job
 * line, then shows or hides entries and dividers from the flags held by MyInfo. Most listeners
 * check login state at click time and open the login screen when it is false.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.UserInfoBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.StatusBarUtil;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.AssistantTeamActivity;
import com.rallefen.cxapp.view.activity.DoctorAppointmentActivity;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.MineEditInfoActivity;
import com.rallefen.cxapp.view.activity.MyDocAppOrderActivity;
import com.rallefen.cxapp.view.activity.MyMoneyBagActivity;
import com.rallefen.cxapp.view.activity.MyParactingInstitutionsActivity;
import com.rallefen.cxapp.view.activity.MyProjectManagerActivity;
import com.rallefen.cxapp.view.activity.MySettingActivity;
import com.rallefen.cxapp.view.activity.PersonalInfoActivity;
import com.rallefen.cxapp.view.blog.activity.BlogCacheActivity;
import com.rallefen.cxapp.view.client.activity.CaseHistoryMbActivity;
import com.rallefen.cxapp.view.client.activity.SuifangMbActivity;
import com.rallefen.cxapp.view.marketing.activity.MarketingMainActivity;
import com.rallefen.cxapp.view.mine.activity.DarenApplyActivity;
import com.rallefen.cxapp.view.mine.activity.IDAuthenticationActivity;
import com.rallefen.cxapp.view.mine.activity.MyCombineOrderActivity;
import com.rallefen.cxapp.view.mine.activity.MyDoctorCenterActivity;
import com.rallefen.cxapp.view.mine.activity.WritingCenterActivity;

/**
 * The fields stay null until initDrawerView runs, and initDrawerData returns early while
 * ivDrawerAvatar is still null, so calling it too soon does nothing.
 */
public class DrawerMenu {
    /**
     * 侧滑菜单
     */
    DrawerLayout mParent;
    private ImageView ivDrawerAvatar;
    private ImageView ivDrawerGenre;
    private TextView tvDrawerName;
    private TextView tvDrawerJob;
    private ImageView ivDrawerCode;
    private LinearLayout linearDrawer;
    /**
     * Menu entries; initDrawerView looks each one up by id, and the handler's last block sets
     * which of them are visible.
     */
    private TextView tvDrawerWritingCenter,tvMarketingCenter,tvDrawerMyDraft, tvDrawerMyOrder,
            tvDrawerMyWallet, tvDrawerDoctorCenter,
            tvDrawerOperatingRoom,tvDrawerDoctorOrder,tvDoctorOrg,tvDoctorProject,tvDoctorSuifang,tvDoctorBingli,tvDoctorZhuli,
            tvAuthStatus, tvDrawerService, tvDrawerSetting;
    /**
     * Divider views that the handler shows or hides together with the entry groups; view2 ends up
     * visible in all three visibility branches.
     */
    private View view1,view2,view3,view4;
    private Context mContext;
    /**
     * Parsed profile, null until initDrawerData parses the cached JSON; the click listeners and
     * the handler both read it.
     */
    UserInfoBean mInfoBean;

    /**
     * Call this only after the fragment has created its view, since Fragment.getView() returns
     * null before that and every findViewById here would then fail.
     */
    public void initDrawerView(Fragment fragment, Context mContext, DrawerLayout drawer) {
        this.mContext = mContext;
        this.mParent = drawer;
        View view = fragment.getView();
        ivDrawerAvatar = view.findViewById(R.id.iv_drawer_avatar);
        ivDrawerGenre = view.findViewById(R.id.iv_genre);
        tvDrawerName = view.findViewById(R.id.tv_drawer_name);
        tvDrawerJob = view.findViewById(R.id.tv_drawer_job);
        ivDrawerCode = view.findViewById(R.id.iv_drawer_code);
        linearDrawer=view.findViewById(R.id.linear_info);
        tvDrawerWritingCenter = view.findViewById(R.id.tv_writing_center);
        tvDrawerMyDraft = view.findViewById(R.id.tv_my_draft);
        tvMarketingCenter = view.findViewById(R.id.tv_marketing_center);
        tvDrawerMyOrder = view.findViewById(R.id.tv_my_order);
        tvDrawerMyWallet = view.findViewById(R.id.tv_my_wallet);
        tvDrawerDoctorCenter = view.findViewById(R.id.tv_doctor_center);
        /*****医生*/
        tvDrawerOperatingRoom=view.findViewById(R.id.tv_enjoy_operating_room);
        tvDrawerDoctorOrder=view.findViewById(R.id.tv_doctor_order);
        tvDoctorOrg=view.findViewById(R.id.tv_doctor_org);
        tvDoctorProject=view.findViewById(R.id.tv_doctor_project);
        tvDoctorSuifang=view.findViewById(R.id.tv_doctor_suifang);
        tvDoctorBingli=view.findViewById(R.id.tv_doctor_bingli);
        tvDoctorZhuli=view.findViewById(R.id.tv_doctor_zhuli);
        tvAuthStatus = view.findViewById(R.id.tv_auth_status);
        tvDrawerService = view.findViewById(R.id.tv_drawer_service);
        tvDrawerSetting = view.findViewById(R.id.tv_drawer_setting);
        view1=view.findViewById(R.id.view1);
        view2=view.findViewById(R.id.view2);
        view3=view.findViewById(R.id.view3);
        view4=view.findViewById(R.id.view4);
        // LOCK_MODE_LOCKED_CLOSED keeps the user from swiping the drawer open, while a
        // programmatic openDrawer call still works.
        mParent.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Returns without any change when initDrawerView has not run, the context is missing, or
     * MyInfo reports the user as logged out, so the info block keeps whatever visibility it had.
     */
    public void initDrawerData() {
        if (mContext==null||ivDrawerAvatar==null||!MyInfo.get().isIsLogin())
            return;
        linearDrawer.setVisibility(View.VISIBLE);
        // Pushes the info block below the status bar by setting its top margin to the bar height;
        // for example, a 72 px status bar gives a 72 px top margin.
        LinearLayout.LayoutParams parama = (LinearLayout.LayoutParams) linearDrawer.getLayoutParams();
        parama.topMargin = StatusBarUtil.getStatusBarHeight(mContext);
        linearDrawer.setLayoutParams(parama);
        // Reads the cached profile JSON. If it is null or empty, nothing else happens and no click
        // listeners are attached, so the entries stay inert.
        String json = MyInfo.get().getStrInfo(mContext, "myInfo", "myInfo");
        if (!TextUtils.isEmpty(json))
            try {

                // Listeners are attached only after parsing and posting succeed; any exception
                // here is swallowed and the method returns, leaving the entries without click
                // handlers.
                mInfoBean = GsonUtils.toObj(json, UserInfoBean.class);
                // The view update runs through mHandler rather than inline; what == 1 is the only
                // message the handler acts on.
                mHandler.sendEmptyMessage(1);
                setDrawerListener();
            } catch (Exception e) {
                return;
            }
    }

    /**
     * Attaches one listener per entry. It is called only from initDrawerData after mInfoBean is
     * set, so listeners that read mInfoBean can rely on it being non-null.
     */
    private void setDrawerListener() {

        // Sends the assigned service person's id and name to the writing center, or null for both
        // when the profile has no server object.
        tvDrawerWritingCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("service_id", mInfoBean.getData().getServer() == null ? null : mInfoBean.getData().getServer().getServer_user_id());
                    bundle.putString("service_name", mInfoBean.getData().getServer() == null ? null : mInfoBean.getData().getServer().getServer_name());
                    ActivityUtils.launchActivity(mContext, WritingCenterActivity.class, bundle);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        // The draft entry skips the login check and passes the MD5 user id from MyInfo under the
        // key "id".
        tvDrawerMyDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", MyInfo.get().getMd5UserId());
                ActivityUtils.launchActivity(mContext, BlogCacheActivity.class, bundle);
            }
        });
        tvMarketingCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MarketingMainActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        // Same bundle as the writing center: service id and name, or nulls when there is no server
        // object.
        tvDrawerMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("service_id", mInfoBean.getData().getServer() == null ? null : mInfoBean.getData().getServer().getServer_user_id());
                    bundle.putString("service_name", mInfoBean.getData().getServer() == null ? null : mInfoBean.getData().getServer().getServer_name());
                    ActivityUtils.launchActivity(mContext, MyCombineOrderActivity.class, bundle);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        tvDrawerMyWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MyMoneyBagActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        tvDrawerDoctorCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MyDoctorCenterActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        /***********************************医生**********************************************************/
        tvDrawerOperatingRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, DoctorAppointmentActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        tvDrawerDoctorOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MyDocAppOrderActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        tvDoctorOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MyParactingInstitutionsActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        tvDoctorProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, MyProjectManagerActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        tvDoctorSuifang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, SuifangMbActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        tvDoctorBingli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, CaseHistoryMbActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        tvDoctorZhuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, AssistantTeamActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        // The code icon needs no login; it opens HrefActivity with a fixed URL under "data" and
        // the type "code".
        ivDrawerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.example/authopen/intive-qrocde");
                bundle.putString("type", "code");
                ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
            }
        });

        tvDrawerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only when a server object exists and its user id is neither empty nor
                // "0". For example, an id of "0" or "" shows the toast instead.
                if (mInfoBean != null && mInfoBean.getData().getServer() != null && !TextUtils.isEmpty(mInfoBean.getData().getServer().getServer_user_id()) && !"0".equals(mInfoBean.getData().getServer().getServer_user_id())) {
                    ToChatUtils toChatUtils = new ToChatUtils();
                    // Before the chat opens, the helper is given the route "cz_app_index" through
                    // setBundleRurl.
                    toChatUtils.setBundleRurl("cz_app_index");
                    toChatUtils.toCat(mContext, mInfoBean.getData().getServer().getServer_user_id(), mInfoBean.getData().getServer().getServer_name());
                } else {
                    ToastUtils.show("您还没有服务专员！！！");
                }
            }
        });
        tvDrawerSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, MySettingActivity.class);
            }
        });
        tvDrawerJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the job line does nothing unless profile, data, server and auth status
                // are all present and the auth status is not "3". For example, status "3" ignores
                // the tap, while status "0" goes on to the type check below.
                if (mInfoBean != null&&mInfoBean.getData()!=null && mInfoBean.getData().getServer()!=null && mInfoBean.getData().getInfo().getAuth_status()!=null && !"3".equals(mInfoBean.getData().getInfo().getAuth_status().getStatus())  ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("service_id", mInfoBean.getData().getServer().getServer_user_id());
                    bundle.putString("service_name", mInfoBean.getData().getServer().getServer_name());
                    // The target is picked from MyInfo's a_type, not the parsed profile's: "5"
                    // opens DarenApplyActivity, "2" opens MineEditInfoActivity, and any other
                    // value opens IDAuthenticationActivity. Each gets the same service bundle.
                    if ("5".equals(MyInfo.get().getA_type()))
                        ActivityUtils.launchActivity(mContext, DarenApplyActivity.class, bundle);
                    else if("2".equals(MyInfo.get().getA_type()))
                        ActivityUtils.launchActivity(mContext, MineEditInfoActivity.class, bundle);
                    else
                        ActivityUtils.launchActivity(mContext, IDAuthenticationActivity.class, bundle);

                }
            }
        });

        // The avatar opens the personal info screen when logged in, otherwise login.
        ivDrawerAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(mContext, PersonalInfoActivity.class);
                } else {
                    ActivityUtils.launchLogin(mContext);
                }

            }
        });

    }


    /**
     * Created with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that builds this DrawerMenu, and handleMessage runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Reads mInfoBean, which initDrawerData assigns before sending message 1.
                UserInfoBean.UserInfo info = mInfoBean.getData().getInfo();
                // Also stores the position in MyInfo, so other readers of MyInfo see it after the
                // drawer is filled.
                MyInfo.get().setJob(info.getPosition());
                BitmapUtils.showCircleImage(ivDrawerAvatar, info.getHead_img_url());
                tvDrawerName.setText(info.getUsername());
                // The job line has three cases, checked in order. If MyInfo's IsChengZan is "1",
                // it shows the position only, with the first badge. Next, a profile a_type of "2"
                // or "5" shows the second badge. Any other case falls to the auth-status text with
                // the badge hidden.
                if (MyInfo.get().getIsChengZan().equals("1")) {
                    ivDrawerGenre.setVisibility(View.VISIBLE);
                    tvDrawerJob.setVisibility(View.VISIBLE);
                    ivDrawerGenre.setImageResource(R.mipmap.icon_chengzan_v);
                    tvDrawerJob.setText(info.getPosition() );
                    tvDrawerJob.setTextColor(mContext.getResources().getColor(R.color.text_job_color));
                } else if ("2".equals(info.getA_type())  ||  "5".equals(info.getA_type()) ) {
                    ivDrawerGenre.setVisibility(View.VISIBLE);
                    tvDrawerJob.setVisibility(View.VISIBLE);
                    ivDrawerGenre.setImageResource(R.mipmap.icon_yishi_v);
                    // Built by plain concatenation: infirmary and department with no separator,
                    // then a space and the position. For example, "A" + "B" + " " + "C" gives "AB
                    // C".
                    tvDrawerJob.setText(info.getInfirmary() + info.getDepartment() + " " + info.getPosition());
                    tvDrawerJob.setTextColor(mContext.getResources().getColor(R.color.text_job_color));
                } else {
                    // When auth status is null, the job text and color are left as they were. When
                    // the status is "0", a prompt is shown in the existing color; any other status
                    // shows status_str in mainColor.
                    if (info.getAuth_status() != null) {
                        if ("0".equals(info.getAuth_status().getStatus())) {
                            tvDrawerJob.setText("去认证");
                        } else {
                            tvDrawerJob.setText(info.getAuth_status().getStatus_str());
                            tvDrawerJob.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        }
                    }
                    ivDrawerGenre.setVisibility(View.GONE);
                }
                // Checked in order, so IsDoctor "1" wins over a_type "5": a user with both gets
                // every doctor entry and all four dividers.
                if ("1".equals(MyInfo.get().getIsDoctor()) || "2".equals(MyInfo.get().getA_type())) {   //医生项目经理
                    tvDrawerWritingCenter.setVisibility(View.VISIBLE);//不隐藏写作中心
                    tvMarketingCenter.setVisibility(View.VISIBLE);
                    tvDrawerOperatingRoom.setVisibility(View.VISIBLE);
                    tvDrawerDoctorOrder.setVisibility(View.VISIBLE);
                    tvDoctorOrg.setVisibility(View.VISIBLE);
                    tvDoctorProject.setVisibility(View.VISIBLE);
                    tvDoctorSuifang.setVisibility(View.VISIBLE);
                    tvDoctorBingli.setVisibility(View.VISIBLE);
                    tvDoctorZhuli.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                } else if("5".equals(MyInfo.get().getA_type())) {//达人
                    tvDrawerWritingCenter.setVisibility(View.VISIBLE);
                    tvMarketingCenter.setVisibility(View.VISIBLE);
                    tvDrawerOperatingRoom.setVisibility(View.GONE);
                    tvDrawerDoctorOrder.setVisibility(View.GONE);
                    tvDoctorOrg.setVisibility(View.GONE);
                    tvDoctorProject.setVisibility(View.GONE);
                    tvDoctorSuifang.setVisibility(View.GONE);
                    tvDoctorBingli.setVisibility(View.GONE);
                    tvDoctorZhuli.setVisibility(View.GONE);
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    }

                else {//普通用户

                    tvDrawerWritingCenter.setVisibility(View.VISIBLE);//不隐藏写作中心
                    tvMarketingCenter.setVisibility(View.GONE);
                    tvDrawerOperatingRoom.setVisibility(View.GONE);
                    tvDrawerDoctorOrder.setVisibility(View.GONE);
                    tvDoctorOrg.setVisibility(View.GONE);
                    tvDoctorSuifang.setVisibility(View.GONE);
                    tvDoctorProject.setVisibility(View.GONE);
                    tvDoctorBingli.setVisibility(View.GONE);
                    tvDoctorZhuli.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                }


            }
        }
    };


}
