/*
 * Shows a searchable, paged two-column grid of poster videos that the user can pull to refresh or
 * scroll to load more. Each load posts the current offset, the page size and the trimmed search
 * text, parses the reply into mBean, and sends a message code to mHandler: 0 for success, 1 for a
 * server error, -1 for a network failure. The handler ends the refresh and load-more animations,
 * hides the loading dialog and rolls the offset back on failure. On success it either replaces or
 * appends the adapter's rows, depending on whether the offset is zero. The refresh, load-more and
 * Enter-key paths all change start before calling initData, so start must be set before any
 * request is sent.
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
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.marketing.adapter.CoupeVideoAdapter;
import com.rallefen.cxapp.view.marketing.bean.PosterVideoBean;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterVideoListActivity extends BaseActivity {
    @BindView(R.id.activity_goods_title)
    MyTitle mTitle;
    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.goods_rv)
    RecyclerView posterList;
    @BindView(R.id.poster_search_ev)
    EditText posterSearch;

    /**
     * The most recently parsed response. The HTTP callback writes it before sending the message,
     * and the handler reads it only after that, so each handled message sees the bean it was sent
     * for.
     */
    private PosterVideoBean mBean;
    private List<PosterVideoBean.DataBean.ListBean> listBeans;
    private CoupeVideoAdapter mCoupeVideoAdapter;
    /**
     * Row offset sent as "start". It moves in steps of limit, so with limit 20 the pages begin at
     * 0, 20, 40 and so on.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * A snapshot of the search box taken when the request is built. The handler uses this value,
     * not the live text, so the hint and the adapter's highlight key match the search that
     * produced the rows.
     */
    private String searchText;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_poster_video_list;
    }

    @Override
    public void initView() {
        // A launching URI may carry a search_name query parameter, which prefills the search box.
        // The next initData reads that text from the box and sends it as the search term.
        if (getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("search_name"))) {
            String name = getIntent().getData().getQueryParameter("search_name");
            if (!TextUtils.isEmpty(name)) {
                posterSearch.setText(name);
            }
        }

        listBeans = new ArrayList<>();
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        // Two columns. The spacing decoration is also given a span count of 2 so its gaps line up
        // with the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        posterList.setLayoutManager(gridLayoutManager);
        mCoupeVideoAdapter = new CoupeVideoAdapter(this, listBeans);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, 20, false);
        posterList.addItemDecoration(spacesItemDecoration);
        posterList.setAdapter(mCoupeVideoAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from the first page, and the handler then
                // replaces the list instead of appending to it.
                start = 0;
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page before the request. For example, 0 becomes 20, and a
                // failed request brings it back to 0 in the handler.
                start = start + limit;
                initData();
            }
        });

        posterSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key-down, so one key press starts one search. Returning
                // true consumes the event, and other keys return false so the EditText still
                // handles typing.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //进行相应的操作，执行搜索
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
        // trim() means a query of only spaces is sent as an empty string, which also lets the
        // total-count hint show.
        searchText = posterSearch.getText().toString().trim();
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        map.put("search_name", searchText);
        HttpUtils.Post(map, "https://api.sample-shop.example/fenxiao/get-video-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, PosterVideoBean.class);
                // The error field is compared as a string, and "0" is the only value taken as
                // success. Any other code, including a missing one, sends message 1.
                if ("0".equals(mBean.getError())) {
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

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The views can already be unbound by the time a late reply arrives, so the layout is
            // touched only while it is still bound.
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
                    // After the rollback above, start is zero only for a first page or a refresh,
                    // so those replace the rows and later pages are appended.
                    if (start == 0) {
                        mCoupeVideoAdapter.refreshList(mBean.getData().getList());
                        // The total count from the reply is shown as the hint only when no search
                        // is active, so the hint gives the size of the whole list.
                        if (searchText.isEmpty()) {
                            posterSearch.setHint("搜索任何整形词条/共" + mBean.getData().getCount() + "篇");
                        }
                    } else {
                        mCoupeVideoAdapter.addList(mBean.getData().getList());
                    }
                    // The code image and search key are set again on every successful page, from
                    // that page's param block and the snapshot taken when the request was sent.
                    mCoupeVideoAdapter.setCodeImg(mBean.getData().getParam().getCode_path());
                    mCoupeVideoAdapter.setSearchKey(searchText);
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };
}
