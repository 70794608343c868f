/*
 * Searches users by a typed keyword and lists the matches, showing a label when none are found.
 * Enter or the Search button calls initData, which posts the trimmed keyword with recommend 0 and
 * stores the parsed reply in mBean. The callback then sends a code to handler, which fills
 * SearchUserAdapter and calls viewChange, or shows an error toast. The intent's showStatus extra
 * sets the adapter's row mode. A follow posts a type-4 EventBean that makes onEvent repeat the
 * search.
 */
package com.rallefen.cxapp.view.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.SearchUserBean;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 搜索用户
 */
public class SearchUserResultActivity extends BaseActivity {


    /**
     * These views are assigned by SearchUserResultActivity_ViewBinding; searchCancel and
     * searchSearch swap visibility as the field's text becomes empty or non-empty.
     */
    EditText searchEt;
    TextView searchCancel;
    TextView searchSearch;
    /**
     * The empty-result label is hidden at setup and shown by viewChange when a response has no
     * users.
     */
    TextView searchLikeNoData;
    RecyclerView rvLayout;
    private List<SearchUserBean.DataBean.ListBean> mList;
    private SearchUserAdapter mAdapter;
    /**
     * This is the last parsed response, set in the success callback before the handler code is
     * sent and read later by handler and viewChange.
     */
    private SearchUserBean mBean;

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_chat_user_search;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The adapter is built first, so the list exists before any search can fill it.
        initAdapter();
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        searchLikeNoData.setVisibility(View.GONE);
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter searches, so one press sends one request;
                // returning true stops further handling of that key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Whitespace-only input gets a toast here; initData would otherwise return
                    // silently on it.
                    if (searchEt.getText().toString().trim().equals("")) {
                        ToastUtils.show("搜索内容不能为空");
                        return true;
                    }
                    initData();
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows Cancel and hides Search, and any text does the reverse, so only
                // one of the two is visible.
                if (TextUtils.isEmpty(s.toString())) {
                    searchCancel.setVisibility(View.VISIBLE);
                    searchSearch.setVisibility(View.GONE);
                } else {
                    searchCancel.setVisibility(View.GONE);
                    searchSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        searchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLayout.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new SearchUserAdapter(this, mList);
        rvLayout.setAdapter(mAdapter);
        // Callers choose the row mode through the "showStatus" extra; without the extra it
        // defaults to 0, the follow mode.
        int showStatus=getIntent().getIntExtra("showStatus",0);
        mAdapter.setShowStatus(showStatus);

        mAdapter.setListener(new SearchUserAdapter.UserItemClickListener() {
            @Override
            public void itemClick(SearchUserBean.DataBean.ListBean info) {
                new ToChatUtils().toCat(SearchUserResultActivity.this, info.getUid(), info.getUsername());
            }

            @Override
            public void toFriendClick(final SearchUserBean.DataBean.ListBean info) {
                FriendUtil.toFriend(info.getUid(), new FriendUtil.ToFriendListener() {
                    @Override
                    public void friendListener(boolean isFriend) {
                        EventBus.getDefault().post(new EventBean(4, "刷新"));
                    }
                });

            }

            @Override
            public void toRtcChatClick(final SearchUserBean.DataBean.ListBean info) {
                //点击向聊天界面发视频
                EventBus.getDefault().post(info);
                myFinish();
            }
        });
    }

    /**
     * Code 0 swaps a null list for an empty one before handing it to the adapter, then lets
     * viewChange toggle the no-data label. Codes -1 and 1 leave the current rows unchanged. The
     * loading dialog is hidden first in every case.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    List<SearchUserBean.DataBean.ListBean> list = mBean.getData().getList();
                    mAdapter.addList(list != null ? list : new ArrayList<SearchUserBean.DataBean.ListBean>());
                    viewChange();
                    break;
                case -1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }


        }
    };

    @Override
    public void initData() {
        // No request is sent when the trimmed keyword is empty; this also covers reloads from
        // onEvent while the field is blank.
        if (searchEt.getText().toString().trim().equals("")) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "0");
        // The keyword is trimmed before sending, so "  ann " is sent as "ann".
        map.put("keyword", searchEt.getText().toString().trim());
        HttpUtils.Post(map, "https://api.example/search/search-user", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, SearchUserBean.class);
                // Only error == 1 counts as success; any other value routes to code -1 and the
                // server's errorMsg.
                if (mBean.getError() == 1) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable errorMsg) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private void viewChange() {
        // A null or empty list shows the no-data label; one or more users hide it.
        if (mBean.getData().getList() == null || mBean.getData().getList().size() <= 0) {
            if (searchLikeNoData != null) {
                searchLikeNoData.setVisibility(View.VISIBLE);
            } else {
                searchLikeNoData.setVisibility(View.GONE);
            }
        } else {
            searchLikeNoData.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean msg) {
        // Event types 1 and 4 repeat the current search; any other type is ignored.
        if (msg.getType() == 1 || msg.getType() == 4) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
