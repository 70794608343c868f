/*
 * Shows a vertical list of articles fetched page by page, with an optional explanation title, a
 * no-data text, an empty-state layout and a button that opens the topic list. onActivityCreated
 * wires the refresh layout and the list, then calls getData. The HTTP callback in getData signals
 * mHandler with 0, 1 or -1. The handler stops the refresh indicators, fills or extends the adapter
 * and then updates the empty-state layout. The refresh listener, getData and the handler all share
 * start, and the handler rolls it back after a failed page.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.rallefen.cxapp.view.marketing.activity.TopicListActivity;
import com.rallefen.cxapp.view.marketing.adapter.CoupeAdapter;
import com.rallefen.cxapp.view.marketing.bean.CoupeListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoupeFragment extends BaseScrollFragment{
    TextView mResultTitleText;
    RecyclerView mSearchResultRv;
    TextView mSearchMoreTv;
    TextView mSearchResultNoData;
    SmartRefreshLayout mSearchResultRefreshLayout;
    LinearLayout mNoDataLayout;

    CoupeAdapter mAdapter;
    List<CoupeListBean.DataBeanX.DataBean> mList;
    private CoupeListBean mBean;
    /**
     * Offset and page size of the next request. Load-more adds limit to start, so successive pages
     * request offsets 0, 4, 8 and so on.
     */
    private int start = 0;
    private int limit = 4;

    public static CoupeFragment get(String type) {
        CoupeFragment hearingFragment = new CoupeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        hearingFragment.setArguments(bundle);
        return hearingFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSearchMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mContext, TopicListActivity.class);
            }
        });
        // Pull-to-refresh is enabled only when the "type" argument is "list". getArguments must be
        // non-null, which get() ensures.
        if ("list".equals(getArguments().getString("type"))) {
            mSearchResultRefreshLayout.setEnableRefresh(true);
        } else {
            mSearchResultRefreshLayout.setEnableRefresh(false);
        }
        mSearchResultRefreshLayout.setEnableLoadMore(false);
        mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances start before fetching; if the fetch fails, mHandler moves it back by
                // limit.
                start = start + limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at offset 0 and clears mList, the list the adapter was created
                // with, before refetching.
                start = 0;
                mList.clear();
                getData();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mSearchResultRv.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new CoupeAdapter(mContext, mList);
        mSearchResultRv.setAdapter(mAdapter);
        // The first load uses start 0, so the handler takes the first-page branch.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap();
        map.put("start", start + "");
        map.put("limit", "" + limit);
        HttpUtils.Post(map, "https://api.example/activity/article-list", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mBean = GsonUtils.toObj(json, CoupeListBean.class);
                // Here success means an error field equal to 1; any other value sends message 1.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable msg) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Once the binding is cleared the view fields are null, so late responses return here
            // before touching any view.
            if (mSearchResultRefreshLayout == null) {
                return;
            }
            // Both indicators are stopped on every outcome, whichever action started the request.
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    List<CoupeListBean.DataBeanX.DataBean> dataList = mBean.getData().getData();
                    // Offset 0 replaces the list and resets the header views; any later offset
                    // appends the page through addList.
                    if (start == 0) {
                        if (!TextUtils.isEmpty(mBean.getData().getExplain())) {
                            mResultTitleText.setVisibility(View.VISIBLE);
                            mResultTitleText.setText(mBean.getData().getExplain());
                        } else {
                            mResultTitleText.setVisibility(View.GONE);
                        }
                        if (dataList.size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mSearchMoreTv.setVisibility(View.VISIBLE);
                            mSearchMoreTv.setText("更多人气文章");
                            mAdapter.refreshList(dataList);
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                            mSearchMoreTv.setVisibility(View.GONE);
                        }
                    } else {
                        mAdapter.addList(dataList);
                    }
                    break;
                case 1:
                    // Undoes the load-more advance so the next attempt requests the same page, for
                    // example start 8 goes back to 4; start 0 is left alone.
                    if (start > 0) {
                        start = start - limit;
                    }
                    if (mBean != null) {
                        mBean.getError();
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Queues message 1 so a transport failure also rolls start back; showNoData
                    // therefore runs once for this message and again for message 1.
                    sendEmptyMessage(1);
                    break;
            }
            // Runs after every handled message, so the empty-state layout always follows the
            // adapter's item count.
            showNoData();
        }
    };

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
        // Drops queued messages so none is handled after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public View getScrollableView() {
        return mSearchResultRv;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_coupe;
    }
}
