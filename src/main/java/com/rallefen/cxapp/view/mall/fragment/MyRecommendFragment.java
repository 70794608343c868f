/*
 * Shows a paged list of users from the buy-user-list endpoint, 20 at a time, with pull-to-refresh
 * and load-more, and opens MyRecommendBuyListActivity for a tapped row. The start offset is shared
 * state: refresh resets it to 0, load-more adds limit before getData() runs, and failures subtract
 * limit again. getData()'s callbacks store the parsed reply in mBean and post a code. mHandler
 * then stops the indicators, fills or extends the adapter and toggles the no-data text.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mall.activity.MyRecommendBuyListActivity;
import com.rallefen.cxapp.view.mall.adapter.RecommendUserAdapter;
import com.rallefen.cxapp.view.mall.bean.MyRecommendBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyRecommendFragment extends BaseFragment {
    SmartRefreshLayout mRecommendRefresh;
    RecyclerView mRecommendRv;
    TextView mNoData;
    RecommendUserAdapter mRecommendUserAdapter;
    /**
     * Offset sent as start, always a multiple of limit. Example: two load-mores give 40, and a
     * failed third one takes it from 60 back to 40.
     */
    int start = 0;
    int limit = 20;
    private MyRecommendBean mBean;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The binding nulls the refresh layout in unbind(), so a reply that arrives after the
            // views are gone is ignored.
            if (mRecommendRefresh == null) return;
            // Both indicators are stopped, whichever gesture started the request.
            mRecommendRefresh.finishLoadMore();
            mRecommendRefresh.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // The first page (start 0) replaces the list and later pages append to it; an
                    // empty list only shows the no-more-data toast and leaves start unchanged.
                    if (mBean != null && mBean.getData().getRecomend_list().size() > 0) {
                        if (start == 0) {
                            mRecommendUserAdapter.refreshList(mBean.getData().getRecomend_list());
                        } else {
                            mRecommendUserAdapter.addList(mBean.getData().getRecomend_list());
                        }
                    } else if (mBean != null && mBean.getData().getRecomend_list().size() <= 0) {
                        ToastUtils.show("没有更多数据了");
                    } else {
                        // Reached only when mBean is null; code 1 then steps start back and,
                        // finding no message, reposts -1.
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
            // Runs after every message, including the -1 reposted by code 1, so the empty view
            // follows the adapter rather than the last reply.
            if (mRecommendUserAdapter.getItemCount() > 0) {
                mNoData.setVisibility(View.GONE);
            } else {
                mNoData.setVisibility(View.VISIBLE);
            }
        }
    };

    public static MyRecommendFragment get() {
        return new MyRecommendFragment();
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
                // Advanced before the request so that getData() sends the next page's offset.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                start = 0;
                getData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecommendRv.setLayoutManager(linearLayoutManager);
        // Created here, so handleMessage assumes initView() has already run; false is passed where
        // MyRecommendOtherFragment passes true.
        mRecommendUserAdapter = new RecommendUserAdapter(mContext, new ArrayList<>(), false);
        mRecommendRv.setAdapter(mRecommendUserAdapter);
        mRecommendUserAdapter.setListener(new RecommendUserAdapter.RClickListener() {
            @Override
            public void itemListener(MyRecommendBean.DataBean.RecomendListBean rl) {
                Bundle bundle = new Bundle();
                // The tapped row's user id goes to the next screen under the key "uid".
                bundle.putString("uid", rl.getUser_id());
                ActivityUtils.launchActivity(mContext, MyRecommendBuyListActivity.class, bundle);
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        HttpUtils.Post(map, "https://cxapp.example/fenxiao/buy-user-list", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, MyRecommendBean.class);

                // Here 0 in the error field means success; any other value is handled as a server
                // error by code 1.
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
        // Drops every queued message, so the handler touches no views after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
