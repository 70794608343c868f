/*
 * Shows the user's collected goods in a two-column grid with pull-to-refresh and load-more paging.
 * initData posts the current start/limit offsets. Its callback stores the parsed reply in mBean
 * and sends a code to mHandler. mHandler ends the refresh and load animations, rolls the offset
 * back on failure, and binds the data. Refresh resets start to 0 and replaces the list; load-more
 * advances start by one page and appends.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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
import com.rallefen.cxapp.view.mall.adapter.MallGoodsAdapter;
import com.rallefen.cxapp.view.mall.bean.CollectListBean;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGoodsCollectListActivity extends BaseActivity {


    RecyclerView mGoodsRv;
    SmartRefreshLayout mRefreshLayout;
    MyTitle mTitle;

    private List<GoodsListBean> mDataList;
    private MallGoodsAdapter mGoodsAdapter;



    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_activity_goods_list;
    }
    @Override
    public void initView() {
        mTitle.setTitle("我的收藏");
        initRv();
        setListener();
    }
    private void initRv() {
        // Two columns, scrolling vertically.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(mLayoutManager);
        mDataList=new ArrayList<>();
        mGoodsAdapter=new MallGoodsAdapter(this,mDataList,false);
        mGoodsRv.setAdapter(mGoodsAdapter);

    }
    /**
     * Paging offset and page size: start moves 0, 20, 40, … as pages load.
     */
    private int start=0;
    private int limit=20;
    /**
     * Fetches one page at the current start. The refresh and load-more listeners also call it
     * after they move start.
     */
    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start",start+"");
        map.put("limit",limit+"");
        HttpUtils.Post(map, "https://api.example/user/get-collect-list", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mBean=GsonUtils.toObj(json,CollectListBean.class);
                // Here error == 0 counts as success (code 0); any other value is code 1.
                if(mBean.getError()==0){
                    mHandler.sendEmptyMessage(0);
                }else{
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
    private CollectListBean mBean;
    Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // Returns before touching the refresh layout when it is null; the loading dialog has
            // already been hidden.
            if(mRefreshLayout==null){return;}
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // On any failure past the first page, start drops back one page so the next load-more
            // asks for the same page again. For example, a failed request at start 20 resets start
            // to 0, and the next load-more requests 20 again. At start 0 nothing changes.
            if(msg.what!=0&&start>0){start=start-limit;}
            switch (msg.what){
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    bindingData();
                    break;
                case 1:
                    // Shows the server message only when it is non-empty.
                    if(!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
            }
        }
    };
    private void bindingData() {
        if(mBean==null){return;};
        // At start 0 the page replaces the adapter's contents; any later page is appended.
        if(start==0){
            mGoodsAdapter.refreshList(mBean.getData().getList());
            mGoodsAdapter.notifyDataSetChanged();
        }else{
            mGoodsAdapter.addList(mBean.getData().getList());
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
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The offset advances before the request; the handler undoes this if the request
                // fails.
                start=start+limit;
                initData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes bindingData replace the list instead of appending.
                start=0;
                initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued messages so they don't run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
    @Override
    public boolean isSlideBack() {
        return false;
    }
}
