/*
 * Gathers an improvement request made of a required text description, up to three photos and one
 * video, and submits it for the project id passed in the launching intent. Each photo or video is
 * uploaded as soon as it is picked or recorded: onActivityResult posts a delayed message to
 * mHandler, which calls uploadPic or uploadVideo, whose callbacks post result codes back to
 * mHandler so the returned server paths land in imgPath1..3 or videoPath4. saveOrder then joins
 * those server paths, measures the matching local images and posts the request, and on success
 * opens the chat screen. selectIndex is shared state: each upload result is stored under the slot
 * that selectIndex names when the reply is handled.
 */
package com.rallefen.cxapp.view.order.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.MediaFileUtil;
import com.yanzhenjie.album.Album;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.bean.UploadVideoResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.recordvideo.PermissionsActivity;
import com.rallefen.cxapp.view.order.bean.InquiryFromBean;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 提交改善要求表单的页面
 */
public class InquiryOrderFromActivity extends BaseActivity {


    @BindView(R.id.from_img_zhengmian_layout)
    LinearLayout mFromImgZhengmianLayout;
    @BindView(R.id.from_img_zhengmian)
    ImageView mFromImgZhengmian;
    @BindView(R.id.from_img_cemian_layout)
    LinearLayout mFromImgCemianLayout;
    @BindView(R.id.from_img_cemian)
    ImageView mFromImgCemian;
    @BindView(R.id.from_img_cemian_half_layout)
    LinearLayout mFromImgCemianHalfLayout;
    @BindView(R.id.from_img_cemian_half)
    ImageView mFromImgCemianHalf;
    @BindView(R.id.from_img_video_layout)
    LinearLayout mFromImgVideoLayout;
    @BindView(R.id.from_img_video)
    ImageView mFromImgVideo;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.title)
    MyTitle mTitle;
    @BindView(R.id.content)
    EditText mContent;
    /**
     * Target URI for a camera recording, built by recordVideo and used in onActivityResult when
     * the capture result carries no data URI.
     */
    Uri mUri;
    /**
     * Empty file created by recordVideo for the camera to write into; on API 24 and later its
     * absolute path is uploaded instead of the content URI path.
     */
    private File file;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_inquiry_order_from;
    }

    /**
     * Styles the title bar, takes the project id from the intent, and wires the text watcher that
     * controls whether submit is clickable.
     */
    @Override
    public void initView() {
        mTitle.setTitleTextColor(getResources().getColor(R.color.text_name_color));
        mTitle.setLayoutBg(this, getResources().getColor(R.color.white));
        mTitle.setLeftImage(R.mipmap.icon_left_back2);
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        // A missing or empty extra shows a toast and closes the page, so mClassifyId keeps its
        // default "0" and the log below prints "0".
        String mProject_id = getIntent().getStringExtra("project_id");
        if (TextUtils.isEmpty(mProject_id)) {
            ToastUtils.show("请选择你要改善的项目");
            myFinish();
        } else {
            mClassifyId = mProject_id;
        }
        LogUtils.e("项目" + mClassifyId);

        //=============================内容输入状态监听=================================================
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            // Submit is only clickable while the field has text; the listener is replaced on every
            // edit and removed when the field is emptied. Text of only spaces still enables it,
            // but saveOrder trims it to "" and shows the empty-content toast.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mContent.getText())) {
                    mSubmit.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                    mSubmit.setTextColor(getResources().getColor(R.color.white));
                    mSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveOrder();
                        }
                    });
                } else {
                    mSubmit.setBackgroundResource(R.drawable.shape_gray_bg_radiu5);
                    mSubmit.setOnClickListener(null);
                }
            }

        });
    }

    /**
     * Slot currently being filled: 1, 2 and 3 are the three photo slots and 4 is the video. It is
     * set on click and read later by uploadPic, uploadVideo and handler case 4.
     */
    int selectIndex;

    /**
     * The placeholder layout and the image view of a slot both map to the same case, so tapping
     * either one refills that slot.
     */
    @OnClick(value = {R.id.from_img_zhengmian_layout, R.id.from_img_zhengmian,
            R.id.from_img_cemian_layout, R.id.from_img_cemian,
            R.id.from_img_cemian_half_layout, R.id.from_img_cemian_half,
            R.id.from_img_video_layout, R.id.from_img_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.from_img_zhengmian_layout:
            case R.id.from_img_zhengmian: //======正面===========
                selectIndex = 1;
                mCurrentIv = mFromImgZhengmian;
                // Request code 123 is matched in onActivityResult, which uses only the first
                // returned path, so all three photo slots share one result path and selectIndex
                // tells them apart.
                Album.startAlbum(this, 123,
                        1,
                        ContextCompat.getColor(this, R.color.mainColor),
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.from_img_cemian_layout:
            case R.id.from_img_cemian: //=============侧面===============
                selectIndex = 2;
                mCurrentIv = mFromImgCemian;
                Album.startAlbum(this, 123,
                        1,
                        ContextCompat.getColor(this, R.color.mainColor),
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.from_img_cemian_half_layout:
            case R.id.from_img_cemian_half: //=======侧面半身================
                selectIndex = 3;
                mCurrentIv = mFromImgCemianHalf;
                Album.startAlbum(this, 123,
                        1,
                        ContextCompat.getColor(this, R.color.mainColor),
                        ContextCompat.getColor(this, R.color.mainColor));
                break;
            case R.id.from_img_video_layout:
            case R.id.from_img_video: //=========视频=============
                selectIndex = 4;
                mCurrentIv = mFromImgVideo;
                // The video slot offers a choice between picking an existing video and recording a
                // new one instead of opening the photo album.
                showPhotoPop();
                break;
            default:
                break;
        }
    }

    /**
     * 选择视频或者录制视频
     */
    private void showPhotoPop() {
        // Builds a bottom popup from a shared layout, hiding its title and divider and relabelling
        // its two buttons for video. The window is dimmed to 0.5 while the popup shows, and alpha
        // is set back to 1 both in the dismiss listener and in each button handler.
        View view = LayoutInflater.from(this).inflate(R.layout.window_edit_hend_img, null);
        // Used only as the anchor view that showAtLocation needs; the popup is placed at the
        // bottom-left of the window.
        View hostView = findViewById(R.id.inquiry_order_from_title);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        //设置其他属性
        popupWindow.setFocusable(true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.PopupWindowDownToUp);
        //显示
        popupWindow.showAtLocation(hostView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        //设置消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //改变有原来的透明度
                setBackgroundAlpha(1);
            }
        });
        //===========根据需求改动界面==========================
        TextView mTitle = (TextView) view.findViewById(R.id.tv_title);
        mTitle.setVisibility(View.GONE);// 标题
        View line_view = view.findViewById(R.id.title_line_view);//标题下的横线
        line_view.setVisibility(View.GONE);
        TextView mTakePhoto = (TextView) view.findViewById(R.id.tvTakePhoto);
        mTakePhoto.setText("选择视频");
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery picking goes through a storage permission request before the picker
                // opens.
                choicePhotoWrapper();
                popupWindow.dismiss();
                setBackgroundAlpha(1);
            }
        });
        TextView mSelectPhoto = (TextView) view.findViewById(R.id.tvSelectPhoto);
        mSelectPhoto.setText("录视频");
        mSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording starts only in the granted callback; the popup is dismissed at once
                // whatever the user answers.
                PermissionsUtil.requestPermission(InquiryOrderFromActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        recordVideo();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(InquiryOrderFromActivity.this, "没开启录视频权限", Toast.LENGTH_SHORT).show();
                    }
                }, PermissionsActivity.PERMISSIONS);
                popupWindow.dismiss();
                setBackgroundAlpha(1);
            }
        });
        View mCountermand = view.findViewById(R.id.tvCountermand);
        mCountermand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setBackgroundAlpha(1);
            }
        });

    }


    /**
     * 录视频功能
     */
    private void recordVideo() {
        // The file is named from the current time to the second, so a second recording in the same
        // second reuses the name and the older file is deleted before a fresh empty one is
        // created.
        file = new File(getExternalCacheDir(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".mp4");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            // An IOException is only printed, and the URI below is still built for the same file.
            e.printStackTrace();
        }
        //私有文件访问调整
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(this, "com.rallefen.cxapp.FileProvider", file);
        } else {
            mUri = Uri.fromFile(file);
        }
        //开启系统录视频功能
        Intent intent = new Intent();
        // Starts the system video capture with EXTRA_OUTPUT pointing at mUri; the result arrives
        // under request code 567.
        intent.setAction("android.media.action.VIDEO_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, 567);
    }

    /**
     * 开启权限来开启相册选择视频功能
     */
    private void choicePhotoWrapper() {
        // Write-storage permission is requested; when it is granted the picker opens limited to a
        // single video, and its result arrives under request code 456.
        final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                ImagePicker.getInstance()
                        .setTitle("选择视频")
                        .showCamera(false)//显示拍照按钮
                        .showImage(false)//显示照片
                        .showVideo(true)//显示视频
                        .setSingleType(true)//单一类型：照片，视频，音频
                        .setMaxCount(1)//设置最大选择数量
                        .setImageLoader(new GlideLoader())//设置图片加载器
                        .start(InquiryOrderFromActivity.this, 456);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.show("未开启读取文件权限，无法使用此功能");
            }
        }, permissions);

    }

    //===========提交改善要求的内容=============================================
    private void saveOrder() {
        // Content is trimmed before the empty check, so whitespace-only input is rejected here
        // even though it enabled the button.
        String mContentStr = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(mContentStr)) {
            ToastUtils.show("请输入您的改善需求！");
            return;
        }
        // Only slots whose upload succeeded (server path set) are sent, and their local paths are
        // added in the same order so the size list lines up with the image list. Example: imgPath1
        // "a", imgPath2 empty, imgPath3 "c" gives pathStr "a|c" and mImageList [imgPathLocal1,
        // imgPathLocal3].
        mImageList = new ArrayList<>();
        String pathStr = "";//图片集合路径
        if (!TextUtils.isEmpty(imgPath1)) {
            pathStr = imgPath1;
            mImageList.add(imgPathLocal1);
        }

        if (!TextUtils.isEmpty(imgPath2)) {
            if (!TextUtils.isEmpty(pathStr)) {
                pathStr = pathStr + "|" + imgPath2;
            } else {
                pathStr = imgPath2;
            }
            mImageList.add(imgPathLocal2);
        }

        if (!TextUtils.isEmpty(imgPath3)) {
            if (!TextUtils.isEmpty(pathStr)) {
                pathStr = pathStr + "|" + imgPath3;
            } else {
                pathStr = imgPath3;
            }
            mImageList.add(imgPathLocal3);
        }

        // Rebuilds width_heights as one [width, height] pair per local image by decoding each file
        // in full; two images give JSON like [[1080,1920],[720,1280]].
        width_heights.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            List list = new ArrayList();
            Bitmap bitmap = BitmapFactory.decodeFile(mImageList.get(i));
            list.add(0, bitmap.getWidth());
            list.add(1, bitmap.getHeight());
            width_heights.add(list);
        }
        // An empty string is sent when no video upload has succeeded.
        String videoPath = "";
        if (!TextUtils.isEmpty(videoPath4)) {
            videoPath = videoPath4;
        }
        // The loading dialog stays until mHandler handles a message, because every case there
        // hides it first.
        UIUtils.showLoadDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("classify_id", mClassifyId);
        params.put("content", mContentStr);
        params.put("image", pathStr);//传递图片集合 用|隔开了
        params.put("video", videoPath);//传递视频路径
        params.put("width_heights", GsonUtils.toJson(width_heights));//传递图片的高度和宽度json
        // Callbacks only store parsed beans and post codes; the UI work happens in mHandler, which
        // was created on the main thread.
        HttpUtils.Post(params, "https://api.example/inquiry-doctor/add-inquiry", new IHttpState() {
            @Override
            public void success(String reslut) {
                LogUtils.e(reslut);
                mResult = GsonUtils.toObj(reslut, Result.class);
                // An error value of 1 is treated as success here. The body is parsed a second time
                // as InquiryFromBean to get the chat group id and protocol URL. Any other value
                // posts -1, which shows the generic network toast.
                if (mResult.getError() == 1) { //请求成功
                    mInquiryFromBean = GsonUtils.toObj(reslut, InquiryFromBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);

                }
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    //===========提交图片到服务器=============================================
    private void uploadPic(String imgPathLocal) {
        //===================显示图片==============
        if (selectIndex == 1) {
            // Shows the picked image in its slot and keeps its local path. The matching server
            // path (imgPath1..3) is only filled in by handler case 4 after the upload succeeds,
            // and saveOrder sends a slot only when that server path is set.
            BitmapUtils.showBitmap(mFromImgZhengmian, imgPathLocal);//显示主要内容图
            mFromImgZhengmianLayout.setVisibility(View.GONE);
            mFromImgZhengmian.setVisibility(View.VISIBLE);
            imgPathLocal1 = imgPathLocal;
        } else if (selectIndex == 2) {
            mFromImgCemianLayout.setVisibility(View.GONE);
            mFromImgCemian.setVisibility(View.VISIBLE);
            BitmapUtils.showBitmap(mFromImgCemian, imgPathLocal);//显示主要内容图
            imgPathLocal2 = imgPathLocal;
        } else if (selectIndex == 3) {
            mFromImgCemianHalfLayout.setVisibility(View.GONE);
            mFromImgCemianHalf.setVisibility(View.VISIBLE);
            BitmapUtils.showBitmap(mFromImgCemianHalf, imgPathLocal);//显示主要内容图
            imgPathLocal3 = imgPathLocal;
        } else if (selectIndex == 4) {// 视频直接在 uploadVideo进行了处理
            // uploadPic is reached only through request 123, which is started only for slots 1 to
            // 3, so this branch handles a slot 4 value.
            mFromImgVideoLayout.setVisibility(View.GONE);
        }
        UIUtils.showLoadDialog(this);
        // mImageList is replaced with a one-item list for this upload; saveOrder rebuilds it
        // before submitting.
        mImageList = new ArrayList<>();
        mImageList.add(imgPathLocal);
        // 计算图片的高度
        width_heights.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            List list = new ArrayList();
            Bitmap bitmap = BitmapFactory.decodeFile(mImageList.get(i));
            list.add(0, bitmap.getWidth());
            list.add(1, bitmap.getHeight());
            width_heights.add(list);
        }
        //==================上传图片到服务器===================
        HttpUtils.uploadFiles(mImageList, "inquiry", width_heights, new IHttpState() {
            @Override
            public void success(String reslut) {
                LogUtils.e(reslut);
                mUploadResultBean = GsonUtils.toObj(reslut, UploadResultBean.class);
                if (mUploadResultBean.getError() == 1) {
                    mHandler.sendEmptyMessage(4);
                } else { // 更新失败
                    mHandler.sendEmptyMessage(1);
                }


            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                LogUtils.e(e.getCause() + "\n" + e.getLocalizedMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 上传视频
     *
     * @param path
     */
    private void uploadVideo(String path) {
        // An empty path, as case 456 produces when the first selection is not a video, returns
        // before the loading dialog is shown or any upload starts.
        if (TextUtils.isEmpty(path))
            return;
        // The preview is the frame returned by getVideoThumb, set directly on the slot's image
        // view.
        if (selectIndex == 4) {
            mFromImgVideoLayout.setVisibility(View.GONE);
            mFromImgVideo.setVisibility(View.VISIBLE);
            Bitmap bitmap = getVideoThumb(path);
            mFromImgVideo.setImageBitmap(bitmap);
        }
        UIUtils.showLoadDialog(this);
        // An error value of 1 posts 5, which stores the server video path; any other value posts
        // 6, which mHandler handles only by hiding the loading dialog.
        HttpUtils.uploadVideoFiles(path, "inquiry", new IHttpState() {
            @Override
            public void success(String reslut) {
                LogUtils.e(reslut);
                LogUtils.e(reslut.toString());
                mUploadVideoResultBean = GsonUtils.toObj(reslut, UploadVideoResultBean.class);
                if (mUploadVideoResultBean.getError() == 1) {
                    mHandler.sendEmptyMessage(5);
                } else { // 更新失败
                    mHandler.sendEmptyMessage(6);
                }
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
                LogUtils.e(progress);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the one-second delayed upload messages and any pending replies, so mHandler does
        // no work for a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous picture and
        // paths.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 456:// 从相册选择视频上传
                    // "selectItems" holds the picker's chosen paths, and only the first one is
                    // considered.
                    ArrayList<String> selectImageList = data.getStringArrayListExtra("selectItems");
                    ArrayList<String> selectVideoList = new ArrayList<>();// 只能选一个视频
                    String path = "";
                    // If the first item is not a video file the path stays "", and uploadVideo
                    // returns at once.
                    if (selectImageList.size() > 0 && MediaFileUtil.isVideoFileType(selectImageList.get(0))) {
                        path = selectImageList.get(0);
                    }
                    LogUtils.e(path);
                    Message message1 = new Message();
                    message1.what = 3;
                    message1.obj = path;
                    // Both media types are uploaded through mHandler after a 1000 ms delay rather
                    // than directly from this callback.
                    mHandler.sendMessageDelayed(message1, 1000);
                    break;
                case 567: //拍摄视频之后上传到服务器
                    // A data URI from the capture app takes precedence over mUri when one is
                    // returned.
                    Uri uri = mUri;
                    if (data != null && data.getData() != null)
                        uri = data.getData();
                    // 把 FileProvider 路径换成外部存储路径
                    String path2 = uri.getPath();
                    if (Build.VERSION.SDK_INT >= 24) {
                        // The content URI path is not a file path, so the path of the file set
                        // up in recordVideo is used.
                        path2 = file.getAbsolutePath();
                    }
                    Message message2 = new Message();
                    message2.what = 3;
                    message2.obj = path2;
                    mHandler.sendMessageDelayed(message2, 1000);
                    break;
                case 123:
                    // Album.parseResult supplies the chosen image paths; an empty list starts no
                    // upload.
                    List<String> pathList = Album.parseResult(data);
                    if (pathList.size() > 0) {
                        String pathStr = pathList.get(0);
                        Message message = new Message();
                        message.what = 2;
                        message.obj = pathStr;
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void initData() {

    }

    /**
     * Base reply of the last submission, set in saveOrder's success callback and read by handler
     * cases 0 and 1.
     */
    Result mResult;

    // =============================Handler=======================================
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hiding the dialog first means cases 2 and 3 show it again inside uploadPic and
            // uploadVideo. Codes: -1 failure, 0 submitted, 1 image upload rejected, 2 start image
            // upload, 3 start video upload, 4 image stored, 5 video stored; 6 falls to default.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1: // 网络出现异常
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // 保存改善要求成功=，接着跳入聊天页面
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    // The chat screen receives the group id and protocol URL from the submission
                    // reply, along with a fixed type and display name.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("type", "type_chat");
                    mBundle.putString("id", mInquiryFromBean.getData().getGroup_id());
                    mBundle.putString("name", "极速问诊");
                    mBundle.putString("inquiry_protocol_url", mInquiryFromBean.getData().getProtocol_url());
                    ActivityUtils.launchActivity(InquiryOrderFromActivity.this, MessageChatActivity.class, mBundle);
                    // Asks ActivityUtils to remove the activity registered as "InquiryOrder" and
                    // then finishes this one, so going back from the chat skips both screens.
                    ActivityUtils.delActivity("InquiryOrder");
                    finish();
                    break;
                case 1:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg())) {
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 2://上传图片到服务器
                    String pathStr = (String) msg.obj;
                    uploadPic(pathStr);
                    break;
                case 3: //上传视频
                    String pathStr1 = (String) msg.obj;
                    uploadVideo(pathStr1);
                    break;
                case 4:// 上传图片到服务器成功，返回的是image_path
                    // 把图片的路径存储起来
                    if (selectIndex == 1) {
                        // Only the first returned path is kept, and it is stored under the slot
                        // selectIndex names when this message is handled.
                        imgPath1 = mUploadResultBean.getData().getImg_path().get(0);
                    } else if (selectIndex == 2) {
                        imgPath2 = mUploadResultBean.getData().getImg_path().get(0);
                    } else if (selectIndex == 3) {
                        imgPath3 = mUploadResultBean.getData().getImg_path().get(0);
                    }
                    break;
                case 5: //上传视频成功
                    // The video's server path is read from getImg_path of the video reply bean and
                    // sent as "video" by saveOrder.
                    videoPath4 = mUploadVideoResultBean.getData().getImg_path();
                    break;
                default:
                    break;

            }

        }
    };

    @Override
    public boolean isSlideBack() {
        return true;
    }


    /**
     * Replaced in initView by the intent's project_id when one is present, and sent as
     * classify_id.
     */
    private String mClassifyId = "0";
    ImageView mCurrentIv;
    /**
     * Server paths returned by successful uploads, one per photo slot; an empty or null value
     * leaves that slot out of the submission.
     */
    String imgPath1, imgPath2, imgPath3;// 上传三张图片的路径
    /**
     * Local file paths of the same slots, decoded again in saveOrder to get image sizes.
     */
    String imgPathLocal1, imgPathLocal2, imgPathLocal3;// 上传三张图片的本地路径

    /**
     * List of [width, height] pairs, refilled by both uploadPic and saveOrder and sent as JSON.
     */
    List<List> width_heights = new ArrayList<>();

    /**
     * Local image paths for the current upload or submission, replaced on each use.
     */
    ArrayList<String> mImageList = new ArrayList<>();// 图片本地路径集合

    private UploadVideoResultBean mUploadVideoResultBean; //上传视频之后服务器返回信息bean
    String videoPath4;// 上传视频的路径
    /**
     * Reply of the last image upload, read by handler case 4 for the returned path.
     */
    private UploadResultBean mUploadResultBean = new UploadResultBean();// 上传图片之后服务器返回信息bean

    /**
     * Parsed submission reply whose data supplies the chat group id and protocol URL.
     */
    InquiryFromBean mInquiryFromBean;

    /**
     * Sets the alpha of the whole activity window: 0.5 dims the page behind the popup and 1
     * restores it.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * 获取视频第一帧图片
     * @param url
     * @return
     */
    public static Bitmap getVideoThumb(String url) {
        // Reads the video at the given file path and returns a frame chosen by the retriever, used
        // as the video slot's preview.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(url);
        return media.getFrameAtTime();
    }
}
