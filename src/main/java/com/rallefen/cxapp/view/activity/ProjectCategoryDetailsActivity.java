/*
 * Shows one project category: a header with icon, stats and a shortened intro, a row of sibling
 * categories, three tabbed lists (doctors, doctor posts, cases) and a bar of four filter
 * dropdowns. Each fetch goes through initData, which posts the project id, the tab's type code,
 * the JSON-encoded filter map and the paging window; the reply is parsed into mBean and passed to
 * mHandler, which renders it with setHeaderData or rolls the page offset back. The fields
 * mProjectId, mType, start and mParamBeans form the query state. Tab clicks, sibling clicks,
 * dropdown picks and load-more each change that state and then call initData again. The three
 * popup windows are rebuilt on each sibling switch, and initChosePopupWindow has to run after them
 * because it attaches dismiss listeners to those window objects.
 */
package com.rallefen.cxapp.view.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.bean.DoctorData;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectParamBean;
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
import com.rallefen.cxapp.view.adapter.ProjectCategoryItemAdapter;
import com.rallefen.cxapp.view.adapter.ProjectParentSelectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShaixuanAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own scrollable container, so the ScrollableLayout scrolls whichever list
 * getScrollableView returns. It is also the load-more listener for paging.
 */
public class ProjectCategoryDetailsActivity extends BaseActivity implements ScrollableHelper.ScrollableContainer, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.pcd_refresh_layout)
    SmartRefreshLayout mPcdRefreshLayout;
    @BindView(R.id.pcd_title)
    MyTitle mPcdTitle;
    @BindView(R.id.pcd_icon)
    ImageView mPcdIcon;
    @BindView(R.id.pcd_hot)
    TextView mPcdHot;
    @BindView(R.id.pcd_time)
    TextView mPcdTime;
    @BindView(R.id.pcd_price)
    TextView mPcdPrice;
    @BindView(R.id.pcd_time_and_price)
    LinearLayout mPcdTimeAndPrice;
    @BindView(R.id.pcd_head_layout)
    RelativeLayout mPcdHeadLayout;
    @BindView(R.id.pcd_info_layout)
    CardView mPcdInfoLayout;
    @BindView(R.id.pcd_name)
    TextView mPcdName;
    @BindView(R.id.pcd_tag_tv)
    TextView mPcdTagTv;
    @BindView(R.id.pcd_content)
    TextView mPcdContent;
    @BindView(R.id.pcd_tag_rv)
    RecyclerView mPcdTagRv;
    @BindView(R.id.pcd_tl)
    CommonTabLayout mPcdTl;
    @BindView(R.id.pcd_doctor_rv)
    RecyclerView mPcdDoctorRv;
    @BindView(R.id.pcd_blog_rv)
    RecyclerView mPcdBlogRv;
    @BindView(R.id.pcd_case_rv)
    RecyclerView mPcdCaseRv;
    @BindView(R.id.pcd_scroll_view)
    ScrollableLayout mPcdScrollView;
    @BindView(R.id.pcd_location_select)
    TextView mPcdLocationSelect;
    @BindView(R.id.pcd_location_project_select)
    TextView mPcdLocationProjectSelect;
    @BindView(R.id.pcd_recommend_select)
    TextView mPcdRecommendSelect;
    @BindView(R.id.pcd_select)
    TextView mPcdSelect;
    /**
     * Dim overlay that is made visible while a dropdown popup is open and hidden again on every
     * dismiss path.
     */
    @BindView(R.id.pcd_bg)
    View mPcdBg;
    /**
     * Filter bar that every popup drops down from, in showAsDown.
     */
    @BindView(R.id.pcd_cate_layout)
    LinearLayout mPcdCateLayout;
    /**
     * Tab labels; position 0, 1 and 2 map to type codes "2", "3" and "1" in onTabSelect, and to
     * the doctor, blog and case lists in mRvList.
     */
    private String[] titles = {"医 生", "医生说", "案 例"};
    /**
     * Read from the "id" intent extra in initView, then replaced when a sibling category is
     * tapped; it is sent as project_id and passed on to the encyclopedia screen.
     */
    private String mProjectId = "";
    private ProjectCategoryItemAdapter mCategoryItemAdapter;
    private List<ProjectCategoryDetailBean.Brothers> mBrothers;
    private List<DoctorData> mDoctorDataList;
    private DoctorAdapter mDoctorAdapter;
    private List<CaseData> mCaseDataList;
    private CaseAdapter mCaseAdapter;
    private List<MainContentBean.MainContentData> mBlogDataList;
    private MainContentAdapter mBlogAdapter;
    private List<RecyclerView> mRvList;
    private ProjectCategoryDetailBean mBean;
    /**
     * Active filters keyed by each search item's type, so a new pick in the same dropdown
     * overwrites the old one. initData serializes the values as the search_param JSON.
     */
    private Map<String, ProjectParamBean> mParamBeans;
    private String mSearchParam = "";
    private PopupWindow popupWindow;
    private List<ProjectCategoryDetailBean.Brothers> mSelctLocationList;
    private ProjectSelectLocationAdapter mSelectLocationAdapter;
    /**
     * Type code sent to the server and used by getScrollableView; it starts at "2" to match tab 0
     * (doctors).
     */
    String mType = "2";
    /**
     * Paging offset: 0 replaces the list contents, any larger value appends. onLoadMore adds
     * limit, and a failed or non-rendering reply subtracts it again.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Says which list the shared popupWindow is showing: 0 for location (search item 0), 1 for
     * recommend (search item 2), -1 before either is opened.
     */
    private int flag = -1;
    /**
     * Position last chosen in the location list, passed back to the adapter so it can mark the
     * current pick; -1 means nothing is chosen yet.
     */
    private int locationIndex = -1;
    private int recommedIndex = -1;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mShaiXuanList;
    private ProjectShaixuanAdapter mShaixuanAdapter;
    private PopupWindow mShaiXuanPopupWindow;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mProjectList;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mProjectChildList;
    private ProjectParentSelectAdapter mProjectAdapter;
    private ProjectParentSelectAdapter mProjectChildAdapter;
    private PopupWindow mProjectWindow;
    /**
     * This indexes mProjectList. It is set from the parent column's click and goes back to 0 on a
     * sibling switch or when the new list is shorter.
     */
    private int selectProjectIndex = 0;


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_category_deltails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // A missing extra leaves mProjectId null and not the empty default.
        mProjectId = getIntent().getStringExtra("id");
        ArrayList<CustomTabEntity> mTL = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            mTL.add(new TabEntity(titles[i]));
        }
        mPcdTl.setTabData(mTL);
        mPcdTl.setCurrentTab(0);
        // The sibling-category row scrolls horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPcdTagRv.setLayoutManager(manager);
        mBrothers = new ArrayList<>();
        mCategoryItemAdapter = new ProjectCategoryItemAdapter(this, mBrothers);
        mPcdTagRv.setAdapter(mCategoryItemAdapter);
        mParamBeans = new HashMap<>();
        // Adapters must exist before setListener, which registers a click listener on
        // mCategoryItemAdapter. The dialogs must exist before initChosePopupWindow dereferences
        // their windows.
        initRv();
        setListener();
        initLocationDialog();
        initShaiXuanDialog();
        initProjectDialog();
        initChosePopupWindow();
        // The loading dialog stays up until mHandler handles a reply and calls hideLoadDialog.
        UIUtils.showLoadDialog(this);
        // Passing null resets all four dropdown headers to their idle look and collapses the
        // header.
        initSelctView(null);
    }

    private void initRv() {
        // Insertion order must match the tab positions: doctor, blog, case. onTabSelect shows the
        // list whose index equals the selected position.
        mRvList = new ArrayList<>();
        mRvList.add(mPcdDoctorRv);
        mRvList.add(mPcdBlogRv);
        mRvList.add(mPcdCaseRv);
        for (int i = 0; i < mRvList.size(); i++) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvList.get(i).setLayoutManager(manager);
        }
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
        mPcdTitle.setShowRightImg(false);
        mPcdTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the selected tab's list stays visible; the other two are GONE, so they take
                // no space in the scroll layout.
                for (int i = 0; i < mRvList.size(); i++) {
                    if (i == position) {
                        mRvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        mRvList.get(i).setVisibility(View.GONE);
                    }
                }
                // A tab switch restarts paging, so the reply replaces the list contents instead of
                // appending to them.
                start = 0;
                if (position == 0) {
                    mType = "2";
                } else if (position == 1) {
                    mType = "3";
                } else if (position == 2) {
                    mType = "1";
                }
                UIUtils.showLoadDialog(ProjectCategoryDetailsActivity.this);
                initData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Lets the ScrollableLayout ask this activity, through getScrollableView, which inner list
        // currently scrolls.
        mPcdScrollView.getHelper().setCurrentScrollableContainer(this);
        mCategoryItemAdapter.setListener(new ProjectCategoryItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A sibling switch keeps the current tab (mType) but resets paging, the parent
                // index and every filter. It then rebuilds the three popups with fresh empty
                // adapters before fetching data for the new id.
                mPcdName.setText(mBrothers.get(position).getName());
                mProjectId = mBrothers.get(position).getId();
                start = 0;
                selectProjectIndex = 0;
                // Clearing the filters also makes setHeaderData rewrite the four dropdown labels
                // from the new search items.
                mParamBeans.clear();
                initLocationDialog();
                initShaiXuanDialog();
                initProjectDialog();
                // The popups were just recreated, so their dismiss listeners have to be attached
                // again.
                initChosePopupWindow();
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Only the map values are serialized; an empty map gives an empty JSON array. Each
        // ProjectParamBean carries its own type and id.
        mSearchParam = GsonUtils.toJson(mParamBeans.values());
        Map map = new HashMap();
        map.put("project_id", mProjectId);
        map.put("type", mType);
        map.put("search_param", mSearchParam);
        // Example: on the third page start is 40, so the request asks for rows 40 to 59 with limit
        // 20.
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.example/product/project-list", new IHttpState() {
            @Override
            public void success(String data) {
                // mBean is replaced before the message is sent, so the handler always renders the
                // latest parsed reply.
                mBean = GsonUtils.toObj(data, ProjectCategoryDetailBean.class);
                // An error field of 1 is the only case that renders (message 0). Any other value
                // goes to message 1, which only undoes the page advance.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable t) {
                // A network failure posts -1, which shows a toast and then queues message 1 to
                // roll the offset back.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * view updates below run on the main thread whatever thread the HTTP callback arrives on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply, good or bad, closes the loading dialog opened before the request.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    // Queues the rollback as a separate message and does not fall through, so the
                    // offset is undone in case 1.
                    mHandler.sendEmptyMessage(1);
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    setHeaderData();
                    break;
                case 1:
                    // Undoes onLoadMore's advance, so the next load-more asks for the same page
                    // again. Example: start 40 becomes 20. At 0 it is left alone, so it never goes
                    // negative.
                    if (start > 0) {
                        start -= limit;
                    }
                    break;
            }
        }
    };

    /**
     * Fills the header, the sibling row, the dropdown labels and the project columns from mBean,
     * then either replaces or appends the three tab lists. Search items are read by fixed
     * position: 0 location, 1 project, 2 recommend, 3 filter.
     */
    private void setHeaderData() {
        ProjectCategoryDetailBean.ProjectCategoryInfo info = mBean.getData().getInfo();
        mPcdTitle.setTitle(info.getParent_name());
        BitmapUtils.showBitmap(mPcdIcon, info.getImg());
        mPcdHot.setText("热度：" + info.getWiki().getRedu());
        mPcdTime.setText("效果持久：" + info.getWiki().getXiaoguo_time());
        mPcdPrice.setText("价格区间：" + info.getWiki().getCankao_price());
        mPcdName.setText(info.getParent_name());
        mPcdTagTv.setText(info.getName());
        mPcdContent.setText(info.getWiki().getIntro());
        // Overwrites the plain intro set just above with a one-line, ellipsized version plus a
        // tappable link. If the intro is empty, renderDesc returns early and the plain text stays.
        renderDesc(mPcdContent, info.getWiki().getIntro(), "详细科普 >");
        mCategoryItemAdapter.refreshList(info.getBrothers());

        List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> items = mBean.getData().getSearch_items();
        // Labels are reset only when no filter is active, so a label set by a user pick is not
        // overwritten on later fetches.
        if (mParamBeans.isEmpty()) {
            mPcdLocationSelect.setText(items.get(0).getName());
            mPcdLocationProjectSelect.setText(items.get(1).getName());
            mPcdRecommendSelect.setText(items.get(2).getName());
            mPcdSelect.setText(items.get(3).getName());
        }
        mProjectAdapter.refreshList(mBean.getData().getSearch_items().get(1).getChild());
        // The remembered parent position is clamped, so a reply with fewer parents falls back to
        // the first one and does not index past the end.
        if (selectProjectIndex >= mProjectList.size()) {
            selectProjectIndex = 0;
        }
        if (!mProjectList.isEmpty()) {
            mProjectChildAdapter.refreshList(mProjectList.get(selectProjectIndex).getChildren());
        }

        // A page at offset 0 replaces each adapter's data; later pages append. All three lists are
        // updated, whichever tab is showing.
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
     * Cuts content to the width of one line, then appends mark as a clickable span that opens the
     * encyclopedia screen for mProjectId.
     */
    private void renderDesc(TextView tv, String content, String mark) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width minus 25dp of margin on each side. Example: 1080px at density 3 gives 1080
        // - 2*75 = 930px.
        int contentWidth = dm.widthPixels - (DensityUtil.dp2px(25) * 2);

        // Ellipsizing to a single line's width keeps only what fits on one line, ending in an
        // ellipsis when cut.
        String str = (String) TextUtils.ellipsize(content, tv.getPaint(), contentWidth, TextUtils.TruncateAt.END);
        String temp = str;
        if (!TextUtils.isEmpty(mark)) {
            temp += mark;
        }
        // The span covers only the appended mark, from str.length() to temp.length(). With an
        // empty mark the text is just the ellipsized string, with no span.
        final SpannableString ss = new SpannableString(temp);
        if (!TextUtils.isEmpty(mark)) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mProjectId);
                    ActivityUtils.launchActivity(ProjectCategoryDetailsActivity.this, ProjectEncyclopediaActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn in the main color at 12dp without an underline, whatever
                    // the TextView's own style is.
                    ds.setColor(getResources().getColor(R.color.mainColor));
                    ds.setTextSize(DensityUtil.dp2px(12));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            }, str.length(), temp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tv.setText(ss);
    }


    /**
     * Maps the current type code back to its list: "3" is the blog list, "2" the doctor list, and
     * anything else the case list.
     */
    @Override
    public View getScrollableView() {
        if (mType.equals("3")) {
            return mPcdBlogRv;
        } else if (mType.equals("2")) {
            return mPcdDoctorRv;
        } else {
            return mPcdCaseRv;
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Moves the window forward one page; mHandler moves it back if the reply does not render.
        start += limit;
        initData();
    }

    /**
     * One handler serves all four dropdown headers.
     */
    @OnClick({R.id.pcd_location_select, R.id.pcd_location_project_select, R.id.pcd_recommend_select, R.id.pcd_select})
    public void onViewClicked(View view) {
        // The shared location/recommend popup is closed first, so switching between dropdowns
        // never leaves it open.
        popupWindow.dismiss();
        initSelctView(null);
        // Before the first successful reply there are no search items to show, so every header
        // click stops here.
        if (mBean == null) return;
        switch (view.getId()) {
            case R.id.pcd_location_project_select:
                initSelctView(mPcdLocationProjectSelect);
                showAsDown(mPcdCateLayout, mProjectWindow);
                break;
            case R.id.pcd_location_select:
                flag = 0;
                // The location and recommend lists share one popup; flag tells its selection
                // listener which filter to write, and the saved index marks the previous pick.
                mSelectLocationAdapter.refreshList(mBean.getData().getSearch_items().get(0).getItems(), locationIndex);
                initSelctView(mPcdLocationSelect);
                showAsDown(mPcdCateLayout, popupWindow);
                break;
            case R.id.pcd_recommend_select:
                flag = 1;
                mSelectLocationAdapter.refreshList(mBean.getData().getSearch_items().get(2).getItems(), recommedIndex);
                initSelctView(mPcdRecommendSelect);
                showAsDown(mPcdCateLayout, popupWindow);
                break;
            case R.id.pcd_select:
                mShaixuanAdapter.refreshList(mBean.getData().getSearch_items().get(3).getChild());
                // Opening the filter panel removes its currently selected tags from the active
                // filters; they return only when the confirm button adds them back.
                for (Map.Entry<String, String> entry : mShaixuanAdapter.getSelectTag().entrySet()) {
                    mParamBeans.remove(entry.getKey());
                }
                showAsDown(mPcdCateLayout, mShaiXuanPopupWindow);
                initSelctView(mPcdSelect);
                break;
        }
    }

    /**
     * Must run after the three init*Dialog methods, since they create the windows used here. Each
     * dismiss restores the idle header look and hides the overlay, however the popup closed.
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
     * Resets all four headers to idle text color and icon, then highlights the given one with the
     * main color and an up caret, or the selected-filter icon for the filter header. Null
     * highlights none.
     */
    private void initSelctView(TextView view) {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_caret_down_unselect);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set by hand here.
        // The negative left edge moves each icon toward the text.
        drawable.setBounds(-20, 0, 10, 30);
        Drawable drawable2 = ContextCompat.getDrawable(this, R.mipmap.icon_caret_up_select);
        drawable2.setBounds(-20, 0, 10, 30);
        Drawable drawable3 = ContextCompat.getDrawable(this, R.mipmap.icon_filter);
        drawable3.setBounds(-20, -2, 30, 50);
        Drawable drawable4 = ContextCompat.getDrawable(this, R.mipmap.icon_select_filter);
        drawable4.setBounds(-20, -2, 30, 50);
        mPcdLocationSelect.setCompoundDrawables(null, null, drawable, null);
        mPcdLocationSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        mPcdLocationProjectSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        mPcdLocationProjectSelect.setCompoundDrawables(null, null, drawable, null);
        mPcdRecommendSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        mPcdRecommendSelect.setCompoundDrawables(null, null, drawable, null);
        mPcdSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        mPcdSelect.setCompoundDrawables(null, null, drawable3, null);
        if (view != null) {
            if (view == mPcdSelect)
                view.setCompoundDrawables(null, null, drawable4, null);
            else
                view.setCompoundDrawables(null, null, drawable2, null);
            view.setTextColor(getResources().getColor(R.color.mainColor));
        }
        // Scrolling to getMaxY collapses the header, so the filter bar sits at the top and the
        // popup opens right under it.
        mPcdScrollView.scrollTo(0, mPcdScrollView.getMaxY());
    }

    /**
     * Builds the single popup shared by the location and recommend dropdowns; onViewClicked swaps
     * its list and flag before showing it.
     */
    private void initLocationDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mSelctLocationList = new ArrayList<>();
        mSelectLocationAdapter = new ProjectSelectLocationAdapter(this, mSelctLocationList);
        recyclerView.setAdapter(mSelectLocationAdapter);
        /**
         popupwindow中获取焦点，解决方法点击区域外部，PopupWindow自动关闭，并且不执行点击事件
         1.弹出PopupWindow，设置弹出的view
         2.view.setFocusable(true);//用于获取弹出window的焦点，focusable如果不设置为true,则popupWindow不会响应返回按键
         3.获取焦点的弹出PopupWindow如果没有设置背景颜色，则事件不会向下传递
         */
        //设置PopupWindow的View
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        // 设置PopupWindow弹出窗体的宽
        // 设置PopupWindow弹出窗体的高
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        // Outside touches dismiss the popup, which runs the dismiss listener set in
        // initChosePopupWindow.
        popupWindow.setOutsideTouchable(true);
        // The Back key closes only the popup and is consumed, so it does not also finish the
        // activity.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPcdBg.setVisibility(View.GONE);
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);

        mSelectLocationAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int position) {
                List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> items = mBean.getData().getSearch_items();
                // The tapped position indexes the same search item's list that onViewClicked
                // loaded into the adapter. Its id becomes the filter value under that item's type,
                // and paging restarts at 0.
                if (flag == 0) {
                    locationIndex = position;
                    mPcdLocationSelect.setText(brothers.getName());
                    initSelctView(null);
                    mParamBeans.put(items.get(0).getType(), new ProjectParamBean(items.get(0).getType(),
                            items.get(0).getItems().get(position).getId()));
                    start = 0;
                    initData();
                } else if (flag == 1) {
                    recommedIndex = position;
                    mPcdRecommendSelect.setText(brothers.getName());
                    initSelctView(null);
                    mParamBeans.put(items.get(2).getType(), new ProjectParamBean(items.get(2).getType(),
                            items.get(2).getItems().get(position).getId()));
                    start = 0;
                    initData();
                }
                // Runs for either flag value, so any pick closes the popup.
                mPcdBg.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Builds the right-side filter panel of tag groups. Confirm writes the selected tags into
     * mParamBeans and refetches; reset clears them without a new request.
     */
    private void initShaiXuanDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.popup_shaixuan_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_rv);
        TextView popup_ok = view.findViewById(R.id.popup_ok);
        TextView popup_reset = view.findViewById(R.id.popup_reset);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mShaiXuanList = new ArrayList<>();
        mShaixuanAdapter = new ProjectShaixuanAdapter(this, mShaiXuanList);
        recyclerView.setAdapter(mShaixuanAdapter);
        /**
         popupwindow中获取焦点，解决方法点击区域外部，PopupWindow自动关闭，并且不执行点击事件
         1.弹出PopupWindow，设置弹出的view
         2.view.setFocusable(true);//用于获取弹出window的焦点，focusable如果不设置为true,则popupWindow不会响应返回按键
         3.获取焦点的弹出PopupWindow如果没有设置背景颜色，则事件不会向下传递
         */
        //设置PopupWindow的View
        view.setFocusable(true);
        view.setFocusableInTouchMode(false);

        // 设置PopupWindow弹出窗体的宽
        // 设置PopupWindow弹出窗体的高
        mShaiXuanPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        mShaiXuanPopupWindow.setFocusable(true);
        mShaiXuanPopupWindow.setOutsideTouchable(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mShaiXuanPopupWindow.dismiss();
                    mPcdBg.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        // The panel is 100dp narrower than the screen. Example: 1080px at density 3 gives 1080 -
        // 300 = 780px.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        mShaiXuanPopupWindow.setWidth(width - DensityUtil.dp2px(100));
        popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelctView(null);
                // Each selected tag maps group key to value and becomes one filter entry,
                // overwriting any earlier value for the same key.
                for (Map.Entry<String, String> entry : mShaixuanAdapter.getSelectTag().entrySet()) {
                    mParamBeans.put(entry.getKey(), new ProjectParamBean(entry.getKey(), entry.getValue()));
                }
                start = 0;
                initData();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
        popup_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset drops the tags from both the active filters and the adapter's selection,
                // and redraws the list, but does not call initData; the old results stay until the
                // next fetch.
                for (Map.Entry<String, String> entry : mShaixuanAdapter.getSelectTag().entrySet()) {
                    mParamBeans.remove(entry.getKey());
                }
                mShaixuanAdapter.getSelectTag().clear();

                mShaixuanAdapter.notifyDataSetChanged();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
        mShaiXuanPopupWindow.setAnimationStyle(R.style.PopupWindowRightToLeft);
        // Tapping the panel's root view outside the list closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the two-column project picker: tapping a parent fills the child column and remembers
     * its position; tapping a child applies it as the project filter.
     */
    private void initProjectDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.popup_project_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_parent_rv);
        RecyclerView mChildRv = view.findViewById(R.id.popup_child_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mProjectList = new ArrayList<>();
        mProjectAdapter = new ProjectParentSelectAdapter(this, mProjectList, true);
        recyclerView.setAdapter(mProjectAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mChildRv.setLayoutManager(manager2);
        mProjectChildList = new ArrayList<>();
        mProjectChildAdapter = new ProjectParentSelectAdapter(this, mProjectChildList, false);
        mChildRv.setAdapter(mProjectChildAdapter);
        /**
         popupwindow中获取焦点，解决方法点击区域外部，PopupWindow自动关闭，并且不执行点击事件
         1.弹出PopupWindow，设置弹出的view
         2.view.setFocusable(true);//用于获取弹出window的焦点，focusable如果不设置为true,则popupWindow不会响应返回按键
         3.获取焦点的弹出PopupWindow如果没有设置背景颜色，则事件不会向下传递
         */
        //设置PopupWindow的View
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        // 设置PopupWindow弹出窗体的宽
        // 设置PopupWindow弹出窗体的高
        mProjectWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        mProjectWindow.setFocusable(true);
        mProjectWindow.setOutsideTouchable(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPcdBg.setVisibility(View.GONE);
                    mProjectWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPcdBg.setVisibility(View.GONE);
                mProjectWindow.dismiss();
            }
        });
        mProjectWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        // selectProjectIndex lets setHeaderData show the same parent's children again after a
        // refetch.
        mProjectAdapter.setClick(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int position) {
                mProjectChildAdapter.refreshList(mProjectList.get(position).getChildren());
                selectProjectIndex = position;
            }
        });
        mProjectChildAdapter.setClick(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers brothers, int position) {
                // The filter key is search item 1's type and the value is the tapped child's id.
                // Paging restarts at 0 because the result set changes.
                mParamBeans.put(mBean.getData().getSearch_items().get(1).getType(), new ProjectParamBean(mBean.getData().getSearch_items().get(1).getType(), brothers.getId()));
                mPcdLocationProjectSelect.setText(brothers.getName());
                start = 0;
                initData();
                mPcdBg.setVisibility(View.GONE);
                mProjectWindow.dismiss();
            }
        });
    }

    /**
     * Shows the overlay, then drops the given popup below the anchor with right gravity.
     */
    private void showAsDown(View anchor, PopupWindow window) {
        mPcdBg.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上版本
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            int visibleHeight = visibleFrame.bottom;
            window.showAsDropDown(anchor, 0, 0, Gravity.RIGHT);
        } else {
            // 7.0以下版本
            window.showAsDropDown(anchor, 0, 0, Gravity.RIGHT);
        }
        // Only the project picker calls update() after being shown.
        if (window == mProjectWindow)
            window.update();
    }

}
