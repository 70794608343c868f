/*
 * Shows a paged list of doctors in a pull-to-refresh RecyclerView, filtered by a search string
 * passed in through the fragment arguments. Initial load, pull-to-refresh, load-more and events of
 * type 1 or 4 all go through getData, which posts type, start, limit and search_param. The
 * response callback parses into the shared mBean and signals mHandler with 0 (success), 1
 * (rejected response) or -1 (request error). The handler stops both spinners and then replaces or
 * appends the list, or rolls back the paging offset, so start and mBean are state shared between
 * request and handler.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorData;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ProjectFindBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.DoctorAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页项目下的医生列表
 */
public class MainFindProjectDoctorsFragment extends BaseFragment {
    @BindView(R.id.mc_refresh_layout)
    SmartRefreshLayout mMcRefreshLayout;
    @BindView(R.id.pcd_doctor_rv)
    RecyclerView pcdDoctorRv;
    /**
     * Sent as the "type" parameter and also used as the cache key in saveInfo; it stays "2" in the
     * shown code.
     */
    private String mType = "2";
    private ProjectFindBean mBean;
    private DoctorAdapter mDoctorAdapter;
    private List<DoctorData> mDoctorDataList;
    private String mSearchParam = "";
    /**
     * Offset of the first requested item; for example two load-mores take it from 0 to 40, and a
     * failed third one goes to 60 and is rolled back to 40.
     */
    private int start = 0;
    private int limit = 20;
    private String errMsg = "网络错误，请稍后重试！";

    /**
     * Use this to create the fragment: onActivityCreated calls getString on getArguments(), which
     * is null without a Bundle, so the string stored here becomes mSearchParam.
     */
    public static MainFindProjectDoctorsFragment getInstance(String bean) {
        MainFindProjectDoctorsFragment f = new MainFindProjectDoctorsFragment();
        Bundle b = new Bundle();
        b.putString("param_beans", bean);
        f.setArguments(b);
        return f;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_main_find_project_doctors;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pcdDoctorRv.setLayoutManager(linearLayoutManager);
        mDoctorDataList = new ArrayList<>();
        // The adapter receives this list instance; later changes go through refreshList and
        // addList rather than through mDoctorDataList.
        mDoctorAdapter = new DoctorAdapter(getActivity(), mDoctorDataList);
        pcdDoctorRv.setAdapter(mDoctorAdapter);
        mSearchParam = getArguments().getString("param_beans");

        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset is advanced before the request so the server returns the next page;
                // the handler undoes this if the request fails.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                getData();
            }
        });
        // First load runs with start at 0, so the handler replaces the list rather than appending.
        getData();
    }

    private void getData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", mType + "");
        maps.put("start", start + "");
        maps.put("limit", limit + "");
        maps.put("search_param", mSearchParam);
        // Results are only passed to mHandler as message codes, so list and view updates happen on
        // the handler's looper rather than inside these callbacks.
        HttpUtils.Post(maps, "https://api.example/product/project", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // The handler reads the doctor list from this field for message 0, so it has to be
                // assigned before that message is sent.
                mBean = GsonUtils.toObj(json, ProjectFindBean.class);
                // An error value of 1 with data is treated as success. Such a response is cached
                // under "find_project" and keyed by type.
                if (mBean.getError() == 1 && mBean.getData() != null) {
                    MyInfo.get().saveInfo(mContext, "find_project", mType + "", GsonUtils.toJson(mBean));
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

    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Unbinding sets the view fields to null, so a message arriving after that stops here.
            if (mMcRefreshLayout == null) return;
            mMcRefreshLayout.finishLoadMore();
            mMcRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:// 数据获取成功
                    // start is 0 after the first load, a refresh or an event, so the list is
                    // replaced; any other offset means a load-more page, which is appended.
                    if (start == 0) {
                        mDoctorAdapter.refreshList(mBean.getData().getDoctor_list());
                    } else {
                        mDoctorAdapter.addList(mBean.getData().getDoctor_list());
                    }

                    break;
                case 1:
                    // 加载失败，回退分页偏移
                    if (start > 0)
                        start -= limit;
                    break;
                case -1: {
                    // Request errors roll back the offset the same way as rejected responses and
                    // also show a toast; since errMsg is initialised to a non-empty text, the
                    // fallback message is shown only if errMsg is set to empty.
                    if (start > 0)
                        start -= limit;
                    mMcRefreshLayout.finishRefresh();
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                }
                break;
            }
        }
    };

    /**
     * Delivered on the main thread; event types other than 1 and 4 leave the offset unchanged and
     * do not reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Both event types reload from the first page so the list is replaced.
        if (event.getType() == 1 || event.getType() == 4) {
            start = 0;
        }
        if (event.getType() == 1) {
            getData();
        } else if (event.getType() == 4) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps the handler from reading mBean or touching the adapter
        // after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
