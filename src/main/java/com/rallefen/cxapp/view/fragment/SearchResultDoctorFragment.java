/*
 * Shows one keyword's doctor results as a paged list. The keyword arrives in the arguments, and
 * onActivityCreated wires the refresh layout and adapter before toSearch posts a request for the
 * page at the current start offset. The HTTP callback parses the reply into mBean and posts only a
 * message code to mHandler. On the main thread, mHandler stops the refresh indicators, adjusts
 * start, and either replaces or appends the adapter's list. A pull on the refresh layout moves
 * start forward by limit before searching, so start is the state shared by the pull handler, the
 * request and the result handler.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorData;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.SearchResultBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.DoctorAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultDoctorFragment extends BaseFragment implements DoctorAdapter.OnDoctorClick {
    SmartRefreshLayout mSearchResultRefreshLayout;
    RecyclerView mSearchResultRv;
    TextView mSearchResultNoData;

    /**
     * Backing list handed to the adapter at construction; later pages reach the adapter through
     * refreshList and addList.
     */
    private List<DoctorData> mList;
    private DoctorAdapter mAdapter;
    /**
     * Last parsed reply, written by the HTTP callback and read by mHandler when it handles code 0
     * or 1.
     */
    private SearchResultBean mBean;
    private String keyWord = "";
    /**
     * Offset of the page being requested, moved in steps of limit: with limit 20, pages start at
     * 0, 20, 40 and so on.
     */
    private int start = 0;
    private int limit = 20;

    /**
     * The keyword is stored with putSerializable under "data" and read back with getString in
     * onActivityCreated, which works because a String is Serializable.
     */
    public static SearchResultDoctorFragment getInstance(String keyWord) {
        SearchResultDoctorFragment fragment = new SearchResultDoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", keyWord);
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
        // Without the "data" key no views are wired and no search starts.
        if (bundle.containsKey("data")) {
            keyWord = bundle.getString("data");
            mSearchResultRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The refresh gesture asks for the next page, so from start 0 the request goes
                    // out with start 20.
                    start += limit;
                    toSearch();
                }
            });
            mList = new ArrayList<>();
            mAdapter = new DoctorAdapter(mContext, mList, keyWord, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mSearchResultRv.setLayoutManager(layoutManager);
            mSearchResultRv.setAdapter(mAdapter);
            mSearchResultRv.setBackgroundResource(R.color.backColor);
            toSearch();
        }
    }

    /**
     * Sends the current keyword, start and limit; the fixed type value 2 sets this request apart
     * from the parent tab's type 0 request to the same endpoint.
     */
    private void toSearch() {
        final Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("keyword", keyWord);
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("type", "2");
        HttpUtils.Post(map, "https://api.example/search/get-search-list", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                mBean = GsonUtils.toObj(result, SearchResultBean.class);
                // An error value of 1 counts as success (code 0), and any other value leads to the
                // server message (code 1); a failed request posts -1 below.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * Event types 1 and 4 repeat the search with the current start, so the page at that offset is
     * fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        if (bean.getType() == 1||bean.getType()==4) {
            toSearch();
        }
    }

    /**
     * Returning early when the refresh layout is null drops replies that arrive after the view
     * fields have been cleared by unbinding.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mSearchResultRefreshLayout == null) {
                return;
            }
            // Called for every outcome so the refresh and load-more indicators always stop.
            mSearchResultRefreshLayout.finishRefresh();
            mSearchResultRefreshLayout.finishLoadMore();
            // A failed page steps the offset back, so the next pull asks for it again.
            if (msg.what != 0 && start > 0) {
                start -= limit;
            }
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // Start 0 means a first page: its items replace the list, or an empty page
                    // shows the no-data text.
                    if (start == 0) {
                        if (mBean.getData().getDoctor_list().size() > 0) {
                            mSearchResultNoData.setVisibility(View.GONE);
                            mAdapter.refreshList(mBean.getData().getDoctor_list());
                        } else {
                            mSearchResultNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A later page is appended; an empty one steps start back by limit, e.g.
                        // from 40 to 20, so the next pull asks for 40 again.
                        if (mBean.getData().getDoctor_list().size() > 0) {
                            mAdapter.addList(mBean.getData().getDoctor_list());
                        } else {
                            start -= limit;
                        }
                    }
                    break;
                case 1:
                    // Code 1 shows the server's message only when it is not empty.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()))
                        ToastUtils.show(mBean.getErrorMsg());
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued messages keeps handleMessage from running after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(int position) {

    }
}
