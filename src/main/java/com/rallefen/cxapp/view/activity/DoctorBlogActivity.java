/*
 * Shows a paged list of one user's "医生说" posts, fetched 20 at a time from the blog-list endpoint
 * with pull-to-refresh and load-more, and lets the owner publish or delete posts. initView picks
 * whose list to show from the "id" extra, then wires the adapter and listeners. initData posts
 * user_id, start and limit and turns the outcome into a message code for mHandler, so request
 * results reach the UI only through handleMessage. The shared cursor start grows by limit on
 * load-more, returns to 0 on refresh or after a successful publish, and is stepped back when a
 * page fails. Deletes come from the adapter callback into delBlog, whose success only refreshes
 * the count in the title.
 */
package com.rallefen.cxapp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.DoctorBlogAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生说
 */
public class DoctorBlogActivity extends BaseActivity {

    @BindView(R.id.doctor_blog_title)
    MyTitle mDoctorBlogTitle;//标题
    @BindView(R.id.doctor_blog_rv)
    RecyclerView mDoctorBlogRv;//列表
    @BindView(R.id.doctor_blog_publish)
    TextView mDoctorBlogPublish;//发布按钮
    @BindView(R.id.doctor_blog_no_data)
    RelativeLayout mDoctorBlogNoData;//没有数据
    @BindView(R.id.doctor_blog_refresh_layout)
    SmartRefreshLayout mDoctorBlogRefreshLayout;//刷新
    @BindView(R.id.doctor_blog_default_tv)
    TextView mDoctorBlogDefaultTv;

    private DoctorBlogAdapter mAdapter;//适配器
    /**
     * Offset sent as "start". 0 means the first page, which handleMessage treats as a full
     * replacement rather than an append.
     */
    private int start = 0;//起始下标
    /**
     * Page size, also used as the step for start: after two load-mores the request sends start=40.
     */
    private int limit = 20;//每页个数
    /**
     * Empty list handed to the adapter at construction; later pages go in through refreshList and
     * addList.
     */
    private List<MainContentBean.MainContentData> mList;//数据集
    /**
     * Last parsed response, written in the HTTP success callback and read by handleMessage case 0.
     */
    private MainContentBean mBean;//原始数据
    /**
     * Defaults to the signed-in user's md5 id, so without an "id" extra the screen lists the
     * viewer's own posts.
     */
    private String mUserId = MyInfo.get().getMd5UserId();//用户id

    /**
     * Message code for a finished delete, kept apart from the list codes -1, 0 and 1 used in
     * handleMessage.
     */
    private final int DELETE_SUCCESS = 0x03;//删除成功

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_blog;
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        mDoctorBlogTitle.setTitle("医生说");
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            mUserId = intent.getStringExtra("id");
        }
        // The list counts as the viewer's own when the id matches either the md5 id or the plain
        // user id. Only then are the publish button and the title's right image shown, so other
        // users' lists offer no publishing.
        if (mUserId.equals(MyInfo.get().getMd5UserId()) || mUserId.equals(MyInfo.get().getUserId())) {
            mDoctorBlogDefaultTv.setText("您还没有写过哦!");
            mDoctorBlogTitle.setShowRightImg(true);
            mDoctorBlogPublish.setVisibility(View.VISIBLE);
        } else {
            mDoctorBlogDefaultTv.setText("他还没有写过哦!");
            mDoctorBlogTitle.setShowRightImg(false);
            mDoctorBlogPublish.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDoctorBlogRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new DoctorBlogAdapter(this, mList);
        // The adapter reports the id of the post to delete, and it is sent straight to the server
        // through delBlog.
        mAdapter.setListener(new DoctorBlogAdapter.DeleteListen() {
            @Override
            public void itemDelete(String id) {
                delBlog(id);
            }
        });
        mDoctorBlogRv.setAdapter(mAdapter);
        setListener();
        // The loading dialog opened here is closed by handleMessage on whichever message arrives
        // first.
        UIUtils.showLoadDialog(this);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        mDoctorBlogTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // The title image and the publish button both open the publish screen with request code 1,
        // which onActivityResult matches to reload the list.
        mDoctorBlogTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivityForResult(DoctorBlogActivity.this, DoctorPublishActivity.class, null, 1);
            }
        });
        mDoctorBlogPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivityForResult(DoctorBlogActivity.this, DoctorPublishActivity.class, null, 1);
            }
        });
        // Load-more stays off while the items do not fill the screen, so a short first page cannot
        // trigger a request for start=20.
        mDoctorBlogRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mDoctorBlogRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset moves before the request, for example from 0 to 20. If that page
                // fails, case 1 in handleMessage moves it back.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserId);
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.service.example/user/blog-list", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                Result result = GsonUtils.toObj(data, Result.class);
                // An error value of 1 marks success for this API. The same JSON is then parsed a
                // second time into the full bean, and only the message code crosses over to the
                // handler.
                if (result.getError() == 1) {
                    mBean = GsonUtils.toObj(data, MainContentBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                // -1 is handled as a network failure, which in turn reuses the failure path.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(final float progress, final long total) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // If the views are already unbound, the message is dropped after the dialog is hidden.
            if (mDoctorBlogRefreshLayout == null) return;
            // Both indicators are finished because a message does not record whether a refresh or
            // a load-more started it.
            mDoctorBlogRefreshLayout.finishLoadMore();
            mDoctorBlogRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1://网络错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Re-sends code 1 so the offset rollback and title reset run on a second pass.
                    sendEmptyMessage(1);
                    break;
                case 0://成功
                    if (mBean == null) return;
                    // On the first page the list is replaced and the title shows the server's
                    // total count. An empty first page only shows the no-data view, leaving the
                    // adapter and the title as they were.
                    if (start == 0) {
                        if (mBean.getData().getList().size() > 0) {
                            mDoctorBlogNoData.setVisibility(View.GONE);
                            mDoctorBlogTitle.setTitle("医生说" + "(" + mBean.getData().getCount() + ")");
                            mAdapter.refreshList(mBean.getData().getList());
                        } else {
                            mDoctorBlogNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages are appended. An empty page appends nothing and keeps start
                        // at the advanced offset.
                        mAdapter.addList(mBean.getData().getList());
                    }
                    break;
                case 1://失败
                    // Undoes the load-more advance, for example 40 back to 20, so the next
                    // load-more asks for the same page again. At 0 nothing changes.
                    if (start > 0) {
                        start = start - limit;
                    }
                    mDoctorBlogTitle.setTitle("医生说");
                    break;
                case DELETE_SUCCESS://删除成功
                    // The count comes from the adapter's current item count, not from the server
                    // total.
                    mDoctorBlogTitle.setTitle("医生说" + "(" + mAdapter.getItemCount() + ")");
                    break;
            }
        }
    };

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * 删除 医生说
     *
     * @param id 医生说 id
     */
    private void delBlog(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.Post(map, "https://api.service.example/blog/del-blog", new IHttpState() {
            @Override
            public void success(String data) {
                // Any success callback counts as a delete, because the response body is not read.
                mHandler.sendEmptyMessage(DELETE_SUCCESS);
            }

            @Override
            public void error(Throwable ex) {

            }

            @Override
            public void progress(final float progress, final long total) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://发布
                    // After a successful publish the list reloads from the first page so the new
                    // post shows up.
                    start = 0;
                    initData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued messages so none are handled after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
