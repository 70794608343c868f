/*
 * Shows the account log as a paged list with pull-to-refresh and load-more. mStart is the row
 * offset and mLimit the page size, and the two gestures change mStart before calling initData
 * again. The response is stored in fields, and a code is sent to the Handler. The Handler ends
 * both refresh animations and then replaces the list for the first page or appends to it for later
 * pages.
 */
package com.rallefen.cxapp.view.activity;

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
import com.rallefen.cxapp.bean.AccountBillBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.MoneyBagBillAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyBagBillActivity extends BaseActivity {

    MyTitle mBillTitle;
    SmartRefreshLayout mBillRefreshLayout;
    RecyclerView mBillRv;
    View emptyLayout;

    //data
    int mStart = 0;
    /**
     * Page size, and also the step that load-more adds to mStart.
     */
    int mLimit = 20;

    MoneyBagBillAdapter mAdapter;
    List<AccountBillBean.DataBean.ListBean> mList;

    Result mResult;
    AccountBillBean mBean;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_money_bag_bill;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        String title = "账户记录";
        mBillTitle.setTitle(title);
        mBillTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mBillRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page: after two load-mores mStart is 40, so the server is
                // asked for rows 40 to 59.
                mStart += mLimit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Offset 0 tells the Handler to replace the list instead of appending to it.
                mStart = 0;
                initData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBillRv.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new MoneyBagBillAdapter(this, mList);
        mBillRv.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + mStart);
        map.put("limit", "" + mLimit);
        // The offset and limit are sent as decimal strings, together with the user id from MyInfo.
        map.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.app.example/account/get-log-list", new IHttpState() {
            @Override
            public void success(String json) {
                mResult = GsonUtils.toObj(json, Result.class);
                // An error code of 1 means success; the JSON is then parsed again as the full bill
                // bean.
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(json, AccountBillBean.class);
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both animations end for every message, since this call does not know whether a
            // refresh or a load-more started the request.
            mBillRefreshLayout.finishRefresh();
            mBillRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case 1:
                    emptyLayout.setVisibility(View.GONE);
                    mBillRv.setVisibility(View.VISIBLE);
                    // The first page replaces the adapter contents; later pages are appended after
                    // the rows already shown.
                    if (mStart == 0) {
                        mAdapter.refreshList(mBean.getData().getList());
                    } else {
                        mAdapter.addList(mBean.getData().getList());
                    }
                    break;
                case 2:
                    // The server message is shown only for pages after the first; the first page
                    // shows the empty view instead.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg()) && mStart != 0) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    // A non-success result for the first page hides the list and shows
                    // emptyLayout.
                    if (mStart == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        mBillRv.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    // Network errors only show a toast; the list and empty views stay as they
                    // were.
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };
}
