/*
 * Shows an agreement web page whose address comes in the intent's "data" extra, and lets the user
 * sign it and submit the signature. initView closes the screen when that extra is missing;
 * otherwise it sets up the WebView and two click handlers, while initData asks the server whether
 * the agreement is already signed. Network callbacks do not touch views: they store the parsed
 * response in a field and post a code to mHandler, whose switch updates the UI. A base64 signature
 * arrives from SignatureActivity through onActivityResult and is sent by agreeProtocol, and
 * mIsSignature and mIsProtocol hold the state both click handlers check.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.Base64Utils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mine.bean.DoctorAgreementBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DoctorAgreementActivity extends BaseActivity {

    MyTitle mHrefTitle;
    WebView mHrefWb;
    ProgressBar mHrefPb;
    RelativeLayout mAgreementLayout;
    ImageView mQianmingAgreement;
    TextView mTongyiAgreement;
    /**
     * Set from the extra, then overwritten with each finished page's URL by MyWebViewClient;
     * initWebView is the only place that reads it.
     */
    private String mWebUrl = "";

    /**
     * Becomes "1" once a non-null signature comes back from SignatureActivity; only then does the
     * agree button submit.
     */
    private String mIsSignature = "0";
    /**
     * Stays "0" while unsigned, becomes "1" when the server reports the agreement signed (case 2),
     * and becomes "2" after the status request fails (case 3). With "2", neither branch of the
     * signature-image handler matches, so tapping it does nothing.
     */
    private String mIsProtocol = "0";
    DoctorAgreementBean mDoctorAgreementBean;
    Result mResult;
    /**
     * A base64 signature image, taken either from the server in case 2 or from SignatureActivity;
     * agreeProtocol sends it under "sign".
     */
    String mSignatureStr;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_agreement;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        mWebUrl = data;
        // A null or empty URL closes the screen without setting up the WebView or either click
        // handler.
        if (data == null || data.equals("")) {
            myFinish();
        } else {
            mHrefTitle.setLeftImageOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myFinish();
                }
            });
            initWebView();

            mQianmingAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("0".equals(mIsProtocol)) {
                        // Opens SignatureActivity with request code 1000; its base64 result comes
                        // back through onActivityResult.
                        ActivityUtils.launchActivityForResult(DoctorAgreementActivity.this, SignatureActivity.class, null, 1000);
                    } else if ("1".equals(mIsProtocol)) {
                        ToastUtils.show("已签署协议！");
                    }
                }
            });
            mTongyiAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh signature is checked first. Without one, an agreement the server
                    // already reports as signed only gets a toast, and otherwise the user is asked
                    // to sign before submitting.
                    if ("1".equals(mIsSignature)) {
                        agreeProtocol();
                    } else if ("1".equals(mIsProtocol)) {
                        ToastUtils.show("已签署协议！");
                    } else {
                        ToastUtils.show("请签名后再提交！");
                    }
                }
            });
        }
    }

    private void initWebView() {
        WebSettings webSettings = mHrefWb.getSettings();

        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);//解决网页宽度适应
        //设定web视图
        mHrefWb.setWebViewClient(new MyWebViewClient(this));
        //加载url
        mHrefWb.loadUrl(mWebUrl);
        // The chrome client drives the progress bar and filters certain alerts.
        mHrefWb.setWebChromeClient(new MyWebChromeClient());
        mHrefWb.requestFocus();
        mHrefWb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // The status request sends only the user's md5 id.
        map.put("user_id", MyInfo.get().getMd5UserId());
        String url = "https://api.clinic-app.example/doctor/get-sign";
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                mDoctorAgreementBean = GsonUtils.toObj(json, DoctorAgreementBean.class);
                // Success requires error to equal 1. A null parse result or any other error value
                // goes to case 3, which treats the status as unknown.
                if (mDoctorAgreementBean == null || mDoctorAgreementBean.getError() != 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable ex) {
                // Transport failures in both requests map to code -1, the generic network-error
                // toast.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private void agreeProtocol() {
        // The load dialog shown here is hidden by mHandler on whichever message arrives next.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        // Sends only the base64 signature; unlike initData, no user id is added here.
        map.put("sign", mSignatureStr);
        String url = "https://api.clinic-app.example/approve/agree-protocol";
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mResult = GsonUtils.toObj(s, Result.class);
                if (mResult != null && mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity. It hides the load dialog before handling any code.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            UIUtils.hideLoadDialog();
            switch (message.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // On success it shows the server's message if there is one, records the signed
                    // state in MyInfo, posts event code 7 so subscribers refresh, and closes the
                    // screen.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    MyInfo.get().setIsSign("1");
                    EventBus.getDefault().post(new EventBean(7, "刷新我的"));
                    myFinish();
                    break;
                case 1:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    } else {
                        // With no server message it falls back to the generic network toast by
                        // re-posting -1, and that second message hides the dialog again.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 2:
                    // Acts only when the server reports is_protocol as "1"; for any other value
                    // the screen keeps its unsigned state.
                    if (mDoctorAgreementBean != null && "1".equals(mDoctorAgreementBean.getData().getDoctor_info().getIs_protocol())) {
                        mSignatureStr = mDoctorAgreementBean.getData().getDoctor_info().getSign();
                        mIsProtocol = mDoctorAgreementBean.getData().getDoctor_info().getIs_protocol();
                        mTongyiAgreement.setText("已签署协议");

                        mTongyiAgreement.setTextColor(getResources().getColor(R.color.main_color));
                        // A stored signature is decoded and shown in the signature image; with
                        // none, the whole signature area is hidden.
                        if (!TextUtils.isEmpty(mSignatureStr)) {
                            Bitmap bitmap = Base64Utils.base64ToBitmap(mSignatureStr);
                            mQianmingAgreement.setImageBitmap(bitmap);
                        } else {
                            mAgreementLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3:
                    // Marks the status as unknown, which stops the signature image from opening
                    // SignatureActivity.
                    mIsProtocol = "2";
                    if (mDoctorAgreementBean != null && !TextUtils.isEmpty(mDoctorAgreementBean.getErrorMsg())) {
                        ToastUtils.show(mDoctorAgreementBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued messages so ones already posted do not update a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. mSignatureStr is replaced even when the extra is null, but
        // mIsSignature turns "1" only for a non-null string, so submit stays blocked in that case.
        if (resultCode == RESULT_OK) {
            String imageStr = data.getStringExtra("data");
            mSignatureStr = imageStr;
            if (imageStr != null) {
                mIsSignature = "1";
                Bitmap bitmap = Base64Utils.base64ToBitmap(imageStr);
                mQianmingAgreement.setImageBitmap(bitmap);
                // Changes the agree button's background once a signature exists.
                mTongyiAgreement.setBackground(getResources().getDrawable(R.drawable.shape_maincolor_bg_radiu5));
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {
        private Context mContext;

        public MyWebViewClient(Context context) {
            mContext = context;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Records the URL of the last finished page, which can differ from the starting URL
            // after a redirect.
            mWebUrl = url;
            // Errors while setting the title are ignored so that super.onPageFinished still runs.
            try {
                mHrefTitle.setTitle(view.getTitle());
                mHrefTitle.setTitleLength(8);
            } catch (Exception e) {
            }
            super.onPageFinished(view, url);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Image links from the site's own pages are swallowed instead of shown as an alert
            if (message.contains("www.clinic-app.example") && message.contains(".jpg")) {
                // Confirming lets the page's alert() call return, and returning true tells the
                // WebView that no dialog is needed.
                result.confirm();
                return true;
            }
            return super.onJsAlert(view, url, message, result);
        }


        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }


        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The binding's unbind sets mHrefPb to null, and the page can still report progress
            // after that.
            if (mHrefPb == null) {
                return;
            }
            // A value of 100 means the page has loaded, so the bar is hidden; any lower value
            // shows the bar at that value, so 40 sets the progress to 40.
            if (newProgress == 100) {
                //加载完毕进度条消失
                mHrefPb.setVisibility(View.GONE);
            } else {
                //更新进度
                mHrefPb.setVisibility(View.VISIBLE);
                mHrefPb.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
