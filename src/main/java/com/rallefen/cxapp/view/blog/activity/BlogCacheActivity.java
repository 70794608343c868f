/*
 * Lists the signed-in user's locally cached blog drafts. initData reads the cached JSON, parses it
 * into mBean and posts message 0. The handler, on the main thread, keeps only entries whose u_id
 * matches the current user id, hands them to the adapter and updates the title count. initData
 * runs from BaseActivity's onCreate, again from onStart, on pull-to-refresh or load-more, and
 * after a successful publish. Deleting an item removes it from the cache and posts DELETE_SUCCESS,
 * so the title count is recomputed from the adapter.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.BlogCache;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.DoctorPublishActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.blog.adapter.BlogCacheAdapter;
import com.rallefen.cxapp.view.blog.bean.BlogCacheBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class BlogCacheActivity extends BaseActivity {


    MyTitle mDoctorBlogTitle;


    RecyclerView mDoctorBlogRv;
    TextView mDoctorBlogPublish;
    RelativeLayout mDoctorBlogNoData;
    SmartRefreshLayout mDoctorBlogRefreshLayout;
    TextView mDoctorBlogDefaultTv;
    private BlogCacheAdapter mAdapter;
    private List<BlogCacheBean.Blog> mList;

    /**
     * Paging offset: load-more moves it up by limit and refresh resets it. The cache read ignores
     * it, and the handler uses it only to choose between first-load and later handling.
     */
    private int start = 0;
    private int limit = 20;


    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_doctor_blog;
    }

    private BlogCacheBean mBean;

    /**
     * Defaults to the signed-in user's md5 id; initView may replace it with the intent's id extra.
     */
    private String mUserId = MyInfo.get().getMd5UserId();

    /**
     * Message code for a finished delete. Code 0 carries parsed cache data, 1 rolls back paging,
     * and -1 reports a network error.
     */
    private final int DELETE_SUCCESS = 3;

    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message ends any loading dialog and any refresh or load-more animation before
            // its own handling.
            UIUtils.hideLoadDialog();
            // Views are null once BaseActivity.onDestroy has unbound them, so a message still
            // queued at that point is dropped.
            if (null == mDoctorBlogRefreshLayout) {
                return;
            }
            mDoctorBlogRefreshLayout.finishLoadMore();
            mDoctorBlogRefreshLayout.finishRefresh();
            switch (msg.what) {
                case DELETE_SUCCESS:
                    // The count comes from the adapter's item count, not from blogList.
                    mDoctorBlogTitle.setTitle("我的草稿(" + mAdapter.getItemCount() + ")");
                    break;
                case 0:
                    if (null != mBean && null != mBean.getList()) {
                        //进入页面加载数据
                        if (start == 0) {

                            //列表是否有数据
                            if (mBean.getList().size() > 0) {
                                mDoctorBlogNoData.setVisibility(View.GONE);
                                blogList.clear();
                                for (int i = 0; i < mBean.getList().size(); i++) {
                                    // Only entries owned by the plain user id are kept, and the
                                    // title counts them; e.g. 5 cached entries with 3 matching
                                    // give 我的草稿(3).
                                    if (MyInfo.get().getUserId().equals(mBean.getList().get(i).getU_id())) {
                                        blogList.add(mBean.getList().get(i));
                                    }
                                }
                                mDoctorBlogTitle.setTitle("我的草稿(" + blogList.size() + ")");
                                mAdapter.refreshList(blogList);
                            } else {
                                // The no-data view appears only when the cached list is empty; a
                                // non-empty list with no matching entries still hides it.
                                mDoctorBlogNoData.setVisibility(View.VISIBLE);
                            }
                            //第二次刷新 上滑加载
                        } else {
                            // Later pages rebuild the same filtered list from the whole cache and
                            // leave the title and the no-data view unchanged.
                            blogList.clear();
                            for (int i = 0; i < mBean.getList().size(); i++) {
                                if (MyInfo.get().getUserId().equals(mBean.getList().get(i).getU_id())) {
                                    blogList.add(mBean.getList().get(i));
                                }
                            }
                            mAdapter.refreshList(blogList);
                        }
                    }
                    break;
                case 1:
                    if (start > 0) {
                        // Undoes one load-more step; e.g. start 40 goes back to 20, and at 0 it
                        // stays 0.
                        start -= limit;
                    }
                    mDoctorBlogTitle.setTitle("我的草稿");
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Queues message 1 so the rollback runs as a separate message.
                    sendEmptyMessage(1);
                    break;
            }
        }
    };
    private List<BlogCacheBean.Blog> blogList = new ArrayList<>();


    @Override
    public void initView() {
        mDoctorBlogTitle.setTitle("我的草稿");
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            // A profile id from the intent replaces the default.
            mUserId = intent.getStringExtra("id");
        }
        // The draft text, publish icon and publish button appear only when the id is the current
        // user's, in either md5 or plain form.
        if (mUserId.equals(MyInfo.get().getMd5UserId()) || mUserId.equals(MyInfo.get().getUserId())) {
            mDoctorBlogDefaultTv.setText("您还没有写过哦!");
            mDoctorBlogTitle.setShowRightImg(true);
            mDoctorBlogPublish.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDoctorBlogRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        // The adapter starts with an empty list, and each handler pass replaces its contents
        // through refreshList.
        mAdapter = new BlogCacheAdapter(BlogCacheActivity.this, mList);
        // On delete the draft is removed from the cache and DELETE_SUCCESS refreshes the title
        // count; the list itself is not reloaded here.
        mAdapter.setListener(new BlogCacheAdapter.DeleteListen() {
            @Override
            public void itemDelete(String id) {
                //删除缓存
                BlogCache.get().delBlogDataCache(BlogCacheActivity.this, id);
                //更新notify
                mHandler.sendEmptyMessage(DELETE_SUCCESS);
            }
        });
        mDoctorBlogRv.setAdapter(mAdapter);
        setListener();
        // Dismissed by the next handler message, or by initData when the cache is empty.
        UIUtils.showLoadDialog(BlogCacheActivity.this);
    }


    private void setListener() {
        mDoctorBlogTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mDoctorBlogTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 must match the check in onActivityResult.
                ActivityUtils.launchActivityForResult(BlogCacheActivity.this, DoctorPublishActivity.class, null, 1);
            }
        });
        mDoctorBlogPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivityForResult(BlogCacheActivity.this, DoctorPublishActivity.class, null, 1);
            }
        });
        // Load-more cannot fire while the list is shorter than the screen.
        mDoctorBlogRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //刷新监听
        mDoctorBlogRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // E.g. 0 becomes 20 with limit 20.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                initData();
            }
        });

    }


    @Override
    public void initData() {
        //读取草稿缓存
        String cache = BlogCache.get().getBlogListCache(BlogCacheActivity.this);
        // TextUtils.isEmpty covers both null and empty text. In that case no message is posted, so
        // the spinner and refresh animation are stopped here directly.
        if (!TextUtils.isEmpty(cache)) {
            // The handler accepts a null bean or a null list and then skips its update.
            mBean = GsonUtils.toObj(cache, BlogCacheBean.class);
            mHandler.sendEmptyMessage(0);
        } else {
            UIUtils.hideLoadDialog();
            if (null != mDoctorBlogRefreshLayout) {
                mDoctorBlogRefreshLayout.finishRefresh();
                mDoctorBlogRefreshLayout.finishLoadMore();
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the publish screen, started with code 1, returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops messages still queued, so none of them runs against this destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs after the initData call in BaseActivity.onCreate, so the cache is read twice
        // on first launch and again each time the screen returns to the foreground.
        initData();
    }
}
