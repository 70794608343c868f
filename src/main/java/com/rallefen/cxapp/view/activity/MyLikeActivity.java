/*
 * Shows a paged list of the doctor's received likes with pull-to-refresh and load-more. Each
 * gesture moves the `start` offset and calls initData, which posts `start` and `limit` to the
 * server. The HTTP callback stores the parsed response in mCommentListBean and only sends a
 * message code. mHandler then reads that shared field to replace or append adapter rows, undo the
 * offset on failure, and toggle the empty-state layout. The loading dialog opened in initView is
 * hidden by the first handled message.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点赞列表
 */
public class MyLikeActivity extends BaseActivity {


    MyTitle mMyCardTitle;
    LinearLayout mMyCardNoData;
    RecyclerView mMyCardRv;
    SmartRefreshLayout mMyCardRefreshLayout;
    private List<CommentListBean.DataBean.ListBean> mList;
    private MyCommentAdapter mAdapter;
    /**
     * `start` is the offset of the page being requested and `limit` is the page size; both are
     * sent as the paging parameters of every request.
     */
    private int start = 0, limit = 20;
    /**
     * Written by the HTTP callback and read later by mHandler in case 0, so it always holds the
     * most recent successful response.
     */
    private CommentListBean mCommentListBean;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initView() {
        mMyCardTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mMyCardTitle.setTitle("点赞");
        mMyCardRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the offset before requesting, e.g. 0 → 20 for the second page; mHandler
                // rolls it back if this request fails.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from offset 0, which makes mHandler replace the list
                // instead of appending to it.
                start = 0;
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mMyCardRv.setLayoutManager(manager);
        mList = new ArrayList();
        // The adapter is built over mList, which starts empty; later rows arrive through
        // refreshList/addList.
        mAdapter = new MyCommentAdapter(this, mList);
        mMyCardRv.setAdapter(mAdapter);
        // Stays visible until mHandler handles its first message, whether that message reports
        // success or failure.
        UIUtils.showLoadDialog(this);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        // The callback only parses the response and posts a code, and mHandler does all view work.
        // Code 0 means the server's error field equals the string "1" (treated here as success);
        // any other value, or a transport error, posts 1.
        HttpUtils.Post(map, "https://api.example/blog/doctor-praise-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mCommentListBean = GsonUtils.toObj(result, CommentListBean.class);
                if ("1".equals(mCommentListBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Runs on the looper of the thread that created the activity, so list and view updates happen
     * there whatever thread the HTTP callback uses.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The bound views are nulled when bindings are cleared, so a late message returns here
            // before touching them.
            if (mMyCardRefreshLayout == null) {
                return;
            }
            // Both are finished because the message does not say which gesture started the
            // request.
            mMyCardRefreshLayout.finishLoadMore();
            mMyCardRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    mHandler.sendEmptyMessage(1);
                    break;
                case 0:
                    // A response for offset 0 replaces all rows; any later page is appended. For
                    // example, start 20 adds rows 21–40 after the existing ones.
                    if (start == 0) {
                        mAdapter.refreshList(mCommentListBean.getData().getList());
                    } else {
                        mAdapter.addList(mCommentListBean.getData().getList());
                    }
                    break;
                case 1:
                    // Steps the offset back one page so the next load-more asks for the same page
                    // again; offset 0 is never driven negative, e.g. 20 → 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
            }
            showNoData();
        }
    };

    public void showNoData() {
        // The empty-state layout is shown whenever the adapter holds no rows, including after a
        // failed first load.
        if (mAdapter.getItemCount() <= 0) {
            mMyCardNoData.setVisibility(View.VISIBLE);
        } else {
            mMyCardNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result messages so none is handled after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
