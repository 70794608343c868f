/*
 * Edits the remark name, free-text remark and customer group for one customer, then posts them to
 * the update-customer endpoint. initView fills the form from intent extras and wires the title's
 * save and back actions and the group row; the group row opens a picker whose result returns
 * through onActivityResult with request code 1000. saveData shows a loading dialog and sends the
 * form; the HTTP callbacks only post a message code to mHandler, which hides the dialog and, on
 * success, finishes with RESULT_OK. mResult is written by the callback and read by the handler.
 */
package com.rallefen.cxapp.view.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改备注
 */
public class ClientRemarkEditActivity extends BaseActivity {

    @BindView(R.id.client_edit_title)
    MyTitle mTitle;
    @BindView(R.id.client_name_et)
    EditText mEditEv;
    @BindView(R.id.client_group_remark)
    EditText mRemarkEv;
    @BindView(R.id.client_group_tv)
    TextView mGroupNameTv;
    @BindView(R.id.group_layout)
    LinearLayout mGroupLayout;

    /**
     * Last parsed response, kept in a field because the handler reads its message after the
     * callback has returned.
     */
    Result mResult;

    /**
     * Sent as "type" on save; starts as the group_id extra and is replaced by the "type" extra the
     * group picker returns.
     */
    String mGroupId = "";
    String mUserId = "";//用户id
    String mUId = "";
    String mUserName = "";//用户姓名
    String mRemarkName = "";//备注姓名
    String mRemark = "";//备注
    String mGroupName = "";

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_client_remark_edit;
    }

    @Override
    public void initView() {
        // The extras arrive from the caller; mUId, not mUserId, is the id sent as "uid" when
        // saving.
        mUId = getIntent().getStringExtra("user_id");
        mUserName = getIntent().getStringExtra("name");
        mRemarkName = getIntent().getStringExtra("remark_name");
        mRemark = getIntent().getStringExtra("remark");
        mGroupId = getIntent().getStringExtra("group_id");
        mGroupName = getIntent().getStringExtra("group_name");

        // The remark name wins when present, otherwise the real name is shown; either way the
        // cursor goes to the end of the text so typing appends to it.
        if (!TextUtils.isEmpty(mRemarkName)) {
            mEditEv.setText(mRemarkName);
            mEditEv.setSelection(mRemarkName.length());
        } else {
            mEditEv.setText(mUserName);
            mEditEv.setSelection(mUserName.length());
        }

        // An explicit group name wins; with none, ids "1", "2" and "3" map to fixed labels and any
        // other id shows the prompt to pick a group.
        if (!TextUtils.isEmpty(mGroupName)) {
            mGroupNameTv.setText(mGroupName);
        } else {
            if ("1".equals(mGroupId)) {
                mGroupNameTv.setText("咨询中顾客");
            } else if ("2".equals(mGroupId)) {
                mGroupNameTv.setText("已预约顾客");
            } else if ("3".equals(mGroupId)) {
                mGroupNameTv.setText("已手术顾客");
            } else {
                mGroupNameTv.setText("请选择顾客分组");
            }
        }

        if (!TextUtils.isEmpty(mRemark)) {
            mRemarkEv.setText(mRemark);
        }

        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //完成 请求网络 修改备注
                saveData();
            }
        });

        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Opens the group list in selection mode; request code 1000 must match the case in
        // onActivityResult or the choice is ignored.
        mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("select", "1");
                bundle.putString("select_type", "remark_edit");
                ActivityUtils.launchActivityForResult(ClientRemarkEditActivity.this, ClientGroupListActivity.class, bundle, 1000);
            }
        });

    }


    /**
     * Reads both fields trimmed, so a remark name of only spaces counts as empty and stops the
     * save with a toast before any dialog or request.
     */
    private void saveData() {
        mRemarkName = mEditEv.getText().toString().trim();
        mRemark = mRemarkEv.getText().toString().trim();
        if (TextUtils.isEmpty(mRemarkName)) {
            ToastUtils.show("请输入备注名称！");
            return;
        }


        // Every outcome reaches mHandler, which hides this dialog first.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", mUId);
        map.put("beizhu_name", mRemarkName);
        map.put("desc", mRemark);
        map.put("type", mGroupId);

        // error == 1 counts as success and sends message 0; any other code sends 1 so the server's
        // message can be shown; transport failures send -1.
        HttpUtils.Post(map, "https://api.example/customer/update-customer", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float rate, long total) {

            }
        });
    }


    /**
     * Case 0 finishes with RESULT_OK, showing the server's message when it sent one. Case 1
     * without a message falls through to the generic network toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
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
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {

    }

    /**
     * Removing pending messages stops a late response from toasting or finishing the activity
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Swipe-back is turned off, so the title buttons are the way out of this screen.
     */
    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the group id and label
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    mGroupId = data.getStringExtra("type");
                    mGroupName = data.getStringExtra("type_name");
                    // Unlike initView, a non-empty id other than "1" to "3" with no name keeps the
                    // previous label, and an empty id clears the label.
                    if (!TextUtils.isEmpty(mGroupName)) {
                        mGroupNameTv.setText(mGroupName);
                    } else {
                        if ("1".equals(mGroupId)) {
                            mGroupNameTv.setText("咨询中顾客");
                        } else if ("2".equals(mGroupId)) {
                            mGroupNameTv.setText("已预约顾客");
                        } else if ("3".equals(mGroupId)) {
                            mGroupNameTv.setText("已手术顾客");
                        } else if (TextUtils.isEmpty(mGroupId)) {
                            mGroupNameTv.setText("");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
