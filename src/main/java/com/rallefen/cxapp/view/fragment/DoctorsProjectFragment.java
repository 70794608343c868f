/*
 * Shows one doctor's products as a paged list, with a horizontal strip of categories that filters
 * it. The doctor id comes from the "data" argument. onActivityCreated wires both lists and calls
 * toSearch, and load-more or a category tap change the shared start and classifyId fields before
 * calling it again. toSearch posts those values, the callback parses the reply into mBean and
 * sends a code to mHandler, and the handler then replaces or extends the list and rolls start back
 * when a page brings nothing.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectBean;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectClassifyNameAdapter;
import com.rallefen.cxapp.view.base.BaseScrollFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorsProjectFragment extends BaseScrollFragment implements ProjectAdapter.OnProjectOnClickListener {


    SmartRefreshLayout mSearchResultRefreshLayout;
    RecyclerView mSearchResultRv;
    RecyclerView mProjectClassRv;
    TextView mSearchResultNoData;
    private String keyWord = "";
    private List<ProjectData> mList;
    private ProjectAdapter mAdapter;

    private ProjectBean mBean;
    private List<ProjectBean.ClassifyList> mClassifyList;
    ProjectClassifyNameAdapter mProjectClassifyNameAdapter;
    private String classifyId = "";
    /**
     * Offset of the page to fetch. It grows by limit on each load-more and is 0 for a fresh query,
     * and the handler uses that to choose between replacing and appending rows.
     */
    private int start = 0;
    private int limit = 20;
    LinearLayout noDataLayout;

    public DoctorsProjectFragment() {
        // Required empty public constructor
    }


    public static DoctorsProjectFragment getInstance(String data) {
        DoctorsProjectFragment fragment = new DoctorsProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_doctor_home_project;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without a "data" argument nothing is wired and no request is sent, so both lists stay
        // empty.
        if (bundle.containsKey("data")) {
            keyWord = bundle.getString("data");
            LogUtils.e(keyWord);

            mSearchResultRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Moves to the next page before asking for it, e.g. start 0 becomes 20. The
                    // handler undoes this if the page fails or comes back empty.
                    start += limit;
                    toSearch();
                }
            });
            mList = new ArrayList<>();
            mAdapter = new ProjectAdapter(mContext, mList, keyWord, this);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mSearchResultRv.setLayoutManager(manager);
            mSearchResultRv.setAdapter(mAdapter);


            LinearLayoutManager managerClass = new LinearLayoutManager(mContext);
            managerClass.setOrientation(LinearLayoutManager.HORIZONTAL);
            mProjectClassRv.setLayoutManager(managerClass);
            mClassifyList = new ArrayList<>();
            mProjectClassifyNameAdapter = new ProjectClassifyNameAdapter(mContext, mClassifyList);
            mProjectClassRv.setAdapter(mProjectClassifyNameAdapter);

            mProjectClassifyNameAdapter.setListener(new ProjectClassifyNameAdapter.OnProjectOnClickListener() {
                @Override
                public void itemClick(int index) {
                    // Restarting at offset 0 makes the reply replace the list instead of being
                    // appended to it.
                    start = 0;
                    classifyId = "";
                    // An entry without items sends an empty classify_id. Any other entry sends its
                    // items joined with commas, with a trailing comma, e.g. "3,7,".
                    if (mClassifyList.get(index).getItem() != null) {
                        for (String classify : mClassifyList.get(index).getItem()) {
                            classifyId += classify + ",";
                        }
                    }
                    mProjectClassifyNameAdapter.setSelectIndex(index);
                    toSearch();
                }
            });
            toSearch();
        }
    }

    private void toSearch() {

        Map<String, String> params = new HashMap<>();
        params.put("doctor_id", keyWord);
        params.put("classify_id", classifyId);
        params.put("start", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://api.example/doctor/get-product-list", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String data) {
                LogUtils.e(data);
                Result result = GsonUtils.toObj(data, Result.class);
                // An error value of 1 is the success case here: the full reply is parsed into
                // mBean, and message 0 tells the handler to read it. Any other value sends 1.
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(data, ProjectBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    @Override
    public View getScrollableView() {
        return mSearchResultRv;
    }

    /**
     * Receives the request's outcome as a message code (0 parsed page, 1 other error value, -1
     * transport failure) and applies it to the views on the Looper this Handler was created on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the refresh layout field is null, the message is dropped without touching any
            // view. Otherwise finishLoadMore ends any running load-more animation, whatever the
            // outcome.
            if (mSearchResultRefreshLayout == null) return;
            mSearchResultRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case 0:
                    if (start == 0) {
                        // A first page with rows replaces the list and the category strip. It then
                        // appends a locally made entry with no items, which the click listener
                        // turns into an empty classify_id.
                        if (mBean.getData().getList().size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(mBean.getData().getList());
                            mProjectClassifyNameAdapter.refreshList(mBean.getData().getClassify_list());
                            ProjectBean.ClassifyList classifyList = new ProjectBean.ClassifyList();
                            classifyList.setName("全部");
                            mProjectClassifyNameAdapter.add(classifyList);
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                            mAdapter.refreshList(mBean.getData().getList());
                            // The strip is hidden only when the unfiltered first page is empty. An
                            // empty filtered page leaves the strip in place so another category
                            // can still be picked.
                            if (classifyId.isEmpty()) {
                                mProjectClassRv.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (mBean.getData().getList().size() > 0) {
                            mAdapter.addList(mBean.getData().getList());
                        } else {
                            // An empty later page undoes the load-more step, e.g. start 40 goes
                            // back to 20, so the next load-more asks for the same offset again.
                            start -= limit;
                        }
                    }
                    break;
                case 1:
                    // A failed first page keeps start at 0. A failed later page rolls back one
                    // step so that a retry refetches the lost offset.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    if (start > 0) {
                        start -= limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
            // Runs after every outcome, so the empty layout always tracks the adapter's current
            // item count.
            ShowNoData();
        }
    };

    public void ShowNoData() {
        if (mAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so that no queued result reaches the views after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onYuYueClick(int position) {

    }
}
