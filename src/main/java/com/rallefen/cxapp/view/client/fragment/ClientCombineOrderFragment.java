/*
 * Shows a customer's combined orders in a pull-to-refresh list that pages through a server
 * endpoint twenty rows at a time. onActivityCreated wires the RecyclerView and the refresh layout,
 * then fires the first request. getData posts the current start, limit and uid, and its callback
 * parses the reply into mBean and sends a message code to mHandler. The handler stops the refresh
 * spinners, then either binds mBean into the adapter or rolls the page offset back, and finally
 * toggles the empty-state layout. The start offset is shared state that the refresh listener, the
 * handler and bindingData all read or change.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.client.adapter.ClientCombineOrderAdapter;
import com.rallefen.cxapp.view.client.bean.CombineOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientCombineOrderFragment extends BaseScrollFragment {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mContentRv;
    @BindView(R.id.mc_refresh_layout)
    SmartRefreshLayout mMcRefreshLayout;

    @BindView(R.id.refresh_num_tv)
    TextView mRefreshNumTv;

    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    private ClientCombineOrderAdapter mClientCombineOrderAdapter;
    private List<CombineOrderBean.DataBeanX.DataBean> mDataList;
    private CombineOrderBean mBean;
    /**
     * Row offset of the page being requested; 0 means the first page, which replaces the list
     * rather than appending to it.
     */
    private int start = 0;
    /**
     * Page size; load-more advances start by this amount and a failed request moves it back by the
     * same amount.
     */
    private int limit = 20;
    private String uId;

    /**
     * Stores the uid in the arguments Bundle so onActivityCreated can read it back, including
     * after the system recreates the fragment.
     */
    public static ClientCombineOrderFragment getInstance(String uid) {
        ClientCombineOrderFragment fragment = new ClientCombineOrderFragment();
        Bundle b = new Bundle();
        b.putString("uid", uid);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_main_content;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the fragment to have been created through getInstance, which supplies the
        // arguments Bundle.
        uId = getArguments().getString("uid");
        mMcRefreshLayout.setEnableRefresh(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRv.setLayoutManager(manager);
        mDataList = new ArrayList<>();
        mClientCombineOrderAdapter = new ClientCombineOrderAdapter(mContext, mDataList);
        mClientCombineOrderAdapter.setType("user_detail");
        mContentRv.setAdapter(mClientCombineOrderAdapter);
        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances one page before fetching, e.g. start 20 becomes 40; if the request
                // fails, handler case 1 returns it to 20.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always reloads from the first page, so bindingData will replace the
                // list instead of appending.
                start = 0;
                getData();

            }
        });

        // Initial load of the first page, with start still 0.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("uid", uId);
        // The callback methods only parse and post a message code: 0 for usable data, 1 for an
        // error flag, -1 for a transport failure. All view work is left to mHandler.
        HttpUtils.Post(map, "https://api.example/user/hebing-order", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mBean = GsonUtils.toObj(json, CombineOrderBean.class);
                // An error field of 1 is what this endpoint treats as a usable result; any other
                // value takes the rollback path.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);

            }

            @Override
            public void progress(float progress, long current) {

            }
        });

    }

    /**
     * Built with the no-argument constructor, so messages are handled on the Looper of the thread
     * that constructs the fragment, whichever thread the HTTP callback ran on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // unbind nulls the bound views, so a reply that arrives after the view is gone is
            // dropped here.
            if (mMcRefreshLayout == null)
                return;
            // Both spinners are stopped whatever the outcome, since the same handler serves
            // refresh and load-more.
            mMcRefreshLayout.finishLoadMore();
            mMcRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Re-posts as code 1 so that a transport failure also rolls back the offset;
                    // that second pass repeats the spinner and empty-state steps.
                    sendEmptyMessage(1);
                    break;
                case 0:
                    bindingData();
                    break;

                case 1:
                    // roll back the page offset of a failed request
                    if (start > 0)
                        start -= limit;
                    break;
            }
            // Runs for every code, so the empty-state layout follows the adapter after success and
            // failure alike.
            showNoData();
        }
    };

    private void bindingData() {
        // mBean holds the most recently parsed response. start decides whether it replaces or
        // extends the list: start 0 swaps in the page, start 20 appends it.
        if (mBean == null)
            return;
        if (start == 0) {
            mClientCombineOrderAdapter.refreshList(mBean.getData().getData());
            mClientCombineOrderAdapter.notifyDataSetChanged();
        } else {
            mClientCombineOrderAdapter.addList(mBean.getData().getData());
        }

    }

    public void showNoData() {
        // An adapter with zero items shows the no-data layout and any other count hides it; a null
        // adapter also hides it.
        if (mClientCombineOrderAdapter != null && mClientCombineOrderAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View getScrollableView() {
        // Gives BaseScrollFragment the RecyclerView as this page's scrollable view.
        return mContentRv;
    }
}
