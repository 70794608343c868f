/*
 * Shows the comments for one doctor id as a paged pull-to-refresh list and hands its RecyclerView
 * to BaseScrollFragment as the scrollable view. onActivityCreated registers with EventBus and,
 * only when the doctor_id argument is present, wires refresh and load-more, builds the adapter and
 * loads the first page. toSearch posts doctor_id, start and limit, keeps the parsed reply in mBean
 * and sends 0, 1 or -1 to mHandler. The handler updates the adapter, rolls start back after a
 * failed later page and toggles the empty-state layout, and a type 8 EventBean also reloads the
 * first page.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ProductCommentBean;
import com.rallefen.cxapp.bean.ProjectInfoBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.ProjectCommentAdapter;
import com.rallefen.cxapp.view.base.BaseScrollFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ProductCommentFragment extends BaseScrollFragment {

    @BindView(R.id.search_result_rv)
    RecyclerView searchResultRv;

    @BindView(R.id.search_result_no_data)
    TextView searchResultNoData;

    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout searchResultRefreshLayout;

    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * Empty until onActivityCreated copies the argument stored by getInstance.
     */
    private String doctor_id = "";

    private int start = 0;
    private int limit = 20;
    /**
     * Handed to the adapter; both exist only when the doctor_id argument was present.
     */
    private List<ProjectInfoBean.ProjectCommentData> mList;
    private ProjectCommentAdapter mAdapter;

    @Override
    public View getScrollableView() {
        return searchResultRv;
    }

    public static ProductCommentFragment getInstance(String doctor_id) {
        ProductCommentFragment fragment = new ProductCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("doctor_id", doctor_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // EventBus rejects a second registration of the same subscriber, so this check lets
        // onActivityCreated run again without throwing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);


        Bundle bundle = getArguments();
        // Without the doctor_id argument the listeners, adapter and first request are all skipped.
        if (bundle.containsKey("doctor_id")) {
            doctor_id = bundle.getString("doctor_id");

            searchResultRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Pulling here resets the offset to 0 and reloads the first page.
                    start = 0;
                    toSearch();
                }
            });
            // Load-more moves the offset forward one page (0, 20, 40, ...) and appends it.
            searchResultRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    start = start + limit;
                    toSearch();
                }
            });

            mList = new ArrayList<>();
            mAdapter = new ProjectCommentAdapter(getActivity(),mList);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);

            manager.setOrientation(LinearLayoutManager.VERTICAL);
            searchResultRv.setLayoutManager(manager);
            searchResultRv.setAdapter(mAdapter);
            toSearch();
        }
    }


    private ProductCommentBean mBean;
    /**
     * Each response overwrites mBean; an error field of 1 sends 0, any other value sends 1, and a
     * transport failure sends -1.
     */
    private void toSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("doctor_id", doctor_id);
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        HttpUtils.Post(map, "https://api.app.example/doctor/get-comment-list", new IHttpState() {
            @Override
            public void success(String result) {
                mBean = GsonUtils.toObj(result, ProductCommentBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The binding's unbind() nulls this field, so messages arriving after it are ignored.
            if (searchResultRefreshLayout == null) return;
            // Both the refresh and load-more spinners are stopped here.
            searchResultRefreshLayout.finishRefresh();
            searchResultRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0:
                    // On the first page a non-empty list replaces the adapter's items and hides
                    // the no-data text, while an empty one shows it.
                    if (start == 0) {
                        if (mBean.getData().getList().size() > 0) {
                            searchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(mBean.getData().getList());
                        } else {
                            searchResultNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mBean.getData().getList().size() > 0) {
                            mAdapter.addList(mBean.getData().getList());
                        } else {
                            // An empty later page rolls the offset back, so the next load-more asks
                            // for the same page again.
                            start = start - limit;
                        }
                    }
                    break;
                case 1:
                    // TextUtils.isEmpty also covers a null message, so only a non-empty server
                    // text is shown.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()))
                        ToastUtils.show(mBean.getErrorMsg());
                    // A failed later page takes the offset back, e.g. 40 to 20; at 0 nothing
                    // changes.
                    if (start > 0)
                        start = start - limit;
                    break;
                case -1:
                    // A transport failure shows the generic network text and rolls the offset back
                    // the same way.
                    ToastUtils.show("网络错误，请稍后重试！");
                    if (start > 0)
                        start = start - limit;
                    break;
            }
            // Runs after every message, so the empty-state layout follows the adapter's item
            // count.
            ShowNoData();
        }
    };


    /**
     * ThreadMode.MAIN delivers events on the main thread, the same thread the refresh listeners
     * use to change start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshComment(EventBean bean) {
        // Type 8 reloads the first page from offset 0.
        if (bean.getType() == 8) {
            start = 0;
            toSearch();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to a destroyed fragment; queued handler
        // messages are dropped too.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * //判断是否需要显示暂无数据
     */
    public void ShowNoData() {
        // Shows noDataLayout when the adapter holds no items, whether they came from refreshList
        // or addList.
        if (mAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }


}
