/*
 * Shows a list of BespeakListBean items that are passed in from outside through setData, without
 * fetching anything itself. onActivityCreated sets up an empty ClientYuyueAdapter and a listener
 * in which refresh only ends the animation. Load-more turns on the adapter's show-more flag once
 * and shows a toast on later attempts. getScrollableView returns the RecyclerView as the
 * scrollable view that the BaseScrollFragment override asks for.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.marketing.adapter.ClientYuyueAdapter;
import com.rallefen.cxapp.view.marketing.bean.ActivityUserDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MianzhenOrderFragment extends BaseScrollFragment {


    RecyclerView mContentRv;
    SmartRefreshLayout mMcRefreshLayout;
    TextView mRefreshNumTv;
    LinearLayout noDataLayout;
    ClientYuyueAdapter mClientYuyueAdapter;

    public static MianzhenOrderFragment getInstance() {
        return new MianzhenOrderFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_main_content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMcRefreshLayout.setEnableRefresh(true);

        mClientYuyueAdapter = new ClientYuyueAdapter(mContext, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mContentRv.setLayoutManager(manager);
        mContentRv.setAdapter(mClientYuyueAdapter);
        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The first load-more turns on showMore, and any later one only shows the toast,
                // because this class never sets the flag back. The load-more animation is ended in
                // both cases.
                if (!mClientYuyueAdapter.getShowMore()) {
                    mClientYuyueAdapter.setShowMore(true);
                } else {
                    ToastUtils.show("没有更多了");
                }
                mMcRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No request is made on refresh, and the data changes only through setData.
                mMcRefreshLayout.finishRefresh();
            }
        });
        // The adapter starts empty, so the empty layout shows until setData supplies items.
        showNoData();
    }

    /**
     * This must be called after onActivityCreated, because mClientYuyueAdapter is null before
     * that.
     */
    public void setData(List<ActivityUserDetailBean.DataBeanX.BespeakListBean> list) {
        mClientYuyueAdapter.refreshList(list);
        LogUtils.e(GsonUtils.toJson(list));
        showNoData();
    }

    public void showNoData() {
        if (mClientYuyueAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the bound RecyclerView, which is null after unbind.
     */
    @Override
    public View getScrollableView() {
        return mContentRv;
    }
}
