/*
 * Shows a paged, searchable and sortable list of friend entries fetched from a server. Each
 * request sends the current offset, page size, search text and sort flag, and the network callback
 * parses the reply into mBean and posts a result code to mHandler. The handler then ends the
 * refresh or load-more animation and replaces, appends to, clears or rolls back the list.
 * Pull-to-refresh, load-more, the search box, the sort toggle and some EventBus events first
 * change start or the other fields and then call initData, which reads them.
 */
package com.rallefen.cxapp.view.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.mine.adapter.AttentionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseFragment {
    private String dId;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.iv_sort) ImageView ivSort;
    @BindView(R.id.linear_sort) LinearLayout linearSort;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    private AttentionAdapter mAdapter;
    private List<FriendsBean.FriendsData> mList;
    private FriendsBean mBean;
    /**
     * Offset of the first row to request. A value of 0 means the first page, and the offset moves
     * in steps of limit.
     */
    private int start = 0;
    private int limit = 20;
    private String searchKey = "";
    private int sort = 1;

    /**
     * Passes the id through the fragment arguments, and onActivityCreated reads it back under the
     * same "id" key, so the two keys must stay equal.
     */
    public static AttentionFragment getInstance(String id){
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_attention;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        }catch(Exception e){

        }
        dId = getArguments().getString("id");
        initListener();
        initView();
    }

    private void initView() {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances one page before requesting: with limit 20, start goes 0, 20, 40. If
                // that load fails, the handler moves it back by 20.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                initData();
            }
        });

        mList = new ArrayList<>();
        mAdapter = new AttentionAdapter(mContext, mList, 1);
        initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start+"");
        map.put("limit", limit+"");
        map.put("search_name", searchKey);
        map.put("sort", sort+"");
        HttpUtils.Post(map, "https://api.example/message/friends", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                // The reply is parsed twice. It is first parsed into the generic Result only to
                // read the error code. Only when that code equals 1 is it parsed into the full
                // FriendsBean and stored in mBean for the handler to read.
                Result result = GsonUtils.toObj(data, Result.class);
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(data, FriendsBean.class);
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });

    }

    /**
     * Message codes: 0 means a good reply is in mBean, 1 means the reply carried another error
     * value, and -1 means the request itself failed.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns before touching anything once the bound view is gone, so a reply that
            // arrives after the view is torn down is dropped.
            if(refreshLayout==null)return;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch(msg.what){
                case -1:
                    // Re-posts code 1 so that a network failure also rolls back or clears the
                    // list, then shows the error toast.
                    mHandler.sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // A start of 0 comes from a refresh, a new search or a new sort, so the page
                    // replaces the list. Any other offset is a further page and is appended.
                    if(start==0){
                        mAdapter.refreshList(mBean.getData());
                    }else
                        mAdapter.addList(mBean.getData());
                    break;
                case 1:
                    // Undoes the step taken by onLoadMore: for example, a failed load at 40 puts
                    // start back to 20, so the next load-more asks for 40 again. On the first page
                    // there is nothing to roll back, so the list is emptied instead.
                    if(start>0)start = start - limit;
                    else
                        mAdapter.refreshList(new ArrayList<FriendsBean.FriendsData>());
                    break;
            }
        }
    };

    private void initListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so one press sends one request, and returns
                // true to consume the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    start = 0;
                    initData();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit fires a request with the current text, from the first page.
                searchKey = s.toString();
                start = 0;
                initData();
            }
        });
        linearSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and its caret icon together, then reloads from the first page so
                // the rows in the new order replace the old ones.
                if(sort==1){
                    ivSort.setImageResource(R.mipmap.icon_caret_up_select);
                    sort = 0;
                }else{
                    ivSort.setImageResource(R.mipmap.icon_caret_down_unselect);
                    sort = 1;
                }
                start = 0;
                initData();
            }
        });
    }

    /**
     * Sticky, so an EventBean posted before this fragment registered is still delivered once it
     * registers. Only types 3 and 4 trigger a reload from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void refreshList(EventBean bean){
        if(bean.getType()==4||bean.getType()==3){
            start = 0;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued result messages so none reach the handler after destroy, and unregisters so
        // no further events arrive.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
