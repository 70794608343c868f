/*
 * Searches case-history templates by name and shows the matches in a paged list. Pressing Enter in
 * the search box resets the offset to 0 and calls initData, which posts start, limit and the typed
 * name. The callback parses the reply into a field and posts a code to mHandler, which then
 * replaces or appends the list rows on the main thread. Tapping a row either returns its id and
 * name to the caller when is_select is 1, or opens CaseHistoryMbAddActivity to edit that template.
 */
package com.rallefen.cxapp.view.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.adapter.CaseHistoryMbAdapter;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbListBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseHistorySearchActivity extends BaseActivity {
    @BindView(R.id.myTitle)
    MyTitle myTitle;

    @BindView(R.id.et_search_attention)
    EditText searchEt;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * List handed to the adapter at construction; it is read by position when a row is tapped.
     */
    private List<CaseHistoryMbListBean.DataBean> mCaseHistoryList;
    private CaseHistoryMbListBean mCaseHistoryMbListBean;
    private CaseHistoryMbAdapter mCaseHistoryMbAdapter;

    //是否选择病例模板 0 病例编辑  1 病例选择
    private int mIsSelect = 0;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_case_history_search;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, which is edit mode; only 1 makes a tap return the
        // template.
        mIsSelect = getIntent().getIntExtra("is_select", 0);

        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        //RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mCaseHistoryList = new ArrayList<>();
        mCaseHistoryMbAdapter = new CaseHistoryMbAdapter(CaseHistorySearchActivity.this, mCaseHistoryList);
        recyclerView.setAdapter(mCaseHistoryMbAdapter);

        //设置Adapter监听
        mCaseHistoryMbAdapter.setOnItemClickListener(new CaseHistoryMbAdapter.OnClickListener() {
            @Override
            public void onItemClick(String id, String name, int position) {
                //mIsSelect为1时返回所选模板
                if (mIsSelect == 1) {
                    // The chosen template goes back through the result intent's "id" and "name"
                    // extras, and the screen then closes.
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    myFinish();
                } else {// 跳转编辑
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // is_system is read from the shown template at the tapped position and passed
                    // on, so the editor copies system templates instead of editing them.
                    bundle.putString("is_system", mCaseHistoryList.get(position).getIs_system());//is_system:1，代表是系统模板
                    // Passes the same "id" and "is_system" extras that CaseHistoryMbAddActivity
                    // reads in initView.
                    ActivityUtils.launchActivityForResult(CaseHistorySearchActivity.this, CaseHistoryMbAddActivity.class, bundle, 1000);
                }
            }

            @Override
            public void onItemLongClick(String id, String name) {
            }
        });

        //回车搜索的监听
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean isCallback = false;
                // Only the key-down half of Enter triggers a search, so one press sends one
                // request; returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    start = 0;
                    initData();
                    isCallback = true;
                }
                return isCallback;
            }
        });
    }

    /**
     * start is the offset of the page being requested and limit is the page size, so the second
     * page asks for start 20.
     */
    int start = 0;
    int limit = 20;

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("name", searchEt.getText().toString());
        HttpUtils.Post(map, "https://api.example/template/mould", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // The parsed reply is stored before posting because case 0 reads its data on the
                // main thread.
                mCaseHistoryMbListBean = GsonUtils.toObj(result, CaseHistoryMbListBean.class);
                if (mCaseHistoryMbListBean.getError() == 1) {// 成功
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

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The handler can run after unbind has nulled the views; a null refreshLayout ends
            // handling so that stale views are not touched.
            if (refreshLayout == null) {
                return;
            }
            // Both indicators are stopped for every code, including -1, so neither spinner stays
            // visible after a request ends.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            switch (msg.what) {
                case 0:
                    if (mCaseHistoryMbListBean.getData().size() > 0) {
                        // Offset 0 replaces the rows with the new results, and any later offset
                        // appends them.
                        if (start == 0) {
                            mCaseHistoryMbAdapter.refreshList(mCaseHistoryMbListBean.getData());
                        } else {
                            mCaseHistoryMbAdapter.addList(mCaseHistoryMbListBean.getData());
                        }
                    } else {
                        // An empty result at offset 0 clears the list.
                        if (start == 0) {
                            mCaseHistoryMbAdapter.refreshList(mCaseHistoryMbListBean.getData());
                        }
                        // An empty later page steps start back by one page so the next request
                        // asks for that offset again. Example: start 40, limit 20 and no rows
                        // gives start 20.
                        if (start > 0) {
                            start -= limit;
                        }
                    }
                    break;
                case 1:
                    // A server-side failure rolls the offset back in the same way; a network error
                    // (-1) leaves start unchanged.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                default:
            }
        }
    };
}
