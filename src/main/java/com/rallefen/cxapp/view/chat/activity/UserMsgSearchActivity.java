/*
 * Searches one chat's history for the text typed in searchEt and lists the matching messages. The
 * intent extras supply the group, peer and user shown in the header. Each text change that is not
 * empty sends a request. Its callback drops any response whose key no longer matches the field,
 * and otherwise passes the result to mHandler, which fills the adapter and the count title on the
 * handler's thread. Tapping the user header opens MessageChatActivity for the same group.
 */
package com.rallefen.cxapp.view.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.adapter.ChatSearchMsgAdapter;
import com.rallefen.cxapp.view.chat.bean.SearchMsgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：用户搜索消息
 */

public class UserMsgSearchActivity extends BaseActivity {

    TextView chatTitle;
    TextView userName;
    TextView doctorName;
    ImageView userAvatar;
    TextView searchCancel;
    ImageView enterImg;
    RelativeLayout userInfoLayout;
    RecyclerView chatListView;
    EditText searchEt;
    ChatSearchMsgAdapter mChatSearchMsgAdapter;
    private SearchMsgBean mSearchMsgBean;
    List<SearchMsgBean.DataBean.DataList> mSearchMsgBeanList;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        Intent m_groupIntent = getIntent();
        mSearchMsgBeanList = new ArrayList<>();
        mGroupid = m_groupIntent.getStringExtra("groupid");
        mTouid = m_groupIntent.getStringExtra("touid");
        mSearch = m_groupIntent.getStringExtra("search");
        searchUserName = m_groupIntent.getStringExtra("name");
        searchHeadAvatar = m_groupIntent.getStringExtra("head_avatar");
        searchUserID = m_groupIntent.getStringExtra("user_id");
        // The text is set before the TextWatcher is attached further down, so filling in the
        // initial search term does not itself fire a search.
        searchEt.setText(mSearch);

        chatListView.setLayoutManager(new LinearLayoutManager(this));
        mChatSearchMsgAdapter = new ChatSearchMsgAdapter(UserMsgSearchActivity.this, mSearchMsgBeanList);
        chatListView.setAdapter(mChatSearchMsgAdapter);
        if (!TextUtils.isEmpty(searchUserName)) {
            userName.setText(searchUserName);
            doctorName.setText(searchUserName);
        }
        if (!TextUtils.isEmpty(searchHeadAvatar)) {
            BitmapUtils.showRoundImage(userAvatar, searchHeadAvatar);
        }
        if (!TextUtils.isEmpty(searchUserID)) {
        }
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "type_chat");
                bundle.putString("id", mGroupid);
                bundle.putString("name", searchUserName);
                ActivityUtils.launchActivity(UserMsgSearchActivity.this, MessageChatActivity.class, bundle);
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only input is trimmed to empty and sends no request, so the
                // previous results stay on screen.
                mSearch = editable.toString().trim();
                if (!TextUtils.isEmpty(mSearch)) {
                    initData();
                }
            }
        });
    }

    private String mGroupid,mSearch, mTouid, searchUserName, searchHeadAvatar, searchUserID;

    @Override
    public void initData() {
        // The search term is captured now, so the callback can tell whether its response belongs
        // to the text the field holds at that later time.
        final String key = mSearch;
        Map<String, String> params = new HashMap<>();
        params.put("search_message", mSearch);
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("groupid", mGroupid);
        params.put("touid", mTouid);
        params.put("is_server","0");
        params.put("servicegroupid","0");
        params.put("uptime","0");
        // A limit of 9999, with uptime and servicegroupid set to "0", asks for all matches in one
        // response, so there is no paging.
        params.put("limit","9999");
        params.put("action", "message/get-message");
        params.put("is_mz","0");
        String url = "https://api.service.example/message/get-list";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // If the user has typed since this request was sent, the response is stale.
                // Returning here keeps it from overwriting newer results, and it is not even
                // parsed.
                if (!key.trim().equals(searchEt.getText().toString().trim())) {
                    return;
                }
                mSearchMsgBean = GsonUtils.toObj(json, SearchMsgBean.class);
                if (mSearchMsgBean.getError() == 1) {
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

    /**
     * Code 0 shows the results, code 1 empties the list when the server reports an error, and -1
     * reports a transport failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The adapter gets the peer id, the name and the current key before the rows
                    // are refreshed, so the new rows are drawn with them.
                    mChatSearchMsgAdapter.setTouid(mTouid, searchUserName);
                    mChatSearchMsgAdapter.setSearchKey(mSearch);
                    if (mSearchMsgBean.getData() != null) {
                        mChatSearchMsgAdapter.refreshList(mSearchMsgBean.getData().getList());
                        // The title shows how many records matched. For example, 3 rows give
                        // "3条聊天记录".
                        chatTitle.setText(mSearchMsgBean.getData().getList().size() + "条聊天记录");
                    }
                    break;
                case -1:
                    // On a transport failure, mSearchMsgBean still holds the previous response, if
                    // any. Its errorMsg is shown when it has one, and otherwise the generic
                    // network error is shown.
                    if (mSearchMsgBean != null && !TextUtils.isEmpty(mSearchMsgBean.getErrorMsg())) {
                        ToastUtils.show(mSearchMsgBean.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case 1:

                    // A new empty list clears any earlier matches, so rows for an older term are
                    // not left showing.
                    mChatSearchMsgAdapter.refreshList(new ArrayList<SearchMsgBean.DataBean.DataList>());
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(this);
        }
    }


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_msg_search;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

}
