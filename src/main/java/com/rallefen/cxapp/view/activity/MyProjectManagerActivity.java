/*
 * Shows the signed-in user's projects as a paged list, filtered by three appointment-state tabs,
 * and lets the user add, edit, pin to top or delete entries. The list, pin and delete requests
 * post to the server, store their outcome in the shared fields mBean and errMsg, and send a
 * message to mHandler. The handler ends the refresh or load-more, hides the loading dialog,
 * applies or rolls back the page offset, and shows the empty-state layout when nothing is listed.
 * start and limit form the page window. Load-more advances start; refresh, a tab change, a
 * successful pin or delete, and an OK result from a launched screen reset it to 0 and call
 * initData again.
 */
package com.rallefen.cxapp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.MyProjectManagerBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.MyProjectManagerAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目管理
 */
public class MyProjectManagerActivity extends BaseActivity {


    /**
     * Last parsed list response. It stays null until a page succeeds, and while it is null
     * addNewJiGou skips the institution check.
     */
    private MyProjectManagerBean mBean;
    /**
     * Written by each failing callback just before it messages mHandler. Only message -1 shows it
     * as a toast.
     */
    private String errMsg = "网络错误，请稍后重试！";
    /**
     * Offset of the next list request. With limit 20, two load-mores move it from 0 to 40, so the
     * request asks for items 40 to 59.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Holds "0", "1" or "2", set by the three tabs, and is sent as yuyue_state.
     */
    private String mYuyueState = "0";

    private MyProjectManagerAdapter mAdapter;
    /**
     * Handed to the adapter. The row callbacks read entries from it by adapter position.
     */
    private List<MyProjectManagerBean.MyProjectManagerData> mList;

    @BindView(R.id.my_pm_title)
    MyTitle mMyPmTitle;
    @BindView(R.id.yuyue_all)
    TextView mYuyueAll;
    @BindView(R.id.yuyue_yes)
    TextView mYuyueYes;
    @BindView(R.id.yuyue_no)
    TextView mYuyueNo;
    @BindView(R.id.my_pm_rv)
    RecyclerView mMyPmRv;
    @BindView(R.id.project_manager_publish)
    TextView projectManagerPublish;
    @BindView(R.id.my_pm_refresh_layout)
    SmartRefreshLayout mMyPmRefreshLayout;
    @BindView(R.id.my_pm_default_layout)
    LinearLayout mMyPmDefaultLayout;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_project_manager;
    }

    @Override
    public void initView() {
        // The loading dialog is hidden by mHandler when any request's message arrives.
        UIUtils.showLoadDialog(this);
        // Stays hidden until mHandler decides from the adapter's item count.
        mMyPmDefaultLayout.setVisibility(View.GONE);

        mMyPmTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        // The title's right image and the publish button both go through addNewJiGou.
        mMyPmTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewJiGou();
            }
        });

        projectManagerPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewJiGou();
            }
        });

        mMyPmRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset moves before the request is made. If the request fails or the server
                // answers with an error, message -1 or 1 in mHandler steps it back by limit.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Offset 0 makes message 0 in mHandler replace the list rather than append to it.
                start = 0;
                initData();
            }
        });

        mList = new ArrayList<>();
        mAdapter = new MyProjectManagerAdapter(this, mList);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(RecyclerView.VERTICAL);
        mMyPmRv.setLayoutManager(layout);
        mMyPmRv.setAdapter(mAdapter);
        // Each row action uses the adapter position as an index into mList.
        mAdapter.setListener(new MyProjectManagerAdapter.onPmClickListener() {
            @Override
            public void onToTopListener(int position) {
                MyProjectManagerBean.MyProjectManagerData data = mList.get(position);
                toTop(data.getId());
            }

            @Override
            public void onUpdateListener(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "update");
                bundle.putSerializable("data", mList.get(position));
                // Request code 1000 is shared with the add and institution screens, and
                // onActivityResult reloads on RESULT_OK for all of them.
                ActivityUtils.launchActivityForResult(MyProjectManagerActivity.this, ProjectAddActivity.class, bundle, 1000);
            }

            @Override
            public void onDeleteListener(int position) {
                // Only the confirming button (isOK) goes on to delete.
                new AlertDialog(MyProjectManagerActivity.this, "提示", "您确认要删除该项目吗？", "", "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean isOK) {
                        if (isOK) {
                            // The row is removed locally before the server confirms. A successful
                            // delete reloads the list with initData, from offset 0.
                            deleteProject(mList.get(position).getId());
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }).show();

            }
        });

        // The three tabs map to yuyue_state "0", "1" and "2".
        mYuyueAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateYuyueState("0");
            }
        });
        mYuyueYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateYuyueState("1");
            }
        });
        mYuyueNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateYuyueState("2");
            }
        });

    }

    /**
     * Resets all three tabs to the gray style, highlights the chosen one, then reloads from offset
     * 0. Any value other than "0" or "1" highlights the third tab.
     */
    private void updateYuyueState(String state) {
        mYuyueState = state;
        mYuyueAll.setTextColor(getResources().getColor(R.color.text_tab_gray_color));
        mYuyueAll.setBackgroundResource(R.drawable.shape_gray_padding_bg_radius60);
        mYuyueYes.setTextColor(getResources().getColor(R.color.text_tab_gray_color));
        mYuyueYes.setBackgroundResource(R.drawable.shape_gray_padding_bg_radius60);
        mYuyueNo.setTextColor(getResources().getColor(R.color.text_tab_gray_color));
        mYuyueNo.setBackgroundResource(R.drawable.shape_gray_padding_bg_radius60);
        if ("0".equals(mYuyueState)) {
            mYuyueAll.setTextColor(getResources().getColor(R.color.mainColor));
            mYuyueAll.setBackgroundResource(R.drawable.shape_pink_padding_bg_radius30);
        } else if ("1".equals(mYuyueState)) {
            mYuyueYes.setTextColor(getResources().getColor(R.color.mainColor));
            mYuyueYes.setBackgroundResource(R.drawable.shape_pink_padding_bg_radius30);
        } else {
            mYuyueNo.setTextColor(getResources().getColor(R.color.mainColor));
            mYuyueNo.setBackgroundResource(R.drawable.shape_pink_padding_bg_radius30);
        }
        // Changing the background can replace a view's padding with the drawable's, so the 20dp by
        // 5dp padding is applied again afterwards.
        mYuyueAll.setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(5), DensityUtil.dp2px(20), DensityUtil.dp2px(5));
        mYuyueYes.setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(5), DensityUtil.dp2px(20), DensityUtil.dp2px(5));
        mYuyueNo.setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(5), DensityUtil.dp2px(20), DensityUtil.dp2px(5));
        start = 0;
        initData();
    }

    /**
     * Opens ProjectAddActivity with type "add", unless the last list response reports is_has_org
     * as "0". In that case it asks the user to add a practicing institution first and returns
     * without opening the add screen.
     */
    private void addNewJiGou() {
        /** 判断医院是否添加执业机构*/
        if (mBean != null) {
            if (mBean.getData().getIs_has_org().equals("0")) {
                new AlertDialog(MyProjectManagerActivity.this, "提示", "您还没有执业机构，请先去添加您的执业机构", "", "取消", "去添加", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean isOK) {
                        if (isOK) {
                            ActivityUtils.launchActivityForResult(MyProjectManagerActivity.this, MyParactingInstitutionsActivity.class, null, 1000);
                        }
                    }
                }).show();
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "add");
        ActivityUtils.launchActivityForResult(MyProjectManagerActivity.this, ProjectAddActivity.class, bundle, 1000);
    }

    /**
     * Posts product_id and user_id. On error code 1 it reloads from offset 0; any other code sends
     * message 1, and a network failure sends -1.
     */
    private void deleteProject(String projectId) {
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("product_id", projectId);
        params.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(params, "https://api.service.example/doctor-user/product-del", new IHttpState() {
            @Override
            public void progress(float mProgress, long mTotal) {

            }

            @Override
            public void success(String mResult) {
                Result result = GsonUtils.toObj(mResult, Result.class);
                // In this API an error value of 1 marks success.
                if (result.getError() == 1) {
                    start = 0;
                    initData();
                } else {
                    errMsg = result.getErrorMsg();
                    // Message 1 hides the dialog and steps start back, but shows no toast.
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable mThrowable) {
                errMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * Follows the same request pattern as deleteProject, sending the product id as "id". A success
     * reloads the first page so the new order appears.
     */
    private void toTop(String productId) {
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("id", productId);
        params.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(params, "https://api.service.example/my-project/roof", new IHttpState() {
            @Override
            public void progress(float mProgress, long mTotal) {

            }

            @Override
            public void success(String mResult) {
                Result result = GsonUtils.toObj(mResult, Result.class);
                if (result.getError() == 1) {
                    start = 0;
                    initData();
                } else {
                    errMsg = result.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable mThrowable) {
                errMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("start", start + "");
        params.put("limit", limit + "");
        params.put("state", "");
        params.put("yuyue_state", mYuyueState);
        HttpUtils.Post(params, "https://api.service.example/doctor-user/product-list", new IHttpState() {
            @Override
            public void progress(float mProgress, long mTotal) {

            }

            @Override
            public void success(String mResult) {
                Result result = GsonUtils.toObj(mResult, Result.class);
                LogUtils.e(mResult);
                if (result.getError() == 1) {
                    // Replaced on every successful page. Message 0 appends or replaces using this
                    // object.
                    mBean = GsonUtils.toObj(mResult, MyProjectManagerBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    errMsg = result.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable mThrowable) {
                errMsg = "网络错误，请稍后重试！";
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen launched with code 1000 that returns OK triggers a reload of the first page.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            start = 0;
            initData();
        }
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * Every callback ends with a message to this handler, which runs on the looper of the thread
     * that built the activity. Message -1 means a network failure, 0 a loaded page and 1 an error
     * reported by the server.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The binding's unbind sets this field to null, so messages that arrive after the
            // views are cleared are dropped.
            if (mMyPmRefreshLayout == null) {
                return;
            }
            // Both indicators are finished whichever gesture started the request.
            mMyPmRefreshLayout.finishLoadMore();
            mMyPmRefreshLayout.finishRefresh();
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    }
                    // Rollback happens only above 0, so a failed refresh stays at 0. For example,
                    // a load-more that moved start from 20 to 40 and then failed returns it to 20.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
                case 0:
                    // At offset 0 the adapter's list is replaced, and an empty page clears it.
                    // Later pages are appended.
                    if (start == 0) {
                        if (mBean.getData().getList().size() > 0) {
                            mAdapter.refreshList(mBean.getData().getList());
                        } else {
                            mAdapter.refreshList(new ArrayList<MyProjectManagerBean.MyProjectManagerData>());
                        }
                    } else {
                        mAdapter.addList(mBean.getData().getList());
                    }
                    break;
                case 1:
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
            }
            // Runs after every message, so the empty-state layout reflects the adapter after
            // success and failure alike.
            if (mAdapter.getItemCount() > 0) {
                mMyPmDefaultLayout.setVisibility(View.GONE);
            } else {
                mMyPmDefaultLayout.setVisibility(View.VISIBLE);
            }
        }
    };


}
