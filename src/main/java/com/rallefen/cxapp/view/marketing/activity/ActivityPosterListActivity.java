/*
 * Shows activity posters in a two-column grid, loaded page by page from a poster-list endpoint,
 * with pull-to-refresh, load-more and an Enter-key search driving an offset. initView sets up the
 * grid, adapter and listeners; initData posts start, limit and the trimmed search text. The HTTP
 * callback parses the reply into mBean and sends mHandler 0 for success, 1 for a server error or
 * -1 for a network failure. mHandler stops the refresh animations, hides the loading dialog, and
 * replaces or appends the adapter's items depending on whether start is zero. The fields start,
 * mBean and searchText are shared by the request and the handler.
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

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.marketing.adapter.ActivityPosterListAdapter;
import com.rallefen.cxapp.view.marketing.bean.TodayImageNewBean;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPosterListActivity extends BaseActivity {

    @BindView(R.id.activity_goods_title)
    MyTitle mTitle;
    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.goods_rv)
    RecyclerView posterList;
    @BindView(R.id.poster_search_ev)
    EditText posterSearch;

    /**
     * Offset of the first item to request. Refresh and search reset it to 0, load-more adds limit,
     * and a failed page steps it back. For example, it goes 0, then 20, then 40 over two
     * load-mores.
     */
    private int start = 0;
    /**
     * Page size sent with every request, and also the step used to move start.
     */
    private int limit = 20;
    private ActivityPosterListAdapter posterAdapter;

    private TodayImageNewBean mBean;
    /**
     * List handed to the adapter when it is created; the adapter's refreshList and addList decide
     * how its contents change.
     */
    private List<TodayImageNewBean.DataBean.ListBean> listBeans;

    /**
     * Search text of the latest request, kept so the handler can pass the same text to the adapter
     * through setSearchKey.
     */
    private String searchText;

    @Override
    public void initView() {
        // A launch URI with a search_name query parameter pre-fills the search box. Every request
        // reads the box text, so that value filters the first request even though the box is
        // hidden below.
        if(getIntent().getData() != null){
            if(!TextUtils.isEmpty(getIntent().getData().getQueryParameter("search_name"))){
                String searchName = getIntent().getData().getQueryParameter("search_name");
                if(!TextUtils.isEmpty(searchName)){
                    posterSearch.setText(searchName);
                }
            }
        }
        listBeans = new ArrayList<>();
        mTitle.setTitle("活动海报");
        posterSearch.setVisibility(View.GONE);
        posterList.setPadding(0, DensityUtil.dp2px(5), 0, 0);
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // The layout manager, the adapter and the item decoration are all set up for the same two
        // columns.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        posterList.setLayoutManager(manager);
        posterAdapter = new ActivityPosterListAdapter(this, listBeans, 2);
        SpacesItemDecoration itemDecoration=new SpacesItemDecoration(2,20,false);
        posterList.addItemDecoration(itemDecoration);
        posterList.setAdapter(posterAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves the offset forward by one page before requesting, so start 20
                // becomes 40.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to offset 0, so the handler replaces the list instead of
                // appending to it.
                start = 0;
                initData();
            }
        });

        posterSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search, so one press sends one request.
                // Returning true consumes the key.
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
        // The text is read fresh at each request, so refresh and load-more keep whatever is in the
        // box.
        searchText = posterSearch.getText().toString().trim();
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        map.put("search_name", searchText);
        HttpUtils.Post(map, "https://api.example/fenxiao/get-huodong-image-list", new IHttpState() {
            @Override
            public void success(String data) {

                LogUtils.e(data);

                // The parsed reply is kept in mBean so the handler can read it when the message
                // arrives. An error value of "0" counts as success; any other value sends message
                // 1, which shows the server's errorMsg.
                mBean = GsonUtils.toObj(data, TodayImageNewBean.class);
                if ("0".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());

                // Transport failures send -1, which shows a fixed toast and touches neither the
                // list nor mBean.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });

    }

    /**
     * Created while the activity is constructed, so it handles messages on the main thread, where
     * the views and adapter can be changed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both finish calls run for every outcome, so the spinner stops whether a refresh or a
            // load-more started the request.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            if (UIUtils.isShowLoadDialog()) UIUtils.hideLoadDialog();
            // A failed page steps the offset back, so the next load-more asks for it again.
            if (msg.what != 0 && start > 0) {
                start = start - limit;
            }
            switch (msg.what) {
                case 0:
                    // Start 0 means a refresh, search or first load, so the page replaces the
                    // list. Any larger start appends, for example items 20 to 39 when start is 20.
                    if (start == 0) {
                        posterAdapter.refreshList(mBean.getData().getList());
                    } else {
                        posterAdapter.addList(mBean.getData().getList());
                    }

                    // The code image path and the search key are set again from every successful
                    // reply.
                    posterAdapter.setCodeImg(mBean.getData().getParam().getCode_path());
                    posterAdapter.setSearchKey(searchText);
                    break;
                case 1:
                    // A server error with an empty errorMsg shows nothing.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_poster_list;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
