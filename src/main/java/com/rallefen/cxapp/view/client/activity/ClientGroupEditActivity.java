/*
 * Lets the user add a new customer label or rename an existing one, choosing the mode by whether
 * an "id" extra is present. initView fills the title and text field. Tapping the title's right
 * text runs saveData, which posts the id and name to the add-cat endpoint. The HTTP callback
 * parses the reply into the shared mResult field and sends a code (-1, 0 or 1) to mHandler.
 * mHandler runs on the main thread, hides the loading dialog, and then either shows a toast or
 * finishes with RESULT_OK.
 */
package com.rallefen.cxapp.view.client.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class ClientGroupEditActivity extends BaseActivity{

    @BindView(R.id.client_edit_title)
    MyTitle mTitle;
    @BindView(R.id.client_edit_et)
    EditText mEditEv;

    /**
     * An empty mGroupId means "add"; the server still receives it as an empty "id" parameter.
     * mGroupName always holds the last name shown or typed.
     */
    String mGroupId = "0",mGroupName = "";
    /**
     * Written by the network callback before the handler message is sent, so handleMessage reads
     * the reply that produced that message.
     */
    Result mResult;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each outcome closes the loading dialog that saveData opened.
            UIUtils.hideLoadDialog();

            switch (msg.what) {
                case -1://网络错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                // A success closes the screen, showing the server's message when it sent one.
                case 0://成功
                    if (mResult != null &&
                            !TextUtils.isEmpty(mResult.getErrorMsg())){
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                // A failure without a server message is re-posted as code -1, so it reaches the
                // generic network-error toast on a second pass through this handler.
                case 1://失败
                    if (mResult != null &&
                            !TextUtils.isEmpty(mResult.getErrorMsg())){
                        ToastUtils.show(mResult.getErrorMsg());
                    }else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
            }

        }
    };


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_client_group_edit;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        // A missing or empty "id" extra is normalised to "" below, so the request always carries
        // an id key.
        mGroupId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(mGroupId)){
            mGroupId = "";
            mTitle.setTitle("新增标签");
        }else {
            mTitle.setTitle("编辑标签");
            mGroupName = getIntent().getStringExtra("name");
            mEditEv.setText(mGroupName);
            // Puts the caret after the pre-filled name so typing continues at the end.
            mEditEv.setSelection(mGroupName.length());
        }

        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

    }

    private void saveData(){
        // The input is trimmed, so a name made only of spaces is rejected by the empty check
        // below.
        mGroupName = mEditEv.getText().toString().trim();
        if (TextUtils.isEmpty(mGroupName))
        {
            ToastUtils.show("请输入标签名称！");
            return;
        }
        UIUtils.showLoadDialog(this);
        Map<String,String> params = new HashMap<>();
        params.put("id",mGroupId);
        params.put("cat_name",mGroupName);
        HttpUtils.Post(params, "https://api.clientapp.example/customer/add-cat", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String result) {
                LogUtils.e(result);
                mResult = GsonUtils.toObj(result,Result.class);
                // This API signals success with error == 1; any other value is routed to the
                // failure branch.
                if (mResult.getError() == 1){
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that a reply arriving after the screen closes cannot show a
        // toast or call finish again.
        mHandler.removeCallbacksAndMessages(null);
    }
}
