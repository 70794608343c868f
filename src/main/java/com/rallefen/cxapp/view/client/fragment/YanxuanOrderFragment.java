/*
 * Shows a paged list of MyCommendBuyBean buy-list entries for one user inside a scrollable
 * container, asking for 20 at a time over HTTP. onActivityCreated reads the uid from the
 * arguments, sets up the adapter with type "user_detail", and registers listeners that reset or
 * advance the offset start before each getData call. getData's callback parses the reply into
 * mBean and sends a code to mHandler. It sends 0 when the error field is 0, 1 for any other error
 * value, and -1 when the request itself fails. The handler closes both indicators, binds the page
 * or rolls back the offset, and updates the empty-state layout.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.mall.adapter.RecommendUserUserBuyAdapter;
import com.rallefen.cxapp.view.mall.bean.MyCommendBuyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class YanxuanOrderFragment extends BaseScrollFragment {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mContentRv;
    @BindView(R.id.mc_refresh_layout)
    SmartRefreshLayout mMcRefreshLayout;
    @BindView(R.id.refresh_num_tv)
    TextView mRefreshNumTv;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    private RecommendUserUserBuyAdapter mRecommendUserUserBuyAdapter;

    private List<MyCommendBuyBean.DataBean.BuyListBean> mDataList;
    /**
     * This holds the most recent parsed reply. The HTTP callback writes it and bindingData reads
     * it when the handler runs.
     */
    private MyCommendBuyBean mBean;
    private String uId;
    /**
     * This is the offset of the page last requested. Load-more adds limit and codes 1 and -1
     * subtract it, so 20 falls back to 0 after a failed second page.
     */
    private int start = 0;
    private int limit = 20;

    /**
     * Create the fragment through this factory: onActivityCreated reads "uid" from the arguments,
     * and without setArguments getArguments() returns null there.
     */
    public static YanxuanOrderFragment getInstance(String uid) {
        YanxuanOrderFragment fragment = new YanxuanOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        uId = getArguments().getString("uid");
        mMcRefreshLayout.setEnableRefresh(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mContentRv.setLayoutManager(mLayoutManager);
        mDataList = new ArrayList<>();
        mRecommendUserUserBuyAdapter = new RecommendUserUserBuyAdapter(mContext, mDataList);
        mRecommendUserUserBuyAdapter.setType("user_detail");
        mContentRv.setAdapter(mRecommendUserUserBuyAdapter);
        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset advances before the request, so the request carries the next offset;
                // a failed reply makes the handler undo this step.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                getData();
            }
        });
        getData();
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_main_content;
    }

    @Override
    public View getScrollableView() {
        return mContentRv;
    }


    /**
     * Sends the current offset and page size, with the uid under the key "userid"; for example,
     * the third page sends start=40 and limit=20.
     */
    private void getData() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("start", start + "");
        mMap.put("limit", limit + "");
        mMap.put("userid", uId);

        HttpUtils.Post(mMap, "https://czmina.medapp.example/fenxiao/user-buy-list", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mBean = GsonUtils.toObj(s, MyCommendBuyBean.class);
                // Only an error value of 0 counts as success. Any other value goes down the
                // failure path, so a load-more offset is rolled back.
                if (mBean.getError() == 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                // The failure goes through code -1, so the user sees the toast before the
                // rollback.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindingData() {
        // With no parsed reply nothing is bound; the indicators have already been finished by
        // then.
        if (mBean == null) {
            return;
        }
        // When start is 0 the adapter's list is replaced and then notified. Any other offset
        // appends, so at start 20 the second page is added after the first.
        if (start == 0) {
            mRecommendUserUserBuyAdapter.refreshList(mBean.getData().getBuy_list());
            mRecommendUserUserBuyAdapter.notifyDataSetChanged();
        } else {
            mRecommendUserUserBuyAdapter.addList(mBean.getData().getBuy_list());
        }
    }


    /**
     * This Handler is created with no Looper argument, so it binds to the looper of the thread
     * that constructs the fragment, and every code is handled there in order.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The binding nulls this field on unbind, so a reply that arrives after the view is
            // gone stops here, after the loading dialog has been hidden.
            if (mMcRefreshLayout == null) {
                return;
            }
            mMcRefreshLayout.finishLoadMore();
            mMcRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    bindingData();
                    break;
                case 1:
                    // The guard keeps start from going negative, so a failed refresh or first page
                    // leaves it at 0.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // After the toast, code 1 is re-sent so the rollback runs in a second pass,
                    // and that pass also finishes the indicators and runs showNoData again.
                    mHandler.sendEmptyMessage(1);
                    break;
            }
            showNoData();
        }
    };

    public void showNoData() {
        // The method is public, so the null check covers a call made before onActivityCreated has
        // created the adapter; in that case the empty layout is hidden.
        if (mRecommendUserUserBuyAdapter != null && mRecommendUserUserBuyAdapter.getItemCount() <= 0)
            noDataLayout.setVisibility(View.VISIBLE);
        else
            noDataLayout.setVisibility(View.GONE);
    }


}
