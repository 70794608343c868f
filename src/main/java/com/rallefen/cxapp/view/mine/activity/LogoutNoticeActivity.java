/*
 * Lets the user request that their account be cancelled: tapping the logout text asks for
 * confirmation, and only a confirmed tap sends a POST with the user id. The network callbacks post
 * message codes to mHandler, and the handler either shows a success dialog that closes the screen
 * or shows a failure toast. This keeps the user-interface work on the thread that owns the
 * handler.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 注销
 */
public class LogoutNoticeActivity extends BaseActivity {


    @BindView(R.id.my_title)
    MyTitle myTitle;
    @BindView(R.id.tv_logout)
    TextView tvLogout;


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_logout_notice;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.tv_logout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_logout) {
            // The dialog is built on ActivityUtils.getCurrentActivity() instead of this. A cancel
            // tap arrives with confirm false and sends nothing.
            new AlertDialog(ActivityUtils.getCurrentActivity(), "提示", "是否确定注销账户？", "", "取消", "确定", true, false, true, new AlertDialog.onClickListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        logout();
                    }
                }
            }).show();
        }
    }

    private void logout() {
        Map<String, String> map = new HashMap<>();
        // The request body carries the value of MyInfo.getMd5UserId() under "user_id".
        map.put("user_id", MyInfo.get().getMd5UserId());
        String url = "https://api.service.example/user/clearUser";

        // Success posts 1001 to show the "submitted" dialog; error posts 1002 to report the failure.
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String body) {
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(1002);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it. This
     * field is initialised while the activity is constructed on the main thread, so both callbacks
     * reach the user interface safely whatever thread they run on. Codes other than 1001 and 1002
     * are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                logoutTrue();
            } else if (msg.what == 1002) {
                ToastUtils.show("注销申请提交失败，请稍后重试");
            }
        }
    };

    private void logoutTrue() {
        // The dialog has a single "确定" button, and its listener finishes the activity regardless
        // of the confirm flag.
        new AlertDialog(this, "提示", "您提交的注销申请已成功，预计15个工作日内审核，请耐心等待！", "", "确定", "", true, false, false, new AlertDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                myFinish();
            }
        }).show();
    }
}
