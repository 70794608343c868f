/*
 * Lets a user publish a case for one customer: pick up to nine photos, write text, choose one
 * therapy record, then submit. Therapy records are fetched at start into mTherapyLogBean and
 * reused by the selection popup, while photos chosen in the picker come back through
 * onActivityResult into mImageList. Submitting uploads the photos first, and only an upload that
 * reports success leads toPublish to post the text with the returned image paths, photo sizes and
 * the chosen record id. Network callbacks pass their outcome to mHandler as numbered messages, and
 * it shows toasts, hides the loading dialog, chains the publish step or closes the activity.
 */
package com.rallefen.cxapp.view.client.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.MediaFileBuffUtil;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.chat.ListPopWindowUtils;
import com.rallefen.cxapp.view.client.bean.TherapyLogBean;
import com.rallefen.cxapp.widget.BlogEditText;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布案例页面
 */

public class ClientPhotoAddActivity extends BaseActivity {
    @BindView(R.id.client_photo_title)
    MyTitle mTitle;
    @BindView(R.id.doctor_publish_pic_rv)
    CCRSortableNinePhotoLayout mSnplMomentAddPhotos;// 图片布局
    @BindView(R.id.doctor_publish_content)
    BlogEditText mDoctorPublishContent;// 内容
    @BindView(R.id.project_select_layout)
    LinearLayout projectSlelctLayout;// 选择项目布局
    @BindView(R.id.add_project_status)
    TextView addProjectStatus;// 选中的项目
    @BindView(R.id.doctor_publish_caogao)
    TextView mSaveCaogao; // 保存草稿

    /**
     * Current photo paths shown in the grid. It is replaced after each pick, handed back to the
     * picker to restore the previous selection, and is the list that gets uploaded.
     */
    ArrayList<String> mImageList; // 缓存图片数据
    /**
     * Must match the request code checked in onActivityResult, or picked photos are ignored.
     */
    private int PIC_REQUEST_CODE = 123;
    private String mContent=""; //博客内容
    /**
     * Starts as an empty bean so the null check in toPublish passes when nothing was uploaded. A
     * successful upload replaces it with the parsed response, and its error message also carries
     * publish failures for message 1.
     */
    private UploadResultBean mUploadResultBean = new UploadResultBean();// 接收图片返回数据
    /**
     * One [width, height] pair per photo, in mImageList order, sent with the upload and again with
     * the publish request.
     */
    List<List> width_heights=new ArrayList<>();
    /**
     * Customer id from the intent extra "id", sent as customer_id in both the record request and
     * the publish request.
     */
    String mUId="";
    /**
     * Stays null until a record response is parsed; showSelectProject treats null as "not loaded
     * yet" and starts a fetch.
     */
    TherapyLogBean mTherapyLogBean; // 诊疗记录数据
    /**
     * Id of the chosen record, sent as basics_id; it stays "0" if the user never picks one.
     */
    private String projectStatusInt="0"; // 被选中的项目值

    /**
     * 200 comes from the silent startup load. 201 comes from a fetch started by tapping the
     * selector, so the popup opens once data arrives. 500 is only sent for that tap-started fetch.
     */
    static final int GET_CLASSIFY_SUCCESS = 200;// 请求项目成功
    static final int GET_CLASSIFY_ERROR = 500;// 请求项目失败
    static final int GET_CLASSIFY_SUCCESS_SHOW_WINDOW = 201;// 请求项目成功

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so these cases can touch views. Codes 0, -1, 1 and 4 mean published, network
     * failure, upload or publish rejected, and upload done.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:// 发布成功
                    // 提示成功
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("发布成功");
                    // RESULT_OK tells the launching screen that a case was published.
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                case -1:// 没有加载到数据，网络异常
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case GET_CLASSIFY_SUCCESS: // 项目成功（不显示）
                    break;
                case GET_CLASSIFY_ERROR:// 项目错误
                    ToastUtils.show("没有诊疗记录");
                    break;
                case GET_CLASSIFY_SUCCESS_SHOW_WINDOW:// 项目成功
                    showSelectProject();
                    break;
                case 1:// 图片上传错误
                    UIUtils.hideLoadDialog();
                    // The server's message is shown only if one was supplied; otherwise the dialog
                    // just closes.
                    if(!TextUtils.isEmpty(mUploadResultBean.getErrorMsg())){
                        ToastUtils.show(mUploadResultBean.getErrorMsg());
                    }
                    break;
                case 4:// 图片发布，提交文字内容发布
                    // The loading dialog stays up here; it is hidden when the publish result
                    // arrives as message 0, -1 or 1.
                    toPublish(0,0);
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_client_photo_add;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // The assignment inside the check stores the id; a missing or empty id finishes the
        // activity.
        if(TextUtils.isEmpty(mUId = getIntent().getStringExtra("id"))){
            ToastUtils.show("参数错误");
            myFinish();
        }
        /**
         *  9个图片
         */
        mImageList = new ArrayList<>();
        mSnplMomentAddPhotos.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removes the photo from the grid only.
                sortableNinePhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The viewer receives the whole list plus the tapped index, so it can page through
                // all the photos.
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("images",models);
                bundle.putInt("clickedIndex",position);
                bundle.putString("type","doctor");
                ActivityUtils.launchActivity(ClientPhotoAddActivity.this,ImageViewActivity.class,bundle);
            }
        });

        /****** 标题栏 ***************/
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        /***** 选择项目弹窗 **********/
        projectSlelctLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the popup.
                hideInput();
                showSelectProject();
            }
        });
    }

    /** 显示项目 */
    private void showSelectProject() {
        // There are three outcomes. Records already loaded open the popup; a loaded but empty list
        // shows a toast; no data yet calls getData(false), whose message 201 calls this method
        // again with the data in place.
        if (mTherapyLogBean!=null&&mTherapyLogBean.getData().size()>0){// 有数据
            List<String> list = new ArrayList<>();
            for (TherapyLogBean.DataBean dataBean : mTherapyLogBean.getData()) {
                list.add(dataBean.getProject_name());
            }
            ListPopWindowUtils baseListWindowUtils = new ListPopWindowUtils();
            baseListWindowUtils.showWindow(this, R.id.client_photo_title, list, "选择诊疗记录", new ListPopWindowUtils.ListPopListener() {
                @Override
                public void itemClick(String itemContent, int position) {
                    // The position indexes the same getData() list that built the names, so the
                    // shown name and the stored id match.
                    projectStatusInt = mTherapyLogBean.getData().get(position).getId();
                    addProjectStatus.setText(itemContent + "");
                }
            });
        }else {// 没数据促发下载
            if (mTherapyLogBean!=null&&mTherapyLogBean.getData().size()==0){
                ToastUtils.show("没有诊疗记录");
            }else {
                getData(false);
            }
        }
    }

    /** 隐藏键盘 */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and then there is no
        // keyboard to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void initData() {
        getData(true); // 获取数据
    }

    /**
     * 获取项目数据
     * @param b true:初始化数据 false:显示弹窗
     */
    private void getData(boolean b) {
        Map<String, String> params = new HashMap<>();
        params.put("customer_id",mUId);
        HttpUtils.Post(params, "https://api.example/template/record", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // The bean is stored even when the server's error code is not 1.
                mTherapyLogBean = GsonUtils.toObj(result, TherapyLogBean.class);
                // The server signals success with error == 1.
                if (mTherapyLogBean.getError() == 1) {
                    if(b){
                        mHandler.sendEmptyMessage(GET_CLASSIFY_SUCCESS);
                    }else {
                        mHandler.sendEmptyMessage(GET_CLASSIFY_SUCCESS_SHOW_WINDOW);
                    }
                }else {
                    if(!b){
                        mHandler.sendEmptyMessage(GET_CLASSIFY_ERROR);
                    }
                }
            }
            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                if(!b){
                    mHandler.sendEmptyMessage(GET_CLASSIFY_ERROR);
                }
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    private void choicePhotoWrapper() {
        // Both storage and camera access are requested before the picker opens.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionListener mPermissionListener = new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                ImagePicker imagePicker = ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(9)//设置最大选择图片数目
                        .setImagePaths(mImageList)//保存上一次选择图片的状态
                        .setImageLoader(new GlideLoader());//设置自定义图片加载器
                imagePicker.start(ClientPhotoAddActivity.this, PIC_REQUEST_CODE);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        };
        PermissionsUtil.requestPermission(this, mPermissionListener, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e(requestCode);
        if (resultCode == RESULT_OK && requestCode == PIC_REQUEST_CODE) {
            // The picker returns the chosen paths under "selectItems".
            ArrayList<String> attachList = data.getStringArrayListExtra("selectItems");
            ArrayList<String> list = new ArrayList<>();
            if (attachList.size() > 0) {
                String filePath = attachList.get(0);
                // The media type is decided from the first path only.
                if (MediaFileBuffUtil.isVideoFileType(filePath)) {// 视屏
                    attachList.clear();
                    attachList.add(filePath);
                } else {// 图片
                    for (int i = 0; i < attachList.size(); i++) {
                        String pic = attachList.get(i);
                        Bitmap mBitmap = BitmapFactory.decodeFile(pic);
                        // The rotation angle comes from the photo's EXIF data; rotated photos are
                        // redrawn upright before upload.
                        int degree = FileUtils.readPictureDegree(pic);
                        if (degree != 0) {
                            //旋转图片
                            mBitmap = BitmapUtils.rotatingImageView(mBitmap, degree);
                            // For example, "/storage/DCIM/a.jpg" becomes "==storage==DCIM==a.jpg",
                            // which splits to ["", "storage", "DCIM", "a.jpg"], so picName is
                            // "a.jpg".
                            String[] strs = pic.replace("/", "==").split("==");
                            String picName = strs[strs.length - 1];
                            String path = getCacheDir() + picName;
                            // 保存图片
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(path);
                                // The upright copy is written as a quality-100 JPEG, and its path
                                // replaces the original in the list.
                                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                list.add(path);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                // If the file cannot be opened, the unrotated original path is
                                // kept.
                                list.add(pic);
                            }
                        } else {
                            list.add(pic);
                        }
                    }
                }
            }
            // The whole list is replaced, so the grid shows exactly the latest pick.
            mImageList = list;
            mSnplMomentAddPhotos.setData(mImageList);
        }
    }





    @OnClick({R.id.doctor_publish_submit})
    public void onViewClicked() {
        // The text is trimmed; empty text is still submitted.
        mContent = mDoctorPublishContent.getText().toString().trim();
        // The dialog is shown before any request; only the handler hides it.
        UIUtils.showLoadDialog(this);
        if (mImageList.size() > 0) {
            /**
             * 上传图片
             */
            width_heights.clear();
            for (int i = 0; i < mImageList.size(); i++) {
                List<Integer> widthHeight = new ArrayList<>();
                // The full bitmap is decoded just to read its size; for example, a 3000x4000 photo
                // adds [3000, 4000].
                Bitmap bitmap = BitmapFactory.decodeFile(mImageList.get(i));
                widthHeight.add(0, bitmap.getWidth()); // 宽度
                widthHeight.add(1, bitmap.getHeight());// 高度
                width_heights.add(widthHeight);
            }
            // Upload success (error == 1) sends message 4, which chains toPublish; any other error
            // code sends 1, and a transport failure sends -1.
            HttpUtils.uploadFiles(mImageList, "case", width_heights, new IHttpState() {
                @Override
                public void success(String result) {
                    LogUtils.e(result);
                    mUploadResultBean = GsonUtils.toObj(result, UploadResultBean.class);
                    if (mUploadResultBean.getError() == 1) {// 上传成功
                        mHandler.sendEmptyMessage(4);
                    } else {// 上传失败
                        mHandler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void error(Throwable ex) {
                    LogUtils.e(ex.getMessage());
                    LogUtils.e(ex.getCause() + "\n" + ex.getLocalizedMessage());
                    mHandler.sendEmptyMessage(-1);
                }

                @Override
                public void progress(float progress, long total) {

                }
            });
        } else {// 没有要上传的，直接提交文字内容发布
            // With no photos, mUploadResultBean is still the initial empty bean when toPublish
            // runs.
            toPublish(0,0);
        }
    }

    /**
     *  提交文字内容发布
     */
    private void toPublish(int catalog_id,int status) {
        // The form holds the uploaded image paths as a JSON array, the text, the record id, the
        // customer id, and the size pairs as JSON such as [[3000,4000]].
        Map<String, String> params = new HashMap<>();
        if(mUploadResultBean!=null){
            params.put("images", GsonUtils.toJson(mUploadResultBean.getData().getImg_path()));
        }
        params.put("content",mContent);
        params.put("basics_id",projectStatusInt);
        params.put("customer_id",mUId);
        params.put("width_heights",GsonUtils.toJson(width_heights));
        HttpUtils.Post(params, "https://api.example/template/submit", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                Result mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError()==1) {// 成功
                    mHandler.sendEmptyMessage(0);
                } else {// 失败
                    // A publish rejection reuses the upload bean's error field so that handler
                    // case 1 can show it.
                    mUploadResultBean.setErrorMsg(mResult.getErrorMsg());
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    private void initBlogCache() {
    }

    private void saveBlogCacheFun() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Free Handler resource
        if (mHandler != null) {
            // A null token removes every pending message and callback, so results already queued
            // are not handled after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
