/*
 * Live chat search screen. Every text change stores the input in searchKey and calls initData.
 * initData clears and hides both result sections when the key is empty; otherwise it sends two
 * POST requests, one for matching friends and one for matching messages. Each callback keeps the
 * key it was sent with and drops the reply if the input has changed since, then stores the parsed
 * bean and sends a code to mHandler. mHandler shows at most three rows per section, shows a
 * see-all link when there are more, and toggles each section's visibility.
 */
package com.rallefen.cxapp.view.chat.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.adapter.ChatSearchMsgAdapter;
import com.rallefen.cxapp.view.chat.adapter.ChatSearchUserAdapter;
import com.rallefen.cxapp.view.chat.bean.SearchMsgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatSearchActivity extends BaseActivity {
    @BindView(R.id.chat_search_quxiao)
    TextView mSearchQuxiao;
    @BindView(R.id.chat_search_user_layout)
    LinearLayout mUserLayout;
    @BindView(R.id.chat_search_msg_layout)
    LinearLayout mMsgLayout;
    @BindView(R.id.search_user_all)
    TextView mSearchUserAll;
    @BindView(R.id.search_msg_all)
    TextView mSearchMsgAll;
    @BindView(R.id.chat_search_ev)
    EditText mSearchEv;
    @BindView(R.id.chat_search_all_user_rv)
    RecyclerView mUserRv;
    @BindView(R.id.chat_search_all_msg_rv)
    RecyclerView mMsgRv;

    /**
     * Latest friend-search reply, written in getSearchUser's callback before code 0 is sent and
     * read by mHandler.
     */
    private FriendsBean mBean;
    /**
     * Latest message-search reply, written before code 2 or 3 is sent.
     */
    private SearchMsgBean mSearchMsgBean;

    List<FriendsBean.FriendsData> mList;

    List<SearchMsgBean.DataBean.DataList> mSearchMsgBeanList;

    ChatSearchUserAdapter mChatSearchUserAdapter;

    ChatSearchMsgAdapter mChatSearchMsgAdapter;

    //搜索关键字
    String searchKey = "";

    /**
     * Codes are -1 for a network failure, 0 for friends found, 1 for a rejected friend search, 2
     * for messages found and 3 for a rejected message search, which changes nothing; every code
     * hides the loading dialog first.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch(msg.what){
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // The preview is capped at three rows. With 5 friends, subList(0, 3) shows the
                    // first three and the see-all link appears; with 3 or fewer all are shown and
                    // the link is hidden.
                    if (mBean.getData() != null && mBean.getData().size() > 3) {
                        mChatSearchUserAdapter.refreshList(mBean.getData().subList(0, 3));
                        mSearchUserAll.setVisibility(View.VISIBLE);
                    } else {
                        mChatSearchUserAdapter.refreshList(mBean.getData());
                        mSearchUserAll.setVisibility(View.GONE);
                    }


                    // The section shows only when there is at least one friend; a null data list
                    // hides it.
                    if(mBean.getData() != null && mBean.getData().size()>0){
                        mUserLayout.setVisibility(View.VISIBLE);
                    }else{
                        mUserLayout.setVisibility(View.GONE);
                    }

                    break;
                case 1:
                    // Empties the friend rows; section visibility is left as it was.
                    mChatSearchUserAdapter.refreshList(new ArrayList<>());
                    break;
                case 2:
                    // The adapter receives the current key before its rows are refreshed.
                    mChatSearchMsgAdapter.setSearchKey(searchKey);

                    if (mSearchMsgBean.getData() != null && mSearchMsgBean.getData().getList().size() > 3) {
                        mChatSearchMsgAdapter.refreshList(mSearchMsgBean.getData().getList().subList(0, 3));
                        mSearchMsgAll.setVisibility(View.VISIBLE);
                    } else {
                        // A null data block is replaced by an empty list, so the adapter is given
                        // a list either way.
                        mChatSearchMsgAdapter.refreshList(mSearchMsgBean.getData() != null
                                ? mSearchMsgBean.getData().getList()
                                : new ArrayList<SearchMsgBean.DataBean.DataList>());
                        mSearchMsgAll.setVisibility(View.GONE);
                    }

                    if(mSearchMsgBean.getData() != null && mSearchMsgBean.getData().getList().size()>0){
                        mMsgLayout.setVisibility(View.VISIBLE);
                    }else{
                        mMsgLayout.setVisibility(View.GONE);
                    }

                    break;
                case 3:
                    break;
            }

        }
    };

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_chat_serch;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        mUserLayout.setVisibility(View.GONE);
        mMsgLayout.setVisibility(View.GONE);

        mSearchQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Both see-all links pass the current key under "user_names" to the full result screens.
        mSearchUserAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_names", searchKey);
                ActivityUtils.launchActivity(ChatSearchActivity.this, ChatSearchUserActivity.class, bundle);
            }
        });

        mSearchMsgAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_names", searchKey);
                ActivityUtils.launchActivity(ChatSearchActivity.this, ChatSearchMessageActivity.class, bundle);
            }
        });

        mSearchEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including deleting down to an empty box, reruns initData with the new
                // text.
                searchKey = s.toString();
                initData();
            }
        });

        //用户
        LinearLayoutManager userLinearLayoutManager = new LinearLayoutManager(this);
        userLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUserRv.setLayoutManager(userLinearLayoutManager);
        mList = new ArrayList<>();
        mChatSearchUserAdapter = new ChatSearchUserAdapter(this, mList);
        mUserRv.setAdapter(mChatSearchUserAdapter);

        mChatSearchUserAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e(view.getTag());
                // Reads the FriendsData stored as the clicked view's tag; a tag of any other type
                // makes this cast throw.
                FriendsBean.FriendsData friendsData = (FriendsBean.FriendsData) view.getTag();
                Bundle bundle = new Bundle();
                // Opens the chat screen as a user chat, using the friend's username and fid.
                bundle.putString("type", "type_user");
                bundle.putString("name", friendsData.getUsername());
                bundle.putString("id", friendsData.getFid());
                ActivityUtils.launchActivity(ChatSearchActivity.this, MessageChatActivity.class,bundle);
            }
        });

        mUserRv.setNestedScrollingEnabled(false);

        //消息
        LinearLayoutManager msgLinearLayoutManager = new LinearLayoutManager(this);
        msgLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMsgRv.setLayoutManager(msgLinearLayoutManager);
        mSearchMsgBeanList = new ArrayList<>();
        mChatSearchMsgAdapter = new ChatSearchMsgAdapter(this, mSearchMsgBeanList);
        mMsgRv.setAdapter(mChatSearchMsgAdapter);

        mMsgRv.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {

        // An empty key clears both adapters and hides both sections locally, without contacting
        // the server.
        if (searchKey.isEmpty()) {
            mChatSearchUserAdapter.refreshList(new ArrayList<>());
            mChatSearchMsgAdapter.refreshList(new ArrayList<>());
            mUserLayout.setVisibility(View.GONE);
            mMsgLayout.setVisibility(View.GONE);
            return;
        }


        getSearchUser();
        getSearchMsg();
    }

    private void getSearchUser(){
        // Repeats initData's empty check, so a direct call with no key sends nothing.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Asks for the first page of five matches, with sort mode "1".
        params.put("start", "0");
        params.put("limit", "5");
        // Snapshot of the key, compared with searchKey when the reply arrives. For example, typing
        // "ab" then "abc" drops the "ab" reply, because searchKey is "abc" by then.
        final String key = searchKey;
        params.put("search_name", key);
        params.put("sort", "1");

        String url = "https://api.appservice.example/message/friends";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // ignore responses for an outdated search key
                if(!key.equals(searchKey)){
                    return;
                }

                // The body is parsed once as Result only to read the error flag, and parsed again
                // as FriendsBean on success.
                if (GsonUtils.toObj(result, Result.class).getError() == 1) {
                    mBean = GsonUtils.toObj(result, FriendsBean.class);
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private void getSearchMsg(){
        // Key snapshot; this one is later compared with the EditText's current text rather than
        // with searchKey.
        final String key = searchKey;
        Map<String, String> params = new HashMap<>();
        // Message search is scoped to the signed-in user through MyInfo's md5 user id.
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("search_name", key);
        params.put("action", "message/get-message-search");
        String url = "https://api.appservice.example/message/get-list";
        HttpUtils.Post(params, url, new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);

                // ignore responses for an outdated search key
                if(!key.equals(mSearchEv.getText().toString())){
                    return;
                }

                // Parsed before the flag is checked, so mSearchMsgBean is replaced even when the
                // search is rejected.
                mSearchMsgBean = GsonUtils.toObj(result, SearchMsgBean.class);
                if (mSearchMsgBean.getError() == 1) {
                    mHandler.sendEmptyMessage(2);
                }else{
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable e) {
                // Both requests report network failure with the same code -1, so one toast appears
                // per failed request.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so mHandler does not update views after the activity is
        // destroyed.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
