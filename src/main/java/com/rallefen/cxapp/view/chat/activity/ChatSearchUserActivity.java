/*
 * Searches the friend list by name and opens a chat with the friend the user taps. Each change to
 * the search box calls initData, which posts the keyword with a start of 0 and a limit of 9999, so
 * every match comes back in one reply. Nothing here ever raises start. The callback drops any
 * reply or error whose keyword no longer equals searchKey, and otherwise sends a code to mHandler,
 * which replaces the adapter's rows or clears them. Tapping a row reads a FriendsData from the
 * view tag and launches MessageChatActivity with its username and fid.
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

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.adapter.ChatSearchUserAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ChatSearchUserActivity extends BaseActivity {
    @BindView(R.id.chat_search_user_ev)
    EditText mSearchUserEv;
    @BindView(R.id.search_quxiao)
    TextView mSearchQx;
    @BindView(R.id.chat_search_user_rv)
    RecyclerView mSearchUserRv;

    private int start = 0;
    /**
     * A limit this large asks for every match in a single reply.
     */
    private int limit = 9999;
    private String searchKey = "";
    /**
     * Sent unchanged with every request.
     */
    private int sort = 1;
    List<FriendsBean.FriendsData> mList;
    ChatSearchUserAdapter mChatSearchUserAdapter;
    private FriendsBean mBean;

    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat_serch_user;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The extra may be null and is then replaced by an empty string. setText runs before the
        // watcher is attached below, so it does not start a search by itself.
        searchKey = getIntent().getStringExtra("user_names");
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        } else {
            mSearchUserEv.setText(searchKey);
        }
        //取消搜索
        mSearchQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchUserRv.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mChatSearchUserAdapter = new ChatSearchUserAdapter(this, mList);
        mSearchUserRv.setAdapter(mChatSearchUserAdapter);
        mChatSearchUserAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e(view.getTag());
                // The cast expects the adapter to have tagged each row view with its FriendsData.
                FriendsBean.FriendsData friendsData = (FriendsBean.FriendsData) view.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("type", "type_user");
                // The chat screen receives the friend's username as "name" and fid as "id".
                bundle.putString("name", friendsData.getUsername());
                bundle.putString("id", friendsData.getFid());
                ActivityUtils.launchActivity(ChatSearchUserActivity.this, MessageChatActivity.class,bundle);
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
                if (TextUtils.isEmpty(searchKey)) {
                    // Clearing hands the adapter a fresh empty list instead of mList.
                    mChatSearchUserAdapter.refreshList(new ArrayList<FriendsBean.FriendsData>());
                } else {
                    initData();
                }

            }
        });
    }


    @Override
    public void initData() {
        if (TextUtils.isEmpty(searchKey))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("start", "" + start);
        params.put("limit", "" + limit);
        params.put("search_name", searchKey);
        params.put("sort", "" + sort);
        // Captured so the callback can tell whether the user has typed a different keyword since
        // this request.
        final String key = searchKey;
        String url = "https://api.app.example/message/friends";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                LogUtils.e(result);
                if (!key.equals(searchKey)) {
                    return;
                }
                // The reply is first parsed as a Result just to read its error code. Only when
                // that code is 1 is it parsed again as a FriendsBean.
                if (GsonUtils.toObj(result, Result.class).getError() == 1) {
                    mBean = GsonUtils.toObj(result, FriendsBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                // Errors from stale requests are ignored too, so they cannot clear the results of
                // a newer search.
                if (!key.equals(searchKey)) {
                    return;
                }
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Network error: the code 1 posted below clears the list. Because start is 0 here,
                // the offset is left unchanged.
                case -1:
                    if (start > 0) {
                        start = start - limit;
                    }
                    mHandler.sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // start is still 0, so refreshList replaces the rows with the new matches.
                    if (start == 0) {
                        mChatSearchUserAdapter.refreshList(mBean.getData());
                    } else {
                        mChatSearchUserAdapter.addList(mBean.getData());
                    }
                    break;
                // Rejected reply: with start at 0 this clears the list.
                case 1:
                    if (start > 0) {
                        start = start - limit;
                    } else {
                        mChatSearchUserAdapter.refreshList(new ArrayList<FriendsBean.FriendsData>());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so no list update runs after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
