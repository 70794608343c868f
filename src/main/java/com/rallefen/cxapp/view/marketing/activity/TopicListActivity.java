/*
 * Shows a searchable, paged list of popular articles. getData sends the offset start, the page
 * size limit (20) and the search text to the article-list endpoint. The reply is parsed into mBean
 * and passed to mHandler as a code (0 success, 1 server failure, -1 network error). On success, a
 * reply for offset 0 replaces the adapter's list and updates the search hint; a reply for any
 * other offset is appended. Failures roll start back by one page. Pull-to-refresh and the Enter
 * key restart at offset 0, while load-more advances by one page.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.rallefen.cxapp.view.marketing.adapter.CoupeAdapter;
import com.rallefen.cxapp.view.marketing.bean.CoupeListBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  描述 ：人气文章列表
 */

public class TopicListActivity extends BaseActivity{

    @BindView(R.id.activity_goods_title)
    MyTitle mTitle;

    @BindView(R.id.topic_search_et)
    EditText mTopicSearchEt;

    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;

    @BindView(R.id.topic_no_data_layout)
    LinearLayout mTopicNoDataLayout;

    /**
     * Written on the HTTP callback and read by the handler, so it always holds the latest
     * response.
     */
    private CoupeListBean mBean;
    /**
     * Handed to CoupeAdapter at construction; later changes go through the adapter's refreshList
     * and addList.
     */
    List<CoupeListBean.DataBeanX.DataBean> mList;
    private CoupeAdapter mCoupeAdapter;

    /**
     * Row offset of the page being requested: 0, 20, 40 and so on, moving by limit.
     */
    private int start = 0;
    private int limit = 20;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initView() {
        mTitle.setTitle("人气文章");
        initRv();
        setListener();
    }

    private void initRv(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        mCoupeAdapter = new CoupeAdapter(this, mList);
        mGoodsRv.setAdapter(mCoupeAdapter);
    }

    @Override
    public void initData() {
        // The first load uses an empty search term and shows no loading dialog.
        getData("");
    }

    private void getData(final String searchName){
        Map<String, String> params = new HashMap<>();
        params.put("start", ""+start);
        params.put("limit", ""+limit);
        params.put("search_name", searchName);
        HttpUtils.Post(params, "https://api.example/activity/article-list", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mBean = GsonUtils.toObj(response, CoupeListBean.class);
                // An error value of 1 means success; every other value is handed on as a failure.
                if(mBean.getError() == 1){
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
            public void progress(float progress, long max) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // If the bound views have already been cleared, the message is dropped after the
            // dialog is hidden.
            if(mRefreshLayout == null) return;
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what){
                case 0:
                    bindingData();
                    break;
                case 1:
                    // For example, a load-more that moved start from 20 to 40 and then failed sets
                    // it back to 20. A failed first page stays at 0.
                    if(start > 0){start = start - limit;}
                    if(!TextUtils.isEmpty(mBean.getErrorMsg())){
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case -1:
                    if(start > 0){start = start - limit;}
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    private void bindingData(){
        if(mBean == null)return;
        // Offset 0 means a new search or a refresh: the hint shows the total count (for example,
        // search_number 35 gives "…/共35篇") and the list is replaced. Any other offset appends the
        // page.
        if(start == 0){
            mTopicSearchEt.setHint("搜索任何整形词条/共"+mBean.getData().getSearch_number()+"篇");
            mCoupeAdapter.refreshList(mBean.getData().getData());
            mCoupeAdapter.notifyDataSetChanged();
        }else{
            mCoupeAdapter.addList(mBean.getData().getData());
        }
        // The empty-state view is chosen from the adapter's count after the update, so an appended
        // empty page does not hide rows already shown.
        if(mCoupeAdapter.getItemCount() == 0){
            mTopicNoDataLayout.setVisibility(View.VISIBLE);
            mGoodsRv.setVisibility(View.GONE);
        }else{
            mTopicNoDataLayout.setVisibility(View.GONE);
            mGoodsRv.setVisibility(View.VISIBLE);
        }
    }

    private void setListener(){
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always goes back to the first page, using the current trimmed search
                // text.
                start = 0;
                String hotName = mTopicSearchEt.getText().toString().trim();
                getData(hotName);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The offset advances before the request is sent, and failure codes 1 and -1 undo
                // it.
                start += limit;
                String hotName = mTopicSearchEt.getText().toString().trim();
                getData(hotName);
            }
        });
        mTopicSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter sends a search, so one key press makes one
                // request, and the consumed event goes no further.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    String hotName = mTopicSearchEt.getText().toString().trim();
                    start = 0;
                    // The dialog is shown here because a search has no refresh indicator; the
                    // handler hides it.
                    UIUtils.showLoadDialog(TopicListActivity.this);
                    getData(hotName);
                    return true;
                }else{
                    return false;
                }
            }
        });
   }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued result messages so that a response arriving late is not handled after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

}
