/*
 * Opens and shares WeChat mini programs through the shared IWXAPI held by CxApplication. Each
 * entry point first checks that WeChat is installed; if it is not, it shows a toast and sends
 * nothing. The three launch methods differ only in which mini program ID they target and how the
 * toast gets its Context. shareMiniProgram builds a mini-program card off the main thread,
 * optionally fetches a cover icon and shrinks it with bitmap2Bytes, then sends the card to a
 * WeChat chat.
 */
package com.rallefen.cxapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.rallefen.cxapp.app.CxApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class MiniProgramUtils {
    /**
     * Raw mini program IDs held per instance: CZ is used by launchMiniProgramCX and topic shares,
     * YX by launchMiniProgram and every other share type, MX only by launchMinaProgram.
     */
    String miniProgramNameCZ = "gh_7e2a1e359e63";//小程序原始ID
    String miniProgramNameYX = "gh_f169ca4df6e0";//小程序原始ID
    String miniProgramNameMX = "gh_5a0bf007b353";//小程序原始ID

    /**
     * Shows its toast through ToastUtils, which uses the application context, so it needs no
     * caller Context; it targets the MX mini program.
     */
    public void launchMinaProgram(String path) {
        //判断是否安装了微信客户端
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show("您当前未安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramNameMX; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        CxApplication.mIWXAPI.sendReq(req);
    }

    /**
     * Same flow as launchMinaProgram, but it targets the YX mini program and shows the toast with
     * the caller's Context.
     */
    public void launchMiniProgram(Context context, String path) {
        //判断是否安装了微信客户端
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            Toast.makeText(context, "您当前未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramNameYX; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        CxApplication.mIWXAPI.sendReq(req);
    }

    /**
     * Same flow again, targeting the CZ mini program.
     */
    public void launchMiniProgramCX(Context context, String path) {
        //判断是否安装了微信客户端
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            Toast.makeText(context, "您当前未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramNameCZ; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        CxApplication.mIWXAPI.sendReq(req);
    }

    /**
     * 小程序分享
     */
    public void shareMiniProgram(final String share_url , final String share_title
            , final String share_desc , final String share_icon , final String share_type) {
        //判断是否安装了微信客户端
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show("您当前未安装微信");
            return;
        }
        // Fetching the icon is network I/O, which Android refuses on the main thread, so the whole
        // share runs on a new thread. Any exception outside the icon fetch is logged and nothing is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                    miniProgramObject.webpageUrl = " ";                          // 兼容低版本的网页链接
                    miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    // share_type must not be null, because equals would throw here; the outer
                    // catch then logs the error and no share is sent. Only the exact value "topic"
                    // selects the CZ mini program.
                    if (share_type.equals("topic")){
                        miniProgramObject.userName = miniProgramNameCZ;
                    }else {
                        miniProgramObject.userName = miniProgramNameYX;          // 小程序原始id
                    }
                    miniProgramObject.path = share_url;                          //小程序页面路径
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                    // A null or empty title falls back to a fixed default, so the card never has a
                    // blank heading.
                    if (TextUtils.isEmpty(share_title)){
                        msg.title = "示例优品";                    // 小程序消息title
                    }else {
                        msg.title = share_title;                    // 小程序消息title
                    }
                    msg.description = share_desc;               // 小程序消息desc
                    // The thumbnail is optional; with an empty share_icon the message is sent with
                    // no cover. If the icon can't be fetched or decoded, the error is logged and the
                    // share is sent with no cover.
                    if (!TextUtils.isEmpty(share_icon)){
                        try {
                            URL url = new URL(share_icon);
                            InputStream is = url.openStream();
                            Bitmap bmp=BitmapFactory.decodeStream(is);
                            // The icon is scaled to exactly 150x150, so a non-square icon is
                            // stretched rather than cropped.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);// 小程序消息封面图片
                            // Thumbnail bytes are capped near 32 KB; see bitmap2Bytes for how the
                            // cap is reached.
                            msg.thumbData = bitmap2Bytes(thumbBmp,32);
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        }
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    if (share_type.equals("topic")){
                        // The transaction tag is share_type plus a fixed suffix, e.g. "topic"
                        // gives "topic,3,0"; WeChat returns it in the response, so a callback can
                        // tell which share finished.
                        req.transaction = share_type + ",3,0";
                    }else {
                        req.transaction = share_type + ",3,0";
                    }
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;                      //会话 WXSceneSession
                    CxApplication.mIWXAPI.sendReq(req);

                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Bitmap转Bytes
     * @param bitmap Bitmap图片
     * @param maxkb 目标大小上限(KB)
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxkb) {
        byte[] rawImage = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses once at full quality; if that already fits in maxkb*1024 bytes, the loop
        // below never runs.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Each pass resets the buffer, recompresses the whole bitmap and then lowers quality by
        // 10. The first pass repeats quality 100, and the loop ends either when the output fits or
        // after the pass at quality 20, when options reaches 10. With maxkb 32 the limit is 32768
        // bytes, and an image still above that at quality 20 is returned as it is, over the limit.
        while (baos.toByteArray().length > maxkb*1024 && options != 10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options = options-10;
        }
        rawImage = baos.toByteArray();
        return rawImage;
    }
}
