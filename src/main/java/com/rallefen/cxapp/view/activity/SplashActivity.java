/*
 * Shows the splash layout for two seconds, then opens the intro screen or the main screen,
 * depending on MyInfo.isShowIntro, and finishes itself.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both branches call finish, so the splash is not left on the back stack behind the
            // next screen.
            if (MyInfo.get().isShowIntro(SplashActivity.this)) {
                ActivityUtils.launchActivity(SplashActivity.this, IntroActivity.class);
                finish();
            } else {
                ActivityUtils.launchActivity(SplashActivity.this, MainActivity.class);
                finish();
            }
        }
    };

    @Override
    public int setLayoutId(Bundle bundle) {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        // Queues one delayed message; its arrival in mHandler does the navigation.
        mHandler.sendMessageDelayed(new Message(), 2000);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Removes the pending message, so closing the splash early does not launch the next screen
        // later.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
