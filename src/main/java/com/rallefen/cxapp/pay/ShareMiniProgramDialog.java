/*
 * Shows a share sheet for one item and sends it to WeChat as a mini-program card or a timeline
 * image, to WBShareActivity, or to a poster window. Each constructor stores the share fields,
 * onCreate builds the buttons and hides those that share_type does not support, and onClick picks
 * a path by share_type. The timeline and poster paths first POST id to a server, parse the reply
 * into a bean field, and post a code to mHandler, which then calls sendPicToWx or
 * GoodsPosterWindow. sendPicToWx downloads and compresses images on a background thread and
 * dismisses the dialog without waiting for it.
 */
package com.rallefen.cxapp.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.DoctorBlogPictureBean;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.DoctorBlogPictureShareActivity;
import com.rallefen.cxapp.view.activity.WBShareActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsPosterBean;
import com.rallefen.cxapp.view.mall.util.GoodsPosterWindow;
import com.rallefen.cxapp.view.marketing.bean.MarketingPosterBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for all five buttons, so onClick tells them apart by view id.
 */
public class ShareMiniProgramDialog extends Dialog implements android.view.View.OnClickListener {
    private Context mContext;
    private LinearLayout mWxFriendShareLayout;
    private LinearLayout mWxMomentsShareLayout;
    private LinearLayout mWbShareLayout;
    private TextView cancelTxt;
    private LinearLayout mPictureShareLayout;

    /**
     * share_icon is not fixed after construction: handler codes 0, 3, 5 and 6 overwrite it with a
     * server image URL just before calling sendPicToWx.
     */
    String share_icon, share_title, share_desc, share_url;
    String id;
    String share_type;

    private Bitmap viewBitmap;//没有图标地址时用作缩略图
    private ShareBean mShareBean;
    /**
     * Becomes the userName of the mini-program object in the friend card; the constructors replace
     * this default with the activity id constant for activity types.
     */
    private String miniProgramName = "YOUR_MINI_PROGRAM_ID";
    /**
     * Anchor view id for the poster window; 0, the default from the first two constructors, makes
     * code 2 anchor to R.id.goods_title_layout.
     */
    private int mLayout = 0;

    /**
     * Written by the success callbacks of both poster requests and read by handler codes 0, 1 and
     * 2, so a later reply replaces an earlier one.
     */
    GoodsPosterBean mBean;

    public ShareMiniProgramDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 构造函数
     *
     * @param context      上下文
     * @param themeResId   dialog主题资源文件id
     * @param share_icon   分享的图标地址
     * @param share_title  分享的标题
     * @param share_desc   分享的描述
     * @param share_url    分享的链接或小程序页面路径
     * @param id           分享内容的id
     * @param share_type   分享类型
     * @param mShareBean   微博分享数据
     * @param viewBitmap   没有图标地址时用作缩略图
     */
    public ShareMiniProgramDialog(Context context, int themeResId, String share_icon, String share_title, String share_desc, String share_url
            , String id, String share_type, ShareBean mShareBean, Bitmap viewBitmap) {
        super(context, themeResId);
        this.mContext = context;
        this.share_icon = share_icon;
        this.share_title = share_title;
        this.share_desc = share_desc;
        this.share_url = share_url;
        this.id = id;
        this.share_type = share_type;
        this.mShareBean = mShareBean;
        this.viewBitmap = viewBitmap;
        // Only "activity" switches the mini-program id here, while the eleven-argument constructor
        // also switches it for "activity_topic".
        if ("activity".equals(share_type)) {
            miniProgramName = "YOUR_ACTIVITY_MINI_PROGRAM_ID";
        }
    }

    public ShareMiniProgramDialog(Context context, int themeResId, String share_icon, String share_title, String share_desc, String share_url
            , String id, String share_type, ShareBean mShareBean, Bitmap viewBitmap, int mLayout) {
        super(context, themeResId);
        this.mContext = context;
        this.share_icon = share_icon;
        this.share_title = share_title;
        this.share_desc = share_desc;
        this.share_url = share_url;
        this.id = id;
        this.share_type = share_type;
        this.mShareBean = mShareBean;
        this.viewBitmap = viewBitmap;
        // Unlike the ten-argument constructor, "activity_topic" also selects the activity
        // mini-program id here.
        if ("activity".equals(share_type) || "activity_topic".equals(this.share_type)) {
            miniProgramName = "YOUR_ACTIVITY_MINI_PROGRAM_ID";
        }
        this.mLayout = mLayout;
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

        mWxFriendShareLayout = (LinearLayout) findViewById(R.id.wx_friend_dialog);
        mWxFriendShareLayout.setOnClickListener(this);

        mWxMomentsShareLayout = (LinearLayout) findViewById(R.id.wx_moments_dialog);
        mWxMomentsShareLayout.setOnClickListener(this);

        mWbShareLayout = (LinearLayout) findViewById(R.id.wb_moments_dialog);
        mWbShareLayout.setOnClickListener(this);

        mPictureShareLayout = (LinearLayout) findViewById(R.id.picture_dialog);
        mPictureShareLayout.setOnClickListener(this);

        this.setCanceledOnTouchOutside(true);

        // Blog shows the picture button and keeps every other button visible; goods, activity and
        // activity_topic show it but hide the WBShareActivity button; goods_list leaves only the
        // friend and cancel buttons; any other type hides the picture button.
        if ("blog/get-blog-info".equals(share_type)) {
            mPictureShareLayout.setVisibility(View.VISIBLE);
        } else if ("goods".equals(share_type)) {
            mPictureShareLayout.setVisibility(View.VISIBLE);
            mWbShareLayout.setVisibility(View.GONE);
        } else if ("goods_list".equals(share_type)) {
            mWxMomentsShareLayout.setVisibility(View.GONE);
            mWbShareLayout.setVisibility(View.GONE);
            mPictureShareLayout.setVisibility(View.GONE);
        } else if ("activity".equals(share_type)) {
            mPictureShareLayout.setVisibility(View.VISIBLE);
            mWbShareLayout.setVisibility(View.GONE);
        } else if ("activity_topic".equals(share_type)) {
            mPictureShareLayout.setVisibility(View.VISIBLE);
            mWbShareLayout.setVisibility(View.GONE);
        } else {
            mPictureShareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_dialog:
                this.dismiss();
                break;
            case R.id.wx_friend_dialog:
                // An activity with an icon URL goes straight to the friend card; without one, a
                // poster is fetched first.
                if ("activity".equals(share_type)) {
                    if (TextUtils.isEmpty(share_icon)) {
                        // getSongMianmoPic does not read its second argument, so with isMoment
                        // false a successful reply reaches code 2 and opens the poster window, as
                        // the picture button does.
                        getSongMianmoPic(false, true);
                    } else {
                        sendPicToWx("friend");
                    }
                } else {
                    sendPicToWx("friend");
                }
                break;
            case R.id.wx_moments_dialog:
                // "activity" goes through the poster request (code 0 shares the first poster) and
                // blog and "activity_topic" through the blog image (code 6). Everything else uses
                // the goods poster with id as goods_id.
                if ("activity".equals(share_type)) {
                    getSongMianmoPic(true, false);
                } else {
                    if ("activity_topic".equals(share_type) || "blog/get-blog-info".equals(share_type)) {
                        getBlogPic();
                    } else {
                        getGoodsDetailPic(true);
                    }
                }
                break;
            case R.id.wb_moments_dialog:
                // The share_type extra is the literal "0", not the dialog's own share_type; the
                // ShareBean from the constructor carries the content.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("shareBean", mShareBean);
                mBundle.putString("share_type", "0");
                ActivityUtils.launchActivity(mContext, WBShareActivity.class, mBundle);
                this.dismiss();
                break;
            case R.id.picture_dialog:
                // For blog and "activity_topic", id is passed on as the blog id. Other types fetch a poster
                // and show it through code 2. The dialog is dismissed while the request is still
                // running, and the handler still receives the reply.
                if ("activity".equals(share_type)) {
                    getSongMianmoPic(false, false);
                } else {
                    if ("activity_topic".equals(share_type) || "blog/get-blog-info".equals(share_type)) {
                        Bundle b = new Bundle();
                        b.putSerializable("blog_id", id);
                        ActivityUtils.launchActivity(mContext, DoctorBlogPictureShareActivity.class, b);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_button_in, R.anim.slide_button_out);
                    } else {
                        getGoodsDetailPic(false);
                    }
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    private void sendPicToWx(final String type) {
        // Checked on the calling thread before any work; when WeChat is absent the method returns
        // before the dismiss at the end, so the dialog stays open.
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            Toast.makeText(mContext, "您当前未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // Image downloads use URL.openStream, which blocks, so the whole message is built and sent
        // off the main thread; any exception inside is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (type.equals("friend")) {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = " ";  // 兼容低版本的网页链接  
                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2  
                        miniProgramObj.userName = miniProgramName; // 小程序原始id  
                        miniProgramObj.path = share_url;            //小程序页面路径  
                        WXMediaMessage mMediaMessage = new WXMediaMessage(miniProgramObj);
                        if (TextUtils.isEmpty(share_title)) {
                            mMediaMessage.title = "好物分享"; // 小程序消息title
                        } else {
                            mMediaMessage.title = share_title; // 小程序消息title
                        }

                        mMediaMessage.description = share_desc; // 小程序消息desc
                        if (!TextUtils.isEmpty(share_icon)) {
                            // A downloaded icon is scaled to 150 × 150 and compressed to about 32
                            // KB before use as the thumbnail. If it can't be fetched or decoded, the
                            // error is logged and the share is sent with no cover.
                            try {
                                mMediaMessage.thumbData = bitmap2Bytes(Bitmap.createScaledBitmap(BitmapFactory.decodeStream(new URL(share_icon).openStream()), 150, 150, true), 32);
                            } catch (Exception e) {
                                LogUtils.e(e.toString());
                            }
                        } else if (viewBitmap != null) {
                            // With no icon URL, a square with side equal to the bitmap's width is
                            // cut from its top-left corner and compressed to the same 32 KB
                            // target.
                            mMediaMessage.thumbData = bitmap2Bytes(Bitmap.createBitmap(viewBitmap, 0, 0, viewBitmap.getWidth(), viewBitmap.getWidth()), 32);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Encodes type, share model and id, e.g. share_type "goods" and id "42"
                        // give "goods,3,42"; the timeline branch uses model 2 instead.
                        req.transaction = share_type + ",3," + id;
                        req.message = mMediaMessage;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        CxApplication.mIWXAPI.sendReq(req);
                    } else if (type.equals("moment")) {
                        // The webpage object only seeds the message; the media object is replaced
                        // by the image object below, so the timeline post is an image.
                        WXWebpageObject webPage = new WXWebpageObject();
                        webPage.webpageUrl = share_url;

                        //创建分享的Media对象
                        WXMediaMessage msg = new WXMediaMessage(webPage);
                        msg.title = share_title;
                        msg.description = share_desc;

                        //设置分享的图片
                        Bitmap bitmap = BitmapFactory.decodeStream(new URL(share_icon).openStream());
                        WXImageObject imageObject = new WXImageObject(bitmap);

                        msg.mediaObject = imageObject;

                        //设置图片缩略图
                        Bitmap thumpBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);//设置缩略图的大小；
                        msg.thumbData = bitmap2Bytes(thumpBitmap, 32);
                        SendMessageToWX.Req sreq = new SendMessageToWX.Req();
                        sreq.message = msg;
                        // In this branch type is always "moment", so the scene is the timeline and
                        // share_model is 2.
                        sreq.scene = type.equals("friend") ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;//选择微信好友或者朋友圈进行分享,WXSceneSession：会话，WXSceneTimeline：朋友圈
                        int share_model = type.equals("friend") ? 1 : 2;
                        sreq.transaction = share_type + "," + share_model + "," + id;
                        CxApplication.mIWXAPI.sendReq(sreq);
                        // The full-size bitmap is recycled only after sendReq has been called with
                        // the request built from it.
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    e.printStackTrace();
                }

            }
        }).start();
        // Runs right after start, so the dialog closes while the thread is still downloading and
        // sending with the dialog's fields.
        this.dismiss();
    }

    /**
     * Re-encodes as JPEG at falling quality until the bytes fit within imageSize KB or the quality
     * floor is reached.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int imageSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // For imageSize 32 the limit is 32 × 1024 = 32768 bytes; the loop encodes at 100, 100, 90,
        // 80 and so on down to 20, stops at the first result within the limit, and returns the
        // quality-20 bytes even if they are still larger.
        while (baos.toByteArray().length > imageSize * 1024 && options != 10) { //压缩后图片大于imageSize KB时继续压缩
            baos.reset();//清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        byte[] croppedImage = baos.toByteArray();
        return croppedImage;
    }

    /**
     * Built with the no-argument Handler constructor, so replies from the HTTP callbacks are
     * handled on the looper of the thread that created the dialog, where its UI calls can run.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every code, including replies from getGoodsDetailPic, which never showed a
            // loading dialog; code 0's fallback to -1 calls it a second time.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // An empty poster list falls back to code -1 instead of sharing.
                    if (mBean.getData().getPosters_list().isEmpty()) {
                        mHandler.sendEmptyMessage(-1);
                        break;
                    }
                    share_icon = mBean.getData().getPosters_list().get(0);
                    sendPicToWx("moment");
                    break;
                case 1:
                    // A server error with an errorMsg shows that text; otherwise it falls through
                    // to the generic network-error toast.
                    if (mBean != null && !TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 2:
                    // Activity posters anchor to R.id.get_free_title; other types use mLayout when
                    // it is non-zero, else R.id.goods_title_layout.
                    if ("activity".equals(share_type)) {
                        GoodsPosterWindow.initComment((Activity) mContext, mBean.getData().getPosters_list(), R.id.get_free_title);
                    } else {
                        if (mLayout != 0) {
                            GoodsPosterWindow.initComment((Activity) mContext, mBean.getData().getPosters_list(), mLayout);
                        } else {
                            GoodsPosterWindow.initComment((Activity) mContext, mBean.getData().getPosters_list(), R.id.goods_title_layout);
                        }
                    }
                    break;
                // Codes 3 to 5 all take fenxiang_img from mMarketingPosterBean: 3 posts it to the
                // timeline, 4 shows it as a one-item poster window, and 5 uses it as the friend
                // card cover.
                case 3:
                    share_icon = mMarketingPosterBean.getData().getFenxiang_img();
                    sendPicToWx("moment");
                    break;
                case 4:
                    List<String> mLists = new ArrayList<>();
                    mLists.add(mMarketingPosterBean.getData().getFenxiang_img());
                    GoodsPosterWindow.initComment((Activity) mContext, mLists, R.id.get_free_title);
                    break;
                case 5:
                    share_icon = mMarketingPosterBean.getData().getFenxiang_img();
                    sendPicToWx("friend");
                    break;
                case 6:
                    // The blog reply's info field is used as the image URL for the timeline share.
                    share_icon = mDoctorBlogPictureBean.getData().getInfo();
                    sendPicToWx("moment");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a multi-image send intent aimed directly at WeChat's timeline share component, with
     * share_title passed through the Kdescription extra.
     */
    private void toMoment() {
        Intent shareIntent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        shareIntent.putExtra("Kdescription", share_title);
        ArrayList uriList = new ArrayList();
        ArrayList<File> files = new ArrayList<>();
        for (Iterator i = files.iterator(); i.hasNext(); ) {
            File f = (File) i.next();
            uriList.add(Uri.fromFile(f));
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        mContext.startActivity(shareIntent);
    }

    /**
     * error == 1 in the reply means success, which leads to code 0 for the timeline or code 2 for
     * the poster window; any other value leads to code 1 and a null mBean response is not guarded.
     * No loading dialog is shown on this path.
     */
    private void getGoodsDetailPic(final boolean isMoment) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", id);
        HttpUtils.Post(map, "https://mina.cx-shop.example/fenxiao/get-goods-poster", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mBean = GsonUtils.toObj(s, GoodsPosterBean.class);
                if (mBean.getError() == 1) {
                    if (isMoment) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(2);
                    }
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float p, long t) {

            }
        });
    }

    /**
     * Sends id as huodong_id and parses the reply into the same GoodsPosterBean field as
     * getGoodsDetailPic, so the handler cannot tell which request filled mBean.
     */
    private void getSongMianmoPic(final boolean isMoment, final boolean isFriend) {
        UIUtils.showLoadDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("huodong_id", id);
        HttpUtils.Post(map, "https://api.cx-shop.example/fenxiao/get-goods-poster", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mBean = GsonUtils.toObj(s, GoodsPosterBean.class);
                if (mBean.getError() == 1) {
                    if (isMoment) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(2);
                    }
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float p, long t) {

            }
        });
    }

    /**
     * Read only by handler codes 3, 4 and 5.
     */
    MarketingPosterBean mMarketingPosterBean;

    /**
     * Filled by getBlogPic and read by handler code 6.
     */
    DoctorBlogPictureBean mDoctorBlogPictureBean;

    /**
     * Blog requests report success with the string "1" in error; any other value goes to code -1,
     * so no server message is shown for a blog failure.
     */
    private void getBlogPic() {
        UIUtils.showLoadDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", id);
        HttpUtils.Post(map, "https://api.cx-shop.example/blog/share", new IHttpState() {
            @Override
            public void success(String s) {
                LogUtils.e(s);
                mDoctorBlogPictureBean = GsonUtils.toObj(s, DoctorBlogPictureBean.class);
                if ("1".equals(mDoctorBlogPictureBean.getError())) {
                    mHandler.sendEmptyMessage(6);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float p, long t) {

            }
        });
    }
}
