/*
 * Shows a two-column grid of poster images with a search box, loading them page by page from a
 * server. initData posts the current offset, page size and trimmed search text; the HTTP callback
 * stores the parsed response in mBean and posts a status code to mHandler. The handler ends any
 * refresh or load-more animation, hides the loading dialog, and then replaces or extends the
 * adapter's list. Pull-to-refresh, load-more and the Enter key all change the shared start offset
 * before calling initData, so the offset must be set first.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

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
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.marketing.adapter.PosterAdapter;
import com.rallefen.cxapp.view.marketing.bean.TodayImageNewBean;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterListActivity extends BaseActivity {
    MyTitle mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView posterList;

    //搜索
    EditText posterSearch;


    //请求网络所需
    private int start = 0;
    /**
     * Page size, sent as "limit" and also used as the offset step: the third page starts at 40.
     */
    private int limit = 20;
    private TodayImageNewBean mBean;
    private List<TodayImageNewBean.DataBean.ListBean> listBeans;
    private PosterAdapter posterAdapter;
    private String searchText;


    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_poster_list;
    }

    @Override
    public void initView() {
        //从scheme调转过来的时候，查看是否有搜索框请求
        if (getIntent().getData()!=null&&!TextUtils.isEmpty(getIntent().getData().getQueryParameter("search_name"))){
            // A search name from the launching link is placed in the search box, so the next
            // initData sends it as the filter.
            String search_name = getIntent().getData().getQueryParameter("search_name");
            if (!TextUtils.isEmpty(search_name)){
                posterSearch.setText(search_name);
            }
        }
        //初始化界面
        listBeans = new ArrayList<>();
        mTitle.setTitle("海报素材库");
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // Two grid columns match the span count of 2 given to SpacesItemDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        posterList.setLayoutManager(layoutManager);
        posterAdapter = new PosterAdapter(this, listBeans);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, 20, false);
        posterList.addItemDecoration(spacesItemDecoration);
        posterList.setAdapter(posterAdapter);


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances by one page before loading, for example from 0 to 20; the handler moves
                // it back if that page fails.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the handler replace the list instead of appending to it.
                start = 0;
                initData();
            }
        });
        posterSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search, so one key press sends one
                // request; returning true consumes it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    start = 0;
                    initData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The trimmed text is kept in searchText so the handler can pass the same key to the
        // adapter that was sent with this request.
        searchText = posterSearch.getText().toString().trim();
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("type", "3");
        map.put("id", "1556");
        map.put("search_name", searchText);
        HttpUtils.Post(map, "https://api.marketing.example/fenxiao/get-images-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // mBean holds only the latest response; the handler reads it after the message
                // arrives, so an overlapping request can replace it before an earlier message is
                // handled.
                mBean = GsonUtils.toObj(result, TodayImageNewBean.class);
                // An error field of "0" means success (message 0); any other value goes to message
                // 1, which shows the server's message.
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                // Network failures post -1, which shows a toast and steps the offset back, leaving
                // the current list untouched.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float current, long total) {

            }
        });
    }

    /**
     * The Handler is created with the activity on the main thread, so whatever thread HttpUtils
     * calls back on, the list and toasts are updated there. Messages are -1 for network failure, 0
     * for success and 1 for a server error.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check guards against a message that arrives after the views have been
            // unbound.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            if (UIUtils.isShowLoadDialog()) {
                UIUtils.hideLoadDialog();
            }
            // A failed page steps the offset back, so the next load-more asks for it again.
            if (msg.what != 0 && start > 0) {
                start = start - limit;
            }
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // Offset 0 comes from a refresh, a search or the first load, so the grid is
                    // replaced; any other offset appends the new page.
                    if (start == 0) {
                        posterAdapter.refreshList(mBean.getData().getList());
                    } else {
                        posterAdapter.addList(mBean.getData().getList());
                    }
                    // The code image path and search key are pushed to the adapter again after
                    // each successful page.
                    posterAdapter.setCodeImg(mBean.getData().getParam().getCode_path());
                    posterAdapter.setSearchKey(searchText);
                    break;
                case 1:
                    // An empty server message shows no toast; the list stays as it was.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
