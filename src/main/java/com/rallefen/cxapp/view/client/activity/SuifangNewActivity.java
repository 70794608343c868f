/*
 * Builds a follow-up plan for one user as an editable list of rows, then posts it to the server.
 * At start it requests template info with no template id, and it asks again with a chosen id after
 * the template picker returns. The HTTP callbacks store the parsed response in a field and post a
 * message code to the Handler, which hides the loading dialog and, on success, rebuilds the rows
 * and the id-to-type map. Adapter clicks pick a follow type, delete a row or edit reminder text,
 * each changing timesBeanList in place. Submit sends the rows as JSON with the uid and the last
 * chosen template id.
 */
package com.rallefen.cxapp.view.client.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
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
import com.rallefen.cxapp.view.chat.ListPopWindowUtils;
import com.rallefen.cxapp.view.client.adapter.SuifangNewAdapter;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpTimesBean;
import com.rallefen.cxapp.view.client.bean.TemplateInfoBean;
import com.rallefen.cxapp.widget.AlertInputDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuifangNewActivity extends BaseActivity {

    MyTitle myTitle;
    RecyclerView recyclerView;
    RelativeLayout rootView;
    TextView tvTemplateName;

    private SuifangNewAdapter newAdapter;
    /**
     * Current time as yyyy-MM-dd HH:mm, set once in initData and used as the default date for
     * every new row.
     */
    private String date;
    private TimePickerView dayDialog;
    private List<DoctorFollowUpTimesBean> timesBeanList = new ArrayList<>();
    /**
     * Follow types from the last successful template response, kept in the same order as
     * followTypeList so a popup position maps back to a type id.
     */
    private List<TemplateInfoBean.DataBean.FollowType> visitType;
    private TemplateInfoBean templateInfo;
    private String mUid;
    private List<String> followTypeList = new ArrayList<>();
    private Result result1;
    /**
     * Follow types keyed by id, passed to the adapter together with the rows.
     */
    private Map<String, TemplateInfoBean.DataBean.FollowType> followType = new HashMap<>();
    /**
     * Stays empty until a non-empty template id is requested, so a submit before any template is
     * chosen sends an empty template_id.
     */
    private String templateid="";
    private ListPopWindowUtils mListPopWindowUtils;
    private static final int GET_INT_TYPE_SUCCESS = 1001;
    private static final int GET_INT_TYPE_OTHER = 1002;
    private static final int GET_INT_TYPE_ERROR = 1003;
    /**
     * Created on the main thread, so every message is handled there; HTTP callbacks write
     * templateInfo or result1 first, then send a code: the GET_INT_TYPE_* codes for the template
     * fetch, 0 and 1 for submit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every code because both requests may have shown the loading dialog.
            if (UIUtils.isShowLoadDialog()) {
                UIUtils.hideLoadDialog();
            }
            switch (msg.what) {

                case GET_INT_TYPE_SUCCESS:
                    List<TemplateInfoBean.DataBean.FollowType> visit_type = templateInfo.getData().getVisit_type();
                    if (visit_type != null) {
                        visitType = templateInfo.getData().getVisit_type();
                        followTypeList.clear();
                        followType.clear();
                        // Fills the label list and the id map in one pass, e.g. types [{id "a",
                        // value "Phone"}] give followTypeList ["Phone"] and followType {"a" → that
                        // type}.
                        for (int i = 0; i < visitType.size(); i++) {
                            followTypeList.add(visitType.get(i).getValue());
                            followType.put(visitType.get(i).getId(), visitType.get(i));
                        }
                    }
                    // An empty template list leaves the current rows, including the default row
                    // from initData, as they are.
                    if (templateInfo.getData().getList().size() != 0) {
                        timesBeanList.clear();
                        for (int i = 0; i < templateInfo.getData().getList().size(); i++) {
                            // Each server item becomes a fresh row; huifang_time goes into both
                            // date and huifang_time, huifang_type into type and huifang_type, and
                            // tixing_name into visit_msg and tixing_name, so each pair starts
                            // equal.
                            timesBeanList.add(i, new DoctorFollowUpTimesBean("", "", ""));
                            timesBeanList.get(i).setId(templateInfo.getData().getList().get(i).getId());
                            timesBeanList.get(i).setPlan_template_id(templateInfo.getData().getList().get(i).getPlan_template_id());
                            timesBeanList.get(i).setDate(templateInfo.getData().getList().get(i).getHuifang_time());
                            timesBeanList.get(i).setHuifang_time(templateInfo.getData().getList().get(i).getHuifang_time());
                            timesBeanList.get(i).setType(templateInfo.getData().getList().get(i).getHuifang_type());
                            timesBeanList.get(i).setHuifang_type(templateInfo.getData().getList().get(i).getHuifang_type());
                            timesBeanList.get(i).setVisit_msg(templateInfo.getData().getList().get(i).getTixing_name());
                            timesBeanList.get(i).setTixing_name(templateInfo.getData().getList().get(i).getTixing_name());
                            timesBeanList.get(i).setTop_time(templateInfo.getData().getList().get(i).getTop_time());
                        }
                        newAdapter.referList(timesBeanList, followType);
                    }
                    break;
                case GET_INT_TYPE_OTHER:
                    // Prefers the server's own message and falls back to the fixed network-error
                    // text.
                    if (!TextUtils.isEmpty(templateInfo.getErrorMsg())) {
                        ToastUtils.show(templateInfo.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case GET_INT_TYPE_ERROR:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                // Submit succeeded: shows the server message, then returns RESULT_OK to the caller
                // and closes.
                case 0:
                    if (result1 != null) {
                        ToastUtils.show(result1.getErrorMsg());
                    }
                    // The 500 ms delay keeps the toast visible before closing.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(Activity.RESULT_OK);
                            myFinish();
                        }
                    }, 500);
                    break;
                // Submit failed; result1 is null after a transport error, which selects the
                // generic message.
                case 1:
                    if (result1 != null && !TextUtils.isEmpty(result1.getErrorMsg())) {
                        ToastUtils.show(result1.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
            }
        }
    };


    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suifang_new;
    }

    @Override
    public void initView() {
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // The uid is sent with every submit.
        mUid = getIntent().getStringExtra("uid");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListPopWindowUtils = new ListPopWindowUtils();
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        //系统时间：yyyy-MM-dd HH:mm
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        this.date = sdf.format(date);
        // An empty id adds no template_id parameter and shows no loading dialog.
        getTemplateInfo("");

        // One row dated now is added up front; because the Handler runs on this thread, a reply to
        // the request above is handled only after this method returns and newAdapter exists.
        timesBeanList.add(new DoctorFollowUpTimesBean(this.date, "", ""));
        newAdapter = new SuifangNewAdapter(this, timesBeanList);
        recyclerView.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(new SuifangNewAdapter.OnClickListener() {
            @Override
            public void onDelItemClick(View view, final int posi) {
                switch (view.getId()) {
                    case R.id.tv_follow_state:
                        // posis indexes visitType, which is in the same order as the popup labels
                        // in followTypeList.
                        mListPopWindowUtils.showWindow(SuifangNewActivity.this, R.id.root_view, followTypeList, "选择状态", new ListPopWindowUtils.ListPopListener() {
                            @Override
                            public void itemClick(String data, int posis) {
                                timesBeanList.get(posi).setType(visitType.get(posis).getId());
                                timesBeanList.get(posi).setHuifang_type(visitType.get(posis).getId());
                                // The chosen label is stored as the row's huifang_content.
                                timesBeanList.get(posi).setHuifang_content(data);
                                newAdapter.notifyItemChanged(posi);
                            }
                        });

                        break;
                    case R.id.iv_del_follow:
                        // Before removing a row that is not last, the next row's top_time becomes
                        // the whole days from the removed row's date to its own; e.g. 10:00 on day
                        // 1 to 09:00 on day 4 is 71 hours, which integer division turns into 2.
                        if (posi != timesBeanList.size() - 1) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date da1 = null;
                            try {
                                da1 = sdf.parse(timesBeanList.get(posi).getDate());
                                long diff = (sdf.parse(timesBeanList.get(posi + 1).getDate()).getTime() - da1.getTime()) / (24 * 60 * 60 * 1000L);
                                timesBeanList.get(posi + 1).setTop_time("" + diff);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                        timesBeanList.remove(posi);
                        newAdapter.referList(timesBeanList, followType);
                        break;
                    case R.id.hint_content:
                        TextView hint = (TextView) view;
                        // The dialog is prefilled with the row's current hint text; only the
                        // positive button writes the input into both visit_msg and tixing_name.
                        AlertInputDialog inputDialog = new AlertInputDialog(SuifangNewActivity.this, "", "请输入提醒内容", "取消", "确定", true, true, new AlertInputDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog alertDialog, String input, boolean positive) {
                                if (positive) {
                                    timesBeanList.get(posi).setVisit_msg(input);
                                    timesBeanList.get(posi).setTixing_name(input);
                                    newAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        inputDialog.setComplain(hint.getText().toString().trim());
                        inputDialog.show();

                        break;
                }
            }
        });
    }


    /**
     * Called through the click listeners set up by the view binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_template:
                Bundle bundle = new Bundle();
                bundle.putString("flag", "create_plan");
                // onActivityResult does not check this request code, so any RESULT_OK result is
                // treated as a chosen template.
                ActivityUtils.launchActivityForResult(this, SuifangMbActivity.class, bundle, 1002);
                break;
            case R.id.tv_add_follow_plan:
                addFollowPlan();

                break;
            case R.id.submit_follow_plan:
                submitFollowPlan();

                break;
        }
    }

    /**
     * Shows the loading dialog; the Handler hides it when code 0 or 1 arrives.
     */
    private void submitFollowPlan() {
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("data", GsonUtils.toJson(timesBeanList));
        map.put("uid", mUid);
        map.put("template_id", templateid);
        LogUtils.e(map.toString());
        HttpUtils.Post(map, "https://api.clinic.example/plan-template/add-visit", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                result1 = GsonUtils.toObj(s, Result.class);
                // An error value of 1 means success in this API.
                if (result1.getError() == 1) {//成功
                    mHandler.sendEmptyMessage(0);
                } else {//失败
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // Clearing the previous result makes the Handler show the generic message.
                result1 = null;
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });

    }

    /**
     * 添加随访计划
     */
    private void addFollowPlan() {
        // Appends a row dated with the time captured in initData and empty other fields.
        timesBeanList.add(timesBeanList.size(), new DoctorFollowUpTimesBean(date, "", ""));
        newAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the picker to return the template's display title in "title" and its id in
        // "tid".
        if (resultCode == Activity.RESULT_OK) {
            tvTemplateName.setText(data.getStringExtra("title"));
            getTemplateInfo(data.getStringExtra("tid"));
        }
    }

    /**
     * Only a non-empty tid shows the loading dialog and is recorded as templateid for the next
     * submit.
     */
    private void getTemplateInfo(String tid) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(tid)) {
            UIUtils.showLoadDialog(this);
            templateid = tid;
            map.put("template_id", tid);
        }
        LogUtils.e(map.toString());
        HttpUtils.Post(map, "https://api.clinic.example/plan-template/template-info", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                templateInfo = GsonUtils.toObj(s, TemplateInfoBean.class);
                if (templateInfo.getError() == 1) {//成功
                    mHandler.sendEmptyMessage(GET_INT_TYPE_SUCCESS);
                } else {//失败
                    mHandler.sendEmptyMessage(GET_INT_TYPE_OTHER);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // Posts -1, which matches no case in the Handler, so only the loading dialog is
                // hidden.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued messages and the delayed finish runnable posted for code 0.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
