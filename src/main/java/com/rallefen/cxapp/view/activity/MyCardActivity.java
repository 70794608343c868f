/*
 * Lists card records in a paged view with pull-to-refresh and load-more. initView wires the
 * gestures and shows a loading dialog. initData posts start and limit, and its callback stores the
 * parsed CardBean and messages mHandler. The handler hides the dialog, stops both spinners,
 * updates the adapter and finally toggles the empty layout by item count. start is shared by the
 * gestures, the request and the handler, which rolls it back when a page fails.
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
import com.rallefen.cxapp.bean.CardBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.MyCardAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCardActivity extends BaseActivity {
    @BindView(R.id.my_card_title)
    MyTitle mMyCardTitle;
    @BindView(R.id.no_data_layout)
    LinearLayout mMyCardNoData;
    @BindView(R.id.my_card_rv)
    RecyclerView mMyCardRv;
    @BindView(R.id.my_card_refresh_layout)
    SmartRefreshLayout mMyCardRefreshLayout;

    private List<CardBean.CardInfo> mList;
    private MyCardAdapter mAdapter;
    private CardBean mCardBean;
    private int start = 0;
    private int limit = 20;

    /**
     * Code 0 is success and code 1 is any failure; code -1 shows a toast and then re-sends itself
     * as 1.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every code passes through here, so any reply dismisses the dialog that initView
            // showed.
            UIUtils.hideLoadDialog();
            mMyCardRefreshLayout.finishLoadMore();
            mMyCardRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    // An offset of 0 replaces the list; a later offset appends the page.
                    if (start == 0) {
                        mAdapter.refreshList(mCardBean.getData().getInfo());
                    } else {
                        mAdapter.addList(mCardBean.getData().getInfo());
                    }
                    break;
                case 1:
                    // Steps the offset back one page so the next load-more asks for the same page
                    // again. For example, a failure at start 40 sets it back to 20, and the next
                    // load-more sets 40 again. A failed first page leaves start at 0.
                    if (start > 0){
                        start = start-limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    mHandler.sendEmptyMessage(1);
                    break;
            }
            // Runs after every code, so the empty layout follows the adapter's current count even
            // when a page fails.
            showNoData();
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_card;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        mMyCardTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mMyCardRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // start grows by limit on each load-more, for example 0, 20, 40.
                start = start + limit;
                initData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mMyCardRv.setLayoutManager(layoutManager);
        mList = new ArrayList<CardBean.CardInfo>();
        mAdapter = new MyCardAdapter(this, mList);
        mMyCardRv.setAdapter(mAdapter);

        // The dialog stays up until mHandler handles its first message.
        UIUtils.showLoadDialog(this);
    }

    @Override
    public void initData() {
        Map<String,String> parmas = new HashMap<String,String>();
        parmas.put("start",""+start);
        parmas.put("limit",""+limit);
        HttpUtils.Post(parmas,"https://api.example/user/user-cart-list", new IHttpState() {
            @Override
            public void success(String response) {
                mCardBean = GsonUtils.toObj(response, CardBean.class);
                // An error value of 1 marks success; any other value and transport errors both
                // send code 1.
                if (mCardBean.getError()==1){
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable mThrowable) {
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float bfb,long progress){
            }
        });
    }

    /**
     * 显示对记录为空时 的view
     */
    public void showNoData(){
        // With zero items the empty layout is shown; with any item it is hidden.
        if (mAdapter.getItemCount()<=0){
            mMyCardNoData.setVisibility(View.VISIBLE);
        }else {
            mMyCardNoData.setVisibility(View.GONE);
        }
    }
}
