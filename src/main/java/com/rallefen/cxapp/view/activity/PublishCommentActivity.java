/*
 * Lets a user review a finished order. It shows the order's project and doctor, collects text, up
 * to nine pictures or one video, and three star ratings, then posts them. Submitting shows a
 * loading dialog and uploads any chosen media first; only after the upload reports success does
 * toPublish send the comment itself. The upload and post callbacks never touch views directly:
 * they post numeric codes to mHandler, which hides the dialog and shows the outcome. mImageList,
 * isVideo and the two upload result beans are shared state, set by picking and uploading and read
 * later by toPublish.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.MediaFileUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.OrderInfoBean;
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
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublishCommentActivity extends BaseActivity {


    @BindView(R.id.publish_comment_title)
    MyTitle mPublishCommentTitle;
    @BindView(R.id.case_doctor_avatar)
    ImageView mCaseDoctorAvatar;
    @BindView(R.id.case_doctor_title)
    TextView mCaseDoctorTitle;
    @BindView(R.id.case_doctor_name_and_job)
    TextView mCaseDoctorNameAndJob;
    @BindView(R.id.case_doctor_price)
    TextView mCaseDoctorPrice;
    @BindView(R.id.case_doctor_layout)
    CardView mCaseDoctorLayout;
    @BindView(R.id.publish_comment_et)
    EditText mPublishCommentEt;
    @BindView(R.id.publish_comment_rv)
    CCRSortableNinePhotoLayout mPublishCommentRv;
    @BindView(R.id.publish_comment_project_star)
    RatingBar mPublishCommentProjectStar;
    @BindView(R.id.publish_comment_doctor_star)
    RatingBar mPublishCommentDoctorStar;
    @BindView(R.id.publish_comment_service_star)
    RatingBar mPublishCommentServiceStar;
    @BindView(R.id.project_score)
    TextView mProjectScore;
    @BindView(R.id.doctor_score)
    TextView mDoctorScore;
    @BindView(R.id.service_score)
    TextView mServiceScore;
    /**
     * Paths of the media currently chosen. Each picker result replaces the whole list, and the
     * list is passed back to the picker so earlier choices stay selected. Its size decides whether
     * submit uploads anything.
     */
    ArrayList<String> mImageList;
    /**
     * Request code that ties the picker launched in choicePhotoWrapper to the result handled in
     * onActivityResult.
     */
    private int PIC_REQUEST_CODE = 123;
    /**
     * Trimmed text captured at submit time, so toPublish sends the text as it was when submit was
     * pressed, even when toPublish runs later from the handler.
     */
    private String mContent = "";
    /**
     * Image upload result. toPublish reads its returned path, and a failed publish reuses it to
     * carry the server's error text to handler case 1.
     */
    private UploadResultBean mUploadResultBean = new UploadResultBean();
    /**
     * Media mode: 0 for no media, 1 for pictures, 2 for a single video. It is set from the picker
     * result and selects both the upload call and the img_path and type fields that are sent.
     */
    private int isVideo = 0;
    /**
     * Server path of the uploaded video, filled by handler case 5 just before toPublish runs.
     */
    private String videoPath = "";
    private UploadVideoResultBean mUploadVideoResultBean;
    /**
     * Order id from the launching intent, sent as bespeak_id.
     */
    private String mid = "";

    /**
     * Runs on the thread that created the activity, so network callbacks hand results over as
     * codes: 4 pictures uploaded, 5 video uploaded, 6 video upload failed, 1 picture upload or
     * publish failed, 0 published, -1 network error.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 4:
                    toPublish();
                    break;
                case 5:
                    // The path must be stored before toPublish runs, because toPublish reads
                    // videoPath when isVideo is 2.
                    videoPath = mUploadVideoResultBean.getData().getImg_path();
                    toPublish();
                    break;
                case 6:
                    //视频上传失败
                    UIUtils.hideLoadDialog();
                    if (!TextUtils.isEmpty(mUploadVideoResultBean.getErrorMsg())) {
                        ToastUtils.show(mUploadVideoResultBean.getErrorMsg());
                    }
                    break;
                case 1:
                    //图片上传或发布失败
                    UIUtils.hideLoadDialog();
                    if (!TextUtils.isEmpty(mUploadResultBean.getErrorMsg())) {
                        ToastUtils.show(mUploadResultBean.getErrorMsg());
                    }
                    break;
                case 0:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("发布成功！");
                    // RESULT_OK tells the calling screen that a comment was posted.
                    setResult(RESULT_OK);
                    myFinish();
                    break;

                case -1:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        mPublishCommentTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });

        mImageList = new ArrayList<>();
        // Handles taps on the photo grid: the add cell opens the picker, the delete badge removes
        // that cell, and tapping an item previews it.
        mPublishCommentRv.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                sortableNinePhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

                // A video opens the player with the same path as both cover and source. A picture
                // opens the viewer on the whole list at the tapped index.
                if (MediaFileUtil.isVideoFileType(model)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title","");
                    bundle.putString("cover",model);
                    bundle.putString("path",model);

                    ActivityUtils.launchActivity(PublishCommentActivity.this,
                            VideoPlayActivity.class,bundle);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images",models);
                    bundle.putInt("clickedIndex",position);
                    bundle.putString("type","doctor");
                    ActivityUtils.launchActivity(PublishCommentActivity.this,
                            ImageViewActivity.class,bundle);
                }
            }
        });

        mPublishCommentProjectStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Shows the rating with one decimal, rounding half down, then adds the score
                // suffix. For example, 3.25 becomes 3.2 and 4 becomes 4.0.
                BigDecimal bigDecimal = new BigDecimal(rating);
                float v = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
                mProjectScore.setText(v + "分");
            }
        });
        // Uses the same display rule for the doctor bar, and below for the service bar.
        mPublishCommentDoctorStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                BigDecimal bigDecimal = new BigDecimal(rating);
                float v = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
                mDoctorScore.setText(v + "分");
            }
        });
        mPublishCommentServiceStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                BigDecimal bigDecimal = new BigDecimal(rating);
                float v = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
                mServiceScore.setText(v + "分");
            }
        });

        // A step of 1 limits each bar to whole stars, so each score is a whole number shown and
        // sent with one decimal, such as 4.0.
        mPublishCommentProjectStar.setStepSize(1f);
        mPublishCommentDoctorStar.setStepSize(1f);
        mPublishCommentServiceStar.setStepSize(1f);
    }

    /**
     * Requests storage and camera permissions. The picker opens only from the granted callback; a
     * denial only shows a toast.
     */
    private void choicePhotoWrapper() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {

                // The picker offers the camera and pictures but no videos, allows up to nine
                // items, preselects mImageList and returns through onActivityResult with
                // PIC_REQUEST_CODE.
                ImagePicker.getInstance()
                        .setTitle("请选择")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(true)
                        .setMaxCount(9)
                        .setImagePaths(mImageList)//保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(new GlideLoader())
                        .start(PublishCommentActivity.this, PIC_REQUEST_CODE);

            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        }, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PIC_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("selectItems");
            // The first selected path decides the mode. A video trims the list to that one path
            // and sets mode 2; anything else sets mode 1. An empty result leaves isVideo unchanged
            // but still empties the grid.
            if (imagePaths.size() > 0) {
                String path = imagePaths.get(0);
                if (MediaFileUtil.isVideoFileType(path)) {
                    isVideo = 2;
                    imagePaths.clear();
                    imagePaths.add(path);
                } else {
                    isVideo = 1;
                }
            }
            mImageList = imagePaths;
            mPublishCommentRv.setData(mImageList);
        }
    }

    @Override
    public void initData() {
        // Expects the order under the key data. Its id becomes mid and its other fields fill the
        // order card.
        OrderInfoBean.OrderInfo orderInfo = (OrderInfoBean.OrderInfo) getIntent().getSerializableExtra("data");
        mid = orderInfo.getId();
        BitmapUtils.showRoundImage(mCaseDoctorAvatar, orderInfo.getProject_img());
        mCaseDoctorTitle.setText(orderInfo.getProject_name());
        mCaseDoctorNameAndJob.setText(orderInfo.getDoctor_name() + "  " + orderInfo.getDoctor_position());
        mCaseDoctorPrice.setText(orderInfo.getTotal_money());
    }


    @OnClick(R.id.publish_comment_submit)
    public void onViewClicked() {
        // Reads and trims the text now; empty text is still sent.
        mContent = mPublishCommentEt.getText().toString().trim();

        UIUtils.showLoadDialog(this);

        // With media chosen, the upload runs first and its callback posts to mHandler, which calls
        // toPublish on success. With no media, the comment posts at once.
        if (mImageList.size() > 0) {
            if (isVideo == 2) {
                HttpUtils.uploadVideoFiles(mImageList.get(0), "user", new IHttpState() {
                    @Override
                    public void success(String data) {
                        mUploadVideoResultBean = GsonUtils.toObj(data, UploadVideoResultBean.class);
                        // An error value of 1 is how these responses report success, here and in
                        // the other callbacks.
                        if (mUploadVideoResultBean.getError() == 1) {
                            mHandler.sendEmptyMessage(5);
                        } else {

                            mHandler.sendEmptyMessage(6);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        mHandler.sendEmptyMessage(-1);
                    }

                    @Override
                    public void progress(float progress, long total) {

                    }
                });
            } else if (isVideo == 1) {
                HttpUtils.uploadFiles(mImageList, "user", new ArrayList<>(), new IHttpState() {
                    @Override
                    public void success(String data) {
                        LogUtils.e(data);
                        mUploadResultBean = GsonUtils.toObj(data, UploadResultBean.class);
                        if (mUploadResultBean.getError() == 1) {
                            mHandler.sendEmptyMessage(4);
                        } else {
                            mHandler.sendEmptyMessage(1);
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

        } else {
            // The reset stops a mode left over from an earlier pick from adding img_path when the
            // grid is empty.
            isVideo = 0;
            toPublish();
        }

    }

    private void toPublish() {
        // Builds the form. img_path and type are added only when media was uploaded: a video path
        // as-is, picture paths as JSON. Then come the content, the order id and the three ratings
        // as float text.
        Map<String, String> map = new HashMap<>();
        if (isVideo == 2){
            map.put("img_path", videoPath);
            map.put("type", "2");
        }else if (isVideo == 1){
            map.put("img_path", GsonUtils.toJson(mUploadResultBean.getData().getImg_path()));
            map.put("type", "1");
        }
        map.put("content", mContent);
        map.put("bespeak_id",mid);
        map.put("item_scoring",mPublishCommentProjectStar.getRating()+"");
        map.put("doctor_score",mPublishCommentDoctorStar.getRating()+"");
        map.put("service_score",mPublishCommentServiceStar.getRating()+"");

        HttpUtils.Post(map, "https://api.example/user/bespeak-comment", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                Result result = GsonUtils.toObj(data, Result.class);
                // Success goes to case 0, which closes the screen. Any other error value goes to
                // case 1.
                if (result.getError() == 1) {
                    mHandler.sendEmptyMessage(0);

                } else {
                    // Copied here so handler case 1 can show the server's message; without pictures
                    // no upload made the bean.
                    if (mUploadResultBean == null) {
                        mUploadResultBean = new UploadResultBean();
                    }
                    mUploadResultBean.setErrorMsg(result.getErrorMsg());
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                // Transport failures go to case -1, which only hides the dialog and shows a toast,
                // leaving the form filled for a retry.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_publish_comment;
    }
}
