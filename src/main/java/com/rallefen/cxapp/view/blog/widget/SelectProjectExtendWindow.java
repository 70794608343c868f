/*
 * Shows a bottom popup in which the user picks a project or a goods item, and reports the choice
 * through ExtendWindowListener. initExtendWindow inflates the layout and wires the purchases,
 * project and goods tabs and the search mode. It also starts the order-list and goods-classify
 * requests, shows the window and dims the host activity. Request callbacks store parsed beans in
 * fields and post codes to mHandler, which refreshes the lists on the handler's thread. Each mode
 * rebuilds mProjectList and reinstalls click handlers on the shared parent and child adapters, and
 * selectOrderPosition decides whether a child click reports a project or a goods item.
 */
package com.rallefen.cxapp.view.blog.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectCategoryDetailBean;
import com.rallefen.cxapp.bean.ProjectClassifyBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ProjectClassifySelectAdapter;
import com.rallefen.cxapp.view.blog.adapter.GoodsChildSelectAdapter;
import com.rallefen.cxapp.view.blog.bean.SelectGoodsClassifyBean;
import com.rallefen.cxapp.view.blog.bean.UserBuyListBean;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchBean;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchKeyBean;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;
import com.rallefen.cxapp.view.project.adapter.NewProjectSelectAdapter;
import com.rallefen.cxapp.view.project.widget.ProjectClassifyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectProjectExtendWindow {
    /**
     * Must be an Activity, because setBackgroundAlpha casts it to read and change the host
     * window's attributes.
     */
    Context mContext;
    ExtendWindowListener mExtendWindowListener;
    private PopupWindow mProjectWindow;
    private NewProjectSelectAdapter mProjectTitleAdapter;
    private List<NewLabelProjectBean.DataBean.ListBean> projectTitleList;
    private ProjectClassifySelectAdapter mProjectAdapter;
    /**
     * Backs the parent list. setOrderData, setGoodsData and toSearch each replace it, and the
     * installed click handlers index into whichever list is current.
     */
    private List<ProjectClassifyBean.DataBean.ListBean> mProjectList;
    private List<ProjectClassifyBean.DataBean.ListBean> mProjectChildList;
    private GoodsChildSelectAdapter mGoodsChildSelectAdapter;

    private int mLastTitlePosition = 0;

    private ProjectClassifyBean mBean;
    private List<GoodsSearchKeyBean> mShaixuanKey;
    /**
     * Holds the latest goods-list response, written by getGoodsData's callback and read when
     * message 7 is handled.
     */
    GoodsSearchBean mGoodsSearchBean;
    /**
     * Goods categories from getGoodsClassify. It stays null until that request succeeds, and
     * setGoodsData returns early while it is null.
     */
    SelectGoodsClassifyBean mSelectGoodsClassifyBean;
    /**
     * Purchase history from getOrder, turned into the two purchases parents by setOrderData.
     */
    UserBuyListBean mUserBuyListBean;
    private int selectOrderPosition = 0;//0 项目 1 商品

    RecyclerView projectTitleView;
    ProjectClassifyLayout projectClassifyLayout;
    private ProjectClassifySelectAdapter mProjectChildAdapter;
    LinearLayout contentLayout;
    RecyclerView childRv;

    /**
     * The no-argument Handler runs on the looper of the thread that creates this object. The HTTP
     * callbacks hand results here by message code: -1 is failure, 3 and 4 come from the order
     * request, 5 and 6 from the classify request, and 7 and 8 from the goods list.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every code before the switch, so any reply closes a loading dialog. Codes 5
            // and 6 match no case and do only this.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    ToastUtils.show("发布成功！");
                    break;
                case 3:
                    // Code 3 is sent only after a response with error equal to 1. The null check
                    // guards the field before setOrderData reads it.
                    if (null != mUserBuyListBean) {
                        setOrderData();
                    }
                    break;
                case 4:
                    break;

                case 7:

                    // Converts each goods entry into the ListBean shape the child adapters take,
                    // copying id, name and goods_img. It assumes getData() is non-null whenever
                    // the error field was "0".
                    List<ProjectClassifyBean.DataBean.ListBean> mList = new ArrayList<>();
                    for (GoodsListBean bean : mGoodsSearchBean.getData().getGoods_list()) {
                        ProjectClassifyBean.DataBean.ListBean mBean = new ProjectClassifyBean.DataBean.ListBean();
                        mBean.setId(bean.getId());
                        mBean.setName(bean.getName());
                        mBean.setIcon_img(bean.getGoods_img());
                        mList.add(mBean);
                    }
                    if (mList.size() > 0) {
                        // Switches the child list to the goods adapter. An empty result clears the
                        // child rows as well.
                        childRv.setAdapter(mGoodsChildSelectAdapter);
                        mGoodsChildSelectAdapter.refreshList(mList);
                    } else {
                        childRv.setAdapter(mGoodsChildSelectAdapter);
                        mGoodsChildSelectAdapter.refreshList(mList);

                        ToastUtils.show("没有相关商品数据");
                    }

                    break;
                case 8:

                    break;
            }

        }
    };

    public void initExtendWindow(
            Context mContext,
            View view,
            ProjectClassifyBean mBean,
            ExtendWindowListener mExtendWindowListener) {
        this.mContext = mContext;
        this.mExtendWindowListener = mExtendWindowListener;
        this.mBean = mBean;
        LayoutInflater mLayoutInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.popup_project_extend_dialog, null);

        TextView titleLayout = contentView.findViewById(R.id.select_title);
        EditText searchEt = contentView.findViewById(R.id.select_search_et);
        TextView searchBtn = contentView.findViewById(R.id.select_search_btn);
        TextView qxBtn = contentView.findViewById(R.id.qx_btn);
        TextView selectMy = contentView.findViewById(R.id.select_my);
        TextView selectProject = contentView.findViewById(R.id.select_project);
        TextView selectGoods = contentView.findViewById(R.id.select_goods);
        LinearLayout topLayout = contentView.findViewById(R.id.tab_layout);
        contentLayout = contentView.findViewById(R.id.popup_layout);
        View line = contentView.findViewById(R.id.line_2);
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ENTER's ACTION_DOWN and consumes it. The matching key-up and all
                // other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String searchContent = searchEt.getText().toString().trim();
                    // The text is trimmed first, so input made only of spaces counts as empty and
                    // shows a toast instead of searching.
                    if ("".equals(searchContent)) {
                        ToastUtils.show("搜索内容不能为空");
                    } else {
                        toSearch(searchContent);
                    }

                    return true;
                }
                return false;
            }

        });
        // Enters search mode by hiding the title, tabs, content area and classify layout and
        // showing an empty search field. toSearch later makes contentLayout visible again to show
        // the results.
        View.OnClickListener searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleLayout.setVisibility(View.GONE);
                searchBtn.setVisibility(View.GONE);
                qxBtn.setVisibility(View.VISIBLE);
                searchEt.setText("");
                searchEt.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                projectClassifyLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                projectTitleView.setVisibility(View.GONE);

            }
        };
        searchBtn.setOnClickListener(searchListener);
        // Leaves search mode by restoring the header and tabs and marking the purchases tab
        // selected. qxSearch then rebuilds the purchases lists, which toSearch had replaced.
        qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleLayout.setVisibility(View.VISIBLE);
                searchBtn.setVisibility(View.VISIBLE);
                qxBtn.setVisibility(View.GONE);
                searchEt.setVisibility(View.GONE);

                topLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                projectClassifyLayout.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
                selectMy.setTextColor(mContext.getResources().getColor(R.color.main_color));
                selectProject.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                selectGoods.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                qxSearch();
            }
        });
        // Purchases tab. setOrderData does nothing until the order request has answered with data.
        selectMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMy.setTextColor(mContext.getResources().getColor(R.color.main_color));
                selectProject.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                selectGoods.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                setOrderData();
                contentLayout.setVisibility(View.VISIBLE);
                projectClassifyLayout.setVisibility(View.GONE);
            }
        });
        // Only switches panels. The ProjectClassifyLayout shows its own data, and the project
        // choice comes back through the listener set below.
        selectProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectProject.setTextColor(mContext.getResources().getColor(R.color.main_color));
                selectMy.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                selectGoods.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                contentLayout.setVisibility(View.GONE);
                projectClassifyLayout.setVisibility(View.VISIBLE);
            }
        });
        // setGoodsData runs before the panels switch. It returns early if the category request has
        // not answered yet, and the content area is still shown.
        selectGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGoods.setTextColor(mContext.getResources().getColor(R.color.main_color));
                selectMy.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                selectProject.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                setGoodsData();
                contentLayout.setVisibility(View.VISIBLE);
                projectClassifyLayout.setVisibility(View.GONE);
            }
        });
        projectTitleView = contentView.findViewById(R.id.project_title_rv);
        RecyclerView parentRv = contentView.findViewById(R.id.popup_parent_rv);
        childRv = contentView.findViewById(R.id.popup_child_rv);
        projectClassifyLayout = contentView.findViewById(R.id.project_classify_layout);
        projectClassifyLayout.setProjectClassifySelectListener(new ProjectClassifyLayout.ProjectClassifySelectBack() {
            @Override
            public void onSelect(String classify_id, String classify_name, Map<String, String> map) {
                mExtendWindowListener.projectSelect(classify_id, classify_name);
                mProjectWindow.dismiss();
            }

            @Override
            public void onSelectMaxOver() {

            }

            @Override
            public void onChooseCall(String classify_id, String classify_name) {

            }
        });

        // Tapping the background area dismisses the popup, and the dismiss listener then restores
        // the dim and notifies the caller.
        contentView.findViewById(R.id.bg_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mProjectWindow) {
                    mProjectWindow.dismiss();
                }
            }
        });
        // The horizontal title strip gets a layout manager and a list, but no adapter is attached
        // to it here.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        projectTitleView.setLayoutManager(mLinearLayoutManager);
        projectTitleList = new ArrayList<>();
        mProjectTitleAdapter = new NewProjectSelectAdapter(mContext, projectTitleList, true);


        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(mContext);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        parentRv.setLayoutManager(mLinearLayoutManager1);
        mProjectList = new ArrayList<>();
        // The parent adapter is built with true and the child adapter with false. The same two
        // instances are reused by every mode, which only swaps their lists and click handlers.
        mProjectAdapter = new ProjectClassifySelectAdapter(mContext, mProjectList, true);
        parentRv.setAdapter(mProjectAdapter);
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(mContext);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        childRv.setLayoutManager(mLinearLayoutManager2);
        mProjectChildList = new ArrayList<>();
        mProjectChildAdapter = new ProjectClassifySelectAdapter(mContext, mProjectChildList, false);
        childRv.setAdapter(mProjectChildAdapter);
        // A second adapter for child rows with images. It is set on childRv only when goods or
        // consumed products are shown, and is swapped back out for project children.
        mGoodsChildSelectAdapter = new GoodsChildSelectAdapter(mContext, mProjectChildList);

        // The content view must be focusable for the back-key listener set below to receive key
        // events.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        mProjectWindow = new PopupWindow(
                contentView, WindowManager
                .LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A focusable popup can take keyboard input for the search field. ADJUST_PAN moves the
        // window instead of resizing it when the keyboard opens.
        mProjectWindow.setFocusable(true);
        mProjectWindow.setOutsideTouchable(true);
        mProjectWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Runs on every dismissal, whether from a selection, a background tap or the back key, so
        // alpha always returns to 1.0 and the caller always gets onDismiss.
        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                mExtendWindowListener.onDismiss();
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Dismisses on any BACK event without checking the action, so both down and up
                // reach here. The popup is already closed by the second one.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mProjectWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mProjectWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        // Both requests start before the window is shown. Their results come back later through
        // mHandler, so the lists fill in after the popup appears.
        getOrder();
        getGoodsClassify();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // On API 24 and above the height is fixed to the screen height minus 360 pixels. For
            // example, a 1920-pixel-tall display gives a 1560-pixel popup anchored to the bottom.
            int h = view.getResources().getDisplayMetrics().heightPixels - 360;
            mProjectWindow.setHeight(h);
            mProjectWindow.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
        } else {
            mProjectWindow.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
        }
        // Dims the whole host activity window to half opacity while the popup is open.
        setBackgroundAlpha(0.5f);
    }


    /**
     * Purchases view with two fixed parents: index 0 holds consumed projects (id from
     * project_classify_id), index 1 holds consumed products (id from productid, with image). The
     * click handlers are set again here because goods and search modes install their own handlers
     * on the same adapters. The selection goes back to index 0, whose children are shown.
     */
    private void setOrderData() {
        if (null == mUserBuyListBean || null == mUserBuyListBean.getData()) {
            return;
        }
        // Resets to the first parent, so a child click reports a project until the products parent
        // is tapped.
        selectOrderPosition = 0;
        mProjectList = new ArrayList<>();
        ProjectClassifyBean.DataBean.ListBean mData = new ProjectClassifyBean.DataBean.ListBean();
        ProjectClassifyBean.DataBean.ListBean mData2 = new ProjectClassifyBean.DataBean.ListBean();
        mData.setName("已消费项目");
        mData2.setName("已消费产品");
        List<ProjectClassifyBean.DataBean.ListBean> mChildList = new ArrayList<>();
        for (UserBuyListBean.DataBean.BespeakListBean bean : mUserBuyListBean.getData().getBespeak_list()) {
            ProjectClassifyBean.DataBean.ListBean mBean = new ProjectClassifyBean.DataBean.ListBean();
            mBean.setId(bean.getProject_classify_id());
            mBean.setName(bean.getName());
            mChildList.add(mBean);
        }
        List<ProjectClassifyBean.DataBean.ListBean> mChildList2 = new ArrayList<>();
        for (UserBuyListBean.DataBean.BuyerOrderBean bean : mUserBuyListBean.getData().getBuyer_order()) {
            ProjectClassifyBean.DataBean.ListBean mBean = new ProjectClassifyBean.DataBean.ListBean();
            mBean.setId(bean.getProductid());
            mBean.setName(bean.getName());
            mBean.setIcon_img(bean.getGoods_img());
            mChildList2.add(mBean);
        }
        mData.setChildren(mChildList);
        mData2.setChildren(mChildList2);
        mProjectList.add(mData);
        mProjectList.add(mData2);
        // Restores the plain child adapter, because goods or search mode may have left the goods
        // adapter attached to childRv.
        childRv.setAdapter(mProjectChildAdapter);
        mProjectAdapter.refreshList(mProjectList);
        mProjectChildAdapter.refreshList(mProjectList.get(0).getChildren());
        mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(
                    ProjectCategoryDetailBean.Brothers mBean, int position) {
                // Index 1 is consumed products, which carry images, so they go to the goods
                // adapter. Index 0 uses the plain one.
                if (1 == position) {
                    childRv.setAdapter(mGoodsChildSelectAdapter);
                    mGoodsChildSelectAdapter.refreshList(mProjectList.get(position).getChildren());
                } else {
                    childRv.setAdapter(mProjectChildAdapter);
                    mProjectChildAdapter.refreshList(mProjectList.get(position).getChildren());
                }

                // Records the tapped parent. The child handlers below read it to choose
                // projectSelect for index 0 or goodsSelect for index 1.
                selectOrderPosition = position;
            }
        });
        mProjectChildAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(
                    ProjectCategoryDetailBean.Brothers mBean, int position) {
                if (selectOrderPosition == 0) {
                    mExtendWindowListener.projectSelect(
                            mBean.getId(), mBean.getName());
                } else if (selectOrderPosition == 1) {
                    mExtendWindowListener.goodsSelect(mBean.getId(),
                            mBean.getName());
                }
                mProjectWindow.dismiss();
            }
        });
        // Both child adapters get the same dispatch, so a child tap is reported the same way
        // whichever adapter is on screen.
        mGoodsChildSelectAdapter.setClick(new GoodsChildSelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(
                    ProjectCategoryDetailBean.Brothers mBean, int position) {
                if (selectOrderPosition == 0) {
                    mExtendWindowListener.projectSelect(
                            mBean.getId(), mBean.getName());
                } else if (selectOrderPosition == 1) {
                    mExtendWindowListener.goodsSelect(mBean.getId(),
                            mBean.getName());
                }
                mProjectWindow.dismiss();
            }
        });
    }

    /**
     * Shows the server project tree from mBean, taking parent children straight from the bean. It
     * assumes getData() is non-null and the list has at least one entry, since index 0 is read
     * without a check.
     */
    private void setProjectData() {
        if (null == mBean) {
            return;
        }
        mProjectList = mBean.getData().getList();
        mProjectAdapter.refreshList(mProjectList);
        mProjectChildAdapter.refreshList(mProjectList.get(0).getChildren());
        mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(
                    ProjectCategoryDetailBean.Brothers mBean, int position) {
                // A parent tap only swaps the child rows. Reporting a choice happens on child
                // taps.
                mProjectChildAdapter.refreshList(mProjectList.get(position).getChildren());
            }
        });
        mProjectChildAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(
                    ProjectCategoryDetailBean.Brothers mBean, int position) {
                mExtendWindowListener.projectSelect(mBean.getId(), mBean.getName());

                mProjectWindow.dismiss();
            }
        });
    }

    private void setGoodsData() {
        // The title strip is hidden even when the category data has not arrived and the method
        // returns early.
        projectTitleView.setVisibility(View.GONE);
        if (null == mSelectGoodsClassifyBean) {
            return;
        }
        // When categories exist, the first one is requested at once with a single filter key. Its
        // goods fill the child list through message 7 before any parent tap.
        if (mSelectGoodsClassifyBean.getData().getList().size() > 0) {
            mShaixuanKey = new ArrayList<>();
            GoodsSearchKeyBean mKeyBean = new GoodsSearchKeyBean();
            mKeyBean.setSort_type("6");
            mKeyBean.setSort_key("3");
            mKeyBean.setSort_id(mSelectGoodsClassifyBean.getData().getList().get(0).getId());
            mKeyBean.setSort_dire(true);
            mKeyBean.setPop_type("2");
            mShaixuanKey.add(mKeyBean);
            getGoodsData("");
        }
        mProjectList = new ArrayList<>();
        for (SelectGoodsClassifyBean.DataBean.ListBean bean : mSelectGoodsClassifyBean.getData().getList()) {
            ProjectClassifyBean.DataBean.ListBean mDataBean = new ProjectClassifyBean.DataBean.ListBean();
            mDataBean.setId(bean.getId());
            mDataBean.setName(bean.getName());
            mProjectList.add(mDataBean);
        }
        mProjectAdapter.refreshList(mProjectList);
        // Clears the child rows so stale project entries disappear while the goods request is
        // pending.
        mProjectChildAdapter.refreshList(new ArrayList<ProjectClassifyBean.DataBean.ListBean>());
        mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(
                    ProjectCategoryDetailBean.Brothers mBean, int position) {
                // Each parent tap replaces the filter list with one key for the tapped category
                // id, so only that category's goods are requested.
                mShaixuanKey = new ArrayList<>();
                GoodsSearchKeyBean mKeyBean = new GoodsSearchKeyBean();
                mKeyBean.setSort_type("6");
                mKeyBean.setSort_key("3");
                mKeyBean.setSort_id(
                        mBean.getId());
                mKeyBean.setSort_dire(true);
                mKeyBean.setPop_type("2");
                mShaixuanKey.add(mKeyBean);
                getGoodsData("");
            }
        });
        // In goods mode every child tap reports goods, whichever adapter is on screen.
        mProjectChildAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(
                    ProjectCategoryDetailBean.Brothers mBean, int position) {
                mExtendWindowListener.goodsSelect(mBean.getId(), mBean.getName());
                mProjectWindow.dismiss();
            }
        });
        mGoodsChildSelectAdapter.setClick(new GoodsChildSelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(
                    ProjectCategoryDetailBean.Brothers mBean, int position) {
                mExtendWindowListener.goodsSelect(mBean.getId(), mBean.getName());
                mProjectWindow.dismiss();
            }
        });
    }


    /**
     * Posts with no parameters. A parsed error value of 1 sends code 3 so the purchases list
     * renders; any other value sends 4, which does nothing more. A transport failure sends -1 and
     * a network toast.
     */
    private void getOrder() {
        Map<String, String> mMap = new HashMap<>();
        HttpUtils.Post(
                mMap,
                "https://api-host.example/user/user-order-list", new IHttpState() {
                    @Override
                    public void success(String result) {
                        LogUtils.e(result);
                        mUserBuyListBean = GsonUtils.toObj(result, UserBuyListBean.class);
                        if (1 == mUserBuyListBean.getError()) {
                            mHandler.sendEmptyMessage(3);
                        } else {
                            mHandler.sendEmptyMessage(4);
                        }
                    }

                    @Override
                    public void progress(float progress, long total) {

                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtils.e(e.getMessage());
                        mHandler.sendEmptyMessage(-1);

                    }
                }
        );
    }

    /**
     * Only stores the parsed categories. The result reaches the screen when the goods tab is
     * clicked and setGoodsData reads the field.
     */
    private void getGoodsClassify() {
        Map<String, String> mMap = new HashMap<>();
        HttpUtils.Post(
                mMap,
                "https://mall-host.example/goods/goods-classify", new IHttpState() {
                    @Override
                    public void success(String result) {
                        LogUtils.e(result);
                        mSelectGoodsClassifyBean = GsonUtils.toObj(result, SelectGoodsClassifyBean.class);
                        if (1 == mSelectGoodsClassifyBean.getError()) {
                            mHandler.sendEmptyMessage(5);
                        } else {
                            mHandler.sendEmptyMessage(6);
                        }
                    }

                    @Override
                    public void progress(float progress, long total) {

                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtils.e(e.getMessage());
                        mHandler.sendEmptyMessage(-1);

                    }
                }
        );
    }

    /**
     * Requests goods for a keyword, with the current filter keys passed as one JSON array group.
     * start 0 and limit 999 fetch up to 999 items in one page. A non-empty mShaixuanKey becomes
     * [[key]]; a null or empty one becomes an empty outer list.
     */
    public void getGoodsData(String keyword) {
        List<List<GoodsSearchKeyBean>> mListKey = new ArrayList<>();
        if (null != mShaixuanKey && mShaixuanKey.size() > 0) {
            mListKey.add(mShaixuanKey);
        }
        Map<String, String> mMap = new HashMap<>();
        mMap.put("keywords", keyword);
        mMap.put("search_results", GsonUtils.toJson(mListKey));
        mMap.put("sort_key", "3");
        mMap.put("start", "0");
        mMap.put("limit", "999");
        HttpUtils.Post(mMap,
                "https://mall-host.example/goods/goods-list",
                new IHttpState() {

                    @Override
                    public void success(String result) {
                        LogUtils.e(result);
                        mGoodsSearchBean = GsonUtils.toObj(result, GoodsSearchBean.class);
                        // Success here is the string "0", unlike the other two requests, which
                        // compare error to 1. Any other value posts 8, which the handler ignores.
                        if ("0".equals(mGoodsSearchBean.getError())) {
                            mHandler.sendEmptyMessage(7);
                        } else {
                            mHandler.sendEmptyMessage(8);
                        }
                    }

                    @Override
                    public void progress(float progress, long total) {

                    }

                    @Override
                    public void error(Throwable e) {
                        LogUtils.e(e.getMessage());
                        mHandler.sendEmptyMessage(-1);
                    }
                });
    }


    /**
     * Builds a two-parent result view: matching project children and an initially empty products
     * parent. Matching is a case-sensitive substring test on child names only; top-level parent
     * names are not searched.
     */
    public void toSearch(String searchContent) {
        selectOrderPosition = 0;
        mProjectList = new ArrayList<>();
        ProjectClassifyBean.DataBean.ListBean mData = new ProjectClassifyBean.DataBean.ListBean();
        ProjectClassifyBean.DataBean.ListBean mData2 = new ProjectClassifyBean.DataBean.ListBean();
        mData.setName("项目");
        mData2.setName("产品");
        // With no mBean the projects parent is left out entirely, so the products parent becomes
        // index 0.
        if (null != mBean) {
            List<ProjectClassifyBean.DataBean.ListBean> mChildList = new ArrayList<>();

            // Flattens one level. For example, a search for "Alpha" against parents whose children
            // are "Alpha care" and "Beta" keeps only "Alpha care", copying just its id and name.
            for (ProjectClassifyBean.DataBean.ListBean bean : mBean.getData().getList()) {
                if (null != bean.getChildren() && bean.getChildren().size() > 0) {
                    for (ProjectClassifyBean.DataBean.ListBean mBean : bean.getChildren()) {
                        if (mBean.getName().contains(searchContent)) {
                            ProjectClassifyBean.DataBean.ListBean mListBean = new ProjectClassifyBean.DataBean.ListBean();
                            mListBean.setId(mBean.getId());
                            mListBean.setName(mBean.getName());
                            mChildList.add(mListBean);
                        }
                    }

                }

            }
            mData.setChildren(mChildList);
            mProjectList.add(mData);

        }
        List<ProjectClassifyBean.DataBean.ListBean> mChildList2 = new ArrayList<>();
        mData2.setChildren(mChildList2);
        mProjectList.add(mData2);

        contentLayout.setVisibility(View.VISIBLE);
        mProjectAdapter.refreshList(mProjectList);
        mProjectChildAdapter.refreshList(mProjectList.get(0).getChildren());
        childRv.setAdapter(mProjectChildAdapter);
        // If nothing matched, or mBean was null so index 0 is the empty products parent, a "no
        // project data" toast appears over an empty child list.
        if (null == mProjectList.get(0).getChildren() || mProjectList.get(0).getChildren().size() == 0) {
            ToastUtils.show("没有相关项目数据");
        }
        mProjectAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {

            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers mBean, int position) {
                // The products parent is found by identity rather than index, because its position
                // is 1 when projects exist and 0 when mBean was null.
                selectOrderPosition = mProjectList.get(position) == mData2 ? 1 : 0;
                if (selectOrderPosition == 0) {
                    if (null != mProjectList.get(position).getChildren() && mProjectList.get(position).getChildren().size() > 0) {
                        childRv.setAdapter(mProjectChildAdapter);
                        mProjectChildAdapter.refreshList(mProjectList.get(position).getChildren());
                    } else {
                        ToastUtils.show("没有相关项目数据");
                    }
                } else {
                    // Clearing the filter keys makes the goods request use only the search text.
                    // Message 7 then puts the goods adapter on childRv with the results.
                    mShaixuanKey = new ArrayList<>();
                    getGoodsData(searchContent);
                }
            }
        });


        mProjectChildAdapter.setClick(new ProjectClassifySelectAdapter.OnProjectSelectClick() {
            @Override
            public void onProjectSelect(ProjectCategoryDetailBean.Brothers mBean, int position) {
                // Only the plain child adapter gets a handler here. Project matches report
                // projectSelect; goodsSelect is chosen when the products parent was last tapped.
                if (selectOrderPosition == 0) {
                    mExtendWindowListener.projectSelect(mBean.getId(), mBean.getName());
                } else if (selectOrderPosition == 1) {
                    mExtendWindowListener.goodsSelect(mBean.getId(), mBean.getName());
                }
                mProjectWindow.dismiss();
            }
        });
    }

    /**
     * Resets the tapped-parent flag and rebuilds the purchases view, which stays unchanged if the
     * order data has not arrived yet.
     */
    public void qxSearch() {
        selectOrderPosition = 0;
        setOrderData();
    }


    /**
     * Sets the alpha of the host activity's own window, not the popup. It is 0.5 while shown and
     * 1.0 on dismiss, and it throws ClassCastException if mContext is not an Activity.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Callbacks to the host. projectSelect and goodsSelect are each called once per chosen item,
     * just before the window dismisses. onDismiss follows every dismissal.
     */
    public interface ExtendWindowListener {

        void projectSelect(String mProjectID, String mProjectName);

        void goodsSelect(String mGoodsID, String mGoodsName);

        void onDismiss();
    }
}
