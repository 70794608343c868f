/*
 * Shows a paged list of a user's photos from the server, with pull-to-refresh and load-more. The
 * view fields are assigned by MyPictureActivity_ViewBinding, and initView sets them up. The
 * refresh layout's callbacks change the shared offset `start` and call initData, which posts the
 * request. The HTTP callback stores the parsed bean in mCardBean and posts message 0 or 1 to
 * mHandler. The handler closes the loading indicators and then either replaces or appends the
 * list, or rolls the offset back. It ends by letting showNoData switch the empty view on or off.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.PictureBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.PictureAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 照片
 */
public class MyPictureActivity extends BaseActivity {
    MyTitle mMyCardTitle;
    LinearLayout mMyCardNoData;
    RecyclerView mMyCardRv;
    SmartRefreshLayout mMyCardRefreshLayout;
    RelativeLayout mMyCardLayout;
    TextView mMyPictureNum;

    private PictureAdapter mAdapter;
    private List<PictureBean.PictureInfo> mList;
    private PictureBean mCardBean;

    /**
     * `start` is the offset of the first item requested and `limit` is the page size. For example,
     * after two load-mores `start` is 40, so the request asks for items 40 to 59.
     */
    private int start = 0, limit = 20;

    /**
     * Sent as doctor_id. It stays empty when the intent carries no "id" extra.
     */
    private String mUserID = "";
    private String mClassID = "";

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_card;
    }

    @Override
    public void initView() {
        mMyCardTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // A short first page does not fill the screen, so it cannot trigger an immediate load-more
        // request.
        mMyCardRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mMyCardRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The offset moves forward before the fetch. If the fetch fails, handler case 1
                // subtracts `limit` again, so the next attempt asks for the same page.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes the handler replace the list instead of appending to it.
                start = 0;
                initData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMyCardRv.setLayoutManager(layoutManager);

        mList = new ArrayList<>();
        mAdapter = new PictureAdapter(this, mList);
        mMyCardRv.setAdapter(mAdapter);

        mMyCardLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mMyCardRv.setPadding(0, DensityUtil.dp2px(10), 0, 0);

        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            mUserID = intent.getStringExtra("id");
            mClassID = intent.getStringExtra("c_id");
            if (mClassID == null) {
                mClassID = "";
            }
            String name = intent.getStringExtra("name");
            // The title is "相册" when the viewed id is the signed-in user's own. Otherwise it is
            // the name passed in the intent.
            if (mUserID.equals(MyInfo.get().getUserId())) {
                mMyCardTitle.setTitle("相册");
            } else {
                mMyCardTitle.setTitle(name);
            }
        } else {
            mMyCardTitle.setTitle("相册");
        }

        // This dialog is closed by mHandler for every outcome, whether success or failure.
        UIUtils.showLoadDialog(this);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        // The signed-in user is sent as an MD5 id. The person whose photos are shown is sent as
        // doctor_id.
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("doctor_id", mUserID);
        params.put("start", start + "");
        params.put("limit", limit + "");
        // The callbacks only parse the response and post a message. All view changes happen in
        // mHandler, on the looper of the thread that created the activity.
        HttpUtils.Post(params, "https://api.example/doctor/user-photo", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mCardBean = GsonUtils.toObj(s, PictureBean.class);
                int error = mCardBean.getError();
                // An error value of 1 means success for this endpoint. Any other value is handled
                // as a failure.
                if (error == 1) {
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

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // The binding's unbind nulls the views. A reply that arrives after that returns here
            // before touching any view.
            if (mMyCardRefreshLayout == null) {
                return;
            }
            mMyCardRefreshLayout.finishLoadMore();
            mMyCardRefreshLayout.finishRefresh();

            switch (msg.what) {
                case 0:
                    // The count arrives as a string, so it is trimmed and parsed. The "共N张照片"
                    // label is shown only when N is above 0.
                    if (Integer.parseInt(mCardBean.getData().getCount().trim()) > 0) {
                        mMyPictureNum.setVisibility(View.VISIBLE);
                        mMyPictureNum.setText("共" + mCardBean.getData().getCount() + "张照片");
                    }
                    // Offset 0 means a first load or a refresh, so the list is replaced. Any other
                    // offset appends the new page.
                    if (start == 0) {
                        mAdapter.refreshList(mCardBean.getData().getInfo());
                    } else {
                        mAdapter.addList(mCardBean.getData().getInfo());
                    }
                    break;
                case 1:
                    // This undoes the step from onLoadMore. For example, a failed load at 20
                    // returns to 0, and it never goes below 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    this.sendEmptyMessage(1);
                    break;
            }
            // Runs after every message, so a failed first load with an empty adapter also shows
            // the empty view.
            showNoData();
        }
    };

    /**
     * The empty-state layout is visible exactly when the adapter holds no items.
     */
    public void showNoData() {
        if (mAdapter.getItemCount() <= 0) {
            mMyCardNoData.setVisibility(View.VISIBLE);
        } else {
            mMyCardNoData.setVisibility(View.GONE);
        }
    }
}
