/*
 * Lets the user top up an account balance through one of two payment methods. initData asks the
 * server for the current balance, and the pay button posts the entered amount with the chosen
 * method. Both HTTP callbacks only parse the reply and post a message code to mHandler, which does
 * all the UI work. Code 4 hands the server's payment data to PayMoneyUtils, and on the alipay path
 * the outcome arrives as code 5 on the same handler. The mResult and mPayBean fields carry parsed
 * replies from a callback to the handler.
 */
package com.rallefen.cxapp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AccountPayBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.AliPayBean;
import com.rallefen.cxapp.pay.PayMoneyUtils;
import com.rallefen.cxapp.pay.PayResult;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

public class MoneyBagPayActivity extends BaseActivity {

    @BindView(R.id.pay_title)
    MyTitle mPayTitle;
    @BindView(R.id.pay_money_sum)
    TextView mPayMoneySum;
    @BindView(R.id.pay_money)
    EditText mPayMoney;
    @BindView(R.id.money_bag_pay_wx_icon)
    ImageView mMoneyBagPayWxIcon;
    @BindView(R.id.money_bag_pay_wx)
    LinearLayout mMoneyBagPayWx;
    @BindView(R.id.money_bag_pay_ali_icon)
    ImageView mMoneyBagPayAliIcon;
    @BindView(R.id.money_bag_pay_ali)
    LinearLayout mMoneyBagPayAli;
    @BindView(R.id.pay_check)
    TextView mPayCheck;

    AccountPayBean mBean;
    Result mResult;
    /**
     * This is the payment method sent to the server, and case 4 also uses it to pick the payment
     * path. It starts as "wxpay" and only onViewClicked changes it.
     */
    String type = "wxpay";
    private AliPayBean mPayBean;

    @Override
    public void initView() {
        ActivityUtils.addActivity("money_bag_pay", this);
        mPayTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mPayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCheck();
            }
        });
    }

    /**
     * Posts type 4, the raw text of the amount field and the chosen method, so an empty field is
     * sent as an empty string. On error 1 the same reply is parsed again as AliPayBean and code 4
     * starts payment. Any other error value goes to code 2, and a transport failure goes to code
     * 3.
     */
    private void payCheck() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("money", mPayMoney.getText().toString());
        map.put("method", type);
        LogUtils.e(map);
        HttpUtils.Post(map, "https://api.moneybag.example/pay/pay", new IHttpState() {
            @Override
            public void success(String t) {
                LogUtils.e(t);
                mResult = GsonUtils.toObj(t, Result.class);
                if (mResult.getError() == 1) {
                    mPayBean = GsonUtils.toObj(t, AliPayBean.class);
                    mHandler.sendEmptyMessage(4);
                } else
                    mHandler.sendEmptyMessage(2);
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
        // Fetches the balance for the current user id. On error 1 the reply is kept as
        // AccountPayBean and code 1 shows its account_balance.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(map, "https://api.moneybag.example/account/wxchongzhi", new IHttpState() {
            @Override
            public void success(String t) {
                LogUtils.e(t);
                mResult = GsonUtils.toObj(t, Result.class);
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(t, AccountPayBean.class);
                    mHandler.sendEmptyMessage(1);
                } else
                    mHandler.sendEmptyMessage(2);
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
     * Message codes are: 1 shows the balance from mBean, 2 shows the server's error message if it
     * is non-empty, 3 shows a fixed network-error toast, 4 launches the chosen payment, and 5
     * handles the alipay outcome carried in msg.obj.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mPayMoneySum.setText("您当前账户总余额"+mBean.getData().getSurplus_info().getAccount_balance());
                    break;
                case 2:
                    if (mResult != null && !"".equals(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 3:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 4:
                    if (type.equals("wxpay")) {
                        // The second argument is a comma-joined string of "account", an empty
                        // field, the amount text and the current time in milliseconds. For
                        // example, an amount of 50 gives "account,,50,<millis>".
                        PayMoneyUtils.wxPay(mPayBean.getData().getSign(), "account,," + mPayMoney.getText().toString() + "," + System.currentTimeMillis());
                    } else {
                        // mHandler and code 5 are passed along because case 5 reads the payment
                        // outcome from msg.obj as a Map.
                        PayMoneyUtils.aliPay(MoneyBagPayActivity.this, mPayBean.getData().getResponse(), mHandler, 5);
                    }
                    break;
                case 5:
                    Map result = (Map) msg.obj;
                    PayResult payResult = new PayResult(result);
                    LogUtils.e(payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" closes the screen, "6001" shows one toast, and any other
                    // status shows a different toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("取消支付");
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Records the tapped method in type and swaps the two circle icons, so exactly one row shows
     * as selected.
     */
    @OnClick({R.id.money_bag_pay_wx, R.id.money_bag_pay_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money_bag_pay_wx:
                type = "wxpay";
                mMoneyBagPayWxIcon.setImageResource(R.mipmap.icon_circle_select);
                mMoneyBagPayAliIcon.setImageResource(R.mipmap.icon_circle_unselect);
                break;
            case R.id.money_bag_pay_ali:
                type = "alipay";
                mMoneyBagPayWxIcon.setImageResource(R.mipmap.icon_circle_unselect);
                mMoneyBagPayAliIcon.setImageResource(R.mipmap.icon_circle_select);
                break;
        }
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_money_bag_pay;
    }
}
