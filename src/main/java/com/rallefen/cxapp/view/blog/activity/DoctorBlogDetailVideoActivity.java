/*
 * Shows doctor-circle video posts as full-screen pages in a vertical pager, starting with one post
 * and then loading more videos for it in batches. The post id comes from the launch intent or a
 * deep-link query. initData fetches that post, and on success the detail becomes the first list
 * entry and the first video-list request is sent. Network callbacks only send messages to
 * mHandler, whose cases update the list, the adapter and the paging offset. Paging is driven by
 * selecting a page near the end of the list: mLoading blocks new scroll-triggered requests while
 * one is pending, and start is rolled back when a batch fails.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.MyViewPage;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.blog.fragment.VideoBlogDetailFragment;
import com.rallefen.cxapp.widget.VerticalPageTransformer;
import com.rallefen.cxapp.widget.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生圈  视频内容
 */

public class DoctorBlogDetailVideoActivity extends BaseActivity {
    VerticalViewPager mViewPage;
    /**
     * Empty means there is no post to show; initData then makes no request, and the pager stays
     * empty.
     */
    private String mId = "";
    DoctorBlogDetailBean mDoctorBlogDetailBean;
    DummyAdapter mDummyAdapter;
    List<MainContentBean.MainContentData> mMainContentDataList;
    /**
     * Offset of the next video batch. It advances by limit on each scroll-triggered fetch and is
     * rolled back on failure, e.g. 0, then 10, then 20.
     */
    int start = 0;
    int limit = 10;
    MainContentBean mBean;
    /**
     * True from the start of a list request until its result, a network error or a server failure
     * arrives.
     */
    boolean mLoading = false;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * that thread's looper; the HTTP callbacks post here, and every list and adapter change
     * happens in these cases.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reached when either request fails. For the detail request start is still 0 and
                // is left alone; for a list request the advance is undone, e.g. 10 back to 0, so
                // the next qualifying page change asks for the same batch again.
                case -1://请求异常
                    mLoading = false;
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                case 0://请求成功
                    // The detail response is copied field by field into a list entry so the
                    // opening post is shown by the same fragment type as the fetched videos; with
                    // the list still empty, it becomes page 0.
                    MainContentBean.MainContentData mainContentData = new MainContentBean.MainContentData();
                    DoctorBlogDetailBean.DataInfo topic = mDoctorBlogDetailBean.getData().getInto();
                    mainContentData.setId(topic.getId());
                    mainContentData.setHead_img_url(topic.getHead_img_url());
                    mainContentData.setUsername(topic.getUsername());
                    mainContentData.setContent(topic.getContent());
                    mainContentData.setArticle(topic.getArticle());
                    mainContentData.setPraise(topic.getPraise());
                    mainContentData.setCreated_time(topic.getCreated_time());
                    mainContentData.setImage(topic.getImage());
                    mainContentData.setVideo(topic.getVideo());
                    mainContentData.setPosition(topic.getPosition());
                    mainContentData.setGuanzhu(topic.getGuanzhu());
                    mainContentData.setUser_id(topic.getUser_id());
                    mainContentData.setClick(topic.getClick());
                    mainContentData.setComment(topic.getComment());
                    mainContentData.setDianzan(topic.getDianzan());
                    mainContentData.setProject_name(topic.getProject_name());
                    mMainContentDataList.add(mainContentData);
                    mDummyAdapter.notifyDataSetChanged();
                    // First list request, sent with start still at 0; unlike the scroll path, it
                    // is not checked against mLoading.
                    getVideoList();
                    break;
                case 1://数据异常
                    // The server reported a failure for the detail, so nothing is added and no
                    // video list is fetched.
                    if (mDoctorBlogDetailBean != null && !TextUtils.isEmpty(mDoctorBlogDetailBean.getErrorMsg())) {
                        ToastUtils.show(mDoctorBlogDetailBean.getErrorMsg());
                    }
                    break;
                case 3://数据获取成功
                    mLoading = false;
                    // Appended rather than replaced, so earlier pages keep their positions.
                    mMainContentDataList.addAll(((MainContentBean) msg.obj).getData().getList());
                    mDummyAdapter.notifyDataSetChanged();
                    break;
                // Same rollback as a network error, used when a list response carries an error
                // code other than 1.
                case 4://数据获取异常
                    mLoading = false;
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_blog_detail_video;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }


    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        // A deep link's non-empty id query parameter overrides the extra.
        if (intent.getData() != null && !TextUtils.isEmpty(intent.getData().getQueryParameter("id"))) {//深度连接getQueryParameter
            mId = intent.getData().getQueryParameter("id");
        }
        mMainContentDataList = new ArrayList<>();
        // The adapter reads mMainContentDataList directly, so the list must exist before the
        // adapter is attached.
        mViewPage.setAdapter(mDummyAdapter = new DummyAdapter(getSupportFragmentManager(), mId));
        mViewPage.setPageTransformer(true, new VerticalPageTransformer());
        mViewPage.addOnPageChangeListener(new MyViewPage.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Loads the next batch once the selected page is within the last two entries. With
                // 10 entries, selecting position 8 fetches (8 > 7) but position 7 does not.
                // Position 0 is excluded so that the lone opening post does not start a second
                // request beside the one sent from case 0.
                if (!mLoading && position > mMainContentDataList.size() - 3 && position != 0) {
                    start += limit;
                    getVideoList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("id", mId);
        HttpUtils.Post(params, "https://api.service.example/blog/get-blog-info", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mDoctorBlogDetailBean = GsonUtils.toObj(result, DoctorBlogDetailBean.class);
                // An error value of 1 is the success case for this service.
                if (mDoctorBlogDetailBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Requests limit videos starting at start for this post; callers move start before calling.
     */
    private void getVideoList() {
        //拉取视频列表
        mLoading = true;
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("blog_id", mId);
        params.put("start", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://api.service.example/blog/blog-video-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                MainContentBean bean = GsonUtils.toObj(result, MainContentBean.class);
                // Keeps the latest list response; it is only assigned here.
                mBean = bean;
                if (bean.getError() == 1) {
                    mHandler.obtainMessage(3, bean).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared player so video does not keep playing while the activity is not
        // visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Creates one VideoBlogDetailFragment per list entry, passing the entry and the post id held
     * in liveId. The page count follows the list size, so every list change must be followed by
     * notifyDataSetChanged.
     */
    public class DummyAdapter extends FragmentPagerAdapter {
        String liveId;

        public DummyAdapter(FragmentManager fm, String liveId) {
            super(fm);
            this.liveId = liveId;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Fragment getItem(int position) {
            return VideoBlogDetailFragment.getInstance(mMainContentDataList.get(position), liveId);
        }

        @Override
        public int getCount() {
            return mMainContentDataList.size();
        }
    }

}
