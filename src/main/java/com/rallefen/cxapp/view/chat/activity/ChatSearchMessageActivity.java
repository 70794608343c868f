/*
 * Searches chat messages by keyword and shows the matches in a paged list that grows with
 * load-more. Each edit of the search box stores the text in searchKey, resets start to 0 and calls
 * initData; reaching the bottom of the list adds limit to start and calls initData again. initData
 * posts the query, and its callback passes a result code to mHandler. mHandler stops the load-more
 * spinner and then replaces the adapter's rows for the first page, appends them for later pages,
 * or clears them. A reply is dropped if its keyword no longer matches the search box text, so an
 * older reply cannot overwrite a newer search.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.adapter.ChatSearchMsgAdapter;
import com.rallefen.cxapp.view.chat.bean.SearchMsgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ChatSearchMessageActivity extends BaseActivity {
    @BindView(R.id.chat_search_user_ev)
    EditText mSearchUserEv;
    @BindView(R.id.search_quxiao)
    TextView mSearchQx;
    @BindView(R.id.msg_send_title)
    TextView mTitle;
    @BindView(R.id.chat_search_user_rv)
    RecyclerView mSearchUserRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private static final int UPDATE_PAGE_CODE = 1001;
    /**
     * Row offset sent to the server, moved in steps of limit: 0, 20, 40 and so on.
     */
    private int start = 0;
    private int limit = 20;
    private int allPage = 0;
    /**
     * Current keyword; while it is empty initData returns without sending a request.
     */
    private String searchKey = "";
    ChatSearchMsgAdapter mChatSearchMsgAdapter;
    /**
     * Backing list handed to the adapter, and also the list passed in when results are cleared.
     */
    List<SearchMsgBean.DataBean.DataList> mSearchMsgBeanList;
    /**
     * Last parsed reply; handler case 0 reads its rows from here.
     */
    private SearchMsgBean mSearchMsgBean;

    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat_serch_user;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The extra may be null, so it is turned into an empty string below. The setText call runs
        // before the text watcher is attached further down, so it does not start a search by
        // itself.
        searchKey = getIntent().getStringExtra("user_names");
        // Pull-to-refresh is off, so new pages can only come from load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        } else {
            mSearchUserEv.setText(searchKey);
        }
        mTitle.setText("聊天记录");
        //取消搜索
        mSearchQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more moves to the next page; with limit 20 the first one asks for
                // offset 20, the next for 40.
                start = start + limit;
                initData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchUserRv.setLayoutManager(linearLayoutManager);
        mSearchMsgBeanList = new ArrayList<>();

        mChatSearchMsgAdapter = new ChatSearchMsgAdapter(this, mSearchMsgBeanList);
        mSearchUserRv.setAdapter(mChatSearchMsgAdapter);
        mChatSearchMsgAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FriendsBean.FriendsData friendsData = (FriendsBean.FriendsData) view.getTag();
            }
        });
        mSearchUserRv.setNestedScrollingEnabled(false);
        mSearchUserEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchKey = editable.toString();
                // An emptied box clears the rows without a request.
                if (TextUtils.isEmpty(searchKey)) {
                    mSearchMsgBeanList.clear();
                    mChatSearchMsgAdapter.refreshList(mSearchMsgBeanList);
                } else {
                    // a new keyword starts again from the first page
                    start = 0;
                    initData();
                }

            }
        });
    }


    @Override
    public void initData() {
        if (TextUtils.isEmpty(searchKey))
            return;
        // The keyword is captured so the callback can check it against the box text when the reply
        // arrives.
        final String key = searchKey;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("search_name", searchKey);
        params.put("start", "" + start);
        params.put("limit", "" + limit);
        //    search_name:搜索关键词
        //  start:分页
        //   limit:分页
        //  action:message/get-message-search
        params.put("action", "message/get-message-search");
        String url = "https://api.app.example/message/get-list";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                LogUtils.e(result);
                // Stale reply: the user has typed something else since this request, so its rows
                // are thrown away.
                if (!key.equals(mSearchUserEv.getText().toString())) {
                    return;
                }
                mSearchMsgBean = GsonUtils.toObj(result, SearchMsgBean.class);
                // An error value of 1 marks a usable reply; any other value leads to case 1 and
                // clears the list.
                if (mSearchMsgBean.getError() == 1) {
                    list = mSearchMsgBean.getData().getList();
                    // All view changes go through mHandler codes: 0 shows data, 1 clears, -1 means
                    // a network error.
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private List<SearchMsgBean.DataBean.DataList> list;
    /**
     * A Handler built without a Looper uses the looper of the thread that creates it, and this
     * field is set up while the activity is constructed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // refreshLayout becomes null once the views are unbound, so a late message does
            // nothing.
            if (refreshLayout == null) return;
            // The spinner is stopped for every code, on success as well as on failure.
            refreshLayout.finishLoadMore();
            switch (msg.what) {
                case -1:
                    // A failed load-more steps the offset back and keeps the shown rows. A failed
                    // first page is re-posted as code 1, so it clears the list.
                    if (start > 0) {
                        start = start - limit;
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                        mChatSearchMsgAdapter.setSearchKey(searchKey);
                        // The rows shown are list followed by service_list from the reply. With
                        // start 0 they replace the adapter's content; with start 20 or more they
                        // are added after it.
                        List<SearchMsgBean.DataBean.DataList> messages = new ArrayList<>();
                        messages.addAll(mSearchMsgBean.getData().getList());
                        messages.addAll(mSearchMsgBean.getData().getService_list());
                        if (start == 0) {
                            mChatSearchMsgAdapter.refreshList(messages);
                        } else {
                            mChatSearchMsgAdapter.addList(messages);
                        }
                        break;
                case 1:
                    // Empty or rejected reply: the backing list is emptied and handed to the
                    // adapter again.
                    mSearchMsgBeanList.clear();
                    mChatSearchMsgAdapter.refreshList(mSearchMsgBeanList);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending message, so no handler work runs after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
