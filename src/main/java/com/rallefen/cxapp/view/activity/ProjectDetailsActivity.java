/*
 * Shows one project's detail screen. It reads a project id from the launching intent and posts it
 * once for the project info, and separately pages through the project's comments. Both results go
 * to the main-thread Handler, which fills the banner, prices, doctor card, hot comments, web intro
 * and recommendations. A custom scroll view and a four-tab bar stay in step: section heights,
 * estimated at start and re-read after first layout, give the scroll offset of each tab, and
 * scrolling fades the title bar in. A full comment list can slide over the scroll view, and both
 * back paths slide it out before leaving the screen.
 */
package com.rallefen.cxapp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ProjectCommentBean;
import com.rallefen.cxapp.bean.ProjectData;
import com.rallefen.cxapp.bean.ProjectInfoBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.MainContentAdapter;
import com.rallefen.cxapp.view.adapter.ProjectCommentAdapter;
import com.rallefen.cxapp.view.adapter.TuijianProjectAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.DrawLineTextView;
import com.rallefen.cxapp.widget.IdeaViewPager;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.ProjectScrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

public class ProjectDetailsActivity extends BaseActivity {

    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.mMore)
    ImageView mMore;
    @BindView(R.id.mTl)
    CommonTabLayout mTl;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mTitle)
    StatusBarHeightView mTitle;
    @BindView(R.id.mHeadLayout)
    LinearLayout mHeadLayout;
    @BindView(R.id.mScrollview)
    ProjectScrollview mScrollview;
    @BindView(R.id.mProjectBottomLayout)
    LinearLayout mProjectBottomLayout;
    @BindView(R.id.mTv1)
    TextView mTv1;
    @BindView(R.id.mTv2)
    TextView mTv2;
    @BindView(R.id.mRightLayout)
    LinearLayout mRightLayout;
    @BindView(R.id.mProjectCommentAll)
    RecyclerView mProjectCommentAll;
    @BindView(R.id.mProjectCommentLayout)
    RelativeLayout mProjectCommentLayout;
    @BindView(R.id.mProjectVp)
    IdeaViewPager mProjectVp;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mProjectTitleName)
    TextView mProjectTitleName;
    @BindView(R.id.mProjectPrice)
    TextView mProjectPrice;
    @BindView(R.id.mProjectSalePrice)
    DrawLineTextView mProjectSalePrice;
    @BindView(R.id.mProjectYouhui)
    TextView mProjectYouhui;
    @BindView(R.id.mProjectTag1)
    TextView mProjectTag1;
    @BindView(R.id.mProjectTag2)
    TextView mProjectTag2;
    @BindView(R.id.mProjectTag3)
    TextView mProjectTag3;
    @BindView(R.id.mProjectYuyueNum)
    TextView mProjectYuyueNum;
    @BindView(R.id.mProjectCommentNum)
    TextView mProjectCommentNum;
    @BindView(R.id.mProjectCommentRv)
    RecyclerView mProjectCommentRv;
    @BindView(R.id.mProjectIntroWb)
    WebView mProjectIntroWb;
    @BindView(R.id.mProjectRecommendRv)
    RecyclerView mProjectRecommendRv;
    @BindView(R.id.mProjectYuyueTv)
    TextView mProjectYuyueTv;
    @BindView(R.id.mProjectRecommendNoData)
    TextView mProjectRecommendNoData;
    @BindView(R.id.projectOnlineLayout)
    LinearLayout projectOnlineLayout;
    @BindView(R.id.mProjectCommentNoData)
    RelativeLayout mProjectCommentNoData;
    @BindView(R.id.mProjectYuyyuePrice)
    TextView mProjectYuyyuePrice;
    @BindView(R.id.mProjectCommentLookAll)
    TextView mProjectCommentLookAll;
    @BindView(R.id.mDComment)
    TextView mDComment;
    @BindView(R.id.mDInfo)
    LinearLayout mDInfo;
    @BindView(R.id.mDAvatar)
    ImageView mDAvatar;
    @BindView(R.id.mDName)
    TextView mDName;
    @BindView(R.id.mDLike)
    TextView mDLike;
    @BindView(R.id.mProjectOnline)
    TextView mProjectOnline;

    @BindView(R.id.mOne)
    LinearLayout mOne;
    @BindView(R.id.mTwo)
    LinearLayout mTwo;
    @BindView(R.id.mThree)
    LinearLayout mThree;
    @BindView(R.id.mDPosition)
    ImageView mDPosition;
    @BindView(R.id.mDJob)
    TextView mDJob;
    @BindView(R.id.mDStar)
    RatingBar mDStar;
    @BindView(R.id.mDScore)
    TextView mDScore;
    @BindView(R.id.mProjectNewDoctorLayout)
    LinearLayout mProjectNewDoctorLayout;
    @BindView(R.id.mProjectDoctorLayout)
    RelativeLayout mProjectDoctorLayout;
    @BindView(R.id.mProjectDoctorLine)
    View mProjectDoctorLine;
    @BindView(R.id.mDJigou)
    TextView mDJigou;
    @BindView(R.id.mDBottom)
    View mDBottom;
    @BindView(R.id.yuyueOne)
    LinearLayout yuyueOne;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.yuyueTwo)
    LinearLayout yuyueTwo;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.yuyueThree)
    LinearLayout yuyueThree;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.seeAll)
    TextView seeAll;
    @BindView(R.id.mDTime)
    TextView mDTime;
    @BindView(R.id.ivDoctorAvatar)
    ImageView ivDoctorAvatar;
    @BindView(R.id.tvDoctorName)
    TextView tvDoctorName;
    @BindView(R.id.tvDoctorPosition)
    TextView tvDoctorPosition;
    @BindView(R.id.tvDoctorJob)
    TextView tvDoctorJob;
    @BindView(R.id.ivContact)
    ImageView ivContact;
    @BindView(R.id.contactDoctor)
    LinearLayout contactDoctor;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * The tab labels, in order. Index i lines up with arrayDistance index i for scrolling, and the
     * last index (3) opens the encyclopedia screen instead of scrolling.
     */
    private String[] titles = {"项目", "详情", "推荐", "百科"};

    /**
     * Starts false, so tapping a tab only scrolls the page after the scroll view has reported a
     * selection once. It is also held false while a scroll-driven selection updates the tab bar.
     */
    private boolean isNeedScrollTop;
    /**
     * Holds the project id. It is replaced by the intent extra "id" in initView, which is null if
     * that extra is absent. It is sent as project_id by both requests and embedded in chat routes
     * and the appointment bundle.
     */
    private String mId = "";
    /**
     * Backs the full comment list. The adapter receives this list, and pages are applied through
     * refreshList or addList in the Handler's case 3.
     */
    private List<ProjectInfoBean.ProjectCommentData> mList;
    private ProjectCommentAdapter mAdapter;
    /**
     * Wraps the full comment list. Pull-to-refresh resets the page offset to 0, and load-more
     * advances it by one page.
     */
    @BindView(R.id.mProjectCommentRefreshLayout)
    SmartRefreshLayout mProjectCommentRefreshLayout;

    @Override
    public void initView() {
        // initScroll must follow here because it measures the bound section views. Data requests
        // only start later, in initData.
        mId = getIntent().getStringExtra("id");
        initScroll();
        initAllComment();
    }

    private void initAllComment() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProjectDetailsActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProjectCommentAll.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new ProjectCommentAdapter(ProjectDetailsActivity.this, mList);
        mProjectCommentAll.setAdapter(mAdapter);
        // Load-more stays off while the list does not fill the screen, so a short first page
        // cannot trigger an extra request by itself.
        mProjectCommentRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mProjectCommentRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the offset before requesting. For example 0 becomes 20, then 40. If the
                // page fails, the offset is rolled back by the request's error callback or by
                // Handler case 4.
                start += limit;
                getComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // An offset of 0 makes Handler case 3 replace the adapter's rows instead of
                // appending to them.
                start = 0;
                getComment();
            }
        });
    }

    private void initScroll() {
        // frame.top is the top edge of the window's visible area. Subtracting it from the measured
        // head height gives the scroll threshold passed with the pager.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        mScrollview.setViewPager(mProjectVp, getMeasureHeight(mHeadLayout) - frame.top);

        final ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new TabEntity(titles[i]));
        }
        mTl.setTabData(list);
        mTl.setCurrentTab(0);
        // The tab bar starts fully transparent and is faded in by the scroll listener below.
        mTl.setAlpha(0);

        // Scroll offset at which each tab's section starts. Index 0 is 0, and index k is the
        // summed height of the first k sections minus the head height. Example: mOne 800, mTwo
        // 1200, mThree 600 and head 150 give [0, 650, 1850, 2450].
        final ArrayList<Integer> arrayDistance = new ArrayList<>();
        arrayDistance.add(0);
        // These first values come from getMeasureHeight before layout, so they are estimates. The
        // three layout listeners below overwrite them with real heights.
        arrayDistance.add(getMeasureHeight(mOne) - getMeasureHeight(mHeadLayout));
        arrayDistance.add(getMeasureHeight(mOne) + getMeasureHeight(mTwo) - getMeasureHeight(mHeadLayout));
        arrayDistance.add(getMeasureHeight(mOne) + getMeasureHeight(mTwo) + getMeasureHeight(mThree) - getMeasureHeight(mHeadLayout));

        mScrollview.setArrayDistance(arrayDistance);

        // Runs once, on mOne's first layout. It swaps mOne's estimated height for its laid-out
        // height in indices 1 to 3, then pushes the list to the scroll view again.
        mOne.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // API 16 renamed the removal method. Older devices use the deprecated name.
                // Removing the listener keeps later layouts from re-running it.
                if (Build.VERSION.SDK_INT >= 16)
                    mOne.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    mOne.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                arrayDistance.set(1, mOne.getHeight() - getMeasureHeight(mHeadLayout));
                arrayDistance.set(2, mOne.getHeight() + getMeasureHeight(mTwo) - getMeasureHeight(mHeadLayout));
                arrayDistance.set(3, mOne.getHeight() + getMeasureHeight(mTwo) + getMeasureHeight(mThree) - getMeasureHeight(mHeadLayout));
                mScrollview.setArrayDistance(arrayDistance);
            }
        });
        // Same as the mOne listener, but swaps mTwo's real height into indices 2 and 3. Index 1
        // does not depend on mTwo.
        mTwo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16)
                    mTwo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    mTwo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                arrayDistance.set(2, getMeasureHeight(mOne) + mTwo.getHeight() - getMeasureHeight(mHeadLayout));
                arrayDistance.set(3, getMeasureHeight(mOne) + mTwo.getHeight() + getMeasureHeight(mThree) - getMeasureHeight(mHeadLayout));
                mScrollview.setArrayDistance(arrayDistance);
            }
        });
        // Same again for mThree. Only index 3 includes mThree's height.
        mThree.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16)
                    mThree.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    mThree.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                arrayDistance.set(3, getMeasureHeight(mOne) + getMeasureHeight(mTwo) + mThree.getHeight() - getMeasureHeight(mHeadLayout));
                mScrollview.setArrayDistance(arrayDistance);
            }
        });

        // Receives the scroll progress past the head area and derives the transparency of the
        // title and tab bars from it.
        mScrollview.setOnScrollChangedColorListener(new ProjectScrollview.OnScrollChangedColorListener() {
            @Override
            public void onChanged(float percentFirst) {
                float tranlussent;
                int tlColor;
                // Progress above 0.9 is snapped to 1, so the bars reach full opacity slightly
                // before the scroll does. Example: 0.95 becomes 1 and 0.4 stays 0.4.
                tranlussent = percentFirst > 0.9f ? 1f : percentFirst;
                tlColor = getTlAlphaColor(tranlussent > 0.9f ? 1.0f : tranlussent);
                // The orange title background reaches full opacity at half the progress. Example:
                // 0.3 gives alpha (int)(0.3*255) = 76, and 0.6 is clamped to 1, giving 255.
                int color = getTitleAlphaColor(percentFirst > 0.5f ? 1f : percentFirst);
                tranlussent *= 255f;
                if (tranlussent == 1) {
                    mTitle.setBackgroundResource(R.drawable.shape_title_bg);
                } else {
                    mTitle.setBackgroundDrawable(new ColorDrawable(color));
                }
                // The tab bar background is white, with the same clamped opacity used for the bar
                // itself.
                mTl.setBackgroundDrawable(new ColorDrawable(tlColor));
                mTl.setAlpha(tranlussent);
                mTitleTv.setAlpha(tranlussent);
                mMore.setAlpha(tranlussent);
            }

            @Override
            public void onChangedFirstColor(float percentFirst) {

            }

            @Override
            public void onChangedSecondColor(float percentSecond) {

            }
        });
        // Called when scrolling moves into another section. The flag is lowered around
        // setCurrentTab, so any onTabSelect reached during that call does not scroll the page
        // back. Raising it afterwards enables user taps.
        mScrollview.setOnSelectedIndicateChangedListener(new ProjectScrollview.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int position) {
                isNeedScrollTop = false;
                if (null != mTl) {
                    mTl.setCurrentTab(position);
                }
                isNeedScrollTop = true;
            }
        });
        mTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The last tab (index 3) opens the encyclopedia for the project's classify id with
                // request code 100. This happens only once project info has loaded.
                // onActivityResult later moves the selection back to flag.
                if (position == titles.length - 1) {
                    if (null != mBean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mBean.getData().getInfo().getClassify_id());
                        ActivityUtils.launchActivityForResult(ProjectDetailsActivity.this, ProjectEncyclopediaActivity.class, bundle, 100);
                    }
                } else {
                    // Records the section the user jumped to, so returning from the encyclopedia
                    // can reselect it.
                    if (isNeedScrollTop) {
                        flag = position;
                        mScrollview.setPosition(position);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 获取view的高
     */
    public static int getMeasureHeight(View view) {
        // Without layout params the view is measured as if it matched the parent's width and
        // wrapped its content height.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (null == params) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Uses a zero-sized parent spec. A fixed layout width is kept exactly, while match or wrap
        // widths become unconstrained, so wrapped text may measure differently than it lays out.
        // The initScroll listeners later replace these results with getHeight().
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int heightSpec;

        // A fixed positive height is measured exactly (200 stays 200). Anything else is
        // unconstrained, so the view reports its full content height.
        if (params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // Overwrites the view's measured size as a side effect. The next real layout pass measures
        // it again.
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * White whose alpha scales with progress. 1.0 gives 255 and 0.5 gives (int)127.5 = 127.
     */
    public int getTlAlphaColor(float progress) {
        int alpha = (int) (progress * 255);
        return Color.argb(alpha, 255, 255, 255);
    }

    /**
     * The same alpha scaling on the orange title color (255, 104, 52).
     */
    public int getTitleAlphaColor(float progress) {
        int alpha = (int) (progress * 255);
        return Color.argb(alpha, 255, 104, 52);
    }

    /**
     * Null until the info request succeeds. The set* methods read it without null checks, so they
     * run only from Handler case 0.
     */
    private ProjectInfoBean mBean;
    /**
     * Replaced by every comment page response, and read in Handler case 3 for the latest page.
     */
    private ProjectCommentBean mCommentBean;

    @Override
    public void initData() {
        // The callbacks below never touch views themselves. They post message codes to mHandler: 0
        // for loaded, 1 for rejected by the server and -1 for network failure.
        Map<String, String> map = new HashMap<>();
        map.put("project_id", mId);
        HttpUtils.Post(map, "https://api.example/product/project-info", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s + "  " + mId);
                ProjectInfoBean bean = GsonUtils.toObj(s, ProjectInfoBean.class);

                // getError() returning 1 is the success case here. Only then is the bean kept for
                // the Handler to render.
                if (bean.getError() == 1) {
                    mBean = bean;
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
        // The first comment page is requested right away, without waiting for project info. Both
        // responses reach the same Handler in whichever order they arrive.
        getComment();
    }

    private String errMsg = "";
    /**
     * Created on the main thread, so messages run there. Codes: -1 shows a network toast, 0
     * renders project info, 1 only does the shared finishing steps, 3 applies a comment page and 4
     * rolls back a rejected page.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message hides the loading dialog and stops both refresh and load-more
            // spinners. If the refresh layout is no longer bound, it returns before the switch and
            // ignores the message.
            UIUtils.hideLoadDialog();
            if (null == mProjectCommentRefreshLayout) return;
            mProjectCommentRefreshLayout.finishRefresh();
            mProjectCommentRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // setListener runs first, then each view section is filled from mBean. Every
                    // call here reads mBean.
                    setListener();
                    setProject();
                    setDoctor();
                    setComment();
                    setRecommend();
                    shareProjectDetail();
                    break;
                case 1:
                    break;
                case 3:
                    List<ProjectInfoBean.ProjectCommentData> list = mCommentBean.getData().getList();
                    // An offset of 0 means the first page or a pull-to-refresh, so rows are
                    // replaced. Otherwise the page is appended. Example: offset 20 appends rows 21
                    // to 40.
                    if (start == 0) {
                        mAdapter.refreshList(list);
                    } else {
                        mAdapter.addList(list);
                    }
                    break;
                case 4:
                    // Steps the offset back one page so the next load-more asks for the same rows
                    // again. Message 1 then repeats the spinner cleanup.
                    if (start > 0) start -= limit;
                    mHandler.sendEmptyMessage(1);
                    break;
            }
        }
    };

    private void setRecommend() {
        // Renders the project's HTML content after UIUtils.getHtmlData wraps it, with no base URL.
        mProjectIntroWb.loadDataWithBaseURL(null, UIUtils.getHtmlData(mBean.getData().getInfo().getContent()), "text/html", "utf-8", null);

        mProjectIntroWb.clearCache(true);
        List<ProjectData> recomend_project_list = mBean.getData().getRecomend_project_list();
        // Recommendations show in a two-column grid. An empty list shows the no-data label
        // instead.
        if (recomend_project_list.size() > 0) {
            mProjectRecommendNoData.setVisibility(View.GONE);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(ProjectDetailsActivity.this, 2);
            mProjectRecommendRv.setLayoutManager(linearLayoutManager);
            mProjectRecommendRv.setAdapter(new TuijianProjectAdapter(ProjectDetailsActivity.this, recomend_project_list));
        } else {
            mProjectRecommendNoData.setVisibility(View.VISIBLE);
        }
    }

    private void setComment() {
        // Only the hot comments are listed inline. The count label uses total_comments, which can
        // exceed the list size.
        List<ProjectInfoBean.ProjectCommentData> hot_comment_list = mBean.getData().getHot_comment_list();

        int totalCommentNum = mBean.getData().getTotal_comments();

        if (hot_comment_list.size() > 0) {
            mProjectCommentNoData.setVisibility(View.GONE);
            mProjectCommentLookAll.setVisibility(View.VISIBLE);

            mProjectCommentNum.setText(totalCommentNum + "条");
            // The look-all link overrides the VISIBLE set above and shows only when there are more
            // than three comments in total. Example: 3 hides it and 4 shows it.
            if (totalCommentNum > 3) {
                mProjectCommentLookAll.setVisibility(View.VISIBLE);
            } else {
                mProjectCommentLookAll.setVisibility(View.GONE);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProjectDetailsActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mProjectCommentRv.setLayoutManager(linearLayoutManager);
            mProjectCommentRv.setAdapter(new ProjectCommentAdapter(ProjectDetailsActivity.this, mBean.getData().getHot_comment_list()));
            // When a row is recycled and its player is the one NiceVideoPlayerManager currently
            // holds, that player is released, so video stops once its row scrolls off.
            mProjectCommentRv.setRecyclerListener(new RecyclerView.RecyclerListener() {
                @Override
                public void onViewRecycled(RecyclerView.ViewHolder holder) {
                    MainContentAdapter.MainContentHolder holder1 = (MainContentAdapter.MainContentHolder) holder;
                    if (holder1.mMcVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            });
        } else {
            mProjectCommentNoData.setVisibility(View.VISIBLE);
            mProjectCommentLookAll.setVisibility(View.GONE);
        }
    }

    private void setDoctor() {
        // Also re-run after a successful follow, to redraw the card and rebind the button.
        final ProjectInfoBean.ProjectDoctorInfo doctorInfo = mBean.getData().getDoctor_info();
        LogUtils.e(GsonUtils.toJson(doctorInfo));
        // A null guanzhu value hides the whole doctor block. The older doctor layout stays hidden
        // in both branches, and the new card shows only when guanzhu is present.
        if (doctorInfo.getGuanzhu() != null) {
            mProjectDoctorLayout.setVisibility(View.GONE);
            mProjectDoctorLine.setVisibility(View.VISIBLE);
            mProjectNewDoctorLayout.setVisibility(View.VISIBLE);

            BitmapUtils.showCircleImage(mDAvatar, doctorInfo.getHead_img_url());
            mDName.setText(doctorInfo.getName());
            mDJob.setText(doctorInfo.getPosition());
            if (!TextUtils.isEmpty(doctorInfo.getEmployment_time())) {
                mDTime.setText(doctorInfo.getEmployment_time());
                mDTime.setVisibility(View.VISIBLE);
            } else {
                mDTime.setVisibility(View.GONE);
            }

            // 设置联系医生
            BitmapUtils.showCircleImage(ivDoctorAvatar, doctorInfo.getHead_img_url());
            tvDoctorName.setText(doctorInfo.getName());
            tvDoctorPosition.setText(doctorInfo.getPosition());
            tvDoctorJob.setText(doctorInfo.getInfirmary() + " " + doctorInfo.getDepartment());

            // The star level is parsed only when non-empty. The stars use 0.1 steps out of 5, so
            // "4.3" fills 4.3 stars.
            if (!TextUtils.isEmpty(doctorInfo.getStar_level())) {
                float mark = Float.valueOf(doctorInfo.getStar_level());
                mDStar.setRating(mark);
                mDStar.setStepSize(0.1f);
                mDStar.setNumStars(5);
            }
            mDScore.setText(doctorInfo.getStar_score());

            // When the doctor is the signed-in user, the follow/contact button is hidden.
            if (doctorInfo.getUid().equals(MyInfo.get().getUserId())) {
                mDLike.setVisibility(View.GONE);
            } else {
                // "0" means not yet followed, so the button follows the doctor. Any other value is
                // treated as followed, and the button opens chat.
                if (doctorInfo.getGuanzhu().equals("0")) {
                    mDLike.setText("+ 关注");
                    mDLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FriendUtil.toFriend(doctorInfo.getUid(), new FriendUtil.ToFriendListener() {
                                @Override
                                public void friendListener(boolean issuccess) {
                                    // Event 4 is posted whether or not the follow worked. On
                                    // success the local bean is marked "1" and setDoctor re-runs,
                                    // rebinding the button to chat.
                                    EventBus.getDefault().post(new EventBean(4, ""));
                                    if (issuccess) {
                                        mDLike.setText("联系他");
                                        mBean.getData().getDoctor_info().setGuanzhu("1");
                                        setDoctor();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    mDLike.setText("联系他");
                    mDLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {// 联系医生
                            ToChatUtils toChatUtils = new ToChatUtils();
                            // The chat carries a route back to this project. Example: id 57 gives
                            // "cz_app_project_detail?id=57".
                            toChatUtils.setBundleRurl("cz_app_project_detail?id=" + mId);
                            toChatUtils.toCat(ProjectDetailsActivity.this, doctorInfo.getUid(), doctorInfo.getName());
                        }
                    });
                }
            }
            mDComment.setText(doctorInfo.getComment_sum() + "评论");
            mDJigou.setText("常驻" + doctorInfo.getCity_name());
        } else {
            mProjectDoctorLayout.setVisibility(View.GONE);
            mProjectDoctorLine.setVisibility(View.GONE);
            mProjectNewDoctorLayout.setVisibility(View.GONE);
        }

        // Runs on every call whatever the doctor data is: the three rows, their dividers and the
        // see-all link are hidden.
        yuyueOne.setVisibility(View.GONE);
        yuyueTwo.setVisibility(View.GONE);
        yuyueThree.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        seeAll.setVisibility(View.GONE);
    }

    private void setProject() {
        final ProjectInfoBean.ProjectInfo info = mBean.getData().getInfo();
        // Each banner path is cast to String before loading, so the image list must hold strings.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                BitmapUtils.showBitmap(imageView, (String) path);
            }
        });
        // The same copied list feeds the banner and, together with the tapped index, the image
        // viewer.
        final ArrayList<String> imgs = new ArrayList<>();
        imgs.addAll(info.getImg());
        mBanner.setImages(imgs);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", imgs);
                bundle.putInt("clickedIndex", i);
                ActivityUtils.launchActivity(ProjectDetailsActivity.this, ImageViewActivity.class, bundle);
            }
        });

        mProjectTitleName.setText(info.getProject_name());
        mProjectYuyyuePrice.setText("￥" + info.getDingjin_price());
        mProjectYuyueNum.setText(info.getYuyue_num() + "人预约");
        mProjectPrice.setText(info.getSum_price());
        // The market price is hidden when it is empty, "0" or "0.00". Otherwise it is shown with a
        // ￥ prefix.
        if (TextUtils.isEmpty(info.getMarket_price()) || "0".equals(info.getMarket_price()) || "0.00".equals(info.getMarket_price())) {
            mProjectSalePrice.setVisibility(View.GONE);
        } else {
            mProjectSalePrice.setVisibility(View.VISIBLE);
            mProjectSalePrice.setText("￥" + info.getMarket_price());
        }
        if (!TextUtils.isEmpty(info.getJianmian_title())) {
            mProjectYouhui.setVisibility(View.VISIBLE);
            mProjectYouhui.setText(info.getJianmian_title());
        } else {
            mProjectYouhui.setVisibility(View.GONE);
        }
        // Tags are written only when there are exactly three. Any other count leaves the three tag
        // views as the layout set them.
        if (info.getTags().size() == 3) {
            mProjectTag1.setText(info.getTags().get(0));
            mProjectTag2.setText(info.getTags().get(1));
            mProjectTag3.setText(info.getTags().get(2));
        }

    }

    private void setListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches onBackPressed: an open comment overlay slides out first, and only
                // otherwise does the screen finish.
                if (mProjectCommentLayout.getVisibility() == View.VISIBLE) {
                    mScrollview.setVisibility(View.VISIBLE);
                    mProjectCommentLayout.setVisibility(View.GONE);
                    mProjectCommentLayout.setAnimation(moveToRight());
                } else {
                    myFinish();
                }
            }
        });
        mProjectCommentLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay sits under the title bar, so the bar is forced fully opaque with its
                // gradient background before the overlay slides in.
                if (mTitle.getAlpha() < 1f) {
                    mTitle.setAlpha(1f);
                    mTitle.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_title_bg));
                }
                mProjectCommentLayout.setVisibility(View.VISIBLE);
                mProjectCommentLayout.setAnimation(moveToLeft());
                mScrollview.setVisibility(View.GONE);
            }
        });

        if (null != mBean) {
            // Opens the doctor center for the doctor's uid.
            mProjectDoctorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", mBean.getData().getDoctor_info().getUid());
                    ActivityUtils.launchActivity(ProjectDetailsActivity.this, DoctorsCenterActivity.class, bundle);
                }
            });
        }
        // Opens the appointment screen with the project id and a copy of the project's tags.
        mProjectYuyueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.addAll(mBean.getData().getInfo().getTags());

                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putStringArrayList("tags", arrayList);
                ActivityUtils.launchActivity(ProjectDetailsActivity.this, ProjectAppointmentActivity.class, bundle);
            }
        });
        // Opens chat of type chat_user, passing the project id (mId) as id and the doctor's name,
        // plus the return route to this project.
        projectOnlineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {// 联系医生
                Bundle bundle = new Bundle();
                bundle.putString("type", "chat_user");
                bundle.putString("id", mId);
                bundle.putString("name", mBean.getData().getDoctor_info().getName());
                bundle.putString("rurl", "cz_app_project_detail?id=" + mId);
                ActivityUtils.launchActivity(ProjectDetailsActivity.this, MessageChatActivity.class, bundle);
            }
        });
        // Does the same as the online layout above: chat_user with the project id, the doctor's
        // name and the return route.
        ivContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "chat_user");
                bundle.putString("id", mId);
                bundle.putString("name", mBean.getData().getDoctor_info().getName());
                bundle.putString("rurl", "cz_app_project_detail?id=" + mId);
                ActivityUtils.launchActivity(ProjectDetailsActivity.this, MessageChatActivity.class, bundle);
            }
        });
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_details;
    }

    /**
     * Slides the view out to the right over 500 ms. Its x offset moves from 0 to one full width of
     * itself, and y stays fixed.
     */
    private TranslateAnimation moveToRight() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * The mirror of moveToRight: the view slides in from one width to the right, ending in place
     * after 500 ms.
     */
    private TranslateAnimation moveToLeft() {
        TranslateAnimation mHiddenAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction2.setDuration(500);
        return mHiddenAction2;
    }

    @Override
    public void onBackPressed() {
        // When the full comment list is open, back slides it out and restores the scroll view
        // instead of leaving the screen.
        if (mProjectCommentLayout.getVisibility() == View.VISIBLE) {
            mProjectCommentLayout.setAnimation(moveToRight());
            mScrollview.setVisibility(View.VISIBLE);
            mProjectCommentLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            myFinish();
        }
    }

    /**
     * start is the comment offset sent to the server and limit is the page size. Pages request
     * offsets 0, 20, 40 and so on.
     */
    private int start = 0, limit = 20;

    /**
     * Posts project_id with the current start and limit. Success posts 3, a server rejection posts
     * 4 after saving its message, and a network failure posts -1.
     */
    private void getComment() {
        Map<String, String> params = new HashMap<>();
        params.put("project_id", mId);
        params.put("start", start + "");
        params.put("limit", limit + "");

        HttpUtils.Post(params, "https://api.example/product/get-comment-list", new IHttpState() {
            @Override
            public void success(String s) {
                mCommentBean = GsonUtils.toObj(s, ProjectCommentBean.class);
                if (mCommentBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    errMsg = mCommentBean.getErrorMsg();
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable e) {
                // Rolls the offset back one page on network failure, except for the first page, so
                // the next load-more retries it.
                if (start > 0) start -= limit;
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * The last tab chosen to scroll to. It is used to undo the jump to the encyclopedia tab.
     */
    private int flag = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 100 moves the tab bar back. Any other result leaves it on
        // the encyclopedia tab.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            mTl.setCurrentTab(flag);
        }
    }

    private void shareProjectDetail() {
        // Hands the project's share data to MyTitle, which attaches it to the mMore button.
        MyTitle.setRightImgShare(ProjectDetailsActivity.this, mBean.getData().getShare(), mMore, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
