/*
 * Lists a customer's photo archive in a pull-to-refresh RecyclerView and shows a photo count label
 * above it. onActivityCreated sets up the list, turns off load-more and requests the first page.
 * getData posts customer_id, start and limit, and its callback parses the reply into
 * mClientPhotoLogBean before messaging mHandler. On code 0 the handler fills or extends the
 * adapter and updates the label; on code 1 it steps the page offset back. A RESULT_OK from a child
 * screen started with request code 1000 reloads from the first page.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.rallefen.cxapp.view.client.adapter.ClientPhotoAdapter;
import com.rallefen.cxapp.view.client.bean.ClientPhotoLogBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientPhotoLogFragment extends BaseScrollFragment {
    @BindView(R.id.data_list_size)
    TextView mDataSize;
    @BindView(R.id.therapy_rv)
    RecyclerView mContentRv;
    @BindView(R.id.mc_refresh_layout)
    SmartRefreshLayout mMcRefreshLayout;

    /**
     * Customer id read from the arguments and sent as customer_id.
     */
    private String mUid = "";
    private ClientPhotoAdapter mAdapter;
    private List<ClientPhotoLogBean.DataBean.ListBean> mList;
    private ClientPhotoLogBean mClientPhotoLogBean;

    /**
     * Row offset of the requested page; 0 means the list is replaced and the count label is
     * refreshed.
     */
    private int start = 0;
    private int limit = 20;

    /**
     * Stores the uid in the arguments Bundle so onActivityCreated can read it back after
     * recreation.
     */
    public static ClientPhotoLogFragment getInstance(String uid) {
        ClientPhotoLogFragment fragment = new ClientPhotoLogFragment();
        Bundle b = new Bundle();
        b.putString("uid", uid);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_client_therapy_log;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires creation through getInstance, which supplies the arguments Bundle.
        mUid = getArguments().getString("uid");

        mMcRefreshLayout.setEnableRefresh(true);
        // Load-more is switched off, so the pull-up gesture does not reach onLoadMore and start
        // normally stays 0.
        mMcRefreshLayout.setEnableLoadMore(false);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRv.setLayoutManager(manager);
        mAdapter = new ClientPhotoAdapter(getActivity(), mList);
        mContentRv.setAdapter(mAdapter);

        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When load-more is enabled, this advances one page, e.g. from 0 to 20, and case 1
                // undoes it on failure.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", mUid);
        map.put("start", start + "");
        map.put("limit", limit + "");
        // Parsing and status checks happen in the callback; display work is handed to mHandler by
        // message code.
        HttpUtils.Post(map, "https://api.example/template/archives", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mClientPhotoLogBean = GsonUtils.toObj(json, ClientPhotoLogBean.class);
                // An error field of 1 is the success signal for this endpoint.
                if (mClientPhotoLogBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // A transport failure posts code 1 directly, so the offset rollback runs without a
                // toast.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long current) {
            }
        });
    }

    /**
     * No-argument Handler, bound to the Looper of the thread that constructs the fragment, so
     * adapter and label updates run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // Replies that arrive after unbind has nulled the views are dropped here.
            if (mMcRefreshLayout == null)
                return;
            mMcRefreshLayout.finishLoadMore();
            mMcRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    sendEmptyMessage(1);
                    break;
                case 0:
                    if (start == 0) {
                        // The label text comes from the response's number field rather than from
                        // the length of the returned list.
                        mDataSize.setText("共有" + mClientPhotoLogBean.getData().getNumber() + "张照片");
                        // mList is repointed at the list from this response.
                        mList = mClientPhotoLogBean.getData().getList();
                        mAdapter.refreshList(mClientPhotoLogBean.getData().getList());
                    } else {
                        // Later pages are appended, and the count label keeps its first-page
                        // value.
                        mAdapter.addList(mClientPhotoLogBean.getData().getList());
                    }
                    break;

                case 1:
                    // roll back the page offset of a failed request
                    if (start > 0)
                        start -= limit;
                    break;
            }
            showNoData();
        }
    };

    @Override
    public View getScrollableView() {
        return mContentRv;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1000 resets start to 0 and refetches, which replaces
        // the list and the label. Other results leave the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                start = 0;
                getData();
            }
        }
    }

    public void showNoData() {
    }
}
