/*
 * Shows the user's settlement accounts in a paged list, lets each row be edited or deleted from a
 * bottom popup, and in select mode returns a tapped account to the caller. Every request, list
 * page or delete, reports back by sending a code to mHandler. mHandler stops the refresh
 * indicators, then updates the list, the offset or a toast, and bindingData replaces or appends
 * rows depending on start. The start offset is shared by the refresh, load-more, handler and
 * onStart paths, so each page request must set it before initData runs.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mine.adapter.SettleAccountAdapter;
import com.rallefen.cxapp.view.mine.bean.SettleAccountListBean;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：结算账户列表
 */
public class SettleAccountListActivity extends BaseActivity {

    /**
     * These four view fields are filled by SettleAccountListActivity_ViewBinding from the layout
     * and set back to null by its unbind.
     */
    MyTitle mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mAddressRv;
    View emptyLayout;

    /**
     * Backing list passed into the adapter when it is created; the delete action removes entries
     * from it directly.
     */
    private List<SettleAccountListBean.DataBean.ListBean> mDataList;
    private SettleAccountAdapter mMyAdapter;
    /**
     * Last parsed list response, read later by mHandler and bindingData; each page reply
     * overwrites it before its handler message is sent.
     */
    private SettleAccountListBean mBean;
    /**
     * Last parsed delete response, read by cases 2 and 3 of mHandler.
     */
    private Result mResult;
    /**
     * start is the row offset sent to the server and limit the page size; with limit 20, pages
     * begin at 0, 20, 40 and so on.
     */
    private int start = 0, limit = 20;
    /**
     * "1" puts the list in select mode; any other value is plain browsing, and a missing extra
     * becomes "0".
     */
    private String isSelect = "0";

    @Override
    public void initView() {
        isSelect = getIntent().getStringExtra("is_select");
        if (TextUtils.isEmpty(isSelect)) {
            isSelect = "0";
        }

        // Runs only after isSelect is settled, because initRv passes the select flag into the
        // adapter.
        initRv();
        setListener();
    }

    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        // The right title button opens SettleAccountActivity with no bundle, unlike the edit
        // action, which passes settle_id and settle_data.
        mTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(SettleAccountListActivity.this, SettleAccountActivity.class);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset moves forward before the request is sent. If the server answers with
                // an error or the request fails, mHandler steps it back by one page.
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always goes back to the first page, so bindingData replaces rows instead
                // of appending them.
                start = 0;
                initData();
            }
        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAddressRv.setLayoutManager(layoutManager);

        mDataList = new ArrayList<>();
        // The third argument is true only when is_select was "1".
        mMyAdapter = new SettleAccountAdapter(this, mDataList, "1".equals(isSelect));
        mAddressRv.setAdapter(mMyAdapter);
        //设置列表的点击事件
        mMyAdapter.setAccountListener(new SettleAccountAdapter.SettleAccountListener() {
            @Override
            public void onLongClick(SettleAccountListBean.DataBean.ListBean bean) {
                showEditWindow(bean);
            }

            @Override
            public void onItemSelect(SettleAccountListBean.DataBean.ListBean bean) {
                // Reuses the launching Intent as the result, so its original extras travel back
                // along with the chosen account under "data".
                Intent intent = getIntent();
                intent.putExtra("data", bean);
                setResult(RESULT_OK, intent);
                myFinish();
            }
        });
    }

    @Override
    public void initData() {
        // Sends the current start and limit as strings; for example, start 40 with limit 20 asks
        // for the third page.
        Map<String, String> params = new HashMap<>();
        params.put("start", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://api.example/account/get-user-bank-list", new IHttpState() {

            @Override
            public void success(String value) {
                LogUtils.e(value);
                mBean = GsonUtils.toObj(value, SettleAccountListBean.class);
                // The list response carries error as a string and "1" counts as success; any other
                // value, including null, leads to case 1.
                if ("1".equals(mBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                // arg1 1 marks a failed list page, so the handler steps the offset back.
                mHandler.obtainMessage(-1, 1, 0).sendToTarget();
            }

        });
    }

    /**
     * Shows the loading dialog, then posts the account id for deletion; mHandler hides the dialog
     * on any reply.
     */
    private void deleteAccount(String id) {
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.Post(params, "https://api.example/account/user-bank-del", new IHttpState() {

            @Override
            public void success(String value) {
                LogUtils.e(value);
                mResult = GsonUtils.toObj(value, Result.class);
                // Here error is compared as an int: 1 means success (case 2), and any other value
                // leads to case 3.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                // arg1 stays 0 here, so a failed delete leaves the paging offset alone.
                mHandler.sendEmptyMessage(-1);
            }

        });
    }

    /**
     * The no-argument Handler is created while the activity object is built, so it is tied to the
     * main looper and every view update below runs on the main thread, whatever thread the HTTP
     * callbacks use.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every reply, list or delete, hides the loading dialog first, even when none was
            // shown.
            UIUtils.hideLoadDialog();
            // The view fields are null once the view binding has been unbound, so a late reply
            // stops here.
            if (mRefreshLayout == null) {
                return;
            }
            // Both calls are made because the handler cannot tell whether a refresh or a load-more
            // started the request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                default:
                    break;
                case -1:
                    // Only list failures (arg1 1) roll back; a failed load-more from 0 to 20
                    // returns start to 0, so the next pull asks for that page again.
                    if (msg.arg1 == 1 && start > 0) {
                        start = start - limit;
                    }
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // Any successful page, including a load-more, hides the empty view and shows
                    // the list.
                    emptyLayout.setVisibility(View.GONE);
                    mAddressRv.setVisibility(View.VISIBLE);
                    bindingData();
                    break;
                case 1:
                    // A failed first page shows emptyLayout; a failed later page keeps the rows.
                    if (start == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        mAddressRv.setVisibility(View.GONE);
                    }
                    // The empty-view check above runs before this rollback, so a rejected second
                    // page (start 20 back to 0) still keeps the visible rows.
                    if (start > 0) {
                        start = start - limit;
                    }
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 2:
                    LogUtils.e("删除成功进来");
                    ToastUtils.show(mResult.getErrorMsg());
                    //刷新列表
                    start = 0;
                    // Reloading from start 0 makes bindingData replace the whole list with the
                    // server's copy after the delete.
                    initData();
                    break;
                case 3:
                    // A toast appears only when the server sent a message, whereas case 2 shows it
                    // unconditionally.
                    if (!TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
            }
        }
    };

    /**
     * Replaces the adapter rows when start is 0 and appends otherwise, so start must still hold
     * the offset of the page in mBean.
     */
    private void bindingData() {
        if (mBean == null) {
            return;
        }
        if (start == 0) {
            mMyAdapter.refreshList(mBean.getData().getList());
            mMyAdapter.notifyDataSetChanged();
        } else {
            mMyAdapter.addList(mBean.getData().getList());
        }
    }

    /**
     * Reuses a generic two-action bottom popup layout: its title is hidden and its two buttons are
     * relabelled as delete (删除) and edit (编辑).
     */
    private void showEditWindow(SettleAccountListBean.DataBean.ListBean bean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the activity to half opacity while the popup is open; the dismiss listener restores
        // full opacity however the popup closes.
        setBackgroundAlpha(0.5f);
        // Focusable so the popup takes key input, including the back key, while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        // mTitle only supplies the window token; Gravity.BOTTOM with zero offsets puts the popup
        // at the bottom edge of the window.
        popupWindow.showAtLocation(mTitle, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        TextView titleTv = contentView.findViewById(R.id.tv_title);
        titleTv.setVisibility(View.GONE);
        View titleLine = contentView.findViewById(R.id.title_line_view);
        titleLine.setVisibility(View.GONE);
        TextView deleteTv = contentView.findViewById(R.id.tvTakePhoto);
        TextView editTv = contentView.findViewById(R.id.tvSelectPhoto);
        deleteTv.setText("删除");
        editTv.setText("编辑");
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog(SettleAccountListActivity.this, "提示", "确定要删除吗？",
                        "", "取消", "删除", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean isPositive) {
                        // On confirmation the server delete starts and the row leaves the local
                        // list at once; the later case 2 reload replaces the list anyway.
                        if (isPositive) {//删除处理
                            deleteAccount(bean.getId());
                            mDataList.remove(bean);
                        }
                        dialog.dismiss();
                    }
                }).show();
                // Closing the popup here also restores full opacity through its dismiss listener,
                // while the confirmation dialog stays up.
                popupWindow.dismiss();
            }
        });
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Both the id and the serializable row go into the bundle for
                // SettleAccountActivity.
                bundle.putString("settle_id", bean.getId());
                bundle.putSerializable("settle_data", bean);
                ActivityUtils.launchActivity(SettleAccountListActivity.this, SettleAccountActivity.class, bundle);
                popupWindow.dismiss();
            }
        });
        View cancelTv = contentView.findViewById(R.id.tvCountermand);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any replies still queued when the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_settle_account_list;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each return to this screen, such as coming back from adding or editing an account,
        // reloads the first page.
        start = 0;
        initData();
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // alpha 1 is fully opaque and 0.5 is half transparent; the value applies to the whole
        // activity window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
