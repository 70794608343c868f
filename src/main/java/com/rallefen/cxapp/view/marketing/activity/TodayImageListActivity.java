/*
 * Shows the "daily image" entries as a vertically paged list with pull-to-refresh and load-more.
 * Each load posts the current offset and page size, parses the reply into mBean, and sends
 * mHandler 0 on success, 1 on a server error, or -1 on a network failure. The handler ends both
 * refresh animations, rolls back the offset on failure and, on success, lets bindingData replace
 * or append the rows. start is set by the refresh listeners before each call to initData, and no
 * search term is sent.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.marketing.adapter.TodayImageAdapter;
import com.rallefen.cxapp.view.marketing.bean.TodayImageBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayImageListActivity extends BaseActivity {
    @BindView(R.id.activity_goods_title)
    MyTitle mTitle;
    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;

    private TodayImageBean mBean;
    private List<TodayImageBean.DataBean.ListBean> mDataList;
    private TodayImageAdapter mTodayImageAdapter;
    /**
     * Row offset for the next request, moved in steps of limit. For example, two load-mores from 0
     * request 20 and then 40.
     */
    private int start = 0;
    private int limit = 20;

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_activity_goods_list;
    }

    @Override
    public void initView() {
        // The layout is shared with a goods list, so the title is set here rather than coming from
        // the layout.
        mTitle.setTitle("每日一图");
        initRv();
        setListener();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(layoutManager);
        // The adapter is given this list when it is created. Later pages arrive through
        // refreshList and addList, not by editing mDataList here.
        mDataList = new ArrayList<>();
        mTodayImageAdapter = new TodayImageAdapter(this,mDataList);
        mGoodsRv.setAdapter(mTodayImageAdapter);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", ""+start);
        map.put("limit", ""+limit);
        HttpUtils.Post(map, "https://mini.sample-shop.example/fenxiao/get-images-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, TodayImageBean.class);
                // Only the string "0" counts as success. Any other error value sends message 1.
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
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
            UIUtils.hideLoadDialog();
            // After the views are unbound, this returns before the offset rollback and the switch,
            // so that message changes no state at all.
            if (mRefreshLayout == null) {
                return;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // A failed page steps the offset back, so the next load-more asks for it again.
            if (msg.what != 0 && start > 0) {
                start = start - limit;
            }
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    bindingData();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };

    /**
     * Replaces the rows on the first page or a refresh (start 0) and appends them on later pages.
     * The replace path also calls notifyDataSetChanged, and the append path leaves redrawing to
     * addList.
     */
    private void bindingData() {
        if (mBean == null) {
            return;
        }
        if (start == 0) {
            mTodayImageAdapter.refreshList(mBean.getData().getList());
            mTodayImageAdapter.notifyDataSetChanged();
        } else {
            mTodayImageAdapter.addList(mBean.getData().getList());
        }
    }

    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });


        // Refresh resets start to 0. Load-more adds limit before requesting, and the handler
        // subtracts it again if the page fails.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                start = start + limit;
                initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued result messages so that none is handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
