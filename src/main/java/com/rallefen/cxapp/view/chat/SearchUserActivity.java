/*
 * Shows a list of recommended users and lets the user chat with, follow or video-call one of them.
 * initData posts a request with an empty keyword and the recommend flag set, and its callback
 * stores the parsed reply in mBean before sending a code to handler. The handler then hides the
 * loading dialog and fills SearchUserAdapter, shows the server's error, or shows a network-error
 * toast. Row clicks come back through the adapter's listener, and a follow posts a type-4
 * EventBean that makes onEvent reload the list; tapping the search field opens
 * SearchUserResultActivity.
 */
package com.rallefen.cxapp.view.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.SearchUserBean;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserActivity extends BaseActivity {


    /**
     * These views are assigned by SearchUserActivity_ViewBinding through their layout ids; the
     * search field here only reacts to clicks.
     */
    MyTitle searchUserTitle;
    TextView searchEt;
    RecyclerView rvLayout;
    /**
     * This is the empty list handed to the adapter at setup; once addList runs, the adapter holds
     * the response's list instead, so this field no longer tracks what is shown.
     */
    private List<SearchUserBean.DataBean.ListBean> mList;
    private SearchUserAdapter mAdapter;
    /**
     * This is the last parsed response, written in the HTTP success callback before a code is sent
     * and read later by handler, so a newer response can replace it before the handler reads it.
     */
    private SearchUserBean mBean;

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_chat_user_init;
    }

    @Override
    public void initView() {
        // Registration lets onEvent reload the list; onDestroy unregisters.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLayout.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new SearchUserAdapter(this, mList);
        rvLayout.setAdapter(mAdapter);
        searchUserTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // The keyword is typed and submitted on SearchUserResultActivity, not here.
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(SearchUserActivity.this, SearchUserResultActivity.class);
            }
        });

        mAdapter.setListener(new SearchUserAdapter.UserItemClickListener() {
            @Override
            public void itemClick(SearchUserBean.DataBean.ListBean info) {
                new ToChatUtils().toCat(SearchUserActivity.this, info.getUid(), info.getUsername());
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
     * The handler runs on the looper of the thread that builds the activity. Code 0 shows the
     * list, -1 shows the server's errorMsg if it is non-empty, and 1 shows a fixed network-error
     * toast; the loading dialog is hidden first in every case.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    mAdapter.addList(mBean.getData().getList());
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
        // Recommended mode sends recommend 1 with an empty keyword, unlike the result screen,
        // which sends 0 plus the typed keyword.
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "1");//1是推荐 0是别的
        map.put("keyword", "");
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


    /**
     * Event types 1 and 4 reload the list; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean msg) {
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
