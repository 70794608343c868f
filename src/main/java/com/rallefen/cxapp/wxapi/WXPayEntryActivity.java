/*
 * Receives the WeChat payment result and routes it by the comma-separated extData string attached
 * to the order. The first field is a keyword, followed by the order id, name, price and, in some
 * cases, more. Success opens a result screen, shows a toast or posts an event, depending on the
 * keyword. A cancel reports the order as failed to the server, and any other error shows the SDK's
 * message. The activity finishes after each pay response, except when the VIP branch shows a
 * dialog; there, the dialog's button finishes it.
 */
package com.rallefen.cxapp.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.ProjectPayResultActivity;
import com.rallefen.cxapp.view.mall.activity.BuyVipActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsPayResultActivity;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this newest callback
		// instead of the one that started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);

	}

	@Override
	public void onReq(BaseReq baseReq) {
		// Requests from WeChat are only logged with their argument check result; nothing else is
		// done with them.
		LogUtils.e(baseReq.checkArgs());
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// Responses of any other type skip all handling, including the finish call below.
		if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
		    LogUtils.e(baseResp.errCode);
            // The type check above guarantees this cast meets a PayResp.
            PayResp resp = (PayResp) baseResp;
            String extData = resp.extData;
            LogUtils.e(extData);

            if (resp.errCode == 0){
                // The checks run in order and use substring matching, so an extData that contains
                // "project" takes this branch even if it also holds a later keyword. This branch
                // needs five fields: keyword, id, name, price and time.
                if (extData.contains("project")){
                    ActivityUtils.delActivity("project_pay");
                    String[] split = extData.split(",");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",split[1]);
                    bundle.putString("type","微信支付");
                    bundle.putString("name",split[2]);
                    bundle.putString("price",split[3]);
                    bundle.putString("time",split[4]);
                    ActivityUtils.launchActivity(this, ProjectPayResultActivity.class,bundle);

                }else if (extData.equals("href")){
                    EventBus.getDefault().post(new EventBean(9));
                }else if (extData.contains("account")) {
                    ActivityUtils.delActivity("money_bag_pay");
                    ToastUtils.show("支付成功");
                }else if (extData.contains("goods")){
                    ActivityUtils.delActivity("goods_pay");
                    // Goods orders need at least four fields; the result screen gets an empty
                    // time, and the order id is also sent to the merchant notice endpoint.
                    String[] split = extData.split(",");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",split[1]);
                    bundle.putString("type","微信支付");
                    bundle.putString("name",split[2]);
                    bundle.putString("price",split[3]);
                    bundle.putString("time","");
                    ActivityUtils.launchActivity(this,GoodsPayResultActivity.class,bundle);
                    //通知商家买
                    toOrderNotice(split[1]);
                }else if (extData.contains("vip")){
                    String[] split = extData.split(",");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",split[1]);
                    bundle.putString("type","微信支付");
                    bundle.putString("name",split[2]);
                    bundle.putString("price",split[3]);
                    bundle.putString("time","");
                    ToastUtils.show("支付成功");
                    try {
                        // A sixth field is optional. When it is missing, the index error is
                        // swallowed by the empty catch and flow falls through to finish(). When it
                        // holds text, a dialog shows that text, and the return skips finish(). The
                        // dialog's button then posts a new MyInfo on EventBus, opens
                        // BuyVipActivity and closes this activity.
                        String msg = split[5];
                        if (!TextUtils.isEmpty(msg)){
                            new AlertDialog(this, "提示", msg, "", "", "确定", true,false, true, new AlertDialog.onClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    EventBus.getDefault().post(new MyInfo());
                                    ActivityUtils.launchActivity(WXPayEntryActivity.this, BuyVipActivity.class);
                                    finish();
                                }
                            }).setTitle("提示").show();
                            return;
                        }
                    }catch (Exception e){

                    }

                }
            }else if (resp.errCode == -2){
                // Code -2 is a user cancel. The second extData field, where there is one (a web
                // page's "href" has none), is reported as the failed order.
                String[] split = extData.split(",");
                ToastUtils.show("取消支付");
                if (split.length > 1) {
                    resetquan(split[1]);
                }
            }else {
                // For any code other than 0 or -2, a message is shown only when the SDK supplied a
                // non-empty errStr.
                if (!TextUtils.isEmpty(resp.errStr)){
                    ToastUtils.show(resp.errStr);
                }
            }
            finish();
		}
	}

    /**
     * Sends the order id to the order-failure endpoint; the reply and any error are only logged.
     */
    private void resetquan(String order_id) {
        Map<String,String> map = new HashMap<>();
        map.put("order_id",order_id);
        HttpUtils.Post(map, "https://pay.example/pay/send-order-fail", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Sends the order id of a paid goods order to the order-notice endpoint; the reply and any
     * error are only logged.
     */
    private void toOrderNotice(String order_id){
        Map<String,String> map = new HashMap<>();
        map.put("order_id",order_id);
        HttpUtils.Post(map, "https://pay.example/pay/send-order-notic", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

}
