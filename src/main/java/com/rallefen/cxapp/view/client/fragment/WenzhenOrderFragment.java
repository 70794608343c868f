/*
 * Shows a paged list of CommentListBean items for one user inside a scrollable container, asking
 * for 20 rows at a time over HTTP. onActivityCreated reads the uid from the arguments, sets up the
 * adapter, and registers listeners: pull-to-refresh resets the offset start to 0 and load-more
 * advances it by limit before each getData call. getData posts uid, start and limit, and its
 * callbacks change no views; they send a code to mHandler. The handler closes both refresh
 * indicators, applies or rolls back the page by that code, and updates the empty-state layout.
 * start is shared state between the listeners and the handler.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CommentListBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.MyCommentAdapter;
import com.rallefen.cxapp.view.base.BaseScrollFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class WenzhenOrderFragment extends BaseScrollFragment {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mContentRv;
    @BindView(R.id.mc_refresh_layout)
    SmartRefreshLayout mMcRefreshLayout;
    @BindView(R.id.refresh_num_tv)
    TextView mRefreshNumTv;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * This stays empty until onActivityCreated, and getData sends whatever it holds at call time.
     */
    private String mUid = "";
    private MyCommentAdapter mAdapter;
    private List<CommentListBean.DataBean.ListBean> mList;
    private CommentListBean mCommentListBean;
    /**
     * This is the row offset of the page last requested, where 0 means the first page. Load-more
     * adds limit and a failure subtracts it, so going from 0 to 20 and then failing returns start
     * to 0, and the next load-more asks for 20 again.
     */
    private int start = 0;
    private int limit = 20;

    public WenzhenOrderFragment() {

    }

    /**
     * Create the fragment through this factory: onActivityCreated reads the uid from the
     * arguments, and without setArguments getArguments() returns null there.
     */
    public static WenzhenOrderFragment getInstance(String uid) {
        WenzhenOrderFragment fragment = new WenzhenOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mUid = getArguments().getString("uid");
        mMcRefreshLayout.setEnableRefresh(true);

        mList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mContentRv.setLayoutManager(mLayoutManager);
        mAdapter = new MyCommentAdapter(getActivity(), mList);
        mContentRv.setAdapter(mAdapter);

        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset advances before the request, so the request already carries the next
                // offset; the handler's code 1 takes the step back if the page fails.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                getData();
            }
        });
        // The first load runs with start still 0.
        getData();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_main_content;
    }

    @Override
    public View getScrollableView() {
        return mContentRv;
    }


    /**
     * A new map is built on each call from the current uid and offset; for example after two
     * load-mores it sends start=40 and limit=20. Replies reach the UI only through mHandler.
     */
    private void getData() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("uid", mUid);
        mMap.put("start", start + "");
        mMap.put("limit", limit + "");

        HttpUtils.Post(mMap, "https://czapi.medapp.example/inquiry-doctor/inquiry-list", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                // The reply is not read. It ends as a failure does, so both indicators finish and
                // the offset steps back.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }


    /**
     * This Handler is created with no Looper argument, so it binds to the looper of the thread
     * that constructs the fragment, and every code is handled there in order.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The binding nulls this field on unbind, so a reply that arrives after the view is
            // gone stops here. The loading dialog is still hidden first.
            if (mMcRefreshLayout == null) {
                return;
            }
            // Both indicators are finished whatever the code, because one handler serves refresh
            // and load-more alike.
            mMcRefreshLayout.finishLoadMore();
            mMcRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    // When start is 0 (a refresh or the first load), the list is replaced. Any
                    // other offset appends a further page.
                    if (start == 0) {
                        mAdapter.refreshList(mCommentListBean.getData().getList());
                    } else {
                        mAdapter.addList(mCommentListBean.getData().getList());
                    }
                    break;
                case 1:
                    // The guard keeps the offset from going negative, so a failed first page
                    // leaves start at 0.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // After the toast, code 1 is re-sent so the rollback happens in a second pass,
                    // and that pass finishes the indicators and runs showNoData again.
                    mHandler.sendEmptyMessage(1);
                    break;
            }
            showNoData();
        }
    };

    /**
     * Shows the empty layout when the adapter reports zero items and hides it otherwise. It runs
     * after each handled message.
     */
    public void showNoData() {
        if (mAdapter.getItemCount() <= 0)
            noDataLayout.setVisibility(View.VISIBLE);
        else
            noDataLayout.setVisibility(View.GONE);
    }


}
