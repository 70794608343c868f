/*
 * Shows a paged, filterable list of blog entries fetched by POST, with inline video that plays on
 * its own and batched reports of which entries were seen. Setup waits until the fragment is first
 * shown. initView then reads the arguments, may show a cached first page, wires the scroll,
 * recycle, refresh and filter listeners and asks for the first page. Each list request goes
 * through getData, whose callback hands a message code to mHandler; the handler updates the
 * adapter, rolls back the page offset on failure and toggles the empty view. start, isShenhe and
 * pushTime are shared request state that taps, pulls, load-more and events rewrite before calling
 * getData.
 */
package com.rallefen.cxapp.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.adapter.MainContentAdapter;
import com.rallefen.cxapp.view.base.LazyBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页内容
 */

public class MainContentFragment extends LazyBaseFragment {

    @BindView(R.id.mc_refresh_layout)
    SmartRefreshLayout mMcRefreshLayout;
    @BindView(R.id.mc_content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.main_pull_refresh_num_tv)
    TextView mRefreshNumTv;
    /**
     * Not bound from the layout; autoPlayVideo sets it to the player it finds in a visible row.
     */
    NiceVideoPlayer mVideoPlayer;
    @BindView(R.id.tab_my)
    LinearLayout mTablayout;
    private MainContentAdapter mAdapter;
    private MainContentBean mBean;
    /**
     * Given to the adapter when it is built; the scroll listener reads entry ids from it by
     * adapter position.
     */
    List<MainContentBean.MainContentData> mList;
    /**
     * Comes from the "position" argument; it is sent as "type" and is also part of the cache key.
     */
    private int mType = 1;
    /**
     * Offset of the page being asked for. Zero means the first page, whose result replaces the
     * list instead of being appended.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Filter code sent as "is_shenhe"; the four filter tabs set it to 0, 1, 2 or 3.
     */
    private int isShenhe = 0;
    /**
     * When both ids are empty, the fragment uses the cached "find_doctor" mode. A non-empty
     * organization_id switches getData to the other endpoint.
     */
    private String doctor_id = "";
    private String organization_id = "";
    /**
     * Default message, replaced by the server's error text whenever a reply has an unknown error
     * code.
     */
    private String errMsg = "网络错误，请稍后重试！";

    @BindView(R.id.tv_date_all)
    TextView tvDateAll;
    @BindView(R.id.tv_date_shen)
    TextView tvDateShen;
    @BindView(R.id.tv_no_apply)
    TextView tvNoApply;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    private int firstVisible;// 当前第一个可见的item位置
    private int lastVisible;//当前最后一个可见的item位置
    /**
     * autoPlayVideo uses this as the number of attached child views it scans.
     */
    private int visibleCount;// 当前一个屏幕显示的item的个数

    /**
     * 已显示过的条目id，由blogClicks上报后清空
     */

    private Map<String, String> isReadMsgIdMap = new HashMap<>();


    /**
     * Stores an empty organization_id, so getData uses the blog-list endpoint and sends no
     * organization id.
     */
    public static MainContentFragment getInstance(int position, String doctor_id) {
        MainContentFragment fragment = new MainContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("doctor_id", doctor_id);
        bundle.putString("organization_id", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-empty organization_id here selects the doctor endpoint and is sent along with each
     * request.
     */
    public static MainContentFragment getInstance(int position, String doctor_id, String organization_id) {
        MainContentFragment fragment = new MainContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("doctor_id", doctor_id);
        bundle.putString("organization_id", organization_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_main_content;
    }

    @Override
    protected void onFragmentChange(boolean show) {

    }

    /**
     * All view setup is deferred to the first show; the EventBus registration made in initView
     * pairs with the unregister in onDestroy.
     */
    @Override
    protected void onFragmentFirstShow() {
        initView();
    }


    private void initView() {
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        mType = args.getInt("position");
        doctor_id = args.getString("doctor_id");
        organization_id = args.getString("organization_id");
        if (TextUtils.isEmpty(doctor_id) && TextUtils.isEmpty(organization_id)) {
            // The cached JSON is keyed by "find_doctor" plus the type. It is shown through message
            // 0 before any network reply. The handler runs that message only after initView
            // returns, when mAdapter exists.
            String oldData = MyInfo.get().getStrInfo(mContext, "find_doctor", "" + mType);
            if (!TextUtils.isEmpty(oldData)) {
                mBean = GsonUtils.toObj(oldData, MainContentBean.class);
                mHandler.sendEmptyMessage(0);
            }
            mMcRefreshLayout.setEnableRefresh(false);
        } else {
            mMcRefreshLayout.setEnableRefresh(false);
        }

        mList = new ArrayList<>();
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRv.setLayoutManager(manager);
        mAdapter = new MainContentAdapter(getActivity(), mList, "", doctor_id);
        mContentRv.setAdapter(mAdapter);

        mContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Every scroll state change flushes the ids gathered so far to the click report.
                blogClicks();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(rv);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only completely visible rows count as seen. A missing first position (-1) is
                // clamped to 0. For example, fully visible rows 3 to 5 add three ids; if the last
                // position is -1 the loop does not run.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    int firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();
                    int lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition();
                    if (firstVisiblePosition < 0) {
                        firstVisiblePosition = 0;
                    }
                    for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
                        mList.get(position).getId();
                        isReadMsgIdMap.put(mList.get(position).getId(), mList.get(position).getId());
                    }
                }
                // The first onScrolled call sends the ids gathered so far at once, instead of
                // waiting for a scroll state change.
                if (isFirstload) {
                    isFirstload = !isFirstload;
                    blogClicks();
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取可视的第一个view
                    firstVisible = linearManager.findFirstVisibleItemPosition();
                    lastVisible = linearManager.findLastVisibleItemPosition();
                    //lastVisibleItemPosition - firstVisibleItemPosition + 1是屏幕显示的条目数量
                    visibleCount = lastVisible - firstVisible + 1;
                }
            }

        });
        //条目被回收时，如其中的播放器正在使用则释放
        mContentRv.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holderView) {
                // Assumes every holder in this list is a MainContentHolder. The player is released
                // only when the recycled row holds the current player, so playback in other rows
                // goes on.
                MainContentAdapter.MainContentHolder holder = (MainContentAdapter.MainContentHolder) holderView;
                if (holder.mMcVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()){
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });

        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pages advance by limit. For example, start goes 0, 20, 40. A failed page is
                // rolled back in messages 1, -1 and 999.
                start = start + limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull resets to the first page, so the reply replaces the list and refreshes
                // pushTime.
                start = 0;
                getData();
            }
        });
        // The first request is made after the listeners exist, so its reply can finish the refresh
        // layout and fill the adapter.
        getData();

        // Each filter tab highlights itself, greys the other three and sets 5dp by 2dp padding
        // again after the background change. It then sets its filter code and reloads from offset
        // 0. This tab sets code 0.
        tvDateAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDateAll.setTextColor(getResources().getColor(R.color.white));
                tvDateAll.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                tvDateShen.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDateShen.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvNoApply.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvNoApply.setTextColor(getResources().getColor(R.color.text_job_color));
                tvApply.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvApply.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDateShen.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvDateAll.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvNoApply.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvApply.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                isShenhe = 0;
                start = 0;
                getData();
            }
        });
        // Same pattern as the first tab, with filter code 1.
        tvDateShen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDateShen.setTextColor(getResources().getColor(R.color.white));
                tvDateShen.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                tvDateAll.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDateAll.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvNoApply.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvNoApply.setTextColor(getResources().getColor(R.color.text_job_color));
                tvApply.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvApply.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDateShen.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvDateAll.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvNoApply.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvApply.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                isShenhe = 1;
                start = 0;
                getData();
            }
        });

        // Same pattern, with filter code 2.
        tvNoApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDateShen.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvDateShen.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDateAll.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDateAll.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvNoApply.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                tvNoApply.setTextColor(getResources().getColor(R.color.white));
                tvApply.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvApply.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDateShen.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvDateAll.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvNoApply.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvApply.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                isShenhe = 2;
                start = 0;
                getData();
            }
        });

        // Same pattern, with filter code 3.
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDateShen.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvDateShen.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDateAll.setTextColor(getResources().getColor(R.color.text_job_color));
                tvDateAll.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvNoApply.setBackgroundResource(R.drawable.shape_gray_f5_bg_radius5);
                tvNoApply.setTextColor(getResources().getColor(R.color.text_job_color));
                tvApply.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                tvApply.setTextColor(getResources().getColor(R.color.white));
                tvDateShen.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvDateAll.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvNoApply.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                tvApply.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(2), DensityUtil.dp2px(5), DensityUtil.dp2px(2));
                isShenhe = 3;
                start = 0;
                getData();
            }
        });
    }

    /**
     * Holds the "times" of the first entry on the last first page shown, and is sent with every
     * request. It starts at 0.
     */
    private long pushTime = 0;

    /**
     * Builds the request from the shared fields, so callers must set start and isShenhe before
     * calling. The callback only posts message codes, so all UI work runs on mHandler's looper
     * thread.
     */
    private void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("type", mType + "");

        map.put("is_shenhe", isShenhe + "");

        map.put("doctor_id", doctor_id);
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("push_time", pushTime + "");
        String url;
        if (!TextUtils.isEmpty(organization_id)) {
            map.put("organization_id", organization_id);
            url = "https://api.example/doctor/get-blog-list";
        } else {
            url = "https://api.example/blog/get-blog-list";
        }

        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String msg) {
                LogUtils.e(msg);
                mBean = GsonUtils.toObj(msg, MainContentBean.class);
                // Error code 1 is success. With no doctor_id the list is delayed 1500 ms via
                // message 111, which first shows the push message; otherwise message 0 shows it at
                // once. Code 999 means no data, and any other code stores the server message and
                // posts 1.
                if (mBean.getError() == 1) {
                    if (TextUtils.isEmpty(doctor_id)) {
                        mHandler.sendEmptyMessageDelayed(111, 1500);
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                } else if (mBean.getError() == 999) {
                    mHandler.sendEmptyMessage(999);
                } else {
                    errMsg = mBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                // Transport failures post -1, which only rolls the offset back.
                mHandler.sendEmptyMessage(-1);
            }
        });

    }

    /**
     * Cleared by the first onScrolled call.
     */
    boolean isFirstload = true;//只有首次进来的时候去获取列表当前显示的item

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips all handling, including the empty-view update, once the bound views are gone.
            if (mMcRefreshLayout == null) {
                return;
            }
            // Every message stops both the load-more and the refresh indicator before its own
            // handling.
            mMcRefreshLayout.finishLoadMore();
            mMcRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0://获取列表对象成功
                    if (start == 0) {
                        // A null list returns early, which also skips ShowNoData.
                        if (mBean.getData().getList() == null) {
                            return;
                        }
                        if (mBean.getData().getList().size() > 0) {
                            pushTime = mBean.getData().getList().get(0).getTimes();
                        }
                        //首页的首次保存数据。
                        if (TextUtils.isEmpty(doctor_id)) {
                            // Only the doctor-less mode caches its first page, which initView
                            // later shows before the network reply.
                            MyInfo.get().saveInfo(mContext, "find_doctor", "" + mType, GsonUtils.toJson(mBean));
                        }
                        mAdapter.refreshList(mBean.getData().getList());
                    } else {
                        mAdapter.addList(mBean.getData().getList());
                    }
                    break;
                case 1://获取数据失败
                    // A failed load-more undoes its advance; for example, a failure at offset 40
                    // sets 20, so the next load-more asks for 40 again.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;

                case -1://网络错误
                    mMcRefreshLayout.finishRefresh();
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;

                // On the first page, a non-empty push message fades in, and message 333 is
                // scheduled to hide it after 1000 ms. Message 0 is then posted to show the list on
                // every path.
                case 111:
                    if (start == 0) {
                        if (!TextUtils.isEmpty(mBean.getData().getPush_msg())) {
                            Animation alphaAnimation1 = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_center);
                            mRefreshNumTv.setText(mBean.getData().getPush_msg());
                            mRefreshNumTv.startAnimation(alphaAnimation1);
                            mRefreshNumTv.setVisibility(View.VISIBLE);
                            sendEmptyMessageDelayed(333, 1000);
                        }
                    }
                    sendEmptyMessage(0);
                    break;
                case 333:
                    Animation alphaAnimation2 = AnimationUtils.loadAnimation(mContext, R.anim.fade_out_center);
                    mRefreshNumTv.startAnimation(alphaAnimation2);
                    mRefreshNumTv.setVisibility(View.GONE);
                    break;
                // A page past the end rolls the offset back. An empty first page clears the
                // adapter so the empty view appears.
                case 999: //没有数据
                    if (start > 0) {
                        start = start - limit;
                    } else {
                        mAdapter.refreshList(new ArrayList<MainContentBean.MainContentData>());
                    }
                    break;

            }
            ShowNoData();
        }
    };

    @Override
    public View getScrollableView() {
        return mContentRv;
    }

    /**
     * Runs on the main thread; the event types handled in the switch refresh the list, and other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        switch (bean.getType()) {
            case 1:
            case 2:
            case 4:
                // Event types 1, 2 and 4 reload the first page with the current filter.
                start = 0;
                getData();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops any inline video; onPause does the same.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Based on the adapter's item count, not on mList.
     */
    public void ShowNoData() {
        if (mAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages, including a delayed 111 or 333, so none runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Joins the seen ids with commas and drops the trailing one; for example, ids a and b give
     * "a,b". The map is cleared before posting, and the reply and errors are ignored, so ids from
     * a failed report are not sent again.
     */
    private void blogClicks() {
        Iterator<String> itName = isReadMsgIdMap.keySet().iterator();
        String blogIds = "";
        while (itName.hasNext()) {
            blogIds += (itName.next() + ",");
        }
        if (blogIds == "") {
            return;
        }
        blogIds = blogIds.substring(0, blogIds.length() - 1);
        Map<String, String> map = new HashMap<>();
        map.put("blog_ids", blogIds);
        isReadMsgIdMap.clear();
        HttpUtils.Post(map, "https://api.example/blog/blog-clicks", new IHttpState() {
            @Override
            public void success(String msg) {

            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {

            }
        });
    }

    //--------------------视频播放代码块--------------------------------------

    private void autoPlayVideo(RecyclerView rv) {
        // Child indexes count attached views, not adapter positions. The first player that is
        // visible over its full height (local rect top 0, bottom equal to its height) is started.
        // This happens only if it is idle or in error, so a playing one is left alone, and the
        // method then returns.
        for (int i = 0; i < visibleCount; i++) {
            if (rv != null && rv.getChildAt(i) != null && rv.getChildAt(i).findViewById(R.id.mc_video_player) != null) {
                mVideoPlayer = (com.rallefen.cxapp.widget.NiceVideoPlayer) rv.getChildAt(i).findViewById(R.id.mc_video_player);
                Rect rect = new Rect();
                mVideoPlayer.getLocalVisibleRect(rect);
                int videoheight = mVideoPlayer.getHeight();
                if (rect.top == 0 && rect.bottom == videoheight
                ) {
                    if (mVideoPlayer.isNormal() || mVideoPlayer.isError()) {
                        try {
                            mVideoPlayer.start();
                        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                            LogUtils.e(unsatisfiedLinkError.getMessage());
                        }
                    }

                    return;
                }
            }

        }
        //没有完全显示的视频时，停止播放
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Pausing releases the shared player, like onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
