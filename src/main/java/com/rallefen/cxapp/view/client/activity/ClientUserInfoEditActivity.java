/*
 * Screen that creates a client entry for a doctor from a short form: name, age, sex, suqiu and
 * remarks. initView reads doctor_id and message_id from the launching intent and wires up the back
 * arrow, the two sex toggles and the save button. Saving checks the required fields and posts
 * them, together with the current user's id. The network callback only parses the reply into
 * mResult and sends a message code to mHandler. The handler then hides the loading dialog and
 * shows toasts; on success it returns RESULT_OK with the message_id to the caller and finishes.
 */
package com.rallefen.cxapp.view.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class ClientUserInfoEditActivity extends BaseActivity {
    @BindView(R.id.client_user_info_edit_title)
    MyTitle mTitle;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    @BindView(R.id.age_et)
    EditText mUserAgeEt;
    @BindView(R.id.suqiu_et)
    EditText mUserSuqiuEt;
    @BindView(R.id.user_remark_et)
    EditText mUserRemark;
    @BindView(R.id.sex_mam)
    ImageView mUserSexMam;
    @BindView(R.id.sex_man)
    ImageView mUserSexMan;
    @BindView(R.id.save_sub)
    TextView mUserSaveSub;
    private String mDoctorId = "";
    private String mMsgId = "";
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_client_user_info_edit;
    }

    @Override
    public void initView() {
        // Keeps the keyboard hidden when the screen opens, and pans the window instead of resizing
        // it when a field gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // getStringExtra returns null when the extra is absent. Unlike the message id, the doctor
        // id is not normalised, so it goes into the request exactly as received.
        mDoctorId = getIntent().getStringExtra("doctor_id");
        mMsgId = getIntent().getStringExtra("message_id");
        // A missing or empty message id becomes "", so both the request and the result intent
        // carry a string.
        if(TextUtils.isEmpty(mMsgId)){
            mMsgId = "";
        }
        setListener();
    }

    /**
     * Reads the form and stops at the first empty required field. Name is checked before age, so
     * at most one toast appears. Age is sent as the raw typed text, with no numeric check.
     */
    private void saveData() {
        Map<String, String> map = new HashMap<>();
        String name = mUserNameEt.getText().toString();
        String age = mUserAgeEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtils.show("年龄不能为空");
            return;
        }
        String suqiu = mUserSuqiuEt.getText().toString();
        String remark = mUserRemark.getText().toString();
        if(TextUtils.isEmpty(suqiu)){
            suqiu = "";
        }
        if(TextUtils.isEmpty(remark)){
            remark = "";
        }
        map.put("doctor_id", mDoctorId);
        map.put("message_id", mMsgId);
        map.put("username", name);
        map.put("age", age);
        // Holds whatever the last sex toggle set, or "1" if neither toggle was tapped.
        map.put("sex", mSex);
        map.put("uid", MyInfo.get().getUserId());
        map.put("zhusu", suqiu);
        map.put("remarks", remark);
        // The callbacks only record the result and post a message code; all UI work happens in
        // mHandler's handleMessage.
        HttpUtils.Post(map, "https://api.clinic.example/user/create-doctor-customer", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                // Only error == 1 counts as success. Any other value goes to the generic
                // network-error toast, so a server message on a rejected request is not shown.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                // A transport failure takes the same -1 path as a rejected request.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }
    /**
     * Sex code sent to the server: "1" when the sex_mam image is chosen and "0" for sex_man. The
     * default matches the sex_mam choice.
     */
    String mSex = "1";
    /**
     * The two images behave as a radio pair. Each click sets mSex and swaps the selected and
     * unselected icons on both views.
     */
    private void setListener() {
        mUserSexMam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSex = "1";
                mUserSexMam.setImageResource(R.mipmap.icon_circle_select);
                mUserSexMan.setImageResource(R.mipmap.icon_circle_unselect);
            }
        });
        mUserSexMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSex = "0";
                mUserSexMam.setImageResource(R.mipmap.icon_circle_unselect);
                mUserSexMan.setImageResource(R.mipmap.icon_circle_select);
            }
        });
        mUserSaveSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    Result mResult;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's looper. Every message first hides the loading dialog. Code 0 finishes with
     * success; code 5 shows the server message, or re-posts -1 when there is none; -1 shows the
     * generic network error.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    // The success path returns RESULT_OK and closes the screen, showing the server's
                    // message when it supplied one.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    // Lets the caller match the result to the message_id it passed in, or to ""
                    // when none was given.
                    Intent intent = new Intent();
                    intent.putExtra("message_id", mMsgId);
                    setResult(RESULT_OK,intent);
                    myFinish();
                    break;
                case 5:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any codes still queued at destruction, so they are not handled for a finished
        // screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
