/*
 * Shows a project-finding screen: a doctor and live-stream header over a paged, filterable doctor
 * list. Filters chosen in a location or sort popup, a tag filter popup and a project picker window
 * are stored in mParamBeans keyed by search item type. initData sends them as JSON with the city
 * and paging offset. Each network callback only posts a numbered message to mHandler, and mHandler
 * does every UI update. The last good project response and the header data are read back from
 * MyInfo storage at start, so the screen can fill before the first request returns.
 */
package com.rallefen.cxapp.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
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
import com.github.dfqin.grantor.PermissionsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorData;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.IndexBean;
import com.rallefen.cxapp.bean.InquiryIndexBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectParamBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MapUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.CitySelectActivity;
import com.rallefen.cxapp.view.activity.ModelRecruitActivity;
import com.rallefen.cxapp.view.activity.SearchActivity;
import com.rallefen.cxapp.view.adapter.DoctorAdapter;
import com.rallefen.cxapp.view.adapter.MainDoctorTopAdapter;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShaixuanAdapter;
import com.rallefen.cxapp.view.base.LazyBaseFragment;
import com.rallefen.cxapp.view.blog.activity.LiveListActivity;
import com.rallefen.cxapp.view.blog.adapter.FindDoctorLiveAdapter;
import com.rallefen.cxapp.view.blog.bean.ListLiveBean;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorTopListActivity;
import com.rallefen.cxapp.view.doctor.bean.DoctorTopBean;
import com.rallefen.cxapp.view.doctor.bean.ProjectFindNewBean;
import com.rallefen.cxapp.view.order.activity.InquiryOrderNewActivity;
import com.rallefen.cxapp.view.project.activity.NewProjectWikiActivity;
import com.rallefen.cxapp.view.project.widget.NewProjectSelectWindow;
import com.rallefen.cxapp.widget.MainMenuItemLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

//首页->找项目
public class MainFindProjectNewTFragment extends LazyBaseFragment implements ScrollableHelper.ScrollableContainer {


    @BindView(R.id.find_more_doctor_tv)
    TextView mFindMoreDoctorTv;
    @BindView(R.id.doctor_list_rv)
    RecyclerView mDoctorListRv;
    @BindView(R.id.doctor_top_layout)
    LinearLayout mDoctorTopLayout;
    @BindView(R.id.zhibo_list_rv)
    RecyclerView mZhiboListRv;
    @BindView(R.id.doctor_project_classify_rv)
    RecyclerView mDoctorProjectClassifyRv;
    @BindView(R.id.model_recruit)
    MainMenuItemLinearLayout mModelRecruit;
    @BindView(R.id.service_chat)
    MainMenuItemLinearLayout mServiceChat;
    @BindView(R.id.service_fast)
    MainMenuItemLinearLayout mServiceFast;
    @BindView(R.id.strategy)
    MainMenuItemLinearLayout mStrategy;
    @BindView(R.id.find_project_search_icon)
    ImageView mFindProjectSearchIcon;
    @BindView(R.id.find_project_division)
    TextView mFindProjectDivision;
    @BindView(R.id.find_project_top_layout)
    RelativeLayout mFindProjectTopLayout;
    @BindView(R.id.zhibo_top_layout)
    LinearLayout mZhiboTopLayout;
    @BindView(R.id.find_project_id)
    ScrollableLayout projectFindId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pcd_location_select)
    TextView pcdLocationSelect;
    @BindView(R.id.pcd_select)
    TextView pcdSelect;
    @BindView(R.id.pcd_location_project_select)
    TextView pcdLocationProjectSelect;
    @BindView(R.id.pcd_recommend_select)
    TextView pcdRecommendSelect;
    @BindView(R.id.pcd_bg)
    View mPcdBg;
    @BindView(R.id.pcd_cate_layout)
    LinearLayout pcdCateLayout;
    @BindView(R.id.pcd_doctor_rv)
    RecyclerView pcdDoctorRv;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    /**
     * JSON array rebuilt from mParamBeans.values() at the start of every initData call; it is sent
     * as search_param and never edited directly.
     */
    private String mSearchParam = "";
    /**
     * Sent as the request type and also used as the storage key under "find_project", so cached
     * and fresh responses for the same type overwrite each other.
     */
    private String mType = "2";
    /**
     * Paging offset sent with limit: load-more adds limit (0, 20, 40…), and every filter, city or
     * refresh action resets it to 0 so bindingData replaces the list instead of appending.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Latest project response, from storage or the network; the popups, the search item lookups
     * and the project picker all read their option lists from it.
     */
    private ProjectFindNewBean mBean;
    /**
     * Read by getScrollableView: true while the list header is still partly visible, so the
     * scrollable layout gets no inner view and scrolls itself.
     */
    private boolean isRefData = false;
    private int selectProjectIndex = 0;
    /**
     * Both default to "0"; a location fix sets mCityType to "2", and a city picked in
     * CitySelectActivity replaces both values.
     */
    private String mCityType = "0";
    private String mCityId = "0";
    private List<ProjectCategoryDetailBean.Brothers> mSelctLocationList;
    private ProjectSelectLocationAdapter mSelectLocationAdapter;
    private List<ProjectCategoryDetailBean.ProjectCategoryItemChild> mShaiXuanList;
    private List<DoctorData> mDoctorDataList;
    private PopupWindow popupWindow;
    /**
     * Tells the shared select popup which list it is showing: 0 for the type "8" items, 1 for the
     * type "3" items, -1 before either was opened.
     */
    private int flag = -1;
    /**
     * Selected row in each popup list, passed back to the adapter to mark it; -1 means nothing has
     * been picked yet.
     */
    private int locationIndex = -1;
    private int recommedIndex = -1;
    private DoctorAdapter mDoctorAdapter;
    private PopupWindow mShaiXuanPopupWindow;
    private ProjectShaixuanAdapter mShaixuanAdapter;
    InquiryIndexBean mInquiryIndexBean;
    private IndexBean mIndexBean;
    private List<DoctorTopBean.DataBean.DoctorListBean> mDoctorList;
    private List<ListLiveBean.LiveBean> mLiveBeanList;
    private FindDoctorLiveAdapter mFindDoctorLiveAdapter;
    private MainDoctorTopAdapter mMainDoctorTopAdapter;
    NewProjectSelectWindow mNewProjectSelectWindow;
    /**
     * Active filters keyed by search item type, so picking a new value of the same type replaces
     * the old one; it is created in onFragmentFirstShow before the first initData call, which
     * reads its values.
     */
    private Map<String, ProjectParamBean> mParamBeans;
    /**
     * Every HTTP callback reports here by message code, so view changes run on the looper of the
     * thread that built the fragment rather than inside the network callback.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // Returns before any UI work when the refresh layout is null; the loading dialog is
            // still hidden because that call comes first.
            if (mRefreshLayout == null)
                return;
            // Both finish calls run for every code, so a pull-to-refresh or load-more spinner
            // always stops whether the request worked, failed or brought no data.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // Codes: 0 binds mBean into the list, 1 shows the server error text in msg.obj, 2
            // builds the header from mIndexBean, 3 opens the chat with mInquiryIndexBean, 4 shows
            // its error text, and -1 only does the common cleanup above.
            switch (msg.what) {
                case 0:
                    bindingData();
                    break;
                case 1:
                    String errorMsg = (String) msg.obj;
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(errorMsg);
                    }
                    break;
                case 2:
                    initDoctorTop();
                    initLive();
                    break;
                case 3:
                    // The chat screen gets the group id from the inquiry response along with the
                    // whole parsed bean as a serializable extra.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "type_user");
                    bundle1.putString("id", mInquiryIndexBean.getData().getGroup_id());
                    bundle1.putString("name", "快速问专家");
                    bundle1.putSerializable("inquiry_data", mInquiryIndexBean);
                    ActivityUtils.launchActivity(mContext, MessageChatActivity.class, bundle1);
                    break;
                case 4:
                    if (mInquiryIndexBean != null && !TextUtils.isEmpty(mInquiryIndexBean.getErrorMsg())) {
                        ToastUtils.show(mInquiryIndexBean.getErrorMsg());
                    }
                    break;
                case -1:
                    break;
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.fragment_main_find_project_new_t;
    }

    /**
     * Runs the one-time setup in order: views and listeners first, then data, because bindingData
     * and the popups need the adapters and mParamBeans to exist.
     */
    @Override
    protected void onFragmentFirstShow() {
        EventBus.getDefault().register(this);
        mParamBeans = new HashMap<>();
        initRv();
        setListener();
        initUtilWindow();
        // Location is used only when both permissions are already granted; nothing here asks for
        // them, and without them the city stays at its defaults.
        if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MapUtils.setOnLocationCallBack(new MapUtils.OnLocationCallBack() {
                @Override
                public void callBack(double lat, double lng, String address) {
                    if (!TextUtils.isEmpty(address)) {
                        mCityType = "2";
                        mFindProjectDivision.setText(address);
                    }
                    // Runs on every location callback, even with an empty address, so the list can
                    // be requested a second time after the initData call below.
                    initData();
                }
            });
            MapUtils.startLocation(getActivity());
        }
        // Cached data comes first so the list and header show at once; the fresh initData result
        // then replaces it through message 0.
        getBeanFromSP();
        initData();
        // Resets all four filter tabs to their unselected look.
        initSelctView(null);
    }

    /**
     * Fills the top doctor grid from mIndexBean and changes its layout depending on whether live
     * items exist.
     */
    private void initDoctorTop() {
        if (mIndexBean == null) {
            return;
        }
        mDoctorTopLayout.setVisibility(View.VISIBLE);
        if (mIndexBean.getData().getDoctor_list() != null && mIndexBean.getData().getDoctor_list().size() > 0) {
            List doctorList = new ArrayList<>();
            int spanCount = 1;
            // Two doctors are taken only when the list has more than two, so with exactly two or
            // fewer the grid stays empty. Example: five doctors and no lives gives two columns
            // with doctors 0 to 3; three doctors with lives gives one column with doctors 0 and 1.
            if (mIndexBean.getData().getDoctor_list().size() > 2) {
                doctorList.add(mIndexBean.getData().getDoctor_list().get(0));
                doctorList.add(mIndexBean.getData().getDoctor_list().get(1));
            }
            if (mIndexBean.getData().getLive_list() != null && mIndexBean.getData().getLive_list().size() > 0) {
                spanCount = 1;
            } else {
                mZhiboTopLayout.setVisibility(View.GONE);
                // Without lives the live section is hidden, and the doctor grid uses two columns
                // and at most four doctors to fill the space.
                spanCount = 2;
                if (mIndexBean.getData().getDoctor_list().size() >= 4) {
                    doctorList.add(mIndexBean.getData().getDoctor_list().get(2));
                    doctorList.add(mIndexBean.getData().getDoctor_list().get(3));
                }
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mDoctorListRv.setLayoutManager(gridLayoutManager);
            mDoctorList = new ArrayList<>();
            mMainDoctorTopAdapter = new MainDoctorTopAdapter(getActivity(), mDoctorList);
            mDoctorListRv.setAdapter(mMainDoctorTopAdapter);
            mMainDoctorTopAdapter.refreshList(doctorList);
        }
    }

    /**
     * Sets up a two-column live grid and makes the live header open the full live list; with no
     * live items nothing is set up and the section keeps whatever visibility initDoctorTop gave
     * it.
     */
    private void initLive() {
        if (mIndexBean.getData().getLive_list() != null && mIndexBean.getData().getLive_list().size() > 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mZhiboListRv.setLayoutManager(gridLayoutManager);
            mLiveBeanList = new ArrayList<>();
            mFindDoctorLiveAdapter = new FindDoctorLiveAdapter(getActivity(), mLiveBeanList);
            mZhiboListRv.setAdapter(mFindDoctorLiveAdapter);
            mFindDoctorLiveAdapter.refreshList(mIndexBean.getData().getLive_list());
            mZhiboTopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.launchActivity(mContext, LiveListActivity.class);
                }
            });
        }
    }

    /**
     * Asks the server for the quick consultation group of the current user; success with error
     * equal to "1" opens the chat through message 3, and any other result reaches the handler,
     * which closes the loading dialog.
     */
    private void getServiceData() {
        UIUtils.showLoadDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(params, "https://api.app.example/inquiry-doctor/index", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mInquiryIndexBean = GsonUtils.toObj(response, InquiryIndexBean.class);
                // The error field is compared as the string "1" here, while the project response
                // compares getError() with the int 1.
                if ("1".equals(mInquiryIndexBean.getError())) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    //访问失败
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
     * The main doctor list adapter is created once here; bindingData only refreshes or appends its
     * data.
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pcdDoctorRv.setLayoutManager(linearLayoutManager);
        mDoctorDataList = new ArrayList<>();
        mDoctorAdapter = new DoctorAdapter(getActivity(), mDoctorDataList);
        pcdDoctorRv.setAdapter(mDoctorAdapter);
    }

    /**
     * Restores the cached project response and header data. Message 0 is sent only when the cached
     * project bean says success and has data, and message 2 whenever the header string parses.
     */
    private void getBeanFromSP() {
        String strInfo = MyInfo.get().getStrInfo(mContext, "find_project", mType + "");
        if (!TextUtils.isEmpty(strInfo)) {
            LogUtils.e(strInfo);
            mBean = GsonUtils.toObj(strInfo, ProjectFindNewBean.class);
            if (mBean.getError() == 1 && mBean.getData() != null) {
                mHandler.sendEmptyMessage(0);
            }
        }
        String indexStrInfo = MyInfo.get().getStrInfo(mContext, "find_doctor_main", "index_data");
        if (!TextUtils.isEmpty(indexStrInfo)) {
            // A parse failure of the stored header data is logged and skipped, leaving mIndexBean
            // as it was.
            try {
                mIndexBean = GsonUtils.toObj(indexStrInfo, IndexBean.class);
                mHandler.sendEmptyMessage(2);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }

        }
    }

    /**
     * Sends the current filters, city and page to the project endpoint. On success with data the
     * response becomes mBean, is cached and is bound through message 0. A success without data
     * sends -1, and a server error sends its message through code 1.
     */
    public void initData() {
        mSearchParam = GsonUtils.toJson(mParamBeans.values());
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("start", start + "");
        params.put("limit", limit + "");
        params.put("search_param", mSearchParam);
        params.put("city_type", mCityType);
        params.put("city_id", mCityId);
        HttpUtils.Post(params, "https://api.app.example/product/project", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                ProjectFindNewBean bean = GsonUtils.toObj(response, ProjectFindNewBean.class);
                if (bean.getError() == 1) {
                    if (bean.getData() != null) {
                        mBean = bean;
                        // Only responses that carry data are cached, so a later start still shows
                        // the last non-empty result.
                        MyInfo.get().saveInfo(mContext, "find_project", mType + "", GsonUtils.toJson(mBean));
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                } else {
                    mHandler.obtainMessage(1, bean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                // Undoes the offset step from load-more so the next load-more asks for the same
                // page again. Example: start 40 fails and drops back to 20, then the next
                // load-more tries 40 again.
                if (start > 0) start -= limit;
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    /**
     * All four filter tabs share this handler, and nothing happens until bindingData has built
     * popupWindow and mBean exists.
     */
    @OnClick({R.id.pcd_location_select, R.id.pcd_select, R.id.pcd_location_project_select, R.id.pcd_recommend_select})
    public void onViewClicked(View view) {
        if (popupWindow == null) return;
        // Closes a popup that is already open and resets every tab first, so only the tab tapped
        // now ends up highlighted.
        popupWindow.dismiss();
        initSelctView(null);
        if (mBean == null) return;
        switch (view.getId()) {
            case R.id.pcd_location_select:
                flag = 0;
                if (getSearchItemData("8") != null) {
                    mSelectLocationAdapter.refreshList(getSearchItemData("8").getItems(), locationIndex);
                }
                initSelctView(pcdLocationSelect);
                showAsDown(pcdCateLayout, popupWindow);
                break;
            case R.id.pcd_location_project_select:
                initSelctView(pcdLocationProjectSelect);
                // Scrolls the outer layout to its end so the filter bar sits at the top before the
                // picker window opens under it.
                projectFindId.scrollTo(0, projectFindId.getMaxY());
                mPcdBg.setVisibility(View.VISIBLE);
                mNewProjectSelectWindow.showWindow();
                break;
            //推荐排列
            case R.id.pcd_recommend_select:
                flag = 1;
                if (getSearchItemData("3") != null) {
                    mSelectLocationAdapter.refreshList(getSearchItemData("3").getItems(), recommedIndex);
                }
                initSelctView(pcdRecommendSelect);
                showAsDown(pcdCateLayout, popupWindow);
                break;
            //筛选
            case R.id.pcd_select:
                if (getSearchItemData("4") != null) {
                    mShaixuanAdapter.refreshList(getSearchItemData("4").getChild());
                }
                // Removes the adapter's current tag keys from the active filters when the tag
                // popup opens; the OK button puts the selected tags back in and reloads.
                for (Map.Entry<String, String> entry : mShaixuanAdapter.getSelectTag().entrySet()) {
                    mParamBeans.remove(entry.getKey());
                }
                showAsDown(pcdCateLayout, mShaiXuanPopupWindow);
                initSelctView(pcdSelect);
                break;
        }
    }

    /**
     * Returns the first search item of mBean whose type equals the given string, or null when
     * there is no bean, no item list or no match.
     */
    private ProjectCategoryDetailBean.ProjectCategorySearchItemData getSearchItemData(String type) {
        if (mBean != null && mBean.getData().getSearch_items() != null) {
            for (ProjectCategoryDetailBean.ProjectCategorySearchItemData searchItemData : mBean.getData().getSearch_items()) {
                if (searchItemData.getType().equals(type)) {
                    return searchItemData;
                }
            }
        }
        return null;
    }

    /**
     * Paints all four tabs as unselected, then, if a tab is given, marks only that one with the up
     * caret and the main color; null just clears the highlight.
     */
    private void initSelctView(TextView textView) {
        Drawable drawableDown = ContextCompat.getDrawable(mContext, R.mipmap.icon_caret_down_unselect);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first;
        // this box is 30 by 30 and shifted 20 px to the left.
        drawableDown.setBounds(-20, 0, 10, 30);
        Drawable drawableUp = ContextCompat.getDrawable(mContext, R.mipmap.icon_caret_up_select);
        drawableUp.setBounds(-20, 0, 10, 30);
        pcdLocationSelect.setCompoundDrawables(null, null, drawableDown, null);
        pcdLocationSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdLocationProjectSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdLocationProjectSelect.setCompoundDrawables(null, null, drawableDown, null);
        pcdRecommendSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdRecommendSelect.setCompoundDrawables(null, null, drawableDown, null);
        pcdSelect.setTextColor(getResources().getColor(R.color.text_name_color));
        pcdSelect.setCompoundDrawables(null, null, drawableDown, null);
        if (textView != null) {
            textView.setCompoundDrawables(null, null, drawableUp, null);
            textView.setTextColor(getResources().getColor(R.color.mainColor));
        }
    }

    /**
     * Called for every successful response, so both popups and their adapters are rebuilt each
     * time with fresh listeners before the list is filled.
     */
    private void bindingData() {
        if (mBean == null) return;
        initLocationDialog();
        initShaiXuanDialog();
        // Offset 0 replaces the list and any later page appends; the empty view is then shown only
        // when the adapter ends up with no rows.
        if (start == 0) {
            mDoctorAdapter.refreshList(mBean.getData().getDoctor_list());
        } else {
            mDoctorAdapter.addList(mBean.getData().getDoctor_list());
        }
        if (mDoctorAdapter.getItemCount() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the single-list popup shared by the type "8" and type "3" filter tabs; flag decides
     * which filter a tap changes.
     */
    private void initLocationDialog() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View menuView = inflater.inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView view = menuView.findViewById(R.id.popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(linearLayoutManager);
        mSelctLocationList = new ArrayList<>();
        mSelectLocationAdapter = new ProjectSelectLocationAdapter(mContext, mSelctLocationList);
        view.setAdapter(mSelectLocationAdapter);
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(menuView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        menuView.setOnKeyListener(new View.OnKeyListener() {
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
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPcdBg.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        mSelectLocationAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers location, int index) {
                // Both branches store the chosen item id under its search item type, remember the
                // row, show its name on the tab and reload from offset 0 with a loading dialog.
                if (flag == 0) {
                    ProjectCategoryDetailBean.ProjectCategorySearchItemData itemData = getSearchItemData("8");
                    if (itemData != null) {
                        // The id comes from getItems().get(index) of the search item, so index is
                        // a row in that list as passed back by the adapter.
                        mParamBeans.put(itemData.getType(), new ProjectParamBean(itemData.getType(), itemData.getItems().get(index).getId()));
                    }
                    locationIndex = index;
                    pcdLocationSelect.setText(location.getName());
                    initSelctView(null);
                    start = 0;
                    UIUtils.showLoadDialog(mContext);
                    initData();
                } else if (flag == 1) {
                    ProjectCategoryDetailBean.ProjectCategorySearchItemData itemData = getSearchItemData("3");
                    if (itemData != null) {
                        mParamBeans.put(itemData.getType(), new ProjectParamBean(itemData.getType(), itemData.getItems().get(index).getId()));
                    }
                    recommedIndex = index;
                    pcdRecommendSelect.setText(location.getName());
                    initSelctView(null);
                    start = 0;
                    UIUtils.showLoadDialog(mContext);
                    initData();
                }
                mPcdBg.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        // Closing the popup in any way hides the dim background and clears the tab highlight.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPcdBg.setVisibility(View.GONE);
                initSelctView(null);
            }
        });
    }

    /**
     * Builds the tag filter popup: OK applies the adapter's selected tags and reloads, and reset
     * clears them without reloading.
     */
    private void initShaiXuanDialog() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View menuView = inflater.inflate(R.layout.popup_shaixuan_dialog, null);
        RecyclerView view = menuView.findViewById(R.id.popup_rv);
        TextView ok = menuView.findViewById(R.id.popup_ok);
        TextView reset = menuView.findViewById(R.id.popup_reset);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(linearLayoutManager);
        mShaiXuanList = new ArrayList<>();
        mShaixuanAdapter = new ProjectShaixuanAdapter(mContext, mShaiXuanList);
        view.setAdapter(mShaixuanAdapter);
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        mShaiXuanPopupWindow = new PopupWindow(menuView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShaiXuanPopupWindow.setFocusable(true);
        mShaiXuanPopupWindow.setOutsideTouchable(true);

        menuView.setOnKeyListener(new View.OnKeyListener() {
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

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // The popup is the screen width minus 100 dp. Example: a 1080 px screen at density 3 gives
        // 1080 - 300 = 780 px.
        mShaiXuanPopupWindow.setWidth(width - DensityUtil.dp2px(100f));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelctView(null);
                // Each selected tag becomes a filter keyed by its tag key; keys already in
                // mParamBeans are overwritten and others are left as they are.
                for (Map.Entry<String, String> entry : mShaixuanAdapter.getSelectTag().entrySet()) {
                    mParamBeans.put(entry.getKey(), new ProjectParamBean(entry.getKey(), entry.getValue()));
                }
                start = 0;
                UIUtils.showLoadDialog(mContext);
                initData();
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the tag filters from the request parameters and clears the map
                // getSelectTag returns, then redraws the list so no tag looks selected.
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
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPcdBg.setVisibility(View.GONE);
                mShaiXuanPopupWindow.dismiss();
            }
        });
        mShaiXuanPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPcdBg.setVisibility(View.GONE);
                initSelctView(null);
            }
        });
    }

    /**
     * Sets up the project picker window that drops under the filter bar, and connects its
     * selection to the filter map.
     */
    private void initUtilWindow() {
        mNewProjectSelectWindow = new NewProjectSelectWindow();
        mNewProjectSelectWindow.initWindow(getActivity(), pcdCateLayout, "");
        mNewProjectSelectWindow.setAsDropDown(true);
        mNewProjectSelectWindow.setSelectListener(new NewProjectSelectWindow.SelectBack() {
            @Override
            public void onSelect(String id, String name) {
                // Picking the id that is already stored under the fourth search item's type
                // removes that filter and shows the all-projects label; any other id is stored and
                // its name shown. In both cases the first page is loaded again.
                if (mBean != null && mBean.getData().getSearch_items() != null && mParamBeans.get(mBean.getData().getSearch_items().get(3).getType()) != null && TextUtils.equals(mParamBeans.get(mBean.getData().getSearch_items().get(3).getType()).getId(), id)) {
                    mParamBeans.remove(mBean.getData().getSearch_items().get(3).getType());
                    pcdLocationProjectSelect.setText("全部项目");
                } else {
                    if (mBean != null && mBean.getData().getSearch_items() != null) {
                        mParamBeans.put(mBean.getData().getSearch_items().get(3).getType(), new ProjectParamBean(mBean.getData().getSearch_items().get(3).getType(), id));
                    }
                    pcdLocationProjectSelect.setText(name);
                }
                start = 0;
                UIUtils.showLoadDialog(mContext);
                initData();
            }

            @Override
            public void onDis() {
                mPcdBg.setVisibility(View.GONE);
                initSelctView(null);
            }

            @Override
            public void onChooseCall(String data, String id) {
            }
        });
    }

    /**
     * Shows the dim background, drops the popup under the filter bar and scrolls the outer layout
     * to its end so the popup opens just below the bar at the top of the screen.
     */
    private void showAsDown(View parent, PopupWindow pw) {
        mPcdBg.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 适配 android 7.0
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            pw.showAsDropDown(parent, 0, 0, 5);
        } else {
            pw.showAsDropDown(parent, 0, 0, 5);
        }
        projectFindId.scrollTo(0, projectFindId.getMaxY());
    }

    @Override
    protected void onFragmentChange(boolean isShowing) {

    }

    /**
     * Connects the menu entries, the city picker, scroll state and refresh or load-more. Three
     * entries open their screen only for logged-in users and send others to login.
     */
    private void setListener() {
        mFindMoreDoctorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(mContext, DoctorTopListActivity.class);
            }
        });
        mModelRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchLogin(mContext);
                } else {
                    ActivityUtils.launchActivity(getActivity(), ModelRecruitActivity.class);
                }
            }
        });
        mServiceChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    getServiceData();
                } else {
                    ActivityUtils.launchLogin(mContext);
                }
            }
        });
        mServiceFast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyInfo.get().isIsLogin()) {
                    ActivityUtils.launchLogin(mContext);
                } else {
                    ActivityUtils.launchActivity(getActivity(), InquiryOrderNewActivity.class);
                }
            }
        });

        mStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(getActivity(), NewProjectWikiActivity.class);
            }
        });
        mFindProjectSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(mContext, SearchActivity.class);
            }
        });

        mFindProjectDivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CitySelectActivity.class);
                // The picked city comes back in onActivityResult under this same request code.
                startActivityForResult(intent, CitySelectActivity.GET_CITY_SUCCESS);
                getActivity().overridePendingTransition(R.anim.slide_button_in, R.anim.slide_top_out);
            }
        });
        projectFindId.getHelper().setCurrentScrollableContainer(this);
        projectFindId.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Pull-to-refresh is allowed only while the outer layout is scrolled fully to the
                // top.
                if (currentY == 0) {
                    mRefreshLayout.setEnableRefresh(true);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                }
                // Example: with a 600 px top layout, currentY 700 sets false so the doctor list
                // takes over scrolling, while currentY 300 keeps it true.
                if (currentY > 0 && currentY >= mFindProjectTopLayout.getHeight()) {
                    isRefData = false;
                } else {
                    isRefData = true;
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before the request; the error path of initData moves it
                // back.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                isRefData = true;
                initData();
            }
        });

    }

    /**
     * Event types 1, 3 and 4 reload the first page; type 14 restores cached header data only if
     * none is loaded yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        if (bean.getType() == 1 || bean.getType() == 4 || bean.getType() == 3) {
            start = 0;
            initData();
        } else if (bean.getType() == 14) {
            if (mIndexBean == null) {
                getBeanFromSP();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending messages so a late network reply cannot update views after the fragment is
        // destroyed; the unregister above matches the register in onFragmentFirstShow.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen city replaces both city parameters and reloads the first page.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CitySelectActivity.GET_CITY_SUCCESS) {
                mCityType = data.getStringExtra("city_type");
                mCityId = data.getStringExtra("city_id");
                String city_name = data.getStringExtra("city_name");
                mFindProjectDivision.setText(city_name);
                UIUtils.showLoadDialog(mContext);
                start = 0;
                initData();
            }
        }
    }

    /**
     * Returning null hands scrolling to the outer layout while its header is in view; after that
     * the doctor list scrolls itself.
     */
    @Override
    public View getScrollableView() {
        if (isRefData) {
            return null;
        }
        return pcdDoctorRv;
    }
}
