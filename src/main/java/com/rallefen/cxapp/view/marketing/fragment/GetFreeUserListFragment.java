/*
 * Shows a paged list of users for one activity entry, fetched from the lingqu-user endpoint twenty
 * rows at a time. get() packs the type, types, activity id and item id into the arguments, and
 * onActivityCreated reads them back, wires pull-to-refresh and load-more, builds the adapter and
 * fires the first getData(). Each HTTP callback parses the body into mBean and posts a code to
 * mHandler: 0 for a reply whose error field is 1, 1 for any other reply, -1 for a network failure.
 * handleMessage then stops the spinners, updates the adapter or rolls back the page offset, and
 * toggles the no-data layout.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.rallefen.cxapp.view.marketing.adapter.GetFreeUserAdapter;
import com.rallefen.cxapp.view.marketing.bean.GetFreeUserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class GetFreeUserListFragment extends BaseFragment {
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    GetFreeUserAdapter mAdapter;
    List<GetFreeUserBean.DataBeanX.DataBean> mList;
    private GetFreeUserBean mBean;
    /**
     * These defaults last only until onActivityCreated overwrites them from the arguments, and a
     * missing key there yields null rather than these values.
     */
    private String mType = "1";
    private String mTypes = "0";
    private String mActivityId = "0";
    private String mItemId = "0";

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    /**
     * The id parameter is stored under "id" and typee under "types"; onActivityCreated reads the
     * same four keys back, so the key names here and there must match.
     */
    public static GetFreeUserListFragment get(String type, String id, String typee, String goodsId) {
        GetFreeUserListFragment fragment = new GetFreeUserListFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("types", typee);
        b.putString("id", id);
        b.putString("item_id", goodsId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * start is the row offset sent with each request and limit is the page size; load-more moves
     * start from 0 to 20 to 40, and a failed page subtracts limit again in handleMessage case 1.
     */
    private int start = 0;
    private int limit = 20;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is only set when the fragment was built through get(), so the fragment
        // must be created that way.
        Bundle b = getArguments();
        mType = b.getString("type");
        mTypes = b.getString("types");
        mActivityId = b.getString("id");
        mItemId = b.getString("item_id");
        mSearchResultRefreshLayout.setEnableRefresh(true);
        mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                // Resetting start to 0 makes the reply take the refreshList branch of case 0, so
                // the old rows are replaced rather than appended to.
                mList.clear();
                getData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchResultRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new GetFreeUserAdapter(getActivity(), mList);
        mAdapter.setType(mType);
        mSearchResultRv.setAdapter(mAdapter);
        mSearchResultRv.setBackgroundResource(R.color.backColor);
        getData();
    }

    private void getData() {
        Map<String, String> args = new HashMap<>();
        args.put("type", mType);
        args.put("types", mTypes);
        args.put("activity_join_id", mActivityId);
        args.put("item_id", mItemId);
        args.put("start", "" + start);
        args.put("limit", "" + limit);
        // The callback only parses into mBean and posts a message code, so no view is touched from
        // whatever thread the HTTP layer calls back on.
        HttpUtils.Post(args, "https://api.example/activity/lingqu-user", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, GetFreeUserBean.class);
                // Here an error value of 1 marks success, the reverse of the recommend-goods
                // fragment, which treats 0 as success.
                if (mBean.getError() == 1) {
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

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so every UI update
     * in handleMessage runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // unbind nulls the bound views, so a reply that arrives after the view has been torn
            // down is dropped here.
            if (mSearchResultRefreshLayout == null) {
                return;
            }
            // Both finish calls run for every message, so whichever spinner is showing stops,
            // whether the request came from a refresh or from a load-more.
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // A network failure is re-posted as code 1 so that it shares the offset
                    // rollback; that second pass stops the spinners and calls showNoData again.
                    mHandler.sendEmptyMessage(1);
                    break;
                case 0:
                    List<GetFreeUserBean.DataBeanX.DataBean> list = mBean.getData().getData();
                    // start 0 means a first page or a refresh, so its rows replace the adapter
                    // contents; later pages are appended with addList.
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
                    // This undoes the advance made by onLoadMore: a failed request at start 40
                    // resets start to 20, so the next load-more asks for 40 again.
                    if (start > 0) {
                        start -= limit;
                    } else if (mBean != null) {
                        // Error 999 on the first page empties the adapter, so the no-data layout is
                        // shown below.
                        if (mBean.getError() == 999) {
                            mAdapter.clearList();
                        }
                    }
                    break;
            }
            showNoData();
        }
    };

    public void showNoData() {
        // The check uses the adapter count, not the latest reply, so rows from an earlier page
        // keep the no-data layout hidden even after a failed request.
        if (mAdapter.getItemCount() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so handleMessage never runs for a destroyed
        // fragment.
        mHandler.removeCallbacksAndMessages(null);
    }
}
