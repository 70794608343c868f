/*
 * Runs a two-page search screen in which a tab strip and a ViewPager hold a project page and a
 * doctor page and follow each other, while a label above them opens one of two drop-down lists
 * depending on the current page. The setup in onActivityCreated runs in a set order, because the
 * two popup builders create the lists and adapters that bindingData later fills, and the cached
 * response is read only after that. The server result, or the cached copy, is kept in mBean and
 * reaches the views through mHandler, whose message codes are 0 (bind), 1 (server message) and -1
 * (network error). Choosing an item in mPopupWindow adds a filter to mParamBeans and sends the
 * request again, while choosing an item in mAbteilungLPopupWindow only refreshes the project
 * page's classification.
 */
package com.rallefen.cxapp.view.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectFindBean;
import com.rallefen.cxapp.bean.ProjectParamBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.SearchActivity;
import com.rallefen.cxapp.view.adapter.ProjectSelectLocationAdapter;
import com.rallefen.cxapp.view.adapter.ViewPagerAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFindProjectNewFragment extends BaseFragment {
    @BindView(R.id.project_tab_layout)
    RelativeLayout mFindProjectTopLayout;
    @BindView(R.id.project_division)
    TextView mFindProjectDivision;
    @BindView(R.id.project_search_t1)
    CommonTabLayout projectSearchT1;
    @BindView(R.id.project_search_icon)
    ImageView mFindProjectSearchIcon;
    @BindView(R.id.project_find_page)
    ViewPager mFindProjectViewPage;
    //popwindow
    PopupWindow mPopupWindow;
    /**
     * Assigned in initFragmentPager and kept so that bindingData and the mAbteilungLPopupWindow
     * handler can push classification children into the project page.
     */
    MainFindProjectContentFragment mMainFindProjectContentFragment;
    @BindView(R.id.pcd_bg)
    View mWindowBg;
    /**
     * Opened when page 0 is current; its rows come from project_classify_list.
     */
    PopupWindow mAbteilungLPopupWindow;//科室的筛选
    private ProjectSelectLocationAdapter mSelectLocationAdapter;
    /**
     * Backs mSelectLocationAdapter, but bindingData passes rows through refreshList rather than
     * adding them to this list.
     */
    private List<ProjectCategoryDetailBean.Brothers> mSelctLocationList;
    //传递的参数
    private String mSearchParam = "";//搜索参数
    /**
     * Sent as "type" and also used as the cache key for the saved response, so each type has its
     * own cached copy.
     */
    private String mType = "2";
    /**
     * start and limit are sent with every request and are never changed here, so each request asks
     * for the first 20 records.
     */
    private int start = 0;
    private int limit = 20;
    //科室参数
    private ProjectSelectLocationAdapter mSelectAbteilungAdapter;
    /**
     * Filled by bindingData with one entry per classification, using surgical_id as the id; it is
     * cleared first so repeated responses don't add duplicates.
     */
    private List<ProjectCategoryDetailBean.Brothers> mSelctAbteilungList;
    /**
     * Used as the tab labels and as the page titles, so their order must match the order of
     * fragments added in initFragmentPager.
     */
    private String[] titles = {
            "查项目", "找医生"};
    /**
     * Keyed by search item type, so a second choice in the same group replaces the earlier filter
     * instead of adding one; initData serializes the values into search_param.
     */
    private Map<String, ProjectParamBean> mParamBeans;
    /**
     * Holds the latest accepted response or the cached copy; bindingData and both popup click
     * handlers read it.
     */
    private ProjectFindBean mBean;

    @Override
    public int setContentView() {
        return R.layout.fragment_main_find_project_new;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Must exist before initData serializes it at the end of this sequence.
        mParamBeans = new HashMap<>();
        initFragmentPager();
        setListener();
        initPopupWindow();
        initAbteilungPopupWindow();
        // Runs after both popup builders, because the bind it posts uses the adapters and lists
        // those builders create.
        getBeanFromSP();
        // The network request starts right after the cached data is posted, so an accepted
        // response replaces the cached view.
        initData();
    }

    public void initFragmentPager() {
        ArrayList<CustomTabEntity> mCustomTabEntityList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            mCustomTabEntityList.add(new TabEntity(titles[i]));
        }
        projectSearchT1.setTabData(mCustomTabEntityList);
        projectSearchT1.setCurrentTab(0);
        projectSearchT1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mFindProjectViewPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        // Both pages are created at once; only the project page is kept in a field.
        mFragmentList.add(mMainFindProjectContentFragment = MainFindProjectContentFragment.getInstance());
        mFragmentList.add(MainFindProjectDoctorsFragment.getInstance(""));

        // A limit equal to the page count keeps both pages alive when switching.
        mFindProjectViewPage.setOffscreenPageLimit(mFragmentList.size());
        mFindProjectViewPage.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mFragmentList, titles));
        mFindProjectViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                projectSearchT1.setCurrentTab(position);
                // Page changes made by swiping also update the tab and reset the label, which
                // overwrites any name chosen from a popup.
                projectDivisionChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Position 0 shows "科室" and any other position shows "全国".
     */
    private void projectDivisionChange(int position) {
        if (position == 0) {
            mFindProjectDivision.setText("科室");

        } else {
            mFindProjectDivision.setText("全国");
        }
    }

    private void getBeanFromSP() {
        // Reads the JSON that initData saved under the key mType; when nothing is cached, mBean
        // stays null and nothing is posted.
        String sp = MyInfo.get().getStrInfo(mContext, "find_project", mType + "");
        if (!TextUtils.isEmpty(sp)) {
            mBean = GsonUtils.toObj(sp, ProjectFindBean.class);
            // Posting message 0 shows the cached result before the network answers.
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Called at startup, after a choice in mPopupWindow, and on event types 1 and 4; each call
     * sends the whole current filter set.
     */
    public void initData() {
        // For example, after one choice in the first search group, the map holds one
        // ProjectParamBean with that group's type and the chosen item's id.
        mSearchParam = GsonUtils.toJson(mParamBeans.values());
        Map<String, String> param = new HashMap<>();

        param.put("type", mType);
        param.put("start", start + "");
        param.put("limit", limit + "");
        param.put("search_param", mSearchParam);

        // Results are passed on through mHandler, so UI work runs on the thread that created it.
        HttpUtils.Post(param, "https://api.example/product/project", new IHttpState() {
            @Override
            public void success(String msg) {
                LogUtils.e(msg);
                ProjectFindBean bean = GsonUtils.toObj(msg, ProjectFindBean.class);
                // Only error == 1 with data counts as success. Such a response is kept, cached and
                // bound; any other response keeps the current data.
                if (bean.getError() == 1 && bean.getData() != null) {
                    mBean = bean;
                    MyInfo.get().saveInfo(mContext, "find_project", "" + mType, GsonUtils.toJson(mBean));
                    mHandler.sendEmptyMessage(0);
                } else {
                    // The bean goes along with message 1 so the handler can show its error text.
                    mHandler.obtainMessage(1, bean).sendToTarget();

                }

            }

            @Override
            public void progress(float rate, long time) {
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                // Any transport failure ends up as the generic network error toast.
                mHandler.sendEmptyMessage(-1);

            }
        });
    }

    /**
     * Rebuilds the mAbteilungLPopupWindow rows, reloads the mPopupWindow rows from the first
     * search group, and sets the project page to the first classification's children.
     */
    private void bindingData() {
        mSelctAbteilungList.clear();
        if (mBean != null && mBean.getData().getProject_classify_list().size() > 0) {
            for (int i = 0; i < mBean.getData().getProject_classify_list().size(); i++) {
                ProjectCategoryDetailBean.Brothers brothers = new ProjectCategoryDetailBean.Brothers();
                brothers.setId("" + mBean.getData().getProject_classify_list().get(i).getSurgical_id());
                brothers.setName(mBean.getData().getProject_classify_list().get(i).getName());
                mSelctAbteilungList.add(brothers);
            }
            mSelectAbteilungAdapter.notifyDataSetChanged();
        }
        // Requires mBean with at least one search group; only group 0 is used, and mPopupWindow's
        // click handler reads the same index.
        mSelectLocationAdapter.refreshList(mBean.getData().getSearch_items().get(0).getItems(), -1);
        if (mBean.getData().getProject_classify_list().size() > 0) {
            mMainFindProjectContentFragment.refreshClassify(mBean.getData().getProject_classify_list().get(0).getChild());
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog is hidden for every message code, on success and on error alike.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    bindingData();
                    break;
                case 1:
                    // The server's message is shown only when it is non-empty.
                    if (!TextUtils.isEmpty(((ProjectFindBean) msg.obj).getErrorMsg())) {
                        ToastUtils.show(((ProjectFindBean) msg.obj).getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;


            }
        }
    };

    //*************************pop window***************************
    private void initPopupWindow() {
        // Inflated with no parent; the popup itself gives the size, full width and content height.
        View mPopCategoryView = ((LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_project_select_dialog, null);


        RecyclerView mPopCategoryView_ry = mPopCategoryView.findViewById(R.id.popup_rv);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);    //创建默认的线性LayoutManager
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mPopCategoryView_ry.setLayoutManager(layoutManager2);
        mSelctLocationList = new ArrayList<>();
        mPopCategoryView_ry.setAdapter(mSelectLocationAdapter = new ProjectSelectLocationAdapter(mContext, mSelctLocationList));

        // Root view focus lets the key listener below receive the back key while the popup is
        // open.
        mPopCategoryView.setFocusable(true);

        mPopCategoryView.setFocusableInTouchMode(true);

        mPopupWindow = new PopupWindow(mPopCategoryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);// 使其聚集
        mPopupWindow.setOutsideTouchable(true);// 设置允许在外点击消失


        // Back closes the popup and consumes the key; any other key is passed on.
        mPopCategoryView.setOnKeyListener(new View.OnKeyListener() {// 按返回键时关闭
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // A click on the root view closes the popup.
        mPopCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);

        // The filter id is looked up in mBean by position rather than taken from the clicked bean,
        // so position must index getSearch_items().get(0).getItems(), which is the list
        // bindingData gave the adapter.
        mSelectLocationAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers bean, int position) {
                List<ProjectCategoryDetailBean.ProjectCategorySearchItemData> mProjectCategorySearchItemDataList
                        = mBean.getData().getSearch_items();
                mFindProjectDivision.setText(bean.getName());
                mParamBeans.put(mProjectCategorySearchItemDataList.get(0).getType(),
                        new ProjectParamBean(mProjectCategorySearchItemDataList.get(0).getType()
                                , mProjectCategorySearchItemDataList.get(0).getItems().get(position).getId()));

                initData();
                mPopupWindow.dismiss();
            }
        });
        // Hides the dim background that showAsDown made visible.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mWindowBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same structure as initPopupWindow, but its rows are the classifications built by
     * bindingData.
     */
    private void initAbteilungPopupWindow() {
        View mPopCategoryView = ((LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_project_select_dialog, null);

        RecyclerView mPopCategoryView_ry = mPopCategoryView.findViewById(R.id.popup_rv);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);    //创建默认的线性LayoutManager
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mPopCategoryView_ry.setLayoutManager(layoutManager2);
        mSelctAbteilungList = new ArrayList<>();
        mPopCategoryView_ry.setAdapter(mSelectAbteilungAdapter = new ProjectSelectLocationAdapter(mContext, mSelctAbteilungList));

        mPopCategoryView.setFocusable(true);

        mPopCategoryView.setFocusableInTouchMode(true);

        mAbteilungLPopupWindow = new PopupWindow(mPopCategoryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAbteilungLPopupWindow.setFocusable(true);// 使其聚集
        mAbteilungLPopupWindow.setOutsideTouchable(true);// 设置允许在外点击消失


        mPopCategoryView.setOnKeyListener(new View.OnKeyListener() {// 按返回键时关闭
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mAbteilungLPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mPopCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAbteilungLPopupWindow.dismiss();
            }
        });
        mAbteilungLPopupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);

        // No new request is sent: the chosen classification's children go straight to the project
        // page, with position indexing project_classify_list in the order bindingData built the
        // rows.
        mSelectAbteilungAdapter.setListener(new ProjectSelectLocationAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers bean, int position) {

                mFindProjectDivision.setText(bean.getName());
                mMainFindProjectContentFragment.refreshClassify(mBean.getData().getProject_classify_list().get(position).getChild());
                mAbteilungLPopupWindow.dismiss();
            }
        });
        mAbteilungLPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mWindowBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Drops the window below the anchor with zero offsets, then shows mWindowBg behind it.
     */
    private void showAsDown(View anchor, PopupWindow window) {
        if (Build.VERSION.SDK_INT >= 24) {  //7.0以上
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            window.showAsDropDown(anchor, 0, 0, 5);
        } else {
            window.showAsDropDown(anchor, 0, 0, 5);
        }
        mWindowBg.setVisibility(View.VISIBLE);
    }

    private void setListener() {
        mFindProjectSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//搜素
                ActivityUtils.launchActivity(mContext, SearchActivity.class);
            }
        });
        mFindProjectDivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 opens mAbteilungLPopupWindow and page 1 opens mPopupWindow, both anchored
                // to the top bar.
                if (mFindProjectViewPage.getCurrentItem() == 0) {
                    showAsDown(mFindProjectTopLayout, mAbteilungLPopupWindow);
                } else {
                    showAsDown(mFindProjectTopLayout, mPopupWindow);
                }
            }
        });

    }

    /**
     * Event types 1 and 4 both reload the data; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBusEvent) {
        // 处理接受到的数据
        if (eventBusEvent.getType() == 1) {
            initData();
        } else if (eventBusEvent.getType() == 4) {
            initData();
        }
    }

    //****************************end******************************
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
        // Drops queued messages so that a pending bind or toast doesn't run after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
