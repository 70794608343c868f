/*
 * Runs the login screen: a phone number with a five-character SMS code, or a WeChat code that
 * arrives as a WxBean over EventBus. Text watchers turn the code and login buttons on and off from
 * the field contents, and both login paths require the agreement checkbox. Each HTTP callback only
 * stores the parsed reply or error text in a field and posts a message code to mHandler, whose
 * handleMessage hides the loading dialog and does the UI and MyInfo work. A successful login
 * writes the user identity into MyInfo, then getInfo fetches the profile, after which the push
 * token is sent, a login EventBean is posted and the screen closes; result 994 skips the profile
 * fetch and opens EditJiNengActivity instead.
 */
package com.rallefen.cxapp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.LoginBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UserInfoBean;
import com.rallefen.cxapp.bean.WXLoginBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.PayMoneyUtils;
import com.rallefen.cxapp.pay.WxBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.RegexUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.CountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * @Description：登录接口
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone_et)//登录-手机
            EditText mLoginPhoneEt;
    @BindView(R.id.login_check_code)//获取验证码
            TextView mLoginCheckCode;
    @BindView(R.id.login_code_et)//验证码登录
            EditText mLoginCodeEt;
    @BindView(R.id.login)//登录
            TextView mLogin;
    @BindView(R.id.edit_cb)//协议
            CheckBox mEditCb;
    @BindView(R.id.edit_hint)//协议
            TextView mEditHint;
    @BindView(R.id.login_xy)
    LinearLayout mLoginXy;

    /**
     * Message codes for mHandler; the literals -1 (network failure), 1 (server error text in
     * errMsg) and 666 (delayed notice) are used beside them, so any new code must differ from all
     * of these.
     */
    private final int SEND_CODE = 4;//发送验证码
    private final int PHONE_LOGIN = 2;//手机登录
    private final int WX_LOGIN = 3;//微信登录
    private final int WX_LOGIN_BIND_PHONE = 5;//微信登录后绑定手机
    private final int DOCTOR_LOGIN_NO_APPROVE = 6;//医生审核普通登陆
    private final int GET_USER_INFO = 7;//获取更多资料

    /**
     * Written in an HTTP callback just before message 1 is posted; handleMessage shows it only
     * when non-empty, and it keeps its last value between requests.
     */
    private String errMsg = "";
    InputMethodManager mManager;
    /**
     * Parsed replies from the latest requests; handleMessage reads them after the matching message
     * code, so each is assigned before its code is sent.
     */
    private LoginBean mLoginBean;
    private WXLoginBean mWXLoginBean;
    private UserInfoBean mInfoBean;
    /**
     * Phone number stored at login: set by toLogin from the field or by the WeChat 994 branch, and
     * read by the PHONE_LOGIN and DOCTOR_LOGIN_NO_APPROVE cases.
     */
    private String phone = "";//手机号
    /**
     * Set only after a phone login reply with error 1; from then on toLogin skips the login
     * request and calls getInfo again, so a failed profile fetch can be retried by pressing login
     * without a new code.
     */
    private boolean mLoginSuccess = false;//登录成功为true

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        ActivityUtils.addActivity("login", this);
        Intent intent = getIntent();
        // Message 666 is posted one second later only when the extra is exactly "1"; calling
        // equals on the literal makes a missing extra simply false.
        String is_login_out = intent.getStringExtra("is_login_out");
        if ("1".equals(is_login_out)) {
            mHandler.sendEmptyMessageDelayed(666, 1000);
        }
        // Needed for getWxCode to receive WxBean events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        mLoginPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code button is enabled only for exactly 11 characters that
                // RegexUtils.isMobile accepts; login is enabled here only if the code field
                // already holds 5 trimmed characters, and the keyboard is then hidden.
                String phone = s.toString();
                if (phone.length() == 11 && RegexUtils.isMobile(phone)) {
                    mLoginCheckCode.setTextColor(getResources().getColor(R.color.mainColor));
                    mLoginCheckCode.setEnabled(true);
                    if (mLoginCodeEt.getText().toString().trim().length() == 5) {
                        mLogin.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                        mLogin.setEnabled(true);
                        mManager.hideSoftInputFromWindow(mLoginPhoneEt.getWindowToken(), 0);
                    } else {
                        mLogin.setBackgroundResource(R.drawable.shape_gray_bg);
                        mLogin.setEnabled(false);
                    }
                } else {
                    mLoginCheckCode.setTextColor(getResources().getColor(R.color.text_content_hint_color));
                    mLoginCheckCode.setEnabled(false);
                }
            }
        });
        mLoginCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Only the trimmed phone length is checked here, not isMobile; for example 11
                // characters plus a 5-character code enable login and hide the keyboard, while a
                // 4- or 6-character code disables it.
                if (mLoginPhoneEt.getText().toString().trim().length() == 11 && code.length() == 5) {
                    mLogin.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                    mLogin.setEnabled(true);
                    mManager.hideSoftInputFromWindow(mLoginCodeEt.getWindowToken(), 0);
                } else {
                    mLogin.setBackgroundResource(R.drawable.shape_gray_bg);
                    mLogin.setEnabled(false);
                }
            }
        });

        // Span offsets count characters of this exact string: the first bracketed title runs from
        // index 25 to its closing bracket at 32 (end 33 exclusive) and the second from 34 to 39
        // (end 40 exclusive), so rewording the text means recounting them.
        SpannableString spannableString = new SpannableString("如手机号未注册，登录时将自动创建账号，且代表您同意《橙赞用户协议》和《隐私协议》 ");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // Opens the agreement page in HrefActivity, passing its address in the "data"
                // extra.
                bundle.putString("data", "https://api.service.example/authopen/user-protocol");
                ActivityUtils.launchActivity(LoginActivity.this, HrefActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Paints the link in the main colour and removes the default underline.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.mainColor));
                ds.setUnderlineText(false);
            }
        }, 25, 33, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.service.example/authopen/user-privacy");
                ActivityUtils.launchActivity(LoginActivity.this, HrefActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.mainColor));
                ds.setUnderlineText(false);
            }
        }, 34, 40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // These colour spans cover the same ranges as the clickable spans above.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.mainColor)), 25, 33, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.mainColor)), 34, 40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mEditHint.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mEditHint.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void initData() {
        mLoginXy.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches by view id; both login paths stop with a toast while the agreement box is
     * unchecked, but requesting a code is not gated by it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_login:
                myFinish();
                break;
            case R.id.weixin_login:
                if (!mEditCb.isChecked()) {
                    ToastUtils.show("请先同意用户协议");
                    return;
                }
                PayMoneyUtils.wxLogin();
                break;
            case R.id.login_check_code:
                toGetCode();
                break;
            case R.id.login:
                if (!mEditCb.isChecked()) {
                    ToastUtils.show("请先同意用户协议");
                    return;
                }
                toLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void toGetCode() {
        // Sends the trimmed number with type "login"; no loading dialog is shown here, though
        // handleMessage still calls hideLoadDialog. Error 1 starts the countdown, any other error
        // code shows its message, and a transport failure shows the network toast.
        String phone = mLoginPhoneEt.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "login");
        HttpUtils.Post(params, "https://api.service.example/sms/send-code", new IHttpState() {
            @Override
            public void success(String s) {
                Result result = GsonUtils.toObj(s, Result.class);
                if (result.getError() == 1) {
                    mHandler.sendEmptyMessage(SEND_CODE);
                } else {
                    errMsg = result.getErrorMsg();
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

    private void toLogin() {
        phone = mLoginPhoneEt.getText().toString().trim();
        String code = mLoginCodeEt.getText().toString().trim();
        // Phone and code are read before this check, so a retry still refreshes the stored phone
        // value.
        if (mLoginSuccess) {
            getInfo();
            return;
        }
        // Closed by whichever message the callback posts, because handleMessage hides the dialog
        // first.
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        HttpUtils.Post(params, "https://api.service.example/login/login", new IHttpState() {
            @Override
            public void success(String s) {
                mLoginBean = GsonUtils.toObj(s, LoginBean.class);
                // Error 1 is success, 994 takes the DOCTOR_LOGIN_NO_APPROVE route, which logs in
                // without fetching the profile, and any other code shows errorMsg.
                if (mLoginBean.getError() == 1) {
                    mLoginSuccess = true;
                    mHandler.sendEmptyMessage(PHONE_LOGIN);
                } else if (mLoginBean.getError() == 994) {
                    mHandler.sendEmptyMessage(DOCTOR_LOGIN_NO_APPROVE);
                } else {
                    errMsg = mLoginBean.getErrorMsg();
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
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity; all UI and MyInfo updates are funnelled here from the HTTP callbacks.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hiding first means every outcome, errors and the 666 notice included, closes a
            // loading dialog if one is open.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1://错误信息
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtils.show(errMsg);
                    break;
                case SEND_CODE:
                    ToastUtils.show("验证码发送成功");
                    // Counts 60 seconds in 1-second ticks on the code button; a new timer is built
                    // for each successful send.
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mLoginCheckCode, 60000, 1000);
                    countDownTimerUtils.start();
                    break;
                case PHONE_LOGIN:
                    LogUtils.e(GsonUtils.toJson(mLoginBean));
                    // Stores the encrypted id, user id, assistant id and phone, marks the user
                    // logged in, then fetches the profile; GET_USER_INFO completes the flow.
                    String key = mLoginBean.getData().getEncrypt_userid();
                    MyInfo.get().setMd5UserId(key);
                    MyInfo.get().setUserId(mLoginBean.getData().getUser_id());
                    MyInfo.get().setDoctorAssistantId(mLoginBean.getData().getDoctorAssistant_id());
                    MyInfo.get().setPhone(phone);
                    MyInfo.get().setLogin(true);
                    getInfo();
                    break;
                case WX_LOGIN:
                    // Same steps as PHONE_LOGIN, but the phone comes from the WeChat reply and no
                    // assistant id is stored.
                    MyInfo.get().setMd5UserId(mWXLoginBean.getData().getEncrypt_userid());
                    MyInfo.get().setUserId(mWXLoginBean.getData().getUser_id());
                    MyInfo.get().setLogin(true);
                    MyInfo.get().setPhone(mWXLoginBean.getData().getTelphone());
                    getInfo();
                    break;
                case WX_LOGIN_BIND_PHONE:
                    // Result 995 opens BindPhoneActivity with the reply's user_info and type
                    // "bind"; this activity stays open.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("user_info", mWXLoginBean.getData().getUser_info());
                    bundle1.putString("type", "bind");
                    ActivityUtils.launchActivity(LoginActivity.this, BindPhoneActivity.class, bundle1);
                    break;
                case DOCTOR_LOGIN_NO_APPROVE:
                    // Reached from phone login or from the WeChat 994 branch, which fills
                    // mLoginBean first so this case can read it either way. The profile fetch is
                    // skipped: the push token is saved, the login event is posted and
                    // EditJiNengActivity opens with type "2" before this screen finishes.
                    MyInfo.get().setMd5UserId(mLoginBean.getData().getEncrypt_userid());
                    MyInfo.get().setUserId(mLoginBean.getData().getUser_id());
                    MyInfo.get().setPhone(phone);
                    MyInfo.get().setLogin(true);
                    saveDeviceToken(MyInfo.get().getUmToken(), MyInfo.get().getMd5UserId());
                    EventBus.getDefault().post(new EventBean(3, "登录成功了"));
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    ActivityUtils.launchActivity(LoginActivity.this, EditJiNengActivity.class, bundle);
                    myFinish();
                    break;
                case GET_USER_INFO:
                    // Final step after getInfo succeeds; saveDeviceToken reads the user id that an
                    // earlier login case stored in MyInfo, so that order must hold.
                    ToastUtils.show("登录成功");
                    saveDeviceToken(MyInfo.get().getUmToken(), MyInfo.get().getMd5UserId());
                    EventBus.getDefault().post(new EventBean(3, "登录成功了"));
                    myFinish();
                    break;
                case 666:
                    // The button handler is empty, so the dialog only informs the user after a
                    // forced logout.
                    new AlertDialog(LoginActivity.this, "提示", "您的当前账号在其他设备登录，请重新登录", "", "", "确定", true, false, true, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog alertDialog, boolean check) {

                        }
                    }).show();
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages stops a pending 666 or a late HTTP result from acting on the
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);   // 解绑EventBus

    }

    /**
     * 获取微信登陆的code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxCode(WxBean bean) {
        // Only type 0 events are handled as WeChat login; ThreadMode.MAIN keeps the dialog call on
        // the main thread.
        if (bean.getType() == 0) {
            //微信登录
            UIUtils.showLoadDialog(this);
            String code = bean.getParam();
            Map<String, String> params = new HashMap<>();
            params.put("code", code);
            HttpUtils.Post(params, "https://api.service.example/login/app-back", new IHttpState() {
                @Override
                public void success(String s) {
                    mWXLoginBean = GsonUtils.toObj(s, WXLoginBean.class);
                    // Error 1 logs in directly, 995 asks for a phone binding, 994 reuses the
                    // doctor route and anything else shows errorMsg.
                    if (mWXLoginBean.getError() == 1) {
                        mHandler.sendEmptyMessage(WX_LOGIN);
                    } else if (mWXLoginBean.getError() == 995) {
                        mHandler.sendEmptyMessage(WX_LOGIN_BIND_PHONE);
                    } else if (mWXLoginBean.getError() == 994) {
                        // Builds a LoginBean holding just the encrypted and plain user ids,
                        // because the DOCTOR_LOGIN_NO_APPROVE case reads mLoginBean.
                        LoginBean loginBean = new LoginBean();
                        LoginBean.DataBean dataBean = new LoginBean.DataBean();
                        dataBean.setEncrypt_userid(mWXLoginBean.getData().getEncrypt_userid());
                        dataBean.setUser_id(mWXLoginBean.getData().getUser_id());
                        loginBean.setData(dataBean);
                        mLoginBean = loginBean;
                        // Any exception while reading the phone leaves it empty instead of failing
                        // the login.
                        try {
                            phone = mWXLoginBean.getData().getTelphone();
                        } catch (Exception e) {
                            phone = "";
                        }
                        mHandler.sendEmptyMessage(DOCTOR_LOGIN_NO_APPROVE);
                    } else {
                        errMsg = mWXLoginBean.getErrorMsg();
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
    }

    /**
     * 将用户标识和友盟token保存到服务器
     *
     * @param token 友盟token
     * @param userId 用户标识
     */
    private void saveDeviceToken(String token, String userId) {
        // Fire-and-forget: the reply and errors are ignored, so a failed registration is never
        // reported to the user.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("device_token", token);
        //device_type = 1 是ios sdk; device_type = 2是andriod sdk;
        params.put("device_type", "2");
        HttpUtils.Post(params, "https://api.service.example/upush/add-registerid", new IHttpState() {
            @Override
            public void success(String s) {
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
     * 登录成功获取个人信息
     */
    private void getInfo() {
        // Sent with no parameters.
        HttpUtils.Post(null, "https://api.service.example/user/index", new IHttpState() {
            @Override
            public void success(String s) {
                mInfoBean = GsonUtils.toObj(s, UserInfoBean.class);
                if (mInfoBean.getError() == 1) {
                    // Saves the whole reply as JSON under "myInfo", then copies single fields into
                    // MyInfo.
                    MyInfo.get().saveInfo(LoginActivity.this, "myInfo", "myInfo", GsonUtils.toJson(mInfoBean));
                    UserInfoBean.UserInfo userInfo = mInfoBean.getData().getInfo();
                    MyInfo.get().setAvatar(userInfo.getHead_img_url());
                    MyInfo.get().setName(userInfo.getUsername());
                    MyInfo.get().setAvatar(userInfo.getHead_img_url());
                    MyInfo.get().setIsDoctor(userInfo.getIs_doctor());
                    MyInfo.get().setA_type(userInfo.getA_type());
                    MyInfo.get().setIsSign(userInfo.getIs_sign());
                    MyInfo.get().setIsShowed(userInfo.getIs_show());
                    MyInfo.get().setIsSearched(userInfo.getIs_search());
                    //医院和科室合并为一项保存
                    MyInfo.get().setDepartment(userInfo.getInfirmary() + userInfo.getDepartment());
                    MyInfo.get().setIsChengzan(userInfo.getIs_chengzan());
                    // Only error 1 reaches GET_USER_INFO; otherwise the screen stays open, and
                    // after a phone login mLoginSuccess is still true, so pressing login retries
                    // this call.
                    mHandler.sendEmptyMessage(GET_USER_INFO);
                } else {
                    errMsg = mInfoBean.getErrorMsg();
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
}
