/*
 * Lets the user send a red packet to another user: the typed amount and optional note are posted
 * to the send-package endpoint, and on success the amount, note and returned bag id go back to the
 * caller as the activity result. The HTTP callback never touches views itself; it stores the
 * parsed response in fields and posts a code to mHandler, whose callback does all the UI work. The
 * send button is disabled on tap and is turned back on only when the server refuses the request.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.RedPacketsBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class GiveRedPacketsActivity extends BaseActivity {

    @BindView(R.id.give_red_packets_title)
    MyTitle mGiveRedPacketsTitle;
    @BindView(R.id.red_packets_money_et)
    EditText mRedPacketsMoneyEt;
    @BindView(R.id.red_packets_context)
    EditText mRedPacketsContext;
    @BindView(R.id.red_packets_money_tv)
    TextView mRedPacketsMoneyTv;
    @BindView(R.id.red_packets_send)
    TextView mRedPacketsSend;
    /**
     * Parsed only when the server reports error code 1; mHandler case 1 reads its bag id.
     */
    RedPacketsBean mBean;
    /**
     * Recipient id taken from the "touId" extra and sent as "touid"; it becomes null if the extra
     * is absent.
     */
    String mTouid = "";

    @Override
    public void initView() {
        mTouid    = getIntent().getStringExtra("touId");
        mGiveRedPacketsTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mRedPacketsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request so repeated taps do not post again; only mHandler
                // case 2 enables it again.
                mRedPacketsSend.setEnabled(false);
                sendRedPackets();
            }
        });
        mRedPacketsMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Mirrors the amount with a yuan sign, e.g. typing 8.8 shows ￥8.8 and clearing the
                // field shows just ￥; nothing is validated here.
                mRedPacketsMoneyTv.setText("￥"+mRedPacketsMoneyEt.getText().toString());
            }

        });
    }

    /**
     * Kept as a field because mHandler case 1 returns the same note that was sent.
     */
    String beizhu = "";
    private void sendRedPackets() {
        // An empty note is replaced by a fixed greeting, so the server never receives an empty
        // beizhu.
        if (mRedPacketsContext.getText().toString().equals("")){
            beizhu = "恭喜发财，大吉大利";
        }else {
            beizhu = mRedPacketsContext.getText().toString();
        }
        Map<String, String> map = new HashMap<>();
        map.put("touid",mTouid);
        map.put("price",mRedPacketsMoneyEt.getText().toString());
        map.put("beizhu",beizhu);
        LogUtils.e(map);
        HttpUtils.Post(map, "https://api.service.example/red-package/send-package", new IHttpState() {
            @Override
            public void success(String string) {
                LogUtils.e(string);
                // Parsed as the generic Result first to read the error code; error 1 means
                // success, and the same body is then parsed again as RedPacketsBean.
                mResult = GsonUtils.toObj(string, Result.class);
                if (mResult.getError()==1){
                    mBean = GsonUtils.toObj(string,RedPacketsBean.class);
                    mHandler.sendEmptyMessage(1);
                }else {
                    mHandler.sendEmptyMessage(2);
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

    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_give_red_packets;
    }
    Result mResult;
    /**
     * Codes: 1 returns price, beizhu and bag_id with RESULT_OK and closes; 2 enables sending again
     * and shows the server's message, or falls through to code 3 when there is none; 3 shows a
     * network error toast and closes without setting a result.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Intent intent = new Intent();
                    intent.putExtra("price",mRedPacketsMoneyEt.getText().toString());
                    intent.putExtra("beizhu",beizhu);
                    intent.putExtra("bag_id",mBean.getData().getBag_id());
                    setResult(RESULT_OK,intent);
                    myFinish();
                    break;
                case 2:
                    mRedPacketsSend.setEnabled(true);
                    if (mResult!=null&&!mResult.getErrorMsg().equals("")){
                        ToastUtils.show(mResult.getErrorMsg());
                    }else {
                        mHandler.sendEmptyMessage(3);
                    }
                    break;
                case 3:
                    ToastUtils.show("网络错误，请稍后重试！");
                    myFinish();
                    break;
            }
            return false;
        }
    });
}
