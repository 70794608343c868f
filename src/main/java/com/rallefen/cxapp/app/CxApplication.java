package com.rallefen.cxapp.app;

import android.app.Application;
import android.util.DisplayMetrics;

import com.rallefen.cxapp.widget.MainRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.litepal.LitePal;

/**
 * The app's Application: keeps the instance, the screen size in pixels and the registered WeChat
 * API, opens the local chat cache and gives every refresh layout the app's header.
 */
public class CxApplication extends Application {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static CxApplication mApplication;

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
        mIWXAPI.registerApp(WX_APP_ID);
        LitePal.initialize(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MainRefreshHeader(context));
    }
}
