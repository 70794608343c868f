/*
 * Shows a paged list of share records for the activity whose id comes in the launching intent's
 * "id" extra. initData posts start, limit and activity_id to the list endpoint. Its callbacks only
 * post a code to mHandler: 0 when the parsed error field is 1, 1 for any other error field, and -1
 * when the request fails. handleMessage ends the refresh or load-more animation, adjusts the
 * offset, and then binds the rows, shows a network toast or shows the server message.
 * Pull-to-refresh resets the offset to zero and load-more advances it by one page before each call
 * to initData.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.marketing.adapter.TopicShareUserAdapter;
import com.rallefen.cxapp.view.marketing.bean.TopicShareListBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 分享明细页面
 */
public class TopicShareListActivity extends BaseActivity {

    @BindView(R.id.activity_goods_title)
    MyTitle mTitle;
    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;

    /**
     * Activity id sent as activity_id on every request; it is replaced in initView by the intent
     * extra.
     */
    private String mId = "";
    private TopicShareListBean mBean;
    /**
     * Offset of the page being requested. It is 0 for the first page or a refresh and grows by
     * limit on each load-more.
     */
    private int start = 0;
    /**
     * Page size, used both as the request limit and as the step for start.
     */
    private int limit = 20;
    private List<TopicShareListBean.DataBeanX.DataBean> mDataList;
    private TopicShareUserAdapter mTopicShareUserAdapter;

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle bundle) {
        return R.layout.activity_activity_goods_list;
    }

    @Override
    public void initView() {
        // Must run before initData builds its request, otherwise activity_id would still be the
        // empty default.
        mId = getIntent().getStringExtra("id");
        mTitle.setTitle("分享记录");
        initRv();
        // 设置监听事件
        setListener();
    }


    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(layoutManager);
        mDataList = new ArrayList<>();
        mTopicShareUserAdapter = new TopicShareUserAdapter(this, mDataList);
        mGoodsRv.setAdapter(mTopicShareUserAdapter);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("activity_id", mId);
        // The callbacks never touch views. They only record mBean and post a message, so all UI
        // work happens in handleMessage on mHandler's looper.
        HttpUtils.Post(map, "https://api.example/activity/article-guankan-list", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mBean = GsonUtils.toObj(s, TopicShareListBean.class);
                // The code treats error == 1 as the success case; message 0 is the only path that
                // binds rows.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


    /**
     * 绑定数据
     */
    private void bindingData() {
        if (mBean == null) return;
        // start still holds the offset just requested here, because it is stepped back only on
        // failure. Zero replaces the adapter contents; any other offset appends, e.g. start 20
        // adds the second page of 20 after the first.
        if (start == 0) {
            mTopicShareUserAdapter.refreshList(mBean.getData().getData());
            mTopicShareUserAdapter.notifyDataSetChanged();
        } else {
            mTopicShareUserAdapter.addList(mBean.getData().getData());
        }
    }

    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advancing before the request makes initData ask for the next page, e.g. 0 → 20.
                // The handler undoes this if that page fails.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the reply go through refreshList instead of being appended.
                start = 0;
                initData();
            }
        });
    }

    /**
     * A Handler built with no Looper argument attaches to the thread that creates the activity, so
     * handleMessage runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The view fields are nulled when the bindings are cleared, so a late message must not
            // touch the refresh layout.
            if (mRefreshLayout == null) {
                return;
            }
            // Both calls are made whatever the outcome, so neither the pull nor the load-more
            // spinner stays stuck.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // A failed page steps the offset back, so the next load-more asks for it again.
            if (msg.what != 0 && start > 0) {
                start = start - limit;
            }
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    bindingData();
                    break;
                case 1:
                    // mBean here is the reply that produced message 1, so errorMsg belongs to the
                    // latest request; an empty message shows no toast.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps handleMessage from running after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
