/*
 * Shows a paged list of notices fetched by POST with start and limit parameters. Pull-to-refresh
 * resets start to 0 and replaces the list, while load-more advances start by limit and appends.
 * The HTTP callback stores the parsed page in mBean and posts a code to mHandler. On the main
 * thread, the handler ends both loading animations and then either applies the page or undoes the
 * offset step.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MessageNotifyBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.MessageNotifyAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 描述：消息通知
 */
public class MessageNotifyActivity extends BaseActivity {

    @BindView(R.id.msg_rv)
    RecyclerView mMsgRv;
    @BindView(R.id.msg_refresh_layout)
    SmartRefreshLayout mMsgRefreshLayout;
    @BindView(R.id.message_notify)
    MyTitle mMessageNotify;

    private MessageNotifyAdapter mAdapter;
    private MessageNotifyBean mBean;
    List<MessageNotifyBean.MessageNotifyInfo> mList;

    /**
     * Offset of the next page; it only moves in whole steps of limit (0, 20, 40, and so on).
     */
    private int start = 0;
    private int limit = 20;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_notify;
    }

    @Override
    public void initView() {
        mMessageNotify.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        // Load-more is not offered while the list does not fill the screen.
        mMsgRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mMsgRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new MessageNotifyAdapter(this, mList);
        mMsgRv.setAdapter(mAdapter);
        mMsgRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mMsgRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: from start 20, load-more asks for start 40; if that request fails, the
                // handler sets start back to 20.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("start", start + "");
        param.put("limit", limit + "");
        HttpUtils.Post(param, "https://api.example/message/get-notice-list", new IHttpState() {
            @Override
            public void success(String json) {
                Result result = GsonUtils.toObj(json, Result.class);
                // An error value of 1 marks a usable page; any other value is reported as code 1,
                // the same way a failure is.
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(json, MessageNotifyBean.class);
                    // The page is kept in mBean for the handler rather than applied here, so all
                    // list and view changes happen in handleMessage.
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }


    /**
     * 数据加载
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mMsgRefreshLayout.finishRefresh();
            mMsgRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case -1:
                    sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // A start of 0 means refresh, which replaces the list; any other start means
                    // load-more, which appends.
                    if (start == 0) {
                        mAdapter.refreshList(mBean.getData().getInfo());
                    } else {
                        mAdapter.addList(mBean.getData().getInfo());
                    }
                    break;
                case 1:
                    // Kept from going below 0, so a failed refresh leaves start at 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
            }
        }
    };
}
