/*
 * Shows an incoming-call screen with the caller's avatar and name, taken from the
 * SocketALiRtcResult intent extra, while a ringtone loops. Declining posts a hang-up request and
 * closes. Accepting stops the ringtone, wraps the call's auth data in an RTCAuthInfo and starts
 * AliRtcChatActivity with it and the call identifiers. A 30-second timer, or an rtc_msg socket
 * event with msgtype "4", closes the screen through myFinish. initView registers with EventBus,
 * and onDestroy unregisters and cancels the timer.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.RTCAuthInfo;
import com.rallefen.cxapp.bean.SocketALiRtcResult;
import com.rallefen.cxapp.bean.SocketALiRtcStatusBean;
import com.rallefen.cxapp.bean.SocketResult;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AliRtcLyncActivity extends BaseActivity {

    @BindView(R.id.lync_call_name)
    TextView mLyncCallName;
    @BindView(R.id.lync_call_close)
    ImageView mLyncCallClose;
    @BindView(R.id.lync_call_open)
    ImageView mLyncCallOpen;
    @BindView(R.id.lync_call_hand_img)
    ImageView mLyncCallHandImg;

    // Ends the incoming call screen if it is not answered in time
    CountDownTimer mTimeoutTimer;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_alirtc_lync;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // final so the click listeners can capture it. Every use dereferences it, so the extra
        // must be present.
        final SocketALiRtcResult mSocketALiRtc = (SocketALiRtcResult) intent.getSerializableExtra("aLiRtcResult");

        BitmapUtils.showRoundImage(mLyncCallHandImg, mSocketALiRtc.getHead_img_url());
        mLyncCallName.setText(mSocketALiRtc.getName());

        mLyncCallClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the caller's user_id as the touid parameter, which toCallClose sends as
                // both touid and uid.
                toCallClose(mSocketALiRtc.getUser_id(), mSocketALiRtc.getGroupid()
                        , mSocketALiRtc.getAuth_info().getChannelID(), mSocketALiRtc.getServicegroupid());
                // Closes at once without waiting for the hang-up request to answer.
                myFinish();
            }
        });

        mLyncCallOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noPlayCall();
                RTCAuthInfo.RTCAuthInfo_Data rtcAuthInfo = mSocketALiRtc.getAuth_info();
                RTCAuthInfo mRTCAuthInfo = new RTCAuthInfo();
                // Sets error to 1, the value this code treats as success in server responses, so
                // the wrapped auth data looks like a successful result.
                mRTCAuthInfo.setError(1);
                mRTCAuthInfo.setData(rtcAuthInfo);

                Bundle bundle = new Bundle();
                bundle.putSerializable("rtcAuthInfo", mRTCAuthInfo);
                bundle.putString("username", MyInfo.get().getName());
                bundle.putString("channel", mRTCAuthInfo.getData().getChannelID());

                bundle.putString("groupid", mSocketALiRtc.getGroupid());
                bundle.putString("touid", mSocketALiRtc.getTouid());
                bundle.putString("touname", mSocketALiRtc.getName());

                bundle.putString("callstatus", "1");
                bundle.putString("servicegroupid", mSocketALiRtc.getServicegroupid());

                // Launches from ActivityUtils' current activity, then removes this screen from
                // ActivityUtils and finishes it without myFinish. So accepting neither resets the
                // call status nor plays the hang-up sound.
                ActivityUtils.launchActivity(ActivityUtils.getCurrentActivity(), AliRtcChatActivity.class, bundle);
                ActivityUtils.finishActivity(AliRtcLyncActivity.this);
                finish();
            }
        });

        playCall();

        // The interval equals the total and onTick is empty, so the only effect is onFinish, which
        // runs once after 30000 ms unless onDestroy cancels the timer.
        mTimeoutTimer = new CountDownTimer(30000, 30000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                myFinish();
            }
        }.start();
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    /**
     * Ordering: the call status resets to "0" first. overridePendingTransition follows finish() so
     * that the slide animation applies to this close. Then the ringtone stops and the hang-up
     * sound plays.
     */
    @Override
    public void myFinish() {
        MyInfo.get().setCall_status("0");
        finish();
        overridePendingTransition(R.anim.slide_button_in, R.anim.slide_button_out);
        ActivityUtils.finishActivity(AliRtcLyncActivity.this);
        noPlayCall();
        playHangUp();
    }

    private void playHangUp() {
        // Each hang-up creates a new player that is held only in a local variable.
        MediaPlayer mMediaPlayer = MediaPlayer.create(this, R.raw.hangup);
        mMediaPlayer.start();
    }

    MediaPlayer mCallPlayer;

    private void playCall() {
        // MediaPlayer.create returns a prepared player, so start can follow directly. Looping
        // keeps the ringtone going until noPlayCall stops it.
        mCallPlayer = MediaPlayer.create(this, R.raw.call_phone);
        if (!mCallPlayer.isPlaying()) {
            mCallPlayer.setLooping(true);//循环播放这首歌曲
            mCallPlayer.start();
        }
    }

    private void noPlayCall() {
        // The null check lets this run even if playCall never set the field.
        if (mCallPlayer != null) {
            mCallPlayer.stop();

        }
    }

    private void toCallClose(String touid, String groupid, String channel_id, String servicegroupid) {
        Map<String, String> map = new HashMap<>();
        map.put("touid", touid);
        map.put("group_id", groupid);
        map.put("servicegroupid", servicegroupid);
        map.put("uid", touid);
        map.put("name", MyInfo.get().getName());
        map.put("head_img_url", MyInfo.get().getAvatar());
        map.put("phone_status", "2");
        map.put("phone_time", "");
        map.put("channel_id", channel_id);
        LogUtils.e(map);
        // The response is only logged and the error callback is empty, so the screen closes the
        // same way whether or not the request succeeds.
        HttpUtils.Post(map, "https://api.clinic.example/aliyun-rtc/hang-phone", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
            }

            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because the handler may toast and finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocketResult(SocketResult socketResult) {
        handlerSocketMsg(socketResult.getJson());
    }

    /**
     * getString throws JSONException when "type" is absent; that case and invalid JSON are only
     * printed. Only rtc_msg payloads are parsed further, and of those only msgtype "4" acts: it
     * toasts the caller's name with a cancel notice and closes through myFinish.
     */
    private void handlerSocketMsg(String result) {
        try {
            JSONObject mJSONObject = new JSONObject(result);
            String type = mJSONObject.getString("type");
            LogUtils.e(result);

            if (type.equals("rtc_msg")) {
                SocketALiRtcStatusBean mSocketALiRtcStatus = GsonUtils.toObj(result, SocketALiRtcStatusBean.class);
                if (mSocketALiRtcStatus.getMsgtype().equals("4")) {
                    ToastUtils.show(mSocketALiRtcStatus.getName() + "取消了视频面诊");
                    myFinish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
