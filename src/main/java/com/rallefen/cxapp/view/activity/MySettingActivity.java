/*
 * Drives the settings screen from the MyInfo singleton. initView shows the cache size and phone
 * number, decides which rows a logged-in user or a doctor sees, and parses the saved profile into
 * mInfoBean. initData then reads mInfoBean to label the certification row, so initData has to run
 * after initView. onViewClicked handles every bound row: most rows open another screen, and those
 * that need an account send a guest to login instead. Logout clears the stored user fields, closes
 * the web socket and posts two events before finishing. The phone edit returns through
 * onActivityResult, and the update row opens a dialog that downloads the package once storage
 * permission is granted.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.UserInfoBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.AppUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mine.activity.DarenApplyActivity;
import com.rallefen.cxapp.view.mine.activity.DoctorAgreementActivity;
import com.rallefen.cxapp.view.mine.activity.IDAuthenticationActivity;
import com.rallefen.cxapp.view.mine.activity.LogoutNoticeActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.UpdateAppDialog;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class MySettingActivity extends BaseActivity {
    @BindView(R.id.update_phone)
    MineListItemLinearLayout mUpdatePhone;
    @BindView(R.id.personal)
    MineListItemLinearLayout personal;
    @BindView(R.id.privacy)
    MineListItemLinearLayout privacy;
    @BindView(R.id.attestation)
    MineListItemLinearLayout attestation;
    @BindView(R.id.help_center)
    MineListItemLinearLayout helpCenter;
    @BindView(R.id.clear_data)
    MineListItemLinearLayout clearData;
    @BindView(R.id.service_man)
    MineListItemLinearLayout serviceMan;
    @BindView(R.id.about_cx)
    MineListItemLinearLayout aboutCx;
    @BindView(R.id.check_new)
    MineListItemLinearLayout checkNew;
    @BindView(R.id.login_out_btn)
    TextView loginOutBtn;
    @BindView(R.id.setting_title)
    MyTitle settingTitle;
    @BindView(R.id.doctor_agreement)
    MineListItemLinearLayout mDoctorAgreement;
    @BindView(R.id.user_agreement)
    MineListItemLinearLayout mUserAgreement;
    @BindView(R.id.privacy_policy)
    MineListItemLinearLayout mPrivacyPolicy;
    @BindView(R.id.user_cancel)
    MineListItemLinearLayout mUserCancel;
    public Context mContext;
    /**
     * Cache size text from AppUtils.getTotalCacheSize, shown as the clear-data row's right text;
     * it stays null if the first read throws.
     */
    private String redisData;
    private UserInfoBean mInfoBean;
    private int attestationStatus = 0;
    private String version = "";
    /**
     * Version held in MyInfo. In the check_new case, an empty value or one equal to version means
     * no update is offered.
     */
    private String newVersion = "";
    private String newUrl = "";        //最新版本的地址
    /**
     * Filled only for doctors in initData; serverPhone is the number dialled from the service row,
     * otherwise it stays empty.
     */
    String serverName = "";
    String serverPhone = "";

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // 读取 全部本地SP 和 图片缓存 数据
        try {
            // The read sits in a try so that a failure only logs, and the row then shows whatever
            // redisData already held.
            redisData = AppUtils.getTotalCacheSize(this);

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }


        clearData.setRightText(redisData);

        settingTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        mUpdatePhone.setRightText(MyInfo.get().getPhone());

        if (MyInfo.get().isIsLogin()) {
            loginOutBtn.setVisibility(View.VISIBLE);
            // The saved profile JSON is parsed only when the user is logged in and the string is
            // non-empty. mInfoBean stays null for guests, which is why every later use null-checks
            // it first.
            String strInfo = MyInfo.get().getStrInfo(MySettingActivity.this, "myInfo", "myInfo");
            if (!TextUtils.isEmpty(strInfo)) {
                mInfoBean = GsonUtils.toObj(strInfo, UserInfoBean.class);
            }
        } else {
            loginOutBtn.setVisibility(View.GONE);
        }
        // The service row is shown only when isDoctor is exactly "1"; any other value hides it.
        if (MyInfo.get().isDoctor.equals("1")) {
            serviceMan.setVisibility(View.VISIBLE);
        } else {
            serviceMan.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // version is the installed version name. It is compared with newVersion as plain strings
        // when the user checks for updates.
        version = HttpUtils.getVersionName(this);
        newVersion = MyInfo.get().getCurrentVersion();
        checkNew.setRightText(version);

        //设置我的认证状态展示
        if ("2".equals(MyInfo.get().getA_type())) {
            attestation.setRightText("已认证");
            attestation.setLeftText("医生认证");
        } else if ("5".equals(MyInfo.get().getA_type())) {
            attestation.setRightText("已认证");
            attestation.setLeftText("达人认证");
        } else {


            // For any other a_type, the right text comes from the parsed auth status. Status "0"
            // shows the prompt to certify, and any other status shows its own status_str. With no
            // parsed status, the right text is left as the layout set it.
            if (mInfoBean != null && mInfoBean.getData() != null && mInfoBean.getData().getInfo().getAuth_status() != null) {
                UserInfoBean.UserInfo.AutoStatue autoStatue = mInfoBean.getData().getInfo().getAuth_status();
                if ("0".equals(autoStatue.getStatus())) {
                    attestation.setRightText("去认证");

                } else {
                    attestation.setRightText(autoStatue.getStatus_str());
                }
            }


            attestation.setLeftText("认证中心");
        }


        // The doctor agreement row needs both login and isDoctor "1", while the service row set in
        // initView checks isDoctor alone.
        if (MyInfo.get().isIsLogin() && MyInfo.get().isDoctor.equals("1")) {
            mDoctorAgreement.setVisibility(View.VISIBLE);
        } else {
            mDoctorAgreement.setVisibility(View.GONE);
        }
        if (MyInfo.get().isDoctor.equals("1")) {
            serverName = MyInfo.get().getServerName();
            serverPhone = MyInfo.get().getServerPhone();
            serviceMan.setRightText(serverName);
        }
    }

    @OnClick({R.id.update_phone, R.id.privacy, R.id.personal, R.id.attestation, R.id.help_center, R.id.clear_data, R.id.service_man, R.id.check_new, R.id.about_cx,
            R.id.login_out_btn, R.id.doctor_agreement, R.id.user_agreement, R.id.privacy_policy, R.id.user_cancel})
    public void onViewClicked(View view) {
        // Each bound id has its own case; the empty default ignores anything else.
        switch (view.getId()) {
            case R.id.login_out_btn:

                // Logout first tells the server to stop push for this device, then resets the
                // stored user fields one by one. The request's callbacks do nothing, so its
                // outcome has no effect on logout.
                UnRegisterPush();
                //清空本地所有数据
                MyInfo.get().clearAllInfo(this);
                MyInfo.get().clearHistory(MySettingActivity.this);
                //清除手机号
                MyInfo.get().setPhone("");
                //清除登录状态
                MyInfo.get().setLogin(false);
                //清除用户ID
                MyInfo.get().setUserId("");
                //清除md5的用户id
                MyInfo.get().setMd5UserId("");
                MyInfo.get().setIsShowed("0");
                MyInfo.get().setIsSearched("0");
                //清除科室
                MyInfo.get().setDepartment("");
                //是否为城赞
                MyInfo.get().setIsChengzan("0");
                //是否为医生
                MyInfo.get().setIsDoctor("0");
                // 认证类型清空
                MyInfo.get().setA_type("");
                //关闭 websocket
                if (MyInfo.mWebSocketClient != null) {
                    MyInfo.mWebSocketClient.close();
                }
                // Two events go to the default EventBus before the screen closes: type 3 with an
                // empty payload and type 5 with "0". What they trigger is up to their subscribers.
                EventBus.getDefault().post(new EventBean(3, ""));
                EventBus.getDefault().post(new EventBean(5, "0"));
                myFinish();

                break;
            case R.id.update_phone:
                if (MyInfo.get().isIsLogin()) {
                    //修改手机号
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "edit");
                    // Request code 123 is the one onActivityResult checks to refresh the phone
                    // text after the edit.
                    ActivityUtils.launchActivityForResult(MySettingActivity.this, BindPhoneActivity.class, bundle, 123);
                } else {
                    ActivityUtils.launchLogin(this);
                }
                break;
            case R.id.personal: // 跳转到个人（编辑）页面
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(this, PersonalInfoActivity.class);
                } else {
                    ActivityUtils.launchLogin(this);
                }
                break;
            case R.id.privacy: // 跳转到隐私（设置）页面
                if (MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchActivity(this, MyPrivacyActivity.class);
                } else {
                    ActivityUtils.launchLogin(this);
                }
                break;
            case R.id.attestation: // 跳转到认证页面
                // The bundle carries the server id and name only when the parsed info has a server
                // entry, and only DarenApplyActivity receives it.
                Bundle bundle = new Bundle();
                if (mInfoBean != null && mInfoBean.getData() != null && mInfoBean.getData().getServer() != null) {
                    bundle.putString("service_id", mInfoBean.getData().getServer().getServer_user_id());
                    bundle.putString("service_name", mInfoBean.getData().getServer().getServer_name());
                }
                // 状态为 3 时不跳转
                if (mInfoBean != null && mInfoBean.getData() != null && mInfoBean.getData().getInfo() != null
                        && mInfoBean.getData().getInfo().getAuth_status() != null
                        && "3".equals(mInfoBean.getData().getInfo().getAuth_status().getStatus())) {

                } else {
                    // Otherwise a_type picks the target: "2" opens profile editing, "5" opens the
                    // apply screen with the server bundle, and any other value, including empty,
                    // goes to identity authentication.
                    if ("2".equals(MyInfo.get().getA_type())) {
                        ActivityUtils.launchActivity(this, MineEditInfoActivity.class);
                    } else if ("5".equals(MyInfo.get().getA_type())) {
                        ActivityUtils.launchActivity(this, DarenApplyActivity.class, bundle);
                    } else {
                        ActivityUtils.launchActivity(this, IDAuthenticationActivity.class);
                    }

                }

                break;
            case R.id.help_center: // 跳转到 ：帮助页面
                Bundle bundle2 = new Bundle();
                bundle2.putString("data", "https://api.app.example/authopen/help");
                ActivityUtils.launchActivity(this, HrefActivity.class, bundle2);
                break;
            case R.id.clear_data: // 清除缓存
                // On confirm the cache is cleared and then measured again, so the row shows what
                // remains. If measuring throws, the old text stays.
                new AlertDialog(this, "提示", "是否清除缓存", "", "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            AppUtils.clearAllCache(MySettingActivity.this);
                            // 读取 全部本地SP 和 图片缓存 数据
                            try {
                                redisData = AppUtils.getTotalCacheSize(MySettingActivity.this);
                            } catch (Exception e) {
                                LogUtils.e(e.getMessage());
                                e.printStackTrace();
                            }
                            clearData.setRightText(redisData);

                            ToastUtils.show("清除成功");
                        }
                    }
                }).show();
                break;

            case R.id.service_man: // 联系客服
                if (MyInfo.get().isIsLogin()) {
                    // The dial uses serverPhone, which initData fills only for doctors; the row
                    // itself is visible only to doctors.
                    new AlertDialog(this, "提示", "您是否确认拨打电话？", "", "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {

                                PermissionUtils.callPhone(MySettingActivity.this, serverPhone);
                            }
                        }
                    }).show();
                } else {
                    ActivityUtils.launchLogin(this);
                }
                break;

            case R.id.check_new: // 检查更新
                // Both sides are compared as strings. For example, stored "2.1.0" against
                // installed "2.1.0" shows the up-to-date toast, and so does an empty stored value,
                // while "2.1.1" opens the update dialog.
                if (newVersion.equals("") || newVersion.equals(version)) {
                    ToastUtils.show("当前已经是最新版本");
                } else {
                    showUpdateDialog();
                }
                break;
            case R.id.about_cx:
                Bundle bundle1 = new Bundle();
                bundle1.putString("data", "https://api.app.example/authopen/about-us");
                ActivityUtils.launchActivity(this, HrefActivity.class, bundle1);
                break;
            case R.id.user_agreement://用户协议
                Bundle bundle3 = new Bundle();
                bundle3.putString("data", "https://api.app.example/authopen/user-protocol");
                ActivityUtils.launchActivity(this, HrefActivity.class, bundle3);
                break;
            case R.id.privacy_policy://隐私政策
                Bundle bundle4 = new Bundle();
                bundle4.putString("data", "https://api.app.example/authopen/user-privacy");
                ActivityUtils.launchActivity(this, HrefActivity.class, bundle4);
                break;
            case R.id.doctor_agreement://医生版协议
                Bundle bundle5 = new Bundle();
                bundle5.putString("data", "https://web.app.example/article/index?id=1611");
                ActivityUtils.launchActivity(this, DoctorAgreementActivity.class, bundle5);
                break;
            case R.id.user_cancel:
                ActivityUtils.launchActivity(this, LogoutNoticeActivity.class);
                break;
            default:
        }
    }

    /**
     * Posts device_stats "2" and is_upush "0" to the push endpoint. All three callbacks are empty,
     * so neither success nor error changes anything here.
     */
    private void UnRegisterPush() {
        Map<String, String> map = new HashMap<>();
        map.put("device_stats", "2");
        map.put("is_upush", "0");
        HttpUtils.Post(map, "https://api.app.example/upush/device-stats", new IHttpState() {
            @Override
            public void success(String result) {

            }

            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable e) {

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the phone edit launched with code 123 is handled. The new number is read back from
        // MyInfo rather than from data, so it shows only what the edit screen stored there.
        if (resultCode == RESULT_OK && requestCode == 123) {
            mUpdatePhone.setRightText(MyInfo.get().getPhone());
        }
    }

    /**
     * 检查版本更新
     */

    private void showUpdateDialog() {

        // Release notes and package size come from MyInfo. On confirm, both storage permissions
        // are requested, and the download starts only in permissionGranted. The dialog is
        // dismissed right after the request is made, and on cancel as well.
        UpdateAppDialog updateDialog = new UpdateAppDialog(MySettingActivity.this, R.style.alert_dialog, MyInfo.get().getUpdateInfo(), "更新包大小：" + MyInfo.get().getApkPackageSize(), new UpdateAppDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    PermissionsUtil.requestPermission(MySettingActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {

                            AppUtils.downLoadApk(MySettingActivity.this, MyInfo.get().getApkDownloadUrl(), "chengxian");
                        }

                        @Override
                        public void permissionDenied(String[] permissions) {
                            ToastUtils.show("请开启权限");
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("提示");
        updateDialog.show();
    }
}
