/*
 * Shows a short list of recommended goods, three per request, from the get-activity-recomend-goods
 * endpoint, with an optional explain text as the title and a button that opens
 * GoodsSearchActivity. get() stores a type string, and only "list" turns on pull-to-refresh, while
 * load-more is switched off for every type. getData() posts start and limit, parses the reply into
 * mBean and posts a code to mHandler: 0 when the error field is 0, 1 for other replies, -1 for a
 * network failure. handleMessage stops the spinners, fills the title, the button and the adapter
 * for a first page, and then toggles the no-data layout.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;
import com.rallefen.cxapp.view.marketing.adapter.MarketingRecommendGoodsAdapter;
import com.rallefen.cxapp.view.marketing.bean.ActivityRecommendGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class MarketingRecommendGoodsFragment extends BaseScrollFragment {
    @BindView(R.id.result_title_text)
    TextView mResultTitleText;
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_more_tv)
    TextView mSearchMoreTv;
    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    MarketingRecommendGoodsAdapter mAdapter;
    List<ActivityRecommendGoodsBean.DataBean.ListBean> mList;
    private ActivityRecommendGoodsBean mBean;

    @Override
    public int setContentView() {
        return R.layout.fragment_coupe;
    }


    public static MarketingRecommendGoodsFragment get(String type) {
        MarketingRecommendGoodsFragment fragment = new MarketingRecommendGoodsFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    private int start = 0;
    /**
     * Each request asks for three goods from offset start; a failed page steps start back by this
     * amount in handleMessage case 1.
     */
    private int limit = 3;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSearchMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, GoodsSearchActivity.class);
            }
        });
        // The constant comes first, so a missing type, which is null, just disables refresh
        // instead of throwing.
        if ("list".equals(getArguments().getString("type"))) {
            mSearchResultRefreshLayout.setEnableRefresh(true);
        } else {
            mSearchResultRefreshLayout.setEnableRefresh(false);
        }
        // Load-more is off for every type, so the onLoadMore branch below is not reachable through
        // the layout's load-more gesture.
        mSearchResultRefreshLayout.setEnableLoadMore(false);
        mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                mList.clear();
                getData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchResultRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new MarketingRecommendGoodsAdapter(mContext, mList);
        mSearchResultRv.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        Map<String, String> args = new HashMap<>();
        args.put("start", "" + start);
        args.put("limit", "" + limit);
        // Only start and limit are sent, so the type argument changes refresh behaviour but not
        // the query.
        HttpUtils.Post(args, "https://shop.example/goods/get-activity-recomend-goods", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, ActivityRecommendGoodsBean.class);
                // Success here is error 0, unlike the free-user list, which treats 1 as success.
                if (mBean.getError() == 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable t) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float p, long l) {

            }
        });

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // unbind nulls the bound views, so a reply that arrives after the view is gone is
            // dropped before any view is touched.
            if (mSearchResultRefreshLayout == null) {
                return;
            }
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // A network failure is re-posted as code 1 so that it shares the offset
                    // rollback, which stops the spinners again and reruns showNoData.
                    mHandler.sendEmptyMessage(1);
                    break;
                case 0:
                    List<ActivityRecommendGoodsBean.DataBean.ListBean> list = mBean.getData().getList();
                    // Only a first page at start 0 updates the UI; a reply for start above 0
                    // matches no branch, so nothing is appended.
                    if (start == 0) {
                        // TextUtils.isEmpty also covers null, so a missing or blank explain hides
                        // the title instead of showing an empty line.
                        if (!TextUtils.isEmpty(mBean.getData().getExplain())){
                            mResultTitleText.setVisibility(View.VISIBLE);
                            mResultTitleText.setText(mBean.getData().getExplain());
                        }else {
                            mResultTitleText.setVisibility(View.GONE);
                        }
                        // The "more" button shows only when goods came back; an empty first page
                        // shows the no-data text and hides the button.
                        if (list.size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mSearchMoreTv.setVisibility(View.VISIBLE);
                            mSearchMoreTv.setText("更多人气护肤品");
                            mAdapter.refreshList(list);
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                            mSearchMoreTv.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    // This reverts the step taken by onLoadMore, so for example start 3 goes back
                    // to 0.
                    if (start > 0) {
                        start -= limit;
                    }
                    if (mBean != null) {
                        mBean.getError();
                    }
                    break;
            }
            showNoData();
        }
    };

    public void showNoData() {
        // The check uses the adapter count rather than the latest reply, so goods from an earlier
        // load keep the no-data layout hidden after a failure.
        if (mAdapter.getItemCount() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes all pending messages, so no result is handled once the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public View getScrollableView() {
        return mSearchResultRv;
    }
}
