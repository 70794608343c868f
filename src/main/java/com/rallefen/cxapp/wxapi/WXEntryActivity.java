/*
 * Receives WeChat SDK callbacks for sharing, login authorisation and mini-program launches, and
 * turns each result into a toast, an EventBus post or a server request. onCreate and onNewIntent
 * both hand the incoming intent to the SDK, which then calls onResp on this activity. A successful
 * authorisation posts the returned code as a WxBean. A successful message share toasts and reports
 * the share through handlerShareResult. Each branch of onResp finishes the activity, so it lives
 * for one callback only.
 */
package com.rallefen.cxapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.WxBean;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // api must be set here before handleIntent, because onNewIntent reuses it for later
        // callbacks.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        api.handleIntent(getIntent(), this);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A callback delivered to an already running instance arrives here rather than in
        // onCreate, and would be lost without this call.
        api.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    // The response's transaction string carries the share descriptor that
                    // handlerShareResult splits.
                    handlerShareResult(resp.transaction);
                }else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    try {
                        String code = ((SendAuth.Resp) resp)
                                .code;
                        EventBus.getDefault().post(new WxBean(0, code));

                    } catch (Exception e) {
                        // If reading the code fails, the error is only printed, nothing is posted,
                        // and the activity still finishes below.
                        e.printStackTrace();
                    }
                }else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                }
                LogUtils.e(resp.getType());
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "已取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "请求被拒绝", Toast.LENGTH_SHORT).show();
                finish();
                break;
            // Any other error code closes the activity without a message.
            default:
                finish();
                break;
        }
    }

    private void handlerShareResult(String res){
        // The string needs at least three comma-separated fields; for example,
        // "blog/get-blog-info,app,42" sends type "blog/get-blog-info", source "app" and typeid
        // "42".
        String[] split = res.split(",");
        Map<String,String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("type",split[0]);
        map.put("source",split[1]);
        map.put("typeid",split[2]);
        HttpUtils.Post(map, "https://api.example/share/share", new IHttpState() {
            @Override
            public void success(String data) {
                Result result = GsonUtils.toObj(data, Result.class);
                // Only a reply whose error field is 1, for a share of type "blog/get-blog-info",
                // posts an EventBean of type 15 carrying the typeid; every other reply, and any
                // request error, is ignored.
                if (result.getError() == 1 && split[0].equals("blog/get-blog-info")){
                    EventBean bean = new EventBean();
                    bean.setType(15);
                    bean.setMsg(split[2]);
                    EventBus.getDefault().post(bean);
                }
            }

            @Override
            public void error(Throwable e) {

            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }
}
