/*
 * Runs a keyword search with type 4 against the same search endpoint and shows the returned cases,
 * up to limit per page, from offset start. onActivityCreated wires the list and the pull listener
 * and sends the first request. toSearch's HTTP callback stores the parsed reply in mBean and posts
 * a code to mHandler. The handler fills or extends the adapter, toggles the no-data label and
 * moves start back when a page fails or is empty. start is the one value both the pull listener
 * and the handler change.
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
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.bean.SearchResultBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.CaseAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultCaseFragment extends BaseFragment {

    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    private String keyWord = "";
    /**
     * Offset of the latest requested page; at 0 a reply replaces the list, above 0 it is appended.
     */
    private int start = 0;
    private int limit = 20;
    private List<CaseData> mList;
    private CaseAdapter mAdapter;
    /**
     * Reply last parsed by the HTTP callback, read by the handler once the message arrives.
     */
    private SearchResultBean mBean ;

    public static SearchResultCaseFragment getInstance(String keyWord) {
        SearchResultCaseFragment findRecommendFragment = new SearchResultCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", keyWord);
        findRecommendFragment.setArguments(bundle);
        return findRecommendFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle.containsKey("data")) {
            keyWord = bundle.getString("data");
            // A pull moves start on by limit before requesting, e.g. 0 to 20, so each pull loads
            // the following page.
            mSearchResultRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    start = start + limit;
                    toSearch();
                }
            });
            mList = new ArrayList<>();
            mAdapter = new CaseAdapter(getActivity(), mList, keyWord);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mSearchResultRv.setLayoutManager(manager);
            mSearchResultRv.setAdapter(mAdapter);

            // The first request goes out with start 0, so its reply replaces the list.
            toSearch();
        }
    }

    /**
     * Result codes: 0 when the reply's error field is 1, 1 for other error values, -1 when the
     * request itself fails.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns early once view binding has been cleared, since the views used below would
            // be null.
            if (mSearchResultRefreshLayout == null) {
                return;
            }
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            // A failed page steps the offset back, so the next pull asks for it again.
            if (msg.what != 0 && start > 0) {
                // Example: a failed request at start 20 drops it to 0; a failure on the first page
                // leaves it at 0.
                start = start - limit;
            }
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // The first page replaces the adapter contents, or shows the no-data label if
                    // it is empty.
                    if (start == 0) {
                        if (mBean.getData().getCase_list().size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(mBean.getData().getCase_list());
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mBean.getData().getCase_list().size() > 0) {
                            mAdapter.addList(mBean.getData().getCase_list());
                        } else {
                            // An empty later page steps the offset back, e.g. 40 to 20, so the
                            // next pull requests 40 again.
                            start = start - limit;
                        }
                    }
                    break;
                case 1:
                    // Other error values show the server's message when one is present; the list
                    // is left unchanged.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };

    /**
     * Builds the request from keyWord, start and limit as they are at call time; only the type
     * value differs from the blog search.
     */
    private void toSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("keyword", keyWord);
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("type", "4");
        HttpUtils.Post(map, "https://api.example/search/get-search-list", new IHttpState() {
            @Override
            public void success(String response) {
                // Only stores the reply and posts a code; view updates happen in handleMessage.
                mBean = GsonUtils.toObj(response, SearchResultBean.class);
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
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }
}
