/*
 * Shows a two-column staggered list of blog entries that are fetched page by page from the server,
 * with pull-to-refresh and load-more. initView runs on first show, and again for event type 3. It
 * reads the arguments and may show the cached first page. It then builds the list and listeners
 * and calls getData. Each getData response posts a message to mHandler, which updates the adapter
 * and the start offset and then toggles the empty view. Scrolling collects the ids of visible
 * items into isReadMsgIdMap, and blogClicks sends them in one comma-joined batch. EventBus events
 * flip the praise state of matching items.
 */
package com.rallefen.cxapp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.adapter.MainBlogsAdapter;
import com.rallefen.cxapp.view.base.LazyBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 主面板内容
 */
public class MainContent2Fragment extends LazyBaseFragment {
    /**
     * Views assigned by MainContent2Fragment_ViewBinding and set to null again by its unbind.
     */
    RecyclerView mContentRv;
    SmartRefreshLayout mMcRefreshLayout;
    TextView mRefreshNumTv;

    LinearLayout noDataLayout;

    private MainBlogsAdapter mAdapter;
    private String mType = "";
    private MainContentBean mBean;
    /**
     * Handed to the adapter and read by adapter position in onScrolled and updateBlogList.
     */
    List<MainContentBean.MainContentData> mList;
    /**
     * Zero marks the first page: mHandler then replaces the list and rewrites the cache instead of
     * appending.
     */
    private int start = 0; // 结果集开始条数
    private int limit = 20; // 每页显示多少条
    private String doctor_id = "";
    private String errMsg = "网络错误，请稍后重试！";
    /**
     * Key and value are both the blog id, so an item seen across many scrolls is sent once per
     * batch until blogClicks clears the map.
     */
    private Map<String, String> isReadMsgIdMap = new HashMap<>();
    /**
     * Lets the first onScrolled callback report visible items at once instead of waiting for a
     * scroll-state change.
     */
    boolean isFirstload = true;

    private String labelId = "";

    /**
     * Set to the times value of the first item of the latest non-empty first page. It is sent as
     * push_time on every request and stays 0 until such a page arrives.
     */
    private long pushTime = 0l;

    /**
     * The int type is stored as a string under "position". No "labelid" is stored, so labelId
     * later reads null and label_id is not sent.
     */
    public static MainContent2Fragment getInstance(int type, String doctor_id) {
        MainContent2Fragment fragment = new MainContent2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", "" + type);
        bundle.putString("doctor_id", doctor_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unlike the int variant, this one stores the tag under "labelid", and getData forwards it as
     * label_id.
     */
    public static MainContent2Fragment getInstance(String type,String doctor_id, String tagId) {

        MainContent2Fragment fragment = new MainContent2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", type);
        bundle.putString("doctor_id", doctor_id);
        bundle.putString("labelid", tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_main_content;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    protected void onFragmentFirstShow() {
        LogUtils.e("============" + 0);
        initView();
    }

    @Override
    protected void onFragmentChange(boolean onSelect) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Must run after the views are bound. The registration check matters because event type 3
     * calls this method again, which also resets start and rebuilds the list and adapter.
     */
    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle arguments = getArguments();
        // Arguments are assumed present; both getInstance variants set them.
        mType = arguments.getString("position");
        doctor_id = arguments.getString("doctor_id");
        labelId = arguments.getString("labelid");
        // Without a doctor id, the cached JSON stored under "find_doctor" and this type is shown
        // first. Message 0 is handled only after this method returns. By then start is 0 and
        // mAdapter exists, so it takes the replace branch.
        if(TextUtils.isEmpty(doctor_id)) {
            String strInfo = MyInfo.get().getStrInfo(mContext, "find_doctor", "" + mType);
            if (!TextUtils.isEmpty(strInfo)) {
                mBean = GsonUtils.toObj(strInfo, MainContentBean.class);
                mHandler.sendEmptyMessage(0);
            }
            //可以下拉刷新
            mMcRefreshLayout.setEnableRefresh(true);
        } else {
            //不支持下拉刷新
            mMcRefreshLayout.setEnableRefresh(false);
        }


        mList = new ArrayList<>();
        start = 0;
        // Two spans; orientation 1 is vertical.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        mContentRv.setLayoutManager(staggeredGridLayoutManager);
        staggeredGridLayoutManager.onDetachedFromWindow(mContentRv, null);
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) mContentRv.getLayoutParams();// 取控件当前的布局参数
        // Adds a 5dp left margin; the cast assumes the parent is a LinearLayout.
        lp.setMargins(DensityUtil.dp2px(5), 0,0, 0);
        mContentRv.setLayoutParams(lp);
        mAdapter = new MainBlogsAdapter(getActivity(), mList);
        mContentRv.setAdapter(mAdapter);
        mContentRv.setHasFixedSize(true);
        mContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change flushes the ids collected so far.
                blogClicks();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager mm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        mm.invalidateSpanAssignments();//重新进行布局，解决瀑布流乱序问题
                        recyclerView.invalidateItemDecorations();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the id of each attached child whose adapter position is inside mList.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                        if (position >= 0 && position < mList.size()) {
                            isReadMsgIdMap.put(mList.get(position).getId(), mList.get(position).getId());
                        }
                    }
                }
                if (isFirstload) {
                    isFirstload = false;
                    blogClicks();
                }

            }
        });
        mMcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//设置刷新监听
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pages step by limit: start goes 0, 20, 40. Messages 1 and -1 step it back on a
                // server or network error.
                start = start + limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes the response replace the list instead of appending to it.
                start = 0;
                getData();//刷新时调用此方法
            }
        });
        // Initial request for the first page.
        getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared video player when the fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Codes: 0 means success, 1 a server error, -1 a network failure, 111 success with an optional
     * banner, and 333 hides the banner. Every message ends both refresh animations first. Each
     * code except a first page with a null list ends in ShowNoData.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mMcRefreshLayout == null) {//header 被置空已经销毁了，处理这种情况
                return;
            }
            mMcRefreshLayout.finishLoadMore();
            mMcRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0://加载成功
                    // A first page with a null list returns here, so ShowNoData is skipped.
                    if (start == 0) {
                        if(mBean.getData().getList() == null) {
                            return;
                        }
                        if(mBean.getData().getList().size() > 0) {
                            pushTime = mBean.getData().getList().get(0).getTimes();
                        }
                        if(TextUtils.isEmpty(doctor_id)) {
                            // Only the general feed is cached; lists opened for a doctor id are
                            // not.
                            MyInfo.get().saveInfo(mContext, "find_doctor", "" + mType, GsonUtils.toJson(mBean));
                        }
                        mAdapter.refreshList(mBean.getData().getList());
                    } else {
                        // Later pages are appended after the existing items.
                        mAdapter.addList(mBean.getData().getList());
                    }
                    break;
                case 1://加载失败
                    // Undoes the load-more step. For example, a failed page at start 40 resets it
                    // to 20, while 0 stays 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
                // Posted 1000 ms after message 111 shows the banner.
                case 333:
                    Animation objectAnimator = AnimationUtils.loadAnimation(mContext, R.anim.fade_out_center);
                    mRefreshNumTv.startAnimation(objectAnimator);
                    mRefreshNumTv.setVisibility(View.GONE);
                    break;
                case 111:
                    // The banner appears only on a first page with non-empty push_msg. Message 0
                    // is then posted in every case, so the list still renders.
                    if(start == 0) {
                        if(!TextUtils.isEmpty(mBean.getData().getPush_msg())) {
                            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_center);
                            mRefreshNumTv.setText(mBean.getData().getPush_msg());
                            mRefreshNumTv.startAnimation(anim);
                            mRefreshNumTv.setVisibility(View.VISIBLE);
                            sendEmptyMessageDelayed(333, 1000l);
                        }
                    }
                    sendEmptyMessage(0);
                    break;
                case -1://网络请求出错
                    // Like message 1, this rolls back the advance made by onLoadMore.
                    if (start > 0) {
                        start = start - limit;
                    }
                    mMcRefreshLayout.finishRefresh();
                    break;
                default:
                    break;
            }
            ShowNoData();
        }
    };

    /**
     * 网络请求
     */
    private void getData() {
        // Request parameters for one page, rebuilt on every call from the current fields.
        Map<String, String> map = new HashMap<>();//创建一个Map集合
        if (mType != null) {
            map.put("type", "" + mType);//放入类型和值
            // Type "2" additionally sends is_doctor_blog=1.
            if ("2".equals(mType)) {
                map.put("is_doctor_blog", "1");
            }
        }
        map.put("doctor_id", doctor_id);
        map.put("start", "" + start);
        map.put("limit", "" + limit);

        map.put("push_time", "" + pushTime);

        // labelId is null when the fragment was made by the int getInstance, so the parameter is
        // left out.
        if (labelId != null) {
            map.put("label_id", labelId);
        }
        HttpUtils.Post(map, "https://api.example/blog/get-blog-list", new IHttpState() {
            @Override
            public void success(String json) {//请求成功后的方法
                //解析
                LogUtils.e(json);
                mBean = GsonUtils.toObj(json, MainContentBean.class);
                // An error value of 1 means success here. Without a doctor id, the result goes
                // through message 111 after 500 ms so the banner can show; otherwise it goes
                // straight to message 0.
                if (mBean.getError() == 1) {//请求返回正确的代码
                    if(TextUtils.isEmpty(doctor_id)) {
                        mHandler.sendEmptyMessageDelayed(111, 500);
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }

                } else {//请求返回错误的提示
                    errMsg = mBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {//请求失败后的方法
                LogUtils.e(ex.getMessage());
                // Network failures go to message -1, which rolls start back like message 1.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    /**
     * 事件总线通知列表更新
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Types 1 and 4 update an item's praise state. Type 3 reruns initView, which reloads from
        // start 0.
        if (bean.getType() == 1 ||
                bean.getType() == 4) {
            updateBlogList(bean);
        } else if (bean.getType() == 3) {
            onFragmentFirstShow();
        }
    }

    /**
     * 更新列表UI
     * @param bean
     */
    private void updateBlogList(EventBean bean) {
        // Matches items whose id equals the event's msg and sets their praise count from its
        // index. It flips dianzan: "0" becomes "1", and any other value becomes "0".
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId().equals(bean.getMsg())) {
                    mList.get(i).setPraise("" + bean.getIndex());
                    if("0".equals(mList.get(i).getDianzan())) {
                        mList.get(i).setDianzan("1");
                    } else {
                        mList.get(i).setDianzan("0");
                    }
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    public void ShowNoData() {
        // Shows the empty-state layout when the adapter has no items.
        if (mAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages, including a delayed 111 or 333, stops them from running after
        // the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 已读标记
     */
    private void blogClicks() {
        // Joins the collected ids in HashMap order, so {a, b} gives "a,b," and then "a,b" after
        // trimming. The map is cleared before the post, and the response is ignored.
        Iterator iterator = isReadMsgIdMap.keySet().iterator();
        String ids = "";
        while (iterator.hasNext()) {
            ids += iterator.next() + ",";
        }
        // The string differs from "" only when the loop appended at least one id.
        if (ids != "") {
            ids = ids.substring(0, ids.length() - 1);
            Map<String, String> map = new HashMap<>();
            map.put("blog_ids", ids);
            isReadMsgIdMap.clear();
            HttpUtils.Post(map, "https://api.example/blog/blog-clicks", new IHttpState() {
                @Override
                public void success(String json) {

                }

                @Override
                public void error(Throwable ex) {
                }

                @Override
                public void progress(float progress, long total) {
                }
            });
        }
    }
}
