/*
 * Shows a paged user list from the share-user-list endpoint, with pull-to-refresh and load-more,
 * in the same layout as MyRecommendFragment but with an empty-state layout and no row tap
 * handling. start is the shared page offset: refresh sets it to 0, load-more adds limit before
 * getData(), and failures take limit back off. getData()'s callbacks only store mBean and post a
 * code; mHandler then stops the indicators, updates the adapter and toggles mNoDataLayout.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mall.adapter.RecommendUserAdapter;
import com.rallefen.cxapp.view.mall.bean.MyRecommendBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyRecommendOtherFragment extends BaseFragment {


    SmartRefreshLayout mRecommendRefresh;
    RecyclerView mRecommendRv;
    LinearLayout mNoDataLayout;
    RecommendUserAdapter mRecommendUserAdapter;
    /**
     * Always a multiple of limit. Example: from start 20, load-more gives 40, and a server error
     * in code 1 brings it back to 20.
     */
    int start = 0;
    int limit = 20;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Skips replies that land after unbind() has nulled the views.
            if (mRecommendRefresh == null) return;
            mRecommendRefresh.finishLoadMore();
            mRecommendRefresh.finishRefresh();
            // Code 0 fills or extends the list, 1 shows the server's message and steps start back,
            // and -1 shows the network toast.
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    if (mBean != null && mBean.getData().getRecomend_list().size() > 0) {
                        // Only the first page replaces the adapter's list; any later page is
                        // appended after the rows already shown.
                        if (start == 0) {
                            mRecommendUserAdapter.refreshList(mBean.getData().getRecomend_list());
                        } else {
                            mRecommendUserAdapter.addList(mBean.getData().getRecomend_list());
                        }
                    } else if (mBean != null && mBean.getData().getRecomend_list().size() <= 0) {
                        ToastUtils.show("没有更多数据了");
                    } else {
                        // Taken when mBean is null, so the request counts as failed through code
                        // 1.
                        sendEmptyMessage(1);
                    }
                    break;
                case 1:
                    if (start > 0) start -= limit;
                    if (mBean != null && !TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    } else {
                        sendEmptyMessage(-1);
                    }
                    break;
            }
            // Evaluated after every code, so the empty-state layout appears exactly when the
            // adapter holds no rows.
            if (mRecommendUserAdapter.getItemCount() > 0) {
                mNoDataLayout.setVisibility(View.GONE);
            } else {
                mNoDataLayout.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Last parsed reply; declared after mHandler but read by it only when messages run, after
     * construction.
     */
    private MyRecommendBean mBean;

    public static MyRecommendOtherFragment get() {
        return new MyRecommendOtherFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_recommend;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        mRecommendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from offset 0, so the reply replaces the list.
                start = 0;
                getData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecommendRv.setLayoutManager(linearLayoutManager);
        // Passes true to the adapter where MyRecommendFragment passes false; no row listener is
        // set here.
        mRecommendUserAdapter = new RecommendUserAdapter(mContext, new ArrayList<>(), true);
        mRecommendRv.setAdapter(mRecommendUserAdapter);

    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        HttpUtils.Post(map, "https://cxapp.example/fenxiao/share-user-list", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, MyRecommendBean.class);

                // An error field of 0 is success; anything else is routed to code 1.
                if (mBean.getError() == 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // A failed load-more steps the offset back, as code 1 does (not in code -1, which
                // code 1 falls back to).
                if (start > 0) start -= limit;
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes all queued messages, so no toast or view update runs once the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
