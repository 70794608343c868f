/*
 * Collects a review of a doctor and posts it: one recommended project tag, three whole-star
 * ratings, a price, a text and up to nine images. Submitting checks price and content, shows a
 * loading dialog, and uploads the chosen images first when there are any. The HTTP callbacks never
 * touch the views; they send codes to mHandler, and code 3 chains a successful upload into
 * toPublish. The callbacks write mUploadResultBean and errMsg, which toPublish and the handler
 * read afterwards. A successful post sends EventBean(8) on EventBus and closes the screen.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.MediaFileUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorHome;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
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

import org.greenrobot.eventbus.EventBus;

public class PublishDoctorCommentActivity extends BaseActivity {


    /**
     * These three labels echo the matching rating bar as a one-decimal score followed by "分", for
     * example "4.0分".
     */
    TextView mProjectScore;
    TextView mDoctorScore;
    TextView mServiceScore;
    MyTitle mPublishDoctorCommentTitle;
    TextView mPublishDoctorCommentName;
    TagFlowLayout mPublishDoctorCommentTagFl;
    EditText mPublishDoctorCommentPrice;
    EditText mPublishDoctorCommentContent;
    CCRSortableNinePhotoLayout mPublishDoctorCommentRv;
    RatingBar mPublishCommentProjectStar;
    RatingBar mPublishCommentDoctorStar;
    RatingBar mPublishCommentServiceStar;

    /**
     * onActivityResult matches this code to recognise the image picker's result.
     */
    private int PIC_REQUEST_CODE = 123;
    /**
     * Doctor record passed in the "info" extra; it supplies the name shown in the prompt, the
     * project tags and the uid sent as doctor_id.
     */
    private DoctorHome.DataBean.InfoBean mBean;
    /**
     * Empty until a tag is clicked; toPublish sends it as product_id even if no tag was chosen.
     */
    private String selectProjectId = "";

    /**
     * Paths of the picked images; a non-empty list is what makes submission upload before posting.
     */
    ArrayList<String> mImageList;
    /**
     * Written by the upload callback; toPublish reads its img_path only when mImageList is
     * non-empty, which is the case where the upload ran first.
     */
    private UploadResultBean mUploadResultBean;
    /**
     * Set just before handler code 1 is sent; the handler shows it only when it is non-empty.
     */
    private String errMsg = "";

    /**
     * Trimmed inputs kept between validation in onViewClicked and the later asynchronous
     * toPublish.
     */
    private String price = "";
    private String content = "";

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_publish_doctor_comment;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {

        mPublishDoctorCommentTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Must come before the prompt text and the tag adapter, which both read mBean.
        mBean = (DoctorHome.DataBean.InfoBean) getIntent().getSerializableExtra("info");

        mPublishDoctorCommentName.setText("“" + mBean.getName() + "”" + "医生为您做了什么项目？");

        // Limits the tag group to a single choice.
        mPublishDoctorCommentTagFl.setMaxSelectCount(1);
        // Each call builds a new TextView and colours it by comparing the tag's id with
        // selectProjectId, so the highlight follows that field and not the layout's own checked
        // state.
        TagAdapter<DoctorHome.RecommendProjectBean> adapter = new TagAdapter<DoctorHome.RecommendProjectBean>(mBean.getRecommend_project_names()) {

            @Override
            public View getView(FlowLayout parent, int position, DoctorHome.RecommendProjectBean o) {
                TextView tv = new TextView(PublishDoctorCommentActivity.this);
                tv.setText(o.getName());
                tv.setPadding(10, 5, 10, 5);
                if (selectProjectId.equals(o.getId())) {
                    tv.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                    tv.setTextColor(Color.WHITE);
                } else {
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setBackgroundResource(R.drawable.shape_graycolor_solid);
                }
                return tv;
            }
        };

        mPublishDoctorCommentTagFl.setAdapter(adapter);
        mPublishDoctorCommentTagFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                // Records the clicked project and rebuilds every tag view, so the earlier tag
                // loses its highlight and the new one gains it.
                selectProjectId = mBean.getRecommend_project_names().get(i).getId();
                mPublishDoctorCommentTagFl.getAdapter().notifyDataChanged();
                return true;
            }
        });


        mPublishCommentProjectStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Rounds the float rating to one decimal for display; with step size 1 a rating of
                // 3 becomes 3.0 and shows as "3.0分".
                float f1 = new BigDecimal(rating).setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
                mProjectScore.setText(f1 + "分");
            }
        });
        mPublishCommentDoctorStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                float f1 = new BigDecimal(rating).setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
                mDoctorScore.setText(f1 + "分");
            }
        });
        mPublishCommentServiceStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                float f1 = new BigDecimal(rating).setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
                mServiceScore.setText(f1 + "分");
            }
        });

        // Step size 1 makes each bar snap to whole stars.
        mPublishCommentProjectStar.setStepSize(1);
        mPublishCommentDoctorStar.setStepSize(1);
        mPublishCommentServiceStar.setStepSize(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the picker is handled; a cancelled pick leaves the current list
        // and grid as they are.
        if (requestCode == PIC_REQUEST_CODE && resultCode == RESULT_OK) {
            // The returned list replaces mImageList entirely, and the grid is refreshed from it.
            mImageList = data.getStringArrayListExtra("selectItems");
            mPublishDoctorCommentRv.setData(mImageList);

        }
    }

    @Override
    public void initData() {

        // Starts as an empty list so the picker has a list to preselect from and submission skips
        // the upload.
        mImageList = new ArrayList<>();

        mPublishDoctorCommentRv.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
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
                // Video paths open the player with the same path as both cover and source; images
                // open the viewer on the whole list at the clicked index.
                if (MediaFileUtil.isVideoFileType(model)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("cover", model);
                    bundle.putString("path", model);
                    ActivityUtils.launchActivity(PublishDoctorCommentActivity.this, VideoPlayActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", models);
                    bundle.putInt("clickedIndex", position);
                    bundle.putString("type", "doctor");
                    ActivityUtils.launchActivity(PublishDoctorCommentActivity.this, ImageViewActivity.class, bundle);
                }
            }
        });
    }


    /**
     * 选择图片
     */
    private void choicePhotoWrapper() {

        // The picker opens only after both storage and camera permissions are granted; a denial
        // shows a toast instead.
        String[] per = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {

                // Images only, at most nine, with the current list preselected; the choice comes
                // back in onActivityResult under PIC_REQUEST_CODE.
                ImagePicker.getInstance().setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(9)//设置最大选择图片数目
                        .setImagePaths(mImageList)//设置已选图片
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(PublishDoctorCommentActivity.this, PIC_REQUEST_CODE);

            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        }, per);

    }

    @OnClick(R.id.publish_comment_submit)
    public void onViewClicked() {

        // Price is checked before content, and either one empty after trimming stops the
        // submission before the loading dialog appears.
        price = mPublishDoctorCommentPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.show("请输入价格");
            return;
        }

        content = mPublishDoctorCommentContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入评价内容");
            return;
        }

        // Handler codes 0, 1, -1 and any unknown code hide this dialog; code 3 keeps it up while
        // toPublish runs.
        UIUtils.showLoadDialog(this);

        // With images, publishing waits until the upload succeeds; without images it posts at
        // once.
        if (mImageList != null && mImageList.size() > 0) {

            HttpUtils.uploadFiles(mImageList, "doctor", new ArrayList<>(), new IHttpState() {
                @Override
                public void success(String result) {

                    mUploadResultBean = GsonUtils.toObj(result, UploadResultBean.class);

                    // In this API an error value of 1 means success; any other value passes the
                    // server's message on through code 1.
                    if (mUploadResultBean.getError() == 1) {
                        mHandler.sendEmptyMessage(3);

                    } else {
                        errMsg = mUploadResultBean.getErrorMsg();
                        mHandler.sendEmptyMessage(1);
                    }

                }

                @Override
                public void error(Throwable e) {
                    mHandler.sendEmptyMessage(-1);
                }

                @Override
                public void progress(float per, long current) {

                }
            });

        } else {
            toPublish();
        }

    }



    /**
     * Runs on the main thread, where the activity is created, so the network callbacks reach the
     * UI only through these codes: 0 published, 1 rejected with errMsg, -1 network failure, 3
     * upload done.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 0:

                    UIUtils.hideLoadDialog();
                    ToastUtils.show("发布成功");

                    // Tells subscribers that a review was published before the screen closes.
                    EventBus.getDefault().post(new EventBean(8));

                    myFinish();

                    break;

                case 1:
                    UIUtils.hideLoadDialog();
                    // An empty message hides the dialog without a toast.
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.show(errMsg);
                    }
                    break;

                case -1:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;

                case 3:
                    toPublish();
                    break;

                default:
                    UIUtils.hideLoadDialog();
                    break;
            }

        }
    };

    /**
     * Builds the form fields and posts the review; the result comes back through mHandler as 0, 1
     * or -1.
     */
    private void toPublish() {

        Map<String, String> map = new HashMap<>();

        if (mImageList != null && mImageList.size() > 0) {
            // The uploaded image paths are sent as one JSON string in a single field.
            map.put("img_path", GsonUtils.toJson(mUploadResultBean.getData().getImg_path()));
        }

        map.put("doctor_id", mBean.getUid());
        map.put("product_id", selectProjectId);
        // Ratings are sent as float text, for example "4.0".
        map.put("item_score", mPublishCommentProjectStar.getRating() + "");
        map.put("doctor_score", mPublishCommentDoctorStar.getRating() + "");
        map.put("service_score", mPublishCommentServiceStar.getRating() + "");
        map.put("content", content);
        map.put("price", price);

        HttpUtils.Post(map, "https://api.clinic-app.example/doctor/put-doctor-comment", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                Result mResult = GsonUtils.toObj(result, Result.class);
                // An error value of 1 means the review was accepted.
                if (mResult.getError() == 1) {
                    mHandler.sendEmptyMessage(0);

                } else {
                    errMsg = mResult.getErrorMsg();
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float per, long current) {

            }

        });

    }
}
