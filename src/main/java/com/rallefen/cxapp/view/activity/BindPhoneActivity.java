/*
 * Lets the user enter a phone number and a five-digit SMS code, then either binds that phone to
 * the account in the user_info extra or replaces the cached phone, depending on the type extra.
 * Two text watchers enable the code button and the submit button as the input becomes valid.
 * Clicks send HTTP posts whose callbacks parse the reply and post a message id to mHandler, which
 * does all view and cache updates. errMsg, phone and mWXLoginBean are written before the matching
 * sendEmptyMessage call, because handleMessage reads them. After a successful bind the push token
 * is registered through saveDeviceToken.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.WXLoginBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.RegexUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.CountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.login_phone_et)
    EditText mLoginPhoneEt;
    @BindView(R.id.login_code_et)
    EditText mLoginCodeEt;
    @BindView(R.id.login_check_code)
    TextView mLoginCheckCode;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.hint)
    TextView mHint;
    @BindView(R.id.wx_login_layout)
    RelativeLayout mWxLoginLayout;
    /**
     * Message ids for mHandler. They sit alongside -1 (transport failure) and 1 (server error
     * carrying errMsg), so a new id must not reuse those values.
     */
    private final int SEND_CODE = 4;
    private final int WX_LOGIN = 3;
    private final int EDIT_PHONE = 5;
    private final int DOCTOR_LOGIN_NO_APPROVE = 6;
    /**
     * Parsed bind reply, set in the success callback. The WX_LOGIN and DOCTOR_LOGIN_NO_APPROVE
     * branches read the user ids from it.
     */
    private WXLoginBean mWXLoginBean;
    /**
     * Server error text shown by message 1. When it is empty the toast is skipped.
     */
    private String errMsg = "";
    InputMethodManager mManager;
    /**
     * The user_info extra, forwarded unchanged only in the bind request.
     */
    private String userInfo = "";
    /**
     * The type extra. "bind" selects the bind flow and any other value the edit flow; it is also
     * sent as the type field when requesting a code.
     */
    private String type = "";
    /**
     * Set when submitting, so the handler stores the number that was sent even if the field is
     * edited afterwards.
     */
    private String phone = "";

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        mManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The wx_login_layout block is not used on this screen and is hidden.
        mWxLoginLayout.setVisibility(View.GONE);
        mLoginPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                // The code button is enabled only for an 11-character number that
                // RegexUtils.isMobile accepts. For example, a 10-digit entry leaves it grey and
                // disabled.
                if (s1.length() == 11 && RegexUtils.isMobile(s1)) {
                    mLoginCheckCode.setTextColor(getResources().getColor(R.color.mainColor));
                    mLoginCheckCode.setEnabled(true);
                    // Submit is enabled only when the code field also holds 5 characters. The
                    // keyboard is then hidden because input is complete.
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
                String codeStr = s.toString();
                // Here the phone is checked only for length 11, not with the regex used by the
                // phone watcher.
                int length = mLoginPhoneEt.getText().toString().trim().length();
                // For example, an 11-character phone and the code 12345 enable submit, and
                // deleting one code digit disables it again.
                if (length == 11 && codeStr.length() == 5) {
                    mLogin.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                    mLogin.setEnabled(true);
                    mManager.hideSoftInputFromWindow(mLoginCodeEt.getWindowToken(), 0);
                } else {
                    mLogin.setBackgroundResource(R.drawable.shape_gray_bg);
                    mLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras are read once here. type then drives the labels, the request URL and how the
        // reply is parsed.
        userInfo = intent.getStringExtra("user_info");
        type = intent.getStringExtra("type");
        if (type.equals("bind")) {
            mHint.setText("请绑定你的手机号");
            mLogin.setText("绑定");
        } else {
            mHint.setText("请修改你的手机号");
            mLogin.setText("确定");
            mLoginPhoneEt.setText(MyInfo.get().getPhone());
        }
    }

    @OnClick({R.id.close_login, R.id.login_check_code, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_login:
                myFinish();
                break;
            case R.id.login_check_code:
                toGetCode();
                break;
            case R.id.login:
                toLogin();
                break;
        }
    }

    /**
     * Builds the submit request from the trimmed field values. Bind adds user_info and posts to
     * the bind endpoint; any other type posts to the edit endpoint without it.
     */
    private void toLogin() {
        phone = mLoginPhoneEt.getText().toString().trim();
        String code = mLoginCodeEt.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        String url;
        if (type.equals("bind")) {
            map.put("user_info", userInfo);
            url = "https://api.service.example/login/bind-phone";
        } else {
            url = "https://api.service.example/user/edit-phone";
        }
        // Results are handed to mHandler as message ids, and the handler does all view and cache
        // work.
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String Obj) {
                // The reply is parsed with the same type test used to build the request:
                // WXLoginBean for bind, Result for edit.
                if (type.equals("bind")) {
                    mWXLoginBean = GsonUtils.toObj(Obj, WXLoginBean.class);
                    // Error 1 means success, 994 selects DOCTOR_LOGIN_NO_APPROVE, and any other
                    // code shows the server's errorMsg through message 1.
                    if (mWXLoginBean.getError() == 1) {
                        mHandler.sendEmptyMessage(WX_LOGIN);
                    } else if (mWXLoginBean.getError() == 994) {
                        mHandler.sendEmptyMessage(DOCTOR_LOGIN_NO_APPROVE);
                    } else {
                        // errMsg is written before message 1 is sent, so the handler reads the new
                        // text.
                        errMsg = mWXLoginBean.getErrorMsg();
                        mHandler.sendEmptyMessage(1);
                    }
                } else {
                    Result result = GsonUtils.toObj(Obj, Result.class);
                    if (result.getError() == 1) {
                        mHandler.sendEmptyMessage(EDIT_PHONE);
                    } else {
                        errMsg = result.getErrorMsg();
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        });
    }

    /**
     * Requests an SMS code for the trimmed phone and also sends type. A local variable holds the
     * phone, so the phone field used by the handler is left unchanged.
     */
    private void toGetCode() {
        String phone = mLoginPhoneEt.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        HttpUtils.Post(map, "https://api.service.example/sms/send-code", new IHttpState() {
            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String Obj) {
                Result result = GsonUtils.toObj(Obj, Result.class);
                if (result.getError() == 1) {
                    // On success the handler starts a countdown on the code button.
                    mHandler.sendEmptyMessage(SEND_CODE);
                } else {
                    errMsg = result.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * The handler runs on the thread that created the activity, so every branch below may update
     * views and finish the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // -1 means the request itself failed; 1 means the server returned a non-success
                // error code.
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1://错误返回执行的方法内容
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    }

                    break;
                case WX_LOGIN:
                    // Both login paths store the encrypted and plain user ids and the bound
                    // phone, mark the user logged in, post EventBean 3 and register the push
                    // token. saveDeviceToken
                    // must run after setMd5UserId, because it reads the new id.
                    MyInfo.get().setMd5UserId(mWXLoginBean.getData().getEncrypt_userid());
                    MyInfo.get().setUserId(mWXLoginBean.getData().getUser_id());
                    MyInfo.get().setPhone(phone);
                    MyInfo.get().setLogin(true);
                    ToastUtils.show("绑定成功");
                    ActivityUtils.delActivity("login");
                    // EventBean code 3 is posted here and in DOCTOR_LOGIN_NO_APPROVE, with a
                    // different text in each.
                    EventBus.getDefault().post(new EventBean(3, ""));
                    saveDeviceToken(MyInfo.get().getUmToken(), MyInfo.get().getMd5UserId());
                    myFinish();
                    break;
                case SEND_CODE:
                    ToastUtils.show("验证码发送成功");
                    // Counts 60000 ms in 1000 ms steps, which is 60 ticks shown on
                    // mLoginCheckCode.
                    new CountDownTimerUtils(mLoginCheckCode, 60000, 1000).start();
                    break;
                case EDIT_PHONE:
                    ToastUtils.show("修改成功");
                    // The cache is updated only after the server confirms. RESULT_OK tells the
                    // caller that the phone changed.
                    MyInfo.get().setPhone( phone);
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                // The session setup matches WX_LOGIN, but this branch opens EditJiNengActivity
                // with type 2 instead of just closing.
                case DOCTOR_LOGIN_NO_APPROVE:
                    MyInfo.get().setMd5UserId(mWXLoginBean.getData().getEncrypt_userid());
                    MyInfo.get().setUserId(mWXLoginBean.getData().getUser_id());
                    MyInfo.get().setPhone(phone);
                    MyInfo.get().setLogin(true);
                    saveDeviceToken(MyInfo.get().getUmToken(), MyInfo.get().getMd5UserId());
                    EventBus.getDefault().post(new EventBean(3, "登录成功了"));
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    ActivityUtils.launchActivity(BindPhoneActivity.this, EditJiNengActivity.class, bundle);
                    myFinish();
                    break;
            }
        }
    };

    /**
     * Registers the push token for the user with device_type 2. Replies and failures are ignored,
     * so a failed registration is neither retried nor reported.
     */
    private void saveDeviceToken(String device_token, String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("device_token", device_token);
        map.put("device_type", "2");
        HttpUtils.Post(map, "https://api.service.example/upush/add-registerid", new IHttpState() {
            @Override
            public void error(Throwable ex) {
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String Obj) {
            }
        });
    }
}
