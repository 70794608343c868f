/*
 * Shows a paged list of fans fetched by POST into a RecyclerView, with pull-to-refresh and
 * load-more. `start` and `limit` form the paging window: refresh resets `start` to 0, load-more
 * advances it by `limit`, and each change calls `initData`. The HTTP callback parses the reply and
 * posts a code to `mHandler`: 0 for data, 1 for a failed result, -1 for a network error. The
 * handler then fills or appends to the adapter and rolls `start` back on failure. Sticky EventBus
 * events of type 3 or 4 also reload from the first page.
 */
package com.rallefen.cxapp.view.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mine.adapter.AttentionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFansFragment extends BaseFragment {
    RecyclerView recyclerView;
    private AttentionAdapter mAdapter;
    /**
     * Written by the HTTP callback and read by the handler, so it always holds the most recent
     * parsed page.
     */
    private FriendsBean mBean;
    private ArrayList<FriendsBean.FriendsData> mList;
    /**
     * Offset of the page requested, in steps of `limit`. For example, after two load-mores `start`
     * is 40 and rows 40–59 are asked for.
     */
    private int start = 0;
    private int limit = 20;
    SmartRefreshLayout refreshLayout;

    @Override
    public int setContentView() {
        return R.layout.fragment_mine_fans;
    }

    /**
     * Puts the given id into the arguments bundle under the key "id".
     */
    public static MineFansFragment getInstance(String id) {
        MineFansFragment fragment = new MineFansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception thrown by registration is swallowed, so view setup and loading still run.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        initView();
        initData();
    }

    private void initView() {
        // Load-more stays off while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advancing first means the request asks for the next window, e.g. `start` goes
                // 0→20 and offset 20 is requested.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });
        mList = new ArrayList<>();
        // The adapter is built on the shared `mList` before the first request, so the handler
        // always has an adapter to fill.
        mAdapter = new AttentionAdapter(mContext, mList, 2);
        initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://api.service.example/message/fans", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String json) {
                LogUtils.e(json);
                // Parsed first as a plain Result just to read the error code; here code 1 counts
                // as success. Only then is the same JSON parsed fully into FriendsBean.
                Result result = GsonUtils.toObj(json, Result.class);
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(json, FriendsBean.class);
                    // Work is handed to the handler instead of touching views inside the HTTP
                    // callback.
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * A Handler built without a Looper uses the Looper of the thread that constructs the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the refresh layout is gone, the message is dropped and neither the adapter nor
            // `start` changes.
            if (refreshLayout == null) {
                return;
            }
            // Both spinners are stopped whatever started the request, since the handler cannot
            // tell which one did.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0:
                    // Offset 0 replaces the list; any other offset appends the new page.
                    if (start == 0) {
                        mAdapter.refreshList(mBean.getData());
                    } else {
                        mAdapter.addList(mBean.getData());
                    }
                    break;
                case 1:
                    // Undoes a failed load-more, e.g. 40 back to 20, so the next load-more asks
                    // for 40 again. A failure on the first page clears the list instead.
                    if (start > 0) {
                        start = start - limit;
                    } else {
                        mAdapter.refreshList(new ArrayList<>());
                    }
                    break;
                case -1:
                    // the page rollback is done by the failure message
                    this.sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dropping queued messages stops a late reply from updating the adapter after the fragment
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Because the subscription is sticky, an event posted before registration is delivered as soon
     * as the fragment registers. Types 3 and 4 restart paging at offset 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshList(EventBean eventBean) {
        if (eventBean.getType() == 4 || eventBean.getType() == 3) {
            start = 0;
            initData();
        }
    }
}
