/*
 * Shows a paged list of friends fetched from the server and returns the tapped one to the caller
 * as the data extra with RESULT_OK. Pull to refresh resets start to 0 and load more advances it by
 * limit; both then re-run initData. The reply is parsed in the callback and passed to mHandler,
 * which ends the refresh animations, replaces or appends the adapter rows and toggles the empty
 * view. start is shared state: it moves before the request and mHandler moves it back when the
 * request fails. With inlet 1, a title button opens a user search instead.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.FriendsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.CardSelectSendAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.SearchUserResultActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardSelectSendActivity extends BaseActivity {


    /**
     * Views assigned by CardSelectSendActivity_ViewBinding. They are null after unbind.
     */
    MyTitle mCardSend;
    RecyclerView mCardItemRv;
    SmartRefreshLayout mCardRefreshLayout;
    LinearLayout mCardNoData;
    /**
     * Offset of the page being requested. With limit 20, pages start at 0, 20, 40 and so on.
     */
    private int start = 0;
    private int limit = 20;
    List<FriendsBean.FriendsData> mList;
    private FriendsBean mBean;
    Result mResult;
    CardSelectSendAdapter mAdapter;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_card_select_send;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        mCardSend.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        // inlet defaults to 0, so only callers that pass 1 get the extra title button.
        int inlet = getIntent().getIntExtra("inlet", 0);
        if (inlet == 1) {
            mCardSend.setRightText("邀请平台好友");
            mCardSend.setShowRightText(true);
            mCardSend.setRightTvOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("showStatus",1);
                    // Opens the user search with showStatus 1 and request code 1001, then finishes
                    // this screen.
                    ActivityUtils.launchActivityForResult(CardSelectSendActivity.this, SearchUserResultActivity.class,bundle,1001);
                    finish();
                }
            });
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCardItemRv.setLayoutManager(mLinearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new CardSelectSendAdapter(this, mList);
        mAdapter.setSendOnClickListener(new CardSelectSendAdapter.SendOnClickListener() {
            @Override
            public void itemClick(int positon) {
                // The chosen friend is returned as the data extra, which putExtra accepts only for
                // a Serializable or Parcelable value.
                FriendsBean.FriendsData data = mList.get(positon);
                Intent intent = new Intent();
                intent.putExtra("data", data);
                setResult(RESULT_OK,intent);
                myFinish();
            }
        });
        mCardItemRv.setAdapter(mAdapter);
        mCardRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after the first page start goes from 0 to 20. A failed load rolls
                // it back in mHandler.
                start += limit;
                initData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://api.service.example/message/friends", new IHttpState() {
            @Override
            public void success(String Obj) {
                // The reply is parsed first as Result to read the error code. Only error 1 parses
                // it again as the full FriendsBean.
                mResult = GsonUtils.toObj(Obj, Result.class);
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(Obj, FriendsBean.class);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that no reply is handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Both animations are ended for every message, because the handler cannot tell whether
            // it answers a refresh or a load more.
            if (mCardRefreshLayout != null) {
                mCardRefreshLayout.finishLoadMore();
                mCardRefreshLayout.finishRefresh();
            }

            UIUtils.hideLoadDialog();

            // A null empty view means the bindings were cleared, so nothing else is touched.
            if (mCardNoData == null) {
                return false;
            }
            switch (msg.what) {
                case 0://成功返回执行的方法内容
                    // When start is 0 the list is replaced, but an empty first page leaves the
                    // previous items in place. Later pages are appended.
                    if (start == 0) {
                        if (mBean.getData().size() > 0) {
                            mAdapter.refreshList(mBean.getData());
                        }
                    } else {
                        mAdapter.addList(mBean.getData());
                    }
                    break;
                case 1://错误返回执行的方法内容
                    // Undoes the step taken by onLoadMore, for example from 40 back to 20, so the
                    // next load more asks for the same page again.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    if (start > 0) {
                        start -= limit;
                    }
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
            }
            // The empty view is shown whenever the adapter has no rows after handling this
            // message.
            if (mAdapter.getItemCount() > 0) {
                mCardNoData.setVisibility(View.GONE);
            } else {
                mCardNoData.setVisibility(View.VISIBLE);
            }
            return false;
        }
    });
}
