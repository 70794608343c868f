/*
 * Shows the members of one customer-service group. initView reads the group id from the launching
 * intent and closes the screen if it is missing, then sets up a horizontal member list. initData
 * posts that id to the personnel endpoint and relies on initView having set mServiceGroupId. The
 * network callback parses the reply into mBean and only sends a code to handler. handler hides the
 * load dialog and, on success, fills the header views and the list from mBean, so mBean must be
 * stored before any message is sent.
 */
package com.rallefen.cxapp.view.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ServiceGroupPersonBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 客服界面 类
 * </p>
 */
public class ServiceGroupActivity extends BaseActivity {
    @BindView(R.id.chat_service_title)
    MyTitle mChatServiceTitle;
    @BindView(R.id.chat_service_hand_img)
    ImageView mChatServiceHandImg;
    @BindView(R.id.chat_service_name)
    TextView mChatServiceName;
    @BindView(R.id.chat_service_pre)
    TextView mChatServicePre;
    @BindView(R.id.chat_service_person_num)
    TextView mChatServicePersonNum;
    @BindView(R.id.chat_service_person_hand_img)
    RecyclerView mChatServicePersonHandImg;
    /**
     * Group id from the "servicegroupid" intent extra, sent as the only request parameter.
     */
    private String mServiceGroupId;
    private ServiceGroupAdapter mAdapter;
    /**
     * Backing list handed to mAdapter at creation; members arrive later through addList.
     */
    private List<ServiceGroupPersonBean.DataBean.InfoBean> mList;

    /**
     * Last parsed response, written in the network callback and read by handler for codes -1 and
     * 0.
     */
    private ServiceGroupPersonBean mBean;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_chat_service_group;
    }

    @Override
    public void initView() {
        mServiceGroupId = getIntent().getStringExtra("servicegroupid");
        // A null or empty extra leaves nothing to query, so the screen closes; the return skips
        // the rest of the view setup.
        if (null == mServiceGroupId || mServiceGroupId.equals("")) {
            ToastUtils.show("参数异常");
            myFinish();
            return;
        }
        mChatServiceTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        //处理列表（人）
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so member avatars sit in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChatServicePersonHandImg.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new ServiceGroupAdapter(this, mList);
        mChatServicePersonHandImg.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("servicegroupid", mServiceGroupId);
        String url = "https://api.appservice.example/im/chat-personnel";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, ServiceGroupPersonBean.class);
                // The error field is compared as the string "1" for success; any other value
                // routes to code -1, which only shows the server's message.
                if (mBean.getError().equals("1")) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable e) {
                // Transport failures use code 1, which toasts and closes the screen.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * handler处理
     */
    Handler handler = new Handler() {
        // Codes are -1 for a request the server rejected, 0 for success and 1 for a network
        // failure; every code first hides the loading dialog.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 0:
                    // All header values come from the same mBean the callback just stored.
                    mAdapter.addList(mBean.getData().getInfo());
                    BitmapUtils.showBitmap(mChatServiceHandImg,mBean.getData().getMsg().getHead_img());
                    mChatServiceName.setText(mBean.getData().getMsg().getName());
                    mChatServicePre.setText(mBean.getData().getMsg().getContent());
                    // For example, a num of 5 renders as "共5人".
                    mChatServicePersonNum.setText("共"+mBean.getData().getNum()+"人");
                    break;
                case 1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    myFinish();
                    break;
            }
        }
    };

}
