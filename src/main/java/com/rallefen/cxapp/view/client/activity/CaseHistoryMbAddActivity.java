/*
 * Creates, edits or copies a case-history template, which is a name plus an ordered list of
 * sub-items. initView reads the intent's id and is_system extras, sets up the title bar and wires
 * the list adapter; initData then fetches the existing template, but only when an id was given.
 * Network callbacks store the parsed reply in a field and then post a code to mHandler, which
 * updates the views on the main thread that created it. Sub-items are added from
 * CaseHistoryAddItemActivity under request code 1000 and are removed or renamed through adapter
 * callbacks. On save, the whole list is posted as JSON.
 */
package com.rallefen.cxapp.view.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.client.adapter.CaseHistoryMbAddAdapter;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbBean;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbInfo;
import com.rallefen.cxapp.widget.AlertInputDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseHistoryMbAddActivity extends BaseActivity {

    @BindView(R.id.myTitle)
    MyTitle myTitle;//标题

    @BindView(R.id.add_case_mb_name)
    EditText mAddCaseMbName;// 模板名称

    @BindView(R.id.add_case_layout)
    LinearLayout mAddCaseLayout;// 添加病例点击区域

    @BindView(R.id.case_mb_rv)
    RecyclerView mCaseMbRv;//列表RecyclerView

    private CaseHistoryMbAddAdapter mCaseHistoryMbAddAdapter;

    /**
     * Backing list passed to the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged, so it must not be replaced after initView.
     */
    List<CaseHistoryMbBean> mMbBeanList;

    //病例模板id
    String mMbId = "";
    //是否继承模板
    private String mSystemMb = "";

    // 接收的数据
    CaseHistoryMbInfo mCaseHistoryMbInfo;

    // 返回数据
    Result mResult;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_case_history_mb_add;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // getStringExtra gives null when the extra is absent; the empty check below turns that
        // into "", which saveCaseMb sends as id for a new template.
        mMbId = getIntent().getStringExtra("id");
        mSystemMb = getIntent().getStringExtra("is_system");// is_system:1，则为按系统模板添加，
        if (TextUtils.isEmpty(mMbId)) {
            mMbId = "";
            myTitle.setTitle("病例模板");//标题
            myTitle.setRightText("保存");
        } else {
            myTitle.setTitle("修改病例模板");//标题
            myTitle.setRightText("保存修改");
        }
        myTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCaseMb();
            }
        });
        // 左侧箭头
        myTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // 添加点击
        mAddCaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 is matched in onActivityResult, which appends the returned
                // sub-item to the list.
                ActivityUtils.launchActivityForResult(CaseHistoryMbAddActivity.this, CaseHistoryAddItemActivity.class, null, 1000);
            }
        });
        // 录入列表
        mMbBeanList = new ArrayList<>();
        mCaseHistoryMbAddAdapter = new CaseHistoryMbAddAdapter(this, mMbBeanList);
        mCaseHistoryMbAddAdapter.setListener(new CaseHistoryMbAddAdapter.CaseMbListener() {
            @Override
            public void itemRemoveClick(int position) {
                // 点击移除
                mMbBeanList.remove(position);
                // Removal by position works because the adapter was built on this same list, so
                // its row positions equal list indexes.
                mCaseHistoryMbAddAdapter.notifyDataSetChanged();
            }

            @Override
            public void itemEditTitleClick(CaseHistoryMbBean data) {
                // 编辑标题
                AlertInputDialog dialog = new AlertInputDialog(CaseHistoryMbAddActivity.this, "", "请输入子项标题", "取消", "确定", false, true, new AlertInputDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String content, boolean isConfirm) {
                        // Cancel does nothing; a confirmed empty title keeps the old name and only
                        // shows a prompt.
                        if (isConfirm) {
                            if (!TextUtils.isEmpty(content)) {
                                // data is the bean held in mMbBeanList, so renaming it in place is
                                // enough before the refresh.
                                data.setName(content);
                                mCaseHistoryMbAddAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show("请输入子项标题");
                            }
                        }
                    }
                });
                dialog.setComplain(data.getName());
                dialog.show();
            }

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCaseMbRv.setLayoutManager(layoutManager);
        mCaseMbRv.setAdapter(mCaseHistoryMbAddAdapter);
    }

    @Override
    public void initData() {
        // A new template has nothing to load, so no request is sent and the list starts empty.
        if (TextUtils.isEmpty(mMbId)) {
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", mMbId);
        HttpUtils.Post(hashMap, "https://api.example/template/detail", new IHttpState() {

            @Override
            public void success(String result) {
                LogUtils.e(result);
                // The reply is kept in a field because message 2 or 3 reads it later on the main
                // thread; it must be set before the message is posted.
                mCaseHistoryMbInfo = GsonUtils.toObj(result, CaseHistoryMbInfo.class);
                // error == 1 marks success in this API; any other value goes to the load-failure
                // path.
                if (mCaseHistoryMbInfo.getError() == 1) {// 成功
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
     * Message codes: -1 is a network error, 0 is a successful save, 1 is a rejected save, 2 is a
     * loaded template and 3 is a failed load. Every message first hides the loading dialog that
     * saveCaseMb shows.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // The screen closes with RESULT_OK, showing the reply's message when it has one.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    // RESULT_OK lets the caller that started this screen for a result know that
                    // the template changed.
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                case 1:
                    // When a rejected save carries no server message, -1 is posted again so the
                    // generic network-error toast appears instead.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 2:
                    // When the screen copies a system template, the template id and every sub-item
                    // id are cleared, so the later save is sent with empty ids, as for a new
                    // template. Example: loading system template 5 with two items and then saving
                    // sends id "" and two items whose id is "".
                    if ("1".equals(mSystemMb)) {// is_system:1，则为按系统模板添加，
                        mMbId = "";
                        if (mCaseHistoryMbInfo.getData().getDetail() != null && mCaseHistoryMbInfo.getData().getDetail().size() > 0) {
                            for (CaseHistoryMbBean mCaseHistoryMbBean : mCaseHistoryMbInfo.getData().getDetail()) {
                                mCaseHistoryMbBean.setId("");
                            }
                        }
                    }
                    mAddCaseMbName.setText(mCaseHistoryMbInfo.getData().getName() + "");
                    if (mCaseHistoryMbInfo.getData().getDetail() != null) {
                        // addAll appends, so any sub-items added before the load finished stay
                        // ahead of the loaded ones.
                        mMbBeanList.addAll(mCaseHistoryMbInfo.getData().getDetail());
                    }
                    mCaseHistoryMbAddAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // Any load failure closes the screen, showing the server's message when the
                    // parsed reply has one and a generic network error otherwise.
                    if (mCaseHistoryMbInfo != null && !TextUtils.isEmpty(mCaseHistoryMbInfo.getErrorMsg())) {
                        ToastUtils.show(mCaseHistoryMbInfo.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    myFinish();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    // 保存病例模板，先判断，然后请求
    private void saveCaseMb() {
        String name = mAddCaseMbName.getText().toString();
        if (TextUtils.isEmpty(name)) {//模板名称
            ToastUtils.show("请输入模板名称");
        } else {
            // The loading dialog shown here is hidden by mHandler, whichever code the request ends
            // with.
            UIUtils.showLoadDialog(this);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("id", mMbId);//模板id，新增病例模板时为空，修改病例模板时非空
            hashMap.put("name", name);//病例模板名称
            hashMap.put("doctor_id", MyInfo.get().getUserId());//医生id
            // Sub-items go out in list order as one JSON string that includes their ids; items
            // copied from a system template carry empty ids.
            hashMap.put("detail", GsonUtils.toJson(mMbBeanList));//子项列表，json格式
            HttpUtils.Post(hashMap, "https://api.example/template/found", new IHttpState() {

                @Override
                public void success(String result) {
                    LogUtils.e(result);
                    mResult = GsonUtils.toObj(result, Result.class);
                    // mResult is assigned before the message is posted because cases 0 and 1 read
                    // its error message.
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1000 is handled, and data is read without a null
        // check, so a successful result must carry a "data" extra holding a CaseHistoryMbBean.
        if (requestCode == 1000 && resultCode == RESULT_OK) {// 添加子项返回
            // 添加到mMbBeanList
            CaseHistoryMbBean mCaseHistoryMbBean = (CaseHistoryMbBean) data.getSerializableExtra("data");
            mMbBeanList.add(mCaseHistoryMbBean);
            mCaseHistoryMbAddAdapter.notifyDataSetChanged();
        }
    }
}
