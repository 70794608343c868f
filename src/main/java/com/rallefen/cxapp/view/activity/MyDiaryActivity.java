/*
 * Pages through DiaryListBean entries from the server and shows them in a two-column grid, with
 * pull-to-refresh and load-more. initData posts the start/limit window; the callback first parses
 * the response as a generic Result and, only when its error equals 1, parses it again as
 * DiaryListBean. mHandler then ends the refresh animations and replaces or appends items by start.
 * On failure it shows the server message or a fixed network-error toast and rolls start back by
 * one page, then toggles the empty view from the adapter's item count.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DiaryListBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.DiaryItemAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDiaryActivity extends BaseActivity {
    @BindView(R.id.diary_list_title)
    MyTitle diaryListTitle;
    @BindView(R.id.diary_list)
    RecyclerView diaryList;
    @BindView(R.id.my_diary_List_refreshLayout)
    SmartRefreshLayout myDiaryListRefreshLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    DiaryListBean mBean;
    Result mResult;
    List<DiaryListBean.DataBean.InfoBean> itemList;
    DiaryItemAdapter itemAdapter;
    //分页索引
    private int start = 0;
    /**
     * Offsets move in steps of this value; for example, start 0 → 20 → 40 as load-more fires.
     */
    private int limit = 20;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_diary;
    }

    @Override
    public void initView() {
        diaryListTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        //下拉刷新
        myDiaryListRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        myDiaryListRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; cases 1 and -1 in the handler undo it, so a retry
                // fetches the same page.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });
        itemList = new ArrayList<>();
        itemAdapter = new DiaryItemAdapter(this, itemList);
        // Two columns; items fill left to right, row by row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        diaryList.setLayoutManager(manager);
        diaryList.setAdapter(itemAdapter);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        HttpUtils.Post(map, "https://api.clinic-app.example/user/case-template-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // Kept in a field so case 1 can show the server's errorMsg.
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    // The full bean is parsed only on success, so on failure mBean still holds the
                    // previous response and is not read.
                    mBean = GsonUtils.toObj(result, DiaryListBean.class);
                    mHandler.sendEmptyMessage(0);
                } else mHandler.sendEmptyMessage(1);
            }

            @Override
            public void error(Throwable ex) {
                // -1 separates transport failures from server-side rejections (1), which matters
                // for the toast that is shown.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            myDiaryListRefreshLayout.finishLoadMore();
            myDiaryListRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    if (start == 0) {
                        // start == 0 (first load or refresh) replaces the items; a positive start
                        // appends the new page.
                        itemAdapter.refreshList(mBean.getData().getInfo());
                    } else itemAdapter.addList(mBean.getData().getInfo());
                    break;
                case 1:
                    // TextUtils.isEmpty covers both null and "", so no empty toast is shown.
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Same rollback as case 1; the guard keeps start from dropping below 0 when
                    // the first page fails.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                default:
                    break;
            }
            showNoData();
        }
    };

    //显示是否暂无数据
    public void showNoData() {
        // A count of 0 shows the placeholder layout; anything else hides it.
        if (itemAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else noDataLayout.setVisibility(View.GONE);
    }
}
