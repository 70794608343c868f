/*
 * Lets the user write a case description, attach up to nine pictures or one video, and post it
 * against the comparison project passed in through the intent. initView wires up the photo grid
 * and the title bar. choicePhotoWrapper asks for storage and camera permission before opening the
 * picker, and onActivityResult records in isVideo whether pictures or a video came back. On
 * submit, onViewClicked uploads the media first, and each upload callback posts a message code to
 * mHandler, which calls toPublish on success. toPublish sends the form and reports its outcome
 * through the same handler, while the fields carry state from selection through upload to publish.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.MediaFileUtil;
import com.othershe.calendarview.utils.CalendarUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.PublishCaseBean;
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
import com.rallefen.cxapp.view.chat.TimeUtils;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布案例界面
 */

public class PublishCaseActivity extends BaseActivity {

    @BindView(R.id.publish_case_title)
    MyTitle mPublishCaseTitle;
    @BindView(R.id.publish_case_month)
    TextView mPublishCaseMonth;
    @BindView(R.id.publish_Case_week)
    TextView mPublishCaseWeek;
    @BindView(R.id.publish_case_day)
    TextView mPublishCaseDay;
    @BindView(R.id.publish_case_content)
    EditText mPublishCaseContent;
    @BindView(R.id.publish_case_rv)
    CCRSortableNinePhotoLayout mPublishCaseRv;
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

    /**
     * Ties the picker launch in choicePhotoWrapper to the check in onActivityResult, so both
     * places must use this same value.
     */
    private int PIC_REQUEST_CODE = 123;                                      //选择图片或视频的请求码
    ArrayList<String> mImageList;                                            //选择的图片的集合
    private String mContent ="";                                             //编辑内容
    private UploadResultBean mUploadResultBean=new UploadResultBean();       //图片上传后的结果集
    /**
     * Starts at 0. onActivityResult sets it to 1 or 2 from the first selected path, and
     * onViewClicked sets it to -1 when nothing is selected. toPublish adds media fields only for 1
     * or 2.
     */
    private int isVideo=0;                                                  //-1 未选择文件   1  图片 2 视频
    private String videoPath="";                                            //视频上传后返回的地址
    private String mid="";                                               //对比项目种类id
    /**
     * Holds one [width, height] pair per picture, in mImageList order. It is filled just before
     * the picture upload and sent with both the upload and the publish request.
     */
    List<List> width_heights=new ArrayList<>();                            //图片的宽高
    private UploadVideoResultBean mVideoResultBean;                        //视频上传后的结果集
    @Override
    public int setLayoutId(Bundle income) {
        return R.layout.activity_publish_case;
    }

    @Override
    public void initView() {
        mImageList = new ArrayList<>();
        // Tapping a video opens the player with the same path as both cover and source. Tapping a
        // picture opens the previewer at the tapped position with the whole grid list. The add
        // cell opens the picker.
        mPublishCaseRv.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                if (MediaFileUtil.isVideoFileType(model)){
                    Bundle bundle = new Bundle();
                    bundle.putString("title","");
                    bundle.putString("cover",model);
                    bundle.putString("path",model);
                    ActivityUtils.launchActivity(PublishCaseActivity.this,VideoPlayActivity.class,bundle);
                }else{
                    //点击图片预览
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", models);
                    bundle.putInt("clickedIndex",position);
                    bundle.putString("type", "doctor");
                    ActivityUtils.launchActivity(PublishCaseActivity.this, ImageViewActivity.class, bundle);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removes the tapped item from the grid's own data.
                sortableNinePhotoLayout.removeItem(position);
            }

            @Override
            public void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }
        });

        //页面标题头部点击
        mPublishCaseTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
    }

    //选择图片
    private void choicePhotoWrapper() {
        // Both permissions are requested together. The picker opens only when they are granted;
        // otherwise a toast is shown.
        String[]perms= new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                // setSingleType makes one selection all pictures or all videos, so
                // onActivityResult can judge the whole batch by its first path. setImagePaths
                // hands mImageList back so earlier choices show as already selected.
                ImagePicker.getInstance()
                        .setTitle("选择图片或视频")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(true)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(9)//设置最大选择图片数目
                        .setImagePaths(mImageList)//保存上一次选择图片的状态
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(PublishCaseActivity.this, PIC_REQUEST_CODE);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
               ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        };
        PermissionsUtil.requestPermission(this, listener, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code is handled, so a cancelled picker keeps the
        // previous selection.
        if (requestCode == PIC_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");// 获取选择的图片集合
            // Example: picking a single .mp4 gives isVideo 2 and a one-entry list, and picking
            // three pictures gives isVideo 1 and a list of three. An empty result leaves isVideo
            // unchanged, and the selection becomes empty.
            if (images.size()>0){
                String path=images.get(0);
                boolean fileType = MediaFileUtil.isVideoFileType(path);
                if (fileType){
                    isVideo=2;
                    // Keeps only the first path so the grid matches the video branch of
                    // onViewClicked, which uploads mImageList.get(0).
                    images.clear();
                    images.add(path);
                }else {
                    isVideo=1;
                }
            }
            // Replaces the selection with the returned list, which the next picker launch passes
            // back in.
            mImageList = images ;
            mPublishCaseRv.setData(images);
        }
    }

    @Override
    public void initData() {
        //得到intent传递的值
        Intent intent = getIntent();
        // Expects a serializable PublishCaseBean under "data". Its project id is kept in mid and
        // later sent as bespoke_id.
        PublishCaseBean caseBean = (PublishCaseBean) intent.getSerializableExtra("data");
        mid=caseBean.getProject_id();
        BitmapUtils.showRoundImage(mCaseDoctorAvatar,caseBean.getProject_img());//图片
        mCaseDoctorTitle.setText(caseBean.getProject_name());//项目标题
        mCaseDoctorNameAndJob.setText(caseBean.getDoctor_name()+"  "+caseBean.getDoctor_position());//执行医生，执行职称
        mCaseDoctorPrice.setText(caseBean.getPrice());//当前价格
        //剩余多少天
        int[]now=CalendarUtil.getCurrentDate();
        // Year, month and day are joined with hyphens without zero-padding. They are then passed
        // with caseBean.getDay() and the pattern yyyy-MM-dd to TimeUtils.dateDiff, whose result is
        // shown as the remaining days.
        String date=now[0]+"-"+now[1]+"-"+now[2];
        long day = TimeUtils.dateDiff(caseBean.getDay(), date, "yyyy-MM-dd");
        mPublishCaseDay.setText(day+"");                          //剩余多少天
        mPublishCaseMonth.setText(now[1] + " 月 "+now[2]+" 日");   //当前月
        mPublishCaseWeek.setText(TimeUtils.getWeek());            //周几
    }

    @OnClick(R.id.publish_case_submit)
    public void onViewClicked() {
        // Read at submit time and stored in a field, because toPublish runs later from the handler
        // rather than from this call.
        mContent = mPublishCaseContent.getText().toString().trim();                   //编辑内容
        // The loading dialog stays up until the handler reaches case -1, 0, 1 or 6. Cases 4 and 5
        // go on to publish with the dialog still showing.
        UIUtils.showLoadDialog(this);
        if (mImageList.size()>0){
            //如果是视频
            if (isVideo==2){
                // The callback does not touch the UI. It posts 5 when the response error is 1, 6
                // for any other value, and -1 on a request failure.
                HttpUtils.uploadVideoFiles(mImageList.get(0), "user", new IHttpState() {
                    @Override
                    public void success(String json) {
                        mVideoResultBean = GsonUtils.toObj(json, UploadVideoResultBean.class);
                        if (mVideoResultBean.getError() == 1) {                                        //上传视频成功，发布此案例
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
                    public void progress(float v, long l) {
                    }
                });
                //如果是图片
            }else  if (isVideo==1){
                // Cleared so that a repeated submit does not add a second set of sizes.
                width_heights.clear();
                for (int i = 0; i < mImageList.size(); i++) {
                    List strings = new ArrayList<>();
                    // Decodes the whole file only to read its size. For example, a 1080x1920
                    // picture adds the pair [1080, 1920].
                    Bitmap bm = BitmapFactory.decodeFile(mImageList.get(i));
                    strings.add(0, bm.getWidth());
                    strings.add(1, bm.getHeight());
                    width_heights.add(strings);
                }
                HttpUtils.uploadFiles(mImageList, "user", width_heights, new IHttpState() {
                    @Override
                    public void success(String json) {
                        // Replaces the bean so that case 4 and toPublish read the uploaded paths,
                        // and case 1 reads its error message.
                        mUploadResultBean = GsonUtils.toObj(json, UploadResultBean.class);
                        if (mUploadResultBean.getError() == 1) {                                        //上传成功，发布此案例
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
                    public void progress(float v, long l) {
                    }
                });
            }
            //没有选择图片，直接发布
        }else{
            //不需要上传图片
            isVideo=-1;
            // With -1, toPublish sends only intro, bespoke_id and width_heights.
            toPublish();
        }
    }
    /**
     * Created on the activity's thread, so every upload and publish callback reaches the UI
     * through here. Codes: -1 network error, 0 published, 1 upload or publish failure with the
     * message held in mUploadResultBean, 4 pictures uploaded, 5 video uploaded, 6 video upload
     * failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("发布成功！");
                    // RESULT_OK tells the launching screen that a case was posted.
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                case 1:                                                         //图片上传或发布失败
                    UIUtils.hideLoadDialog();
                    // The dialog is hidden either way, but the toast appears only when the server
                    // gave a non-empty message.
                    if (!TextUtils.isEmpty(mUploadResultBean.getErrorMsg())) {
                        ToastUtils.show(mUploadResultBean.getErrorMsg());
                    }
                    break;
                case 4:
                    toPublish();                                            //图片上传成功
                    break;
                case 5:                                                         //视频上传成功，发布此视频到案例
                    // Stores the server path of the uploaded video before toPublish reads
                    // videoPath.
                    videoPath=mVideoResultBean.getData().getImg_path();
                    toPublish();
                    break;
                case 6:
                    UIUtils.hideLoadDialog();
                    if (!TextUtils.isEmpty(mVideoResultBean.getErrorMsg()))
                        ToastUtils.show(mVideoResultBean.getErrorMsg());
                    break;
            }
        }
    };

    private void toPublish() {
        Map<String, String> params = new HashMap<>();                  //上传参数
        // A video sends video_path with type "2", pictures send the JSON list of uploaded paths
        // with type "1", and any other isVideo value adds neither field.
        if (isVideo==2){
            params.put("video_path", videoPath);                       //视频地址
            params.put("type", "2");                                   //2代表视频
        }else if (isVideo==1) {
            params.put("img_path", GsonUtils.toJson(mUploadResultBean.getData().getImg_path()));       //图片地址
            params.put("type", "1");                   //1代表图片
        }
        LogUtils.e(isVideo+"  path= "+videoPath);
        params.put("intro",mContent);                //案例介绍
        params.put("bespoke_id", mid);               //对比项目id
        // Serialized as an array of pairs, for example [[1080,1920],[800,600]] for two pictures.
        params.put("width_heights", GsonUtils.toJson(width_heights));            // 图片的尺寸
        HttpUtils.Post(params, "https://api.example/user/bespeak-contrast", new IHttpState() {
            @Override
            public void success(String result) {
                // As with the uploads, an error value of 1 means success.
                Result mSuccessBean = GsonUtils.toObj(result, Result.class);
                if (mSuccessBean.getError() == 1) {                        //发布成功
                    mHandler.sendEmptyMessage(0);
                } else {
                    // Reuses the image-upload bean so that case 1 can show the publish error; without
                    // pictures no upload made one.
                    if (mUploadResultBean == null) {
                        mUploadResultBean = new UploadResultBean();
                    }
                    mUploadResultBean.setErrorMsg(mSuccessBean.getErrorMsg());
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {
            }
        });
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
