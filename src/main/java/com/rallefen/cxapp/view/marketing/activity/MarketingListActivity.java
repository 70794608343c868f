/*
 * Loads the marketing activity list from the server and shows it in a RecyclerView;
 * pull-to-refresh repeats the same request. initData posts a fixed query and parses the reply
 * twice. It first reads it as a generic Result to get the error code, then as
 * MarketingActivityBean to get the list. It reports the outcome to mHandler as message 0 or -1.
 * The handler closes the loading dialog and the refresh animations, then either fills the list or
 * shows a network error toast. mResult and mMarketingActivityBean carry the data from the request
 * callback to the handler.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.marketing.adapter.ActivityListAdapter;
import com.rallefen.cxapp.view.marketing.bean.MarketingActivityBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营销活动列表
 */
public class MarketingListActivity extends BaseActivity {
    @BindView(R.id.marketing_list_title)
    MyTitle mMarketingTitle;
    @BindView(R.id.marketing_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_rec_view)
    RecyclerView mActivityRecView;
    @BindView(R.id.tv_empty)
    TextView emptyLayout;
    /**
     * Written in the request callback and read in the handler; it holds the last reply's error
     * code and message.
     */
    Result mResult;
    MarketingActivityBean mMarketingActivityBean;
    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_marketing_list;
    }

    private List<BaseScrollFragment> mFragmentList;
    private String[] mTitles = {"科普文章", "推荐商品", "朋友圈/线下物料"};
    private String mSumDay = "1";
    @Override
    public void initView() {
        mMarketingTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

//  下拉刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh sends the same request again. The handler ends the refresh animation
                // whatever the outcome.
                initData();
                }
        });
    }
    @Override
    public void initData() {
        Map<String, String> param = new HashMap<>();
        // status and type are both sent as "0" on every call. There is no paging parameter, so
        // each reply replaces the whole list.
        param.put("status","0");
        param.put("type","0");
        HttpUtils.Post(param, "https://api.marketing.example/activity/mianmo-activity", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mResult = GsonUtils.toObj(response, Result.class);
                // An error value of 1 marks success here. A reply that parses but carries any
                // other code is reported as message -1, the same as a network failure.
                if (mResult.getError() == 1) {
                    mMarketingActivityBean = GsonUtils.toObj(response, MarketingActivityBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }
            @Override
            public void progress(float progress, long total) { }
        });
    }
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // Once the view binding is cleared this field is null. A late reply then returns here
            // without touching views or showing a toast.
            if (mRefreshLayout == null) return;
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    // 活动列表
                    showActivityData();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };
    private void showActivityData() {
        // A new vertical layout manager is set on every successful load, including each refresh.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mActivityRecView.setLayoutManager(mLayoutManager);
        // An empty list shows the empty text and clears the adapter already set.
        if(mMarketingActivityBean.getData().getData().size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
            mActivityRecView.setAdapter(null);
        }else {
            emptyLayout.setVisibility(View.GONE);
            // Each load builds a new adapter from the latest reply's list instead of updating the
            // old one.
            mActivityRecView.setAdapter(new ActivityListAdapter(this,mMarketingActivityBean.getData().getData()));
        }
    }
}
