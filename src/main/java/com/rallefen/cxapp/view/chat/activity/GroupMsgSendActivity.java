/*
 * Lets the user write one text and send it to several users at once. The recipient ids and names
 * are comma-joined strings that arrive as intent extras or come back from a contact picker opened
 * with request code 1000, and both paths update the count line and the name line. Sending posts
 * the text and the sender's profile to the server. The network callback stores the parsed answer
 * in mResult and posts a code to mHandler, whose handleMessage shows the outcome on the main
 * thread. mResult is shared between the callback and the handler and is read only for codes 0 and
 * 1.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//群发
public class GroupMsgSendActivity extends BaseActivity {
    @BindView(R.id.group_send_title)
    MyTitle  mMyTitle;
    @BindView(R.id.msg_send_title)
    TextView mSendTitle;
    @BindView(R.id.msg_send_user_name)
    TextView mSendUsername;
    @BindView(R.id.group_msg_send)
    TextView mSendBtn;
    @BindView(R.id.group_msg_ev)
    EditText mMsgEV;
    /**
     * Comma-joined recipient ids and names, sent unchanged as touid_str and names_str; the number
     * of ids gives the recipient count.
     */
    String   mUserIds = "";
    String   mUserNames = "";
    Result   mResult;

    List<FriendsBean.FriendsData> mList;

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_group_send;
    }

    @Override
    public void initView() {
        try {
            // Any exception from registering is ignored so the screen still opens.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        mUserIds = getIntent().getStringExtra("user_ids");
        mUserNames = getIntent().getStringExtra("user_names");
        if (TextUtils.isEmpty(mUserIds)) {
            mUserIds = "";
        } else {
            // Java's split drops trailing empty parts, so "12,34,56" and "12,34,56," both give a
            // count of 3 users.
            mSendTitle.setText("你将发消息给" + mUserIds.split(",").length + "位用户：");
        }
        if (TextUtils.isEmpty(mUserNames)) {
            mUserNames = "";
        } else {
            mSendUsername.setText(mUserNames);
        }
        mMyTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mSendUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The picker's answer comes back in onActivityResult under the same request code,
                // 1000.
                bundle.putString("is_select", "1");
                ActivityUtils.launchActivityForResult(GroupMsgSendActivity.this, ContactsActivity.class, bundle, 1000);
            }
        });
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMsg();
            }
        });
    }

    /**
     * 发送文字消息
     */
    private void sendTextMsg() {
        // Both checks return before any request is made, so nothing is sent without recipients or
        // text; TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(mUserIds)) {
            ToastUtils.show("请选择消息接收人");
            return;
        }
        String message = mMsgEV.getText().toString();
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show("请输入要发送的内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The sender's identity comes from the cached MyInfo profile.
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("head_img_url", MyInfo.get().getAvatar());
        map.put("name", MyInfo.get().getName());
        map.put("message", message);
        map.put("groupid", "");
        map.put("servicegroupid", "0");
        map.put("touid_str", mUserIds);
        map.put("names_str", mUserNames);
        map.put("action", "im-socket/save-qunfa-text");
        HttpUtils.Post(map, "https://api.service.example/message/get-data", new IHttpState() {
            @Override
            public void success(String result) {
                mResult = GsonUtils.toObj(result, Result.class);
                // An error field of 1 is the server's success answer and leads to code 0; any
                // other value leads to code 1, which shows the server's message.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // A transport failure leaves mResult as it was, so code -1 shows only the generic
                // network toast.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Created on the main thread while the activity is built, so the no-argument Handler uses the
     * main looper and handleMessage can touch views, whichever thread the HTTP callback ran on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog is hidden for every code, before the switch.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // The screen closes after a successful send, showing the server's message when
                    // it sent one. Closing posts EventBean(6, "") and returns RESULT_OK to the
                    // caller.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    EventBus.getDefault().post(new EventBean(6, ""));
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                case 1:
                    // Code 1 keeps the screen open so the user can try again, and falls back to
                    // the generic toast when the server sent no text.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Dropping queued messages stops handleMessage from touching views or calling myFinish
            // after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier recipients in place; a completed pick replaces
        // them rather than adding to them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000: {
                    mUserIds = data.getStringExtra("user_ids");
                    mUserNames = data.getStringExtra("user_names");
                    mSendUsername.setText(mUserNames);
                    // Unlike in initView, an empty id string still sets the title here, and
                    // "".split(",") has one element, so the count reads 1.
                    if (mUserIds != null) {
                        mSendTitle.setText("你将发消息给" + mUserIds.split(",").length + "位用户：");
                    }
                    break;
                }
            }
        }
    }

    private void selectCity(String province, String city, String district) {

    }

}
