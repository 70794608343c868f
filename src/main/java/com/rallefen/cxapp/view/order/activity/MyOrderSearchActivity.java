/*
 * Searches the user's orders by a typed keyword and shows the results in a paged list with
 * pull-to-refresh and load-more. Each search, refresh or load-more sets the offset start and calls
 * searchData. searchData posts the keyword, offset and page size, then stores the parsed reply in
 * mBean. The HTTP callbacks only send message codes to mHandler, which reads mBean and updates the
 * list, toasts and empty-state view. View fields are filled by the binding class before initView
 * runs.
 */
package com.rallefen.cxapp.view.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderInfoBean;
import com.rallefen.cxapp.view.mine.adapter.MyCombineOrderAdapter;
import com.rallefen.cxapp.view.mine.bean.CombineOrderInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单搜索界面
 */
public class MyOrderSearchActivity extends BaseActivity {
    RecyclerView searchOrder;
    SmartRefreshLayout refreshLayout;
    EditText searchEdit;
    TextView rightSearch;
    TextView searchNoData;
    LinearLayout noDataLayout;
    /**
     * Zero-based offset of the first order to request. It is reset to 0 for a new search or
     * refresh and advanced by limit on load-more.
     */
    private int start = 0;
    /**
     * Page size. Example: after two load-mores, start is 0 + 10 + 10 = 20, so the request covers
     * orders 20 to 29.
     */
    private int limit = 10;
    private MyCombineOrderAdapter mAdapter;
    List<GoodsOrderInfoBean.DataBean.OrderListBean> mList;
    /**
     * Last parsed reply. success writes it and the handler reads it, so a newer reply can replace
     * it before an older message is handled.
     */
    private CombineOrderInfoBean mBean;

    /**
     * Runs on the thread that created the activity, so list and view updates stay off the HTTP
     * callback thread. Codes: 0 success, 1 server-side error, -1 request failure.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both spinners are stopped on every outcome, so neither a refresh nor a load-more
            // stays spinning after an error.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (msg.what){
                case 0:
                    if (mBean != null) {
                        List<GoodsOrderInfoBean.DataBean.OrderListBean> orderList = mBean.getData().getList();
                        mAdapter.refreshList(orderList);
                    }
                break;
                case 1:
                    // A non-empty server message takes priority. Error code "999" gets the no-data
                    // toast, and anything else falls back to the generic network toast.
                    if (mBean!= null&&!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }else if (mBean != null && ("999").equals(mBean.getError())){
                        ToastUtils.show("没有相关数据！");
                    }else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
            // The empty-state view follows the adapter's item count after every message. Results
            // still in the adapter therefore stay visible after a failure.
            if (mAdapter.getItemCount()>0){
                noDataLayout.setVisibility(View.GONE);
            }else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    };
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order_search;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        searchOrder.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCombineOrderAdapter(this, mList,"0");
        searchOrder.setAdapter(mAdapter);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    start = 0;
                    searchData();
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances to the next page. This assumes the previous page was full; the offset
                // is not adjusted to the number of items actually received.
                start = start + limit;
                searchData();
            }

            /**
             * 刷新
             */
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                searchData();

            }
        });
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.title_left_image:
                myFinish();
                break;
            case R.id.title_right_search:
                // The title search button repeats the keyboard path, starting again from offset 0.
                start = 0;
                searchData();
                break;
        }
    }

    private void searchData() {
        Map<String, String> param = new HashMap<>();
        param.put("type","0");
        param.put("start",""+start);
        param.put("limit",""+limit);
        // The keyword is trimmed, so input made only of spaces is sent as an empty string.
        param.put("search_name",searchEdit.getText().toString().trim());
        HttpUtils.Post(param, "https://api.example/user/bespeak_new", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, CombineOrderInfoBean.class);
                // Only error "1" counts as success. Every other value goes to message 1, where
                // errorMsg or code "999" decides the toast.
                if ("1".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
