/*
 * Lists the user's coupons of one type in a vertical list with pull-to-refresh and paged
 * load-more; the type comes in the arguments and is sent with each request. getData posts start,
 * limit and type, and its callback stores the parsed response in mBean and posts a code to
 * mHandler. The handler ends the refresh animation, fills or extends the adapter or rolls back the
 * offset, and then toggles the empty-state layout. start, mList and mBean are shared between the
 * listeners, the request callback and the handler.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.rallefen.cxapp.view.mall.adapter.GoodsCouponAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsCouponBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未使用和已使用的优惠劵
 */
public class MyGoodsCouponFragment extends BaseFragment {
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;

    GoodsCouponAdapter mAdapter;
    List<GoodsCouponBean.DataBean.ListBean> mList;
    private GoodsCouponBean mBean;

    public static MyGoodsCouponFragment get(String type) {
        MyGoodsCouponFragment fragment = new MyGoodsCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaced in onActivityCreated by the "type" argument, which is also passed to the adapter.
     */
    private String mType = "1";

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mType = getArguments().getString("type");
        mSearchResultRefreshLayout.setEnableRefresh(true);
        mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at offset 0 and empties mList before asking for the first page
                // again.
                start = 0;
                mList.clear();
                getData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchResultRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new GoodsCouponAdapter(getActivity(), mList);
        mAdapter.setType(mType);
        mSearchResultRv.setAdapter(mAdapter);
        mSearchResultRv.setBackgroundResource(R.color.backColor);
        getData();
    }

    /**
     * Offset of the next page; it is advanced by limit on load-more and stepped back when that
     * page fails.
     */
    private int start = 0;
    private int limit = 20;

    private void getData() {
        //type   1未使用，2已使用
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.mall.example/user/ajax-quan-list", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, GoodsCouponBean.class);
                // Any nonzero error code, including 999, becomes message 1; the code stays in
                // mBean for the handler.
                if (mBean.getError() == 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pre, long current) {

            }
        });
    }

    /**
     * Codes: 0 shows mBean's page, 1 undoes a failed load-more or handles error 999, and -1
     * reports a network failure. Created without a Looper argument, it runs on the thread that
     * created the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // This is null once the binding has been cleared, and late messages are then dropped.
            if (mSearchResultRefreshLayout == null)
                return;
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    List<GoodsCouponBean.DataBean.ListBean> list = mBean.getData().getList();
                    // Offset 0 replaces the list and a later offset appends; e.g. a response for
                    // start 20 is added after the first 20 items.
                    if (start == 0) {
                        if (list.size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(list);
                        } else {
                            mSearchResultNoData.setVisibility(View.GONE);
                        }
                    } else {
                        mAdapter.addList(list);
                    }
                    break;
                case 1:
                    // A failed load-more is rolled back: if start moved from 20 to 40 and that
                    // page failed, it returns to 20, so the next load-more asks for 40 again.
                    if (start > 0){
                        start -= limit;
                    } else if (mBean != null && mBean.getError() == 999){
                        // mBean is null if no response has been parsed yet, as when the first
                        // request fails. Error code 999 for the first page empties the list.
                        mAdapter.clearList();
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Re-sends the failure as message 1, so a failed load-more is rolled back the
                    // same way; that pass also ends the animations and checks the empty state
                    // again.
                    sendEmptyMessage(1);
                    break;
            }
            // Runs for every code, so the empty-state layout matches the adapter after each
            // handled message.
            showNoData();
        }
    };

    /**
     * Shows the no-data layout when the adapter holds no items and hides it otherwise.
     */
    public void showNoData() {
        if (mAdapter.getItemCount() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
