/*
 * Shows a two-column, paged list of projects for the touId it is started with, and returns the
 * project the user taps to the calling activity. initView reads the touId extra, builds the grid
 * and adapter, and makes pull-to-refresh and load-more set the start offset before calling
 * initData. initData posts the user id, offset, page size and touId; the network callback parses
 * the reply into mResult and mBean and sends a message to mHandler. The handler stops the refresh
 * animations, updates the adapter or rolls the offset back, and shows or hides the empty view.
 * Tapping an item finishes with RESULT_OK and the chosen ProjectData under "data".
 */
package com.rallefen.cxapp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectBean;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ProjectSelectSendAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectSelectSendActivity extends BaseActivity {
    /**
     * Offset of the page being requested, stepped by limit; it moves before each load-more request
     * and mHandler steps it back if that request fails.
     */
    private int start = 0;
    private int limit = 20;

    /**
     * itemClick indexes this list by adapter position, so the adapter's refreshList and addList
     * must keep the shown items in this same list.
     */
    List<ProjectData> mList;
    @BindView(R.id.project_send)
    MyTitle mProjectSend;
    @BindView(R.id.project_item_rv)
    RecyclerView mProjectItemRv;
    @BindView(R.id.project_refresh_layout)
    SmartRefreshLayout mProjectRefreshLayout;
    @BindView(R.id.project_no_data)
    LinearLayout mProjectNoData;
    ProjectSelectSendAdapter mAdapter;
    ProjectBean mBean;
    Result mResult;

    /**
     * Moves the result of the network callback onto the thread that built the activity, which is
     * where view work must happen. Whatever the outcome, both refresh animations and the loading
     * dialog are closed before the switch.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //关闭刷新
            mProjectRefreshLayout.finishLoadMore();
            mProjectRefreshLayout.finishRefresh();
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                // -1 means the request itself failed; the offset is rolled back, and an error text
                // is shown only if mResult holds one.
                case -1:
                    // Undoes a load-more step: with limit 20, start 40 goes back to 20. At 0
                    // nothing is undone, because a refresh had already set it to 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    if(mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())){
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                // 0 means success. At offset 0 the list is replaced, but only when the page is
                // non-empty, so an empty first page leaves the earlier items on screen; any later
                // page is appended.
                case 0:
                    if (start == 0) {
                        if (mBean.getData().getList().size() > 0) {
                            mAdapter.refreshList(mBean.getData().getList());
                        }
                    } else {
                        mAdapter.addList(mBean.getData().getList());
                    }
                    break;
                // 1 means the server answered with an error value other than 1; only the offset is
                // rolled back and no message is shown.
                case 1:
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
            }
            // Uses the adapter's count after the update, so the empty view appears only when
            // nothing at all is listed, not merely when the latest page was empty.
            if(mAdapter.getItemCount() > 0){
                mProjectNoData.setVisibility(View.GONE);
            }else{
                mProjectNoData.setVisibility(View.VISIBLE);
            }
            return false;
        }
    });

    String mTouId;
    @Override
    public void initView() {
        // Sent unchanged as the touid parameter of every request.
        mTouId = getIntent().getStringExtra("touId");
        mProjectSend.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mProjectItemRv.setLayoutManager(gridLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new ProjectSelectSendAdapter(this, mList);
        mAdapter.setSendOnClickListener(new ProjectSelectSendAdapter.SendOnClickListener() {
            @Override
            public void itemClick(int position) {
                // The tapped position indexes mList directly; the item is returned through the
                // result intent and the screen closes.
                ProjectData data = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra("data", data);
                setResult(Activity.RESULT_OK, intent);
                myFinish();
            }
        });
        mProjectItemRv.setAdapter(mAdapter);
        mProjectRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances one page before fetching: 0 becomes 20 with limit 20.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at offset 0, which mHandler treats as replacing the list
                // rather than appending.
                start = 0;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Every request sends the current start and limit together with an empty state value.
        Map<String, String> params = new HashMap<>();
        //参数器
        params.put("doctor_id", MyInfo.get().getUserId());
        params.put("start", start + "");
        params.put("limit", limit + "");
        params.put("state", "");
        params.put("touid", mTouId);

        // The callbacks below only parse and post a message; every view change happens in
        // mHandler.
        HttpUtils.Post(params, "https://api.example/doctor/get-product-list", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                mResult = GsonUtils.toObj(result, Result.class);
                // An error value of 1 marks success here; the same body is then parsed a second
                // time as ProjectBean to get the list.
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(result, ProjectBean.class);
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops any message still queued so it is not handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_select_send;
    }
}
