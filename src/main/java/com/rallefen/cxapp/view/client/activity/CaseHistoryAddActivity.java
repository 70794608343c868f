/*
 * Screen for creating a record for the customer whose id arrives in the launching intent. The user
 * picks start and end date-times, an organisation, a project and a visit type, and builds a list
 * of titled text rows, added one at a time from a child screen or loaded from a saved template. On
 * opening it fills both times with the current minute and starts two requests, one for the
 * doctor's organisation list and one for the doctor's projects. Each reply is parsed in its
 * callback and reported as a numbered message to mHandler, which hides the loading dialog and
 * shows toasts. The organisation and project pickers read the parsed replies when tapped and
 * refetch if these are not ready. Saving checks the selections and rows, posts everything with the
 * rows as JSON, and on success returns RESULT_OK and closes.
 */
package com.rallefen.cxapp.view.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.bean.ProjectAppointmentBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.ProjectAddActivity;
import com.rallefen.cxapp.view.adapter.ProjectAdapter;
import com.rallefen.cxapp.view.adapter.ProjectShopAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.ListPopWindowUtils;
import com.rallefen.cxapp.view.client.adapter.CaseHistoryMbAddAdapter;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbBean;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbInfo;
import com.rallefen.cxapp.widget.AlertInputDialog;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 病历添加
 */
public class CaseHistoryAddActivity extends BaseActivity {

    @BindView(R.id.title_title)
    MyTitle myTitle;
    @BindView(R.id.org_layout)
    MineListItemLinearLayout orgLayout;
    @BindView(R.id.start_date_tv)
    TextView startDateTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_date_tv)
    TextView endDateTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.project_layout)
    MineListItemLinearLayout projectLayout;
    @BindView(R.id.zhenliao_layout)
    MineListItemLinearLayout zhenliaoLayout;
    @BindView(R.id.bingli_layout)
    MineListItemLinearLayout bingliLayout;
    @BindView(R.id.add_case_iv)
    ImageView mAddCaseIv;
    @BindView(R.id.case_mb_rv)
    RecyclerView mCaseMbRv;


    /**
     * Both replies are held in static fields, so they outlive this activity: a later instance sees
     * the previous instance's data until its own requests replace it. The organisation item click
     * and the project list click both index into these objects.
     */
    static ProjectAppointmentBean mProjectAppointmentBean;
    static JiNengBean mProjectBean;
    private TimePickerView dayDialog;
    private CaseHistoryMbAddAdapter mCaseHistoryMbAddAdapter;
    /**
     * Customer id read from the "id" intent extra in initView and sent as customer_id when saving.
     */
    private String mUid = "";
    /**
     * Holds the full "yyyy-MM-dd HH:mm" text, not only the date part shown in startDateTv;
     * initFromDate and the picker callback are the only writers.
     */
    private String mStartDateStr = "";
    private String mEndDateStr = "";
    /**
     * Id of the template chosen on the selection screen (request 1001). It stays empty when no
     * template was picked, and it is sent as mould_id in any case.
     */
    private String mMbId = "";
    // formats the time chosen in the picker
    private SimpleDateFormat format;
    private ListPopWindowUtils mListPopWindowUtils;
    /**
     * Rows of the record, shared with CaseHistoryMbAddAdapter. The add-item result, template
     * loading and row removal all change this list and then call notifyDataSetChanged. The list is
     * serialized as the detail parameter on save.
     */
    List<CaseHistoryMbBean> mMbBeanList;
    /**
     * Parsed reply of the save request only; handler cases 0 and 1 read its message.
     */
    Result mResult;
    CaseHistoryMbInfo mCaseHistoryMbInfo;
    /**
     * Empty until the user picks from the matching popup; saveCaseHistory refuses to post while
     * any of these three ids is empty.
     */
    String selectOrgId = "";
    String selectProjectId = "";
    String selectZhenliaoId = "";

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_case_history_add;
    }

    @Override
    public void initView() {
        // Null when the extra is absent, and the null is then put as customer_id unchanged.
        mUid = getIntent().getStringExtra("id");
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        myTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCaseHistory();
            }
        });
        // Order matters: initListener creates mListPopWindowUtils and initShopDialog creates
        // popupWindow and mAdapter, and the click handlers and showShop use those objects.
        initFromDate();
        initListener();
        initShopDialog();

        mMbBeanList = new ArrayList<>();
        mCaseHistoryMbAddAdapter = new CaseHistoryMbAddAdapter(this, mMbBeanList);
        // The adapter gets its text watcher set up before the listener is attached and before it
        // is bound to the RecyclerView.
        mCaseHistoryMbAddAdapter.initTxtWatcher();
        mCaseHistoryMbAddAdapter.setListener(new CaseHistoryMbAddAdapter.CaseMbListener() {
            @Override
            public void itemRemoveClick(int position) {
                // Removes by the adapter position and then redraws the whole list, so the
                // positions of the later rows shift down by one.
                mMbBeanList.remove(position);
                mCaseHistoryMbAddAdapter.notifyDataSetChanged();
            }

            @Override
            public void itemEditTitleClick(final CaseHistoryMbBean data) {
                // Input dialog for renaming a row; a confirmed non-empty value replaces the row's
                // name, while a confirmed empty value only shows a toast and leaves the name as it
                // was.
                AlertInputDialog alertInputDialog = new AlertInputDialog(CaseHistoryAddActivity.this, "", "请输入子项标题", "取消", "确定", false, true, new AlertInputDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog alertDialog, String value, boolean isPositiveBtn) {
                        if (isPositiveBtn) {
                            if (!TextUtils.isEmpty(value)) {
                                data.setName(value);
                                mCaseHistoryMbAddAdapter.notifyDataSetChanged();
                            } else
                                ToastUtils.show("请输入子项标题");
                        }
                    }
                });
                // Pre-fills the input with the row's current name so the user edits it rather than
                // retyping it.
                alertInputDialog.setComplain(data.getName());
                alertInputDialog.show();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mCaseMbRv.setLayoutManager(manager);
        mCaseMbRv.setAdapter(mCaseHistoryMbAddAdapter);

        // Both requests start here, in parallel; their success messages (2 and 4) have no case in
        // mHandler beyond hiding the loading dialog, so the data is only used when a picker is
        // tapped.
        getOrgId();
        getDoctorProject();
    }

    /**
     * Seeds both times with the current minute, so the empty-time checks in saveCaseHistory pass
     * even if the user never opens the picker.
     */
    private void initFromDate() {
        String formatStr = "yyyy-MM-dd HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
        String dateStr = simpleDateFormat.format(new Date());
        // "yyyy-MM-dd HH:mm" yields 16 characters: indices 0 to 9 hold the date, and index 10
        // onward holds a space followed by hours and minutes, so the time label keeps that leading
        // space.
        startDateTv.setText(dateStr.substring(0, 10));
        startTimeTv.setText(dateStr.substring(10, dateStr.length()));
        mStartDateStr = dateStr;

        endDateTv.setText(dateStr.substring(0, 10));
        endTimeTv.setText(dateStr.substring(10, dateStr.length()));
        mEndDateStr = dateStr;
    }

    /**
     * Only the two date labels open the picker; it sets both date and time, and it writes the time
     * labels as well.
     */
    private void initListener() {
        mListPopWindowUtils = new ListPopWindowUtils();

        startDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDay(true);
            }
        });

        endDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDay(false);
            }
        });

        // Request 1000: the child screen returns one row, which onActivityResult appends.
        mAddCaseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivityForResult(CaseHistoryAddActivity.this, CaseHistoryAddItemActivity.class, null, 1000);
            }
        });

        orgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShop();
            }
        });

        projectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mProjectBean means the project reply has not arrived or did not succeed;
                // the tap then only refetches, and the user must tap again once the reply is in.
                if (mProjectBean != null) {
                    List<String> itemStr = new ArrayList<>();
                    // Display names are collected in list order, so a popup position maps back to
                    // the same index in getList().
                    for (JiNengBean.CateList item : mProjectBean.getData().getList()) {
                        itemStr.add(item.getname());
                    }
                    ListPopWindowUtils utils = new ListPopWindowUtils();
                    // The popup footer opens the project editor with type "add" under request
                    // 1002; a RESULT_OK there refetches the project list.
                    utils.setBottomLayoutSetting(true, "添加更多项目", new ListPopWindowUtils.ListPopBottomListener() {
                        @Override
                        public void itemClick() {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "add");
                            ActivityUtils.launchActivityForResult(CaseHistoryAddActivity.this, ProjectAddActivity.class, bundle, 1002);
                        }
                    });
                    utils.showWindow(CaseHistoryAddActivity.this, R.id.start_date_tv, itemStr, "选择项目", new ListPopWindowUtils.ListPopListener() {
                        @Override
                        public void itemClick(String value, int position) {
                            // The stored id is the item's cat_id at the chosen position, not the
                            // displayed name.
                            selectProjectId = mProjectBean.getData().getList().get(position).getCat_id();
                            projectLayout.setRightText(value);
                        }
                    });
                } else {
                    getDoctorProject();
                }
            }
        });

        zhenliaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> itemStr = new ArrayList<>();
                itemStr.add("面诊");
                itemStr.add("治疗");
                itemStr.add("复查");
                itemStr.add("拆线");
                itemStr.add("其他");
                mListPopWindowUtils.showWindow(CaseHistoryAddActivity.this, R.id.start_date_tv, itemStr, "选择诊疗类型", new ListPopWindowUtils.ListPopListener() {
                    @Override
                    public void itemClick(String value, int position) {
                        // The visit type is sent as the 1-based position in the fixed list above,
                        // for example the third option gives "3".
                        selectZhenliaoId = (position + 1) + "";
                        zhenliaoLayout.setRightText(value);
                    }
                });
            }
        });

        bingliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("is_select", 1);
                // Request 1001 opens the template list with is_select 1. A RESULT_OK there returns
                // the template id and name, and the template rows are then loaded.
                ActivityUtils.launchActivityForResult(CaseHistoryAddActivity.this, CaseHistoryMbActivity.class, bundle, 1001);
            }
        });
    }


    /**
     * Builds the bottom popup for choosing an organisation once; showShop refills its adapter each
     * time it is shown.
     */
    private void initShopDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popup_project_select_dialog, null);
        RecyclerView popRv = (RecyclerView) mMenuView.findViewById(R.id.popup_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        popRv.setLayoutManager(manager);
        mOrgLists = new ArrayList<>();
        mAdapter = new ProjectShopAdapter(this, mOrgLists);
        popRv.setAdapter(mAdapter);
        // Needed so the popup content view gets key events, which lets the back key listener below
        // dismiss the popup.
        mMenuView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mMenuView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //返回键隐藏窗口
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        // 设置popuWindow消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming that showShop applies, however the popup was closed.
                setBackgroundAlpha(1f);
            }
        });


        mAdapter.setListener(new ProjectAdapter.OnProjectOnClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The position is looked up in the org_list of mProjectAppointmentBean, which is
                // the same list showShop passed to refreshList, so the adapter order and this
                // lookup match.
                mSelectOrgBean = mProjectAppointmentBean.getData().getOrg_list().get(pos);
                LogUtils.e(GsonUtils.toJson(mSelectOrgBean));
                orgLayout.setRightText(mSelectOrgBean.getShop_name());
                selectOrgId = mSelectOrgBean.getOid();
                popupWindow.dismiss();
            }

            @Override
            public void onYuYueClick(int pos) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    /**
     * Popup, adapter and backing list for the organisation picker. They are declared here but
     * created in initShopDialog, and mSelectOrgBean holds the last organisation clicked.
     */
    private PopupWindow popupWindow;
    private ProjectShopAdapter mAdapter;
    private List<ProjectAppointmentBean.OrgList> mOrgLists;
    ProjectAppointmentBean.OrgList mSelectOrgBean;

    /**
     * Loads the organisation list for the current doctor. In these replies an error value of 1
     * means success (message 2); any other value or a failure sends message 3, which toasts the
     * reply's message if one exists.
     */
    private void getOrgId() {
        Map<String, String> params = new HashMap<>();
        params.put("doctor_id", MyInfo.get().getUserId());
        HttpUtils.Post(params, "https://api.clinic.example/bespeak/register", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mProjectAppointmentBean = GsonUtils.toObj(json, ProjectAppointmentBean.class);
                if (mProjectAppointmentBean.getError() == 1) {
                    // The parsed bean is kept even when the reply is not a success, and showShop
                    // checks the error value again before using it.
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Changes the alpha of the whole activity window; 0.5 dims the screen behind the popup and 1
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 底部展示弹窗
     */
    private void showShop() {
        // The popup opens only with a successful organisation reply. Otherwise the tap starts
        // another fetch, and the user must tap again after it returns.
        if (mProjectAppointmentBean != null && mProjectAppointmentBean.getError() == 1) {
            mAdapter.refreshList(mProjectAppointmentBean.getData().getOrg_list());
            setBackgroundAlpha(0.5f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //得到标题栏的可见区域
                Rect rect = new Rect();
                myTitle.getGlobalVisibleRect(rect);

                //得到屏幕的高度
                Resources res = myTitle.getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                int screenHeight = dm.heightPixels;

                int desiredHeight = screenHeight - rect.bottom;
                popupWindow.showAtLocation(myTitle, Gravity.BOTTOM, 0, 0);
            } else {
                popupWindow.showAtLocation(myTitle, Gravity.BOTTOM, 0, 0);
            }
        } else {
            getOrgId();
        }
    }


    /**
     * Loads the doctor's projects with empty filter and paging values. The reply is first read as
     * a generic Result to check success, and only then parsed as JiNengBean, so a failed reply
     * leaves mProjectBean as it was.
     */
    private void getDoctorProject() {
        Map<String, String> params = new HashMap<>();
        params.put("doctor_id", MyInfo.get().getUserId());
        params.put("classify_id", "");
        params.put("start", "");
        params.put("limit", "");
        HttpUtils.Post(params, "https://api.clinic.example/doctor/get-product-list", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                Result result = GsonUtils.toObj(json, Result.class);
                if (result.getError() == 1) {
                    mProjectBean = GsonUtils.toObj(json, JiNengBean.class);
                    mHandler.sendEmptyMessage(4);
                } else {
                    // Message 1 reads mResult, which only the save reply assigns; when that is
                    // null or has no message, the handler falls back to the network error toast.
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
     * Checks run in order and stop at the first failure with a toast: start time, end time,
     * organisation, project, visit type, and then each row's content. The toast for a row names
     * its title.
     */
    private void saveCaseHistory() {
        if (TextUtils.isEmpty(mStartDateStr)) {
            ToastUtils.show("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(mEndDateStr)) {
            ToastUtils.show("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(selectOrgId)) {
            ToastUtils.show("请选择执业机构");
            return;
        }
        if (TextUtils.isEmpty(selectProjectId)) {
            ToastUtils.show("请选择诊疗项目");
            return;
        }
        if (TextUtils.isEmpty(selectZhenliaoId)) {
            ToastUtils.show("请选择诊疗类型");
            return;
        }

        if (mMbBeanList != null && mMbBeanList.size() > 0) {
            for (CaseHistoryMbBean item : mMbBeanList) {
                if (TextUtils.isEmpty(item.getContent())) {
                    ToastUtils.show("请补充" + item.getName() + "数据");
                    return;
                }
            }
        }

        // The loading dialog is hidden by mHandler, whose every message calls hideLoadDialog,
        // whether the save succeeds or fails.
        UIUtils.showLoadDialog(CaseHistoryAddActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("id", "");
        params.put("customer_id", mUid);
        params.put("start_time", mStartDateStr);
        params.put("end_time", mEndDateStr);
        params.put("store_id", selectOrgId);
        params.put("project_id", selectProjectId);
        params.put("type", selectZhenliaoId);
        params.put("mould_id", mMbId);
        params.put("advice_id", "0");
        params.put("doctor_id", MyInfo.get().getUserId());
        // The whole row list goes out as one JSON string, including the detail_id and the cleared
        // id that template rows received in handler case 5.
        params.put("detail", GsonUtils.toJson(mMbBeanList));
        HttpUtils.Post(params, "https://api.clinic.example/template/edit", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mResult = GsonUtils.toObj(json, Result.class);
                if (mResult.getError() == 1) {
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
     * Handles only RESULT_OK results and reads data without a null check. Any other request code
     * or result is ignored apart from the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            CaseHistoryMbBean bean = (CaseHistoryMbBean) data.getSerializableExtra("data");
            mMbBeanList.add(bean);
            mCaseHistoryMbAddAdapter.notifyDataSetChanged();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The template id and name come back as extras. The name is shown at once, while the
            // rows arrive later through getCaseMb and handler case 5 or 6.
            mMbId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            bingliLayout.setRightText(name);
            getCaseMb();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            getDoctorProject();
        }
    }

    /**
     * 获取模板
     */
    private void getCaseMb() {
        // With no template id there is nothing to load, and no loading dialog is shown.
        if (TextUtils.isEmpty(mMbId))
            return;
        UIUtils.showLoadDialog(CaseHistoryAddActivity.this);
        Map<String, String> params = new HashMap<>();
        params.put("id", mMbId);
        HttpUtils.Post(params, "https://api.clinic.example/template/detail", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mCaseHistoryMbInfo = GsonUtils.toObj(json, CaseHistoryMbInfo.class);
                if (mCaseHistoryMbInfo.getError() == 1) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(6);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(6);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 选择时间
     */
    private void showChooseDay(final boolean is_start) {
        // A new picker is built on every tap, so the old reference is dropped and the picker
        // always opens at the current time held in the fresh selectTime.
        if (dayDialog != null) {
            dayDialog = null;
        }
        // Calendar months are zero-based, so the picker range runs from January 1 of 2022 to
        // December 31 of 2050.
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2022, 0, 1);
        final Calendar selectTime = Calendar.getInstance();
        dayDialog = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectTime.set(date.getYear(), date.getMonth(), date.getDay());
                String formatStr = "yyyy-MM-dd HH:mm";
                format = new SimpleDateFormat(formatStr);
                String time = format.format(date);
                // The same formatted string feeds the labels and the stored value, with the same
                // 10-character split as initFromDate.
                if (is_start) {
                    startDateTv.setText(time.substring(0, 10));
                    startTimeTv.setText(time.substring(10, time.length()));
                    mStartDateStr = time;
                } else {
                    endDateTv.setText(time.substring(0, 10));
                    endTimeTv.setText(time.substring(10, time.length()));
                    mEndDateStr = time;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("请选择时间")
                .setTitleColor(Color.GRAY)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setRangDate(startDate, endDate)
                .setDividerColor(Color.GRAY) //The color of the middle bar
                .setCancelColor(Color.GRAY) //Text color of the cancel button
                .setSubmitColor(Color.parseColor("#FF6834")) //Text color of confirm button
                .setTextColorCenter(Color.parseColor("#FF6834")) //The text color of the center text
                .setTextColorOut(Color.parseColor("#333333"))//Text color of upper and lower texts
                .setLineSpacingMultiplier(1.5f)
                .setDecorView(null) //非Dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setDate(selectTime)
                .build()
                .setDate(selectTime);
        dayDialog.show();
    }

    /**
     * Moves the result of each request onto this handler's looper before any view or toast work.
     * Every message first hides the loading dialog. -1 is a network error, 0 a saved record, 1 a
     * failed save or project reply, 3 a failed organisation reply, 5 loaded template rows and 6 a
     * failed template load.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                // The activity closes with RESULT_OK after a successful save. The reply message
                // is shown when it is non-empty.
                case 0:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                case 1:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        // Re-sends as -1, so the generic network toast appears and hideLoadDialog
                        // runs a second time.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 3:
                    if (mProjectAppointmentBean != null && !TextUtils.isEmpty(mProjectAppointmentBean.getErrorMsg())) {
                        ToastUtils.show(mProjectAppointmentBean.getErrorMsg());
                    }
                    break;
                // Moves each row's id into detail_id and clears id for the newly loaded template
                // rows only, then adds them to the list.
                case 5:
                    for (CaseHistoryMbBean item : mCaseHistoryMbInfo.getData().getDetail()) {
                        item.setDetail_id(item.getId());
                        item.setId("");
                    }
                    // Nothing is cleared first, so loading a second template adds its rows after
                    // the existing ones.
                    mMbBeanList.addAll(mCaseHistoryMbInfo.getData().getDetail());
                    mCaseHistoryMbAddAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    // Falls back to a fixed toast when the reply was unreadable or the request
                    // failed without a message.
                    if (mCaseHistoryMbInfo != null && !TextUtils.isEmpty(mCaseHistoryMbInfo.getErrorMsg())) {
                        ToastUtils.show(mCaseHistoryMbInfo.getErrorMsg());
                    } else {
                        ToastUtils.show("获取模板失败");
                    }
                    break;
            }
        }
    };
}
