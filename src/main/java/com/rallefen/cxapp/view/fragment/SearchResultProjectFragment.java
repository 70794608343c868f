/*
 * Shows paginated project results for a search keyword in a vertical list, with the same request
 * and message flow as the live-results fragment. The keyword comes from the "data" argument;
 * onActivityCreated builds ProjectAdapter with the keyword and this fragment as its click
 * listener, then requests the first page. toSearch sends type "1" and posts 0, 1 or -1 to
 * mHandler, which stops the refresh indicator, rolls back the offset on failure and replaces or
 * extends the list. Each pull on the refresh layout fetches the page after the current one.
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
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.bean.SearchResultBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultProjectFragment extends BaseFragment implements ProjectAdapter.OnProjectOnClickListener {
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;

    /**
     * Keyword from the arguments; stays empty and unused if "data" is absent.
     */
    private String keyWord = "";
    /**
     * Offset of the requested page, moved in steps of limit; the handler steps it back when a page
     * fails or returns nothing.
     */
    private int start = 0, limit = 20;

    private List<ProjectData> mList;
    /**
     * Most recent parsed response, set in the HTTP callback and read when mHandler processes the
     * message.
     */
    private SearchResultBean mBean;

    private ProjectAdapter mAdapter;

    /**
     * The keyword travels as a Serializable String under "data" and is read back with getString.
     */
    public static SearchResultProjectFragment getInstance(String string) {
        SearchResultProjectFragment fragment = new SearchResultProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", string);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle.containsKey("data")) {
            keyWord = bundle.getString("data");
            mSearchResultRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Moves to the next page before the request, e.g. 0 to 20; the handler undoes
                    // this if the page fails or is empty.
                    start += limit;
                    toSearch();
                }
            });
            mList = new ArrayList<>();
            // The adapter receives the keyword and this fragment, which implements its click
            // callbacks.
            mAdapter = new ProjectAdapter(mContext, mList, keyWord,this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mSearchResultRv.setLayoutManager(linearLayoutManager);
            mSearchResultRv.setAdapter(mAdapter);
            toSearch();
        }
    }

    /**
     * Builds the request from the current fields at call time; type "1" is what sets this request
     * apart from the live fragment's "6".
     */
    private void toSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("keyword", keyWord);
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("type","1");
        HttpUtils.Post(map, "https://api.searchapp.example/search/get-search-list", new IHttpState() {
            @Override
            public void success(String string) {
                mBean = GsonUtils.toObj(string, SearchResultBean.class);
                // error == 1 marks success; anything else goes to the server-message branch.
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
    public void onDestroy() {
        super.onDestroy();
        // Removes pending messages so none is handled after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This guards on the no-data view rather than the refresh layout; a null view means
            // the views are unbound, and the message, offset rollback included, is skipped.
            if (mSearchResultNoData == null) {
                return;
            }
            // Stopped for every outcome, since each pull starts a refresh; no load-more indicator
            // is finished here.
            mSearchResultRefreshLayout.finishRefresh();
            // A failed page steps the offset back, so the next pull asks for it again.
            if (msg.what != 0 && start > 0) {
                start -= limit;
            }
            switch (msg.what) {
                case 0:
                    // After the rollback, 0 means the first page: replace the list, or show the
                    // no-data text if it is empty.
                    if (start == 0) {
                        if (mBean.getData().getProject_list().size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList( mBean.getData().getProject_list());
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages are appended; an empty one undoes the advance, e.g. 40 back
                        // to 20, so the next pull retries 40.
                        if ( mBean.getData().getProject_list().size() > 0) {
                            mAdapter.addList( mBean.getData().getProject_list());
                        } else {
                            // no more results: step the offset back
                            start -= limit;
                        }
                    }
                    break;
                case 1:
                    // Shown only if the server supplied a message.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()))
                        ToastUtils.show(mBean.getErrorMsg());
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onYuYueClick(int position) {

    }
}
