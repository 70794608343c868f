/*
 * Shows a paged list of patients fetched from the server, and opens a chat with a patient when a
 * row is tapped. Pull-to-refresh resets the offset `start` to 0 and load-more advances it by
 * `limit`; both then call `initData`, which posts the offset, page size and current user id. The
 * response callback stores the parsed body in `mBean` and sends a result code to `mHandler`
 * instead of touching views. `handleMessage` then stops the refresh indicators and either binds
 * the page or rolls `start` back, so `start`, `limit` and `mBean` are the state shared between the
 * request and the handler.
 */
package com.rallefen.cxapp.view.client.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.adapter.ClientAdapter;
import com.rallefen.cxapp.view.client.bean.ClientListBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddPatientActivity extends BaseActivity {

    /**
     * Package-private rather than private because `AddPatientActivity_ViewBinding` in the same
     * package assigns these three views, and sets them back to null on unbind.
     */
    MyTitle mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mCommonRv;
    private ClientAdapter mAdapter;
    private ArrayList<ClientListBean.DataBean.ListBean> mList;
    /**
     * Row offset of the page being requested, always a multiple of `limit`: 0 for the first page,
     * 20 for the second, and so on.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Latest successfully parsed response. It is written in the success callback and read in
     * `bindingData` once the handler receives code 0.
     */
    private ClientListBean mBean;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }

    @Override
    public void initView() {
        mTitle.setTitle("新患者");
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        mCommonRv.setBackgroundResource(R.color.white);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommonRv.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new ClientAdapter(this, mList, "patient");
        mCommonRv.setAdapter(mAdapter);
        mAdapter.setListener(new ClientAdapter.ClientListener() {
            @Override
            public void itemClick(ClientListBean.DataBean.ListBean listBean) {
                ToChatUtils utils = new ToChatUtils();
                String name = listBean.getBeizhu_name();
                // `TextUtils.isEmpty` covers both null and "", so a patient without a remark name
                // falls back to the username.
                if (TextUtils.isEmpty(name)) {
                    name = listBean.getUsername();
                }
                utils.toCat(AddPatientActivity.this, listBean.getUser_id(), name);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent, e.g. from 0 to 20 to fetch rows 20–39. The
                // handler undoes this if the request fails.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("start", start + "");
        param.put("limit", limit + "");
        param.put("id", MyInfo.get().getUserId());
        // Every outcome is reported to `mHandler` as a code, so the view updates run on the thread
        // that created the handler.
        HttpUtils.Post(param, "https://api.example/doctor/new-huanzhe", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                Result result = GsonUtils.toObj(data, Result.class);
                // Only an error value of 1 counts as success here. The same body is parsed a
                // second time into the full list type only in that case.
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(data, ClientListBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable error) {
                LogUtils.e(error.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long bytesRead) {

            }
        });
    }

    private void bindingData() {
        if (mBean == null){
            return;
        }
        // An offset of 0 means a first load or a refresh, so the adapter's rows are replaced. Any
        // later page is appended.
        if (start == 0) {
            mAdapter.refreshList(mBean.getData().getList());
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addList(mBean.getData().getList());
        }
    }

    // 0: data loaded, 1: request rejected by server, -1: network error
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every code, so the loading dialog and both pull indicators are always
            // stopped. `mRefreshLayout` can be null after the view binding has been cleared.
            UIUtils.hideLoadDialog();
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            switch (msg.what) {
                case 0:
                    bindingData();
                    break;
                case -1:
                    // Rolls back the advance made in `onLoadMore` so the next load-more asks for
                    // the same page again, e.g. a failed request at 40 returns `start` to 20. The
                    // guard keeps a failed refresh at 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    if (start > 0) {
                        start = start - limit;
                    } else {
                        // A rejected first page empties the list instead of leaving the previous
                        // rows on screen.
                        mAdapter.refreshList(new ArrayList<ClientListBean.DataBean.ListBean>());
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any result codes still queued, so `handleMessage` does not run against views
            // of a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
