/*
 * Shows a paged list of fans fetched from the message/fans endpoint, using the same request,
 * handler and offset flow as the client list. getData posts start and limit, and the HTTP
 * callbacks report codes 0, 1 or -1 to mHandler, which stops the refresh indicators and replaces
 * the list, appends to it or rolls the offset back. Pull-to-refresh and EventBus events of type 3
 * or 4 reload from offset 0, and load-more advances by limit.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.MessageFollowAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类介绍：消息-粉丝
 */

public class MessageFansFragment extends BaseFragment {
    @BindView(R.id.msg_rv)
    RecyclerView mMsgRv;
    @BindView(R.id.msg_refresh_layout)
    SmartRefreshLayout mMsgRefreshLayout;
    /**
     * Backing list handed to the adapter; later content changes go through refreshList and
     * addList.
     */
    List<FriendsBean.FriendsData> mList;
    private MessageFollowAdapter mAdapter;
    /**
     * Latest successful response, set in the HTTP callback before message 0 is posted and read by
     * the handler.
     */
    private FriendsBean mBean;
    /**
     * Offset of the requested page in steps of limit; 0 means the result replaces the list.
     */
    private int start = 0;
    private int limit = 20;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration exceptions are swallowed so setup continues.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMsgRv.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new MessageFollowAdapter(mContext,mList,1);
        mMsgRv.setAdapter(mAdapter);
        // Load-more stays off until the list fills the screen.
        mMsgRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mMsgRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                start = start + limit;
                getData();
            }
        });
        // The first fetch happens only when logged in.
        if (MyInfo.get().isIsLogin()) {
            getData();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_message_msg;
    }

    /**
     * Sends only start and limit; the body is parsed as Result to check the error field, then as
     * FriendsBean when it equals 1.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://api.example/message/fans", new IHttpState() {
            @Override
            public void success(String result) {
                Result res = GsonUtils.toObj(result,Result.class);
                if (res.getError()==1) {
                    mBean = GsonUtils.toObj(result,FriendsBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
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
            // Null after unbind, so responses arriving after the views are gone are ignored.
            if (mMsgRefreshLayout == null) return;
            mMsgRefreshLayout.finishRefresh();
            mMsgRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0:
                    if (start == 0) {
                        mAdapter.refreshList(mBean.getData());
                    } else {
                        mAdapter.addList(mBean.getData());
                    }
                    break;
                case 1:
                    // Reverts the load-more step so the same page is retried next time, for
                    // example 20 back to 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
                case -1:
                    // A network error reuses the code 1 rollback and also shows a toast.
                    sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so none run after destroy.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; types 3 and 4 both reload from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean eventBean) {
        if (eventBean.getType() == 4) {
            start = 0;
            getData();
        }
        if (eventBean.getType() == 3) {
            start = 0;
            getData();
        }
    }
}
