/*
 * Shows a two-column grid of live entries that are loaded from a list endpoint a page at a time
 * and filtered by the search box. A refresh, a load-more or an Enter in the search box sets the
 * shared offset start and then calls initData. The network callback only parses the reply into
 * mBean and sends a code to mHandler. The handler then stops the spinners and either binds the
 * page or shows an error.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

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
import com.rallefen.cxapp.view.blog.adapter.LiveAdapter;
import com.rallefen.cxapp.view.blog.bean.ListLiveBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListActivity extends BaseActivity {

    @BindView(R.id.activity_goods_title)
    MyTitle mTitle;

    @BindView(R.id.live_search_ev)
    EditText mSearchEv;

    @BindView(R.id.goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.live_rv)
    RecyclerView mGoodsRv;

    private LiveAdapter mLiveAdapter;

    private List<ListLiveBean.LiveBean> mDataList;
    /**
     * Holds the last parsed reply, which the callback writes and the handler reads.
     */
    private ListLiveBean mBean;

    /**
     * Row offset of the requested page, 0 for the first page and then 20, 40 and so on.
     */
    private int start = 0;
    private int limit = 20;

    @Override
    public void initView() {
        // Keeps the keyboard hidden when the screen opens, and pans the window rather than
        // resizing it once the search box gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initRv();
        setListener();
    }

    private void initRv() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(manager);
        mDataList = new ArrayList<>();
        mLiveAdapter = new LiveAdapter(this, mDataList);
        mGoodsRv.setAdapter(mLiveAdapter);
    }

    @Override
    public void initData() {
        // The trimmed search text goes with every request, so load-more keeps the current filter.
        String keyword = mSearchEv.getText().toString().trim();

        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        map.put("search_name", keyword);
        HttpUtils.Post(map, "https://api.app.example/live/live-list", new IHttpState() {
            @Override
            public void success(String context) {
                LogUtils.e(context);
                mBean = GsonUtils.toObj(context, ListLiveBean.class);
                // An error value of 1 counts as success here, and any other value leads to the
                // getErrorMsg toast.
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
     * Carries results from the network callback to the thread that created the activity. Code -1
     * is a network failure, 0 is data to bind and 1 is an error sent back by the server.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();

            // Stops here once unbind has cleared the views.
            if (mRefreshLayout == null) {
                return;
            }

            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    // Undoes the load-more step so that the next try asks for the same page again.
                    // With start at 20 a failure sets it back to 0, and a failed first page stays
                    // at 0.
                    if (start >= limit) {
                        start -= limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    bindingData();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void bindingData() {
        if (mBean == null) {
            return;
        }

        // The first page replaces the list, and later pages are appended through addList.
        if (start == 0) {
            mLiveAdapter.refreshList(mBean.getData().getList());
            mLiveAdapter.notifyDataSetChanged();
        } else {
            mLiveAdapter.addList(mBean.getData().getList());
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
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves ahead one page before the request, for example from 0 to 20.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                initData();
            }
        });

        mSearchEv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
                // Only the key-down half of Enter starts a search from offset 0, so each press
                // sends one request. Returning false for other keys lets typing through.
                if (keyCode == android.view.KeyEvent.KEYCODE_ENTER && event.getAction() == android.view.KeyEvent.ACTION_DOWN){
                    start = 0;
                    initData();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_live_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any result messages still queued so that none are handled after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

}
