/*
 * Runs a marketing dashboard screen: a header with date-range statistics and an activity list sits
 * above a tabbed pager of scrollable content fragments, all inside a ScrollableLayout wrapped by a
 * pull-to-refresh layout. initView picks the tab set from the user's a_type and wires the pager,
 * tab strip, scroll and refresh listeners. initData runs from onStart and from pull-to-refresh,
 * and it fires two independent HTTP requests, one for the activity list and one for the
 * statistics. Their callbacks parse JSON into shared fields and post a code to mHandler, which
 * stops the refresh animations and updates the views. mActivityType and mSumDay hold the current
 * selections and feed both the request parameters and the highlight styling.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.base.BaseScrollFragment;
import com.rallefen.cxapp.view.marketing.adapter.ActivityListAdapter;
import com.rallefen.cxapp.view.marketing.bean.MarketingActivityBean;
import com.rallefen.cxapp.view.marketing.bean.MarketingSumBean;
import com.rallefen.cxapp.view.marketing.fragment.ActivityPosterFragment;
import com.rallefen.cxapp.view.marketing.fragment.CoupeFragment;
import com.rallefen.cxapp.view.marketing.fragment.MarketingRecommendGoodsFragment;
import com.rallefen.cxapp.view.marketing.fragment.PosterFragment;
import com.rallefen.cxapp.view.marketing.fragment.SelectedVideoFragment;
import com.rallefen.cxapp.view.marketing.fragment.ShareMaterialFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingMainActivity extends BaseActivity {

    ScrollableLayout mLayout;//可上拉下拉布局容器

    /**
     * Pull-to-refresh wrapper around the whole page; refresh is enabled only while mLayout is
     * scrolled to its top, and a refresh reruns initData.
     */
    SmartRefreshLayout mRefreshLayout;

    /**
     * Tab strip bound to mSrResult; title i labels fragment i in mFragmentList, so mTitles and
     * mFragmentList must keep the same length and order.
     */
    SlidingTabLayout mSrTl;

    ViewPager mSrResult;

    ImageView mMarketingBack;

    /**
     * Activity section container, hidden when the user's a_type is "5".
     */
    LinearLayout activityLayout;

    /**
     * Date chips that set mSumDay to "1", "7", "15" and "30" in that order; showActivitySum
     * highlights the one that matches.
     */
    TextView mMarketingDateA;
    TextView mMarketingDateB;
    TextView mMarketingDateC;
    TextView mMarketingDateD;

    /**
     * Statistic values filled by bindData from mMarketingSumBean.
     */
    TextView mSumVisitNumber;

    TextView mSumFansNumber;

    TextView mSumOrderNumber;

    TextView mSumAwardNumber;

    TextView mMarketingAllActivity;

    /**
     * The two activity tabs select mActivityType "3" or "4"; the selected one gets 18sp bold text,
     * the dark color and a visible underline.
     */
    LinearLayout mTakenPartLayout;

    TextView mTakenPartTable;

    View mTakenPartLine;

    LinearLayout mOverActivityLayout;

    TextView mMarketingOverTable;

    View mMarketingOverLine;

    /**
     * Activity list; its layout manager refuses vertical scrolling, so the outer layout does all
     * scrolling.
     */
    RecyclerView mActivityRecView;

    /**
     * Expand/collapse toggle, visible only when the loaded list has more than three items.
     */
    TextView mLookAllActivity;

    /**
     * Empty-state view, shown when a type "3" list comes back empty or when a request fails before
     * any activity data has loaded.
     */
    TextView tjActivity;

    private List<BaseScrollFragment> mFragmentList;//Fragment列表

    /**
     * Titles for the default tab order; initView replaces them when a_type is "5".
     */
    private String[] mTitles = {"科普海报", "科普文章", "精选视频", "推荐商品", "朋友圈/线下物料"};

    /**
     * Envelope parsed from whichever request answered last, since both callbacks overwrite it, so
     * case 1 in mHandler reads the most recent response.
     */
    Result mResult;

    MarketingActivityBean mMarketingActivityBean;

    ActivityListAdapter mActivityListAdapter;

    /**
     * True means the adapter shows every item; showActivityData resets it on each load and the
     * toggle flips it.
     */
    boolean mShowAllActivity;

    /**
     * Day range sent as "day" to the statistics request, one of "1", "7", "15" or "30"; starts at
     * one day.
     */
    private String mSumDay = "1";

    /**
     * Sent as "type" to the activity request, either "3" or "4"; "4" is labelled 我的活动 and anything
     * else 推荐活动 in the toggle text.
     */
    private String mActivityType = "3";

    MarketingSumBean mMarketingSumBean;

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that creates the
     * activity, so these view updates run there. Every message hides the loading dialog and stops
     * both refresh and load-more animations before dispatching: 0 means the activity list is
     * ready, 2 means statistics are ready, -1 means failure, and 1 shows the server's message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // If the refresh layout was never bound, no view update is attempted.
            if (null == mRefreshLayout) {
                return;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case 0:
                    showActivityData();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 2:
                    bindData();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Only when no activity data has ever arrived is the empty-state shown; a list
                    // from an earlier successful load stays on screen.
                    if (null == mMarketingActivityBean) {
                        tjActivity.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean isSlideBack()  {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_marketing_main;
    }

    @Override
    public void initView() {

        mMarketingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Each branch adds five fragments to match five titles. For a_type "5" the activity
        // section is hidden, recommended goods comes first, and ActivityPosterFragment takes the
        // place of ShareMaterialFragment.
        mFragmentList = new ArrayList<>();
        if ("5".equals(MyInfo.get().getA_type())) {
            activityLayout.setVisibility(View.GONE);
            mTitles = new String[]{"推荐商品", "活动海报", "科普海报", "科普文章", "精选视频"};
            mFragmentList.add(MarketingRecommendGoodsFragment.get(""));
            mFragmentList.add(ActivityPosterFragment.get(""));
            mFragmentList.add(PosterFragment.get(""));
            mFragmentList.add(CoupeFragment.get(""));
            mFragmentList.add(SelectedVideoFragment.get(""));
        } else {
            activityLayout.setVisibility(View.VISIBLE);
            mFragmentList.add(PosterFragment.get(""));
            mFragmentList.add(CoupeFragment.get(""));
            mFragmentList.add(SelectedVideoFragment.get(""));
            mFragmentList.add(MarketingRecommendGoodsFragment.get(""));
            mFragmentList.add(ShareMaterialFragment.get(""));
        }

        // The adapter hands back the same instances held in mFragmentList, so each fragment is
        // created once, in the lines above.
        mSrResult.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mSrResult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Points the ScrollableLayout helper at the newly visible fragment, so the
                // header's scrolling follows that page's scrollable content.
                mLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragmentList.get(position));
                // Restyles every title: for example, selecting position 2 sets tab 2 to 18 bold
                // and tabs 0, 1, 3 and 4 to 16 normal.
                for (int i = 0; i < mSrTl.getTabCount(); i++) {
                    if (position == i) {
                        mSrTl.getTitleView(position).setTextSize(18);
                        mSrTl.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        mSrTl.getTitleView(i).setTextSize(16);
                        mSrTl.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager fires onPageSelected only when the item changes, so the starting tab 0 is
        // enlarged and bolded here by hand.
        mSrTl.setTextsize(16);
        mSrTl.setViewPager(mSrResult, mTitles);
        mSrTl.setCurrentTab(0);
        mSrTl.getTitleView(0).setTextSize(18);
        mSrTl.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);

        // Registers the first page as the scrollable container, matching what onPageSelected does
        // for later pages.
        mLayout.getHelper().setCurrentScrollableContainer(mFragmentList.get(0));
        mLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Refresh is allowed only at the very top, so pulling down while scrolled moves
                // the layout instead of starting a refresh.
                if (currentY == 0) {
                    mRefreshLayout.setEnableRefresh(true);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both requests restart; the first response to reach mHandler ends the refresh
                // animation, even if the other is still pending.
                initData();
            }
        });

        setListener();
    }

    private void setListener() {

        // Each chip stores its day value and then calls showActivitySum, which restyles the chips
        // and requests new statistics.
        mMarketingDateA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSumDay = "1";
                showActivitySum();
            }
        });

        mMarketingDateB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSumDay = "7";
                showActivitySum();
            }
        });

        mMarketingDateC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSumDay = "15";
                showActivitySum();
            }
        });

        mMarketingDateD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSumDay = "30";
                showActivitySum();
            }
        });

        mMarketingAllActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(MarketingMainActivity.this, MarketingListActivity.class);
            }
        });

        // Switches to type "3", swaps the tab styling, then reloads the list with the new type.
        mTakenPartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityType = "3";
                mTakenPartTable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                mTakenPartTable.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTakenPartTable.setTextColor(getResources().getColor(R.color.text_plastic_name_color));
                mTakenPartLine.setVisibility(View.VISIBLE);
                mMarketingOverTable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mMarketingOverTable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mMarketingOverTable.setTextColor(getResources().getColor(R.color.text_job_color));
                mMarketingOverLine.setVisibility(View.INVISIBLE);
                getActivityData();
            }
        });

        // Mirror of the handler above for type "4".
        mOverActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityType = "4";
                mTakenPartTable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTakenPartTable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTakenPartTable.setTextColor(getResources().getColor(R.color.text_job_color));
                mTakenPartLine.setVisibility(View.INVISIBLE);
                mMarketingOverTable.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mMarketingOverTable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                mMarketingOverTable.setTextColor(getResources().getColor(R.color.text_plastic_name_color));
                mMarketingOverLine.setVisibility(View.VISIBLE);
                getActivityData();
            }
        });

        mLookAllActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String activeTitle;
                if ("4".equals(mActivityType)) { //我的活动
                    activeTitle = "我的活动";
                } else {
                    activeTitle = "推荐活动";
                }
                // Only the label and arrow change until a list has loaded, because the adapter is
                // null before the first successful response.
                mShowAllActivity = !mShowAllActivity;
                if (mShowAllActivity) {
                    mLookAllActivity.setText("收起" + activeTitle);
                    mLookAllActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_arrow_double_top), null);
                } else {
                    mLookAllActivity.setText("查看全部" + activeTitle);
                    mLookAllActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_arrow_double_down), null);
                }
                if (null != mActivityListAdapter) {
                    mActivityListAdapter.setShowAll(mShowAllActivity);
                }
            }
        });

    }

    @Override
    public void initData() {
        // The two requests are independent, and their responses may arrive in either order.
        getActivityData();
        showActivitySum();
    }

    /**
     * 获取推荐活动数据列表
     */
    private void getActivityData() {

        // The dialog is shown only here, yet any handler message hides it, including one from the
        // statistics request.
        UIUtils.showLoadDialog(this);
        Map<String,String> params = new HashMap<>();
        params.put("type", mActivityType);
        params.put("status","1");
        HttpUtils.Post(params, "https://api.example/activity/mianmo-activity", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // The envelope is parsed first to read the error flag; 1 counts as success, and
                // the same JSON is then parsed again into the full bean.
                mResult = GsonUtils.toObj(json,Result.class);
                if (mResult.getError() == 1) {
                    mMarketingActivityBean = GsonUtils.toObj(json,MarketingActivityBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    // A non-success response takes the generic network-error path, so the server's
                    // message is not shown.
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, for example on return from
        // MarketingListActivity, reloading both requests with the current type and day.
        initData();
    }

    /**
     * 选中日期
     */
    private void showActivitySum() {

        // All four chips are reset to grey first, then only the chip matching mSumDay is
        // highlighted; any other value leaves all four grey.
        mMarketingDateA.setBackground(getResources().getDrawable(R.drawable.shape_graycolor_solid_5dp));
        mMarketingDateB.setBackground(getResources().getDrawable(R.drawable.shape_graycolor_solid_5dp));
        mMarketingDateC.setBackground(getResources().getDrawable(R.drawable.shape_graycolor_solid_5dp));
        mMarketingDateD.setBackground(getResources().getDrawable(R.drawable.shape_graycolor_solid_5dp));
        mMarketingDateA.setTextColor(getResources().getColor(R.color.white));
        mMarketingDateB.setTextColor(getResources().getColor(R.color.white));
        mMarketingDateC.setTextColor(getResources().getColor(R.color.white));
        mMarketingDateD.setTextColor(getResources().getColor(R.color.white));
        switch (mSumDay) {
            case "1":
                mMarketingDateA.setBackground(getResources().getDrawable(R.drawable.shape_white50_bg_radius5));
                mMarketingDateA.setTextColor(getResources().getColor(R.color.mainColor));
                break;
            case "7":
                mMarketingDateB.setBackground(getResources().getDrawable(R.drawable.shape_white50_bg_radius5));
                mMarketingDateB.setTextColor(getResources().getColor(R.color.mainColor));
                break;
            case "15":
                mMarketingDateC.setBackground(getResources().getDrawable(R.drawable.shape_white50_bg_radius5));
                mMarketingDateC.setTextColor(getResources().getColor(R.color.mainColor));
                break;
            case "30":
                mMarketingDateD.setBackground(getResources().getDrawable(R.drawable.shape_white50_bg_radius5));
                mMarketingDateD.setTextColor(getResources().getColor(R.color.mainColor));
                break;
        }

        Map<String,String> params = new HashMap<>();
        params.put("day", mSumDay);
        // Sends only the day range; a success posts code 2 so bindData runs on the handler's
        // thread.
        HttpUtils.Post(params, "https://api.example/activity/statistics", new IHttpState() {
            @Override
            public void success(String json) {
                mResult = GsonUtils.toObj(json,Result.class);
                if (mResult.getError() == 1) {
                    mMarketingSumBean = GsonUtils.toObj(json,MarketingSumBean.class);
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    private void showActivityData() {

        // With scrolling disabled, the list lays out inside the outer scrolling layout and does
        // not take scroll gestures itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽recyclerView滑动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mActivityRecView.setLayoutManager(manager);
        // A new adapter is built on every load, replacing the previous one along with its show-all
        // state.
        mActivityListAdapter = new ActivityListAdapter(this, mMarketingActivityBean.getData().getData());
        // For more than three items the list starts collapsed with the toggle shown, e.g. five
        // items gives show-all false and a visible toggle; three or fewer gives show-all true and
        // the toggle is hidden.
        if (null != mMarketingActivityBean.getData().getData() && mMarketingActivityBean.getData().getData().size() > 3) {
            mShowAllActivity = false;
            mLookAllActivity.setVisibility(View.VISIBLE);
            String activeTitle;
            if ("4".equals(mActivityType)) { //我的活动
                activeTitle = "我的活动";
            } else {
                activeTitle = "推荐活动";
            }
            mLookAllActivity.setText("查看全部" + activeTitle);
            mLookAllActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_arrow_double_down), null);
        } else {
            mShowAllActivity = true;
            mLookAllActivity.setVisibility(View.GONE);
        }
        // The empty-state applies only to type "3"; type "4" always hides it.
        if ("3".equals(mActivityType)) {
            if (null == mMarketingActivityBean.getData().getData() || mMarketingActivityBean.getData().getData().size()  == 0) {
                tjActivity.setVisibility(View.VISIBLE);
            } else {
                tjActivity.setVisibility(View.GONE);
            }
        } else {
            tjActivity.setVisibility(View.GONE);
        }
        mActivityListAdapter.setShowAll(mShowAllActivity);
        mActivityRecView.setAdapter(mActivityListAdapter);

    }

    private void bindData() {
        // Skips binding until a statistics response has been parsed.
        if (null != mMarketingSumBean) {
            mSumVisitNumber.setText(mMarketingSumBean.getData().getFangwen_num());
            mSumFansNumber.setText(mMarketingSumBean.getData().getFensi_num());
            mSumOrderNumber.setText(mMarketingSumBean.getData().getOrder_num());
            mSumAwardNumber.setText(mMarketingSumBean.getData().getJiangli());
        }
    }


}
