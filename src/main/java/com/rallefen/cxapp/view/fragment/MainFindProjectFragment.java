/*
 * Shows a project discovery screen: a collapsible header with a banner and paged category grids, a
 * bar of four filter buttons with drop-down popups, and three switchable lists (doctor, blog and
 * case data) with pull-to-refresh and paging. Every load goes through initData, which posts the
 * list type, the offset, the page size and the JSON of the chosen filters, then reports only a
 * message code to mHandler. Message 0 runs bindingData and initBanner. getBeanFromSP shows a
 * cached reply for the same type before the network answers. Tab switches, refresh, load-more,
 * filter picks and EventBus events all adjust the shared fields start, mType, mParamBeans and
 * initGetData before calling initData, and onActivityCreated builds the lists and popups first
 * because bindingData fills their adapters.
 */
package com.rallefen.cxapp.view.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.bean.ClassBean;
import com.rallefen.cxapp.bean.DoctorData;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectFindBean;
import com.rallefen.cxapp.bean.ProjectParamBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.ProjectCategoryDetailsActivity;
import com.rallefen.cxapp.view.adapter.CaseAdapter;
import com.rallefen.cxapp.view.adapter.DoctorAdapter;
import com.rallefen.cxapp.view.adapter.MainContentAdapter;
import com.rallefen.cxapp.view.adapter.ProjectClassifyTitleAdapter;
import com.rallefen.cxapp.view.adapter.ProjectParentSelectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShaixuanAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ScrollableContainer so the ScrollableLayout can ask getScrollableView which list
 * decides whether the header may collapse or expand.
 */
public class MainFindProjectFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer
{

    /**
     * Tab bar drawn inside the scrolling area. projectSearchT1 is a second bar with the same tabs,
     * shown pinned once the header has fully collapsed; each bar's listener moves the other to the
     * same position.
     */
    @BindView(R.id.project_search_t2)
    CommonTabLayout        projectSearchT2;
    @BindView(R.id.project_tab_layout)
    RelativeLayout         projectTabLayout;
    @BindView(R.id.pcd_location_project_select)
    TextView               pcdLocationProjectSelect;
    @BindView(R.id.pcd_location_select)
    TextView               pcdLocationSelect;
    @BindView(R.id.pcd_recommend_select)
    TextView               pcdRecommendSelect;
    @BindView(R.id.pcd_select)
    TextView               pcdSelect;
    @BindView(R.id.project_find_id)
    ScrollableLayout       projectFindId;
    @BindView(R.id.rl_header)
    LinearLayout           rlHeader;
    @BindView(R.id.project_ads_banner)
    Banner                 projectAdsBanner;
    @BindView(R.id.project_search_t1)
    CommonTabLayout        projectSearchT1;
    @BindView(R.id.project_title_rv)
    RecyclerView           projectTitleRv;
    @BindView(R.id.title_view)
    ViewPager              titleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout     mRefreshLayout;
    @BindView(R.id.pcd_doctor_rv)
    RecyclerView           pcdDoctorRv;
    @BindView(R.id.pcd_blog_rv)
    RecyclerView           pcdBlogRv;
    @BindView(R.id.pcd_case_rv)
    RecyclerView           pcdCaseRv;
    /**
     * Dimming overlay shown by showAsDown while a popup is open and hidden again on every dismiss
     * path.
     */
    @BindView(R.id.pcd_bg)
    View                   mPcdBg;
    /**
     * Anchor under which all three popups drop down.
     */
    @BindView(R.id.pcd_cate_layout)
    LinearLayout           pcdCateLayout;
    @BindView(R.id.pcd_bottom_layout)
    RelativeLayout         pcdBottomLayout;
    private ProjectShaixuanAdapter mShaixuanAdapter;
    View mContentView;
    private       PopupWindow                                   popupWindow;
    private       List<ProjectCategoryDetailBean.Brothers>      mSelctLocationList;
    private ProjectSelectLocationAdapter mSelectLocationAdapter;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mShaiXuanList;

    private PopupWindow mShaiXuanPopupWindow;
    /**
     * Latest parsed reply, from the network or from the cache. The popups read their items from
     * it, so onViewClicked returns early while it is null.
     */
    private ProjectFindBean                            mBean;
    private ProjectClassifyTitleAdapter                mClassifyTitleAdapter;
    FragmentStatePagerAdapter fragmentPagerAdapter;
    private List<CaseData>       mCaseDataList;
    private CaseAdapter          mCaseAdapter;
    private List<DoctorData>     mDoctorDataList;
    private DoctorAdapter        mDoctorAdapter;
    private List<MainContentBean.MainContentData> mBlogDataList;
    private MainContentAdapter   mBlogAdapter;
    /**
     * Ordered doctor, blog, case so an index equals the tab position used in both tab listeners.
     */
    private List<RecyclerView>   mRvList;
    /**
     * Chosen filters keyed by their search-item type, so picking a new value for the same filter
     * replaces the old one. The values are serialized into search_param on each load.
     */
    private Map<String, ProjectParamBean> mParamBeans;

    private String mProjectId    = "";
    private String mSearchParam = "";
    /**
     * Request type for the selected tab: tab 0 maps to "2", tab 1 to "3", tab 2 to "1". It also
     * keys the cache and picks the scrollable list.
     */
    private String mType = "2";
    /**
     * Page offset; it rises by limit on each load-more and resets to 0 on refresh, a tab change or
     * a new filter.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Tells the shared location popup which header filter it is serving: 0 for search item 0, 1
     * for search item 2, and -1 before either has been opened.
     */
    private int flag           = -1;
    /**
     * Last picked row in the popup for search item 0, passed back to refreshList so that row stays
     * marked. -1 means nothing has been picked yet.
     */
    private int locationIndex  = -1;
    private int recommedIndex  = -1;
    /**
     * Parent row last picked in the project popup, so bindingData can restore the matching child
     * column after a reload.
     */
    private int selectProjectIndex = 0;
    /**
     * True only until the first user-triggered load. While it is true, bindingData builds the
     * classify title row and the category pager; every later load path sets it false, so they are
     * built once.
     */
    private boolean initGetData = true;

    private PopupWindow            mProjectWindow;
    private ProjectParentSelectAdapter mProjectAdapter;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mProjectList;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mProjectChildList;

    private ProjectParentSelectAdapter mProjectChildAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_find_project, null);
        // Paired with the unregister in onDestroy. Without it onEvent never receives reload
        // events.
        EventBus.getDefault().register(this);
        // Must exist before initData, which serializes its values, and before getBeanFromSP's
        // message reaches bindingData, which checks whether it is empty.
        mParamBeans = new HashMap<>();
        initFragmentPager();
        initRv();
        setListener();
        initLocationDialog();
        initShaiXuanDialog();
        initProjectDialog();
        // The cached reply is queued first, so the screen can show stored data while the network
        // request started on the next line is still running.
        getBeanFromSP();
        initData();
        // Runs after the three init*Dialog methods because it attaches dismiss listeners to the
        // popups they create.
        initChosePopupWindow();
        // Puts all four filter labels into their unselected colour and icon.
        initSelctView(null);
    }

    private void getBeanFromSP()
    {
        // Cache key is the request type, so each tab keeps its own last good reply. An empty
        // string means nothing has been cached yet.
        String strInfo = MyInfo.get().getStrInfo(mContext, "find_project", "" + mType);
        if (!TextUtils.isEmpty(strInfo))
        {
            mBean = GsonUtils.toObj(strInfo, ProjectFindBean.class);
            // The message is handled later on the handler's looper, after onActivityCreated has
            // finished building the adapters that bindingData fills.
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public int setContentView()
    {
        return R.layout.fragment_main_find_project;
    }

    /**
     * Order must match mRvList and the position-to-mType mapping in both tab listeners.
     */
    private String[] titles = new String[]{"医 生", "医生说", "案 例"};

    public void initFragmentPager()
    {
        // One entry list feeds both tab bars, so they always show the same titles.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < titles.length; i ++)
        {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        projectSearchT2.setTabData(mTabEntities);
        projectSearchT2.setCurrentTab(0);
        projectSearchT1.setTabData(mTabEntities);
        projectSearchT1.setCurrentTab(0);
        projectFindId.setOnScrollListener(new ScrollableLayout.OnScrollListener()
        {
            @Override
            public void onScroll(int currentY, int maxY)
            {
                // Once the layout reports it is scrolled to its maximum, the header is gone. The
                // pinned bar T1 then shows on a 65dp strip with the title background; otherwise T2
                // shows on a 45dp white strip. currentY > 0 keeps the unscrolled state when maxY
                // is 0.
                if (currentY > 0 && currentY >= maxY)
                {
                    projectTabLayout.setBackground(getResources().getDrawable(R.drawable.shape_title_bg));
                    projectSearchT1.setVisibility(View.VISIBLE);
                    projectSearchT2.setVisibility(View.INVISIBLE);

                    ViewGroup.LayoutParams layoutParams = projectTabLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = DensityUtil.dp2px(65f);
                }
                else
                {
                    projectTabLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    projectSearchT1.setVisibility(View.GONE);
                    projectSearchT2.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = projectTabLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = DensityUtil.dp2px(45f);
                }
            }
        });
    }

    public void initData()
    {
        // The search_param string is rebuilt from the current filter map on every call, so a
        // filter added or removed elsewhere is sent on the next load.
        mSearchParam = GsonUtils.toJson(mParamBeans.values());
        Map<String, String> param = new HashMap<>();
        param.put("type", mType);
        param.put("start", "" + start);
        param.put("limit", "" + limit);
        param.put("search_param", mSearchParam);
        // Each callback only sends a message code (0 for a reply to bind, 1 for a reply the server
        // refused, -1 for a transport error). All view work happens in mHandler.
        HttpUtils.Post(param, "https://api.example/product/project", new IHttpState()
        {
            @Override
            public void success(String result)
            {
                mBean = GsonUtils.toObj(result, ProjectFindBean.class);
                // error 1 with data marks success. Such a reply is cached, under a key per mType,
                // so getBeanFromSP can show it at once next time.
                if (mBean.getError() == 1 && mBean.getData() != null)
                {
                    MyInfo.get().saveInfo(mContext, "find_project", "" + mType, GsonUtils.toJson(mBean));
                    mHandler.sendEmptyMessage(0);
                }
                else
                {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex)
            {
                // A transport failure leaves mBean as it was, so the views keep their last data.
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total)
            {

            }
        });
    }

    /**
     * Central sink for every load result. The no-argument Handler binds to the looper of the
     * thread that creates the fragment, and view changes happen only here.
     */
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // After onDestroy the bound views may be gone, so a late message is dropped.
            if (mRefreshLayout == null) return;
            // Both spinners are stopped and the loading dialog hidden whatever the result, because
            // the code does not track which trigger started the request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            UIUtils.hideLoadDialog();
            switch (msg.what)
            {
                case 0:
                    bindingData();
                    initBanner();
                    break;
                case -1:
                    // Rolls back the offset so the failed page is asked for again. For example,
                    // load-more moves start from 0 to 20; if that request fails, start returns to
                    // 0 and the next load-more requests offset 20 again. A refresh at start 0 is
                    // left unchanged.
                    if (start > 0) start = start - limit;
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    if (start > 0) start = start - limit;
                    // mBean now holds the refused reply just parsed, so its own error text is what
                    // gets shown.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) ToastUtils.show(mBean.getErrorMsg());
                    break;
                default:
                    break;
            }
        }
    };

    private void bindingData()
    {
        // Builds the classify title row and category pager only on the first bound reply with at
        // least one category.
        if (initGetData && mBean != null && mBean.getData().getProject_classify_list().size() > 0)
        {

            List<String> mTitles = new ArrayList<>();
            final List<Fragment> mFragmentList = new ArrayList<>();
            for (int index = 0; index < mBean.getData().getProject_classify_list().size(); index++)
            {
                mTitles.add(mBean.getData().getProject_classify_list().get(index).getName());
            }

            // split the children of the first classify into pages of ten
            List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> childBeans = new ArrayList<>();
            // count runs 0 to 9, and a page is closed at the tenth item, or at the last item if
            // the list ends earlier. With 23 children the pages hold items 0–9, 10–19 and 20–22.
            // With exactly 20 children the last item closes a full page and the else branch is
            // skipped, so no empty page appears.
            for (int index = 0, count = 0, page = 0; index < mBean.getData().getProject_classify_list().get(0).getChild().size(); index++)
            {
                childBeans.add(mBean.getData().getProject_classify_list().get(0).getChild().get(index));
                if (count == 9)
                {
                    mFragmentList.add(ProjectTitleContentFragement.getInstance(page, GsonUtils.toJson(childBeans)));
                    count = -1;
                    page++;
                    // Safe to clear because the page was already serialized to JSON in the line
                    // above, so the fragment keeps its own copy of the items.
                    childBeans.clear();
                }
                else
                {
                    if ((index + 1) == mBean.getData().getProject_classify_list().get(0).getChild().size())
                    {
                        mFragmentList.add(ProjectTitleContentFragement.getInstance(page, GsonUtils.toJson(childBeans)));
                    }
                }
                count++;
            }
            // Keeps every category page alive, so swiping never recreates them.
            titleView.setOffscreenPageLimit(mFragmentList.size());
            fragmentPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager())
            {
                @Override
                public Fragment getItem(int arg0)
                {
                    return mFragmentList.get(arg0);
                }

                @Override
                public int getCount()
                {
                    return mFragmentList.size();
                }

                // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, which the
                // in-place refill in itemClick relies on.
                @Override
                public int getItemPosition(Object object)
                {
                    return POSITION_NONE;
                }
            };
            titleView.setAdapter(fragmentPagerAdapter);
            mClassifyTitleAdapter = new ProjectClassifyTitleAdapter(mContext, mTitles);
            mClassifyTitleAdapter.setListener(new ProjectClassifyTitleAdapter.OnProjectOnClickListener()
            {
                @Override
                public void itemClick(int position)
                {
                    // mFragmentList is the same final list the pager adapter reads, so it is
                    // emptied and refilled in place with the chosen category's children, split ten
                    // per page as above.
                    mFragmentList.clear();
                    List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> childBeans = new ArrayList<>();
                    for (int index = 0, count = 0, page = 0; index < mBean.getData().getProject_classify_list().get(position).getChild().size(); index++)
                    {
                        childBeans.add(mBean.getData().getProject_classify_list().get(position).getChild().get(index));
                        if (count == 9)
                        {
                            mFragmentList.add(ProjectTitleContentFragement.getInstance(page, GsonUtils.toJson(childBeans)));
                            page++;
                            count = -1;
                            childBeans.clear();
                        }
                        else
                        {
                            if ((index + 1) == mBean.getData().getProject_classify_list().get(position).getChild().size())
                            {
                                mFragmentList.add(ProjectTitleContentFragement.getInstance(page, GsonUtils.toJson(childBeans)));
                            }
                        }
                        count++;
                    }
                    // Returns to the first page of the newly chosen category, since the old
                    // position may not exist in the new page count.
                    fragmentPagerAdapter.notifyDataSetChanged();
                    titleView.setCurrentItem(0);
                }
            });
            projectTitleRv.setAdapter(mClassifyTitleAdapter);
            LinearLayoutManager mLinearManager = new LinearLayoutManager(mContext);
            mLinearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            projectTitleRv.setLayoutManager(mLinearManager);
        }
        // Assumes the reply carries at least four search items: indices 0 and 2 feed the shared
        // list popup, 1 the project popup and 3 the filter popup.
        List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> search_items = mBean.getData().getSearch_items();
        // Header labels take the server names only while no filter is chosen. Otherwise the
        // labels set by the popups stay after a filtered load.
        if (mParamBeans.isEmpty())
        {
            pcdLocationSelect.setText(search_items.get(0).getName());
            pcdLocationProjectSelect.setText(search_items.get(1).getName());
            pcdRecommendSelect.setText(search_items.get(2).getName());
            pcdSelect.setText(search_items.get(3).getName());
        }

        // Refreshed on every bound reply, so the project popup always reflects the latest server
        // categories.
        mProjectAdapter.refreshList(mBean.getData().getSearch_items().get(1).getChild());
        // The child column follows the parent last picked in the project popup, while the list has
        // it. selectProjectIndex starts at 0.
        if (selectProjectIndex < mProjectList.size())
        {
            mProjectChildAdapter.refreshList(mProjectList.get(selectProjectIndex).getChildren());
        }
        // Offset 0 (first load, refresh, tab change, new filter or event) replaces the three
        // lists; any higher offset appends the new page to them.
        if (start == 0)
        {
            mCaseAdapter.refreshList(mBean.getData().getCase_list());
            mDoctorAdapter.refreshList(mBean.getData().getDoctor_list());
            mBlogAdapter.refreshList(mBean.getData().getBlog_list());
        }
        else
        {
            mCaseAdapter.addList(mBean.getData().getCase_list());
            mDoctorAdapter.addList(mBean.getData().getDoctor_list());
            mBlogAdapter.addList(mBean.getData().getBlog_list());
        }
    }

    private void initBanner()
    {
        //获取屏幕宽高
        Display   mDisplay      = getActivity().getWindowManager().getDefaultDisplay();
        final List<ProjectFindBean.BannerData> banners = mBean.getData().getBanner();
        ProjectFindBean.BannerData bannerData = banners.get(0);
        int       screenWidth   = mDisplay.getWidth();
        // Keeps the first banner's aspect ratio at full screen width, using integer arithmetic: a
        // 1080px screen with a 750×300 banner gives 1080 * 300 / 750 = 432px. The banner list must
        // be non-empty and its width and height strings must be integers, or get(0) and
        // Integer.parseInt throw.
        int       screenHright  = screenWidth * Integer.parseInt(bannerData.getHeight()) / Integer.parseInt(bannerData.getWidth());
        ViewGroup.LayoutParams params = projectAdsBanner.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHright;
        projectAdsBanner.setLayoutParams(params);
        //设置图片加载器
        projectAdsBanner.setImageLoader(new ImageLoader()
        {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView)
            {
                // The cast holds because setImages below is given only String image addresses.
                BitmapUtils.showBitmap(imageView, (String) path);
            }
        });
        List<String> mBannerImages = new ArrayList<>();
        for (int index = 0; index < mBean.getData().getBanner().size(); index ++)
        {
            mBannerImages.add(mBean.getData().getBanner().get(index).getAdvertis_img());
        }
        //设置图片集合
        projectAdsBanner.setImages(mBannerImages);
        projectAdsBanner.start();
        // Click positions index the same banners list the images came from, so each click opens
        // the jump target of the banner shown.
        projectAdsBanner.setOnBannerListener(new OnBannerListener()
        {
            @Override
            public void OnBannerClick(int position)
            {
                ClassBean tiaozhuan = banners.get(position).getTiaozhuan();
                ActivityUtils.launchOtherActivity(mContext, tiaozhuan);
            }
        });
    }

    private void initRv()
    {
        // Insertion order sets the tab index of each list: doctor 0, blog 1, case 2.
        mRvList = new ArrayList<>();
        mRvList.add(pcdDoctorRv);
        mRvList.add(pcdBlogRv);
        mRvList.add(pcdCaseRv);
        for (int index = 0; index < mRvList.size(); index++)
        {
            LinearLayoutManager mLinearManager = new LinearLayoutManager(mContext);
            mLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvList.get(index).setLayoutManager(mLinearManager);
        }
        mCaseDataList = new ArrayList<>();
        mCaseAdapter = new CaseAdapter(getActivity(), mCaseDataList);
        pcdCaseRv.setAdapter(mCaseAdapter);
        mDoctorDataList = new ArrayList<>();
        mDoctorAdapter = new DoctorAdapter(getActivity(), mDoctorDataList);
        pcdDoctorRv.setAdapter(mDoctorAdapter);
        mBlogDataList = new ArrayList<>();
        mBlogAdapter = new MainContentAdapter(getActivity(), mBlogDataList);
        pcdBlogRv.setAdapter(mBlogAdapter);
    }

    private void setListener()
    {
        projectSearchT2.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                // Only the list for the chosen tab stays visible; the other two are GONE.
                for (int index = 0; index < mRvList.size(); index++)
                {
                  if (index == position)
                  {
                      mRvList.get(index).setVisibility(View.VISIBLE);
                  }
                  else
                  {
                      mRvList.get(index).setVisibility(View.GONE);
                  }
                }
                // A new type starts from the first page.
                start = 0;
                if (position == 0)
                {
                    mType = "2";
                }
                else if (position == 1)
                {
                    mType = "3";
                }
                else if (position == 2)
                {
                    mType = "1";
                }
                // Shows this type's cached reply at once, then the loading dialog covers the fresh
                // request.
                getBeanFromSP();
                // Cleared before the load so the new reply does not rebuild the category pager.
                initGetData = false;
                UIUtils.showLoadDialog(mContext);
                initData();
                // Keeps the pinned bar on the same tab as the header bar.
                projectSearchT1.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position)
            {
            }
        });
        projectSearchT1.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                for (int index = 0; index < mRvList.size(); index++)
                {
                    if (index == position)
                    {
                        mRvList.get(index).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mRvList.get(index).setVisibility(View.GONE);
                    }
                }
                start = 0;
                initGetData = false;
                if (position == 0)
                {
                    mType = "2";
                }
                else if (position == 1)
                {
                    mType = "3";
                }
                else if (position == 2)
                {
                    mType = "1";
                }
                getBeanFromSP();
                UIUtils.showLoadDialog(mContext);
                initData();
                projectSearchT2.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position)
            {
            }
        });
        // Registers this fragment as the container, so getScrollableView is consulted on each
        // scroll decision.
        projectFindId.getHelper().setCurrentScrollableContainer(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // Advances one page before requesting. The handler rolls this back if the request
                // fails.
                start = start + limit;
                initGetData = false;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // A pull-to-refresh reloads from offset 0, which makes bindingData replace the
                // lists rather than append.
                start = 0;
                initGetData = false;
                initData();
            }
        });
    }

    private void initLocationDialog()
    {
        // One list popup shared by the search item 0 and search item 2 buttons. Its rows are
        // swapped by refreshList in onViewClicked.
        View contentLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView rv = contentLayout.findViewById(R.id.popup_rv);
        LinearLayoutManager mLinearManager = new LinearLayoutManager(mContext);
        mLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mLinearManager);
        mSelctLocationList = new ArrayList<>();
        mSelectLocationAdapter = new ProjectSelectLocationAdapter(mContext, mSelctLocationList);
        rv.setAdapter(mSelectLocationAdapter);
        contentLayout.setFocusable(true);
        contentLayout.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events, which lets the back key reach the listener below
        // and close it together with the overlay.
        popupWindow.setFocusable(true);
        //设置点击其他区域其他位置的PopuWindow消失
        popupWindow.setOutsideTouchable(true);
        contentLayout.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    mPcdBg.setVisibility(View.GONE);
                    popupWindow.dismiss();
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });
        contentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPcdBg.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        // The same adapter serves two filters; flag, set just before the popup opens, decides
        // which search item index the picked position belongs to.
        mSelectLocationAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick()
        {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers item, int position)
            {
                List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> search_items = mBean.getData().getSearch_items();
                if (flag == 0)
                {
                    locationIndex = position;
                    pcdLocationSelect.setText(item.getName());
                    initSelctView(null);
                    // Stores the id of the picked item under that filter's type, replacing any
                    // earlier pick for it. Then a first-page reload runs.
                    mParamBeans.put(search_items.get(0).getType(), new ProjectParamBean(search_items.get(0).getType(), search_items.get(0).getItems().get(position).getId()));
                    initGetData = false;
                    start = 0;
                    initData();
                }
                else if (flag == 1)
                {
                    recommedIndex = position;
                    pcdRecommendSelect.setText(item.getName());
                    initSelctView(null);
                    mParamBeans.put(search_items.get(2).getType(), new ProjectParamBean(search_items.get(2).getType(), search_items.get(2).getItems().get(position).getId()));
                    initGetData = false;
                    start = 0;
                    initData();
                }
                // Any pick closes the popup, including when flag matches neither branch.
                mPcdBg.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
    }

    private void initShaiXuanDialog()
    {
        View contentLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_shaixuan_dialog, null);
        RecyclerView rv = contentLayout.findViewById(R.id.popup_rv);
        TextView popupOk = contentLayout.findViewById(R.id.popup_ok);
        TextView popupReset = contentLayout.findViewById(R.id.popup_reset);
        LinearLayoutManager mLinearManager = new LinearLayoutManager(mContext);
        mLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mLinearManager);
        mShaiXuanList = new ArrayList<>();
        mShaixuanAdapter = new ProjectShaixuanAdapter(mContext, mShaiXuanList);
        rv.setAdapter(mShaixuanAdapter);
        contentLayout.setFocusable(true);
        contentLayout.setFocusableInTouchMode(true);
        // The width is replaced below once the screen width is known.
        mShaiXuanPopupWindow = new PopupWindow(contentLayout,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShaiXuanPopupWindow.setFocusable(true);
        //设置点击其他区域其他位置的PopuWindow消失
        mShaiXuanPopupWindow.setOutsideTouchable(true);
        contentLayout.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    mShaiXuanPopupWindow.dismiss();
                    mPcdBg.setVisibility(View.GONE);
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });
        // Screen width minus 100dp. For example, a 1080px screen at density 3 gives 1080 − 300 =
        // 780px.
        int widthPixels = getActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dp2px(100f);
        mShaiXuanPopupWindow.setWidth(widthPixels);
        popupOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                initSelctView(null);
                // Copies every tag checked in the filter popup into the request filters, then
                // reloads from the first page.
                for (Map.Entry<String, String> stringStringEntry : mShaixuanAdapter.getSelectTag().entrySet())
                {
                    mParamBeans.put(stringStringEntry.getKey(), new ProjectParamBean(stringStringEntry.getKey(), stringStringEntry.getValue()));
                }
                initGetData = false;
                start = 0;
                initData();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
        popupReset.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Removes the checked tags from the request filters and clears them in the
                // adapter, but does not reload. The current list stays until the next load.
                for (Map.Entry<String, String> stringStringEntry : mShaixuanAdapter.getSelectTag().entrySet())
                {
                    mParamBeans.remove(stringStringEntry.getKey());
                }
                // The selection map is cleared in place, so the adapter shows every tag unchecked
                // after notifyDataSetChanged.
                mShaixuanAdapter.getSelectTag().clear();
                mShaixuanAdapter.notifyDataSetChanged();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
        mShaiXuanPopupWindow.setAnimationStyle(R.style.PopupWindowRightToLeft);
        contentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
    }
    /**
     * Two-column project picker. Choosing a parent fills the child column, and choosing a child
     * stores it as a filter and opens that project's detail screen.
     */
    private void initProjectDialog()
    {
        View contentLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_project_dialog, null);
        RecyclerView projectParent = contentLayout.findViewById(R.id.popup_parent_rv);
        RecyclerView projectChild = contentLayout.findViewById(R.id.popup_child_rv);
        LinearLayoutManager mLinearParent = new LinearLayoutManager(mContext);
        mLinearParent.setOrientation(LinearLayoutManager.VERTICAL);
        projectParent.setLayoutManager(mLinearParent);
        mProjectList = new ArrayList<>();
        mProjectAdapter = new ProjectParentSelectAdapter(mContext, mProjectList, true);
        projectParent.setAdapter(mProjectAdapter);
        LinearLayoutManager mLinearChild = new LinearLayoutManager(mContext);
        mLinearParent.setOrientation(LinearLayoutManager.VERTICAL);
        projectChild.setLayoutManager(mLinearChild);
        mProjectChildList = new ArrayList<>();
        mProjectChildAdapter = new ProjectParentSelectAdapter(mContext, mProjectChildList, false);
        projectChild.setAdapter(mProjectChildAdapter);

        contentLayout.setFocusable(true);
        contentLayout.setFocusableInTouchMode(true);
        mProjectWindow = new PopupWindow(contentLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mProjectWindow.setFocusable(true);
        //设置点击其他区域其他位置的PopuWindow消失
        mProjectWindow.setOutsideTouchable(true);
        contentLayout.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    mPcdBg.setVisibility(View.GONE);
                    mProjectWindow.dismiss();
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });
        contentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPcdBg.setVisibility(View.GONE);
                mProjectWindow.dismiss();
            }
        });
        mProjectWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        // A parent pick only swaps the child column and remembers the row; nothing is loaded.
        mProjectAdapter.setClick(new ProjectSelectLocationAdapter.OnProjectSelectClick()
        {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers item, int position)
            {
                mProjectChildAdapter.refreshList(mProjectList.get(position).getChildren());
                selectProjectIndex = position;
            }
        });
        mProjectChildAdapter.setClick(new ProjectSelectLocationAdapter.OnProjectSelectClick()
        {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers item, int position)
            {
                mPcdBg.setVisibility(View.GONE);
                // The chosen child is stored under search item 1's type, so later loads on this
                // screen also carry it, even though no reload is started here.
                mParamBeans.put(mBean.getData().getSearch_items().get(1).getType(), new ProjectParamBean(mBean.getData().getSearch_items().get(1).getType(), item.getId()));
                pcdLocationProjectSelect.setText(item.getName());
                initGetData = false;
                mProjectWindow.dismiss();
                Bundle mBundle = new Bundle();
                mBundle.putString("id", item.getId());
                // The detail screen receives the child item's id under the key "id".
                ActivityUtils.launchActivity(mContext, ProjectCategoryDetailsActivity.class, mBundle);
            }
        });
    }

    /**
     * Shows the overlay, drops the popup below the anchor, and scrolls the header fully away so
     * the popup sits under a pinned filter bar.
     */
    private void showAsDown(View v, PopupWindow popupWindow)
    {
        mPcdBg.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;
           // Both API branches call showAsDropDown with offset 0 and RIGHT gravity.
           popupWindow.showAsDropDown(v, 0, 0, Gravity.RIGHT);
        }
        else
        {
            popupWindow.showAsDropDown(v, 0, 0, Gravity.RIGHT);
        }
        // Scrolling to getMaxY collapses the header, which also triggers the pinned-tab state in
        // onScroll.
        projectFindId.scrollTo(0, projectFindId.getMaxY());
        if (popupWindow == mProjectWindow)
        {
            // Only the project popup is re-laid-out after the scroll.
            popupWindow.update();
        }
    }

    @OnClick({R.id.pcd_location_project_select, R.id.pcd_location_select, R.id.pcd_recommend_select, R.id.pcd_select})
    public void onViewClicked(View view)
    {
        // Closes the shared list popup before another is opened, so a second button tap never
        // stacks it under a new one.
        popupWindow.dismiss();
        initSelctView(null);
        // Every branch below reads search items from mBean, so taps do nothing until a reply or
        // cached copy exists.
        if (mBean == null) return;
        switch (view.getId())
        {
            case R.id.pcd_location_project_select:
                initSelctView(pcdLocationProjectSelect);
                showAsDown(pcdCateLayout, mProjectWindow);
                break;
            case R.id.pcd_location_select:
                // Sets flag before the popup opens, so the selection listener knows which filter
                // the chosen row belongs to.
                flag = 0;
                //地区
                mSelectLocationAdapter.refreshList(mBean.getData().getSearch_items().get(0).getItems(), locationIndex);
                initSelctView(pcdLocationSelect);
                showAsDown(pcdCateLayout, popupWindow);
                break;
            case R.id.pcd_recommend_select:
                flag = 1;
                //排序
                mSelectLocationAdapter.refreshList(mBean.getData().getSearch_items().get(2).getItems(), recommedIndex);
                initSelctView(pcdRecommendSelect);
                showAsDown(pcdCateLayout, popupWindow);
                break;
            case R.id.pcd_select:
                //筛选
                mShaixuanAdapter.refreshList(mBean.getData().getSearch_items().get(3).getChild());
                // Opening the filter popup drops its currently checked tags from the request
                // filters. OK puts them back, so closing the popup any other way leaves them out
                // of later loads.
                for (Map.Entry<String, String> stringStringEntry : mShaixuanAdapter.getSelectTag().entrySet())
                {
                    mParamBeans.remove(stringStringEntry.getKey());
                }
                showAsDown(pcdCateLayout, mShaiXuanPopupWindow);
                initSelctView(pcdSelect);
                break;
        }
    }

    /**
     * Every way a popup closes (pick, outside touch, back key, content tap) ends here, resetting
     * the highlighted label and hiding the overlay.
     */
    private void initChosePopupWindow()
    {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                initSelctView(null);
                mPcdBg.setVisibility(View.GONE);
            }
        });

        mShaiXuanPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                initSelctView(null);
                mPcdBg.setVisibility(View.GONE);
            }
        });

        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                initSelctView(null);
                mPcdBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resets all four filter labels to the unselected colour and icon, then highlights the given
     * one. Passing null only resets.
     */
    private void initSelctView(TextView select)
    {
        Drawable dropdown = ContextCompat.getDrawable(mContext, R.mipmap.icon_caret_down_unselect);
        // setCompoundDrawables draws a drawable using its bounds, so each icon needs bounds set;
        // the negative left edge pulls the icon toward the text.
        dropdown.setBounds(-20, 0, 10, 30);
        Drawable dropselect = ContextCompat.getDrawable(mContext, R.mipmap.icon_caret_up_select);
        dropselect.setBounds(-20, 0, 10, 30);

        Drawable filterUnselect = ContextCompat.getDrawable(mContext, R.mipmap.icon_filter);
        filterUnselect.setBounds(-20, -2, 30, 50);
        Drawable filterSelect = ContextCompat.getDrawable(mContext, R.mipmap.icon_select_filter);
        filterSelect.setBounds(-20, -2, 30, 50);

        pcdLocationSelect.setCompoundDrawables(null, null, dropdown, null);
        pcdLocationSelect.setTextColor(getResources().getColor(R.color.text_name_color));

        pcdLocationProjectSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdLocationProjectSelect.setCompoundDrawables(null, null, dropdown, null);

        pcdRecommendSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdRecommendSelect.setCompoundDrawables(null, null, dropdown, null);

        pcdSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdSelect.setCompoundDrawables(null, null, filterUnselect, null);
        // The filter button gets its own highlighted icon, while the other three use the upward
        // caret.
        if (select != null)
        {
            if (select == pcdSelect)
            {
                select.setCompoundDrawables(null, null, filterSelect, null);
            }
            else
            {
                select.setCompoundDrawables(null, null, dropselect, null);
            }
            select.setTextColor(getResources().getColor(R.color.mainColor));
        }
    }

    /**
     * Mirrors the mType mapping: "3" maps to the blog list, "2" to the doctor list, and any other
     * value to the case list.
     */
    @Override
    public View getScrollableView()
    {
        if (mType.equals("3"))
        {
            return pcdBlogRv;
        }
        else if (mType.equals("2"))
        {
            return pcdDoctorRv;
        }
        else
        {
            return pcdCaseRv;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Event types 1 and 4 reload the first page with the current type and filters.
        if (event.getType() == 1 || event.getType() == 4) {
            // initGetData keeps its current value, so the category pager is rebuilt only if it is
            // still true.
            start = 0;
            initData();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Matches the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
        // Drops any queued result messages so none arrives after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
