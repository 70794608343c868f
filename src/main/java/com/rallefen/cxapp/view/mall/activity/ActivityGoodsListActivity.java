/*
 * Lists sale goods in a two-column grid, loaded in pages of limit items from a shop endpoint.
 * initView builds the grid adapter before setListener wires the title back button and the refresh
 * layout. A pull on the layout resets the offset to 0, and a load-more advances it by limit; both
 * then call initData. initData posts start and limit, and the callback stores the parsed reply in
 * mBean and posts a code to mHandler. The handler ends the loading UI, steps start back on failure
 * and either binds rows or shows a toast.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
import com.rallefen.cxapp.view.mall.adapter.MallGoodsAdapter;
import com.rallefen.cxapp.view.mall.bean.ActivityGoodsBean;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityGoodsListActivity extends BaseActivity {

    /**
     * These views are assigned by the generated binding and become null after unbind.
     */
    MyTitle mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mGoodsRv;
    private MallGoodsAdapter mGoodsAdapter;
    private List<GoodsListBean> mDataList;
    /**
     * initData reads this offset when it builds the request, so the listeners set it before each
     * call.
     */
    private int start = 0;
    private int limit = 20;
    private ActivityGoodsBean mBean;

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
        // initRv runs first so the adapter exists before any listener can load and bind data.
        initRv();
        setListener();
    }

    private void initRv() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(manager);
        mDataList = new ArrayList<>();
        mGoodsAdapter = new MallGoodsAdapter(this, mDataList, true);
        mGoodsRv.setAdapter(mGoodsAdapter);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://shop.example/goods/kill-goods-list", new IHttpState() {
            @Override
            public void success(String obj) {
                LogUtils.e(obj);
                mBean = GsonUtils.toObj(obj, ActivityGoodsBean.class);
                // The error field is compared as a string: only "0" goes to code 0 and binds rows;
                // any other value, or a null, goes to code 1.
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable bug) {
                LogUtils.e(bug.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private void bindingData() {
        // Guards against a code arriving before any reply was parsed.
        if (mBean == null) {
            return;
        }
        // Offset 0 (the first load or a pull) replaces the rows; otherwise the page is appended,
        // e.g. after one load-more start is 20 and items 20 to 39 are added below.
        if (start == 0) {
            mGoodsAdapter.refreshList(mBean.getData().getGoods_list());
            mGoodsAdapter.notifyDataSetChanged();
        } else {
            mGoodsAdapter.addList(mBean.getData().getGoods_list());
        }
    }


    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page, e.g. from 0 to 20, before requesting it.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes bindingData replace the list rather than append.
                start = 0;
                initData();
            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog is hidden before the null check, so it is dismissed even when the
            // views are gone.
            UIUtils.hideLoadDialog();
            if (mRefreshLayout == null) {
                return;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // A failed load-more steps the offset back so the same page is requested again.
            if (msg.what != 0 && start > 0) {
                start -= limit;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued result messages so none reaches the views after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }
}
