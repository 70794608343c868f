/*
 * Shows one project category: a header with its name, icon and heat, a paged grid of its child
 * categories, three tabbed lists, and a bar of four filter buttons that open popups. Every fetch
 * goes through initData, which posts the project id, the list type, the JSON of the chosen filters
 * and the paging window. The reply comes back as a message to mHandler, which either fills the
 * page through setHeaderData or steps start back. The tab listener, the refresh/load-more listener
 * and the popup handlers all share mBean, mType, start and mParamBeans, and change them before
 * calling initData again. The popups must be built before initChosePopupWindow attaches their
 * dismiss listeners.
 */
package com.rallefen.cxapp.view.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.bean.DoctorData;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectParamBean;
import com.rallefen.cxapp.bean.ProjectSecondCategoryBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.CaseAdapter;
import com.rallefen.cxapp.view.adapter.DoctorAdapter;
import com.rallefen.cxapp.view.adapter.MainContentAdapter;
import com.rallefen.cxapp.view.adapter.ProjectParentSelectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShaixuanAdapter;
import com.rallefen.cxapp.view.adapter.ViewPageIndexAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.fragment.ProjectSecondClassifyFragement;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description: 项目二级页面
 */
public class ProjectSecondCategoryActivity extends BaseActivity implements ScrollableHelper.ScrollableContainer {
    /**
     * Pager that holds the child-category pages built in setHeaderData, twelve children per page.
     */
    @BindView(R.id.titleView)
    ViewPager titleView;
    @BindView(R.id.pcd_scroll_view)
    ScrollableLayout mPcdScrollView;
    @BindView(R.id.pcd_title)
    MyTitle mPcdTitle;
    @BindView(R.id.pcd_head_layout)
    RelativeLayout mPcdHeadLayout;
    @BindView(R.id.pcd_refresh_layout)
    SmartRefreshLayout mPcdRefreshLayout;
    /**
     * Horizontal row of page indicators for titleView, told the selected page through setFlag.
     */
    @BindView(R.id.titleIndex)
    RecyclerView titleIndex;
    @BindView(R.id.pcd_content)
    TextView mPcdContent;
    @BindView(R.id.pcd_icon)
    ImageView mPcdIcon;
    @BindView(R.id.pcd_hot)
    TextView mPcdHot;
    FragmentStatePagerAdapter fragmentPagerAdapter;
    @BindView(R.id.pcd_price)
    TextView mPcdPrice;
    @BindView(R.id.pcd_time)
    TextView mPcdTime;
    @BindView(R.id.pcd_time_and_price)
    LinearLayout mPcdTimeAndPrice;
    @BindView(R.id.pcd_info_layout)
    CardView mPcdInfoLayout;
    @BindView(R.id.pcd_location_select)
    TextView mPcdLocationSelect;
    @BindView(R.id.pcd_location_project_select)
    TextView mPcdLocationProjectSelect;
    @BindView(R.id.pcd_recommend_select)
    TextView mPcdRecommendSelect;
    @BindView(R.id.pcd_select)
    TextView mPcdSelect;
    @BindView(R.id.pcd_cate_layout)
    LinearLayout mPcdCateLayout;
    @BindView(R.id.pcd_bg)
    View mPcdBg;
    @BindView(R.id.pcd_tl)
    CommonTabLayout mPcdTl;
    @BindView(R.id.pcd_bottom_layout)
    RelativeLayout pcdBottomLayout;
    @BindView(R.id.pcd_case_rv)
    RecyclerView mPcdCaseRv;
    @BindView(R.id.pcd_doctor_rv)
    RecyclerView mPcdDoctorRv;
    @BindView(R.id.pcd_blog_rv)
    RecyclerView mPcdBlogRv;
    /**
     * Created again on each setHeaderData call, sized to the number of child-category pages.
     */
    private ViewPageIndexAdapter titleAdapter;

    //tablayout标题
    private String[] titles = {"医 生", "医生说", "案 例"};

    /**
     * Last parsed server reply; it stays null until a request succeeds, and onViewClicked checks
     * for that before reading search items.
     */
    private ProjectSecondCategoryBean mBean;
    /**
     * Taken from the "id" intent extra in initView and sent as project_id on every request.
     */
    private String mProjectId = "";
    /**
     * List type sent to the server: "2" doctors, "3" blog, "1" cases; the default matches tab 0,
     * which initView selects.
     */
    private String mType = "2";
    private String mSearchParam = "";
    /**
     * Paging offset; load-more adds limit, and refresh, a tab change or a new filter resets it to
     * 0.
     */
    private int start = 0;
    private int limit = 20;


    private List<CaseData> mCaseDataList;
    private List<DoctorData> mDoctorDataList;
    private List<MainContentBean.MainContentData> mBlogDataList;

    private CaseAdapter mCaseAdapter;
    private DoctorAdapter mDoctorAdapter;
    private MainContentAdapter mBlogAdapter;

    /**
     * The three result lists in tab order, so a tab position indexes straight into this list.
     */
    private List<RecyclerView> mRvList;
    /**
     * Tells the shared location popup which search item it is showing: 0 for location, 1 for
     * recommend, -1 before either button is pressed.
     */
    private int flag = -1;
    /**
     * Row last chosen in the location popup, passed back to its adapter so the choice stays
     * marked; -1 means none.
     */
    private int locationIndex = -1;
    private int recommedIndex = -1;
    /**
     * Parent row last picked in the project popup; setHeaderData uses it to refill the child
     * column after each reload.
     */
    private int selectProjectIndex = 0;


    /**
     * 筛选参数集合
     */
    private Map<String, ProjectParamBean> mParamBeans;


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_second_category;
    }

    View mContentView;
    private PopupWindow popupWindow;
    private PopupWindow mShaiXuanPopupWindow;
    private PopupWindow mProjectWindow;
    private ProjectSelectLocationAdapter mSelectLocationAdapter;
    private List<ProjectCategoryDetailBean.Brothers> mSelctLocationList;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mShaiXuanList;
    private ProjectShaixuanAdapter mShaixuanAdapter;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mProjectList;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mProjectChildList;
    private ProjectParentSelectAdapter mProjectAdapter;
    private ProjectParentSelectAdapter mProjectChildAdapter;

    @Override
    public void initView() {

        // A missing extra leaves mProjectId null instead of its empty default.
        mProjectId = getIntent().getStringExtra("id");
        mContentView = LayoutInflater.from(this).inflate(R.layout.activity_project_second_category, null);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i]));
        }

        // Tab 0 is selected here without the select listener firing, so mType keeps its default
        // "2".
        mPcdTl.setTabData(tabEntities);
        mPcdTl.setCurrentTab(0);
        // Created before any request can run, since initData serializes it.
        mParamBeans = new HashMap<>();
        initRv();
        setListener();
        initLocationDialog();
        initShaiXuanDialog();
        initProjectDialog();
        UIUtils.showLoadDialog(this);
        // Must follow the three init*Dialog calls, because it sets listeners on the popups they
        // create.
        initChosePopupWindow();
        // Passing null draws every filter label in its unselected state.
        initSelctView(null);
    }

    private void initRv() {
        mRvList = new ArrayList<>();
        // Added in tab order (doctors, blog, cases) so onTabSelect can show the list at the tapped
        // index.
        mRvList.add(mPcdDoctorRv);
        mRvList.add(mPcdBlogRv);
        mRvList.add(mPcdCaseRv);
        // Each RecyclerView needs its own LinearLayoutManager; one instance cannot be shared.
        for (int i = 0; i < mRvList.size(); i++) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvList.get(i).setLayoutManager(linearLayoutManager);
        }
        // Each adapter is built around its own empty list; later data arrives through refreshList
        // or addList.
        mCaseDataList = new ArrayList<>();
        mCaseAdapter = new CaseAdapter(this, mCaseDataList);
        mPcdCaseRv.setAdapter(mCaseAdapter);

        mDoctorDataList = new ArrayList<>();
        mDoctorAdapter = new DoctorAdapter(this, mDoctorDataList);
        mPcdDoctorRv.setAdapter(mDoctorAdapter);
        mBlogDataList = new ArrayList<>();
        mBlogAdapter = new MainContentAdapter(this, mBlogDataList);
        mPcdBlogRv.setAdapter(mBlogAdapter);
    }

    private void setListener() {
        mPcdTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // The title bar keeps only its back button and has no bottom line.
        mPcdTitle.setShowRightImg(false);
        mPcdTitle.setShowBottonLine(false);
        mPcdTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the tapped tab's list stays visible; the other two are set to GONE.
                for (int i = 0; i < mRvList.size(); i++) {
                    if (i == position) {
                        mRvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        mRvList.get(i).setVisibility(View.GONE);
                    }
                }
                // A new tab starts from the first page; the type code below picks which list the
                // server returns.
                start = 0;
                if (position == 0) {
                    mType = "2";
                } else if (position == 1) {
                    mType = "3";
                } else if (position == 2) {
                    mType = "1";
                }
                UIUtils.showLoadDialog(ProjectSecondCategoryActivity.this);
                initData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Lets ScrollableLayout ask this activity for the inner list through getScrollableView,
        // which follows mType.
        mPcdScrollView.getHelper().setCurrentScrollableContainer(this);
        mPcdRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves the window forward one page before fetching, e.g. start 0 becomes 20; if
                // the request fails, mHandler takes the 20 back off.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from the first page, and setHeaderData then replaces
                // rather than appends.
                start = 0;
                initData();
            }
        });

    }


    @Override
    public void initData() {
        // Rebuilt from mParamBeans on every call, so the request always carries the filters chosen
        // so far.
        mSearchParam = GsonUtils.toJson(mParamBeans.values());
        Map<String, String> map = new HashMap<>();
        map.put("project_id", mProjectId);
        map.put("type", mType);
        map.put("search_param", mSearchParam);
        map.put("start", start + "");
        map.put("limit", limit + "");

        HttpUtils.Post(map, "https://api.example/product/classify-list", new IHttpState() {
            @Override
            public void success(String content) {
                // The reply is kept in mBean for setHeaderData and the popups, and the outcome is
                // passed to mHandler as message 0 or 1 instead of touching views here.
                mBean = GsonUtils.toObj(content, ProjectSecondCategoryBean.class);
                // An error field of 1 leads to message 0, which fills the page; any other value
                // leads to message 1, which only rolls paging back.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable throwable) {
                // A failed request is reported as -1, which shows a toast and then also takes the
                // paging rollback path.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {


            }
        });
    }

    /**
     * Handles the outcome of every initData call, on the thread whose Looper this Handler was
     * created on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, so both refresh indicators stop and the loading dialog hides
            // whatever the outcome.
            mPcdRefreshLayout.finishLoadMore();
            mPcdRefreshLayout.finishRefresh();
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1: {
                    // Queues message 1 so a failed request also steps start back.
                    sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                }
                case 0: {
                    setHeaderData();
                    break;
                }
                case 1: {
                    // Undoes the offset a failed load-more added, e.g. 40 back to 20; at 0 there
                    // is nothing to undo.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
                }
            }
        }
    };

    /**
     * Fills the header, rebuilds the child-category pager and indicator, refreshes the project
     * popup columns, then refreshes or appends the three lists depending on start.
     */
    private void setHeaderData() {

        ProjectSecondCategoryBean.ProjectCategoryInfo info = mBean.getData().getInfo();
        mPcdTitle.setTitle(info.getName());
        mPcdContent.setText(info.getName());
        BitmapUtils.showBitmap(mPcdIcon, info.getIcon_img());
        mPcdHot.setText("热度：" + info.getHot());
        final List<Fragment> fragmentList = new ArrayList<>();
        int count = 0;
        // This local flag is the page index passed to each fragment; it hides the field of the
        // same name, which belongs to the location popup.
        int flag = 0;
        List<ProjectCategoryDetailBean.ProjectCategoryItemChild> list = new ArrayList<>();
        if (mBean != null) {
            // Splits the children into pages of twelve: count reaches 11 on the twelfth item, that
            // page is serialized, and count goes back to 0 after the increment. With 25 children:
            // pages of 12, 12 and 1, the last one sent by the else branch at i 24.
            for (int i = 0; i < mBean.getData().getInfo().getChild().size(); i++) {
                list.add(mBean.getData().getInfo().getChild().get(i));
                if (count == 11) {
                    // The list is turned into JSON before it is cleared, so each fragment gets its
                    // own copy of its twelve children.
                    fragmentList.add(ProjectSecondClassifyFragement.getInstance(flag, GsonUtils.toJson(list)));
                    count = -1;
                    flag++;
                    list.clear();
                } else if (i + 1 == mBean.getData().getInfo().getChild().size()) {
                    fragmentList.add(ProjectSecondClassifyFragement.getInstance(flag, GsonUtils.toJson(list)));
                }
                count++;
            }
        }
        // Keeps every page alive, so swiping never rebuilds a fragment.
        titleView.setOffscreenPageLimit(fragmentList.size());
        titleAdapter = new ViewPageIndexAdapter(this, fragmentList.size());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleIndex.setLayoutManager(linearLayoutManager);
        // The first page is marked current, matching the pager's starting position.
        titleAdapter.setFlag(0);
        titleIndex.setAdapter(titleAdapter);
        titleView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                titleAdapter.setFlag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A new adapter is set on each reload, and POSITION_NONE makes the pager treat old pages
        // as gone instead of reusing them by position.
        fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        };
        titleView.setAdapter(fragmentPagerAdapter);

        // The search items are read by position: 0 location, 1 project, 2 recommend, 3 filter
        // tags, which the popups and their handlers also rely on.
        List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> list1 = mBean.getData().getSearch_items();
        // Default labels are written only when no search parameter is chosen, so a name
        // picked in a popup is not overwritten by the server default.
        if (mParamBeans.isEmpty()) {
            mPcdLocationSelect.setText(list1.get(0).getName());
            mPcdLocationProjectSelect.setText(list1.get(1).getName());
            mPcdRecommendSelect.setText(list1.get(2).getName());
            mPcdSelect.setText(list1.get(3).getName());
        }
        // The project popup's parent column is filled from search item 1, then the child column
        // below is refilled.
        mProjectAdapter.refreshList(mBean.getData().getSearch_items().get(1).getChild());
        // Reuses the parent project chosen earlier (selectProjectIndex, 0 at first), so the child
        // column keeps showing that parent's children after a reload, while the list has it.
        if (selectProjectIndex < mProjectList.size()) {
            mProjectChildAdapter.refreshList(mProjectList.get(selectProjectIndex).getChildren());
        }

        // A first page replaces all three lists; a later page is appended to each, though only the
        // tab matching mType is shown.
        if (start == 0) {
            mCaseAdapter.refreshList(mBean.getData().getCase_list());
            mDoctorAdapter.refreshList(mBean.getData().getDoctor_list());
            mBlogAdapter.refreshList(mBean.getData().getBlog_list());
        } else {
            mCaseAdapter.addList(mBean.getData().getCase_list());
            mDoctorAdapter.addList(mBean.getData().getDoctor_list());
            mBlogAdapter.addList(mBean.getData().getBlog_list());
        }
    }

    /**
     * Shared handler for the four filter bar buttons; any open popup is reset first, then the
     * tapped button's popup opens under the bar.
     */
    @OnClick({R.id.pcd_location_project_select, R.id.pcd_location_select, R.id.pcd_recommend_select, R.id.pcd_select})
    public void onViewClicked(View view) {
        // Closes the shared location/recommend popup, whose dismiss listener also resets the
        // labels and hides the dim background.
        popupWindow.dismiss();
        initSelctView(null);
        // With no reply yet there are no search items to show, so nothing opens.
        if (mBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.pcd_location_project_select:
                initSelctView(mPcdLocationProjectSelect);
                showAsDown(mPcdCateLayout, mProjectWindow);
                break;
            case R.id.pcd_location_select:
                // Set before the popup opens so its selection handler knows to store a location;
                // the saved index marks the earlier choice.
                flag = 0;
                mSelectLocationAdapter.refreshList(mBean.getData().getSearch_items().get(0).getItems(), locationIndex);
                initSelctView(mPcdLocationSelect);
                showAsDown(mPcdCateLayout, popupWindow);
                break;
            case R.id.pcd_recommend_select:
                // The same popup is reused for recommend sort, fed from search item 2.
                flag = 1;
                mSelectLocationAdapter.refreshList(mBean.getData().getSearch_items().get(2).getItems(), recommedIndex);
                initSelctView(mPcdRecommendSelect);
                showAsDown(mPcdCateLayout, popupWindow);
                break;
            case R.id.pcd_select:
                mShaixuanAdapter.refreshList(mBean.getData().getSearch_items().get(3).getChild());
                // The tags now selected in the filter adapter are taken out of the request
                // parameters; only the popup's OK button puts them back.
                Map<String, String> map = mShaixuanAdapter.getSelectTag();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    mParamBeans.remove(entry.getKey());
                }
                showAsDown(mPcdCateLayout, mShaiXuanPopupWindow);
                initSelctView(mPcdSelect);
                break;
        }
    }

    /**
     * All three popups clear the label highlight and hide the dim background however they close.
     */
    private void initChosePopupWindow() {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initSelctView(null);
                mPcdBg.setVisibility(View.GONE);
            }
        });
        mShaiXuanPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initSelctView(null);
                mPcdBg.setVisibility(View.GONE);
            }
        });

        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initSelctView(null);
                mPcdBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Puts all four labels back to their normal color and icon, then, for a non-null view,
     * highlights that label: the filter label gets the filled filter icon, the others an up caret.
     */
    private void initSelctView(TextView textView) {


        Drawable nav_up = ContextCompat.getDrawable(this, R.mipmap.icon_caret_down_unselect);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon needs bounds: a
        // 30 by 30 box shifted 20 px left for the carets.
        nav_up.setBounds(-20, 0, 10, 30);

        Drawable drawable1 = ContextCompat.getDrawable(this, R.mipmap.icon_caret_up_select);
        drawable1.setBounds(-20, 0, 10, 30);


        Drawable drawable2 = ContextCompat.getDrawable(this, R.mipmap.icon_filter);
        // The filter icons use a 50 by 52 box, from -20 to 30 across and -2 to 50 down.
        drawable2.setBounds(-20, -2, 30, 50);

        Drawable drawable3 = ContextCompat.getDrawable(this, R.mipmap.icon_select_filter);
        drawable3.setBounds(-20, -2, 30, 50);


        mPcdLocationSelect.setCompoundDrawables(null, null, nav_up, null);
        mPcdLocationSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        mPcdLocationProjectSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        mPcdLocationProjectSelect.setCompoundDrawables(null, null, nav_up, null);
        mPcdRecommendSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        mPcdRecommendSelect.setCompoundDrawables(null, null, nav_up, null);
        mPcdSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        mPcdSelect.setCompoundDrawables(null, null, drawable2, null);
        if (textView != null) {
            if (textView == mPcdSelect) {
                textView.setCompoundDrawables(null, null, drawable3, null);
            } else {
                textView.setCompoundDrawables(null, null, drawable1, null);
            }
            textView.setTextColor(getResources().getColor(R.color.mainColor));
        }
    }

    /**
     * Builds the one popup shared by the location and recommend buttons; the field flag set in
     * onViewClicked decides which filter a tap sets.
     */
    private void initLocationDialog() {
        View contentView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_project_select_dialog, null);
        RecyclerView rv = contentView.findViewById(R.id.popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        mSelctLocationList = new ArrayList<>();
        mSelectLocationAdapter = new ProjectSelectLocationAdapter(this, mSelctLocationList);
        rv.setAdapter(mSelectLocationAdapter);
        // Configure the pop up window
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Full width and as tall as its list; focusable and touchable outside so a tap outside or
        // the back key closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // 需要设置一下此参数，点击外边可消失
        // 设置点击窗口外边窗口消失
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // The back key closes the popup and its dim background; other keys pass on.
                if (i == KeyEvent.KEYCODE_BACK) {
                    mPcdBg.setVisibility(View.GONE);
                    popupWindow.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // popup里的控件的点击事件处理
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPcdBg.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });

        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);

        // A row tap stores the index so reopening marks it, shows the name on the button, and
        // records the item's id in mParamBeans under that search item's type, replacing any
        // earlier choice.
        mSelectLocationAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int position) {
                List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> list = mBean.getData().getSearch_items();
                if (flag == 0) {
                    locationIndex = position;
                    mPcdLocationSelect.setText(data.getName());
                    initSelctView(null);
                    mParamBeans.put(list.get(0).getType(), new ProjectParamBean(list.get(0).getType(),
                            list.get(0).getItems().get(position).getId()));
                    // A new location or recommend choice refetches from the first page
                    // and keeps the other filters.
                    start = 0;
                    initData();
                } else if (flag == 1) {
                    recommedIndex = position;
                    mPcdRecommendSelect.setText(data.getName());
                    initSelctView(null);
                    mParamBeans.put(list.get(2).getType(), new ProjectParamBean(list.get(2).getType(),
                            list.get(2).getItems().get(position).getId()));
                    start = 0;
                    initData();
                }
                // The popup closes even when flag matches neither case.
                mPcdBg.setVisibility(View.GONE);
                popupWindow.dismiss();

            }
        });

    }


    /**
     * Builds the side popup of filter tags from search item 3; OK applies the chosen tags and
     * refetches, Reset drops them without a new request.
     */
    private void initShaiXuanDialog() {
        View contentView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_shaixuan_dialog, null);
        RecyclerView rv = contentView.findViewById(R.id.popup_rv);
        TextView popup_ok = contentView.findViewById(R.id.popup_ok);
        TextView popup_reset = contentView.findViewById(R.id.popup_reset);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        mShaiXuanList = new ArrayList<>();
        mShaixuanAdapter = new ProjectShaixuanAdapter(this, mShaiXuanList);
        rv.setAdapter(mShaixuanAdapter);

        // Configure the pop up window
        contentView.setFocusable(true);
        // Unlike the other two popups, the content view here is not focusable in touch mode.
        contentView.setFocusableInTouchMode(false);
        mShaiXuanPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShaiXuanPopupWindow.setFocusable(true);
        mShaiXuanPopupWindow.setOutsideTouchable(true);
        // 需要设置一下此参数，点击外边可消失
        // 设置点击窗口外边窗口消失

        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    mShaiXuanPopupWindow.dismiss();
                    mPcdBg.setVisibility(View.GONE);
                    return true;
                } else {
                    return false;
                }
            }
        });


        // The popup is 100 dp narrower than the screen, e.g. 1080 px wide at density 3 gives 1080
        // - 300 = 780 px.
        int width = getWindowManager().getDefaultDisplay().getWidth();

        mShaiXuanPopupWindow.setWidth(width - DensityUtil.dp2px(100));


        popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSelctView(null);
                // Each selected tag becomes a parameter keyed by its tag key, and the list reloads
                // from the first page with it.
                Map<String, String> map = mShaixuanAdapter.getSelectTag();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    mParamBeans.put(entry.getKey(), new ProjectParamBean(entry.getKey(),
                            entry.getValue()));
                }
                start = 0;
                initData();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });

        popup_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the selected tags' keys from the parameters first, while getSelectTag
                // still returns them, then clears that map and redraws the tag list.
                Map<String, String> map = mShaixuanAdapter.getSelectTag();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    mParamBeans.remove(entry.getKey());
                }
                mShaixuanAdapter.getSelectTag().clear();
                mShaixuanAdapter.notifyDataSetChanged();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });


        mShaiXuanPopupWindow.setAnimationStyle(R.style.PopupWindowRightToLeft);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });

    }

    /**
     * Builds the two-column project popup: the left column lists search item 1's projects, the
     * right column the children of the picked project.
     */
    private void initProjectDialog() {
        View contentView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_project_dialog, null);
        RecyclerView parentRv = contentView.findViewById(R.id.popup_parent_rv);
        RecyclerView rv = contentView.findViewById(R.id.popup_child_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        parentRv.setLayoutManager(linearLayoutManager);
        mProjectList = new ArrayList<>();
        mProjectAdapter = new ProjectParentSelectAdapter(this, mProjectList, true);
        parentRv.setAdapter(mProjectAdapter);
        // The child column gets its own manager, which keeps LinearLayoutManager's default
        // vertical orientation.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager1);
        mProjectChildList = new ArrayList<>();
        mProjectChildAdapter = new ProjectParentSelectAdapter(this, mProjectChildList, false);
        rv.setAdapter(mProjectChildAdapter);
        // Configure the pop up window
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        mProjectWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mProjectWindow.setFocusable(true);
        mProjectWindow.setOutsideTouchable(true);

        // 需要设置一下此参数，点击外边可消失
        // 设置点击窗口外边窗口消失
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    mPcdBg.setVisibility(View.GONE);
                    mProjectWindow.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // popup里的控件的点击事件处理
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPcdBg.setVisibility(View.GONE);
                mProjectWindow.dismiss();
            }
        });

        mProjectWindow.setAnimationStyle(R.style.PopupWindowUpToDown);

        mProjectAdapter.setClick(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int position) {

                // A parent tap only fills the child column; the index is kept so setHeaderData can
                // refill it after a reload.
                mProjectChildAdapter.refreshList(mProjectList.get(position).getChildren());
                selectProjectIndex = position;
            }
        });

        mProjectChildAdapter.setClick(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers data, int position) {
                mPcdBg.setVisibility(View.GONE);
                // A child tap records the project filter and shows its name on the button, then
                // opens the detail screen for that child id instead of refetching this page.
                mParamBeans.put(mBean.getData().getSearch_items().get(1).getType(),
                        new ProjectParamBean(mBean.getData().getSearch_items().get(1).getType(),
                                data.getId()));
                mPcdLocationProjectSelect.setText(data.getName());
                mProjectWindow.dismiss();

                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                ActivityUtils.launchActivity(ProjectSecondCategoryActivity.this, ProjectCategoryDetailsActivity.class, bundle);


            }
        });
    }


    /**
     * Shows the dim background, opens the given popup under the anchor, and scrolls the outer
     * layout to its maximum offset.
     */
    private void showAsDown(View anchor, PopupWindow popupWindow) {
        mPcdBg.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 24) {
            //获取需要在其上方显示的控件的位置信息

            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            //获取屏幕的高度
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            //计算出可用的屏幕高度
            int availableHeight = screenHeight - rect.bottom;
            popupWindow.showAsDropDown(anchor, 0, 0, 5);
        } else {
            popupWindow.showAsDropDown(anchor, 0, 0, 5);

        }
        // Scrolling to getMaxY moves the outer layout as far as it goes while the popup is open.
        mPcdScrollView.scrollTo(0, mPcdScrollView.getMaxY());
        if (popupWindow == mProjectWindow) {
            // Only the project popup gets an update call after it opens.
            popupWindow.update();
        }
    }

    /**
     * ScrollableLayout calls this to find the inner list; it follows mType, so it picks the list
     * of the current tab.
     */
    @Override
    public View getScrollableView() {

        if (mType.equals("3")) {//博客
            return mPcdBlogRv;
        } else if (mType.equals("2")) {
            return mPcdDoctorRv;
        } else {
            return mPcdCaseRv;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result message so the handler never updates views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public boolean isSlideBack() {
        return true;
    }
}
