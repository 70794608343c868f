/*
 * Shows a doctor's cases as a vertical list that grows page by page through load-more. The doctor
 * id arrives under the argument key "data" and is sent as doctor_id. The load-more listener
 * advances start by limit before calling toSearch, whose callback stores the reply and sends a
 * message code to mHandler. The handler replaces items on the first page and appends them on later
 * pages. On an empty page, a failure reply or a network error it steps start back, so the next
 * load-more asks for the same offset again. No refresh listener is set, so only load-more triggers
 * a request after the first load.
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

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CaseBean;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.CaseAdapter;
import com.rallefen.cxapp.view.base.BaseScrollFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  医生案例
 */
public class DoctorsCaseFragment extends BaseScrollFragment {

    /**
     * Holds the doctor id taken from the "data" argument and sent as doctor_id.
     */
    private String keyWord = "";

    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;

    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;

    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    private List<CaseData> mList;
    /**
     * Offset of the current page, advanced by the load-more listener and stepped back by the
     * handler.
     */
    private int start = 0;
    private int limit = 20;
    private CaseAdapter mAdapter;
    /**
     * Set from every reply, whether or not it reports success, so the error message read in case 1
     * belongs to the latest reply.
     */
    private CaseBean mBean;
    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    /**
     * The key "data" is the one onActivityCreated checks before it sets anything up.
     */
    public static DoctorsCaseFragment getInstance(String id) {
        DoctorsCaseFragment fragment = new DoctorsCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle.containsKey("data")) {
            keyWord = bundle.getString("data");
            mSearchResultRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // start advances before the request, for example from 0 to 20, so the request
                    // asks for the next page.
                    start += limit;
                    toSearch();
                }
            });
            mList = new ArrayList<>();
            mAdapter = new CaseAdapter(getActivity(), mList);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mSearchResultRv.setLayoutManager(manager);
            mSearchResultRv.setAdapter(mAdapter);
            // First request, with start at 0.
            toSearch();
        }
    }

    private void toSearch() {

        Map<String, String> map = new HashMap<>();
        map.put("doctor_id", keyWord);
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.example/doctor/get-case-list", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                // The reply is parsed once into CaseBean; an error value of 1 means success.
                mBean = GsonUtils.toObj(response, CaseBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    public View getScrollableView() {
        return mSearchResultRv;
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mSearchResultRefreshLayout == null) {
                return;
            }
            // Only the load-more indicator needs stopping, because this fragment sets no refresh
            // listener.
            mSearchResultRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0:
                    // 首次加载
                    if (start == 0) {
                        if (mBean.getData().getList().size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                            mAdapter.refreshList(mBean.getData().getList());
                        } else {
                            // An empty first page shows the no-data layout and leaves the
                            // adapter's items as they were.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mBean.getData().getList().size() > 0) {
                            mAdapter.addList(mBean.getData().getList());
                        } else {
                            // An empty later page moves start back, for example from 40 to 20, so
                            // the next load-more asks for 40 again.
                            start -= limit;
                        }
                    }
                    break;
                case 1:
                    // 查询失败 上啦加载更多时候 没有更多 否则显示空
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()) && start > 0) {
                        ToastUtils.show(mBean.getErrorMsg());
                    } else if (start == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // Undoes the advance made by load-more; at 0 there was no advance to undo.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Same rollback after a network failure, so the next load-more asks for the
                    // same offset.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
            }
        }
    };
}
