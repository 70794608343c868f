/*
 * Searches doctors by keyword and invites the chosen one into the current service group chat.
 * initView wires the search button to initData. initData posts the keyword and, on the UI thread,
 * appends the parsed SearchUserBean rows to the SearchUserAdapter. A tap on a row or on its call
 * button leads to invite, which builds a JSON invite from MyInfo and the launching intent's
 * extras, sends it on the shared chat socket and closes the screen. The group ids come only from
 * the intent, so it must carry them before a doctor is chosen.
 */
package com.rallefen.cxapp.view.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.SearchUserBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invites an expert into a service group chat. Extras: servicegroupid, groupid and toname (the
 * client being served). A doctor is searched by name; choosing one sends the invitation over the
 * chat socket.
 */
public class SearchDoctorActivity extends BaseActivity {

    private EditText mSearchEt;
    private View mNoData;
    private SearchUserAdapter mAdapter;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_chat_user_search;
    }

    @Override
    public void initView() {
        mSearchEt = findViewById(R.id.search_et);
        // The hint is set in code, replacing whatever the inflated search layout declares.
        mSearchEt.setHint("搜索医生");
        mNoData = findViewById(R.id.search_like_no_data);
        // Stays hidden until a search comes back with a null or empty list.
        mNoData.setVisibility(View.GONE);
        findViewById(R.id.search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        findViewById(R.id.search_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        RecyclerView rv = findViewById(R.id.rv_layout);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchUserAdapter(this, new ArrayList<SearchUserBean.DataBean.ListBean>());
        mAdapter.setShowStatus(1);
        // itemClick and toRtcChatClick both invite the doctor; toFriendClick is empty, so that
        // button does nothing on this screen.
        mAdapter.setListener(new SearchUserAdapter.UserItemClickListener() {
            @Override
            public void itemClick(SearchUserBean.DataBean.ListBean info) {
                invite(info);
            }

            @Override
            public void toFriendClick(SearchUserBean.DataBean.ListBean info) {
            }

            @Override
            public void toRtcChatClick(SearchUserBean.DataBean.ListBean info) {
                invite(info);
            }
        });
        rv.setAdapter(mAdapter);
    }

    /**
     * Also runs from the search button. After trim a blank keyword such as "  " becomes "", so the
     * method returns without sending a request.
     */
    @Override
    public void initData() {
        String keyword = mSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "0");
        map.put("keyword", keyword);
        HttpUtils.Post(map, "https://api.example/search/search-user", new IHttpState() {
            @Override
            public void success(final String result) {
                // The reply is handled through runOnUiThread, so the adapter and views are touched
                // only on the main thread, whatever thread HttpUtils calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SearchUserBean bean = GsonUtils.toObj(result, SearchUserBean.class);
                        // Only error 1 counts as success; any other value shows the server's
                        // message and leaves the shown rows as they are.
                        if (bean.getError() != 1) {
                            ToastUtils.show(bean.getErrorMsg());
                            return;
                        }
                        List<SearchUserBean.DataBean.ListBean> list = bean.getData().getList();
                        // A null list is swapped for an empty one so addList never receives null.
                        // The rows are appended to what the adapter already holds.
                        mAdapter.addList(list == null ? new ArrayList<SearchUserBean.DataBean.ListBean>() : list);
                        mNoData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void error(Throwable ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                });
            }

            // Upload progress has no use here and is ignored.
            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    /**
     * Asks the chosen doctor into the group; the chat server adds them to it and passes the
     * invitation on.
     */
    private void invite(SearchUserBean.DataBean.ListBean info) {
        // Missing extras give an empty Bundle, so each getString returns null. org.json's put with
        // a null value removes the key, so those ids are left out of the message.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        try {
            // The sender comes from MyInfo; the doctor becomes touid, and the served client and
            // both group ids come from the extras.
            JSONObject o = new JSONObject().put("type", "invite").put("user_id", MyInfo.get().getUserId())
                    .put("name", MyInfo.get().getName()).put("touid", info.getUid()).put("toname", extras.getString("toname"))
                    .put("groupid", extras.getString("groupid")).put("servicegroupid", extras.getString("servicegroupid"));
            // The toast and finish run only after send returns; a throw skips both and the screen
            // stays open.
            MyInfo.connSocket().send(o.toString());
            ToastUtils.show("已邀请" + info.getUsername());
            myFinish();
        } catch (JSONException | RuntimeException e) {
            ToastUtils.show("邀请失败，请稍后重试");
        }
    }
}
