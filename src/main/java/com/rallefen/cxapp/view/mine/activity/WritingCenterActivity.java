/*
 * Shows the signed-in author's writing-center page: a header with profile and creation statistics,
 * and a paged list of the author's blog posts below it. Two POST requests feed it. initUserData
 * fetches statistics for a 7- or 30-day window, and getBlogList fetches one page by start and
 * limit in the chosen sort order. Both post a result code to mHandler, which updates the views on
 * the main thread. The sort and day toggles restyle themselves and refetch. A ScrollableLayout
 * holds the header and the list, and its scroll listener decides when pull-to-refresh is on and
 * whether getScrollableView hands scrolling to the list.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.StatusBarUtil;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.MyCommentActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mine.adapter.WritingCenterBlogAdapter;
import com.rallefen.cxapp.view.mine.bean.WritingCenterInfoBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself in initView as the container whose getScrollableView the ScrollableLayout
 * helper consults.
 */
public class WritingCenterActivity extends BaseActivity implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.my_title)
    MyTitle myTitle;
    @BindView(R.id.head_img)
    ImageView mHandImg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.authentication_status)
    TextView mAuthenticationStatus;
    @BindView(R.id.dh_fans)
    TextView mFans;
    @BindView(R.id.tv_attention)
    TextView mAttention;
    @BindView(R.id.tv_zan)
    TextView mTvZan;
    @BindView(R.id.home_page_number)
    TextView mHomePage;
    @BindView(R.id.des_date)
    TextView mDesDate;
    @BindView(R.id.des_look)
    TextView mDesLook;
    @BindView(R.id.blog_rv)
    RecyclerView mContentRv;
    @BindView(R.id.wc_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.project_find_id)
    ScrollableLayout projectFindId;
    @BindView(R.id.writing_center_top_layout)
    LinearLayout mTopLayout;
    @BindView(R.id.data_a)
    TextView tvDataA;
    @BindView(R.id.data_b)
    TextView tvDataB;
    @BindView(R.id.no_data_layout)
    View emptyLayout;

    private WritingCenterBlogAdapter mAdapter;
    private MainContentBean mBean;
    /**
     * Backing list handed to the adapter at construction; rows are later replaced or appended
     * through the adapter's refreshList and addList.
     */
    List<MainContentBean.MainContentData> mList;
    /**
     * Last parsed statistics reply, read later by mHandler case 0; its errorMsg is also what case
     * -1 shows.
     */
    WritingCenterInfoBean mWritingCenterInfoBean;
    /**
     * Sort key sent as sort2, "1" or "2", set by the two sort toggles, each of which also resets
     * start to 0.
     */
    String order = "1";
    /**
     * Day window for the statistics request, 7 or 30 depending on which toggle was last tapped.
     */
    int dayParam = 7;
    /**
     * Paging offset and page size. Load-more adds limit before requesting (0, 20, 40...), and a
     * failed page steps back by limit. Refresh and sort changes set start to 0, which mHandler
     * reads to choose replacing over appending.
     */
    private int start = 0, limit = 20;
    /**
     * Chat target read from the launching intent; the title's right button treats empty, null or
     * "0" as having no contact.
     */
    private String serviceId;
    private String serviceName;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_writing_center;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(this);
        Intent intent=getIntent();
        serviceId=intent.getStringExtra("service_id");
        serviceName=intent.getStringExtra("service_name");
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        myTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(serviceId) || "0".equals(serviceId)){
                    ToastUtils.show("您暂时没有客服人员");
                }else{
                    ToChatUtils toChatUtils=new ToChatUtils();
                    toChatUtils.toCat(WritingCenterActivity.this,serviceId,serviceName);
                }
            }
        });
        // Pull-to-refresh starts disabled; the scroll listener below enables it only while the
        // ScrollableLayout sits at the very top (currentY == 0).
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset advances before the request, so the second page asks for start=20; if
                // the page fails, the error paths roll it back.
                start += limit;
                getBlogList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                getBlogList();
            }
        });
        //设置用户信息
        BitmapUtils.showCircleImage(mHandImg, MyInfo.get().getAvatar());
        mUserName.setText(MyInfo.get().getName());
        // Only a_type "5" and "2" get a fixed label here; any other value leaves the view
        // untouched until the statistics reply sets it in case 0.
        if ("5".equals(MyInfo.get().getA_type())) {
            mAuthenticationStatus.setText("医美达人");
        } else if ("2".equals(MyInfo.get().getA_type())) {
            mAuthenticationStatus.setText("认证医师");
        }
        //初始化排序按钮点击事件
        mDesDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights this toggle and greys the other. Padding is set again after
                // setBackgroundResource, since changing a background may change a view's padding.
                mDesDate.setTextColor(getResources().getColor(R.color.white));
                mDesDate.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                mDesLook.setTextColor(getResources().getColor(R.color.text_job_color));
                mDesLook.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                mDesLook.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                mDesDate.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                // Restarting at offset 0 makes mHandler replace the list rather than append to it.
                order = "1";
                start=0;
                getBlogList();
            }
        });
        //初始化排序按钮点击事件
        mDesLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDesLook.setTextColor(getResources().getColor(R.color.white));
                mDesLook.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                mDesDate.setTextColor(getResources().getColor(R.color.text_job_color));
                mDesDate.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                mDesLook.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                mDesDate.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                order = "2";
                start=0;
                getBlogList();
            }
        });
        tvDataA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvDataA.setTextColor(getResources().getColor(R.color.white));
                tvDataA.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                tvDataB.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDataB.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvDataA.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvDataB.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                // Only the statistics are refetched here; the blog request does not send the day
                // window.
                dayParam = 7;
                initUserData();
            }
        });
        tvDataB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvDataB.setTextColor(getResources().getColor(R.color.white));
                tvDataB.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                tvDataA.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDataA.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvDataA.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvDataB.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                dayParam = 30;
                initUserData();
            }
        });
        // The adapter gets this list before any request returns, so the RecyclerView starts out
        // empty.
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRv.setLayoutManager(manager);
        mAdapter = new WritingCenterBlogAdapter(this, mList);
        mContentRv.setAdapter(mAdapter);
        //初始化ScrollableLayout
        projectFindId.getHelper().setCurrentScrollableContainer(this);
        projectFindId.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (currentY == 0) {
                    mRefreshLayout.setEnableRefresh(true);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                }
                // Once the header has scrolled fully out, isRefData turns false and
                // getScrollableView returns the list. For example, with a 600px header, currentY
                // 600 hands over and 599 does not.
                if(currentY > 0 && currentY >= mTopLayout.getHeight()){
                    isRefData = false;
                }else{
                    isRefData = true;
                }
            }
        });

    }

    @Override
    public void initData() {
        // Both requests start together and each shows the load dialog; handling each reply's
        // message calls hideLoadDialog.
        initUserData();
        getBlogList();
    }

    @OnClick({R.id.linear_fans, R.id.linear_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_fans:
                // Opens the friends list on tab index 1, passing a title string for that screen.
                Bundle bundle=new Bundle();
                bundle.putString("doctorName","新增粉丝");
                bundle.putInt("tabIndex",1);
                ActivityUtils.launchActivity(this, MyFrendsListActivity.class,bundle);
                break;
            case R.id.linear_zan:
                ActivityUtils.launchActivity(this, MyCommentActivity.class);
                break;
        }
    }

    private void initUserData() {
        // A reply counts as success only when it parses and its error field equals the string "1",
        // which sends message 0. Any other reply, or a network failure, sends -1.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("day", "" + dayParam);
        HttpUtils.Post(map, "https://api.example/approve/creation-info", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // Kept in a field because mHandler reads it later on the main thread.
                mWritingCenterInfoBean = GsonUtils.toObj(json, WritingCenterInfoBean.class);
                if (mWritingCenterInfoBean != null && "1".equals(mWritingCenterInfoBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex);
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });

    }

    private void getBlogList() {
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        // Requests the current user's posts, keyed by the md5 user id from MyInfo; every parameter
        // is sent as a string.
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("sort2", order);//1时间;2热度
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        LogUtils.e(map);
        HttpUtils.Post(map, "https://api.example/approve/get-blog-list", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mBean = GsonUtils.toObj(json, MainContentBean.class);
                // The blog-list bean reports its error as an int. 1 means success; a reply that
                // parses to null goes to 3.
                if (mBean != null && mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex);
                // A failed load-more steps the offset back, so the next one asks for the same page.
                if (start > 0) {
                    start -= limit;
                }
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Message codes: 0 means statistics loaded, -1 means statistics failed or a blog page failed on
     * the network, 2 means a blog page loaded, 3 means the blog list returned an error. UI updates
     * run on the main looper the handler was created on.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first hides the dialog and ends both the refresh and load-more
            // animations, so each reply, good or bad, clears the spinners.
            UIUtils.hideLoadDialog();
            // mRefreshLayout is null once the view binding's unbind has cleared the fields, and
            // then no view is touched.
            if (mRefreshLayout == null) {
                return;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    if (mWritingCenterInfoBean != null) {
                        mFans.setText(mWritingCenterInfoBean.getData().getStatistics().getFensi_num());
                        mAttention.setText(mWritingCenterInfoBean.getData().getStatistics().getGuankan_num());
                        mTvZan.setText(mWritingCenterInfoBean.getData().getStatistics().getHudong_num());
                        mHomePage.setText(mWritingCenterInfoBean.getData().getStatistics().getMain_pat_num());
                        // The server's approval label overwrites the a_type label set in initView.
                        mAuthenticationStatus.setText(mWritingCenterInfoBean.getData().getApprove_info().getIsattestation_str());
                    }
                    break;
                case 2:
                    // start == 0 covers the first page, a refresh or a sort change. The rows are
                    // replaced and the empty view is swapped for the list, but a null list returns
                    // before either happens. Any other offset appends.
                    if (start == 0) {
                        if (mBean.getData().getList() == null) {
                            return;
                        }
                        mAdapter.refreshList(mBean.getData().getList());
                        emptyLayout.setVisibility(View.GONE);
                        mContentRv.setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.addList(mBean.getData().getList());
                    }
                    break;
                case 3:
                    if (mBean != null && !TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    // At offset 0 there is nothing to show, so the empty view takes the list's
                    // place.
                    if(start==0){
                        emptyLayout.setVisibility(View.VISIBLE);
                        mContentRv.setVisibility(View.GONE);
                    } else {
                        // The offset steps back, so the next load-more asks for the same page.
                        start -= limit;
                    }
                    break;
                case -1:
                    // Both requests send -1, but the text always comes from the statistics bean. A
                    // blog failure therefore shows the last statistics errorMsg if there is one,
                    // otherwise the generic network message.
                    if (mWritingCenterInfoBean != null && !TextUtils.isEmpty(mWritingCenterInfoBean.getErrorMsg())) {
                        ToastUtils.show(mWritingCenterInfoBean.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears messages already queued for this handler when the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);//移除所有
        }
    }
    /**
     * True while the header is still partly on screen; getScrollableView then returns null,
     * otherwise the RecyclerView.
     */
    boolean isRefData=true;
    @Override
    public View getScrollableView() {
        if(isRefData){
            return null;
        }
        return mContentRv;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
