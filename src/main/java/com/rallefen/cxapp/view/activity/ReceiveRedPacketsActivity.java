/*
 * Shows a red packet from the intent extras: sender avatar and name, note, amount and a status
 * label. When the type extra is "1", it claims the packet at once through the close-package
 * endpoint. The callback reports back through mHandler codes: 1 claimed, 2 server message, 3
 * network error. The back button finishes with RESULT_OK and the msg_id only after a successful
 * claim, so the caller can tell which message changed.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ReceiveRedPacketsActivity extends BaseActivity {

    ImageView redPacketsBack;
    ImageView headImg;
    TextView bagName;
    TextView bagBeizhu;
    TextView bagPrice;
    TextView bagStatus;
    /**
     * All values come from intent extras in initView; mStatus and mType are compared with equals,
     * so those two extras must be present.
     */
    String mBagId, mBeizhu, mPrice, mName, mStatus, mHeadImg, mMsgId, mType;
    /**
     * Holds the last claim response so handler code 2 can show its message.
     */
    Result mResult;

    /**
     * Set to 1 only by handler code 1 and read by the back button.
     */
    int isClosed = 0;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_receive_red_packets;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mMsgId = intent.getStringExtra("msg_id");
        mBagId = intent.getStringExtra("id");
        mBeizhu = intent.getStringExtra("beizhu");
        mPrice = intent.getStringExtra("price");
        mStatus = intent.getStringExtra("status");
        mName = intent.getStringExtra("name");
        mHeadImg = intent.getStringExtra("headImg");
        mType = intent.getStringExtra("type");

        // Status codes "0", "1" and "2" map to pending, claimed and expired-and-returned labels;
        // any other value leaves the label as the layout set it.
        if (mStatus.equals("0")) {
            bagStatus.setText("待领取");
        } else if (mStatus.equals("1")) {
            bagStatus.setText("已领取");
        } else if (mStatus.equals("2")) {
            bagStatus.setText("已过期退回");
        }

        // The claim request starts before the rest of the view is filled in; its result arrives
        // later through the handler.
        if (mType.equals("1")) {
            closedPackage();
        }

        setSlideable(true);
        BitmapUtils.showCircleImage(headImg, mHeadImg);
        bagName.setText(mName);
        bagBeizhu.setText(mBeizhu);
        bagPrice.setText(mPrice);

        redPacketsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a successful claim the activity finishes without setting a result, so
                // the caller receives no msg_id.
                if (isClosed == 1) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("msg_id", mMsgId);
                    setResult(RESULT_OK, mIntent);
                }

                myFinish();
            }
        });

    }

    @Override
    public void initData() {

    }


    /**
     * Posts the packet and message ids, then maps the response to handler codes: an error value of
     * 1 gives code 1, any other value gives code 2, and a network failure gives code 3.
     */
    private void closedPackage() {

        Map<String, String> map = new HashMap<>();
        map.put("bag_id", mBagId);
        map.put("msg_id", mMsgId);
        HttpUtils.Post(map, "https://api.clinic-app.example/red-package/closed-package", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float per, long current) {

            }
        });

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // Overwrites the status label set from the extras and arms the back button to
                    // return the msg_id.
                    bagStatus.setText("领取成功");
                    isClosed = 1;
                    break;

                case 2:
                    // If the server message is empty, the handler falls back to code 3 and shows
                    // the generic network-error toast.
                    if (mResult != null && !mResult.getErrorMsg().equals("")) {
                        ToastUtils.show(mResult.getErrorMsg());
                        bagStatus.setText(mResult.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(3);
                    }
                    break;

                case 3:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;

            }
        }
    };
}
