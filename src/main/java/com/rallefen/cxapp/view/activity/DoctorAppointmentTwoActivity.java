/*
 * Collects the second step of a doctor's appointment: patient name and phone, lab test type,
 * surgical project, anesthesia type, supplies and a note, then submits them and opens the payment
 * screen. Booking values arrive in the launching Intent. initData sends them to fetch the fee
 * breakdown, and further lists are fetched the first time their picker is opened. Every network
 * callback only stores results in fields and posts a code to mHandler, which does all the UI work.
 * Each selection updates one fee field, and intSum recomputes the total from those fields.
 */
package com.rallefen.cxapp.view.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.BespeakBean;
import com.rallefen.cxapp.bean.DocAppParamBean;
import com.rallefen.cxapp.bean.SubmitAppointmentBean;
import com.rallefen.cxapp.bean.SupplieListBean;
import com.rallefen.cxapp.bean.TwiceSurgicalListBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.SelectAdapter;
import com.rallefen.cxapp.view.adapter.SelectSupplieProjectAdapter;
import com.rallefen.cxapp.view.adapter.SelectSupplieProjectChildrenAdapter;
import com.rallefen.cxapp.view.adapter.StringAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.project.widget.NewProjectSelectWindow;
import com.rallefen.cxapp.widget.ListDialog;
import com.rallefen.cxapp.widget.MyListview;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class DoctorAppointmentTwoActivity extends BaseActivity {

    @BindView(R.id.doctor_app_2_title)
    MyTitle mDoctorApp2Title;
    @BindView(R.id.doctor_app_2_name)
    EditText mDoctorApp2Name;
    @BindView(R.id.doctor_app_2_phone)
    EditText mDoctorApp2Phone;
    @BindView(R.id.doctor_app_2_huayan)
    TextView mDoctorApp2HuaYan;
    @BindView(R.id.doctor_app_2_project)
    TextView mDoctorApp2Project;
    @BindView(R.id.doctor_app_2_mazui_type)
    TextView mDoctorApp2MazuiType;
    @BindView(R.id.doctor_app_2_haocai)
    TextView mDoctorApp2Haocai;
    @BindView(R.id.doctor_app_2_haocai_rv)
    MyListview mDoctorApp2HaocaiRv;
    @BindView(R.id.doctor_app_2_total_price)
    TextView mDoctorApp2TotalPrice;
    @BindView(R.id.doctor_app_2_jichu)
    TextView mDoctorApp2Jichu;
    @BindView(R.id.doctor_app_2_fuwu)
    TextView mDoctorApp2Fuwu;
    @BindView(R.id.doctor_app_2_kaitai)
    TextView mDoctorApp2Kaitai;
    @BindView(R.id.doctor_app_2_mazui)
    TextView mDoctorApp2Mazui;
    @BindView(R.id.doctor_app_2_jishi)
    TextView mDoctorApp2Jishi;
    @BindView(R.id.doctor_app_2_beizhu)
    EditText mDoctorApp2Beizhu;
    @BindView(R.id.rootView_RelativeLayout)
    RelativeLayout rootView;

    private View contentView;  //获取当前界面的根View，就是最外层布局控件
    PopupWindow surgicaBuilder;
    private PopupWindow hyWindow;
    PopupWindow popSelectSupplie;
    /**
     * Filled from the launching Intent in initView; getStringExtra returns null for a missing
     * extra.
     */
    private String shopId = "";
    private String yuyueTime = "";//预约日期
    private String classId = "";//项目ID
    private String startTime = "";//开始结束时间
    private String endTime = "";
    private String errMsg = "";
    /**
     * Cost of the chosen supplies, recomputed each time the supplies popup is confirmed; it is the
     * base of every total in intSum.
     */
    private Double hcMoney = 0.0;
    private String jcMoney = "";
    private String jsMoney;
    InputMethodManager imm;
    /**
     * Stays null until the fee response arrives, then follows the chosen project; intSum skips it
     * while it is null or empty.
     */
    private String ktMoney = null;
    private String mzMoney = "";
    /**
     * Message codes: -1 network failure, 0 fee data parsed, 1 server error (text in errMsg), 3 lab
     * picker, 4 anesthesia picker, 6 supplies picker, 7 go to payment. Network callbacks only post
     * codes here, so views are touched only in handleMessage, on the looper of the thread that
     * built the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every code, including 3, 4 and 6 sent straight from clicks, so any loading
            // dialog shown before a request is closed once its result arrives.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0://数据解析成功
                    //显示预约费用信息
                    BespeakBean.DataBean data = mMoneyBean.getData();
                    jcMoney = data.getBase_services_fee();
                    mDoctorApp2Jichu.setText("基础服务费：" + jcMoney);
                    jsMoney = data.getJishi_fee();
                    mDoctorApp2Jishi.setText("计时费：" + jsMoney);
                    // The table fee starts from the server default and is later replaced or
                    // cleared by the project picker's onChooseCall.
                    ktMoney = data.getDefault_fee().getBag_fee();
                    mDoctorApp2Kaitai.setText("开台费：" + ktMoney);
                    // timeCount multiplies the price of time-based supplies; Double.parseDouble
                    // throws if time_duan_num is null or not numeric.
                    timeCount = Double.parseDouble(data.getTime_duan_num());
                    if (TextUtils.isEmpty(data.getTotal_money())) {
                        Sum = 0.0;
                    } else {
                        Sum = Double.parseDouble(data.getTotal_money());
                    }
                    // intSum resets Sum to hcMoney and adds the fee strings, so the total shown is
                    // built from the parts, not from total_money. Example: no supplies, base 100,
                    // timing 20, table 50 shows "￥170.0".
                    intSum();
                    // The fee detail dialog exists only after this response; until then the
                    // details click does nothing.
                    mMoneyList = new ListDialog(DoctorAppointmentTwoActivity.this, data.getExplain());
                    break;
                case 1://数据解析失败
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    }
                    break;
                case 4:
                    showMaZuiDialog();
                    break;
                case 3:
                    showHuaYanDialog();
                    break;
                case 7:
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderId);
                    ActivityUtils.launchActivity(DoctorAppointmentTwoActivity.this, DoctorAppointmentPayActivity.class, bundle);
                    break;
                case 6:
                    showHaoCaiDialog();
                    break;
            }
        }
    };
    /**
     * Anesthesia options, appended once by getMaZuiData; a non-empty list tells the click handler
     * the data is already loaded.
     */
    ArrayList<TwiceSurgicalListBean.DataBean.ListBean> surgicalList = new ArrayList<>();
    private StringAdapter mClassAdapter, mHuayanAdapter;
    /**
     * Display labels for the anesthesia picker, in the same order as surgicalList.
     */
    ArrayList<String> surgicalChildrenList = new ArrayList<>();

    /**
     * The anesthesia picker reads chosen beans from here by row position.
     */
    List<TwiceSurgicalListBean.DataBean.ListBean> childrenBeans = new ArrayList<>();
    ArrayList<SupplieListBean.DataBean.ListBean> supplieList = new ArrayList<>();//机器和静脉
    ArrayList<SupplieListBean.DataBean.ListBean.ChildrenBean> supplieChildrenList = new ArrayList<>();//孩子
    SelectSupplieProjectChildrenAdapter supplieChildrenAdapter;//机器和静脉孩子适配器
    SelectAdapter selectAdapter;//药品适配器
    /**
     * Supplies with a non-zero selected count, rebuilt on each confirm and shown in the list under
     * the supplies field.
     */
    ArrayList<SupplieListBean.DataBean.ListBean.ChildrenBean> selectSpendMoney = new ArrayList<>();
    /**
     * JSON array of the getData values of the selected supplies; sent as haocai_info when
     * submitting.
     */
    String haocaiInfo = "";
    /**
     * Set to "3", "2" or "1" by the lab picker.
     */
    private String hyType = "0";
    BespeakBean mMoneyBean;
    private String param = "";
    private String orderId = "";
    /**
     * Total fee; always recomputed by intSum before it is shown.
     */
    private Double Sum;
    private ListDialog mMoneyList;
    /**
     * Null until the fee response sets it; time-based supplies add nothing while it is null.
     */
    Double timeCount;
    private NewProjectSelectWindow mNewProjectSelectWindow;
    private String topbar_bag_id;
    /**
     * "-1" means no project chosen; checkInput blocks submission while it holds that value, and
     * onChooseCall then clears the table fee.
     */
    private String surgical_projectId = "-1";
    /**
     * Null until an anesthesia type is picked; checkInput requires it.
     */
    private String topbar_surgicalId;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_appointment_two;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        ActivityUtils.addActivity("doctor_app_two", this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The shown page's content view, kept as the anchor for showAtLocation in the popups.
        contentView = findViewById(android.R.id.content);
        mDoctorApp2Title.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // The booking key values sent to both the fee request and the submit request come from
        // these extras.
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shop_id");
        yuyueTime = intent.getStringExtra("yuyue_date");
        classId = intent.getStringExtra("class_id");
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        String className = intent.getStringExtra("class_name");
        if (!TextUtils.isEmpty(className)) {
            mDoctorApp2Title.setTitle(className);
        }
        // Closed by mHandler when the fee request in initData replies or fails.
        UIUtils.showLoadDialog(this);
    }


    @Override
    public void initData() {
        // The same JSON string is sent again as yuyue_date_param in toSubmit, so both requests
        // describe the same booking.
        param = GsonUtils.toJson(new DocAppParamBean(shopId, classId, yuyueTime, startTime, endTime));
        Map<String, String> formMap = new HashMap<>();
        formMap.put("role", "11");
        formMap.put("param", param);
        HttpUtils.Post(formMap, "https://api.example/bespoke/bespeak", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mMoneyBean = GsonUtils.toObj(result, BespeakBean.class);
                // An error value of 1 means success; any other value sends the server message
                // through code 1.
                if (mMoneyBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    errMsg = mMoneyBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress1, long length) {

            }
        });
    }


    @OnClick({R.id.doctor_app_2_huayan, R.id.doctor_app_2_mazui_type, R.id.doctor_app_2_submit, R.id.doctor_app_2_money_details,
            R.id.doctor_app_2_haocai, R.id.doctor_app_2_project})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any picker opens, so an EditText's keyboard does not sit
        // over a popup.
        hideJP(view);
        switch (view.getId()) {
            case R.id.doctor_app_2_huayan://选择化验、
                mHandler.sendEmptyMessage(3);
                break;
            case R.id.doctor_app_2_mazui_type://麻醉类型
                // The first click fetches the list and shows a loading dialog, and the response
                // opens the picker. Later clicks reuse the cached list.
                if (surgicalList.size() > 0) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    UIUtils.showLoadDialog(this);
                    getMaZuiData();
                }
                break;
            case R.id.doctor_app_2_submit:
                // checkInput shows a toast for the first missing field; nothing is sent unless it
                // returns true.
                if (checkInput()) {
                    toSubmit();
                }
                break;
            case R.id.doctor_app_2_money_details:///费用详情
                // Null until the fee response is handled, so a click before then is ignored.
                if (mMoneyList == null) {
                    break;
                }
                if (mMoneyList.isShowing()) {
                    mMoneyList.dismiss();
                } else {
                    mMoneyList.show();
                }
                break;
            case R.id.doctor_app_2_haocai://耗材
                // Supplies are fetched only while the cached list is empty; the picker is then
                // built once and reused.
                if (supplieList.size() > 0) {//说明数据回来了
                    mHandler.sendEmptyMessage(6);
                } else {
                    UIUtils.showLoadDialog(this);
                    getHaoCaiData();
                }
                break;
            case R.id.doctor_app_2_project:
                // The project window is created and wired once, then only shown again, so its
                // listener and its current selection survive later clicks.
                if (null == mNewProjectSelectWindow) {
                    mNewProjectSelectWindow = new NewProjectSelectWindow();
                    mNewProjectSelectWindow.initWindow(this, rootView, classId);
                    mNewProjectSelectWindow.setAsDropDown(false);
                    mNewProjectSelectWindow.setSelectListener(new NewProjectSelectWindow.SelectBack() {
                        @Override
                        public void onSelect(String id, String projectName) {
                            // Picking the project that is already selected clears it back to "-1"
                            // and restores the placeholder text.
                            if (surgical_projectId.equals(id)) {
                                surgical_projectId = "-1";
                                mDoctorApp2Project.setText("点击选择");
                            } else {
                                surgical_projectId = id;
                                mDoctorApp2Project.setText(projectName);
                            }
                        }

                        @Override
                        public void onChooseCall(String id, String moneyStr) {
                            LogUtils.e("===========id=" + id + ";;money=" + moneyStr);
                            // With no project chosen, the table fee and bag id are emptied
                            // whatever the window reports. Otherwise the reported id and money are
                            // used, and the total is then recomputed.
                            if (surgical_projectId.equals("-1")) {
                                topbar_bag_id = "";
                                ktMoney = "";
                            } else {
                                topbar_bag_id = id;
                                ktMoney = moneyStr;
                            }
                            // An empty fee is displayed as 0.0, but intSum simply skips it.
                            mDoctorApp2Kaitai.setText("开台费:" + (TextUtils.isEmpty(ktMoney) ? 0.0 : ktMoney));
                            intSum();
                        }

                        @Override
                        public void onDis() {
                        }
                    });
                    mNewProjectSelectWindow.showWindow();
                } else {
                    mNewProjectSelectWindow.showWindow();
                }
                break;
        }
    }

    /**
     * Sends every choice to the submit endpoint; on success the returned order id goes to the
     * payment screen through code 7, and on failure the server message is shown through code 1.
     */
    private void toSubmit() {
        UIUtils.showLoadDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("role", "11");
        params.put("organization_id", shopId);
        params.put("patient_name", mDoctorApp2Name.getText().toString().trim());
        params.put("patient_telphone", mDoctorApp2Phone.getText().toString().trim());
        // Concatenating with "" turns each value into its string form for the form map.
        params.put("topbar_project", "" + surgical_projectId);
        params.put("topbar_test", hyType);
        params.put("topbar_bag_id", "" + topbar_bag_id);
        params.put("topbar_surgical", "" + topbar_surgicalId);
        // The note is sent only when it is not blank.
        if (!TextUtils.isEmpty(mDoctorApp2Beizhu.getText().toString().trim())) {
            params.put("beizhu", mDoctorApp2Beizhu.getText().toString().trim());
        }
        params.put("surgical_id", classId);
        params.put("yuyue_date_param", param);
        params.put("haocai_info", haocaiInfo);
        HttpUtils.Post(params, "https://api.example/bespoke/handel-bespeak", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                SubmitAppointmentBean submitAppointmentBean = GsonUtils.toObj(result, SubmitAppointmentBean.class);
                if (1 == submitAppointmentBean.getError()) {
                    errMsg = submitAppointmentBean.getErrorMsg();
                    // orderId must be set before code 7 is posted, because the handler puts it
                    // into the Bundle for the payment screen.
                    orderId = submitAppointmentBean.getData().getOrder_id() + "";
                    mHandler.sendEmptyMessage(7);
                } else {
                    errMsg = submitAppointmentBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress1, long length) {

            }
        });
    }

    //检测数据
    private boolean checkInput() {
        // The checks run in screen order: name, phone, lab type, project, anesthesia type. Each
        // fails with its own toast.
        if (TextUtils.isEmpty(mDoctorApp2Name.getText().toString().trim())) {
            ToastUtils.show("请输入患者姓名");
            return false;
        }
        if (TextUtils.isEmpty(mDoctorApp2Phone.getText().toString().trim())) {
            ToastUtils.show("请输入患者电话");
            return false;
        }
        if (TextUtils.isEmpty(hyType)) {
            ToastUtils.show("请选择化验类型");
            return false;
        }
        if (surgical_projectId.equals("-1")) {
            ToastUtils.show("请选择手术项目");
            return false;
        }
        if (TextUtils.isEmpty(topbar_surgicalId)) {
            ToastUtils.show("请选择麻醉类型");
            return false;
        }
        return true;
    }

    //获取耗材数据
    private void getHaoCaiData() {
        // The supply list is requested for the current organization only.
        Map<String, String> params = new HashMap<>();
        params.put("organization_id", shopId);
        HttpUtils.Post(params, "https://api.example/bespoke/supplie-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                SupplieListBean supplieListBean = GsonUtils.toObj(result, SupplieListBean.class);
                if (1 == supplieListBean.getError()) {
                    // Appends to the cached list; this runs only while the list is empty, because
                    // the click handler fetches only then.
                    supplieList.addAll(supplieListBean.getData().getList());
                    mHandler.sendEmptyMessage(6);
                } else {
                    errMsg = supplieListBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long length) {

            }
        });
    }

    //获取麻醉类型数据
    private void getMaZuiData() {
        Map<String, String> params = new HashMap<>();
        params.put("surgical_id", "19");
        HttpUtils.Post(params, "https://api.example/bespoke/surgical-list", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                TwiceSurgicalListBean surgicalListBean = GsonUtils.toObj(result, TwiceSurgicalListBean.class);
                if (1 == surgicalListBean.getError()) {
                    // Fills the cache that the anesthesia click handler checks before fetching
                    // again.
                    surgicalList.addAll(surgicalListBean.getData().getList());
                    mHandler.sendEmptyMessage(4);
                } else {
                    errMsg = surgicalListBean.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long length) {

            }
        });
    }

    //耗材选择弹框
    private void showHaoCaiDialog() {
        // Guards the get(0) below; with an empty list the popup is never built.
        if (supplieList.isEmpty()) {
            return;
        }
        // The popup is built on the first call only; later calls reshow the same window, keeping
        // the per-item counts chosen earlier.
        if (popSelectSupplie == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_surgical_project, null, false);
            ListView lv_father = (ListView) contentView.findViewById(R.id.lv_father);
            ListView lv_children = (ListView) contentView.findViewById(R.id.lv_children);
            SelectSupplieProjectAdapter popSelectSupplieProject = new SelectSupplieProjectAdapter(this, supplieList);
            lv_father.setAdapter(popSelectSupplieProject);
            // The first category starts selected, so its children fill the right-hand list.
            popSelectSupplieProject.selectChange(0);
            supplieChildrenList.clear();
            // Requires at least one supply category; an empty list returns before this point.
            for (SupplieListBean.DataBean.ListBean.ChildrenBean childrenBean : supplieList.get(0).getChildren()) {
                supplieChildrenList.add(childrenBean);
            }
            // The children adapter is bound to supplieChildrenList, which is cleared and refilled
            // in place before notifyDataSetChanged whenever the category changes.
            if (supplieChildrenAdapter == null) {
                supplieChildrenAdapter = new SelectSupplieProjectChildrenAdapter(this, supplieChildrenList);
                lv_children.setAdapter(supplieChildrenAdapter);
            } else {
                supplieChildrenAdapter.notifyDataSetChanged();
            }
            // Changing category refills the children list from that category and scrolls it back
            // to the top.
            lv_father.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//切换父类，则更新子类的内容
                    popSelectSupplieProject.selectChange(position);
                    supplieChildrenList.clear();
                    for (SupplieListBean.DataBean.ListBean.ChildrenBean childrenBean : supplieList.get(position).getChildren()) {
                        supplieChildrenList.add(childrenBean);
                    }
                    if (supplieChildrenAdapter == null) {
                        supplieChildrenAdapter = new SelectSupplieProjectChildrenAdapter(DoctorAppointmentTwoActivity.this, supplieChildrenList);
                        lv_children.setAdapter(supplieChildrenAdapter);
                    } else {
                        supplieChildrenAdapter.notifyDataSetChanged();
                    }
                    lv_children.setSelection(0);
                }
            });
            // The focusable popup spans the full width and 80% of the screen height.
            popSelectSupplie = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, (int) (CxApplication.screenHeight * 0.8), true);
            contentView.findViewById(R.id.tv_diss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //清空数据
                    selectSpendMoney.clear();
                    // Confirm scans every category, not only the visible one, and collects each
                    // child whose selected count is non-zero.
                    for (SupplieListBean.DataBean.ListBean listBean : supplieList) {
                        for (SupplieListBean.DataBean.ListBean.ChildrenBean childrenBean : listBean.getChildren()) {
                            if (childrenBean.getSelectNum() != 0) {
                                selectSpendMoney.add(childrenBean);
                            }
                        }
                    }
                    if (selectAdapter == null) {
                        selectAdapter = new SelectAdapter(DoctorAppointmentTwoActivity.this, selectSpendMoney);
                        mDoctorApp2HaocaiRv.setAdapter(selectAdapter);
                    } else {
                        selectAdapter.notifyDataSetChanged();
                    }
                    // Time-based items (classify id "3") cost price × count × timeCount, the
                    // others price × count. Example: price "10", count 2, timeCount 1.5 gives
                    // 30.0; price "5", count 3 gives 15.0, for a total of 45.0.
                    Double amount = 0.0;
                    ArrayList<String> data = new ArrayList<>();
                    for (SupplieListBean.DataBean.ListBean.ChildrenBean selectedItem : selectSpendMoney) {
                        data.add(selectedItem.getData());
                        if (selectedItem.getClassify_id().equals("3")) {//时间
                            if (!TextUtils.isEmpty(selectedItem.getPrice()) && timeCount != null) {
                                try {
                                    amount += (Double.parseDouble(selectedItem.getPrice()) * selectedItem.getSelectNum() * timeCount);
                                } catch (Exception e) {
                                    // The fallback reparses the price as an integer; a price that
                                    // is neither double nor integer throws from here.
                                    amount += (Integer.parseInt(selectedItem.getPrice()) * selectedItem.getSelectNum() * timeCount);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectedItem.getPrice())) {
                                try {
                                    amount += (Double.parseDouble(selectedItem.getPrice()) * selectedItem.getSelectNum());
                                } catch (Exception e) {
                                    amount += (Integer.parseInt(selectedItem.getPrice()) * selectedItem.getSelectNum());
                                }
                            }
                        }
                    }
                    // The selected items' data values become a JSON array sent on submit, and
                    // their cost becomes hcMoney before the total is redrawn.
                    haocaiInfo = GsonUtils.toJson(data);
                    hcMoney = amount;
                    mDoctorApp2Fuwu.setText("服务/耗材:" + String.valueOf(hcMoney));
                    intSum();
                    popSelectSupplie.dismiss();
                }
            });
            // Outside touch, focus and a background drawable are set together so a touch outside
            // closes the popup and the dismiss listener restores the dim.
            popSelectSupplie.setOutsideTouchable(true);
            popSelectSupplie.setFocusable(true);
            popSelectSupplie.setBackgroundDrawable(new BitmapDrawable());
            popSelectSupplie.setContentView(contentView);
            backgroundAlpha(0.5f);
            popSelectSupplie.setOnDismissListener(new poponDismissListener());
            // this.contentView is needed here because the local contentView holding the inflated
            // popup layout hides the field; the popup is anchored to the page content.
            popSelectSupplie.showAtLocation(this.contentView, Gravity.BOTTOM, 0, 0);
        } else {
            // In this branch contentView means the field again, since the inflated local exists
            // only in the first branch.
            backgroundAlpha(0.5f);
            popSelectSupplie.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showMaZuiDialog() {
        // Built once from surgicalList, which is complete by the time code 4 is posted; later
        // calls only reshow it.
        if (surgicaBuilder == null) {
            View views = View.inflate(this, R.layout.popup_select_dialog, null);
            ((TextView) views.findViewById(R.id.tv_project_name)).setText("请选择麻醉类型");
            views.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    surgicaBuilder.dismiss();
                }
            });
            // After this loop the first surgicalList.size() entries of childrenBeans are
            // surgicalList in order, so a row position selects the same option whose label was
            // tapped.
            for (int i = 0; i < surgicalList.size(); i++) {
                childrenBeans.addAll(surgicalList);
                surgicalChildrenList.add(surgicalList.get(i).getName() + " ￥:" + surgicalList.get(i).getPrice());
            }
            RecyclerView mPopupRv = (RecyclerView) views.findViewById(R.id.popup_rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mPopupRv.setLayoutManager(layoutManager);
            mClassAdapter = new StringAdapter(this, surgicalChildrenList);
            mPopupRv.setAdapter(mClassAdapter);
            mClassAdapter.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // StringAdapter stores the row position as the tapped view's tag; it drives
                    // the highlight, the label and the chosen bean.
                    int position = (int) v.getTag();
                    mClassAdapter.setFlag(position);
                    String trim = surgicalChildrenList.get(position);//trim: 名称 ￥:价格
                    TwiceSurgicalListBean.DataBean.ListBean listBean = childrenBeans.get(position);
                    topbar_surgicalId = listBean.getId();
                    // The anesthesia fee replaces any earlier choice before intSum adds it to the
                    // total.
                    mzMoney = listBean.getPrice();
                    mDoctorApp2Mazui.setText("麻醉费：" + mzMoney);
                    intSum();
                    mDoctorApp2MazuiType.setText(trim);
                    surgicaBuilder.dismiss();
                    surgicaBuilder.dismiss();
                }
            });
            surgicaBuilder = new PopupWindow(views, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            surgicaBuilder.setOutsideTouchable(true);
            surgicaBuilder.setFocusable(true);
            surgicaBuilder.setBackgroundDrawable(new BitmapDrawable());
            surgicaBuilder.setContentView(views);
            // Fewer than 3 options give a third of the screen height and more than 10 give half;
            // otherwise the popup wraps its content.
            if (surgicalChildrenList.size() < 3) {
                surgicaBuilder.setHeight(CxApplication.screenHeight / 3);
            }
            if (surgicalChildrenList.size() > 10) {
                surgicaBuilder.setHeight(CxApplication.screenHeight / 2);
            }
            backgroundAlpha(0.5f);
            surgicaBuilder.setOnDismissListener(new poponDismissListener());
            surgicaBuilder.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        } else {
            backgroundAlpha(0.5f);
            surgicaBuilder.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showHuaYanDialog() {
        // Built once with three fixed options; later calls reshow the same window with its
        // highlight kept.
        if (hyWindow == null) {
            View views = View.inflate(this, R.layout.popup_select_dialog, null);
            ((TextView) views.findViewById(R.id.tv_project_name)).setText("选择化验方式");
            views.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hyWindow.dismiss();
                }
            });
            RecyclerView mPopupRv = (RecyclerView) views.findViewById(R.id.popup_rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mPopupRv.setLayoutManager(layoutManager);
            List<String> huayan = new ArrayList<>();
            huayan.add("平台化验(客户自费)");
            huayan.add("平台化验（医生付费）");
            huayan.add("自带化验(限二甲及以上医院15天内化验结果)");
            mHuayanAdapter = new StringAdapter(this, huayan);
            mPopupRv.setAdapter(mHuayanAdapter);
            mHuayanAdapter.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    mHuayanAdapter.setFlag(position);
                    String trim = huayan.get(position);
                    mDoctorApp2HuaYan.setText(trim);
                    // Positions map in reverse order: row 0 sends "3", row 1 "2", row 2 "1".
                    switch (position) {
                        case 0:
                            hyType = "3";
                            break;
                        case 1:
                            hyType = "2";
                            break;
                        case 2:
                            hyType = "1";
                            break;
                    }
                    hyWindow.dismiss();
                }
            });
            hyWindow = new PopupWindow(views, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            hyWindow.setOutsideTouchable(true);
            hyWindow.setFocusable(true);
            hyWindow.setBackgroundDrawable(new BitmapDrawable());
            hyWindow.setContentView(views);
            // With three options the first check always applies, so the popup is a third of the
            // screen high.
            if (huayan.size() <= 4) {
                hyWindow.setHeight(CxApplication.screenHeight / 3);
            }
            if (huayan.size() > 10) {
                hyWindow.setHeight(CxApplication.screenHeight / 2);
            }
            backgroundAlpha(0.5f);
            hyWindow.setOnDismissListener(new poponDismissListener());
            hyWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        } else {
            backgroundAlpha(0.5f);
            // The dismiss listener is set again on reshow, so closing the popup still restores the
            // window brightness.
            hyWindow.setOnDismissListener(new poponDismissListener());
            hyWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Each non-empty fee string is added to hcMoney; a string that is not a number makes
     * Double.parseDouble throw. Example: hcMoney 30.0, base "100", anesthesia "50", table "",
     * timing "20" gives ￥200.0.
     */
    private void intSum() {
        this.Sum = hcMoney;
        if (!TextUtils.isEmpty(jcMoney)) {
            Sum += Double.parseDouble(jcMoney);
        }
        if (!TextUtils.isEmpty(mzMoney)) {
            Sum += Double.parseDouble(mzMoney);
        }
        if (!TextUtils.isEmpty(ktMoney)) {
            Sum += Double.parseDouble(ktMoney);
        }
        if (!TextUtils.isEmpty(jsMoney)) {
            Sum += Double.parseDouble(jsMoney);
        }
        mDoctorApp2TotalPrice.setText("￥" + Sum);
    }

    /**
     * The keyboard is hidden only when the input method manager reports it active, using the
     * clicked view's window token.
     */
    private void hideJP(View view) {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * background增加变暗方法
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: each popup dims it to 0.5 on showing,
        // and poponDismissListener sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by all three popups so that closing any of them restores full window brightness.
     */
    public class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
