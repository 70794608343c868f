/*
 * Runs the appointment form for one product: it loads the product's booking details by id, lets
 * the user pick an institution and a date from bottom popups, attach up to three images and submit
 * an order. Network callbacks store the parsed bean in a field and post a code to mHandler, which
 * does all view work on the main thread. Picked images go into picUrl for display, then after a
 * one-second delay are uploaded, and the returned server paths are kept in picMap keyed by local
 * path. Submitting reads shopId, yuyue_date and the checked form fields, joins the picMap values
 * and, on success, opens the payment screen.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.yanzhenjie.album.Album;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectAppointmentBean;
import com.rallefen.cxapp.bean.ProjectAppointmentResultBean;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectChoosePicAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShopAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ProjectAppointmentActivity extends BaseActivity {

    //调用相机
    public static final int CAMERA = 10101;

    @BindView(R.id.mine_info_title)
    MyTitle mPaTitle;

    //医生模块
    @BindView(R.id.project_tag_1)
    TextView mProjectTag1;
    @BindView(R.id.project_tag_2)
    TextView mProjectTag2;
    @BindView(R.id.project_tag_3)
    TextView mProjectTag3;
    @BindView(R.id.case_doctor_avatar)
    ImageView mCaseDoctorAvatar;
    @BindView(R.id.case_doctor_title)
    TextView mCaseDoctorTitle;
    @BindView(R.id.case_doctor_name_and_job)
    TextView mCaseDoctorNameAndJob;
    @BindView(R.id.case_doctor_price)
    TextView mCaseDoctorPrice;
    @BindView(R.id.case_doctor_layout)
    CardView mCaseDoctorLayout;

    //付款方式
    @BindView(R.id.pa_yuyue_money)
    MineListItemLinearLayout mPaYuyueMoney;
    @BindView(R.id.pa_weikuan_money)
    MineListItemLinearLayout mPaWeikuanMoney;

    //手术机构
    @BindView(R.id.pa_shop)
    MineListItemLinearLayout mPaShop;

    //选择机构
    private ProjectShopAdapter mAdapter;
    /**
     * Shop popup; whether it is open is tracked by isShowPopupWindow rather than by asking the
     * window.
     */
    private PopupWindow popupWindow;

    //预约时间
    @BindView(R.id.pa_time_layout)
    LinearLayout paTimeLayout;
    @BindView(R.id.pa_time_right_img)
    ImageView paTimeRightImg;
    @BindView(R.id.pa_time_view)
    TextView paTimeView;

    /**
     * Calendar popup; unlike the shop popup, its open state is read straight from isShowing().
     */
    private PopupWindow mCalendarPopupWindow;

    //输入框
    @BindView(R.id.pa_name_et)
    EditText mPaNameEt;
    @BindView(R.id.pa_phone_et)
    EditText mPaPhoneEt;
    @BindView(R.id.pa_question_et)
    EditText mPaQuestionEt;

    //图片区
    @BindView(R.id.pa_pic_rv)
    RecyclerView mPaPicRv;

    //按钮
    @BindView(R.id.pa_to_yuyue)
    TextView mPaYuyue;

    //支付
    @BindView(R.id.pa_yuyue_price)
    TextView mPaYuyuePrice;
    @BindView(R.id.pa_daofu_price)
    TextView mPaDaofuPrice;

    //数据
    private ArrayList<String> tags;
    private String mId = "";
    /**
     * Empty until an institution row is tapped; checkInput refuses to submit while it is empty.
     */
    private String shopId = "";
    /**
     * These three are filled only by checkInput, just before submit reads them.
     */
    private String name = "";
    private String phone = "";
    private String question = "";
    private String pic = "";

    //选择图片
    private int picCount = 3;
    ProjectChoosePicAdapter mPicAdapter;
    /**
     * Local paths shown in the grid; the adapter holds this same list, so adding or removing here
     * followed by notifyDataSetChanged updates the grid.
     */
    List<String> picUrl;

    /**
     * Set by showShop and cleared by the dismiss listener, so a second tap on the row closes the
     * popup instead of reopening it.
     */
    private boolean isShowPopupWindow = false;

    int currentPosition = 0;
    int countSize = 0;
    /**
     * Local path to uploaded server path; submit sends only its values, so an image counts only
     * once its upload has succeeded.
     */
    Map<String,String> picMap;
    /**
     * The batch of local paths currently being uploaded, index-aligned with the server's reply.
     */
    List<String> picList;

    /**
     * Null until the first request succeeds; setInfo, showShop, the shop row click and the error
     * toast all read it.
     */
    private ProjectAppointmentBean mBean;
    private List<ProjectAppointmentBean.OrgList> mOrgLists;

    private UploadResultBean mUploadResultBean;
    private ProjectAppointmentResultBean mResultBean;

    /**
     * Created with no Looper argument, so it binds to the thread that builds the activity, and
     * every network callback posts here instead of touching views itself. Codes: -1 network
     * failure, 0 page data loaded, 1 show the server's error message, 4 upload finished, 5 order
     * created, 231 picked images ready to upload.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            Bundle bundle;
            switch (msg.what){
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // Click listeners are attached only here, after mBean is set, so the submit,
                    // shop and date rows stay inert until the page data has loaded.
                    setInfo();
                    setListener();
                    break;
                case 1:
                    // Upload failures carry their server message in obj with arg1 set to 1; submit
                    // failures copy it into mBean before sending 1.
                    ToastUtils.show(msg.arg1 == 1 ? (String) msg.obj : mBean.getErrorMsg());
                    break;
                case 3:
                    bundle = new Bundle();
                    bundle.putString("id",mId);
                    ActivityUtils.launchActivity(ProjectAppointmentActivity.this,ProjectPayActivity.class,bundle);
                    break;
                case 4:
                    // Pairs by index: the i-th returned path belongs to the i-th uploaded file, so
                    // the server must reply in upload order and with no more paths than picList
                    // holds.
                    for (int i = 0; i < mUploadResultBean.getData().getImg_path().size(); i++) {
                        picMap.put(picList.get(i),mUploadResultBean.getData().getImg_path().get(i));
                    }
                    break;
                case 5:
                    bundle = new Bundle();
                    bundle.putStringArrayList("tags",tags);
                    bundle.putSerializable("data",mResultBean.getData().getInfo());
                    ActivityUtils.launchActivity(ProjectAppointmentActivity.this,ProjectPayActivity.class,bundle);
                    break;
                case 231:
                    int cs = msg.arg1;
                    // obj is the whole list returned by the album, while arg1 is how many of those
                    // were kept in picUrl; only those are uploaded.
                    picList = ((List<String>)msg.obj).subList(0, cs);
                    countSize = cs;
                    currentPosition = 0;
                    uploadPic();
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_appointment;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        mPaTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // Hidden again by mHandler on whatever message the load request produces.
        UIUtils.showLoadDialog(this);
        mId = getIntent().getStringExtra("id");
        tags = getIntent().getStringArrayListExtra("tags");
        LogUtils.e(String.valueOf(tags));
        // Labels are applied only when exactly three arrive; a null entry leaves that tag's layout
        // text in place.
        if (tags != null && tags.size() == 3) {
            if (tags.get(0) != null){
                mProjectTag1.setText(tags.get(0));
            }
            if (tags.get(1) != null){
                mProjectTag2.setText(tags.get(1));
            }
            if (tags.get(2) != null){
                mProjectTag3.setText(tags.get(2));
            }
        }
        // The picture grid and both popups are built here so they already exist when setListener
        // later wires clicks to them.
        initPicRv();
        initShopDialog();
        initCalendarDialog();
    }

    private void initPicRv() {
        picMap = new HashMap<>();
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(ProjectAppointmentActivity.this, 3);
        mPaPicRv.setLayoutManager(gridLayoutManager1);
        picUrl = new ArrayList<>();
        mPicAdapter = new ProjectChoosePicAdapter(picUrl, ProjectAppointmentActivity.this, picCount);
        mPaPicRv.setAdapter(mPicAdapter);

        // The add button asks for permission first; takePhoto runs now if the camera is granted,
        // otherwise from onRequestPermissionsResult.
        mPicAdapter.addPic(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(ProjectAppointmentActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(
                            ProjectAppointmentActivity.this,
                            new String[]{ Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                            CAMERA);
                } else {
                    takePhoto();
                }
            }
        });

        mPicAdapter.delPic(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag carries the local path; removing it from picMap as well keeps its
                // uploaded path out of the next submit.
                String img = (String) v.getTag();
                picUrl.remove(img);
                picMap.remove(img);
                mPicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        Map<String,String> map = new HashMap<>();
        map.put("product_id",mId);
        // Posts the product id and hands the result to mHandler: code 0 fills the page, code 1
        // shows the server's message, -1 a network error.
        HttpUtils.Post(map, "https://api.booking.example/bespeak/register", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mBean = GsonUtils.toObj(result, ProjectAppointmentBean.class);
                // An error field of 1 means success here, for this and the other two requests
                // alike.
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
     * Uploads every path in picList in one request; the loading dialog shown here is closed by
     * whichever handler code the reply produces.
     */
    private void uploadPic(){
        UIUtils.showLoadDialog(this);
        HttpUtils.uploadFiles(picList, "project_appointment", new ArrayList(), new IHttpState() {
            @Override
            public void success(String result) {
                mUploadResultBean = GsonUtils.toObj(result,UploadResultBean.class);
                if (mUploadResultBean.getError() == 1){
                    mHandler.sendEmptyMessage(4);
                }else {
                    // arg1 = 1 tells handler code 1 to show obj, the upload message, rather than
                    // mBean's.
                    mHandler.obtainMessage(1, 1, 0, mUploadResultBean.getErrorMsg()).sendToTarget();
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
     * Copies the loaded booking info into the doctor card, the deposit and balance rows and the
     * bottom price bar.
     */
    private void setInfo() {
        ProjectAppointmentBean.BespeakInfo info = mBean.getData().getBespeakinfo();
        //医生图像
        BitmapUtils.showRoundImage(mCaseDoctorAvatar,info.getImg());
        mCaseDoctorTitle.setText(info.getProject_name());
        mCaseDoctorNameAndJob.setText(info.getDoctor_name() + "  " + info.getPosition());
        mCaseDoctorPrice.setText(info.getSum_price());
        //支付部分
        mPaYuyueMoney.setRightText("￥ " + info.getDingjin_price());
        mPaYuyueMoney.setRightTextColor(getResources().getColor(R.color.mainColor));
        // The deposit appears twice, in the payment row and in the bottom bar, and the balance
        // likewise, so both sets change together.
        mPaYuyuePrice.setText("￥" + info.getDingjin_price());
        mPaWeikuanMoney.setRightTextColor(getResources().getColor(R.color.mainColor));
        mPaWeikuanMoney.setRightText("￥ " + info.getRest_price());
        mPaDaofuPrice.setText("到院确认手术后再付 ￥ " + info.getRest_price());
        //个人信息部分
        ProjectAppointmentBean.UserInfo userInfo = mBean.getData().getUser_info();
        //姓名
        mPaNameEt.setText(userInfo.getUsername());
        //手机
        mPaPhoneEt.setText(userInfo.getTelphone());
    }

    private void setListener(){
        mPaYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()){
                    submit();
                }
            }
        });

        mPaShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the shop row while its popup is open closes it and restores the arrow
                // and window brightness; otherwise it opens the list.
                if(isShowPopupWindow){
                    mPaShop.setRightImg(R.mipmap.icon_arrow_gray_right);
                    popupWindow.dismiss();
                    setBackgroundAlpha(1f);
                }else{
                    showShop();
                }
            }
        });

        paTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarPopupWindow.isShowing()) {
                    paTimeRightImg.setImageResource(R.mipmap.icon_arrow_gray_right);
                    mCalendarPopupWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                } else {
                    showTime();
                }
            }
        });
    }

    /**
     * Sends the order with every form value and the uploaded image paths; code 5 opens payment,
     * code 1 shows the server's message.
     */
    private void submit() {
        UIUtils.showLoadDialog(ProjectAppointmentActivity.this);
        StringBuilder sb = new StringBuilder();
        // Joins the server paths with a trailing comma, e.g. two uploads "a" and "b" give "a,b,";
        // HashMap order, not pick order, decides the sequence.
        for (Map.Entry<String, String> entry : picMap.entrySet()) {
            sb.append(entry.getValue() + ",");
        }
        LogUtils.e(sb.toString());
        Map<String,String> map = new HashMap<>();
        map.put("product_id",mId);
        map.put("organization_id",shopId);
        map.put("phone_number",phone);
        map.put("name",name);
        // Set only by the calendar, in year-month-day form without zero padding.
        map.put("yuyue_date",yuyue_date);
        map.put("question",question);
        map.put("upload_images",sb.toString());
        HttpUtils.Post(map, "https://api.booking.example/bespeak/create-order", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResultBean = GsonUtils.toObj(result,ProjectAppointmentResultBean.class);
                if (mResultBean.getError() == 1){
                    mHandler.sendEmptyMessage(5);
                }else {
                    // The failure message is copied into mBean because handler code 1, with arg1
                    // at 0, reads it from there.
                    mBean.setErrorMsg(mResultBean.getErrorMsg());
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
     * Opens the album picker with request code 123, which onActivityResult matches, and only while
     * fewer than picCount images are attached.
     */
    private void takePhoto(){
        if (picUrl.size() < picCount) {
            Album.startAlbum(this, 123, picCount, ContextCompat.getColor(this, R.color.mainColor),ContextCompat.getColor(this, R.color.mainColor));
        } else {
            Toast.makeText(this, "最多只能上传3张哟", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in order and stop at the first failure with its own toast; the question may be
     * empty and is not checked.
     */
    private boolean checkInput(){
        if (TextUtils.isEmpty(shopId)){
            ToastUtils.show("请选择机构");
            return false;
        }
        if (TextUtils.isEmpty(yuyue_date)){
            ToastUtils.show("请选择预约时间");
            return false;
        }
        name = mPaNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtils.show("请输入姓名");
            return false;
        }

        phone = mPaPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.show("请输入手机号");
            return false;
        }

        question = mPaQuestionEt.getText().toString().trim();
        return true;
    }

    private void initShopDialog() {
        View popupView = ((LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.popup_rv);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        mOrgLists = new ArrayList<>();
        mAdapter = new ProjectShopAdapter(this, mOrgLists);
        recyclerView.setAdapter(mAdapter);
        // Lets the popup's content view take focus so the key listener below can see the back key.
        popupView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//点击弹出框外部，弹框消失

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPopupWindow = false;
                setBackgroundAlpha(1f);
                mPaShop.setRightImg(R.mipmap.icon_arrow_gray_right);
            }
        });

        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPaShop.setRightImg(R.mipmap.icon_arrow_gray_right);
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);

        // Tapping a row stores that institution's id, shows its name on the row and closes the
        // popup.
        mAdapter.setListener(new ProjectAdapter.OnProjectOnClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mBean's own org list, the same list showShop hands to the
                // adapter, so rows and entries line up.
                ProjectAppointmentBean.OrgList orgList = mBean.getData().getOrg_list().get(position);
                shopId = orgList.getOid();
                mPaShop.setRightImg(R.mipmap.icon_arrow_gray_right);
                mPaShop.setRightText(orgList.getShop_name());
                popupWindow.dismiss();
            }

            @Override
            public void onYuYueClick(int position) {

            }
        });
    }

    /**
     * Today's year, month and day, captured once when the activity object is built; the calendar
     * range and the past-day check both measure from them.
     */
    final int[] currentDate = CalendarUtil.getCurrentDate();
    final int year = currentDate[0];
    int month = currentDate[1];
    int day = currentDate[2];
    private String yuyue_date = "";

    private void initCalendarDialog() {
        View popupView = ((LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.popup_calendar_layout, null);
        ImageView left = popupView.findViewById(R.id.calendar_left);
        ImageView right = popupView.findViewById(R.id.calendar_right);
        TextView title = popupView.findViewById(R.id.calendar_title);
        final CalendarView calendarView = popupView.findViewById(R.id.calendar_view);
        title.setText(getStrMonth(month));
        // The calendar spans from this month to the same month two years on, e.g. Y.5 to (Y+2).5,
        // opening on this month with today preselected.
        calendarView.setStartEndDate(year + "." + month, (year + 2) + "." + month)
                .setInitDate(year + "." + month)
                .setSingleDate(year + "." + month + "." + day)
                .init();
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {

                int[] solar = date.getSolar();
                int year_this = solar[0];
                int month_this = solar[1];
                int day_this = solar[2];

                // An accepted day is stored and shown and closes the popup; a rejected one keeps
                // the popup open with a toast.
                if (getTimeIsOk(year_this, month_this, day_this)){
                    // No zero padding, so the seventh day of March reads year-3-7.
                    yuyue_date = String.format("%d-%d-%d", solar[0], solar[1], solar[2]);
                    paTimeView.setText(yuyue_date);
                    paTimeRightImg.setImageResource(R.mipmap.icon_arrow_gray_right);
                    mCalendarPopupWindow.dismiss();
                } else {
                    ToastUtils.show("时间选择不合法，请重新选择");
                }
            }
        });
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                int year_this = date[0];
                int month_this = date[1];
                // The left arrow turns blue once the page's year or month number passes today's,
                // and the right arrow turns plain only on the last page, the same month two years
                // ahead.
                if (year_this > year || month_this > month) {
                    left.setImageResource(R.mipmap.icon_arrow_double_left_blue);
                } else {
                    left.setImageResource(R.mipmap.icon_arrow_double_left);
                }

                if (year_this == (year + 2) && month_this == month) {
                    right.setImageResource(R.mipmap.icon_arrow_double_right);
                } else {
                    right.setImageResource(R.mipmap.icon_arrow_double_right_blue);
                }
                title.setText(getStrMonth(month_this));
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.lastMonth();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.nextMonth();
            }
        });


        popupView.setFocusableInTouchMode(true);
        mCalendarPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCalendarPopupWindow.setFocusable(true);
        mCalendarPopupWindow.setOutsideTouchable(true);//点击弹出框外部，弹框消失

        mCalendarPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                paTimeRightImg.setImageResource(R.mipmap.icon_arrow_gray_right);
            }
        });

        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    setBackgroundAlpha(1f);
                    paTimeRightImg.setImageResource(R.mipmap.icon_arrow_gray_right);
                    mCalendarPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        mCalendarPopupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
    }

    /**
     * Only a day earlier than today within today's year and month is refused; e.g. with today on
     * the 15th, day 14 of this month returns false, while any other month returns true.
     */
    private boolean getTimeIsOk(int yearIsOk, int month_this, int day_this) {
        //判断选择的年份与当前年份一致
        if(yearIsOk == year){
            //判断月份一致
            if(month_this == month){
                return day_this >= day;
            }
        }
        return true;
    }

    /**
     * Turns a month number into its Chinese name plus 月, e.g. 11 gives 十一月; a number outside 1 to
     * 12 falls back to 一.
     */
    private String getStrMonth(int month) {
        String message = "一";
        switch (month) {
            case 1:
                message = "一";
                break;
            case 2:
                message = "二";
                break;
            case 3:
                message = "三";
                break;
            case 4:
                message = "四";
                break;
            case 5:
                message = "五";
                break;
            case 6:
                message = "六";
                break;
            case 7:
                message = "七";
                break;
            case 8:
                message = "八";
                break;
            case 9:
                message = "九";
                break;
            case 10:
                message = "十";
                break;
            case 11:
                message = "十一";
                break;
            case 12:
                message = "十二";
                break;
        }
        return message + "月";
    }

    /**
     * Refreshes the rows from mBean on every open, flips the arrow down and sets the open flag
     * before showing.
     */
    private void showShop() {
        mPaShop.setRightImg(R.mipmap.icon_arrow_down_gray);
        mAdapter.refreshList(mBean.getData().getOrg_list());
        isShowPopupWindow = true;
        showAsDown(mPaShop, popupWindow);
    }

    /**
     * The down arrow set here goes back to the right arrow in the calendar's dismiss listener.
     */
    private void showTime(){
        paTimeRightImg.setImageResource(R.mipmap.icon_arrow_down_gray);
        showAsDown(paTimeLayout, mCalendarPopupWindow);
    }

    /**
     * Both branches show the popup at the bottom of the anchor's window, then dim the rest of the
     * screen to half brightness.
     */
    private void showAsDown(View anchor, PopupWindow window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 while a popup shows, 1 once it is
        // dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the album picker, request 123, that return RESULT_OK are handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {
                ArrayList<String> pathList = Album.parseResult(data);
                int size = picUrl.size();
                int count = pathList.size();
                // Over the limit, only the first picCount minus size picks are kept, e.g. size 2
                // with three picked keeps one.
                if (size + count > picCount) {
                    Toast.makeText(ProjectAppointmentActivity.this, "最多只能上传3张，多余将自动删除", Toast.LENGTH_SHORT).show();
                    for (int i = 0; i < picCount - size; i++) {
                        picUrl.add(pathList.get(i));
                    }
                    mPicAdapter.notifyDataSetChanged();
                    Message message = new Message();
                    message.what = 231;
                    message.arg1 = picCount - size;
                    message.obj = pathList;
                    // The upload is posted a second later through code 231, which sends only the
                    // kept prefix of pathList.
                    mHandler.sendMessageDelayed(message, 1000);
                } else {
                    for (int i = 0; i < count; i++) {
                        picUrl.add(pathList.get(i));
                    }
                    mPicAdapter.notifyDataSetChanged();
                    Message message = new Message();
                    message.what = 231;
                    message.arg1 = count;
                    message.obj = pathList;
                    mHandler.sendMessageDelayed(message, 1000);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the camera, decides; storage may still be refused when the album
        // opens.
        if (requestCode == CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(this, "未开启相机和读取相册权限，无法上传图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any loading dialog still showing once the activity is no longer visible.
        UIUtils.hideLoadDialog();
    }
}
