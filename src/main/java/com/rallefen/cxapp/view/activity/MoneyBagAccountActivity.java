/*
 * Drives a withdrawal screen: it shows balance figures, lets the user pick a bank account, and
 * submits an amount. initView wires the buttons and requests the first bank account, and initData
 * requests the balance data. Every HTTP callback only stores its parsed result in a field and
 * sends a code to one Handler, which updates the views. mResult is written by both the balance and
 * the submit callbacks, and cases 2 and 4 read it. A submit needs mBankID, which setDefBank fills
 * either from the default account in the list or from the picker's result.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AccountCheckBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mine.activity.SettleAccountListActivity;
import com.rallefen.cxapp.view.mine.bean.SettleAccountListBean;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class MoneyBagAccountActivity extends BaseActivity {

    MyTitle mAccountTitle;
    TextView mAccountMoneySum;
    EditText mAccountMoney;
    TextView mAccountNoUseMoney;
    TextView mAccountReason;
    TextView mAccountCheck;
    TextView mAccountBank;

    //data
    Result mResult;
    /**
     * Balance data from a successful initData; bindData and the reason tap both read it.
     */
    AccountCheckBean mBean;
    /**
     * Empty until setDefBank runs; while it is empty, accountCheck refuses to submit.
     */
    String mBankID = "";
    SettleAccountListBean mSettleAccountListBean;
    /**
     * The chosen account, taken from the first list entry (case 0) or from the picker result
     * (request 1000).
     */
    SettleAccountListBean.DataBean.ListBean mSettleAccountBean;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_money_bag_account;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        mAccountTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        mAccountCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountCheck();
            }
        });
        mAccountReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the balance data arrives does nothing.
                if (mBean != null) {
                    AlertDialog dialog = new AlertDialog(MoneyBagAccountActivity.this, "提示", mBean.getData().getDisabled_info(), "", "确定", "", true, false, false, null);
                    dialog.setTitle("提示").show();
                }
            }
        });

        mAccountBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("is_select", "1");
                // The chosen account comes back in onActivityResult under request code 1000, in
                // the extra "data".
                ActivityUtils.launchActivityForResult(MoneyBagAccountActivity.this, SettleAccountListActivity.class, bundle, 1000);
            }
        });
        // This request is separate from initData's; the two responses fill different fields and
        // send different message codes.
        getdefBank();
    }

    private void bindData() {
        if (mBean != null && mBean.getData() != null) {
            mAccountMoneySum.setText("您当前账户总余额" + mBean.getData().getSurplus_info().getAccount_balance());
            mAccountMoney.setHint("可提现金额" + mBean.getData().getDeposit_money());
            mAccountNoUseMoney.setText("不可提现" + mBean.getData().getDisabled_deposit_money());

            // The reason link appears only when disabled_info is non-empty. For example, "" hides
            // it, and any text shows it and becomes the dialog body.
            if (mBean != null && !mBean.getData().getDisabled_info().equals("")) {
                mAccountReason.setVisibility(View.VISIBLE);
            } else {
                mAccountReason.setVisibility(View.GONE);
            }
        }
    }

    private void accountCheck() {
        // Checks run in order: bank first, then amount. The amount is only checked for emptiness
        // and is sent exactly as typed.
        if (TextUtils.isEmpty(mBankID)) {
            ToastUtils.show("请选择到账银行卡");
            return;
        }
        if (TextUtils.isEmpty(mAccountMoney.getText().toString())) {
            ToastUtils.show("提现金额不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", mBankID);
        map.put("desposit_money", mAccountMoney.getText().toString());
        HttpUtils.Post(map, "https://api.app.example/account/handel-wxtixian", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mResult = GsonUtils.toObj(json, Result.class);
                // Success (case 4) shows the server message and closes the screen; a non-success
                // code (case 2) only shows the message.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Takes the first account only when the list has entries; an empty list leaves
                    // the bank field unset.
                    if (mSettleAccountListBean != null && mSettleAccountListBean.getData().getList().size() > 0) {
                        mSettleAccountBean = mSettleAccountListBean.getData().getList().get(0);
                        setDefBank();
                    }
                    break;
                case 1:
                    // Code 1 comes from two places, a successful balance response and a
                    // non-success bank-list response; bindData does nothing until mBean is set.
                    bindData();
                    break;
                // A bank-list network error gives no feedback.
                case -1:
                    break;
                case 2:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 3:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 4:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    myFinish();
                    break;
            }
        }
    };

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.app.example/account/wxtixian", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mResult = GsonUtils.toObj(json, Result.class);
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(json, AccountCheckBean.class);
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private void getdefBank() {
        Map<String, String> map = new HashMap<>();
        map.put("start", "0");
        map.put("limit", "1");
        HttpUtils.Post(map, "https://api.app.example/account/get-user-bank-list", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mSettleAccountListBean = GsonUtils.toObj(json, SettleAccountListBean.class);
                // The bank-list bean's error is compared as the string "1", while the Result beans
                // use the integer 1.
                if ("1".equals(mSettleAccountListBean.getError())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable error) {
                LogUtils.e(error.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the current selection.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                // A picked account replaces the default and then updates mBankID through
                // setDefBank.
                mSettleAccountBean = (SettleAccountListBean.DataBean.ListBean) data.getSerializableExtra("data");
                setDefBank();
            }
        }
    }

    private void setDefBank() {
        if (mSettleAccountBean == null) {
            return;
        }
        mBankID = mSettleAccountBean.getId();
        String str = "";
        // Only the last four digits are shown: "12345678" becomes "****5678", giving
        // "Bank(****5678)". A number of four or fewer characters is kept whole, so "123" becomes
        // "****123". An empty number gets no mask.
        if (!TextUtils.isEmpty(mSettleAccountBean.getAccount_cardno()) && mSettleAccountBean.getAccount_cardno().length() > 4) {
            str = mSettleAccountBean.getAccount_cardno().substring(mSettleAccountBean.getAccount_cardno().length() - 4);
        } else {
            str = mSettleAccountBean.getAccount_cardno();
        }
        if (!TextUtils.isEmpty(str)) {
            str = "****" + str;
        }
        mAccountBank.setText(mSettleAccountBean.getAccount_bank() + "(" + str + ")");
    }
}
