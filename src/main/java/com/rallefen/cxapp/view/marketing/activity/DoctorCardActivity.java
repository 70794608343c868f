/*
 * Shows a swipeable set of poster images for a doctor card and lets the user share or save the one
 * on screen. initView reads title, poster_type and doctor_id from the intent, sets up the buttons
 * for the poster type and registers listeners. initData asks for the poster list and also reports
 * a click event through dataClickSubmit. The reply is stored in mMyPosterBean, and mHandler
 * handles 0 (error code 1), 1 (any other code, with a toast and closing the screen) or -1 (network
 * failure). bindingData fills images and tracks the selected page in mPosition, which both buttons
 * read.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareImageDialog;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.mall.bean.MyPosterBean;
import com.rallefen.cxapp.widget.MyIndexPicturePage;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DoctorCardActivity extends BaseActivity {

    @BindView(R.id.today_image_title)
    MyTitle mTitle;
    @BindView(R.id.img_index_page)
    MyIndexPicturePage mDbdIndexPage;
    @BindView(R.id.send_weixin_tv)
    TextView mSendWeixinTv;
    @BindView(R.id.save_pic_tv)
    TextView mSavePicTv;

    private ArrayList<String> images;
    /**
     * Set to an empty string rather than null, so it can always be sent as a request parameter.
     */
    private String mDoctorId = "";
    private String mPosterType;

    /**
     * Index into images of the page on screen. onPageSelected updates it, and the share and save
     * buttons read it. It starts at 0, the first page.
     */
    private int mPosition = 0;

    private MyPosterBean mMyPosterBean;

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        mPosterType = getIntent().getStringExtra("poster_type");
        mDoctorId = getIntent().getStringExtra("doctor_id");

        // A missing poster type shows a toast and returns before the title is set and before any
        // listeners are registered.
        if (TextUtils.isEmpty(mPosterType)) {
            ToastUtils.show("参数错误");
            return;
        }

        if (TextUtils.isEmpty(mDoctorId)) {
            mDoctorId = "";
        }
        if (TextUtils.isEmpty(title)) {
            title = "专属名片";
        }

        // Poster type "7" hides the share button and relabels the save button; any other type
        // shows both buttons.
        if ("7".equals(mPosterType)) {
            mSendWeixinTv.setVisibility(View.GONE);
            mSavePicTv.setText("保存打印");
        } else {
            mSendWeixinTv.setVisibility(View.VISIBLE);
            mSavePicTv.setText("保存到相册");
        }

        mTitle.setTitle(title);
        setListener();
    }

    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("poster_type", mPosterType);
        map.put("doctor_id", mDoctorId);
        HttpUtils.Post(map, "https://api.example/fenxiao/get-doctor-poster", new IHttpState() {
            @Override
            public void success(String data) {

                LogUtils.e(data);

                mMyPosterBean = GsonUtils.toObj(data, MyPosterBean.class);
                // Here an error value of 1 marks success; every other value goes to message 1.
                if (mMyPosterBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
        // The click report is sent right after the poster request is started, whatever that
        // request's outcome.
        dataClickSubmit();
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog is hidden for every message type.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 0:
                    bindingData();
                    break;
                case 1:
                    if (mMyPosterBean != null && !TextUtils.isEmpty(mMyPosterBean.getErrorMsg())) {
                        ToastUtils.show(mMyPosterBean.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                    // A server-side failure closes the screen after the toast, while a network
                    // failure (-1) leaves it open.
                    myFinish();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    private void bindingData() {
        if (mMyPosterBean == null) return;
        images = new ArrayList<>();
        // Copies each URL from posters_list into a new list, so each successful load replaces
        // images as a whole.
        for (int i = 0; i < mMyPosterBean.getData().getPosters_list().size(); i++) {
            images.add(mMyPosterBean.getData().getPosters_list().get(i));
        }
        mDbdIndexPage.setImages(images);
        mDbdIndexPage.start();
        mDbdIndexPage.setOnBannerClickListener(new MyIndexPicturePage.OnListener() {
            @Override
            public void OnClick(int position) {
            }
        });
        mDbdIndexPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setListener() {
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mSendWeixinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons do nothing until a successful load has filled images.
                if (images == null || images.size() <= 0) return;
                String iamge = images.get(mPosition);
                ShareImageDialog imageDialog = new ShareImageDialog(DoctorCardActivity.this, R.style.shareDialog, iamge, "0", "doctor_card");
                imageDialog.show();
            }
        });
        mSavePicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (images == null || images.size() <= 0) return;
                String iamge = images.get(mPosition);
                // Only strings that start with "http" go to FileUtils.saveImage; null, empty or
                // other values show a toast instead.
                if (iamge == null || "".equals(iamge) || !iamge.startsWith("http")) {
                    ToastUtils.show("格式不正确不能保存");
                } else {
                    FileUtils.saveImage(DoctorCardActivity.this, iamge);
                }
            }
        });
    }

    private void dataClickSubmit() {
        Map<String, String> map = new HashMap<>();
        // Poster type "7" reports type "5", and any other type reports "6", always with type_value
        // "0". The reply is only logged.
        if ("7".equals(mPosterType)) {
            map.put("type", "5");
        } else {
            map.put("type", "6");
        }
        map.put("type_value", "0");
        HttpUtils.Post(map, "https://api.example/activity-click/user-bank-update", new IHttpState() {

            @Override
            public void success(String data) {
                LogUtils.e(data);
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_card;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any messages already queued, so none of them run against this destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
