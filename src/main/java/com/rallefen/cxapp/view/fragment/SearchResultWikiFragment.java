/*
 * Shows the wiki entries of a keyword search as a vertical list, fetching them page by page from a
 * search endpoint. The keyword comes from the fragment arguments, and onActivityCreated wires the
 * list and issues the first request. Each pull on the refresh layout moves the offset forward and
 * requests again. The HTTP callback parses the reply into mBean and posts a message code, and
 * mHandler reads mBean to replace or append rows, toggle the empty-state text or show a toast.
 * start is shared between the request builder and the handler, which moves it back when a page
 * fails or comes back empty.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.SearchResultBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.WikiAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果时的Wiki列表碎片
 */

public class SearchResultWikiFragment extends BaseFragment {

    /**
     * These views are assigned by the generated view binding and set back to null on unbind, so
     * code that can run after that must check them first.
     */
    SmartRefreshLayout mSearchResultRefreshLayout;
    RecyclerView mSearchResultRv;
    TextView mSearchResultNoData;

    private List<ProjectCategoryDetailBean.Wiki> mList;
    private WikiAdapter mAdapter;
    private String keyWord = "";
    /**
     * Offset sent with each request; it moves in steps of limit, so with limit 20 the pages start
     * at 0, 20, 40 and so on.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Holds the latest parsed reply; the callback writes it before posting a code, and the handler
     * reads it when that code arrives.
     */
    private SearchResultBean mBean;

    /**
     * The keyword is stored under "data"; onActivityCreated sets up the list only when that key is
     * present.
     */
    public static SearchResultWikiFragment getInstance(String data) {
        SearchResultWikiFragment fragment = new SearchResultWikiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // Without the "data" key nothing is wired and no request is made, so the list stays empty.
        if (bundle.containsKey("data")) {
            keyWord = bundle.getString("data");

            mSearchResultRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Each pull moves the offset one page forward before fetching, e.g. from 0 to
                    // 20 with limit 20.
                    start += limit;
                    toSearch();
                }
            });

            mList = new ArrayList<>();
            // The adapter shares mList and also receives the keyword.
            mAdapter = new WikiAdapter(getActivity(), mList, keyWord);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mSearchResultRv.setLayoutManager(manager);
            mSearchResultRv.setAdapter(mAdapter);

            toSearch();
        }
    }

    private void toSearch() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("keyword", keyWord);
        params.put("start", start + "");
        params.put("limit", limit + "");
        // type is fixed at "5" for this list, while start and limit are sent as decimal strings.
        params.put("type", "5");
        String url = "https://api.example/search/get-search-list";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String obj) {
                mBean = GsonUtils.toObj(obj, SearchResultBean.class);
                // A reply whose error field equals 1 is routed to code 0, the branch that binds
                // rows; any other value goes to code 1, which only shows the server's message.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable bug) {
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
            // Once the view binding is cleared, the views are null, so late messages are dropped
            // here.
            if (mSearchResultRefreshLayout == null) {
                return;
            }

            // 加载更多完成
            mSearchResultRefreshLayout.finishLoadMore();
            // The refresh animation is ended as well, since the pull gesture is what triggers
            // every page after the first.
            mSearchResultRefreshLayout.finishRefresh();

            // A failed page steps the offset back, so the next pull asks for it again.
            if (msg.what != 0 && start > 0) {
                start -= limit;
            }
            switch (msg.what) {
                case 0:
                    // Offset 0 means the first page, which replaces the whole list and decides
                    // whether the no-data text shows; later offsets append.
                    if (start == 0) {
                        // 判断有没有数据
                        if (mBean.getData().getWiki().size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(mBean.getData().getWiki());
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 判断有没有数据
                        if (mBean.getData().getWiki().size() > 0) {
                            mAdapter.addList(mBean.getData().getWiki());
                        } else {
                            // An empty later page undoes the advance: with limit 20, a pull that
                            // moved start from 20 to 40 and got no rows sets it back to 20, so the
                            // next pull asks for offset 40 again.
                            start -= limit;
                        }
                    }
                    break;
                case 1:
                    // A toast appears only when the server sent a non-empty message.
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
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued result messages so none is handled after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
