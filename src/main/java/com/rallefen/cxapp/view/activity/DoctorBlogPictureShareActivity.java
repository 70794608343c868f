/*
 * Loads a blog's share data from the server and shows either a plain share image with a row of
 * share buttons or a composed poster, then lets the user save or send it. initView reads the
 * intent extras and wires the click handlers, and initData posts the request. The HTTP callback
 * parses the body into mResult and mBean and signals mHandler with a code, and the handler updates
 * the views. In poster mode the handler waits for the picture view's next layout before calling
 * setLayout, because every overlay size and margin is derived from that view's measured width and
 * height. The save and send actions that read mBean refuse to run until it has been loaded.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.app.Permission;
import com.rallefen.cxapp.bean.DoctorBlogPictureBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareHrefDialog;
import com.rallefen.cxapp.pay.ShareImageDialog;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.GlideRoundTransform;
import com.rallefen.cxapp.widget.MyTitle;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信二次分享页面
 */

public class DoctorBlogPictureShareActivity extends BaseActivity {


    /**
     * These view fields are assigned by DoctorBlogPictureShareActivity_ViewBinding from the
     * layout's ids and set back to null by its unbind, so they are only valid between those two
     * calls.
     */
    ImageView backImg;
    ImageView shareImg;
    MyTitle mPictureMyTitle;
    StatusBarHeightView statusBarHeightView;
    ImageView mPictureIv;
    ImageView mPictureDownIv;
    ImageView videoBack;
    ImageView videoStop;
    ImageView videoRcode;
    RelativeLayout codeLayout;
    RelativeLayout posterLayout;
    TextView videoTitle;
    TextView videoContent;
    TextView userInfo;
    TextView videoSource;
    RelativeLayout userLinear;
    ScrollView scrollView;

    //推文分享
    LinearLayout mPictureShareLayout;
    LinearLayout mWxFriendShare;
    LinearLayout mWxMomentsShare;
    LinearLayout mWbMomentsShare;
    TextView mPictureShareCancel;


    private String mBlogId;                   //博客id
    private String mDoctorId;                 //医生id
    /**
     * Holds the parsed success response. It stays null until the request succeeds, which is why
     * the click handlers that read it check for null first.
     */
    private DoctorBlogPictureBean mBean;
    private Bitmap drawingCache;

    /**
     * Holds the envelope of the last response. Its error flag chooses between codes 1 and 2, and
     * its message is shown when the request fails.
     */
    private Result mResult;
    /**
     * Height of mPictureIv used to place the poster overlays. The layout listener sets it first
     * and setLayout sets it again.
     */
    private int picHeight = 0;


    /**
     * Message codes are 1 for data loaded, 2 for a failure reported by the server, 3 for a network
     * error or fallback, and 4 for the picture view being laid out. The handler is bound to the
     * looper of the thread that constructs the activity, so the HTTP callback changes views only
     * through this handler, whatever thread it runs on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog shown by initData is hidden for every code, including code 4 and
            // the follow-up code 3.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 1:
                    // Without a doctor id the screen runs in plain mode. It shows the ready-made
                    // share image and the share button row, and hides the views used only by the
                    // poster.
                    if (mDoctorId == null) {
                        BitmapUtils.showBitmap(mPictureIv, mBean.getData().getInfo());
                        videoStop.setVisibility(View.GONE);
                        userLinear.setVisibility(View.GONE);
                        mPictureShareLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Poster mode hides the share row. Sharing then goes through shareImg or
                        // the save icon instead.
                        mPictureShareLayout.setVisibility(View.GONE);

                        /************************ 切图工作 ************************/
                        //图片视频分享
                        if (mBean.getData().getBg_image() != null && mBean.getData().getBg_image().size() != 0) {
                            // Only the first background entry is used as the poster's base image,
                            // and a null or empty list leaves mPictureIv unchanged.
                            BitmapUtils.showBitmap(mPictureIv, mBean.getData().getBg_image().get(0).getPoster_img());
                        }

                        if (!TextUtils.isEmpty(mBean.getData().getImage())) {
                            BitmapUtils.cacheBitmap(mBean.getData().getImage());              //缓存大图
                        }

                        //是否展示播放按钮
                        if ("2".equals(mBean.getData().getBlog_type())) {
                            videoStop.setVisibility(View.VISIBLE);
                        } else {
                            videoStop.setVisibility(View.GONE);
                        }

                        //非默认图时按标点断行展示标题
                        if ("0".equals(mBean.getData().getIs_default_image())) {
                            // Each separator becomes a line break. The full-width and ASCII
                            // exclamation marks and the full-width question mark keep their mark
                            // before the break, and the other separators are dropped. For example,
                            // "你好，世界！" becomes "你好\n世界！\n".
                            final String title = mBean.getData()
                                    .getTitle()
                                    .replaceAll("，", "\n")
                                    .replaceAll("。", "\n")
                                    .replaceAll("！", "！\n")
                                    .replaceAll(",", "\n")
                                    .replace(".", "\n")
                                    .replaceAll("!", "!\n")
                                    .replaceAll("？", "？\n")
                                    .replaceAll(" ", "\n")    //英文空格
                                    .replaceAll("\t", "\n")   //制表符
                                    .replaceAll("\r", "\n");  //回车
                            videoContent.setText(title);
                            videoContent.setVisibility(View.VISIBLE);
                        } else {
                            videoContent.setVisibility(View.GONE);
                        }

                        userLinear.setVisibility(View.VISIBLE);

                        // The listener fires on the picture view's next layout and removes itself
                        // so it runs only once. It then posts code 4, so setLayout runs only after
                        // the view has real dimensions.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mPictureIv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        mPictureIv.removeOnLayoutChangeListener(this);
                                        // This value is provisional, because setLayout replaces it
                                        // with the view's height.
                                        picHeight = mPictureIv.getBottom();
                                        mHandler.sendEmptyMessage(4);
                                    }
                                });
                            }
                        }).start();

                    }
                    break;
                case 2:
                    if (mResult.getErrorMsg() != null && !"".equals(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                        myFinish();
                    } else {
                        mHandler.sendEmptyMessage(3);
                    }
                    break;
                case 3:
                    ToastUtils.show("网络错误，请稍后重试！");
                    myFinish();
                    break;
                case 4:
                    setLayout();
                    break;
            }
        }
    };

    /**
     * Sizes and positions the poster overlays as fractions of mPictureIv's width and height. It
     * needs that view laid out and mBean loaded, which is why it is reached only through code 4.
     */
    private void setLayout() {
        ViewGroup.LayoutParams layoutParams = videoRcode.getLayoutParams();
        // The QR side is 13/67 of the picture width, using integer division, so a width of 1080
        // gives 1080*13/67 = 209 pixels. The same value is used for the width to keep the code
        // square.
        layoutParams.height = mPictureIv.getWidth() * 13 / 67;
        layoutParams.width = layoutParams.height;

        picHeight = mPictureIv.getHeight();

        // With a width of 1080 and a height of 1920, the QR block sits at left 797 and top 1582,
        // truncated from 797.9 and 1582.2.
        int leftMargin = (int) (mPictureIv.getWidth() * 0.73880595f);
        int topMargin = (int) (picHeight * 0.8240741f);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) codeLayout.getLayoutParams();
        params.setMargins(leftMargin, topMargin, 0, 0);

        BitmapUtils.showCircleImage(videoRcode, mBean.getData().getSave_qrcode_path());
        RelativeLayout.LayoutParams userParams = (RelativeLayout.LayoutParams) userLinear.getLayoutParams();
        // The user block has fixed side margins of 40 and 30 pixels, and its top scales with the
        // picture height, so a height of 1920 gives 1226.
        userParams.setMargins(40, (int) (picHeight * 0.6388889f), 30, 0);


        ViewGroup.LayoutParams backLayoutParams = videoBack.getLayoutParams();
        // The background spans the screen width minus 20dp, and its height scales with the
        // picture, so a height of 1920 gives 1191.
        backLayoutParams.width = CxApplication.screenWidth - DensityUtil.dp2px(20);
        backLayoutParams.height = (int) (picHeight * 0.6203704f);
        // A null image URL is replaced with an empty string before loading. The image is
        // centre-cropped first and then passed through GlideRoundTransform.
        Glide.with(CxApplication.getApplication())
                .load(mBean.getData().getImage() == null ? "" : mBean.getData().getImage())
                .transform(
                        new CenterCrop(CxApplication.getApplication()),
                        new GlideRoundTransform(CxApplication.getApplication(),11,1))
                .into(videoBack);

        //posterLayout
        ViewGroup.LayoutParams posterParams = posterLayout.getLayoutParams();
        posterParams.width = CxApplication.screenWidth - DensityUtil.dp2px(20);
        // The poster keeps a 1080:670 ratio, so a width of 1040 pixels gives 1040*670/1080 = 645.
        posterParams.height = posterParams.width * 670 / 1080;

        videoTitle.setText(mBean.getData().getTitle());
        userInfo.setText(mBean.getData().getDoctor_name());
        // The source line joins the source text and the forward count with " | ".
        videoSource.setText("来源：" + mBean.getData().getSource_str() + " | " + mBean.getData().getZhuanfa_count());
    }


    /**
     * 初始化界面并设置控件的点击事件
     */
    @Override
    public void initView() {

        Intent intent = getIntent();
        mBlogId = intent.getStringExtra("blog_id");
        mDoctorId = intent.getStringExtra("doctor_id");

        // A missing or empty blog id ends the screen before any click handler is wired and before
        // a request can use the id.
        if (TextUtils.isEmpty(mBlogId)) {
            ToastUtils.show("参数错误");
            myFinish();
            return;
        }

        // For account types "2" and "5" the user's own id replaces any doctor_id extra. That
        // always selects the share-new endpoint and poster mode.
        if ("2".equals(MyInfo.get().getA_type()) || "5".equals(MyInfo.get().getA_type()))
            mDoctorId = MyInfo.get().getUserId();

        mPictureDownIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDownPicture();
            }
        });

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareImageDialog dialog;
                // The drawing cache must be enabled before getDrawingCache can return a capture of
                // the poster.
                posterLayout.setDrawingCacheEnabled(true);
                // The first capture of the poster is kept and reused on later taps. The field is
                // recycled in myFinish.
                if (drawingCache == null) {
                    drawingCache = posterLayout.getDrawingCache();
                }
                // A null capture, for example when the poster has not been drawn, shows an error
                // toast instead of opening the dialog.
                if (drawingCache != null) {
                    dialog = new ShareImageDialog(DoctorBlogPictureShareActivity.this,
                            R.style.shareDialog, drawingCache, mBlogId, "blog/get-blog-info");
                } else {
                    ToastUtils.show("参数错误");
                    return;
                }
                dialog.show();
            }
        });

        mWxFriendShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the plain share image to a chat.
                sendPicToWx("friend");
            }
        });

        mWxMomentsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the plain share image to the timeline.
                sendPicToWx("moment");
            }
        });

        mWbMomentsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null) {
                    ToastUtils.show("参数错误");
                    return;
                }
                // Passes the plain share image URL with share_type "1" to WBShareActivity.
                Bundle bundle = new Bundle();
                bundle.putString("share_type", "1");
                bundle.putString("img_path", mBean.getData().getInfo());
                ActivityUtils.launchActivity(DoctorBlogPictureShareActivity.this, WBShareActivity.class, bundle);
            }
        });

        mPictureShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The dialog stays up until the handler processes a response code, because every code
        // hides it.
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", mBlogId);

        String url;
        // A doctor id selects the share-new endpoint and is sent along with the blog id. Otherwise
        // only blog_id is posted, to the share endpoint.
        if (mDoctorId != null) {
            map.put("doctor_id", mDoctorId);
            url = "https://api.example/blog/share-new";
        } else {
            url = "https://api.example/blog/share";
        }
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String body) {
                LogUtils.e(body);
                mResult = GsonUtils.toObj(body, Result.class);
                // An error value of 1 marks success, and only then is the same body parsed again
                // into the full bean. Any other value goes to code 2, which shows the server's
                // message or falls back to code 3.
                if (mResult.getError() == 1) {
                    mBean = GsonUtils.toObj(body, DoctorBlogPictureBean.class);
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(Throwable e) {
                // Transport failures skip parsing and go straight to the generic network error.
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void progress(float percent, long total) {
            }
        });
    }


    /**
     * 是否支持侧滑功能
     *
     * @return - false
     */
    @Override
    public boolean isSlideBack() {
        return false;
    }

    /**
     * 设置布局
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wx_picture_share;
    }

    @Override
    public void myFinish() {
        // After the window is finished, the poster capture held for shareImg is recycled. Setting
        // the field to null means a later capture is taken fresh instead of reusing a recycled
        // bitmap.
        this.finish();
        ActivityUtils.finishActivity(this);
        if (drawingCache != null) {
            drawingCache.recycle();
            drawingCache = null;
        }
    }



    /**
     * Saves a capture of the whole scroll view once the storage permission is granted, and a
     * denial only shows a toast. It needs mBean because the image URL is passed to
     * FileUtils.saveBitmap.
     */
    private void toDownPicture() {
        if (mBean == null) {
            ToastUtils.show("参数错误");
            return;
        }

        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                //用户同意授权
                scrollView.setDrawingCacheEnabled(true);
                // The capture covers the scroll view as drawn, so any overlays set by setLayout
                // are included only if they are visible at that moment.
                Bitmap pictureCache = scrollView.getDrawingCache();
                FileUtils.saveBitmap(DoctorBlogPictureShareActivity.this, pictureCache,mBean.getData().getImage());
            }

            @Override
            public void permissionDenied(String[] permissions) {
                //用户拒绝授权
                ToastUtils.show("请打开读取内存卡权限！");
            }
        }, Permission.STORAGE);
    }

    /**
     * 分享图片到微信
     *
     * @param type 类型：朋友圈-moment,好友-friend
     */

    private void sendPicToWx(final String type) {
        // Checks that WeChat is installed and that data is loaded, then downloads and sends the
        // image on a new thread, because a network read would block the UI thread.
        if (!CxApplication.mIWXAPI.isWXAppInstalled()) {
            Toast.makeText(this, "您当前未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mBean == null) {
            ToastUtils.show("参数错误");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Downloads the plain share image from the bean's info URL, the same image
                    // shown in plain mode.
                    final Bitmap bitmap = BitmapFactory.decodeStream(new URL(mBean.getData().getInfo()).openStream());
                    WXImageObject imageObject = new WXImageObject(bitmap);

                    // 设置缩略图
                    final WXMediaMessage message = new WXMediaMessage();
                    message.mediaObject = imageObject;

                    // The thumbnail is built from the same downloaded bitmap before the bitmap is
                    // recycled.
                    message.thumbData = ShareHrefDialog.bitmap2Bytes(bitmap, 32);
                    bitmap.recycle();

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = message;
                    // "friend" goes to a chat session, and any other value, including "moment",
                    // goes to the timeline.
                    req.scene = type.equals("friend") ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    int position;
                    if (type.equals("friend")) {
                        position = 1;
                    } else {
                        position = 2;
                    }
                    // Builds the transaction tag, so a friend share of blog 57 gives
                    // "picture,1,57" and a timeline share gives "picture,2,57".
                    req.transaction = "picture," + position + "," + mBlogId;

                    CxApplication.mIWXAPI.sendReq(req);
                    bitmap.recycle();

                } catch (Exception e) {
                    // A bad URL, a network failure or an SDK error is only logged, and the user
                    // sees no message.
                    LogUtils.e(e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
