/*
 * Shows a server-side list of comments in a vertical RecyclerView, one page at a time, with
 * pull-to-refresh and load-more. initView wires the back button, the refresh listener and the
 * adapter, and opens the loading dialog. initData posts the current start/limit window, and the
 * HTTP callback stores the parsed response in mCommentListBean, then posts a message to mHandler.
 * The handler closes the dialog and the refresh animations, and replaces or appends the page
 * depending on start. On failure it rolls start back, and each time it ends by toggling the
 * empty-data view, so start and mCommentListBean are state shared between the callback and the
 * handler.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CommentListBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.MyCommentAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.my_card_title)
    MyTitle mMyCardTitle; //标题栏
    @BindView(R.id.no_data_layout)
    LinearLayout mMyCardNoData;
    @BindView(R.id.my_card_rv)
    RecyclerView mMyCardRv;
    @BindView(R.id.my_card_refresh_layout)
    SmartRefreshLayout mMyCardRefreshLayout;
    //分页索引
    private int start = 0;
    /**
     * Page size. start is the row offset and moves in steps of limit; for example, after two
     * load-more gestures start is 40, and if that request fails the handler puts it back to 20.
     */
    private int limit = 20;
    //集合数据
    private CommentListBean mCommentListBean;
    /**
     * Handed to the adapter at construction; later pages reach the adapter through
     * refreshList/addList rather than through this field.
     */
    private List<CommentListBean.DataBean.ListBean> mList;
    private MyCommentAdapter mAdapter;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initView() {
        mMyCardTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        //下拉刷新
        mMyCardRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset is advanced before the request is sent; on failure the handler
                // subtracts limit again, so the next load-more asks for the same page.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the handler replace the adapter's contents instead of
                // appending to them.
                start = 0;
                initData();
            }
        });
        //初始化RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //绑定设置管理器
        mMyCardRv.setLayoutManager(manager);
        //创建集合
        mList = new ArrayList<>();
        //创建适配器
        mAdapter = new MyCommentAdapter(this, mList);
        //加入适配器
        mMyCardRv.setAdapter(mAdapter);
        //调用加载Loading
        UIUtils.showLoadDialog(this);

    }

    @Override
    public void initData() {
        //获取请求数据 /blog/doctor-comment-list
        final Map<String, String> map = new HashMap<>();
        // The parameter map holds only strings, so the integers are concatenated onto an empty
        // string.
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        HttpUtils.Post(map, "https://api.clinic-app.example/blog/doctor-comment-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // Kept in a field because the handler reads the page from it after the message
                // arrives; an error value of "1" marks success for this endpoint.
                mCommentListBean = GsonUtils.toObj(result, CommentListBean.class);
                // Calling equals on the literal means a null error field falls to the failure
                // branch instead of throwing.
                if ("1".equals(mCommentListBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so messages
     * run on that thread's looper and not inside the HTTP callback.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The view fields are null once the bindings are cleared; returning here skips the
            // list update and the empty-view toggle entirely.
            if (mMyCardRefreshLayout == null) {
                return;
            } else {
                // Both are called because the same message answers either gesture, and the layout
                // does not record which one started the request.
                mMyCardRefreshLayout.finishLoadMore();
                mMyCardRefreshLayout.finishRefresh();
            }
            switch (msg.what) {
                case 0:
                    // start == 0 means the first load or a refresh, so the page replaces the list;
                    // any other offset appends it.
                    if (start == 0) {
                        mAdapter.refreshList(mCommentListBean.getData().getList());
                    } else {
                        mAdapter.addList(mCommentListBean.getData().getList());
                    }
                    break;
                case 1:
                    // The guard keeps start at 0 when the first page fails; for example, a failed
                    // load at 20 returns start to 0.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Re-posting message 1 sends this case through the same offset rollback as a
                    // server-side failure.
                    mHandler.sendEmptyMessage(1);
                    break;
                default:
                    break;
            }
            // Runs after every handled message, so the placeholder matches the adapter even after
            // a failed request.
            showNoData();
        }
    };

    //显示是否暂无数据
    public void showNoData() {
        // Shows the no-data layout whenever the adapter holds zero items, and hides it otherwise.
        if (mAdapter.getItemCount() <= 0) {
            mMyCardNoData.setVisibility(View.VISIBLE);
        } else {
            mMyCardNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that no handler runs against the views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
