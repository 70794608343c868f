/*
 * Shows one doctor-side appointment order, lets the doctor confirm, cancel or reschedule it, and
 * offers calling or messaging the patient. initView checks the intent extras, builds the time
 * picker and the clinic popup, then requests the doctor's clinic list. initData requests the order
 * detail. Network callbacks only parse JSON into fields and post numbered messages, and mHandler
 * does all view updates from those fields on its own thread. The three write actions share mResult
 * and the 123/456 messages, and a 123 with a non-empty message reloads the detail through
 * initData.
 */
package com.rallefen.cxapp.view.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.LocationAddressBean;
import com.rallefen.cxapp.bean.OrderDetailBean;
import com.rallefen.cxapp.bean.ProjectAppointmentBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.LocationSelectActivity;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShopAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class MyDocAppOrderDetailActivity extends BaseActivity {

    @BindView(R.id.myTitle)
    MyTitle myTitle;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_pay_type)
    TextView orderPayType;
    @BindView(R.id.order_pay_time)
    TextView orderPayTime;
    @BindView(R.id.order_YY_time)
    TextView orderYYTime;
    @BindView(R.id.order_confirm_Time)
    TextView orderConfirmTime;
    @BindView(R.id.order_all_price)
    TextView orderAllPrice;
    @BindView(R.id.order_real_price)
    TextView orderRealPrice;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.order_add_time)
    TextView orderAddTime;
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.update_address)
    TextView updateAddress;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.cancel_order)
    TextView mCancelOrder;
    @BindView(R.id.tv_confirm)
    TextView mConfirmTv;
    @BindView(R.id.tv_call_phone)
    TextView mCallPhoneTv;
    @BindView(R.id.photo_list)
    RecyclerView photoList;
    @BindView(R.id.shuqiu)
    TextView shuqiu;
    /**
     * Parsed order detail, set by initData's callback and read by handler cases 1 to 3 and by the
     * message action, which falls back to a notice dialog while it is still null.
     */
    private OrderDetailBean mBean;
    private TimePickerView pvTime;
    private PopupWindow popupWindow;
    private ProjectShopAdapter mAdapter;
    private List<ProjectAppointmentBean.OrgList> mOrgLists;
    private ProjectAppointmentBean mProjectAppointmentBean;
    /**
     * Set to true when the clinic popup is shown and back to false by its dismiss listener.
     */
    private boolean isShowPopupWindow;
    String mOrderID;
    /**
     * Patient phone copied from the detail in handler case 1; toTell treats null or empty as no
     * number.
     */
    String phone;
    String docID;
    /**
     * Starts as the order's organization id from the detail and is overwritten when a clinic is
     * picked in the popup; updateOrderAddress sends whatever it holds.
     */
    private String shopId;//机构ID
    /**
     * Last response of confirm, cancel or update; shared by all three, so handler cases 123 and
     * 456 read whichever response was parsed most recently.
     */
    Result mResult;
    private LocationAddressBean mLocationAddress;
    /**
     * Created as a field, so it is bound to the Looper of the thread that constructs the activity;
     * callbacks post message codes here instead of touching views directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs before the switch, so every message, including the -1 that no case handles,
            // closes the loading dialog opened by a request.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                // Reached after a write action whose response had error == 1; the toast and the
                // reload of the detail both happen only when the error message is non-empty.
                case 123://操作成功
                    //成功  刷新数据
                    if (!(mResult.getErrorMsg()==null)&&!mResult.getErrorMsg().equals("")){
                    ToastUtils.show(mResult.getErrorMsg());
                    initData();
                    }
                    break;
                case 456://操作失败
                    if (!(mResult.getErrorMsg()==null)&&!mResult.getErrorMsg().equals("")){
                    ToastUtils.show(mResult.getErrorMsg()); }
                    break;
                // Posted only when the detail request reported error == 1.
                case 1:
                    if (mBean != null) {
                        shopId = mBean.getData().getInfo().getOrganization_id();
                        phone = mBean.getData().getInfo().getPatient_phone();
                        // Status "1" is the only state that shows cancel, confirm, change-clinic
                        // and change-time controls plus the title's right-hand text, which submits
                        // the edited time and clinic.
                        if ("1".equals(mBean.getData().getInfo().getStatus())) {
                            mCancelOrder.setVisibility(View.VISIBLE);
                            mConfirmTv.setVisibility(View.VISIBLE);
                            updateAddress.setVisibility(View.VISIBLE);
                            updateTime.setVisibility(View.VISIBLE);
                            myTitle.setShowRightText(true);
                            myTitle.setRightText("确定修改");
                            myTitle.setRightTvOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateOrderAddress();
                                }
                            });
                        } else {
                            mCancelOrder.setVisibility(View.GONE);
                            mConfirmTv.setVisibility(View.GONE);
                            updateAddress.setVisibility(View.GONE);
                            updateTime.setVisibility(View.GONE);
                            myTitle.setShowRightText(false);
                        }
                        userName.setText(Html.fromHtml("患者姓名&nbsp;&nbsp;<font color='#000' >" + mBean.getData().getInfo().getPatient_name()+"</font>" ));
                        projectName.setText(mBean.getData().getInfo().getProject_name());
                        orderAddTime.setText(mBean.getData().getInfo().getYuyue_date());
                        orderAddress.setText(mBean.getData().getInfo().getShop_name());
                        shuqiu.setText(Html.fromHtml("整形述求&nbsp;&nbsp;<font color='#000' >" + mBean.getData().getInfo().getQuestion()+"</font>" ));
                        // Image URLs are collected into a plain string list for a three-column
                        // grid; with a null or empty list the grid is left untouched.
                        List<OrderDetailBean.UploadImages> upload_images = mBean.getData().getInfo().getUpload_images();
                        if (upload_images != null && upload_images.size() > 0) {
                            List<String> imgList = new ArrayList<>();
                            for (OrderDetailBean.UploadImages images : upload_images) {
                                imgList.add(images.getImage());
                            }
                            GridLayoutManager manager = new GridLayoutManager(MyDocAppOrderDetailActivity.this, 3);
                            photoList.setLayoutManager(manager);
                            photoList.setAdapter(new MainContentImgAdapter(imgList, MyDocAppOrderDetailActivity.this));
                            // A decoration is added each time this case runs with images, so a
                            // reload after a successful action adds another one.
                            photoList.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    super.getItemOffsets(outRect, view, parent, state);
                                    // Positions above 0 divisible by 2 get no right gap and all
                                    // others get 10; e.g. position 0 gets right 10, position 2
                                    // right 0, position 3 right 10, position 4 right 0.
                                    if (parent.getChildLayoutPosition(view) > 0 && parent.getChildLayoutPosition(view) % 2 == 0) {
                                        outRect.right = 0;
                                    } else {
                                        outRect.right = 10;
                                    }
                                    // Only positions 4 and above get a top gap of 10, so position
                                    // 3, which starts the second row of three, still has top 0.
                                    if (parent.getChildLayoutPosition(view) > 3) {
                                        outRect.top = 10;
                                    } else {
                                        outRect.top = 0;
                                    }

                                    outRect.left = 0;
                                    outRect.bottom = 0;
                                }
                            });
                        }
                    }
                    break;
                case 2:
                    if (mBean != null) {
                        // Each row wraps the server value in a black font tag after a label,
                        // rendered through Html.fromHtml so label and value share one TextView.
                        orderNum.setText(Html.fromHtml("订 单 号：&nbsp;&nbsp;<font color='#000' >" + mBean.getData().getInfo().getOrder_sn() + "</font>"));
                        orderStatus.setText(Html.fromHtml("订单状态：&nbsp;&nbsp;<font color='#000' >" + mBean.getData().getInfo().getStatus_name() + "</font>"));
                        orderPayType.setText(Html.fromHtml("支付类型：&nbsp;&nbsp;<font color='#000' >" + mBean.getData().getInfo().getPay_payment() + "</font>"));
                        orderPayTime.setText(Html.fromHtml("下单时间：&nbsp;&nbsp;<font color='#000' >" + mBean.getData().getInfo().getCreated_date() + "</font>"));
                        orderYYTime.setText(Html.fromHtml("支付时间：&nbsp;&nbsp;<font color='#000' >" + mBean.getData().getInfo().getPay_time() + "</font>"));
                        orderConfirmTime.setText(Html.fromHtml("确认时间：&nbsp;&nbsp;<font color='#000' >" + mBean.getData().getInfo().getConfirm_time() + "</font>"));
                    }
                    break;
                case 3:
                    if (mBean != null) {
                        // Both amounts arrive as strings; the total adds the balance to the
                        // deposit, e.g. received "100" and gathering "400" give 500.0, shown as
                        // "500.0" because a double is concatenated.
                        double received_amount = Double.parseDouble(mBean.getData().getInfo().getReceived_amount());//定金
                        double all = Double.parseDouble(mBean.getData().getInfo().getGathering_amount()) + received_amount;
                        orderAllPrice.setText(all + "");
                        orderRealPrice.setText(received_amount + "");
                    }
                    break;
                // Posted by getOrgList; the adapter already exists because initView builds the
                // popup before requesting the list.
                case 4:
                    if (mProjectAppointmentBean != null) {
                        mAdapter.refreshList(mProjectAppointmentBean.getData().getOrg_list());
                    }
                    break;
            }

        }
    };

    @OnClick({R.id.cancel_order, R.id.tv_confirm, R.id.update_address, R.id.update_time, R.id.tv_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order:
                // The confirm dialog's listener only calls orderCancel when the tag is true.
                new AlertDialog(this, "提示", "您确认要取消该项目吗？", "", "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean tag) {
                        if (tag){
                            orderCancel();
                        }
                    }
                }).show();
                break;
            case R.id.tv_confirm:
                orderConfirm();
                break;
            case R.id.update_address:
                showDialog();
                break;
            case R.id.tv_call_phone:
                showSelectWindow(mCallPhoneTv);
                break;
            case R.id.update_time:
                // The picker is null only if initView returned early on missing extras.
                if (pvTime != null)
                    pvTime.show();
                break;
        }

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mOrderID = intent.getStringExtra("orderID");
        docID = intent.getStringExtra("docID");
        // Both extras are required, since every request is keyed by the order id and the clinic
        // list by the doctor id; with either missing the screen closes before any view is set up.
        if (TextUtils.isEmpty(mOrderID) || TextUtils.isEmpty(docID)) {
            ToastUtils.show("参数错误！");
            myFinish();
            return;
        }
        // The picker and the popup must exist before getOrgList, because message 4 refreshes
        // mAdapter, which initShopDialog creates.
        initTimePicker();
        initShopDialog();
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        getOrgList(docID);
    }

    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("bespeak_id", mOrderID);
        // The detail is looked up by the order id sent as bespeak_id with order_type fixed to "1".
        params.put("order_type", "1");
        HttpUtils.Post(params, "https://api.appserver.example/user/bespeak-info", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mBean = GsonUtils.toObj(data, OrderDetailBean.class);
                // On success three messages are posted in order, so status and controls, the order
                // rows and the amounts are filled as separate handler passes over the same mBean.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(1);
                    mHandler.sendEmptyMessage(2);
                    mHandler.sendEmptyMessage(3);
                } else {
                    // A non-success response posts -1, which only closes the loading dialog.
                    mHandler.sendEmptyMessage(-1);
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

    private void getOrgList(String docID) {
        Map<String, String> params = new HashMap<>();
        params.put("doctor_id", docID);
        HttpUtils.Post(params, "https://api.appserver.example/bespeak/register", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                mProjectAppointmentBean = GsonUtils.toObj(data, ProjectAppointmentBean.class);
                // Only a successful response posts 4; otherwise the popup keeps its current list,
                // empty if none was loaded yet.
                if (mProjectAppointmentBean.getError() == 1) {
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

    private void initTimePicker() {
        Date date = new Date(System.currentTimeMillis());
        // The patterns end with a space, which Double.parseDouble ignores, so e.g. a formatted "07
        // " yields 7.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 7 becomes index 6; the range starts today and
        // ends on 1 January ten years ahead.
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 10, 0, 1);
        // The picked moment is written into the visit-time text view; that text, not a Date field,
        // is what updateOrderAddress later sends.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                orderAddTime.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.parseColor("#FF6834"))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedDate)//系统时间
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();

    }

    private String getTime(Date date) {
        // Yields text such as "2030-01-05 14:30", minute precision matching the picker columns.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 选择机构弹出框
     */
    private void initShopDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_project_select_dialog, null);

        RecyclerView recyclerView = view.findViewById(R.id.popup_rv);
        LinearLayoutManager manager = new LinearLayoutManager(MyDocAppOrderDetailActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with an empty list that message 4 replaces via refreshList.
        mOrgLists = new ArrayList<>();
        mAdapter = new ProjectShopAdapter(this, mOrgLists);
        recyclerView.setAdapter(mAdapter);
        //可以获取焦点
        view.setFocusableInTouchMode(true);
        // Full width and content height, made focusable so the content view can receive the back
        // key handled below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//点击外部popupwindow消失

        // Dismissal by outside touch, back key or item pick restores full window opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPopupWindow = false;
                setBackgroundAlpha(1f);
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        //适配器点击
        mAdapter.setListener(new ProjectAdapter.OnProjectOnClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes the response's org list, which is the list handed
                // to the adapter in case 4, so both share the same order.
                ProjectAppointmentBean.OrgList bean = mProjectAppointmentBean.getData().getOrg_list().get(position);
                // Picking a clinic only updates shopId and the address text; nothing is sent until
                // the title's submit text is tapped.
                shopId = bean.getOid();
                orderAddress.setText(bean.getShop_name());
                popupWindow.dismiss();

            }

            @Override
            public void onYuYueClick(int position) {
            }
        });
    }

    private void showDialog() {
        isShowPopupWindow = true;
        // Anchored to the change-clinic control and shown at the bottom of the window.
        showAsDown(updateAddress, popupWindow);
    }

    private void showAsDown(View v, PopupWindow pop) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
        // Dims the activity window to half opacity while the popup is up; the dismiss listener
        // sets it back to 1.
        setBackgroundAlpha(0.5f);
    }

    private void orderConfirm() {
        // A true tag from the dialog is required before the confirmation request is sent.
        new AlertDialog(this, "提示", "确认手术", "", "取消", "确认", true, false, true, new AlertDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean tag) {
                if (tag)
                    toOrderConfirm();
            }
        }).show();
    }

    /**
     * 确认手术
     */
    private void toOrderConfirm(){
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", mOrderID);
        // Both affirm date fields are sent empty; only the order id identifies the order.
        params.put("affirm_date", "");
        params.put("affirm_date_end","");
        HttpUtils.Post(params, "https://api.appserver.example/bespoke/doctor-affirm-order", new IHttpState() {
            @Override
            public void success(String data) {
                mResult = GsonUtils.toObj(data, Result.class);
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
     * 取消订单
     */
    private void orderCancel() {
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", mOrderID);
        HttpUtils.Post(params, "https://api.appserver.example/bespoke/doctor-cancel-order", new IHttpState() {
            @Override
            public void success(String data) {
                mResult = GsonUtils.toObj(data, Result.class);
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

    private void updateOrderAddress() {
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        // An empty or null shopId is normalised to "" before it goes into the parameter map.
        if (TextUtils.isEmpty(shopId)) {
            shopId = "";
        }
        params.put("bespoke_id", mOrderID);
        // Sends the current visit-time text, either the server's appointment date from case 1 or
        // the value picked in the time picker.
        params.put("bespeak_start_time", orderAddTime.getText().toString());
        params.put("organization_id", shopId);
        HttpUtils.Post(params, "https://api.appserver.example/bespoke/update-bespoke", new IHttpState() {
            @Override
            public void success(String data) {
                mResult = GsonUtils.toObj(data, Result.class);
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

    //打电话或发消息弹窗
    private void showSelectWindow(View v) {
        final LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.window_select_scan_or_input, null);
        // A new popup is built on each tap; it reuses a two-row layout whose rows are relabelled
        // as call and message.
        final PopupWindow refreshWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        refreshWindow.setFocusable(true);
        // Shown 140 dp above the anchor, converted to pixels by DensityUtil.
        refreshWindow.showAsDropDown(v, 0, DensityUtil.dp2px(-140), Gravity.TOP);

        TextView scanCode = view.findViewById(R.id.scan_code_tv);
        scanCode.setText("打电话");
        scanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshWindow != null) {
                    refreshWindow.dismiss();
                }
                toTell();
            }
        });
        TextView inputCode = view.findViewById(R.id.input_code_tv);
        inputCode.setText("发消息");
        inputCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshWindow != null) {
                    refreshWindow.dismiss();
                }
                // Chat needs the patient's user id and name from the loaded detail; without it a
                // notice dialog is shown instead.
                if(mBean!=null){
                    String user_id = mBean.getData().getInfo().getUser_id();
                    String patient_name = mBean.getData().getInfo().getPatient_name();
                    new ToChatUtils().toCat(MyDocAppOrderDetailActivity.this,user_id,patient_name);
                }else {
                    new AlertDialog(MyDocAppOrderDetailActivity.this, "提示", "没有用户信息", "", "确认", null, true, false, false, new AlertDialog.onClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean tag) {
                        }
                    }).show();
                }

            }
        });
    }
    private void toTell() {
        // The number comes from case 1, so before the detail loads this branch shows a notice that
        // no phone number exists.
        if(phone!=null&&!phone.equals("")){
            new AlertDialog(this,"提示","您是否确认拨打电话?","","取消","确认",true,false,true,new AlertDialog.onClickListener() {
                @Override
                public void onClick(Dialog dialog, boolean tag) {
                    if (tag)
                        PermissionUtils.callPhone(MyDocAppOrderDetailActivity.this,phone);
                    dialog.dismiss();
                }
            }).show();
        }else {
            new AlertDialog(this, "提示", "没有用户电话信息", "", "确认", null, true, false, false, new AlertDialog.onClickListener() {
                @Override
                public void onClick(Dialog dialog, boolean tag) {
                }
            }).show();
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha ranges from 0 (transparent) to 1 (opaque); this file uses 0.5 while a popup
        // shows and 1 afterwards.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are examined, and the one recognised request code changes no
        // state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LocationSelectActivity.GET_CITY_SUCCESS:
                    break;
            }
        }
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_doc_app_order_detail;
    }

    @Override
    public boolean isSlideBack() {
        // Enables the base activity's slide-back gesture for this screen.
        return true;
    }
}
