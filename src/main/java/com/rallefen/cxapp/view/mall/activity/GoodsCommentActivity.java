/*
 * Shows a paged list of reviews for the goods whose id arrives as the "goods_id" intent extra.
 * Pull-to-refresh resets the offset to 0, and load-more advances it by one page of 20 before
 * calling initData again. The network callback only parses and signals mHandler, which ends the
 * refresh and load-more animations and then either replaces the list (offset 0) or appends to it.
 * The offset and the parsed reply are shared between the listeners, the callback and the handler.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
import com.rallefen.cxapp.view.mall.adapter.GoodsCommentAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsCommentBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 商品评价
 */
public class GoodsCommentActivity extends BaseActivity {

    @BindView(R.id.activity_goods_title)
    MyTitle mTitle;
    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;

    private GoodsCommentBean mBean;
    private GoodsCommentAdapter mGoodsCommentAdapter;
    private List<GoodsCommentBean.DataBean.ListBean> mDataList;

    String mGoodsId;
    /**
     * Offset of the first review to request. It moves in steps of limit, so 0, 20, 40 are pages
     * one, two and three.
     */
    private int start = 0;
    private int limit = 20;


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_comment;
    }

    @Override
    public void initView() {
        mGoodsId = getIntent().getStringExtra("goods_id");
        if (TextUtils.isEmpty(mGoodsId)) {
            ToastUtils.show("信息错误！");
            myFinish();
        }
        initRv();
        setListener();
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mGoodsRv.setLayoutManager(linearLayoutManager);
        mDataList = new ArrayList<>();
        mGoodsCommentAdapter = new GoodsCommentAdapter(this, mDataList);
        mGoodsRv.setAdapter(mGoodsCommentAdapter);
    }

    /**
     * Requests one page of reviews at the current start offset. Only an error string of "1" counts
     * as success (message 0). Other values send 1, and a failed request sends -1.
     */
    @Override
    public void initData() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("type", "0");    //0商品评论
        parmas.put("goods_id", mGoodsId);
        parmas.put("start", start + "");
        parmas.put("limit", limit + "");
        HttpUtils.Post(parmas, "https://api.mall.example/comment/comment-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, GoodsCommentBean.class);
                if ("1".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                LogUtils.e(error.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pr, long total) {
            }
        });
    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The refresh layout is cleared when the views are unbound, so a late reply after
            // teardown stops here.
            if (mRefreshLayout == null)
                return;

            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // A failed load-more steps the offset back so the same page is requested again.
            if (msg.what != 0 && start >= limit) {
                start = start - limit;
            }
            switch (msg.what) {
                case 0:
                    //数据绑定
                    bindingData();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    private void bindingData() {
        if (mBean == null) {
            return;
        }
        // Offset 0 means a first load or a refresh, so the list is replaced. Any later offset
        // appends. For example, after two load-mores, start is 40 and the third page is added
        // below the first 40 items.
        if (start == 0) {
            mGoodsCommentAdapter.refreshList(mBean.getData().getList());
            mGoodsCommentAdapter.notifyDataSetChanged();
        } else {
            mGoodsCommentAdapter.addList(mBean.getData().getList());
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
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });
    }


    /**
     * Drops queued handler messages so replies that arrive after destruction do not reach the
     * views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }
}
