/*
 * Stateless static helpers that start WeChat payment, Alipay payment and WeChat login. The WeChat
 * calls share the application-wide CxApplication.mIWXAPI instance. When WeChat is missing they
 * show a toast and hide the loading dialog. The Alipay call runs the SDK on a new thread and
 * returns its result map through a caller-supplied Handler.
 */
package com.rallefen.cxapp.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;

import java.util.Map;

/**
 * 支付工具类
 */

public class PayMoneyUtils {

    /**
     * Overload for the AliPayBean.PayMoneySign type. It copies the same five signed fields, in the
     * same way, as the WxPayMoneyBean.PayData overload below.
     */
    public static void wxPay(AliPayBean.PayMoneySign sign, String extData) {
        // Returns before building any request, and hides the loading dialog so it doesn't stay on
        // screen after the toast.
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show("您未安装微信客户端");
            // 隐藏提示框
            UIUtils.hideLoadDialog();
            return;
        }
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = sign.getPartnerid();
        req.prepayId = sign.getPrepayid();
        req.nonceStr = sign.getNoncestr();
        req.timeStamp = sign.getTimestamp();
        // Fixed package value that the WeChat SDK expects for app payments; it does not come from
        // the signed data.
        req.packageValue = "Sign=WXPay";
        req.sign = sign.getSign();
        // Attached to the request unchanged, so the payment response can carry it back to identify
        // this payment.
        req.extData = extData;
        CxApplication.mIWXAPI.sendReq(req);
    }

    /**
     * 微信支付
     */
    public static void wxPay(WxPayMoneyBean.PayData data, String extData) {
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show("您未安装微信客户端");
            // 隐藏提示框
            UIUtils.hideLoadDialog();
            return;
        }
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = data.getSign();
        req.extData = extData;
        CxApplication.mIWXAPI.sendReq(req);
    }

    /**
     * 支付宝支付
     *
     * @param activity  支付的所需activity
     * @param orderInfo 订单信息
     * @param handler   与activity通信的handler
     * @param what      回调的msg.what
     */
    public static void aliPay(Activity activity, final String orderInfo, final Handler handler, final int what) {
        // payV2 blocks until the payment finishes, so it must not run on the main thread. The work
        // is therefore handed to a new thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The second argument false turns off the SDK's own loading indicator while the
                // payment runs.
                Map<String, String> result = alipay.payV2(orderInfo, false);
                Message msg = new Message();
                msg.what = what;
                msg.obj = result;
                // The message is delivered on the handler's looper thread, and the caller's what
                // value lets that thread tell this result apart from other messages.
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信登录
     */
    public static void wxLogin() {
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show("您未安装微信客户端");
            // 隐藏提示框
            UIUtils.hideLoadDialog();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // State is a fixed app-defined string that the auth response echoes back with the result.
        req.state = "wechat_sdk_demo"; //APP自定义
        CxApplication.mIWXAPI.sendReq(req);
    }

}
