/*
 * A share dialog whose entries send a page to WeChat (as a webpage or a mini program), Weibo,
 * Douyin or Kuaishou, open poster-picture screens, or report a user. Constructors and setters fill
 * the fields before the dialog is shown. onCreate, on first show, reads share_type,
 * mShowPictureShare and is_share_dy once to decide which entries are visible. onClick dispatches
 * on the clicked view id. The WeChat and Kuaishou senders download share_icon on a new thread, and
 * the WeChat senders shrink it with bitmap2Bytes. The dialog dismisses at once rather than waiting
 * for the send to finish.
 */
package com.rallefen.cxapp.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.socialshare.KwaiMediaMessage;
import com.kwai.opensdk.sdk.model.socialshare.KwaiWebpageObject;
import com.kwai.opensdk.sdk.model.socialshare.ShareMessage;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.DoctorBlogPictureShareActivity;
import com.rallefen.cxapp.view.activity.WBShareActivity;
import com.rallefen.cxapp.view.marketing.activity.DoctorCardActivity;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享至的dialog弹窗
 */

public class ShareHrefDialog extends Dialog implements View.OnClickListener {

    /**
     * These view fields are assigned in initView, so they are null until onCreate has run.
     */
    private LinearLayout mWxFriendShareLayout;
    private LinearLayout mWxMomentsShareLayout;
    private LinearLayout mWbShareLayout;
    private LinearLayout mPictureShareLayout;
    private TextView cancelTxt;
    private Context mContext;
    private LinearLayout mJubaoLayout;
    private LinearLayout mDyLayout;
    private LinearLayout mKsLayout;
    private ImageView mDyImage;
    private TextView mDyText;
    /**
     * Which fields get set depends on the constructor: the nine-argument one sets share_desc,
     * while the eleven-argument one sets share_title2, user_type and shareBitmap but leaves
     * share_desc null.
     */
    String share_icon, share_title, share_desc, share_url, id, share_type, share_title2, user_type;
    private ShareBean mShareBean;
    /**
     * Affects only the WeChat-friend entry; Moments always receives a webpage.
     */
    private boolean mIsWXMini;
    private String mWXMiniUrl;
    private String mUserId;
    private boolean mShowPictureShare = false;// 是否展示生成分享图功能

    // 支持抖音分享到联系人
    String share_dy_url;
    /**
     * Recreated from mContext on every Douyin click.
     */
    DouYinOpenApi douYinOpenApi;

    // 支持快手分享
    private IKwaiOpenAPI mKwaiOpenAPI;

    /**
     * Used only by sendMiniWx, which prefers it over downloading share_icon.
     */
    private Bitmap shareBitmap;// 分享小程序自定义图片
    /**
     * Only the value "1" enables Douyin sharing; anything else, including null, greys the entry
     * out.
     */
    String is_share_dy;

    /**
     * Leaves every share field null, so initView takes its final else branch.
     */
    public ShareHrefDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * @param type 分享类型，即对应的接口路径
     */
    public ShareHrefDialog(Context context, int themeResId, String share_icon,
                           String share_title, String share_desc, String share_url,
                           String id, String type, ShareBean shareBean) {
        super(context, themeResId);
        this.mContext = context;
        this.share_icon = share_icon;
        this.share_title = share_title;
        this.share_desc = share_desc;
        this.share_url = share_url;
        this.id = id;
        this.share_type = type;
        this.mShareBean = shareBean;
    }

    /**
     * @param share_title2 user_type 为 5 时分享到朋友圈使用的标题
     */
    public ShareHrefDialog(Context context, int themeResId, String share_icon,
                           String share_title, String share_title2, String share_url,
                           String id, String type, String user_type, Bitmap shareBitmap, ShareBean shareBean) {
        super(context, themeResId);
        this.mContext = context;
        this.share_icon = share_icon;
        this.share_title = share_title;
        this.share_title2 = share_title2;
        this.share_url = share_url;
        this.id = id;
        this.share_type = type;
        this.shareBitmap = shareBitmap;
        this.user_type = user_type;
        this.mShareBean = shareBean;
    }

    /**
     * function  设置微信分享小程序
     */
    public void setIsWXMini(boolean miniProgram) {
        mIsWXMini = miniProgram;
    }

    /**
     * function  设置微信分享小程序url
     */
    public void setShareMiniUrl(String miniUrl) {
        mWXMiniUrl = miniUrl;
    }

    /**
     * function  设置抖音分享链接
     */
    public void setShareDyUrl(String shareUrl) {
        // Read at click time, and used as the webpage URL for both Douyin and Kuaishou.
        share_dy_url = shareUrl;
    }

    /**
     * function  是否分享抖音
     */
    public void setIsShareDy(String shareDy) {
        // initView reads this only on first show, so it must be set before show() to affect the
        // icon; onClick reads it again on each tap.
        is_share_dy = shareDy;
    }

    /**
     * function  设置用户Id
     */
    public void setUserId(String userId) {
        // Sent as touid when reporting, and passed as doctor_id to the picture screens.
        mUserId = userId;
    }

    /**
     * function  是否展示生成分享图功能
     */
    public void showPictureShare(boolean showOrDismiss) {
        // Read only in initView, and only for the doctor and user share types.
        mShowPictureShare = showOrDismiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls would otherwise
        // return null.
        setContentView(R.layout.share_dialog);
        initView();
    }

    private void initView() {
        cancelTxt = findViewById(R.id.cancel_dialog);
        cancelTxt.setOnClickListener(this);
        mWxFriendShareLayout = findViewById(R.id.wx_friend_dialog);
        mWxFriendShareLayout.setOnClickListener(this);
        mWxMomentsShareLayout = findViewById(R.id.wx_moments_dialog);
        mWxMomentsShareLayout.setOnClickListener(this);
        mWbShareLayout = findViewById(R.id.wb_moments_dialog);
        mWbShareLayout.setOnClickListener(this);
        mPictureShareLayout = findViewById(R.id.picture_dialog);
        mPictureShareLayout.setOnClickListener(this);
        mJubaoLayout = findViewById(R.id.jubao_dialog);
        mJubaoLayout.setOnClickListener(this);
        mDyLayout = findViewById(R.id.dy_dialog);
        mDyLayout.setOnClickListener(this);
        mDyImage = findViewById(R.id.dy_img);
        mDyText = findViewById(R.id.dy_text);
        mKsLayout = findViewById(R.id.ks_dialog);
        mKsLayout.setOnClickListener(this);
        setCanceledOnTouchOutside(true);

        // Blog pages show the picture and report entries and leave the others as the layout
        // declares them. Doctor and user pages show picture, Douyin and Kuaishou only when
        // mShowPictureShare is true, and always hide Weibo and report.
        if ("blog/get-blog-info".equals(share_type)) {
            mPictureShareLayout.setVisibility(View.VISIBLE);
            mJubaoLayout.setVisibility(View.VISIBLE);
        } else if ("doctor/get-doctor-info".equals(share_type)
                || "user/index".equals(share_type)) {
            if (mShowPictureShare) {
                mPictureShareLayout.setVisibility(View.VISIBLE);
                mDyLayout.setVisibility(View.VISIBLE);
                // The Douyin entry stays visible but is drawn disabled unless is_share_dy is "1";
                // clicking it then only shows a toast.
                if ("1".equals(is_share_dy)) {
                    mDyImage.setImageResource(R.mipmap.icon_share_dy);
                    mDyText.setTextColor(mContext.getColor(R.color.text_content_color));
                } else {
                    mDyImage.setImageResource(R.mipmap.icon_share_dy_disabled);
                    mDyText.setTextColor(mContext.getColor(R.color.text_content_hint_color));
                }
                mKsLayout.setVisibility(View.VISIBLE);
            } else {
                mPictureShareLayout.setVisibility(View.GONE);
                mDyLayout.setVisibility(View.GONE);
                mKsLayout.setVisibility(View.GONE);
            }
            mWbShareLayout.setVisibility(View.GONE);
            mJubaoLayout.setVisibility(View.GONE);
        } else {
            mPictureShareLayout.setVisibility(View.GONE);
            mJubaoLayout.setVisibility(View.GONE);
        }
        // A separate check that runs after the chain above. For example, "hospitals" first takes
        // the final else branch, then this hides Moments, Weibo and picture as well.
        if ("hospitals".equals(share_type)) {// 医院不能分享微信朋友圈、微博和分享图
            mWxMomentsShareLayout.setVisibility(View.GONE);
            mWbShareLayout.setVisibility(View.GONE);
            mPictureShareLayout.setVisibility(View.GONE);
        }
        LogUtils.e(share_type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_friend_dialog: {
                // The mini program is sent to friends only when setIsWXMini(true) was called;
                // otherwise a webpage card is sent.
                if (mIsWXMini) {
                    sendMiniWx();
                } else {
                    sendPicToWx("friend");
                }
            }
            break;
            case R.id.wx_moments_dialog: {
                sendPicToWx("moment");
            }
            break;
            // The report request is asynchronous, so the success toast and dismiss happen right
            // away, before any response and whatever it turns out to be.
            case R.id.jubao_dialog: {
                toReport(mUserId);
                ToastUtils.show("举报成功");
                dismiss();
            }
            break;
            case R.id.picture_dialog: {
                // Doctor and user pages open the card screen with poster_type "8". Any other type
                // opens the blog picture screen with id as blog_id; the cast there requires
                // mContext to be an Activity.
                if ("doctor/get-doctor-info".equals(share_type)
                        || "user/index".equals(share_type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "专属名片");
                    bundle.putString("poster_type", "8");
                    bundle.putString("doctor_id", mUserId);
                    ActivityUtils.launchActivity(mContext, DoctorCardActivity.class, bundle);
                } else {
                    // 分享生成图片页面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("blog_id", id);
                    bundle.putString("doctor_id", mUserId);
                    ActivityUtils.launchActivity(mContext, DoctorBlogPictureShareActivity.class, bundle);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_button_in, R.anim.slide_button_out);
                }
                dismiss();
            }
            break;
            case R.id.wb_moments_dialog: {
                Bundle bundle = new Bundle();
                // ShareBean travels as a Serializable extra.
                bundle.putSerializable("shareBean", mShareBean);
                bundle.putString("share_type", "0");
                ActivityUtils.launchActivity(mContext, WBShareActivity.class, bundle);
                dismiss();
            }
            break;
            case R.id.dy_dialog: {
                if ("1".equals(is_share_dy)) {
                    shareToContactHtml();
                } else {
                    ToastUtils.show("暂不支持分享到抖音");
                }
            }
            break;
            case R.id.ks_dialog: {
                shareToKs();
            }
            break;
            case R.id.cancel_dialog: {
                dismiss();
            }
            break;
        }
    }

    /**
     * 网页分享至微信好友或朋友圈
     */
    private void sendPicToWx(final String to) {
        // Checked on the main thread. When WeChat is missing, this returns before dismiss, so the
        // dialog stays open.
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            Toast.makeText(mContext, "您当前未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // Download and compression run off the main thread. A bad share_icon URL or an
        // undecodable image is logged and the page is shared with no cover; any other failure is
        // only logged and the user sees no message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = share_url;
                    WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);

                    // user_type 为 5 的用户分享至微信朋友圈时使用 share_title2
                    if ("5".equals(user_type) && "moment".equals(to)) {
                        mediaMessage.title = share_title2;
                    } else {
                        mediaMessage.title = share_title;
                    }
                    mediaMessage.description = share_title;
                    try {
                        // A null or malformed share_icon throws here, and a null decode result
                        // makes the scaling throw. Either case lands in the inner catch and the
                        // share goes out with no thumbnail.
                        URL url = new URL(share_icon);
                        Bitmap temp_bitmap = BitmapFactory.decodeStream(url.openStream());
                        //缩略图
                        Bitmap bmp = Bitmap.createScaledBitmap(temp_bitmap, 150, 150, true);
                        mediaMessage.thumbData = bitmap2Bytes(bmp, 32);
                        // Only the downloaded original is recycled; the scaled copy must stay
                        // alive until compression has read it.
                        temp_bitmap.recycle();
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    //构造一个请求对象
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = mediaMessage;
                    // Any value of to other than "friend" goes to Moments.
                    req.scene = to.equals("friend") ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    int type = to.equals("friend") ? 1 : 2;//1微信好友，2微信朋友圈
                    // Packs the page type, target and id, for example "blog/get-blog-info,2,123"
                    // for a blog shared to Moments.
                    req.transaction = share_type + "," + type + "," + id;
                    CxApplication.mIWXAPI.sendReq(req);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    e.printStackTrace();
                }
            }
        }).start();

        // Runs on the main thread right after the worker thread starts, so the dialog closes while
        // the share is still being built.
        dismiss();
    }

    /**
     * 分享微信小程序给微信好友
     */
    private void sendMiniWx() {
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            Toast.makeText(mContext, "您当前未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();//初始化一个 WXMiniProgramObject，填充 小程序的原始 id 和path 路径
                    miniProgramObj.webpageUrl = " ";// 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE; // 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "YOUR_WX_MINI_APP_ORIGIN_ID";  // 填小程序原始id
                    miniProgramObj.path = mWXMiniUrl;            //拉起小程序页面的可带参路径
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);//用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
                    // An empty or null share_title falls back to a fixed app title.
                    if (TextUtils.isEmpty(share_title)) {
                        msg.title = "橙赞";                   // 小程序消息title
                    } else {
                        msg.title = share_title;                   // 小程序消息title
                    }
                    msg.description = share_desc;               // 小程序消息desc
                    if (null != shareBitmap) {
                        // Takes a square from the top-left corner without scaling it. For example,
                        // a 400×300 bitmap gives a 300×300 crop at (0,0), compressed toward 32 KB.
                        int size = Math.min(shareBitmap.getWidth(), shareBitmap.getHeight());
                        Bitmap shareThumb = Bitmap.createBitmap(shareBitmap, 0, 0, size, size);
                        msg.thumbData = bitmap2Bytes(shareThumb, 32);
                    } else {
                        // An icon that can't be fetched or decoded is logged and the share is sent
                        // with no cover.
                        try {
                            URL url = new URL(share_icon);
                            Bitmap temp_bitmap = BitmapFactory.decodeStream(url.openStream());
                            Bitmap thumb_bmp = null;
                            // 居中裁剪为正方形缩略图
                            if (temp_bitmap.getWidth() < temp_bitmap.getHeight()) {
                                temp_bitmap = Bitmap.createBitmap(temp_bitmap, 0, (temp_bitmap.getHeight() - temp_bitmap.getWidth()) / 2, temp_bitmap.getWidth(), temp_bitmap.getWidth());
                                thumb_bmp = Bitmap.createScaledBitmap(temp_bitmap, 260, 260, true);
                            } else if (temp_bitmap.getWidth() >= temp_bitmap.getHeight()) {
                                temp_bitmap = Bitmap.createBitmap(temp_bitmap, (temp_bitmap.getWidth() - temp_bitmap.getHeight()) / 2, 0, temp_bitmap.getHeight(), temp_bitmap.getHeight());
                                thumb_bmp = Bitmap.createScaledBitmap(temp_bitmap, 260, 260, true);
                            }
                            msg.thumbData = bitmap2Bytes(thumb_bmp, 128);
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        }
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Uses the same encoding as sendPicToWx, where 1 means WeChat friend.
                    int type = 1;
                    req.transaction = share_type + "," + type + "," + id;
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;//发送到微信好友
                    CxApplication.mIWXAPI.sendReq(req);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    e.printStackTrace();
                }
            }
        }).start();

        dismiss();
    }

    /**
     * 举报用户
     */
    private void toReport(String touid) {
        // A null or empty user id is sent as an empty string.
        touid = TextUtils.isEmpty(touid) ? "" : touid;
        Map<String, String> map = new HashMap<>();
        // The dialog's id is sent as blog_id whatever share_type is.
        map.put("blog_id", id);
        map.put("touid", touid);
        HttpUtils.Post(map, "https://czapi.example/index/shield", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
            }

            @Override
            public void error(Throwable ex) {

            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    /**
     * function  分享到抖音 h5 链接
     */
    private void shareToContactHtml() {
        // The cast requires mContext to be an Activity.
        douYinOpenApi = DouYinOpenApiFactory.create((Activity) mContext);
        ContactHtmlObject htmlHtmlObject = new ContactHtmlObject();
        // 设置分享链接
        htmlHtmlObject.setHtml(share_dy_url);
        htmlHtmlObject.setDiscription(share_desc);
        htmlHtmlObject.setTitle(share_title);
        // 设置缩略图url链接
        htmlHtmlObject.setThumbUrl(share_icon);
        ShareToContact.Request request = new ShareToContact.Request();
        request.htmlObject = htmlHtmlObject;
        // 分享前判断抖音是否支持分享到联系人
        if (douYinOpenApi.isAppSupportShareToContacts()) {
            douYinOpenApi.shareToContacts(request);
        } else {
            ToastUtils.show("当前抖音版本不支持");
        }
    }

    /**
     * function  分享到快手H5链接
     */
    private void shareToKs() {
        // A new API object and config are made on each click, before the worker thread starts,
        // which reads mKwaiOpenAPI.
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());
        OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder()
                .setGoToMargetAppNotInstall(true)
                .setGoToMargetAppVersionNotSupport(true)
                .setShowDefaultLoading(false)
                .setSetNewTaskFlag(true)
                .setSetClearTaskFlag(true)
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(openSdkConfig);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ShareMessage.Req req = new ShareMessage.Req();
                    req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
                    req.transaction = "sharemessage";// 用于标识本次请求
                    // The request offers two target platform identifiers, so either of those
                    // Kuaishou apps can handle it.
                    req.setPlatformArray(new String[]{"kwai_app", "nebula_app",});
                    req.message = new KwaiMediaMessage();
                    req.message.mediaObject = new KwaiWebpageObject();
                    ((KwaiWebpageObject) req.message.mediaObject).webpageUrl = share_dy_url;
                    req.message.title = share_title;
                    req.message.description = share_desc;
                    // Unlike the WeChat senders, there is no inner catch here, so a bad icon URL
                    // or decode failure aborts the whole Kuaishou share, and that is only logged.
                    URL url = new URL(share_icon);
                    Bitmap temp_bitmap = BitmapFactory.decodeStream(url.openStream());
                    Bitmap bmp = Bitmap.createScaledBitmap(temp_bitmap, 150, 150, true);
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // PNG at quality 100, with no size limit applied.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                    req.message.thumbData = output.toByteArray();
                    //启动分享
                    mKwaiOpenAPI.sendReq(req, (Activity) mContext);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 将bitmap压缩为JPEG格式的byte[]
     *
     * @param bmp         要压缩的图片
     * @param sizeLimitKb 大小上限（KB）
     */
    public static byte[] bitmap2Bytes(Bitmap bmp, int sizeLimitKb) {
        // Compresses first at quality 100. While the output exceeds sizeLimitKb × 1024 bytes, it
        // re-encodes at options and then lowers options by 10. The qualities tried are 100, 100,
        // 90, … down to 20, and the loop stops before 10, so the returned array can still exceed
        // the limit.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        int options = 100;
        // For example, a limit of 32 means 32 × 1024 = 32768 bytes.
        while ((output.toByteArray().length > sizeLimitKb * 1024) && (options != 10)) { // 循环判断如果压缩后图片是否大于指定大小,大于继续压缩
            output.reset(); // 重置output即清空output
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        return output.toByteArray();
    }

}
