/*
 * Shows a top-right popup menu with entries to open a QR code page, to share that page to WeChat,
 * and, for doctors or users of type 2, to add a patient. Sharing first checks that WeChat is
 * installed. A background thread then downloads the avatar, scales it to 150 by 150, shrinks it
 * with bitmap2Bytes to fit 32 KB, and sends a webpage message for the user's page to a WeChat
 * chat. The window is dimmed while the menu is open and restored on dismiss.
 */
package com.rallefen.cxapp.view.client.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.client.activity.ClientUserDetailEditActivity;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.List;

public class MsgTwoMenuWindow {

    Activity mActivity;
    private PopupWindow popupWindow;
    private View popupView;


    public void showWindow(final Activity mActivity, int anchorViewId, List<String > list, String value){
        this.mActivity = mActivity;
        popupView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.window_msg_two_menu, null);
        View anchorView = this.mActivity.findViewById(anchorViewId);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowUpToDown);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // Dismisses the popup, then opens HrefActivity on the fixed page address with type "code".
        TextView menu_QR_code = popupView.findViewById(R.id.menu_QR_code);
        menu_QR_code.setVisibility(View.VISIBLE);
        menu_QR_code.setOnClickListener(v -> {
            popupWindow.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("data","https://api.example/authopen/intive-qrocde");
            bundle.putString("type","code");
            ActivityUtils.launchActivity(mActivity, HrefActivity.class,bundle);
        });

        popupView.findViewById(R.id.view).setVisibility(View.VISIBLE);
        TextView menu_share = popupView.findViewById(R.id.menu_share);
        menu_share.setVisibility(View.VISIBLE);
        menu_share.setOnClickListener(v -> {
            sendPicToWx();
        });


        LinearLayout menu_layout_huanzhe =popupView. findViewById(R.id.menu_layout_huanzhe);
        View view1 = popupView. findViewById(R.id.view1);
        // The patient section is hidden unless getIsDoctor is "1" or getA_type is "2". getIsDoctor
        // is called with equals on it, so it must be non-null here.
        if (!MyInfo.get().getIsDoctor().equals("1") && !"2".equals(MyInfo.get().getA_type())){
            menu_layout_huanzhe.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }else {
            menu_layout_huanzhe.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        }
        TextView menu_add_patient = popupView.findViewById(R.id.menu_add_patient);
        menu_add_patient.setOnClickListener(v -> {
            popupWindow.dismiss();
            ActivityUtils.launchActivity(mActivity, ClientUserDetailEditActivity.class);
        });
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, 20, DensityUtil.dp2px(55));
    }

    /**
     * 通过微信分享个人二维码页面链接，缩略图取自头像
     */
    private void sendPicToWx() {

        boolean isSuppportWx = CxApplication.mIWXAPI.isWXAppInstalled();
        // Without WeChat installed, a toast shows and the popup stays open; the popup is dismissed
        // only when a share is attempted.
        if (!isSuppportWx) {
            Toast.makeText(mActivity, "您当前未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        popupWindow.dismiss();

        // The download and send run off the main thread because Android forbids network access on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = null;
                    bitmap = BitmapFactory.decodeStream(new URL(MyInfo.get().getAvatar()).
                            openStream());
                    // Scales to exactly 150 by 150 px, whatever the avatar's aspect ratio.
                    Bitmap bmp = Bitmap.createScaledBitmap(bitmap,
                            150, 150, true);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = "https://api.example/authopen/intive-qrocde?api_token=YOUR_API_TOKEN&api_id=YOUR_API_ID&user_id="+ MyInfo.get().getMd5UserId()
                            +"&api_type=2&source_type=1&platform=android&android_version="+
                            ""+ HttpUtils.getVersionName(CxApplication.getApplication());
                    WXMediaMessage msg = new WXMediaMessage(webpage);

                    msg.title =MyInfo.get().getName();
                    msg.description ="快来关注我吧！";


                    msg.thumbData = bitmap2Bytes(bmp, 32);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();

                    req.message = msg;

                    // WXSceneSession sends the message to a chat conversation.
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    // WeChat returns the transaction in its response, so this tag, built from the
                    // user id, lets a response handler match this share.
                    req.transaction = "hospitals,1,"+
                            MyInfo.get().getUserId();

                    CxApplication.mIWXAPI.sendReq(req);

                    bitmap.recycle();
                } catch (Exception e) {
                    // Any failure, such as a failed download or decode, ends here. It is only
                    // logged, and no message is sent.
                    LogUtils.e(e.toString());
                    e.printStackTrace();
                }

            }
        }).start();

    }


    /**
     * Encodes the bitmap as JPEG and lowers the quality until the bytes fit in maxkb KiB. With
     * maxkb 32 the limit is 32768 bytes. After a first pass at 100, the loop re-encodes at 100,
     * 90, 80 and down to 20, stopping at the first result that fits. After the pass at 20, options
     * reaches 10 and the loop ends, so the returned array can still exceed the limit.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxkb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        int options = 100;
        while (output.toByteArray().length > maxkb * 1024 && options != 10) {
            // Each pass must replace the previous encoding rather than append to it.
            output.reset(); //清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        return output.toByteArray();
    }



    /**
     * Sets the alpha of the host activity's whole window, 0.5 while the menu is open and 1 after
     * it closes. showWindow must have set mActivity first.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = this.mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        this.mActivity.getWindow().setAttributes(lp);
    }
}
