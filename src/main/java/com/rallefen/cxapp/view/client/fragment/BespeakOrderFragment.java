/*
 * Shows a paged list of bookings for one user id, requested with a start offset and a page size of
 * 20, refreshed by pull-down and extended by pull-up. getData posts the uid and paging values; its
 * callback parses the reply into mBespeakBean and sends code 0 or 1 to mHandler. The handler stops
 * the refresh spinners, then replaces or appends the adapter's items or rolls the offset back, and
 * finally toggles the empty-data view. The uid must be in the arguments, so instances are built
 * through getInstance, and onActivityCreated wires the list before the first load.
 */
package com.rallefen.cxapp.view.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.rallefen.cxapp.view.client.adapter.UserBespeakAdapter;
import com.rallefen.cxapp.view.client.bean.BespeakBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BespeakOrderFragment extends BaseScrollFragment {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mContentRv;
    @BindView(R.id.mc_refresh_layout)
    SmartRefreshLayout mMcRefreshLayout;
    @BindView(R.id.refresh_num_tv)
    TextView mRefreshNumTv;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    private UserBespeakAdapter mAdapter;
    /**
     * Read from the "uid" argument in onActivityCreated and sent with every request.
     */
    private String mUid="";

    private BespeakBean mBespeakBean;
    private List<BespeakBean.DataBean.ListBean> mList;

    /**
     * Offset of the page being requested; it advances by limit on load-more and returns to 0 on
     * refresh, so start == 0 decides between replacing and appending results.
     */
    private int start = 0;
    private int limit = 20;

    /**
     * Stores uid under the key onActivityCreated reads back; a fragment given no arguments gets
     * null from getArguments there.
     */
    public static BespeakOrderFragment getInstance(String uid) {
        BespeakOrderFragment fragment = new BespeakOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        mUid=bundle.getString("uid");

        mMcRefreshLayout.setEnableRefresh(true);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRv.setLayoutManager(linearLayoutManager);
        mAdapter = new UserBespeakAdapter(getActivity(), mList);
        mContentRv.setAdapter(mAdapter);
        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The offset advances before the request: from 0 the next call asks for start 20,
                // and a refused or failed reply makes the handler step it back to 0.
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
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uid", mUid);
        paramsMap.put("start", start + "");
        paramsMap.put("limit", limit + "");
        // The parsed result stays in mBespeakBean for mHandler to read; an error value of 1 is the
        // success case and sends 0, while any other value or a transport failure sends 1.
        HttpUtils.Post(paramsMap, "https://api.clinic.example/user/bespeak-list", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBespeakBean = GsonUtils.toObj(data, BespeakBean.class);
                if (1 == mBespeakBean.getError()) {
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * fragment; every reply path ends here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The load dialog is hidden before the null check so it closes even when the view is
            // gone.
            UIUtils.hideLoadDialog();
            // The binding's unbind sets the views to null, so a reply arriving after the view is
            // destroyed stops here.
            if (null == mMcRefreshLayout) {
                return;
            }
            mMcRefreshLayout.finishLoadMore();
            mMcRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    // Offset 0 means first load or pull-to-refresh, so the page replaces the list;
                    // any later offset appends it.
                    if (start == 0) {
                        mAdapter.refreshList(mBespeakBean.getData().getList());
                    } else {
                        mAdapter.addList(mBespeakBean.getData().getList());
                    }
                    break;
                case 1:
                    // A refused or failed page undoes its load-more step, e.g. 40 back to 20, so
                    // the next pull asks for the same page; 0 is left alone.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    mHandler.sendEmptyMessage(1);
                    break;
            }
            showNoData();
        }
    };

    /**
     * Called after each reply, so the placeholder follows the adapter's current count.
     */
    public void showNoData() {
        if (mAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View getScrollableView() {
        return mContentRv;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_main_content;
    }
}
