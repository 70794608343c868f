/*
 * Shows a vertical, swipeable feed of blog videos that plays one video at a time. initData fetches
 * the opened blog's detail, and the network callbacks post numbered messages to mHandler. The
 * handler turns the detail into the first list item, starts playback, and a second later pages in
 * related videos using keywords split from the detail. Page-change callbacks drive playback
 * through startPlay, which moves one shared VideoView into the selected page, and they trigger
 * further page fetches near the end. EventBus events patch comment and share counts in the shared
 * list, and lifecycle methods pause, resume and release the player.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhengtu.videoplayer.dkplayer.player.VideoView;
import com.zhengtu.videoplayer.ui.util.Utils;
import com.zhengtu.videoplayer.ui.util.cache.PreloadManager;
import com.zhengtu.videoplayer.ui.widget.TikTokController;
import com.zhengtu.videoplayer.ui.widget.TikTokRenderViewFactory;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.IKAnalyzerUtil;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.blog.adapter.BlogVideoAdapter;
import com.rallefen.cxapp.widget.VerticalViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorBlogVideoActivity extends BaseActivity {

    /**
     * Intent extra holding the page to show first; it is read in initView and read again when the
     * first item arrives.
     */
    private static final String KEY_INDEX = "index";
    @BindView(R.id.doctor_blog_view_page)
    VerticalViewPager2 mViewPage;
    @BindView(R.id.blog_top_back)
    ImageView mBack;
    @BindView(R.id.refresh_img)
    ImageView void_img;
    MainContentBean.MainContentData mMainContentData;
    MainContentBean mBean;
    DoctorBlogDetailBean mDoctorBlogDetailBean;
    List<MainContentBean.MainContentData> mMainContentDataList = new ArrayList<>();
    /**
     * Paging window sent to the list endpoint. start is the offset, advanced by limit before each
     * next-page fetch and rolled back by limit when a fetch fails, so with limit 10 a failed fetch
     * at start 20 returns start to 10.
     */
    int start = 0, limit = 10;

    private BlogVideoAdapter mBlogVideoAdapter;
    private VideoView mVideoView;
    private TikTokController mController;
    private PreloadManager mPreloadManager;
    /**
     * Adapter position of the page whose container currently holds mVideoView; only startPlay sets
     * it.
     */
    private int mCurPos;
    private String mId="";
    private String mLikeStr="";
    private String comid = "",userName="";
    /**
     * True while a list request is in flight; it blocks further next-page fetches until a result
     * or failure message clears it.
     */
    private boolean mLoadingList;

    /**
     * Handles results posted by the HTTP callbacks on the looper of the thread that created the
     * activity, so view and list updates happen there. Codes: 0 detail loaded, 1 detail rejected,
     * -1 request failed, 3 list page loaded, 4 list page rejected, 5 fetch the list, 6 hide the
     * loading image.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Copies the detail record field by field into the item type the adapter
                    // renders, so the opened blog becomes the first page.
                    MainContentBean.MainContentData data = new MainContentBean.MainContentData();
                    DoctorBlogDetailBean.DataInfo into = mDoctorBlogDetailBean.getData().getInto();
                    data.setId(into.getId());
                    data.setHead_img_url(into.getHead_img_url());
                    data.setUsername(into.getUsername());
                    data.setContent(into.getContent());
                    data.setArticle(into.getArticle());
                    data.setPraise(into.getPraise());
                    data.setCreated_time(into.getCreated_time());
                    data.setImage(into.getImage());
                    data.setVideo(into.getVideo());
                    data.setPosition(into.getPosition());
                    data.setGuanzhu(into.getGuanzhu());
                    data.setUser_id(into.getUser_id());
                    data.setClick(into.getClick());
                    data.setComment(into.getComment());
                    data.setDianzan(into.getDianzan());
                    data.setProject_name(into.getProject_name());
                    data.setProject_id(into.getProject_id());
                    data.setCollect(into.getCollect());
                    data.setIs_collect(into.getIs_collect());
                    data.setIs_doctor(into.getIs_doctor());
                    data.setA_type(into.getA_type());
                    data.setGoods_id(into.getGoods_id());
                    data.setGoods_name(into.getGoods_name());
                    data.setShare(into.getShare());
                    data.setProduct_id(into.getProduct_id());
                    data.setProduct_name(into.getProduct_name());
                    // Keywords split from the content are sent as like_str on every later list
                    // fetch.
                    mLikeStr = IKAnalyzerUtil.getSplitStr(into.getContent());//获取联想词
                    mMainContentDataList.add(data);
                    addData(mMainContentDataList);
                    int index = getIntent().getIntExtra(KEY_INDEX, 0);
                    if (mViewPage != null) {
                        // Posting defers startPlay until the pager has laid out its children;
                        // before that no child carries a holder for the index, so nothing would
                        // play.
                        mViewPage.post(new Runnable() {
                            @Override
                            public void run() {
                                startPlay(index);
                            }
                        });

                    }
                    // The first list fetch waits one second; the drag handler checks for this
                    // pending message so it does not start a duplicate fetch.
                    mHandler.sendEmptyMessageDelayed(5, 1000);
                    break;
                case -1:
                    mLoadingList = false;
                    // Undo the offset advance for the failed page so the next attempt asks for the
                    // same page; the guard keeps start from going below zero when the failed
                    // request was the detail fetch.
                    if (start > 0) {
                        start = start - limit;
                    }
                    // The loading image is hidden three seconds later whatever the outcome.
                    mHandler.sendEmptyMessageDelayed(6, 3000);
                    break;
                case 1:
                    if (mDoctorBlogDetailBean != null && !TextUtils.isEmpty(mDoctorBlogDetailBean.getErrorMsg())) {
                        ToastUtils.show(mDoctorBlogDetailBean.getErrorMsg());
                    }
                    break;
                case 3:
                    mLoadingList = false;
                    mHandler.sendEmptyMessageDelayed(6, 3000);
                    addData(mBean.getData().getList());
                    break;
                case 4:
                    mLoadingList = false;
                    if (start > 0) {
                        start = start - limit;
                    }
                    mHandler.sendEmptyMessageDelayed(6, 3000);
                    break;
                case 5:
                    getVideoList();
                    break;
                case 6:
                    if (void_img != null) {
                        void_img.setVisibility(View.GONE);
                        void_img.setImageResource(R.mipmap.icon_orange_logo);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_blog_video;
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; receiveEvent is delivered on the main thread.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        comid = intent.getStringExtra("comid");
        userName = intent.getStringExtra("name");//作者昵称
        // A deep-link URI with a non-empty id query parameter overrides the id extra.
        if (intent.getData() != null && !TextUtils.isEmpty(intent.getData().getQueryParameter("id"))) {
            mId = intent.getData().getQueryParameter("id");
        }
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
        // initViewPager must run first so the pager has an adapter; the list is still empty at
        // this point.
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        mViewPage.setCurrentItem(index);

        // A serialized item passed by the caller supplies keywords before the detail arrives; a
        // failed cast leaves mMainContentData null and mLikeStr unchanged.
        try {
            mMainContentData = (MainContentBean.MainContentData) intent.getSerializableExtra("data");
            if (mMainContentData!=null){
                mLikeStr = IKAnalyzerUtil.getSplitStr(mMainContentData.getContent());//获取联想词
            }
        } catch (Exception e) {
            mMainContentData = null;
        }
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("id", mId);
        // An error field equal to 1 marks success and leads to message 0; any other value leads to
        // message 1, which toasts the server message if present. A network failure leads to -1.
        HttpUtils.Post(params, "https://api.example/blog/get-blog-info", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mDoctorBlogDetailBean = GsonUtils.toObj(response, DoctorBlogDetailBean.class);
                if (mDoctorBlogDetailBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Requests the page of videos related to mId at the current start and limit; success appends
     * through message 3, while a rejection or failure rolls start back through 4 or -1. Callers
     * advance start before calling.
     */
    private void getVideoList() {
        mLoadingList = true;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("blog_id", mId);
        params.put("start", "" + start);
        params.put("limit", "" + limit);
        params.put("like_str", "" + mLikeStr);
        HttpUtils.Post(params, "https://api.example/blog/blog-video-list", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mBean = GsonUtils.toObj(response, MainContentBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Launches with only an index extra, so mId stays null unless a deep-link id is present.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, DoctorBlogVideoActivity.class);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    private void initVideoView() {
        // One player instance is reused for every page; startPlay moves it between page
        // containers.
        mVideoView = new VideoView<>(this);
        mVideoView.setLooping(true);

        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
        mVideoView.setMute(false);
        mVideoView.onCompletion();
        mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            public void onPlayStateChanged(int state) {

            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
        // Requests lasting audio focus on the music stream and unmutes that stream so the feed
        // plays with sound.
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    private void initViewPager() {
        // Keeps up to four pages on each side attached, so startPlay can find nearby pages among
        // the pager's children.
        mViewPage.setOffscreenPageLimit(4);
        mBlogVideoAdapter = new BlogVideoAdapter(this, mVideoList, comid);
        mBlogVideoAdapter.setListener(new BlogVideoAdapter.OnCommentOnClickListener() {
            @Override
            public void onItemClick(final String id, String clickType, String content) {
            }
        });
        mViewPage.setAdapter(mBlogVideoAdapter);
        mViewPage.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Direction is only updated for a position different from the page held at drag
                // start; reverse means moving back toward earlier items.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                // Prefetches when near the end of the list. With 10 items, selecting positions 6
                // to 8 adds limit to start and fetches, unless a fetch is still pending. The first
                // and last positions are left to the drag handling below.
                if (position >= mVideoList.size() - 4) {
                    if (position != 0 && position != mVideoList.size() - 1 && !mLoadingList) {
                        start = start + limit;
                        getVideoList();
                    }
                }
                // Selecting the page that is already playing does not restart it.
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Preloading around the current page is paused during any scroll and resumed once
                // the pager settles, in the direction last detected.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Record the page at drag start for the direction check in onPageScrolled.
                    mCurItem = mViewPage.getCurrentItem();
                    // Dragging from the last page fetches the next page when no fetch is running
                    // or scheduled. The loading GIF shows only for a forward drag, and message 6
                    // hides it three seconds after the result.
                    if (mCurPos == mVideoList.size() - 1 && !mLoadingList && !mHandler.hasMessages(5)) {
                        start = start + limit;
                        getVideoList();
                        if (!mIsReverseScroll) {
                            void_img.setVisibility(View.VISIBLE);
                            Glide.with(DoctorBlogVideoActivity.this).load(R.drawable.icon_loading_logo).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(DensityUtil.dp2px(35), DensityUtil.dp2px(35)).into(void_img);
                        }
                    }
                }
            }
        });
    }

    private void startPlay(int position) {
        // Only attached child views are searched; each tag holds the adapter's ViewHolder with its
        // bound position.
        int count = mViewPage.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPage.getChildAt(i);
            BlogVideoAdapter.ViewHolder viewHolder = (BlogVideoAdapter.ViewHolder) itemView.getTag();
            LogUtils.e("1=" + viewHolder.mPosition + ";2=" + position);
            if (viewHolder.mPosition == position) {
                // Stop the shared player and detach it from its previous page before re-attaching,
                // since a view can have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                MainContentBean.MainContentData bean = mVideoList.get(position);
                // The preload manager maps the item's first video path to the URL that is actually
                // played.
                String playUrl = mPreloadManager.getPlayUrl(bean.getVideo().get(0).getPath());
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mBlogVideoView, true);
                // Index 0 places the video beneath the page's other views.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                // Every time a page starts playing, its id is reported as a click of type 3.
                dataClickSubmit(bean.getId());
                break;
            }
        }
    }

    private List<MainContentBean.MainContentData> mVideoList = new ArrayList<>();

    /**
     * Appends to the same list the adapter was built with, then refreshes every page.
     */
    public void addData(List<MainContentBean.MainContentData> beanList) {
        mVideoList.addAll(beanList);
        mBlogVideoAdapter.notifyDataSetChanged();
    }

    //EventBus队列接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(EventBean event) {
        // Type 2 sets the comment count, carried in msg, on the item at the event's index. Type 15
        // increments the share count of every item whose id equals msg. An out-of-range index or a
        // non-numeric share count is caught and logged.
        try {
            if (event.getType() == 2) {//评论点击之后修改数据，更新列表评论数量
                if (mVideoList.get(event.getIndex()) != null) {
                    mVideoList.get(event.getIndex()).setComment(event.getMsg());
                    mBlogVideoAdapter.updateData(mVideoList, comid);
                }
            } else if (event.getType() == 15) {
                for (MainContentBean.MainContentData data : mVideoList) {
                    if (data.getId().equals(event.getMsg())) {
                        int share = Integer.valueOf(data.getShare());
                        data.setShare(String.valueOf(++share));
                        mBlogVideoAdapter.updateData(mVideoList, comid);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        mPreloadManager.removeAllPreloadTask();
        // Drop pending delayed messages so a scheduled fetch or image update never runs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to consume back; the activity closes only when the
        // player declines or was never created.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 用户点击统计次数
     */
    private void dataClickSubmit(String id) {
        // Fire-and-forget statistic: the response and any error are only logged.
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("type_value", id);
        HttpUtils.Post(params, "https://api.example/activity-click/user-bank-update", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

}
