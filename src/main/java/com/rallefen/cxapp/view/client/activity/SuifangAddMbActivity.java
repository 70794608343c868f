/*
 * Lets the user create or edit a follow-up plan template: a name plus a list of follow-up rows,
 * each with a type and a day offset. initView reads the launch extras and starts a POST that loads
 * the type options and, for an existing template, its rows; initData seeds default rows and wires
 * the adapter's add, delete and picker callbacks. The network callbacks only store the parsed
 * reply and post a message code to mHandler, which hides the loading dialog and then updates the
 * lists, shows a toast or closes the screen.
 */
package com.rallefen.cxapp.view.client.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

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
import com.rallefen.cxapp.view.client.adapter.SuifangAddMbAdapter;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpTimesBean;
import com.rallefen.cxapp.view.client.bean.TemplateInfoBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuifangAddMbActivity extends BaseActivity {

    /**
     * Message codes for the template-info request; the save request uses 0, 1 and -1, so these
     * must stay distinct from those.
     */
    private static final int GET_INT_TYPE_SUCCESS = 1001;
    private static final int GET_INT_TYPE_OTHER = 1002;
    private static final int GET_INT_TYPE_ERROR = 1003;
    RecyclerView recyclerView;
    MyTitle myTitle;
    EditText mPlanName;
    //弹框
    private ListPopWindowUtils mListPopWindowUtils;
    private TemplateInfoBean templateInfo;
    /**
     * Type options from the server; an entry's index must match the index of its label in
     * followTypeList, because the type picker maps the chosen label's position straight back into
     * this list.
     */
    private List<TemplateInfoBean.DataBean.FollowType> visitType = new ArrayList<>();
    /**
     * Rows shown by the adapter. When non-empty, the last entry is an extra row that addTemplate
     * leaves out of the request.
     */
    private List<DoctorFollowUpTimesBean> timesBeanList = new ArrayList<>();
    /**
     * Maps a type id to its option; filled in the handler and passed to the adapter together with
     * the server rows.
     */
    private Map<String, TemplateInfoBean.DataBean.FollowType> stateMap = new HashMap<>();
    private List<String> followTypeList = new ArrayList<>();
    /**
     * Day offsets offered by the time picker; the chosen string is stored as is as a row's
     * top_time.
     */
    private List<String> followTimeList = new ArrayList<>();
    private Result result;
    private SuifangAddMbAdapter addMbAdapter;
    private String tid;
    private String title;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle mSavedInstanceState) {
        return R.layout.activity_suifang_add_mb;
    }


    @Override
    public void initView() {
        //设置布局
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        myTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTemplate();
            }
        });
        mListPopWindowUtils = new ListPopWindowUtils();
        // tid is present when editing an existing template; null is turned into an empty string so
        // the later isEmpty checks treat both the same way, as create mode.
        tid = getIntent().getStringExtra("tid");
        title = getIntent().getStringExtra("title");
        final int template_type = getIntent().getIntExtra("template_type", 0);
        if (tid == null) {
            tid = "";
        }
        // Sent even without an id, because this reply is also what supplies the type options for
        // the picker.
        getTemplateType(tid);
        if (title!=null){
            mPlanName.setText(title);
        }
        // Type 2 blanks the title's right-hand text and type 1 sets it to the save label; any
        // other value, including the default 0, leaves the layout's text.
        if (template_type==2){
            myTitle.setRightText("");
        }else if (template_type==1){
            myTitle.setRightText("保存");

        }
    }
    /**
     * Shows the loading dialog only when an id is sent; the handler hides it for every reply
     * whether or not one was shown. The parsed reply is kept in templateInfo for the handler to
     * read.
     */
    private void getTemplateType(String tid) {
        Map<String, String> map = new ArrayMap();
        if (!TextUtils.isEmpty(tid)) {
            UIUtils.showLoadDialog(this);
            map.put("template_id", tid);
        }
        LogUtils.e(map.toString());
        HttpUtils.Post(map, "https://api.example/plan-template/template-info", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                templateInfo = GsonUtils.toObj(s, TemplateInfoBean.class);
                // error == 1 means success for this API; any other value is reported through
                // errorMsg.
                if (templateInfo.getError() == 1) {
                    mHandler.sendEmptyMessage(GET_INT_TYPE_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(GET_INT_TYPE_OTHER);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(GET_INT_TYPE_ERROR);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Checks the name, then posts the name, the rows as JSON and, only when editing, the template
     * id, so one request shape covers both create and update.
     */
    private void addTemplate() {
        String mbName = mPlanName.getText().toString().trim();
        if (TextUtils.isEmpty(mbName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        UIUtils.showLoadDialog(this);
        // The last row is the extra one appended after the real rows, so it is never sent. An
        // empty list is sent as it is.
        List<DoctorFollowUpTimesBean> sendList = timesBeanList.isEmpty() ? new ArrayList<DoctorFollowUpTimesBean>()
                : new ArrayList<>(timesBeanList.subList(0, timesBeanList.size() - 1));
        Map<String, String> map = new ArrayMap();
        map.put("jihua_name", mbName);
        map.put("data", GsonUtils.toJson(sendList));
        if (!TextUtils.isEmpty(tid)){
            map.put("id",tid);
        }
        LogUtils.e(map.toString());
        HttpUtils.Post(map, "https://api.example/plan-template/add", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                result = GsonUtils.toObj(s, Result.class);
                if (result.getError() == 1) {
                    // 0 marks a saved template and 1 a server-side refusal; the error path sends
                    // -1, which has no case in the handler, so it only clears the loading dialog.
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

    @Override
    public void initData() {
        if (TextUtils.isEmpty(tid)) {
            // Create mode: default offsets of 0, 7, 15 and 30 days, followed by the extra last row
            // that addTemplate drops, which carries "7" like rows added later.
            timesBeanList.add(new DoctorFollowUpTimesBean("", "", "", "", "0", ""));
            timesBeanList.add(new DoctorFollowUpTimesBean("", "", "", "", "7", ""));
            timesBeanList.add(new DoctorFollowUpTimesBean("", "", "", "", "15", ""));
            timesBeanList.add(new DoctorFollowUpTimesBean("", "", "", "", "30", ""));
                timesBeanList.add(new DoctorFollowUpTimesBean("", "", "", "", "7", ""));
        }
        followTimeList.add("1");
        followTimeList.add("3");
        followTimeList.add("7");
        followTimeList.add("15");
        followTimeList.add("30");
        followTimeList.add("45");
        addMbAdapter = new SuifangAddMbAdapter(this, timesBeanList);
        recyclerView.setAdapter(addMbAdapter);
        addMbAdapter.setOnItemClickListener(new SuifangAddMbAdapter.OnAddClickListener() {
            @Override
            public void onAddItemClick(View view, int position) {
                // New rows get the same defaults as the extra row: no type yet and a 7-day offset.
                addMbAdapter.addObject(new DoctorFollowUpTimesBean("", "", "", "", "7", ""));
            }

            @Override
            public void onDelItemClick(View view, int position) {
                addMbAdapter.delObject(position);
            }
        });
        addMbAdapter.setOnItemChooseListener(new SuifangAddMbAdapter.OnChooseClickListener() {
            @Override
            public void onChooseClick(View view, final int posi) {
                if (followTimeList.size() != 0) {
                    mListPopWindowUtils.showWindow(SuifangAddMbActivity.this, R.id.root_view, followTypeList, "选择类型", new ListPopWindowUtils.ListPopListener() {
                        @Override
                        public void itemClick(String content, int posotion) {
                            // posotion indexes followTypeList, which the handler filled in
                            // visitType order, so the same index gives the matching type id; the
                            // label itself becomes the row's content.
                            timesBeanList.get(posi).setHuifang_type(visitType.get(posotion).getId());
                            timesBeanList.get(posi).setHuifang_content(content);
                            addMbAdapter.notifyItemChanged(posi);
                        }
                    });
                }
            }
        });
        addMbAdapter.setOnItemChooseTimeListener(new SuifangAddMbAdapter.OnChooseTimeClickListener() {
            @Override
            public void onChooseTimeClick(View view, final int posi) {
                mListPopWindowUtils.showWindow(SuifangAddMbActivity.this, R.id.root_view, followTimeList, "选择随访时间", new ListPopWindowUtils.ListPopListener() {
                    @Override
                    public void itemClick(String content, int position) {
                        timesBeanList.get(posi).setTop_time(content);
                        addMbAdapter.notifyItemChanged(posi);
                    }
                });
            }
        });
    }

    /**
     * Created by the default constructor while the activity object is built on the main thread, so
     * replies from the network callbacks are handled on that thread and may update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply clears the loading dialog first; the check covers requests for which
            // none was shown.
            if (UIUtils.isShowLoadDialog()) {
                UIUtils.hideLoadDialog();
            }
            switch (msg.what) {
                case GET_INT_TYPE_SUCCESS:
                    // Labels and map entries are appended, not replaced, so this relies on the
                    // info request being made once per screen.
                    if (templateInfo.getData().getVisit_type() != null) {
                        visitType = templateInfo.getData().getVisit_type();
                        for (int i = 0; i < visitType.size(); i++) {
                            followTypeList.add(visitType.get(i).getValue());
                            stateMap.put(visitType.get(i).getId(), visitType.get(i));
                        }
                    }
                    if (templateInfo.getData().getList().size() != 0) {
                        // Server rows replace the seeded list and get the same extra last row, so
                        // addTemplate's drop-the-last rule also holds when editing. If the server
                        // list is empty, the rows are left as they were.
                        timesBeanList = templateInfo.getData().getList();
                        timesBeanList.add(timesBeanList.size(), new DoctorFollowUpTimesBean("", "", "", "", "7", ""));
                        addMbAdapter.addList(timesBeanList, stateMap);
                    }
                    break;
                case GET_INT_TYPE_OTHER:
                    if (!TextUtils.isEmpty(templateInfo.getErrorMsg())) {
                        ToastUtils.show(templateInfo.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    break;
                case GET_INT_TYPE_ERROR:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                        ToastUtils.show(result.getErrorMsg());
                    }
                    // The 500 ms delay lets the toast appear before the screen closes; onDestroy
                    // removes this callback if the activity is destroyed first.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myFinish();
                        }
                    }, 500);
                    break;
                case 1:
                    if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                        ToastUtils.show(result.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every queued message and delayed runnable, so queued replies
            // and the delayed finish do not run after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
