/*
 * Collects an appointment request in steps: an organization, a date, a department and a start/end
 * time, then hands them to DoctorAppointmentTwoActivity. Choosing a date, in the inline calendar
 * or the wheel picker, writes yuyueTime and calls initData, which posts the date to the server.
 * The parsed reply is stored in mBean and passed through mHandler, which refills the organization
 * popup and the time-slot grid. Both popups inflate the same layout: one lists organizations, the
 * other lists department names and, depending on type, checks start and end times. The choices are
 * kept in string fields that checkInput verifies before they are put in a Bundle.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.DoctorAppIndexBean;
import com.rallefen.cxapp.bean.ProjectAppointmentBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.utils.Utils;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectChilderAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShopAdapter;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.adapter.TimeListGridAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.GridDivider;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class DoctorAppointmentActivity extends BaseActivity {
    /**
     * Returning true opts this screen into the swipe-back behaviour handled by BaseActivity.
     */
    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_appointment;
    }


    @BindView(R.id.doctor_app_title)
    MyTitle mDoctorAppTitle;
    @BindView(R.id.doctor_app_shop)
    MineListItemLinearLayout mDoctorAppShop;
    @BindView(R.id.doctor_app_day)
    MineListItemLinearLayout mDoctorAppDay;
    @BindView(R.id.doctor_app_class)
    MineListItemLinearLayout mDoctorAppClass;
    @BindView(R.id.doctor_app_start_time)
    MineListItemLinearLayout mDoctorAppStartTime;
    @BindView(R.id.doctor_app_end_time)
    MineListItemLinearLayout mDoctorAppEndTime;
    /**
     * Latest parsed server reply. It is replaced on every initData success and read by the click
     * handlers, the popup item listeners and mHandler, so popup positions always index into
     * whatever reply arrived last.
     */
    DoctorAppIndexBean mBean;
    private ProjectShopAdapter mAdapter;
    private ProjectChilderAdapter weekAdapter;
    private PopupWindow popupWindow, mClassWindow;
    /**
     * Error text from the last reply whose error code was not 1; mHandler shows it as a toast only
     * when it is non-empty.
     */
    private String errMsg = "";
    private List<ProjectAppointmentBean.OrgList> mOrgLists;
    private List<String> mClassList;
    private StringAdapter mClassAdapter;
    /**
     * The chosen values, all empty until picked; checkInput treats an empty string as not chosen.
     * The date picker writes yuyueTime as yyyy-MM-dd, while the calendar writes it with %d-%d-%d,
     * so month 3 day 7 becomes 03-07 on one path and 3-7 on the other.
     */
    private String shopId = "";
    private String yuyueTime = "";
    private String classId = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Position last chosen in the class popup, or -1 for none; it is passed to
     * mClassAdapter.setFlag before the list is shown, so the earlier choice stays highlighted.
     */
    private int classFlag = -1;
    private int startTimeFlag = -1;
    private int endTimeFlag = -1;
    private List<DoctorAppIndexBean.BespeakTimeData> mBespeakTimeData;
    @BindView(R.id.recycler_week)
    RecyclerView recyclerWeek;
    /**
     * Element 0 is the year, 1 the month and 2 the day. They are read when the field is
     * initialised and fix the calendar range and the default date.
     */
    final int[] currentDate = CalendarUtil.getCurrentDate();
    final int year = currentDate[0];
    int month = currentDate[1];
    int day = currentDate[2];
    @BindView(R.id.calendar_left)
    ImageView calendarLeft;
    @BindView(R.id.calendar_title)
    TextView calendarTitle;
    @BindView(R.id.calendar_right)
    ImageView calendarRight;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    private TimeListGridAdapter timeListGridAdapter;
    private List<String> mWeeks = new ArrayList<>();
    private boolean mClassWindowShow = false;
    TimePickerView dayDialog;
    /**
     * Holds the last date picked in the wheel dialog. It starts at the current moment and is
     * pushed back into the dialog before every show.
     */
    Calendar selectTime = Calendar.getInstance();

    /**
     * Registers the activity under "doctor_app_one" and wires the title buttons. addWeeks must run
     * before initDateTime, because the week strip adapter is built from mWeeks. Both popups are
     * built here once and reused by onViewClicked. The loading dialog opened at the end is hidden
     * by mHandler on the first server reply of any kind.
     */
    @Override
    public void initView() {
        ActivityUtils.addActivity("doctor_app_one", this);
        mDoctorAppTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mDoctorAppTitle.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(DoctorAppointmentActivity.this, MyParactingInstitutionsActivity.class);
            }
        });
        addWeeks();
        initClassDialog();
        initShopDialog();
        initDateTime();
        UIUtils.showLoadDialog(this);
    }

    /**
     * Seven weekday labels, starting with Sunday at index 0. Any index handed to
     * weekAdapter.setSelect selects a label from this order.
     */
    private void addWeeks() {
        mWeeks.add("日");
        mWeeks.add("一");
        mWeeks.add("二");
        mWeeks.add("三");
        mWeeks.add("四");
        mWeeks.add("五");
        mWeeks.add("六");
    }

    /**
     * Sets up three views: the horizontal weekday strip, the month calendar, and a 4-column grid
     * of bookable time slots that is filled later from the server reply.
     */
    private void initDateTime() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWeek.setLayoutManager(linearLayoutManager);
        weekAdapter = new ProjectChilderAdapter(this, mWeeks);
        weekAdapter.setSelect(Utils.dateToWeek(yuyueTime));
        recyclerWeek.setAdapter(weekAdapter);


        calendarTitle.setText(year + "年" + month + "月");
        // The calendar allows months from the current month up to the same month two years ahead,
        // opens on the current month, and has today marked as the single selection.
        calendarView.setStartEndDate(year + "." + month, (year + 2) + "." + month)
                .setInitDate(year + "." + month)
                .setSingleDate(year + "." + month + "." + day).init();
        //默认日期
        yuyueTime = String.format("%d-%d-%d", year, month, day);
        // Tapping a day rebuilds yuyueTime from the solar year, month and day. It moves the
        // weekday highlight to match and then fetches that day's data again.
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                int[] solar = date.getSolar();
                int y = solar[0];
                int m = solar[1];
                int d = solar[2];
                yuyueTime = String.format("%d-%d-%d", y, m, d);
                weekAdapter.setSelect(Utils.dateToWeek(yuyueTime));
                initData();
            }
        });

        // Greys the left arrow on the first allowed month and the right arrow on the last, and
        // shows orange arrows otherwise. With the current month at 5, page (year, 5) greys the
        // left arrow and page (year, 6) does not; page (year + 2, 5) greys the right one.
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                int y = date[0];
                int m = date[1];
                if (y <= year && m <= month) {
                    calendarLeft.setImageResource(R.mipmap.icon_double_arrow_left);
                } else {
                    calendarLeft.setImageResource(R.mipmap.icon_double_arrow_left_orange);
                }

                if (y == (year + 2) && m == month) {
                    calendarRight.setImageResource(R.mipmap.icon_double_arrow_right);
                } else {
                    calendarRight.setImageResource(R.mipmap.icon_double_arrow_right_orange);
                }
                calendarTitle.setText(y + "年" + m + "月");
            }
        });

        calendarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });
        calendarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });
        // Each tap on the time grid may report a start/end pair. They overwrite startTime and
        // endTime directly, without the order check that compareTime applies in the class popup.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new
                StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerTime.setLayoutManager(staggeredGridLayoutManager);
        mBespeakTimeData = new ArrayList<>();
        timeListGridAdapter = new TimeListGridAdapter(this, mBespeakTimeData, new TimeListGridAdapter
                .OnChooseDoubleItemListener() {
            @Override
            public void onChooseDouble(String sT, String eT) {
                LogUtils.e("=======" + sT + "===" + eT);
                startTime = sT;
                endTime = eT;
            }
        });
        recyclerTime.setAdapter(timeListGridAdapter);
        GridDivider divider1 = new GridDivider(2, 2, getResources().getColor(R.color.divider_line), true);
        recyclerTime.addItemDecoration(divider1);

    }

    /**
     * Builds the organization popup. The popup is not focusable and can be dismissed by a touch
     * outside it; its list starts empty until mHandler refreshes mAdapter. The dismiss listener
     * resets the arrow and window alpha, so every way of closing undoes what showAsDown changed.
     */
    private void initShopDialog() {
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_select_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_rv);
        TextView tvProjectName = view.findViewById(R.id.tv_project_name);
        tvProjectName.setText("选择机构");
        View ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mOrgLists = new ArrayList<>();
        mAdapter = new ProjectShopAdapter(this, mOrgLists);
        recyclerView.setAdapter(mAdapter);
        view.setFocusable(true);//设置弹窗内容可获得焦点
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The back key is caught on the content view so it closes only the popup and not the
        // activity. It also restores the arrow and full window opacity.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键
                    mDoctorAppShop.setRightImg(R.mipmap.icon_arrow_gray_right);
                    popupWindow.dismiss();
                    setBackgroundAlpha(1f);
                    return true;//返回真表示返回键被屏蔽掉
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDoctorAppShop.setRightImg(R.mipmap.icon_arrow_gray_right);
                setBackgroundAlpha(1f);
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        mAdapter.setListener(new ProjectAdapter.OnProjectOnClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The position indexes mBean's organization list, the same list mHandler last gave
                // the adapter. The organization's id becomes shopId, and its shop name is shown on
                // the row.
                ProjectAppointmentBean.OrgList orgList = mBean.getData().getOrganizationList().get(pos);
                String shop_name = orgList.getShop_name();
                shopId = orgList.getId();
                mDoctorAppShop.setRightImg(R.mipmap.icon_arrow_gray_right);
                mDoctorAppShop.setRightText(shop_name);
                setBackgroundAlpha(1f);
                popupWindow.dismiss();
            }

            @Override
            public void onYuYueClick(int pos) {

            }
        });
    }

    /**
     * Builds the second popup, which holds a plain list of strings. Unlike the organization popup
     * it is created focusable (the fourth constructor argument). Its dismiss listener resets the
     * arrows of the class, start-time and end-time rows, because this one window serves all three.
     */
    private void initClassDialog() {
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_select_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_rv);
        TextView tvProjectName = view.findViewById(R.id.tv_project_name);
        tvProjectName.setText("选择科室");
        View ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClassWindow.dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mClassList = new ArrayList<>();
        mClassAdapter = new StringAdapter(this, mClassList);
        recyclerView.setAdapter(mClassAdapter);
        view.setFocusable(true);//设置弹窗内容可获得焦点
        mClassWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mClassWindow.setOutsideTouchable(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键
                    mDoctorAppClass.setRightImg(R.mipmap.icon_arrow_gray_right);
                    mClassWindow.dismiss();
                    return true;//返回真表示返回键被屏蔽掉
                }
                return false;
            }
        });
        mClassWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDoctorAppEndTime.setRightImg(R.mipmap.icon_arrow_gray_right);
                mDoctorAppStartTime.setRightImg(R.mipmap.icon_arrow_gray_right);
                mDoctorAppClass.setRightImg(R.mipmap.icon_arrow_gray_right);
                setBackgroundAlpha(1f);
            }
        });
        mClassWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        mClassAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter stores each row's position as an Integer tag on the clicked view.
                // type chooses how the label at that position is used: "0" takes a department, "1"
                // a start time and "2" an end time.
                int pos = (int) view.getTag();
                mClassAdapter.setFlag(pos);
                String s = mClassList.get(pos);
                if (type.equals("0")) {
                    classFlag = pos;
                    // This position lines up with getSurgicallist because onViewClicked builds the
                    // name list in the same order, one entry per department.
                    DoctorAppIndexBean.ClassData aClass = mBean.getData().getSurgicallist().get(pos);
                    classId = aClass.getId();
                    className = aClass.getName();
                    mDoctorAppClass.setRightImg(R.mipmap.icon_arrow_gray_right);
                    mDoctorAppClass.setRightText(s);
                } else if (type.equals("1")) {
                    // A start time is accepted only if it is strictly before any end time already
                    // chosen; on failure the toast is shown, the return skips the dismiss, and the
                    // popup stays open for another pick.
                    if (!TextUtils.isEmpty(endTime)) {
                        if (!compareTime(s, endTime)) {
                            ToastUtils.show("手术开始时间必须小于结束始时间，请重新选择");
                            return;
                        }
                    }
                    startTimeFlag = pos;
                    startTime = s;
                    mDoctorAppStartTime.setRightText(s);
                    mDoctorAppStartTime.setRightImg(R.mipmap.icon_arrow_gray_right);
                } else if (type.equals("2")) {
                    // The same check from the other side: an end time must be strictly after any
                    // start time already set.
                    if (!TextUtils.isEmpty(startTime)) {
                        if (!compareTime(startTime, s)) {
                            ToastUtils.show("手术结束时间必须大于开始时间，请重新选择");
                            return;
                        }
                    }
                    endTimeFlag = pos;
                    endTime = s;
                    mDoctorAppEndTime.setRightText(s);
                    mDoctorAppEndTime.setRightImg(R.mipmap.icon_arrow_gray_right);
                }
                mClassWindow.dismiss();
            }
        });
    }

    /**
     * Parses both strings as HH:mm and compares their millisecond values, returning true only when
     * endTime is later. For "09:30" and "10:00" the values are 34,200,000 and 36,000,000 ms from
     * the same base day, so the result is true. Equal times give false, and a string that does not
     * parse is caught and also gives false.
     */
    private boolean compareTime(String startTime, String endTime) {
        boolean res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date1 = simpleDateFormat.parse(startTime);
            Date date2 = simpleDateFormat.parse(endTime);
            long e = date2.getTime();
            long s = date1.getTime();
            if (e > s) {
                res = true;
            } else {
                res = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }


    /**
     * Sends role "11" and start_date = yuyueTime to the bespoke index endpoint. The callback does
     * not touch views: it parses the reply into mBean, stores any error text, and sends message 0
     * (error field equal to 1), 1 (any other error value) or -1 (request failure) through
     * mHandler.
     */
    @Override
    public void initData() {
        Map<String, String> m = new HashMap<>();
        m.put("role", "11");
        m.put("start_date", yuyueTime);
        HttpUtils.Post(m, "https://api.clinic.example/bespoke/index", new IHttpState() {
            @Override
            public void success(String res) {
                LogUtils.e(res);
                mBean = GsonUtils.toObj(res, DoctorAppIndexBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    errMsg = mBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * The default Handler constructor binds to the looper of the thread that creates the activity,
     * so the adapter updates below run there. Every message first hides the loading dialog. On 0,
     * the organization popup and the time-slot grid are both refilled from mBean.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0: //成功
                    mAdapter.refreshList(mBean.getData().getOrganizationList());
                    List<DoctorAppIndexBean.BespeakTimeData> bespeak_data = mBean.getData().getBespeak_data();
                    timeListGridAdapter.refreshList(bespeak_data);
                    break;
                case -1: //网络问题
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    }
                    break;
            }
        }
    };
    private String type;
    private String className;

    /**
     * ButterKnife routes clicks on the shop, day, next and class rows here.
     */
    @OnClick({R.id.doctor_app_shop, R.id.doctor_app_day, R.id.doctor_app_next, R.id.doctor_app_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_app_shop:
                // With no reply yet, or an empty organization list, no popup is shown; instead a
                // dialog offers to open MyParactingInstitutionsEditActivity, and nothing else
                // happens when it is cancelled.
                if (mBean == null || mBean.getData() == null || mBean.getData().getOrganizationList() == null ||
                        mBean.getData().getOrganizationList().size() == 0) {
                    new AlertDialog(this, "提示", "您还未入驻机构，是否去入驻？",
                            "", "取消", "确认", true, false, true, (dialog, confirm) -> {
                        if (confirm) {
                            ActivityUtils.launchActivity(DoctorAppointmentActivity.this, MyParactingInstitutionsEditActivity.class);
                        }
                    }).show();
                    return;
                }
                mDoctorAppShop.setRightImg(R.mipmap.icon_arrow_down_gray);
                showAsDown(mDoctorAppShop, popupWindow, mBean.getData().getOrganizationList().size());
                break;
            case R.id.doctor_app_class:
                // type is set before the popup opens, so the item listener treats the pick as a
                // department.
                type = "0";
                mClassAdapter.setFlag(classFlag);
                // If the department list is missing, the handler returns without opening the
                // popup, though setFlag has already run.
                if (mBean == null || mBean.getData() == null || mBean.getData().getSurgicallist() == null) {
                    break;
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < mBean.getData().getSurgicallist().size(); i++) {
                    DoctorAppIndexBean.ClassData aClass = mBean.getData().getSurgicallist().get(i);
                    list.add(aClass.getName());
                }
                mClassAdapter.refreshList(list);
                mDoctorAppClass.setRightImg(R.mipmap.icon_arrow_down_gray);
                // The name count is passed as rowCount, which showAsDown uses to size the popup.
                showAsDown(mDoctorAppClass, mClassWindow, list.size());
                break;
            case R.id.doctor_app_day:
                showChooseDay();
                break;
            case R.id.doctor_app_next:
                // Nothing is launched unless checkInput passes; the chosen values go to the next
                // screen under fixed Bundle keys.
                if (checkInput()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", shopId);
                    bundle.putString("yuyue_date", yuyueTime);
                    bundle.putString("class_id", classId);
                    bundle.putString("class_name", className);
                    bundle.putString("start_time", startTime);
                    bundle.putString("end_time", endTime);
                    bundle.putString("oid", endTime);
                    ActivityUtils.launchActivity(this, DoctorAppointmentTwoActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order: organization, date, department, then both times. Only
     * the first missing one is reported as a toast. yuyueTime is filled by default in
     * initDateTime, so the date check fails only if that has not run.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(shopId)) {
            ToastUtils.show("请选择预约机构");
            return false;
        }
        if (TextUtils.isEmpty(yuyueTime)) {
            ToastUtils.show("请选择预约日期");
            return false;
        }
        if (TextUtils.isEmpty(classId)) {
            ToastUtils.show("请选择所属科室");
            return false;
        }
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtils.show("请选择完整时间段");
            return false;
        }
        return true;
    }

    /**
     * The wheel dialog is built lazily on first use and then reused. It shows year, month and day
     * columns only. Confirming a date formats it as yyyy-MM-dd into yuyueTime and onto the day
     * row, and then calls initData for the new day.
     */
    private void showChooseDay() {
        Calendar finallys = Calendar.getInstance();
        // The picker allows days from now through the end of 2050.
        finallys.set(2050, Calendar.DECEMBER, 31);
        if (dayDialog == null) {
            dayDialog = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    selectTime.setTime(date);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    yuyueTime = format.format(date);
                    mDoctorAppDay.setRightText(format.format(date));
                    initData();
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("请选择预约时间")
                    .setTitleColor(Color.GRAY)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setRangDate(Calendar.getInstance(), finallys)
                    .setDividerColor(Color.GRAY)
                    .setCancelColor(Color.GRAY)
                    .setSubmitColor(Color.parseColor("#FF6834"))
                    .setTextColorCenter(Color.parseColor("#FF6834"))
                    .setTextColorOut(Color.parseColor("#333333"))
                    .setLineSpacingMultiplier(1.5f)
                    .setDecorView(null)
                    .setDate(selectTime)
                    .build();
        }
        // Sets the dialog to selectTime before every show, so it reopens on the last confirmed day
        // and not on a date scrolled to but never confirmed.
        dayDialog.setDate(selectTime);
        dayDialog.show();
    }

    /**
     * rowCount is the number of rows to show. Fewer than 3 rows sets the height to a third of the
     * screen, and more than 10 sets it to half. For a 1920 px screen that is 640 or 960. Counts
     * from 3 to 10 keep whatever height was last set. Height is only adjusted on API 24 and above.
     * In every case the window is dimmed to 0.5 until a dismiss listener restores 1f.
     */
    private void showAsDown(View view, PopupWindow popupWindow, int rowCount) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();  //显示区域
            view.getGlobalVisibleRect(rect);

            // Both branches call popupWindow.setHeight, and the height set persists on the shared
            // window between shows.
            if (rowCount < 3) {
                popupWindow.setHeight(CxApplication.screenHeight / 3);
            } else if (rowCount > 10) {
                popupWindow.setHeight(CxApplication.screenHeight / 2);
            }

            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims the activity window behind the popup; each popup's dismiss listener later sets it
        // back to 1f.
        setBackgroundAlpha(0.5f);
    }

    /**
     * Changes the alpha of the whole activity window. The popup has its own window, so it is not
     * faded. 0.5f is used while a popup is open and 1f restores full opacity.
     */
    public void setBackgroundAlpha(float f) {//设置窗口透明度
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();//获得窗口属性
        lp.alpha = f;
        getWindow().setAttributes(lp);

    }

    /**
     * Clears every pending message, so a reply that arrived before destruction does not update
     * views or show toasts after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
