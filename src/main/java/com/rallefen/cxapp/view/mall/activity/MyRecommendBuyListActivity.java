/*
 * Shows pages of purchases made by one recommended user, whose id arrives as the string extra
 * "uid". initData posts start, limit and userid to the buy-list endpoint. The HTTP callback parses
 * the reply into mBean and sends mHandler a code, and the handler ends the refresh and load-more
 * spinners, then binds the page or steps the offset back. Pull-to-refresh resets start to 0 and
 * replaces the list, while load-more advances start by limit and appends.
 */
package com.rallefen.cxapp.view.mall.activity;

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
import com.rallefen.cxapp.view.mall.adapter.RecommendUserUserBuyAdapter;
import com.rallefen.cxapp.view.mall.bean.MyCommendBuyBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRecommendBuyListActivity extends BaseActivity {

    @BindView(R.id.commend_list_title)
    MyTitle mTitle;
    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Offset of the next page requested, in items. After two load-mores with limit 20 it is 40.
     */
    private int start = 0;
    private int limit = 20;

    private List<MyCommendBuyBean.DataBean.BuyListBean> mDataList;
    private RecommendUserUserBuyAdapter mRecommendUserUserBuyAdapter;
    /**
     * Latest parsed reply: written by the HTTP callback and read by mHandler when binding or
     * showing an error.
     */
    private MyCommendBuyBean mBean;
    private String  uId;

    /**
     * Created on the thread that builds the activity, so its messages run on that thread's looper.
     * Codes: 0 is success, 1 is an error reported by the server, -1 is a network failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // Returns early when the bound views are already gone, leaving the offset unchanged.
            if (null == mRefreshLayout) {
                return;
            }
            // Both spinners are stopped because the handler cannot tell whether a refresh or a
            // load-more started the request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 1://错误请求
                    // Undoes the load-more advance so a retry asks for the same page, e.g. start
                    // 40 goes back to 20. On a refresh start is 0 and stays 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    // mBean here is the failing reply, because code 1 is sent only after mBean was
                    // assigned.
                    if(!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 0://请求成功
                    bindingData();
                    break;
                case -1:
                    if (start > 0) {
                        start = start - limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_recommend_buy_list;
    }

    @Override
    public void initView() {
        mTitle.setTitle("推荐用户购买列表");
        // Without a uid the screen shows an error and closes before the list and listeners are set
        // up.
        uId = getIntent().getStringExtra("uid");
        if(TextUtils.isEmpty(uId)){
            ToastUtils.show("参数错误！");
            myFinish();
            return;
        }
        initRv();
        setListener();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(layoutManager);
        // Handed to the adapter while still empty; pages arrive later through refreshList and
        // addList.
        mDataList = new ArrayList<>();
        mRecommendUserUserBuyAdapter = new RecommendUserUserBuyAdapter(this,mDataList);
        mGoodsRv.setAdapter(mRecommendUserUserBuyAdapter);
    }

    @Override
    public void initData() {
        // All parameters are sent as strings, e.g. start "20", limit "20".
        Map<String,String> mMap = new HashMap<String,String>();
        mMap.put("start",""+start);
        mMap.put("limit",""+limit);
        mMap.put("userid",uId);
        HttpUtils.Post(mMap, "https://mall.example/fenxiao/user-buy-list", new IHttpState() {
            //请求成功
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mBean = GsonUtils.toObj(s,MyCommendBuyBean.class);
                // An error value of 0 marks success; any other value is reported through code 1.
                if (mBean.getError() == 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            //请求失败错误日志
            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                // Transport failures go to code -1, which steps the offset back like a server
                // error.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {
                return;
            }
        });
    }

    private void bindingData() {
        // Guards against binding before any reply has been parsed.
        if(null == mBean){
            return;
        }
        // An offset of 0 means the first page (initial load or refresh), which replaces the list;
        // any later page is appended.
        if(start == 0){
            mRecommendUserUserBuyAdapter.refreshList(mBean.getData().getBuy_list());
            mRecommendUserUserBuyAdapter.notifyDataSetChanged();
        }else{
            mRecommendUserUserBuyAdapter.addList(mBean.getData().getBuy_list());
        }
    }

    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the offset before requesting. On an error reply or a network failure
                // the handler steps it back.
                start = start + limit;
                initData();
            }

            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes bindingData replace the list instead of appending.
                start = 0;
                initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops messages already queued so none of them touch the screen after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
