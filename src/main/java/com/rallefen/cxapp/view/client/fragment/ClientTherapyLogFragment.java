/*
 * Lists a customer's treatment records in a pull-to-refresh RecyclerView with a record count label
 * above it. onActivityCreated builds the list, disables load-more and fetches the first page.
 * getData posts customer_id, start and limit, and its callback parses the reply into
 * mTherapyLogBean and sends a code to mHandler. The handler either replaces or appends adapter
 * rows, or rolls the page offset back. A RESULT_OK from a child screen started with request code
 * 1000 reloads from the first page.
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
import com.rallefen.cxapp.view.client.adapter.ClientTherapyLogAdapter;
import com.rallefen.cxapp.view.client.bean.TherapyLogBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientTherapyLogFragment extends BaseScrollFragment {
    @BindView(R.id.data_list_size)
    TextView mDataSize;
    @BindView(R.id.therapy_rv)
    RecyclerView mContentRv;
    @BindView(R.id.mc_refresh_layout)
    SmartRefreshLayout mMcRefreshLayout;

    /**
     * Customer id taken from the arguments and sent as customer_id.
     */
    private String mUid = "";
    private ClientTherapyLogAdapter mAdapter;
    private List<TherapyLogBean.DataBean> mList;
    private TherapyLogBean mTherapyLogBean;

    /**
     * Row offset of the requested page; 0 selects replace-and-relabel in the handler, anything
     * higher appends.
     */
    private int start = 0;
    private int limit = 20;

    /**
     * Puts the uid into the arguments Bundle so it survives recreation and is read in
     * onActivityCreated.
     */
    public static ClientTherapyLogFragment getInstance(String uid) {
        ClientTherapyLogFragment fragment = new ClientTherapyLogFragment();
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
        // With load-more off the pull-up gesture does not fire onLoadMore, so start normally stays
        // at 0.
        mMcRefreshLayout.setEnableLoadMore(false);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRv.setLayoutManager(manager);
        mAdapter = new ClientTherapyLogAdapter(getActivity(), mList);
        mContentRv.setAdapter(mAdapter);

        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances one page, e.g. 0 to 20; case 1 in the handler moves it back if the
                // fetch fails.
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
        // The callback only parses and signals; all view changes happen in mHandler.
        HttpUtils.Post(map, "https://api.example/template/record", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mTherapyLogBean = GsonUtils.toObj(json, TherapyLogBean.class);
                // 1 == getError() marks usable data; any other value is routed to code 1.
                if (1 == mTherapyLogBean.getError()) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // A transport failure posts code 1 directly, so it rolls the offset back without a
                // toast.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long current) {
            }
        });
    }

    /**
     * No-argument Handler, bound to the Looper of the thread that constructs the fragment, so view
     * updates run on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // Views are nulled by unbind, so replies arriving after the view is destroyed stop
            // here.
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
                        // The label counts the records in this response, e.g. a page of 20 rows
                        // shows 20, whereas the photo screen reads a separate number field.
                        mDataSize.setText("共" + mTherapyLogBean.getData().size() + "条诊疗记录");
                        mAdapter.refreshList(mTherapyLogBean.getData());
                    } else {
                        // Later pages are appended, and the label keeps the first page's count.
                        mAdapter.addList(mTherapyLogBean.getData());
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
        // Only RESULT_OK with request code 1000 resets start to 0 and refetches, replacing both
        // the list and the label.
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
