/*
 * Collects a review for each item of one order and submits them all in a single request. The order
 * arrives as an intent extra, and its item list feeds the adapter together with pushDataList, one
 * map per row. Photo picks come back through the adapter listener and are kept in mMapImage under
 * the row index. Pressing submit walks the rows one at a time: checkImage uploads a row's photos,
 * the handler writes the returned paths with their measured sizes into that row and calls
 * checkImage for the next row, and after the last row toPublish sends everything. Every network
 * callback reaches the UI through mHandler.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.bean.UploadResultBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.adapter.GoodsOrderCommentAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderInfoBean;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderCommentActivity extends BaseActivity {

    @BindView(R.id.publish_comment_title)
    MyTitle mPublishCommentTitle;
    @BindView(R.id.publish_comment_rv)
    RecyclerView mPublishCommentRv;
    @BindView(R.id.publish_comment_submit)
    TextView mPublishSubmit;
    /**
     * Photo grid and backing list of the row that most recently opened the picker;
     * onActivityResult writes the picked paths into both.
     */
    CCRSortableNinePhotoLayout mPhotoLayout;
    ArrayList<String> mImageList;
    private int PIC_REQUEST_CODE = 123;
    /**
     * Starts non-null so a failed publish can store its error text here before handler case 1
     * reads it.
     */
    private UploadResultBean mUploadResultBean = new UploadResultBean();
    private String mid = "";
    /**
     * Shared with the adapter; toPublish reads goods_id, content, star and open from each map, and
     * the upload pass writes img into it.
     */
    List<Map<String, String>> pushDataList = new ArrayList<>();
    GoodsOrderInfoBean.DataBean.OrderListBean mOrderListBean;
    GoodsOrderCommentAdapter mGoodsOrderCommentAdapter;
    /**
     * Serves two roles: the row that last opened the picker, and during submission the row
     * currently being uploaded.
     */
    int imageIndex = 0;
    /**
     * Picked photo paths keyed by the row index as a string, e.g. row 2 under "2"; a row whose
     * picker was never used has no entry.
     */
    Map<String, ArrayList<String>> mMapImage = new HashMap<>();
    /**
     * Sent as is_zhuijia; stays "0" unless the intent carries a non-empty "zhuiping" extra.
     */
    String mIsZhuiping = "0";
    /**
     * Width and height pairs for the row being uploaded, in the same order as that row's photo
     * paths; rebuilt for each row.
     */
    List<List> width_heights = new ArrayList<>();

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_order_comment;
    }

    @Override
    public void initView() {
        mOrderListBean = (GoodsOrderInfoBean.DataBean.OrderListBean) getIntent().getSerializableExtra("data");
        mIsZhuiping = getIntent().getStringExtra("zhuiping");
        // Without an order there is nothing to review, so the screen closes and the return skips
        // all setup that reads the order.
        if (mOrderListBean == null) {
            myFinish();
            return;
        }
        if (TextUtils.isEmpty(mIsZhuiping)) {
            mIsZhuiping = "0";
        }
        mid = mOrderListBean.getId();
        mPublishCommentTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mPublishSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload pass must start from the first row, whichever row last opened the
                // picker.
                imageIndex = 0;
                checkImage();
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mPublishCommentRv.setLayoutManager(llm);
        mGoodsOrderCommentAdapter = new GoodsOrderCommentAdapter(this, mOrderListBean.getOrder_detail(), pushDataList);
        mPublishCommentRv.setAdapter(mGoodsOrderCommentAdapter);
        // Remembers which row asked, so the picker result lands in that row's grid and in that
        // row's map entry.
        mGoodsOrderCommentAdapter.setAddressListener(new GoodsOrderCommentAdapter.GoodsCommentListener() {
            @Override
            public void onItemSelectImage(int index, CCRSortableNinePhotoLayout photoLayout, ArrayList<String> imageList) {
                mPhotoLayout = photoLayout;
                mImageList = imageList;
                imageIndex = index;
                choicePhotoWrapper(imageList);
            }
        });
    }

    @Override
    public void initData() {

    }


    /**
     * Requests storage and camera permissions first. Only when they are granted does it open the
     * picker, preloaded with the row's current paths so earlier choices stay selected, and capped
     * at nine images.
     */
    private void choicePhotoWrapper(final ArrayList<String> imageList) {
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        PermissionsUtil.requestPermission(GoodsOrderCommentActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                ImagePicker.getInstance()
                        .setTitle("请选择")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(9)//设置最大选择图片数目
                        .setImagePaths(imageList)//保存上一次选择图片的状态
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(GoodsOrderCommentActivity.this, PIC_REQUEST_CODE);
            }

            @Override
            public void permissionDenied(String[] permission) {
                //拒绝了回调
                ToastUtils.show("未开启拍照权限，无法使用此功能");

            }
        }, permissions);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks leave all state unchanged.
        if (requestCode == PIC_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("selectItems");
            // The list is cleared and refilled in place rather than replaced, so the reference
            // handed over by the adapter callback holds the new paths.
            mImageList.clear();
            mImageList.addAll(imagePaths);
            mPhotoLayout.setData(mImageList);
            // Stored under the row recorded when the picker opened; a later pick for the same row
            // replaces the earlier one.
            mMapImage.put(imageIndex + "", imagePaths);
        }
    }

    /**
     * Runs each network outcome on the thread that created the activity: 0 means publish
     * succeeded, 1 a server-reported failure, 4 one row's upload finished, and -1 a request error.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("发布成功！");
                    setResult(RESULT_OK);
                    myFinish();
                    break;
                case 1:
                    UIUtils.hideLoadDialog();
                    if (!TextUtils.isEmpty(mUploadResultBean.getErrorMsg())) {
                        ToastUtils.show(mUploadResultBean.getErrorMsg());
                    }
                    break;
                case 4:
                    // Pairs the i-th returned path with the i-th measured size. For example, two
                    // photos give [{path,width,height},{path,width,height}], stored as a JSON
                    // string in the row's img.
                    UploadResultBean uploadResultBean = (UploadResultBean) msg.obj;
                    List<Map<String, String>> img = new ArrayList<>();
                    for (int i = 0; i < uploadResultBean.getData().getImg_path().size(); i++) {
                        String path = uploadResultBean.getData().getImg_path().get(i);
                        Map<String, String> imgMap = new HashMap<>();
                        imgMap.put("path", path + "");
                        imgMap.put("width", width_heights.get(i).get(0) + "");
                        imgMap.put("height", width_heights.get(i).get(1) + "");
                        img.add(imgMap);
                    }
                    pushDataList.get(imageIndex).put("img", GsonUtils.toJson(img));
                    // Advancing and then re-entering checkImage continues with the next row, and
                    // the loading dialog stays open between rows.
                    imageIndex++;
                    checkImage();
                    break;
                case -1:
                    UIUtils.hideLoadDialog();
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }

        }
    };

    /**
     * Handles the row at imageIndex. Past the last row it publishes. A row with no photos gets img
     * "[]" and the method recurses to the next row; otherwise it measures and uploads the photos,
     * and the handler resumes the walk. With three rows and photos only on row 1, row 0 is filled
     * at once, row 1 uploads, then row 2 is filled and publishing starts.
     */
    public void checkImage() {
        UIUtils.showLoadDialog(this);
        List<String> pushImageList = new ArrayList<>();
        if (imageIndex >= pushDataList.size()) {
            toPublish();
            return;
        }
        ArrayList<String> imgls = mMapImage.get(imageIndex + "");
        if (imgls == null || imgls.size() <= 0) {
            pushDataList.get(imageIndex).put("img", "[]");
            imageIndex++;
            checkImage();
            return;
        } else {
            // Sizes come from fully decoding each file; the list is cleared first so its indexes
            // match only this row's photos.
            width_heights.clear();
            for (int i = 0; i < imgls.size(); i++) {
                List<Integer> width_height = new ArrayList<>();
                String imagePath = imgls.get(i);
                Bitmap bitmmap = BitmapFactory.decodeFile(imagePath);
                width_height.add(0, bitmmap.getWidth());
                width_height.add(1, bitmmap.getHeight());
                width_heights.add(width_height);
            }
            HttpUtils.uploadFiles(imgls, "goods_comment", width_heights, new IHttpState() {
                @Override
                public void progress(float progress, long total) {

                }

                @Override
                public void success(String json) {
                    LogUtils.e(json);

                    mUploadResultBean = GsonUtils.toObj(json, UploadResultBean.class);
                    // For this upload an error value of 1 is treated as success, and the result
                    // reaches the handler after a one-second delay.
                    if (mUploadResultBean.getError() == 1) {

                        Message message = new Message();
                        message.obj = mUploadResultBean;
                        message.what = 4;
                        mHandler.sendMessageDelayed(message, 1000);

                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void error(Throwable error) {
                    LogUtils.e(error.getMessage());
                    mHandler.sendEmptyMessage(-1);
                }
            });
        }
    }

    /**
     * Turns the rows into parallel lists, so index i in goods_ids, contents, stars, opens and imgs
     * describes the same item; each list is sent as a JSON array.
     */
    private void toPublish() {
        List<String> goods_ids = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        List<String> stars = new ArrayList<>();
        List<String> opens = new ArrayList<>();
        List<String> imgs = new ArrayList<>();

        for (Map<String, String> map : pushDataList) {
            goods_ids.add(map.get("goods_id"));
            contents.add(map.get("content"));
            stars.add(map.get("star"));
            opens.add(map.get("open"));
            imgs.add(map.get("img"));
        }

        Map<String, String> httpMap = new HashMap<>();
        httpMap.put("order_id", mid);
        httpMap.put("is_zhuijia", mIsZhuiping);
        httpMap.put("goods_id", "");
        httpMap.put("goods_ids", GsonUtils.toJson(goods_ids));
        httpMap.put("contents", GsonUtils.toJson(contents));
        httpMap.put("stars", GsonUtils.toJson(stars));
        httpMap.put("opens", GsonUtils.toJson(opens));
        // Each img is already a JSON string, so plain encoding would nest quoted strings.
        // Stripping backslashes and the quotes around brackets inlines them, e.g. ["[]"] becomes
        // [[]].
        httpMap.put("imgs", GsonUtils.toJson(imgs).replaceAll("\\\\", "").replace("\"[", "[").replace("]\"", "]"));


        LogUtils.e(httpMap);
        LogUtils.e(GsonUtils.toJson(httpMap));

        HttpUtils.Post(httpMap, "https://mall.example/comment/add-comments", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String json) {
                LogUtils.e(json);
                Result result = GsonUtils.toObj(json, Result.class);

                // Here too, an error value of 1 means success; otherwise the server's message goes
                // onto mUploadResultBean so that handler case 1 can show it.
                if (result.getError() == 1) {
                    mHandler.sendEmptyMessage(0);

                } else {
                    mUploadResultBean.setErrorMsg(result.getErrorMsg());
                    mHandler.sendEmptyMessage(1);

                }
            }

            @Override
            public void error(Throwable error) {
                mHandler.sendEmptyMessage(-1);

            }
        });

    }
}
