/*
 * Shows a paged list of topic titles and returns the one the user taps to the calling activity.
 * initData posts the current start and limit values to the topic endpoint. Its callback parses the
 * reply and posts a message code to mHandler: 0 for success, 1 when the server's error flag is not
 * 1, and -1 when the request fails. mHandler then updates the list, the empty view and the offset.
 * Pull to refresh resets start to 0, while load-more advances it by one page, and mList and
 * mClassList are filled together so one adapter position indexes both.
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
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.TopicSelectBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 名称：选择话题
 *
 */

public class TopicSelectActivity extends BaseActivity {

    @BindView(R.id.card_send)
    MyTitle mCardSend;
    @BindView(R.id.card_item_rv)
    RecyclerView mCardItemRv;
    @BindView(R.id.card_refresh_layout)
    SmartRefreshLayout mCardRefreshLayout;
    @BindView(R.id.card_no_data)
    LinearLayout mCardNoData;

    /**
     * Offset of the next page to request; refresh sets it to 0 and load-more adds limit, giving 0,
     * 20, 40 with the limit of 20.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Last reply envelope parsed in initData; its error flag picks the message code, and its
     * message is reused for the toast when a request fails.
     */
    Result mResult;
    /**
     * Titles shown by the adapter, kept index for index with mList so a row position also finds
     * its full topic bean.
     */
    private List<String> mClassList;
    private StringAdapter mClassAdapter;
    private TopicSelectBean mBean;
    List<TopicSelectBean.DataBean.ListBean> mList;

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_card_select_send;
    }

    @Override
    public void initView() {
        mCardSend.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mCardSend.setTitle("选择话题");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCardItemRv.setLayoutManager(layoutManager);

        mList = new ArrayList<>();
        mClassList = new ArrayList<>();
        mClassAdapter = new StringAdapter(this, mClassList);
        mClassAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter stores the row position in the view's tag, and it is used directly
                // as an index into mList, which matches mClassList row for row.
                int pos = (int) view.getTag();
                TopicSelectBean.DataBean.ListBean bean = mList.get(pos);
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                // The caller receives the chosen topic under the extra "data".
                setResult(RESULT_OK, intent);
                myFinish();
            }
        });
        mCardItemRv.setAdapter(mClassAdapter);

        mCardRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from the first page, so the handler replaces the rows
                // instead of appending.
                start = 0;
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The offset moves forward before the request. If the server reports an error or
                // the request fails (messages 1 and -1), the handler steps it back, so the next
                // load-more asks for the same page again.
                start = start + limit;
                initData();
            }
        });
    }


    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.host.example/blog/topic", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mResult = GsonUtils.toObj(response, Result.class);
                // An error value of 1 marks success here; only then is the whole reply parsed
                // again as TopicSelectBean and kept in mBean for the handler to read.
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(response, TopicSelectBean.class);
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
            public void progress(float progress, long max) {

            }
        });
    }

    /**
     * Built on the thread that creates the activity, so every message from the HTTP callback is
     * handled there, where the views can be changed. The refresh and load-more indicators and the
     * loading dialog are closed on every outcome before the code is examined.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (mCardRefreshLayout != null) {
                mCardRefreshLayout.finishLoadMore();
                mCardRefreshLayout.finishRefresh();
            }

            UIUtils.hideLoadDialog();
            switch (message.what) {
                case 0:
                    // On the first page the old rows are replaced, but only if the reply has
                    // entries, so an empty first page leaves the current rows in place. Later
                    // pages are appended to both lists.
                    if (start == 0) {
                        if (mBean.getData().getList().size() > 0) {
                            mList.clear();
                            mClassList.clear();
                            for (TopicSelectBean.DataBean.ListBean listBean : mBean.getData().getList()) {
                                mList.add(listBean);
                                mClassList.add(listBean.getTitle());
                            }
                            mClassAdapter.notifyDataSetChanged();
                        }
                    } else {
                        for (TopicSelectBean.DataBean.ListBean listBean : mBean.getData().getList()) {
                            mList.add(listBean);
                            mClassList.add(listBean.getTitle());
                        }
                        mClassAdapter.notifyDataSetChanged();
                    }

                    // The empty view follows the adapter count, so it shows only when no rows are
                    // held after this reply.
                    if(mClassAdapter.getItemCount() > 0){
                        mCardNoData.setVisibility(View.GONE);
                    }else {
                        mCardNoData.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    // Undoes the load-more advance so the offset points back at the last page that
                    // loaded. The check keeps a refresh at 0 from going negative: 20 becomes 0,
                    // but 0 stays 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
                case -1:
                    if (start > 0) {
                        start = start - limit;
                    }
                    // The toast uses the error message of the last parsed reply, so it shows only
                    // if an earlier reply set one.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;

            }
            // Returning false lets the Handler also run its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message so the handler does not touch the list or views after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
