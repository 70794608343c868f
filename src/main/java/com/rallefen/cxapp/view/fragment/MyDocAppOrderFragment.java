/*
 * Shows a paged list of orders filtered by the "type" and "cate" arguments, and lets the user
 * confirm, cancel, complete or redeem orders through server calls. Every HTTP callback stores its
 * parsed reply in mBean or mResult and posts a code to mHandler. On the Handler's thread, mHandler
 * ends the refresh and load-more spinners, hides the load dialog, updates the adapter or shows the
 * server message, and then toggles the empty view. Paging state in start and limit is shared by
 * the refresh listener, getData and the handler's failure branch. Confirming an order whose
 * is_clinic is "0" runs two time pickers in sequence, start then end, before the confirm dialog
 * and request.
 */
package com.rallefen.cxapp.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DocAppOrderBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.MyDocAppOrderAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.client.activity.SuifangNewActivity;
import com.rallefen.cxapp.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDocAppOrderFragment extends BaseFragment {
    @BindView(R.id.search_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.search_result_no_data)
    TextView mSearchResultNoData;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.search_result_refreshLayout)
    SmartRefreshLayout mSearchResultRefreshLayout;
    MyDocAppOrderAdapter mAdapter;
    /**
     * Empty list handed to the adapter when it is created; later pages reach the adapter through
     * refreshList and addList.
     */
    List<DocAppOrderBean.DocAppOrderInfo> mList;
    private DocAppOrderBean mBean;
    private Result mResult;

    /**
     * mType is sent as "status" and mCate as "type" in the list request, and mCate also goes to
     * the adapter; both defaults are replaced by the arguments in onActivityCreated.
     */
    private String mType = "0";
    private String mCate = "1"; //接口用
    /**
     * start is the offset of the page being requested. It grows by limit on load-more, returns to
     * 0 on refresh or after a successful action, and drops back by limit on failure, e.g. 40 after
     * two load-mores, then 20 if that request fails.
     */
    private int start = 0, limit = 20; //分页加载
    /**
     * Set when a completion is confirmed and read later by the 1001 branch, which passes it as
     * "uid" to the follow-up screen.
     */
    String userID="";
    /**
     * pvTime picks the start time and pvEndTime the end time; both are built in
     * initTimePickerView, which must run before any row's confirm click.
     */
    TimePickerView pvTime;
// 选择结束时间
TimePickerView pvEndTime;
    private MyDocAppOrderAdapter.MyDocAppOrderListener mOrderListener = new MyDocAppOrderAdapter.MyDocAppOrderListener() {
        @Override
        public void itemConfirmClick(DocAppOrderBean.DocAppOrderInfo info) {
            // The id is kept for toOrderConfirm, and both dates are cleared so that a confirm
            // without pickers sends empty dates and shows the plain dialog text.
            confirmOrderID = info.getId();
            mAffirmDateEnd="";
            mAffirmDate ="";
            // With is_clinic "0" the start picker opens, its selection opens the end picker, and
            // that selection calls orderConfirm; any other value confirms at once with empty
            // dates.
            if ("0".equals(info.getIs_clinic())){
                pvTime.show();
            }else {
            orderConfirm();
            }
        }

        @Override
        public void itemCancelClick(final String id) {
            new AlertDialog(getContext(),"提示","您确认要取消该项目吗？",
                    "","取消","确认",true,false,
                    true, new AlertDialog.onClickListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm){
                        // The cancel request is sent only when the dialog reports confirm as true;
                        // dismissing it does nothing.
                        orderCancel(id);
                    }
                }
            }).show();
        }

        @Override
        public void itemOrderOver(final String id, final String usid) {
            new AlertDialog(getActivity(),"提示","确认完成订单？",
                    "","取消","确认",true,false,
                    true, new AlertDialog.onClickListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm){
                      // userID must be stored before the request, because the 1001 branch reads it
                      // after the reply arrives.
                      userID=usid;
                        orderOver(id);
                    }
                }
            }).show();
        }

        @Override
        public void itemChargeOff(View view, String id) {
            // The popup lets the user scan or type a redemption code, and that code alone
            // identifies the order in orderChargeOff.
            showSelectWindow(view);
        }
    };

    /**
     * HTTP callbacks reach the views only through this handler. The message code selects the
     * branch: 0 and 1 belong to the list request, 123, 456 and 1001 belong to the action requests,
     * and -1 means a transport error.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns early once the bound views have been cleared by unbind, so a late reply
            // touches no view, not even the empty view.
            if (mSearchResultRefreshLayout == null) return;
            // Both spinners are ended and the dialog hidden for every message, whichever request
            // posted it.
            mSearchResultRefreshLayout.finishLoadMore();
            mSearchResultRefreshLayout.finishRefresh();
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0://数据获取成功
                    // Reads the mBean that getData's success callback stored just before posting
                    // 0.
                    List<DocAppOrderBean.DocAppOrderInfo> beans = mBean.getData().getList();
                    // The first page replaces the adapter's list, and later pages are appended. An
                    // empty first page empties the list.
                    if (start == 0) {
                        mAdapter.refreshList(beans);
                    } else
                        mAdapter.addList(beans);
                    break;
                case 1://数据获取失败
                    // Undoes the load-more step so the next load-more asks for the same page
                    // again; on the first page start stays 0.
                    if (start > 0) start -= limit;
                    break;
                case -1://网络错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    // Re-posting 1 makes the page rollback run as a separate message after the
                    // toast.
                    sendEmptyMessage(1);
                    break;
                case 123:
                    // An action succeeded: the server message is shown and the list reloads from
                    // the first page. The reload happens only when that message is non-empty.
                    if (mResult.getErrorMsg() != null && !mResult.getErrorMsg().equals("")) {
                        ToastUtils.show(mResult.getErrorMsg());
                        start = 0;
                        getData();
                    }
                    break;
                case 456:
                    // The server refused the action; its message is shown and the list is left as
                    // it is.
                    if (mResult.getErrorMsg() != null && !mResult.getErrorMsg().equals("")) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 1001:
                    // Completion succeeded: the message is shown, the user is offered a new
                    // follow-up plan for userID, and the list reloads from the first page. All of
                    // this happens only when the message is non-empty.
                    if (mResult.getErrorMsg() != null && !mResult.getErrorMsg().equals("")) {
                        ToastUtils.show(mResult.getErrorMsg());
                        new AlertDialog(getActivity(),"提示","订单已完成，是否新增随访计划？",
                                "","再想想","立即新增",true,false,
                                true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("uid",userID);
                                    ActivityUtils.launchActivity(getActivity(), SuifangNewActivity.class,bundle);
                                }
                            }
                        }).show();
                        start = 0;
                        getData();
                    }

                    break;
            }
            // The empty view follows the adapter's item count after every message, including the
            // failure ones.
            if (mAdapter.getItemCount() > 0) {
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The fragment must be created here, because onActivityCreated reads both strings from the
     * arguments bundle and would throw on a null bundle.
     */
    public static MyDocAppOrderFragment get(String type, String cate) {
        MyDocAppOrderFragment fragment = new MyDocAppOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("cate", cate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_result_type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        mType = bundle.getString("type");
        mCate = bundle.getString("cate");

        mSearchResultRefreshLayout.setEnableRefresh(true);
        mSearchResultRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // start is advanced before the request, so getData asks for the next page and a
                // failure rolls it back.
                start += limit;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the offset, which makes the handler replace the list instead of
                // appending to it.
                start = 0;
                getData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchResultRv.setLayoutManager(manager);
        mSearchResultRv.setBackgroundColor(getResources().getColor(R.color.backColor));
        mList = new ArrayList<>();
        mAdapter = new MyDocAppOrderAdapter(mContext, mList, mCate);
        mSearchResultRv.setAdapter(mAdapter);
        mAdapter.setOrderListener(mOrderListener);
        initTimePickerView();
        getData();
    }

/**
 * Start and end times as "yyyy-MM-dd HH:mm" strings, set by the pickers and empty otherwise; both
 * are sent by toOrderConfirm.
 */
String mAffirmDate,mAffirmDateEnd;
    private void initTimePickerView(){
        //时间选择器
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy ");
        // The current year, month and day come from formatting each field with a trailing space
        // and parsing it as a double, which ignores surrounding whitespace; a formatted month "07
        // " becomes 7.
        int currentYear = (int) Double.parseDouble(sdf.format(date));
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM ");
        int currentMonth = (int) Double.parseDouble(sdf2.format(date));
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd ");
        int currentDay = (int) Double.parseDouble(sdf3.format(date));
        //当前日期
        Calendar selectedDate = Calendar.getInstance();
        //起始日期
        Calendar startDate = Calendar.getInstance();
        startDate.set(currentYear - 1, 1, 1);
        //终止日期
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the same day one year ahead. The month is reduced by 1 because
        // Calendar months count from 0, so month 7 becomes index 6.
        endDate.set(currentYear + 1, currentMonth - 1, currentDay);
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Selecting a start time only stores it and opens the end picker; the confirm
                // dialog waits for the end selection.
                mAffirmDate =getTime(date);
                pvEndTime.show();
            }
        })
                .setType(new boolean[]{true, true, true, true,  true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否显示为内外两层立体样式
                .setDividerColor(Color.parseColor("#FF6834"))  //可设置分隔线的颜色
                .setTextColorCenter(Color.parseColor("#FF6834")) //可设置滚轮文字的颜色
                .setTextColorOut(Color.GRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setLineSpacingMultiplier((float) 1.2)  //条目间距倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setTitleText("选择手术开始时间")
                .build();
        pvEndTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mAffirmDateEnd =getTime(date);

                // The end selection completes the pair, so the confirm dialog shows the start~end
                // range.
                orderConfirm();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否显示为内外两层立体样式
                .setDividerColor(Color.parseColor("#FF6834"))  //可设置分隔线的颜色
                .setTextColorCenter(Color.parseColor("#FF6834")) //可设置滚轮文字的颜色
                .setTextColorOut(Color.GRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setLineSpacingMultiplier((float) 1.2)  //条目间距倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setTitleText("选择手术结束时间")
                .build();
    }
    /**
     * Posts the filter and paging values. A reply whose error field is 1 is treated as success and
     * posts 0, any other value posts 1, and a transport failure posts -1. The load dialog shown
     * here is hidden by the handler.
     */
    private void getData() {
        UIUtils.showLoadDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("type", mCate);
        params.put("status", mType);
        params.put("start", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://api.clinic.example/doctor-user/order-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, DocAppOrderBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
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
     * Order id set by itemConfirmClick and read by toOrderConfirm after the dialog.
     */
    String confirmOrderID;
    private void orderConfirm(){
        String content="确认手术";
        // The range text replaces the plain text only when both dates hold picked values.
        if (mAffirmDateEnd!=""&&mAffirmDate!="")
            content="确认手术时间为"+mAffirmDate+"~"+mAffirmDateEnd;
        new AlertDialog(getContext(),"提示",content,
                "","取消","确认",true,false,
                true, new AlertDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm){
                    toOrderConfirm();
                }
            }
        }).show();
    }
    /**
     * Sends the stored order id with both dates, which are empty for orders that skip the pickers.
     * Success posts 123 and reloads the list; refusal posts 456.
     */
    private void toOrderConfirm() {
        UIUtils.showLoadDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", confirmOrderID);
        params.put("affirm_date", mAffirmDate);
        params.put("affirm_date_end", mAffirmDateEnd);
        HttpUtils.Post(params, "https://api.clinic.example/bespoke/doctor-affirm-order", new IHttpState() {
            @Override
            public void success(String result) {
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(123);
                } else {
                    mHandler.sendEmptyMessage(456);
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
     * Sends only the order id. Error 1 posts 123, which reloads the list; any other value posts
     * 456.
     */
    private void orderCancel(String orderID) {
        UIUtils.showLoadDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderID);
        HttpUtils.Post(params, "https://api.clinic.example/bespoke/doctor-cancel-order", new IHttpState() {
            @Override
            public void success(String result) {
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(123);
                } else {
                    mHandler.sendEmptyMessage(456);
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
     * Completes the order with type "1". Success posts 1001, which offers the follow-up plan for
     * the stored userID; refusal posts 456.
     */
    private void orderOver(String orderID) {
        UIUtils.showLoadDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderID);
        params.put("type", "1");
        LogUtils.e(params);
        HttpUtils.Post(params, "https://api.clinic.example/hexiao/doctor-hexiao", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(1001);
                } else {
                    mHandler.sendEmptyMessage(456);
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
     * 扫一扫与手输核销码选项
     */
    private void showSelectWindow(View view) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.window_select_scan_or_input,
                null);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus, so its buttons and the back key reach it rather
        // than the screen behind.
        popupWindow.setFocusable(true);
        // The negative vertical offset lifts the popup from below the anchor row up over it,
        // aligned to the top right.
        popupWindow.showAsDropDown(view, 0, -370, Gravity.TOP | Gravity.RIGHT);
        layout.findViewById(R.id.scan_code_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Camera and storage permissions are requested before the scanner opens; a denial
                // only shows a toast.
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission
                        .READ_EXTERNAL_STORAGE};
                // mContext is cast to Activity, so this fragment must be attached to an Activity
                // context.
                PermissionsUtil.requestPermission((Activity) mContext, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // The scanner starts for a result from the current foreground activity,
                        // with request code 1000.
                        ActivityUtils.launchActivityForResult(ActivityUtils.getCurrentActivity(), CaptureActivity
                                .class, null, 1000);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        ToastUtils.show("未开启权限，无法使用此功能");
                    }
                }, permissions);
            }
        });
        layout.findViewById(R.id.input_code_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // A bare EditText serves as the input. The code is trimmed, and a blank entry
                // shows a toast without sending anything.
                final EditText codeEdit = new EditText(mContext);
                new android.app.AlertDialog.Builder(mContext).setTitle("请输入核销码").setView(codeEdit).setPositiveButton("确定", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (!codeEdit.getText().toString().trim().isEmpty()) {
                                    orderChargeOff(codeEdit.getText().toString().trim());
                                } else {
                                    ToastUtils.show("没有输入核销码！");
                                }

                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
    }

    /**
     * Redeems by code with type "1". Success posts 123, which shows the message and reloads from
     * the first page; refusal posts 456.
     */
    private void orderChargeOff(String code) {
        UIUtils.showLoadDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("type", "1");
        HttpUtils.Post(params, "https://api.clinic.example/hexiao/user-hexiao", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(123);
                } else {
                    mHandler.sendEmptyMessage(456);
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped so that no reply handling runs after the fragment
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
/**
 * Formats to minute precision, the same format the pickers store and the confirm request sends.
 */
private String getTime(Date date) {
    @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    return format.format(date);
}
}
