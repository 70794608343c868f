/*
 * Shows recommended mall goods of one category in a two-column grid with paged load-more.
 * onActivityCreated reads the category id, sets up the grid, requests the first page and replays
 * the last cached response for that category. Each outcome is posted to mHandler as a code, and
 * the handler ends the loading animation, adjusts the offset and fills or extends the adapter. The
 * offset start and the last parsed response mBean are shared by the request callback, the cache
 * read and the handler.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.mall.adapter.MallGoodsAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.view.mall.bean.TypeGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallGoodsFragment extends BaseScrollFragment {
    @BindView(R.id.search_result_refreshLayout)//商品
            SmartRefreshLayout mSearchResultRefreshLayout;
    @BindView(R.id.search_result_rv)//商品推荐列表
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_result_no_data)//中间没有结果
    TextView mSearchResultNoData;
    /**
     * Category id, sent as cat_id and also used as the cache key; it stays empty if the arguments
     * lack "data".
     */
    private String mType = "";
    /**
     * Offset of the page requested next; it moves by limit, e.g. 0, 20, 40 for successive
     * load-mores.
     */
    private int start = 0;
    private int limit = 20;

    private TypeGoodsBean mBean;

    public static MallGoodsFragment getInstance(String type) {
        MallGoodsFragment fragment = new MallGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_mall_goods;
    }

    private MallGoodsAdapter mAdapter;
    private List<GoodsListBean> mList;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments.containsKey("data")) {
            mType = arguments.getString("data");
            //加载更多等事件
            mSearchResultRefreshLayout.setEnableRefresh(false);
            // With pull-to-refresh disabled, onLoadMore is the usual trigger; it advances start by
            // limit before the request, and the handler steps it back if that page fails.
            mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    start += limit;
                    toSearch();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    start = 0;
                    toSearch();
                }
            });
            mList = new ArrayList<>();
            mAdapter = new MallGoodsAdapter(mContext, mList,false);
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            mSearchResultRv.setLayoutManager(manager);
            mSearchResultRv.setAdapter(mAdapter);
            // The network request goes out before the cache read, and the cached page is posted at
            // once; whichever message the handler sees last decides what the grid shows.
            toSearch();
            getBeanFromSP();
        }
    }

    /**
     * Replays the saved response for this category through message 0, so it is shown like a fresh
     * first page while start is 0.
     */
    private void getBeanFromSP() {
        String info = MyInfo.get().getStrInfo(mContext, "find_mall",mType);
        if (!TextUtils.isEmpty(info)) {
            mBean = GsonUtils.toObj(info, TypeGoodsBean.class);
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Message codes: 0 shows mBean's list, 1 shows the server's error message, -1 shows a network
     * error. Created with no Looper argument, it handles messages on the thread that created the
     * fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A cleared binding leaves this null, so messages that arrive after the views are gone
            // are ignored.
            if (mSearchResultRefreshLayout == null)
                return;
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            // A failed load-more steps the offset back so the same page is requested again.
            if (msg.what != 0 && start > 0) {
                start -= limit;
            }
            switch (msg.what) {
                case 0:
                    // For start 0 the list replaces the grid contents; an empty first page leaves
                    // the grid as it was.
                    if (start == 0) {
                        if (mBean.getData().getList().size() > 0) {
                            mAdapter.refreshList(mBean.getData().getList());
                        }
                    } else {
                        if (mBean.getData().getList().size() > 0) {
                            mAdapter.addList(mBean.getData().getList());
                        } else {
                            // An empty later page undoes its advance: if load-more moved start
                            // from 20 to 40 and nothing came back, start returns to 20, so the
                            // next load-more asks for 40 again.
                            start -= limit;
                        }
                    }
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

    /**
     * Posts start, limit and cat_id. On success the body is parsed into mBean, and message 0 is
     * sent when error is "0" and data is present, otherwise 1; a transport failure sends -1.
     */
    private void toSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("cat_id", mType);
        HttpUtils.Post(map, "https://api.mall.example/index/recomend-cat-goods", new IHttpState() {
            @Override
            public void success(String data) {
                mBean = GsonUtils.toObj(data, TypeGoodsBean.class);
                if ("0".equals(mBean.getError())) {
                    if (mBean.getData() != null) {
                        // Only responses that carry data are cached and shown; one without data
                        // is handled as a refusal.
                        MyInfo.get().saveInfo(mContext, "find_mall",mType, data);
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pre, long current) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public View getScrollableView() {
        return mSearchResultRv;
    }
}
