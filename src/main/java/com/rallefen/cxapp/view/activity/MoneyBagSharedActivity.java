/*
 * Shows the current user's account records as a paged list with pull-to-refresh and load-more.
 * Gestures set the mStart offset and call initData, which posts start, limit and user id. The
 * reply callback stores the parsed reply in mResult and mBean and sends a code to mHandler, which
 * updates the adapter, shows the empty layout or shows a toast. The callback and the handler share
 * mStart, mResult and mBean, so the handler always reads the latest stored reply.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AccountSharedBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.MoneyBagSharedAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyBagSharedActivity extends BaseActivity {


    @BindView(R.id.bill_title)
    MyTitle mBillTitle;
    @BindView(R.id.bill_rv)
    RecyclerView mBillRv;
    @BindView(R.id.bill_refresh_layout)
    SmartRefreshLayout mBillRefreshLayout;
    @BindView(R.id.no_data_layout)
    View emptyLayout;

    /**
     * mResult holds only the common status fields of the last reply; mBean holds the full list
     * reply and is set only when that status is 1.
     */
    Result mResult;
    AccountSharedBean mBean;

    int mStart = 0;
    int mLimit = 20;

    List<AccountSharedBean.DataBean.ListBean> mList;
    MoneyBagSharedAdapter mAdapter;

    /**
     * Created while the activity is built, so it handles the HTTP callback's codes on that
     * thread's looper, where views may be touched. The codes are 1 for success, 2 for a
     * server-reported failure and 3 for a request error.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both spinners are stopped because the reply may answer either a refresh or a
            // load-more.
            mBillRefreshLayout.finishRefresh();
            mBillRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case 1:
                    emptyLayout.setVisibility(View.GONE);
                    mBillRv.setVisibility(View.VISIBLE);
                    // Offset 0 means a fresh first page, so the list is replaced; any later offset
                    // appends the page after the rows already shown.
                    if (mStart == 0) {
                        mAdapter.refreshList(mBean.getData().getList());
                    } else {
                        mAdapter.addList(mBean.getData().getList());
                    }
                    break;
                case 2:
                    // A non-empty server message is toasted only while paging. A failed first page
                    // instead hides the list and shows the empty layout.
                    if (mResult != null)
                        if (!"".equals(mResult.getErrorMsg())&&mStart!=0) {
                            ToastUtils.show(mResult.getErrorMsg());
                        }
                    if (mStart == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        mBillRv.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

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
        mBillTitle.setTitle("分成明细");
        mBillTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mBillRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mStart = 0;
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after the first page mStart goes from 0 to 20, which asks for the
                // rows that follow the first 20.
                mStart += mLimit;
                initData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBillRv.setLayoutManager(layoutManager);
        mList = new ArrayList<AccountSharedBean.DataBean.ListBean>();
        mAdapter = new MoneyBagSharedAdapter(this, mList);
        mBillRv.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Map<String,String> parmas = new HashMap<String,String>();
        parmas.put("user_id", MyInfo.get().getMd5UserId());
        parmas.put("start",""+mStart);
        parmas.put("limit",""+mLimit);
        HttpUtils.Post(parmas,"https://api.example/account/get-deduction-list", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mResult = GsonUtils.toObj(response, Result.class);
                // An error value of 1 marks success; only then is the same response parsed a
                // second time into the list bean that the handler reads.
                if (mResult.getError()==1){
                    mBean = GsonUtils.toObj(response,AccountSharedBean.class);
                    mHandler.sendEmptyMessage(1);
                }else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable mThrowable) {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float bfb,long progress){
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending codes so that a reply handled after destruction does not touch this
        // activity's views.
        mHandler.removeCallbacksAndMessages(null);
    }
}
