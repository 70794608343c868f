/*
 * Shows a paged list of doctors for the organization id passed in the fragment arguments.
 * onActivityCreated reads the id, wires pull-to-refresh, attaches a vertical RecyclerView to the
 * adapter and sends the first request. toSearch posts organization_id, start and limit, and its
 * HTTP callback turns the reply into a message code for mHandler, which updates the views on the
 * handler's own thread. The field start is shared by the refresh listener, the EventBus subscriber
 * and the handler, and the handler uses it to choose between replacing and appending. EventBus is
 * registered in onActivityCreated and unregistered in onDestroy, where pending handler messages
 * are also dropped.
 */
package com.rallefen.cxapp.view.doctor.fragment;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.doctor.adapter.HospitalDoctorAdapter;
import com.rallefen.cxapp.view.doctor.bean.HospitalDoctorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机构医生列表
 */
public class DoctorListFragment extends BaseScrollFragment {

    /**
     * The bound views are set by DoctorListFragment_ViewBinding and set back to null by its
     * unbind, which is why the handler checks the refresh layout for null.
     */
    @BindView(R.id.search_result_rv)
    RecyclerView searchResultRv;

    @BindView(R.id.search_result_no_data)
    TextView searchResultNoData;

    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout searchResultRefreshLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    /**
     * Stays empty until the arguments supply an id under the key "organization_id".
     */
    private String organization_id = "";
    /**
     * Offset of the page being requested; while it is 0 the handler replaces the list instead of
     * appending to it.
     */
    private int start = 0;
    /**
     * Page size, sent as the limit parameter.
     */
    private int limit = 20;

    /**
     * Written on the HTTP callback path only when the reply reports success, then read by the
     * handler.
     */
    private HospitalDoctorBean mBean;
    /**
     * Backing list handed to the adapter when it is built.
     */
    private List<HospitalDoctorBean.DataBean.InfoBean> mList;
    private HospitalDoctorAdapter mAdapter;
    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    /**
     * Stores the id under "organization_id", the key onActivityCreated checks; without that key no
     * adapter is built and no request is sent.
     */
    public static DoctorListFragment getInstance(String id) {
        DoctorListFragment fragment = new DoctorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("organization_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // onActivityCreated runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle.containsKey("organization_id")) {
            organization_id = bundle.getString("organization_id");
            // Each pull resets start to 0 and asks for the first page again.
            // The handler then replaces the list with the result.
            searchResultRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    start = 0;
                    toSearch();
                }
            });
            mList = new ArrayList<>();
            mAdapter = new HospitalDoctorAdapter(getActivity(), mList);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            searchResultRv.setLayoutManager(manager);
            searchResultRv.setAdapter(mAdapter);
            // First load, with start still 0, so the handler replaces the list.
            toSearch();
        }
    }

    /**
     * Sends start and limit as strings, so the first page is start "0", limit "20"; an error value
     * of 1 in the reply means success here.
     */
    private void toSearch() {

        Map<String, String> map = new HashMap<>();
        map.put("organization_id", organization_id);
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.example/organization/get-doctor-list", new IHttpState() {
            @Override
            public void success(String response) {
                // The reply is parsed as a plain Result first, only to read the error code, and is
                // parsed as the full bean only on success.
                Result result = GsonUtils.toObj(response, Result.class);
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(response, HospitalDoctorBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    // mBean is left unchanged on this path, so the handler's case 1 reads the bean
                    // from the last successful reply, if there is one.
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // A transport failure maps to code -1, which shows the network toast.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    public View getScrollableView() {
        // The base class uses this view to track scrolling.
        return searchResultRv;
    }

    /**
     * Runs on the main thread. Only events of type 8 reload, and they reload from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshComment(EventBean bean) {
        if (bean.getType() == 8) {
            start = 0;
            toSearch();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onActivityCreated, so no more events reach this instance
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        // Drops queued messages so that none of them touches views after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created with the fragment on the thread that builds it; the HTTP callbacks only send message
     * codes, so the views are changed only on this handler's thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null after unbind, so a reply that arrives late changes nothing.
            if (searchResultRefreshLayout == null) {
                return;
            }
            // Both indicators are stopped for every outcome, because either gesture or an event
            // may have started the request.
            searchResultRefreshLayout.finishLoadMore();
            searchResultRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    // 加载成功
                    if (start == 0) {
                        // A non-empty first page hides the inline empty text and replaces all
                        // items.
                        if (mBean.getData().getInfo().size() > 0) {
                            searchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(mBean.getData().getInfo());
                        } else {
                            searchResultNoData.setVisibility(View.VISIBLE);
                            // An empty first page on reload empties the list too.
                            mAdapter.refreshList(mBean.getData().getInfo());
                        }
                    } else {
                        if (mBean.getData().getInfo().size() > 0) {
                            // Later pages are appended to the items already shown.
                            mAdapter.addList(mBean.getData().getInfo());
                        } else {
                            // An empty later page steps start back by one page, from 40 back
                            // to 20.
                            start -= limit;
                        }
                    }
                    break;
                case 1:
                    // Without any earlier successful reply there is no message to show, and
                    // ShowNoData is skipped as well.
                    if (mBean == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
            // Reached after cases 0 and -1 and after case 1 when mBean exists, so the no-data
            // layout follows the adapter's count.
            ShowNoData();
        }
    };

    /**
     * An adapter count of 0 shows the no-data layout, and any item hides it.
     */
    public void ShowNoData() {
        if (mAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }
}
