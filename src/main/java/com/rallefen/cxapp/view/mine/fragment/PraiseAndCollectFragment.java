/*
 * Shows one page at a time of a list fetched by a type string, and supports pull-to-refresh and
 * load-more. Each gesture sets the row offset `start` and calls `initData`, which posts `start`,
 * `limit` and `type`. The reply is parsed into the shared `commentListBean` field, and a message
 * code is sent to `mHandler`. `mHandler` ends the gesture's animation, then either replaces or
 * appends the adapter's rows, or moves `start` back one page.
 */
package com.rallefen.cxapp.view.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CommentListBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mine.adapter.PraiseAndCollectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PraiseAndCollectFragment extends BaseFragment {


    /**
     * Both views are assigned by `PraiseAndCollectFragment_ViewBinding` and set back to null on
     * unbind, which is why `mHandler` checks `refreshLayout` for null.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private PraiseAndCollectAdapter praiseAndCollectAdapter;
    private ArrayList<CommentListBean.DataBean.ListBean> mList;
    /**
     * `start` is the row offset sent to the server, and `limit` is the page size. With a limit of
     * 20, loading more moves `start` from 0 to 20 and then to 40, while a refresh resets it to 0.
     */
    private int start = 0;
    private int limit = 20;
    private String type;

    /**
     * The type is stored in the arguments bundle because `onActivityCreated` reads it back from
     * there, so the fragment has to be created through this method.
     */
    public static PraiseAndCollectFragment getInstance(String type) {
        PraiseAndCollectFragment fragment = new PraiseAndCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getString("type");
        initView();
    }

    /**
     * Sends whatever `start` holds when it is called, so callers must set the offset first. The
     * reply comes back through callbacks that only post codes to `mHandler`, so list changes
     * happen on the handler's thread.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("limit", limit + "");
        params.put("type", type);

        HttpUtils.Post(params, "https://api.example/user/user-praise-list", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                Result result = GsonUtils.toObj(data, Result.class);
                // The data is stored before the message is sent, because `mHandler` case 0 reads
                // this field when it runs.
                commentListBean = GsonUtils.toObj(data, CommentListBean.class);
                // An error value of 1 marks a good reply (code 0). Any other value sends code 1,
                // which undoes the offset step.
                if (result.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });


    }

    private CommentListBean commentListBean;

    private void initView() {

        //上拉加载
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Both gestures share `initData`, and the only difference between them is the offset each
        // one sets first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                start = 0;
                initData();
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                start = start + limit;
                initData();
            }
        });

        mList = new ArrayList<>();

        // The adapter starts out empty. Rows arrive later through `mHandler`, which calls
        // `refreshList` or `addList` on it.
        praiseAndCollectAdapter = new PraiseAndCollectAdapter(getContext(), mList);
        initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(praiseAndCollectAdapter);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_mine_fans;
    }

    /**
     * Runs on the looper of the thread that built this fragment. That lets the HTTP callbacks hand
     * their results over without touching views directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (null == refreshLayout) { //视图已解绑时不处理

                return;

            }

            // Both finish calls are made because the handler does not know whether a refresh or a
            // load-more started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (msg.what) {
                case 1:
                    // Undoes a load-more step: a failed request at offset 40 resets it to 20. The
                    // guard keeps `start` at 0 for a failed refresh.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
                case 0:
                    if (commentListBean.getData().getList().size() == 0) {
                        ToastUtils.show("暂无数据~");
                    }
                    // At offset 0 the page replaces the adapter's rows, whether from the first
                    // load or a refresh. At any later offset it is appended below the rows already
                    // loaded.
                    if (start == 0) {
                        praiseAndCollectAdapter.refreshList(commentListBean.getData().getList());
                    } else {
                        praiseAndCollectAdapter.addList(commentListBean.getData().getList());
                    }
                    break;
                case -1:
                    // Message 1 steps the offset back, as for a page the server refuses.
                    sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

}
