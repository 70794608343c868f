/*
 * Lists group-sent messages fetched from the server, with pull-to-refresh and local text
 * filtering. initData posts start, limit and an action name. On success it parses the reply into
 * mBean and sends message 0 to mHandler, which stops the refresh animations and hands the list to
 * the adapter. The title's right text opens GroupMsgActivity's send screen for a result, and an OK
 * result reloads the list. Typing filters the loaded list in place without another request.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.adapter.GroupMsgAdapter;
import com.rallefen.cxapp.view.chat.bean.GroupMsgSendBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMsgActivity extends BaseActivity {
    MyTitle mMyTitle;
    EditText mSearchEV;
    RecyclerView mCitySearchRv;
    SmartRefreshLayout refreshLayout;


    Result mResult;
    private GroupMsgSendBean mBean;

    private GroupMsgAdapter mGroupMsgAdapter;

    private List<GroupMsgSendBean.DataBean.ListBean> mList;
    private List<GroupMsgSendBean.DataBean.ListBean> mSearchList;

    private int start = 0;
    /**
     * start stays 0 and load-more is disabled below, so only the first page of up to 10 entries is
     * ever requested.
     */
    private int limit = 10;
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // A null refreshLayout stops processing here, before the list or adapter is touched.
            if(refreshLayout==null) return ;
            // Both animations are ended on every message, including failures (1 and -1), so the
            // spinner never stays running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if(msg.what == 0){
                // mList is replaced by the new page, so a later search filters the fresh data.
                mList = mBean.getData().getList();
                mGroupMsgAdapter.refList(mList);
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_group_msg;
    }

    @Override
    public void initView() {
        initAdapter();
        initListener();
    }

    @Override
    public void initData() {
        Map<String,String> params = new HashMap<>();
        params.put("start",start+"");
        params.put("limit",limit+"");
        params.put("action","message/qunfa-list");
        HttpUtils.Post( params,"https://api.example/message/get-list",new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mResult = GsonUtils.toObj(data,Result.class);
                if(mResult.getError()==1){
                    mBean = GsonUtils.toObj(data,GroupMsgSendBean.class);
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }
            @Override
            public void error(Throwable data) {
                mHandler.sendEmptyMessage(-1);
            }
            @Override
            public void progress(float progress, long total) { }
        });
    }

    public void initAdapter() {

        mList = new ArrayList<>();
        mSearchList = new ArrayList<>();

        mGroupMsgAdapter = new GroupMsgAdapter(GroupMsgActivity.this,mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mCitySearchRv.setLayoutManager(linearLayoutManager);
        mCitySearchRv.setAdapter(mGroupMsgAdapter);
    }

    public void initListener() {
        mMyTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mMyTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivityForResult(GroupMsgActivity.this,GroupMsgSendActivity.class,null,1001);
            }
        });

        mSearchEV.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the Enter key-down so that the search box does not act on it. Other
                // keys and the key-up pass through.
                if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
                    return true;
                }
                return false;
            }
        });
        mSearchEV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A message matches if its content or its names_str contains the text, compared
                // case-sensitively. An empty box shows the full mList again.
                if (!TextUtils.isEmpty(str)) {
                    mSearchList.clear();
                    if(mList!=null){
                        for (GroupMsgSendBean.DataBean.ListBean groupMsg:mList){
                            if(groupMsg.getContent().contains(str) || groupMsg.getNames_str().contains(str)){
                                mSearchList.add(groupMsg);
                            }
                        }
                        mGroupMsgAdapter.refList(mSearchList);
                    }
                }else{
                    mGroupMsgAdapter.refList(mList);
                }
            }
        });

        refreshLayout.setEnableLoadMore(false);
        // A pull-to-refresh simply repeats initData. onLoadMore is empty because load-more is
        // disabled just above.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler!=null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening GroupMsgSendActivity. A successful send
        // therefore reloads the list.
        if(resultCode==RESULT_OK&&requestCode==1001){
            initData();
        }
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

}
