/*
 * Shows a dialog that shares one image to a WeChat chat or to WeChat Moments. The image comes from
 * a URL string (share_icon) or an in-memory Bitmap (shareBtm), depending on the constructor.
 * onCreate inflates the layout and routes clicks to onClick. A friend or Moments click calls
 * sendPicToWx, which checks that WeChat is installed and then loads the image, builds a square
 * thumbnail and sends the request on a background thread. The dialog closes at once, without
 * waiting for that thread.
 */
package com.rallefen.cxapp.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.net.URL;

public class ShareImageDialog extends Dialog implements View.OnClickListener{

    private LinearLayout mWxFriendShareLayout,mWxMomentsShareLayout;
    private LinearLayout mWbShareLayout,mPictureShareLayout;
    private TextView cancelTxt ;
    private Context mContext;
    Bitmap shareBtm;
    String id;
    /**
     * Together with id, this is packed into the request's transaction string in sendPicToWx.
     */
    String share_type;
    /**
     * When this is non-empty it takes precedence over shareBtm as the image source.
     */
    String share_icon;

    /**
     * This constructor sets neither an image source nor id or share_type, so all of them stay
     * null.
     */
    public ShareImageDialog(Context context) {
        super(context);
        this.mContext=context;
    }

    public ShareImageDialog(Context context, int theme,String pic_icon,String id,String share_type) {
        super(context, theme);
        mContext=context;
        this.share_icon=pic_icon;
        this.id=id;
        this.share_type=share_type;
    }

    public ShareImageDialog(Context context,int theme,Bitmap shareBtm,String id,String share_type) {
        super(context, theme);
        mContext=context;
        this.shareBtm=shareBtm;
        this.id=id;
        this.share_type=share_type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        initView();
    }



    private void initView() {
        cancelTxt = (TextView) findViewById(R.id.cancel_dialog);
        cancelTxt.setOnClickListener(this);
        mWxFriendShareLayout= (LinearLayout) findViewById(R.id.wx_friend_dialog);
        mWxFriendShareLayout.setOnClickListener(this);
        mWxMomentsShareLayout= (LinearLayout) findViewById(R.id.wx_moments_dialog);
        mWxMomentsShareLayout.setOnClickListener(this);
        mWbShareLayout= (LinearLayout) findViewById(R.id.wb_moments_dialog);
        mWbShareLayout.setOnClickListener(this);
        mPictureShareLayout= (LinearLayout) findViewById(R.id.picture_dialog);
        mPictureShareLayout.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        // The Weibo and picture options get a listener but are hidden here, and onClick has no
        // case for them.
        mWbShareLayout.setVisibility(View.GONE);
        mPictureShareLayout.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wx_friend_dialog:
                sendPicToWx("friend");
                break;
            case R.id.wx_moments_dialog:
                sendPicToWx("moment");
                break;
            case R.id.cancel_dialog:
                dismiss();
                break;
        }
    }

    private void sendPicToWx(final String type){
        // This check runs on the UI thread, so the Toast can be shown directly before any
        // background work starts.
        if(!CxApplication.mIWXAPI.isWXAppInstalled()){
            Toast.makeText(mContext, "您当前未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        new Thread(new Runnable() {//后台工作不阻塞ui
            @Override
            public void run() {
                //发送图片
                try {
                    Bitmap bitmap ;
                    // A copy is taken because the bitmap is recycled at the end, which keeps the
                    // caller's shareBtm usable. The URL branch does a blocking network read, which
                    // is why it runs on this thread.
                    if(TextUtils.isEmpty(share_icon)) bitmap=shareBtm.copy(shareBtm.getConfig(), false);
                    else bitmap=BitmapFactory.decodeStream(new URL(share_icon).openStream());
                    WXImageObject imgObj = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;

                    // 居中裁剪为正方形并缩放为缩略图
                    Bitmap bmp=null;
                    Bitmap cropWebpg=null;
                    // For 600x800, the crop starts at y=(800-600)/2=100 and takes a 600x600
                    // square, which is then scaled to 120x120. The else branch catches every other
                    // shape.
                    if (bitmap.getWidth() < bitmap.getHeight()) {
                        cropWebpg = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getWidth(), bitmap.getWidth());
                        bmp = Bitmap.createScaledBitmap(cropWebpg, 120, 120, true);
                    } else if (bitmap.getWidth() >= bitmap.getHeight()) {
                        cropWebpg = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - bitmap.getHeight()) / 2, 0, bitmap.getHeight(), bitmap.getHeight());
                        bmp = Bitmap.createScaledBitmap(cropWebpg, 120, 120, true);
                    }
                    // This keeps the thumbnail near 32 KB (32768 bytes).
                    msg.thumbData=bitmap2Bytes(bmp,32);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // Any type other than "friend" goes to Moments.
                    req.scene = type.equals("friend")?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
                    int ty=type.equals("friend")?1:2;
                    // With share_type "goods", friend (1) and id "42", this gives "goods,1,42".
                    // The SDK hands the transaction back in its response.
                    req.transaction=share_type+","+ty+","+id;
                    CxApplication.mIWXAPI.sendReq(req);

                    // Frees the pixel memory of the working bitmaps once the request has been
                    // handed to the SDK.
                    cropWebpg.recycle();
                    bmp.recycle();
                    bitmap.recycle();
                } catch (Exception e) {
                    // A download, decode or null-bitmap failure is only logged; the user sees
                    // nothing because the dialog is already gone.
                    LogUtils.e(e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
        dismiss();//关闭dialog
    }

    // 逐步降低JPEG质量，直到大小不超过needSize KB（最低质量为20）
    public static byte[] bitmap2Bytes(Bitmap bm,int needSize){
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        int baseNum=100;
        // PNG is tried first and ignores the quality value. JPEG is used only if the PNG is over
        // the limit, starting at quality 100.
        bm.compress(Bitmap.CompressFormat.PNG,baseNum,bos);
        // If quality 20 is still too large, the loop stops anyway and the oversized bytes are
        // returned.
        while (bos.toByteArray().length>needSize*1024 && baseNum!=10){
            bos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG,baseNum,bos);
            baseNum-=10;
        }
        return bos.toByteArray();
    }
}
