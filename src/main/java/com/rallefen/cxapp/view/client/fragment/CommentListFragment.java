/*
 * Shows one of two paged comment lists fetched from a server in a RecyclerView with
 * pull-to-refresh and load-more, picking the list from the "type" argument. getInstance stores the
 * type, and onActivityCreated reads it, wires the adapter and listener, and asks for the first
 * page. getData posts start and limit, parses the reply into mCommentListBean and sends a result
 * code to mHandler. The handler ends the refresh animations, replaces or appends items, steps the
 * offset back on failure and toggles the empty view. start and mCommentListBean are shared between
 * the request callbacks and the handler.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.MyCommentAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListFragment extends BaseFragment {

    /**
     * These views are set by CommentListFragment_ViewBinding. They are null before binding and
     * after unbind.
     */
    RecyclerView mContentRv;
    SmartRefreshLayout mMcRefreshLayout;

    TextView mRefreshNumTv;
    LinearLayout noDataLayout;
    private MyCommentAdapter mAdapter;

    /**
     * 0 selects the first request in getData, and any other value selects the second.
     */
    private int mType = 0;
    private CommentListBean mCommentListBean;

    /**
     * Offset paging: start is the index of the first item asked for, and each load-more moves it
     * forward by limit, so requests go 0, 20, 40 and so on.
     */
    private int start = 0;
    private int limit = 20;

    public static CommentListFragment getInstance(int type) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_main_content;
    }

    private List<CommentListBean.DataBean.ListBean> mList;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This only works if the fragment was made through getInstance, which is where the
        // arguments bundle is set.
        mType = getArguments().getInt("type");
        mMcRefreshLayout.setEnableRefresh(true);
        // The same list instance goes to the adapter, which shows its contents.
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mContentRv.setLayoutManager(manager);
        mAdapter = new MyCommentAdapter(getActivity(), mList);
        mContentRv.setAdapter(mAdapter);
        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The offset moves forward before the request. If the request fails, the handler
                // moves it back, for example 20 to 40 and then back to 20.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting start to 0 makes the handler replace the adapter list instead of
                // appending to it.
                start = 0;
                getData();
            }
        });
        getData();
    }

    /**
     * Message codes: 0 means parsed success, 1 means failure, and -1 shows a toast and then also
     * sends 1.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The handler stops here once the views have been unbound, so a late reply does not
            // touch views that are gone.
            if (null == mMcRefreshLayout)
                return;
            // Both finish calls run because either gesture could have started the request.
            mMcRefreshLayout.finishLoadMore();
            mMcRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    // start is 0 for the first page and after a refresh, so the page replaces the
                    // list. Any later page is appended.
                    if (start == 0) {
                        mAdapter.refreshList(mCommentListBean.getData().getList());
                    } else {
                        mAdapter.addList(mCommentListBean.getData().getList());
                    }
                    break;
                case 1:
                    // The offset is undone so the next load-more asks for the same page again, for
                    // example 40 back to 20. At 0 nothing changes.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    sendEmptyMessage(1);
                    break;
            }
            // The empty view is checked after every code, including failures.
            showNoData();
        }
    };


    /**
     * Both branches send the same start and limit parameters and treat the reply the same way.
     * Only the endpoint differs.
     */
    private void getData() {
        if (mType == 0) {
            Map<String, String> params = new HashMap<>();
            params.put("start", start + "");   // 分页加载开始位置
            params.put("limit", limit + "");   // 分页加载显示条数
            HttpUtils.Post(params, "https://api.clinic.example/blog/doctor-praise-list", new IHttpState() {
                @Override
                public void success(String response) {
                    LogUtils.e(response);
                    mCommentListBean = GsonUtils.toObj(response, CommentListBean.class);
                    // Only an error field equal to "1" counts as success. Any other value,
                    // including a missing one, sends code 1.
                    if ("1".equals(mCommentListBean.getError())) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void error(Throwable ex) {
                    // A transport failure is handled like a rejected reply, so the offset is
                    // rolled back.
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void progress(float progress, long total) {
                }
            });
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");   // 分页加载开始位置
        params.put("limit", limit + "");   // 分页加载显示条数
        HttpUtils.Post(params, "https://api.clinic.example/blog/doctor-comment-list", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mCommentListBean = GsonUtils.toObj(response, CommentListBean.class);
                if ("1".equals(mCommentListBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }


    /**
     * The check uses the adapter's item count, so the empty layout also shows after a failed first
     * load that left the adapter empty.
     */
    public void showNoData() {
        if (mAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }
}
