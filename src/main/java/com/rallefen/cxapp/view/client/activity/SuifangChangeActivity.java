/*
 * Edits or deletes one follow-up plan. initView reads the plan id, time, type id and content from
 * the launching Intent, fills the form and requests the template whose visit types feed the type
 * picker. Clicks open a date-time picker or a type list, submit the update, or delete the plan
 * after a confirmation dialog. Each network callback only parses the reply and sends a code to
 * mHandler, and handleMessage shows the toasts and updates the views. After a successful update or
 * delete it sets RESULT_OK and finishes after 500 ms. The type and followDateStr fields hold the
 * values sent on submit and change as the user picks.
 */
package com.rallefen.cxapp.view.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.ListPopWindowUtils;
import com.rallefen.cxapp.view.client.bean.TemplateInfoBean;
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

public class SuifangChangeActivity extends BaseActivity  {
    @BindView(R.id.tv_del_follow_plan)
    TextView delFollowPlan;
    @BindView(R.id.my_title)
    MyTitle myTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_follow_type)
    TextView followType;
    @BindView(R.id.et_follow_content)
    EditText followContent;
    private ListPopWindowUtils mListPopWindowUtils;
    /**
     * Labels shown in the type popup, in the same order as visitType, so one popup position
     * indexes both lists.
     */
    private List<String> followTypeList = new ArrayList<>();
    private TimePickerView dayDialog;
    private Result delResult;
    /**
     * Visit types from the template reply; stays null until GET_INT_TYPE_SUCCESS brings a non-null
     * list.
     */
    private List<TemplateInfoBean.DataBean.FollowType> visitType;
    /**
     * The same visit types keyed by id, used to turn the Intent's type id into its label; a
     * repeated id keeps the later entry.
     */
    private Map<String, TemplateInfoBean.DataBean.FollowType> followTypeMap = new HashMap<>();
    private Result submitResult;
    private String tid; //计划id
    /**
     * Starts as the Intent's type id and is replaced by the id of the picked entry; sent as type
     * on submit.
     */
    private String type = "";//计划分类
    /**
     * Holds either the Intent value or the picker's yyyy-MM-dd HH:mm text and is sent unchanged as
     * visit_time, so a plan whose time is not touched resubmits its old time.
     */
    private String followDateStr = "";//随访时间
    private String followContentStr = "";//随访内容

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suifang_change;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Any extra may be missing, which leaves its field null; the length check below and the
        // map lookup in handleMessage both accept null.
        Intent it = getIntent();
        tid = it.getStringExtra("tid");
        followDateStr = it.getStringExtra("date");
        type = it.getStringExtra("type");
        followContentStr = it.getStringExtra("content");
        LogUtils.e("===" + tid + ",date=" + followDateStr + ",type=" + type + ",con=" + followContentStr);
        mListPopWindowUtils = new ListPopWindowUtils();
        // The first 10 characters are the date and the rest is the time. A 16-character yyyy-MM-dd
        // HH:mm value gives the date from characters 0 to 9 and " HH:mm", with its leading space,
        // from 10 to 15. Values of 10 characters or fewer are skipped so substring cannot run past
        // the end.
        if (followDateStr != null && !TextUtils.isEmpty(followDateStr) && followDateStr.length() > 10) {
            tvDate.setText(followDateStr.substring(0, 10));
            tvTime.setText(followDateStr.substring(10, followDateStr.length()));
        }
        followContent.setText(followContentStr);

        // The reply arrives later through mHandler; until then the type list is empty and the type
        // label stays unset.
        getTemplateInfo();

        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.submit_plan, R.id.tv_del_follow_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout1://选择随访时间
                showChooseDay();
                break;
            case R.id.layout2://选择随访分类
                // position is applied to visitType, which lines up with followTypeList because one
                // loop fills both.
                mListPopWindowUtils.showWindow(this, R.id.root_view, followTypeList, "选择状态",
                        new ListPopWindowUtils.ListPopListener() {
                            @Override
                            public void itemClick(String value, int position) {
                                followType.setText(value);
                                type = visitType.get(position).getId();
                            }
                        });
                break;
            case R.id.submit_plan://提交
                updateVisit();
                break;
            case R.id.tv_del_follow_plan://删除随访计划
                // The delete request is sent only when the user confirms; cancelling sends
                // nothing.
                new AlertDialog(SuifangChangeActivity.this, "提示", "确定要删除这一条随访计划吗？", "", "取消", "确定",
                        true, false, true, Gravity.CENTER, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            delFollowPlan();
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Asks the server to delete plan tid. An error field of 1 counts as success, and any other
     * value goes to mHandler as the failure code. A transport failure is sent as -1.
     */
    private void delFollowPlan() {
        Map<String, String> params = new HashMap<>();
        params.put("id", tid);
        LogUtils.e(params.toString());
        HttpUtils.Post(params, "https://api.clinic.example/plan-template/del-visit", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // Kept in a field so handleMessage can show its message after the hand-off.
                delResult = GsonUtils.toObj(result, Result.class);
                if (delResult.getError() == 1) {
                    mHandler.sendEmptyMessage(DEL_VISIT_PLAN_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(DEL_VISIT_PLAN_OTHER);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long current) {

            }
        });
    }

    /**
     * Sends the edited plan. The content is trimmed and must not be empty. The time and type come
     * from the fields, not the views. Code 0 (error is 1), code 1 (any other value) and -1
     * (transport failure) are handled in mHandler.
     */
    private void updateVisit() {
        String msg = followContent.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show("随访内容不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", tid);
        params.put("visit_time", followDateStr);
        params.put("type", type);
        params.put("visit_msg", msg);
        LogUtils.e(params.toString());
        HttpUtils.Post(params, "https://api.clinic.example/plan-template/update-visit", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                submitResult = GsonUtils.toObj(result, Result.class);
                if (submitResult.getError() == 1) {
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
            public void progress(float progress, long current) {

            }
        });

    }

    private TemplateInfoBean templateInfo;
    /**
     * What codes for mHandler; the update reply uses 0 and 1 and every failed request uses -1, so
     * these values stay apart from them.
     */
    private static final int GET_INT_TYPE_SUCCESS = 1001;
    private static final int GET_INT_TYPE_OTHER = 1002;
    private static final int DEL_VISIT_PLAN_SUCCESS = 1003;
    private static final int DEL_VISIT_PLAN_OTHER = 1004;
    /**
     * Built with the no-argument constructor while the activity is being created, so it runs on
     * that thread's looper. HTTP callbacks send codes here, and the UI work happens in
     * handleMessage.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs before the switch, so every result hides the loading dialog.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    if (submitResult != null && !TextUtils.isEmpty(submitResult.getErrorMsg())) {
                        ToastUtils.show(submitResult.getErrorMsg());
                    }
                    // Shows the server message, then after 500 ms returns RESULT_OK to the caller
                    // and closes.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            myFinish();
                        }
                    }, 500);
                    break;
                case 1:
                    if (submitResult != null && !TextUtils.isEmpty(submitResult.getErrorMsg())) {
                        ToastUtils.show(submitResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case GET_INT_TYPE_SUCCESS:
                    // Fills the popup list and the id map from the template. If the Intent's type
                    // id is among the entries, its label is then shown.
                    if (templateInfo.getData().getVisit_type() != null) {
                        visitType = templateInfo.getData().getVisit_type();
                        for (int i = 0; i < visitType.size(); i++) {
                            followTypeList.add(visitType.get(i).getValue());
                            followTypeMap.put(visitType.get(i).getId(), visitType.get(i));
                        }
                    }
                    if (followTypeMap.get(type) != null) {
                        followType.setText(followTypeMap.get(type).getValue());
                    }
                    break;
                case GET_INT_TYPE_OTHER:
                    if (!TextUtils.isEmpty(templateInfo.getErrorMsg())) {
                        ToastUtils.show(templateInfo.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case DEL_VISIT_PLAN_SUCCESS:
                    if (delResult != null && !TextUtils.isEmpty(delResult.getErrorMsg())) {
                        ToastUtils.show(delResult.getErrorMsg());
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            myFinish();
                        }
                    }, 500);
                    break;
                case DEL_VISIT_PLAN_OTHER:
                    if (!TextUtils.isEmpty(delResult.getErrorMsg())) {
                        ToastUtils.show(delResult.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }
        }
    };

    /**
     * Fetches the plan template with an empty parameter map; its visit types drive the type
     * picker. As with the other requests, an error field of 1 means success.
     */
    private void getTemplateInfo() {
        Map<String, String> params = new HashMap<>();
        HttpUtils.Post(params, "https://api.clinic.example/plan-template/template-info", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                templateInfo = GsonUtils.toObj(result, TemplateInfoBean.class);
                if (templateInfo.getError() == 1) {
                    mHandler.sendEmptyMessage(GET_INT_TYPE_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(GET_INT_TYPE_OTHER);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long current) {

            }
        });
    }

    /**
     * A new picker is built on every call. It opens at the current time and only allows times from
     * now up to endDate. Calendar months count from 0, so 11 is the twelfth month.
     */
    private void showChooseDay() {
        if (dayDialog != null) {
            dayDialog = null;
        }
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        final Calendar selectTime = Calendar.getInstance();// 系统当前时间

        // The type array shows year, month, day, hour and minute but no seconds; only the first
        // three columns get labels.
        dayDialog = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectTime.set(date.getYear(), date.getMonth(), date.getDay());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The pick is formatted as yyyy-MM-dd HH:mm, the same form that is split onto
                // tvDate and tvTime and sent as visit_time.
                followDateStr = sdf.format(date);
                tvDate.setText(followDateStr.substring(0, 10));
                tvTime.setText(followDateStr.substring(10, followDateStr.length()));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("请选择计划时间").setTitleColor(Color.GRAY)
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                .setRangDate(Calendar.getInstance(), endDate).setDividerColor(Color.GRAY).setCancelColor(Color.GRAY)
                .setSubmitColor(Color.parseColor("#FF6834")).setTextColorCenter(Color.parseColor("#FF6834"))
                .setTextColorOut(Color.parseColor("#333333")).setLineSpacingMultiplier(1.5f)
                .setDecorView(null).setDate(selectTime).build();
        dayDialog.setDate(selectTime);
        dayDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending results and the delayed finish runnables so none of them reach a
            // destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
