/*
 * All static state here is filled in onCreate, so getApplication, the screen size and mIWXAPI read
 * null or 0 until the Application is created. Order matters inside onCreate as well: LitePal and
 * the refresh-header default must be set before any screen uses them.
 */
package com.rallefen.cxapp.app;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.rallefen.cxapp.bean.ClassBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.widget.MainRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * The app's Application: keeps the instance, the screen size in pixels and the registered WeChat
 * API, opens the local chat cache, gives every refresh layout the app's header and joins push:
 * the device token goes to MyInfo, and a tapped notification's extras go on the bus as the
 * ClassBean MainActivity opens.
 */
public class CxApplication extends Application {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static CxApplication mApplication;

    /**
     * Captured once at start-up, in the orientation of that moment; nothing here updates them
     * later.
     */
    public static int screenWidth;

    public static int screenHeight;

    public static IWXAPI mIWXAPI;

    public static CxApplication getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        mIWXAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // createWXAPI and registerApp take the same constant, so changing the id in one place
        // updates both calls.
        mIWXAPI.registerApp(WX_APP_ID);
        LitePal.initialize(this);
        // A static default, so every SmartRefreshLayout built afterwards gets MainRefreshHeader
        // unless it sets its own header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MainRefreshHeader(context));
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                MyInfo.get().setUmToken(deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage message) {
                // The extra map goes to JSON and back as a ClassBean, so its keys must match
                // ClassBean's field names; keys with no matching field are dropped.
                EventBus.getDefault().post(GsonUtils.toObj(GsonUtils.toJson(message.extra), ClassBean.class));
            }
        });
    }
}
