/*
 * Lets the user change profile visibility, searchability and push notifications. initView loads
 * the stored values from MyInfo into the switches before attaching listeners, so the initial state
 * does not fire a save. The two doctor switches post an item/value pair to the server. The reply
 * reaches mHandler, which copies both switch states into MyInfo on success. On refusal it shows
 * the server message and flips back the switch recorded in checkIndex. The notification switch
 * never calls the server: it stores a flag and enables or disables PushAgent. onDestroy drops
 * pending messages.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.suke.widget.SwitchButton;
import com.umeng.message.PushAgent;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私设置
 */
public class MyPrivacyActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener{

    MyTitle mPrivacyTitle;
    LinearLayout mLinearLayout;
    SwitchButton mIsShowedSwitch;
    SwitchButton mIsSearchedSwitch;
    SwitchButton mMessageNotifySwitch;
    /**
     * Records the last switch changed: 1 for shown, 2 for searched, 3 for notifications. The
     * handler uses it to choose which switch to revert.
     */
    int checkIndex = 1;
    boolean isDoctor;
    /**
     * Holds the last parsed server reply, so the handler can show its error message.
     */
    Result result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_privacy;
    }

    @Override
    public void initView() {
        mPrivacyTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MyPrivacyActivity.this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        });

        // Only users whose doctor flag is "1" see the visibility group. For everyone else the
        // group is hidden and its listeners are never attached.
        isDoctor = MyInfo.get().getIsDoctor().equals("1");
        if(isDoctor){
            mLinearLayout.setVisibility(View.VISIBLE);
            if (MyInfo.get().getIsShowed().equals("1")) {
                mIsShowedSwitch.setChecked(true);
            } else {
                mIsShowedSwitch.setChecked(false);
            }
            if (MyInfo.get().getIsSearched().equals("1")) {
                mIsSearchedSwitch.setChecked(true);
            } else {
                mIsSearchedSwitch.setChecked(false);
            }
            // Listeners are attached after the initial setChecked calls, so loading the stored
            // state does not post a save.
            mIsShowedSwitch.setOnCheckedChangeListener(this);
            mIsSearchedSwitch.setOnCheckedChangeListener(this);
        }else{
            mLinearLayout.setVisibility(View.GONE);
        }

        // A stored value of 0 means notifications are off. Any other value shows the switch as on.
        if (MyInfo.get().getUmSwitch() == 0) {
            mMessageNotifySwitch.setChecked(false);
        } else {
            mMessageNotifySwitch.setChecked(true);
        }
        mMessageNotifySwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                switch (view.getId()){
                    case R.id.is_showed_switch:
                        // "is_show" and "is_search" are the item names the server expects for the
                        // two settings.
                        saveCheckeIdInfo("is_show",mIsShowedSwitch.isChecked());
                        checkIndex = 1;
                        break;
                    case R.id.is_searched_switch:
                        saveCheckeIdInfo("is_search",mIsSearchedSwitch.isChecked());
                        checkIndex = 2;
                        break;
                            // No request is made for this switch. Because checkIndex becomes 3, a
                            // late refusal reverts neither doctor switch.
                            case R.id.message_notify_switch:
                        checkIndex = 3;
                        if (isChecked) {
                            MyInfo.get().setUmSwitch(1);
                            PushAgent.getInstance(this).enable(null);
                        } else {
                            MyInfo.get().setUmSwitch(0);
                            PushAgent.getInstance(this).disable(null);
                        }
                        break;
                }
    }

    /**
     * Converts the switch state to "1" or "0" and posts it under `item`. Only the reply's error
     * field decides which message is sent.
     */
    private void saveCheckeIdInfo(String item, boolean isChecked){
        String value;
        if (isChecked) {
            value = "1";
        } else {
            value = "0";
        }
        Map<String, String> params = new HashMap<>();
        params.put("item",item);
        params.put("value",value);

        HttpUtils.Post(params, "https://api.example/user/user-set", new IHttpState() {
            @Override
            public void success(String response) {
                result = GsonUtils.toObj(response, Result.class);
                // An error value of 1 means the server accepted the change.
                if (result.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // On a network failure the switch keeps its new position and MyInfo is left
                // unchanged.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Both flags are written from the switches' current states, so after any
                    // accepted change MyInfo matches what the user sees.
                    MyInfo.get().setIsShowed(mIsShowedSwitch.isChecked() ? "1" : "0");
                    MyInfo.get().setIsSearched(mIsSearchedSwitch.isChecked() ? "1" : "0");
                    break;
                case 1:
                    if (result != null && result.getErrorMsg() != null) {
                        ToastUtils.show(result.getErrorMsg());
                    }
                    // Flipped back without the animation: its end would report the change
                    // again and send the refused value once more, without end.
                    if(checkIndex == 1){
                        mIsShowedSwitch.setEnableEffect(false);
                        mIsShowedSwitch.setChecked(!mIsShowedSwitch.isChecked());
                        mIsShowedSwitch.setEnableEffect(true);
                    }else  if(checkIndex == 2){
                        mIsSearchedSwitch.setEnableEffect(false);
                        mIsSearchedSwitch.setChecked(!mIsSearchedSwitch.isChecked());
                        mIsSearchedSwitch.setEnableEffect(true);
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
        // Removes queued messages so that a reply arriving after destroy no longer touches the
        // switches or MyInfo.
        mHandler.removeCallbacksAndMessages(null);
    }
}
