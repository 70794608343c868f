/*
 * Shows a web page in a WebView and acts on requests that the page sends through a JavaScript
 * bridge named android: sharing, phone calls, jumps to other screens and payments. A bottom bar
 * fetches a doctor poster to share or to save. Pages on the service hosts get user and client
 * query parameters appended. Network callbacks and bridge calls run off the main thread, so they
 * store the parsed bean in a field and post a message code to mHandler, which does the UI work.
 * mPageUrl tracks the page now loading and gates the bridge, while mWebUrl holds the last finished
 * page and is used for retries.
 */
package com.rallefen.cxapp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.ClassBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.AliPayBean;
import com.rallefen.cxapp.pay.PayMoneyUtils;
import com.rallefen.cxapp.pay.ShareImageDialog;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.bean.MyPosterBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HrefActivity extends BaseActivity {

    @BindView(R.id.href_pb)
    ProgressBar mHrefPb;
    @BindView(R.id.href_wb)
    WebView mHrefWb;
    @BindView(R.id.href_title)
    MyTitle mHrefTitle;
    @BindView(R.id.load_err_layout)
    LinearLayout mLoadErrLayout;

    @BindView(R.id.image_bottom_layout)
    LinearLayout imageBottomLayout;
    /**
     * Filled by the poster request callback and read by mHandler cases 2 and 3.
     */
    private MyPosterBean mMyPosterBean;

    /**
     * Values of the "type" field a page sends to JAMS__mark; any other value is handled as a jump
     * descriptor.
     */
    private final String SHARE = "share";
    private final String PHONE = "tel";
    private final String PAY = "pay";
    private final String OTHER = "tiaozhuan";


    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mWebUrl = intent.getStringExtra("data");
        // Any non-empty "type" extra asks for the poster bar, but it is shown only to doctors or
        // to accounts whose a_type is 4 or 5.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))){
            if (MyInfo.get().getIsDoctor().equals("1") || "4".equals(MyInfo.get().getA_type()) || "5".equals(MyInfo.get().getA_type())){
                imageBottomLayout.setVisibility(View.VISIBLE);
            }

        }
        // With no URL there is nothing to show, so the screen closes at once and no WebView setup
        // runs.
        if (mWebUrl == null || mWebUrl.equals("")) {
            myFinish();
            return;
        }

        if (isServiceHost(mWebUrl)) {
            if (mWebUrl.contains("?")) {
                mWebUrl += "&api_token=YOUR_API_TOKEN&api_id=YOUR_API_ID&user_id=" + MyInfo.get().getMd5UserId() + "&api_type=2&source_type=" + "1&platform=android&android_version=" + HttpUtils.getVersionName(CxApplication.getApplication());
            } else {
                mWebUrl += "?api_token=YOUR_API_TOKEN&api_id=YOUR_API_ID&user_id=" + MyInfo.get().getMd5UserId() + "&api_type=2&source_type=" + "1&platform=android&android_version=" + HttpUtils.getVersionName(CxApplication.getApplication());
            }
        }
        mHrefTitle.setShowImage1(true);
        // Image1 closes the screen outright, while the left image steps back through the web
        // history first.
        mHrefTitle.setImage1OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mHrefTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHrefWb.canGoBack()) {
                    mHrefWb.goBack();
                } else {
                    myFinish();
                }
            }
        });
        //网络错误，点击重试
        mLoadErrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The error layout is hidden before retrying with mWebUrl, the last URL that
                // finished loading.
                mLoadErrLayout.setVisibility(View.GONE);
                mHrefWb.loadUrl(mWebUrl);
            }
        });
        initWebView();
    }
    /**
     * Matches a host exactly or as a subdomain, ignoring case; the leading dot keeps lookalikes
     * such as xweb.service.example from matching, and a URL without a parseable host returns
     * false.
     */
    private boolean isServiceHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("api.service.example") || host.endsWith(".api.service.example")
                || host.equals("web.service.example") || host.endsWith(".web.service.example");
    }

    /**
     * Both buttons fetch the same poster; posterType decides what mHandler case 2 does with it, 1
     * for the share dialog and 2 for saving it to the device.
     */
    @OnClick({R.id.save_pic_tv, R.id.send_weixin_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_pic_tv:
                posterType = 2;
                sendPoster();
                break;
            case R.id.send_weixin_tv:
                posterType = 1;
                sendPoster();
                break;
        }
    }
    private int posterType = 0;
    private void sendPoster(){
        // This load dialog is closed by mHandler on whatever message arrives next.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("poster_type","12");
        map.put("doctor_id", MyInfo.get().getUserId());
        HttpUtils.Post(map, "https://api.service.example/fenxiao/get-doctor-poster", new IHttpState() {
            @Override
            public void success(String string) {
                LogUtils.e(string);
                mMyPosterBean = GsonUtils.toObj(string, MyPosterBean.class);
                if (mMyPosterBean.getError()==1){
                    mHandler.sendEmptyMessage(2);
                }else {
                    mHandler.sendEmptyMessage(3);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private String mWebUrl = "";

    /**
     * Written by onPageStarted on the main thread and read by JAMS__mark on the WebView's bridge
     * thread, hence volatile.
     */
    private volatile String mPageUrl;

    /**
     * Payment method of the last pay request; case 0 uses WeChat Pay only for exactly "wxpay" and
     * Alipay for any other value.
     */
    private String mType = "";
    /**
     * Codes: 0 and 1 are the payment result, 2 and 3 the poster result, -1 any network failure,
     * and 5 reloads the page's pay state; aliPay is given this handler together with code 5.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first closes the load dialog if one is showing, because each code ends
            // some request.
            if (UIUtils.isShowLoadDialog()) {
                UIUtils.hideLoadDialog();
            }
            switch (msg.what) {
                case 0:
                    if (mType.equals("wxpay")) {
                        PayMoneyUtils.wxPay(mPayBean.getData().getSign(), "href");
                    } else {
                        PayMoneyUtils.aliPay(HrefActivity.this, mPayBean.getData().getResponse(), mHandler, 5);
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mPayBean.getErrorMsg())) {
                        ToastUtils.show(mPayBean.getErrorMsg());
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 3:
                    // The poster was refused: its own message (case 1 reads the payment's).
                    if (!TextUtils.isEmpty(mMyPosterBean.getErrorMsg())) {
                        ToastUtils.show(mMyPosterBean.getErrorMsg());
                    }
                    break;
                case 5:
                    mHrefWb.loadUrl("javascript:WEB__reload('pay')");
                    break;
                case 2:
                    if (posterType == 1){

                        // Only the first poster is used; an empty list does nothing.
                        if (mMyPosterBean.getData().getPosters_list().size() != 0){
                            new ShareImageDialog(HrefActivity.this,R.style.shareDialog,mMyPosterBean.getData().getPosters_list().get(0),MyInfo.get().getUserId(),"user_image").show();
                        }
                    }else if (posterType == 2){
                        if (mMyPosterBean.getData().getPosters_list().size() != 0){
                            String mImageUrl = mMyPosterBean.getData().getPosters_list().get(0);
                            // Only addresses starting with http are saved; anything else gets a
                            // toast instead.
                            if (mImageUrl != null && !"".equals(mImageUrl) && mImageUrl.startsWith("http")){
                                FileUtils.saveImage(HrefActivity.this,mImageUrl);
                            }else {
                                ToastUtils.show("格式不正确不能保存");
                            }
                        }
                    }
                    break;
            }
        }
    };




    @Override
    public void onBackPressed() {
        /**
         * 拦截返回键，如果网页可以返回，则返回上一个网页
         */
        if (mHrefWb.canGoBack()) {
            mHrefWb.goBack();
        } else {
            myFinish();
        }
    }

    private void initWebView() {
        //启用支持javascript
        WebSettings settings = mHrefWb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        mHrefWb.setWebViewClient(new MyWebViewClient(this));
        // Seeded before loading, so JAMS__mark has a URL to check even before onPageStarted fires.
        mPageUrl = mWebUrl;
        mHrefWb.loadUrl(mWebUrl);
        mHrefWb.setWebChromeClient(new MyWebChromeClient());
        /**
         * 将JS对象与本地对象映射起来，名字为 android
         */
        mHrefWb.addJavascriptInterface(new JavaScriptObject(this), "android");

        mHrefWb.requestFocus();
        mHrefWb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);


    }


    public class MyWebViewClient extends WebViewClient {
        private Context mContext;

        public MyWebViewClient(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records the URL now loading, so JAMS__mark checks the host of the current page
            // rather than the first URL.
            mPageUrl = url;
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The finished URL becomes the retry target for the error layout; the service
            // parameters are not appended again to it.
            mWebUrl = url;
            // Errors while setting the title are swallowed, so page loading carries on.
            try {
                mHrefTitle.setTitle(view.getTitle());
                mHrefTitle.setTitleLength(8);
            } catch (Exception e) {

            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts and other subresources are ignored; only a main-frame
            // failure swaps the WebView for the error layout.
            if (!request.isForMainFrame()) {
                return;
            }
            mHrefWb.setVisibility(View.GONE);
            mLoadErrLayout.setVisibility(View.VISIBLE);
        }
    }


    class MyWebChromeClient extends WebChromeClient {


        @Override
        public boolean onJsAlert(WebView view, String url,
                                 String message, JsResult result) {
            // An alert that mentions the service's www host and .jpg is reported as handled, so no
            // dialog appears; all other alerts get the default behaviour.
            if (message.contains("www.service.example") && message.contains(".jpg")) {
                return true;

            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar hides and the WebView is shown again, which also undoes the hiding
            // done by onReceivedError after a retry.
            if (newProgress == 100) {
                mHrefPb.setVisibility(View.GONE);
                mHrefWb.setVisibility(View.VISIBLE);
            } else {

                mHrefPb.setVisibility(View.VISIBLE);
                mHrefPb.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }
    }


    /**
     * 处理网页中通过 JavaScript 触发的事件，包括分享、拨打电话、跳转、支付等。
     */
    public class JavaScriptObject {
        public JavaScriptObject(Activity c) {

        }

        /**
         * 点击事件会调用这个方法，具体根据传递的数据进行判断
         *
         * @param json 通过JavaScript传递过来的json数据
         */
        @JavascriptInterface
        public void JAMS__mark(String json) {
            // Runs on the WebView's bridge thread, so the UI work below is posted with
            // runOnUiThread.
            LogUtils.e(json);
            // Read once into a local so the check and the actions use the same value; calls from
            // pages outside the service hosts are dropped silently.
            String pageUrl = mPageUrl;
            if (pageUrl == null || !isServiceHost(pageUrl)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString gives an empty string when type is missing, which falls to the default
                // case; the getString calls below throw JSONException for any missing field, which
                // is caught and only printed, so that request is ignored.
                String type = jsonObject.optString("type");
                switch (type) {
                    case SHARE:
                        final ShareBean bean = new ShareBean();
                        bean.setShare_icon(jsonObject.getString("share_icon"));
                        bean.setShare_desc(jsonObject.getString("share_desc"));
                        bean.setShare_title(jsonObject.getString("share_title"));
                        bean.setShare_url(jsonObject.getString("share_url"));
                        bean.setType(jsonObject.getString("share_type"));
                        bean.setTypeid(jsonObject.getString("typeid"));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mHrefTitle != null) {
                                    mHrefTitle.setShare(HrefActivity.this, bean);

                                }
                            }
                        });
                        break;
                    case PHONE:
                        final String phone = jsonObject.getString("phone");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PermissionUtils.callPhone(HrefActivity.this, phone);
                            }
                        });
                        break;
                    case OTHER:
                        String other = jsonObject.getString("tiaozhuan");
                        ClassBean classBean = GsonUtils.toObj(other, ClassBean.class);
                        ActivityUtils.launchOtherActivity(HrefActivity.this, classBean);
                        break;
                    case PAY:

                        String money_type = jsonObject.getString("money_type");
                        String extra_param = jsonObject.getString("extra_param");
                        String id = jsonObject.getString("id");
                        // Stored in mType rather than only passed on, because mHandler case 0
                        // needs it after the pay response arrives.
                        mType = jsonObject.getString("method");
                        getPayInfo(id, money_type, extra_param, mType);
                        break;
                    default:
                        // The whole message is parsed as a ClassBean, so a page can send a jump
                        // descriptor with any other type or none.
                        ActivityUtils.launchOtherActivity(HrefActivity.this, GsonUtils.toObj(json, ClassBean.class));
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取支付信息
     * @param typeId            typeid
     * @param money_type        支付类型（订单类型）
     * @param extra_param       自定义参数
     * @param method            支付类型（微信，支付宝等）
     */
    private void getPayInfo(String typeId, String money_type, String extra_param,String method) {
        Map<String, String> map = new HashMap<>();
        map.put("typeid", typeId);
        map.put("method", method);
        map.put("extra_param", extra_param);
        map.put("type", money_type);

        HttpUtils.Post(map, "https://api.service.example/pay/pay", new IHttpState() {
            @Override
            public void success(String string) {
                LogUtils.e(string);
                // Error 1 means the order was created, and case 0 then starts the payment with the
                // sign or response data; otherwise case 1 shows the server's message.
                mPayBean = GsonUtils.toObj(string, AliPayBean.class);
                if (mPayBean.getError() == 1) {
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
            public void progress(float progress, long total) {

            }
        });
    }

    AliPayBean mPayBean;


    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity returns from being stopped, the page's WEB__reload is called with
        // no argument so it can refresh itself.
        mHrefWb.loadUrl("javascript:WEB__reload()");
    }


    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before being stopped and destroyed; afterwards
        // the EventBus registration is removed and queued handler messages are dropped.
        if (mHrefWb != null) {
            ViewParent parent = mHrefWb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mHrefWb);
            }
            mHrefWb.stopLoading();
            mHrefWb.getSettings().setJavaScriptEnabled(false);
            mHrefWb.clearHistory();
            mHrefWb.clearView();
            mHrefWb.removeAllViews();
            mHrefWb.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Type 9 events arrive on the main thread and reload the page's pay state the same way as
     * mHandler case 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        switch (bean.getType()) {
            case 9:
                mHrefWb.loadUrl("javascript:WEB__reload('pay')");
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_href;
    }
}
