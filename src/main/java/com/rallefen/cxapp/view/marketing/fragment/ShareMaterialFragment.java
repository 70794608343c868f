/*
 * Shows a paged grid of share-material items, 20 per page, with pull-to-load-more, and also
 * pull-to-refresh when the fragment was created with type "list". start is the offset shared by
 * getData, the refresh listeners and mHandler: load-more advances it before fetching, refresh
 * resets it and clears mList, and a failed fetch steps it back one page. getData posts the
 * request, and its callback hands a code to mHandler. The handler stops the refresh indicators,
 * fills or extends the adapter and updates the empty-state views. Tapping an item opens one of two
 * screens, chosen by the item's position value.
 */
package com.rallefen.cxapp.view.marketing.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.marketing.activity.DoctorCardActivity;
import com.rallefen.cxapp.view.marketing.activity.TodayImageNewListActivity;
import com.rallefen.cxapp.view.marketing.adapter.ShareMaterialAdapter;
import com.rallefen.cxapp.view.marketing.bean.ShareMaterialListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName ShareMaterialFragment
 * @Description 营销工具 - 分享素材
 */
public class ShareMaterialFragment extends BaseScrollFragment {

    @BindView(R.id.result_title_text)
    TextView mResultTitleText;
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;

    /**
     * Latest parsed response. Only a successful HTTP callback sets it, so after a network error it
     * may still hold an earlier page or be null.
     */
    private ShareMaterialListBean mBean;
    /**
     * Offset of the page being fetched; it moves in steps of limit, for example 0, 20, 40.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Backing list handed to the adapter when it is created; refresh clears it before fetching
     * again.
     */
    List<ShareMaterialListBean.DataBeanX.DataBean> mList;
    ShareMaterialAdapter mAdapter;


    public static ShareMaterialFragment get(String type) {
        ShareMaterialFragment fragment = new ShareMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Codes: 0 means a page loaded, 1 means a server error or a rollback, and -1 means the request
     * failed. For every code the loading dialog is hidden and both refresh animations are stopped
     * before the branch runs.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The binding nulls these views when it is cleared, so a late reply only hides the
            // dialog and returns.
            if (mSearchResultRefreshLayout == null) return;
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0://获取分享列表成功
                    List<ShareMaterialListBean.DataBeanX.DataBean> list = mBean.getData().getData();
                    // start 0 means a first load or a refresh, so the explain title is updated and
                    // the list replaced; later pages are appended instead.
                    if (start == 0) {
                        if (!TextUtils.isEmpty(mBean.getData().getExplain())) {
                            mResultTitleText.setVisibility(View.VISIBLE);
                            mResultTitleText.setText(mBean.getData().getExplain());
                        } else {
                            mResultTitleText.setVisibility(View.GONE);
                        }
                        // An empty first page skips refreshList and shows the inline no-data text
                        // instead.
                        if (list.size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(list);
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAdapter.addList(list);
                    }
                    break;
                case 1://失败
                    // Undoes the advance made by onLoadMore so the next load-more asks for the
                    // same page again. A failure at start 40 sets it back to 20, and the next
                    // load-more requests 40 again. A failed first page stays at 0.
                    if (start > 0) {
                        start -= limit;
                    }
                    if (mBean != null) {
                        mBean.getError();
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Re-enters this handler with code 1 so a network failure rolls back start the
                    // same way a server error does. That second pass also stops the indicators and
                    // checks the empty state again.
                    sendEmptyMessage(1);
                    break;
            }
            // Runs after every code, so the empty-state layout always follows the adapter's
            // current item count.
            showNoData();
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects arguments to be set, as get() does. Refresh is enabled only for the "list" type,
        // and load-more is left as the layout configures it.
        if ("list".equals(getArguments().getString("type"))) {
            mSearchResultRefreshLayout.setEnableRefresh(true);
        } else {
            mSearchResultRefreshLayout.setEnableRefresh(false);
        }
        mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances first and then fetches: start 0 becomes 20 for the second page.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                start = 0;
                // Clears the list the adapter was built with before the new first page arrives.
                mList.clear();
                getData();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        mSearchResultRv.setLayoutManager(manager);
        // Copies the grid's current layout params into RelativeLayout params so a 10dp left margin
        // can be set; DensityUtil converts the dp value to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mSearchResultRv.getLayoutParams());
        params.setMargins(DensityUtil.dp2px(10), 0, 0, 0);
        mSearchResultRv.setLayoutParams(params);
        mList = new ArrayList<>();
        mAdapter = new ShareMaterialAdapter(mContext, mList);
        mSearchResultRv.setAdapter(mAdapter);
        mAdapter.setShareMaterialListener(new ShareMaterialAdapter.ShareMaterialListener() {
            @Override
            public void itemClick(String position, String type, String title) {
                // The first argument is compared as a string. "1" opens the image list with no
                // extras; any other value opens the card screen with the item's title and type.
                if ("1".equals(position)) {
                    ActivityUtils.launchActivity(mContext, TodayImageNewListActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("poster_type", type);
                    ActivityUtils.launchActivity(mContext, DoctorCardActivity.class, bundle);
                }
            }
        });

        // The first fetch uses start 0, so it fills the list through case 0.
        getData();//获取列表数据
    }

    private void getData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("start", start + "");
        maps.put("limit", limit + "");
        HttpUtils.Post(maps, "https://api.vendor.example/activity/goods-poster", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, ShareMaterialListBean.class);
                // Here an integer error of 1 means success; any other value is treated as a server
                // failure.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // mBean is left unchanged on a transport failure.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    //是否显示无数据提示
    public void showNoData() {
        // Shows the full-screen empty layout whenever the adapter holds no items and hides it
        // otherwise.
        if (mAdapter.getItemCount() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public View getScrollableView() {
        return mSearchResultRv;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_coupe;
    }
}
