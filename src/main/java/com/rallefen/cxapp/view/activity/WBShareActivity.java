/*
 * Shares content to Sina Weibo through the Umeng share SDK and closes itself when the share ends.
 * If the Weibo client is not installed, initView shows a toast and leaves. Otherwise it picks the
 * content from the intent: share_type "1" shares a single image file from img_path. Any other
 * share_type reads a ShareBean, which selects a multi-image post (fenxiang_type "1") or a web link
 * card (fenxiang_type "2"). Any other fenxiang_type is reported as unsupported. shareListener
 * closes the activity on success, failure or cancel, and onDestroy releases the SDK instance.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;

/**
 * 名称：微博分享
 *
 */

public class WBShareActivity extends BaseActivity {

    private String mShareType;//分享类型
    private ShareBean mShareBean;//分享body

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wb_share;
    }

    @Override
    public void initView() {
        //判断是否安装客户端
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {          //判断是否安装微博
            ToastUtils.show("未安装微博客户端");
            myFinish();
            return;
        }

        Intent intent = getIntent();
        mShareType = intent.getStringExtra("share_type");
        // The null check comes first, so a missing share_type falls through to the bean path.
        if (mShareType != null && mShareType.equals("1")) {//截图分享
            String origin_path = intent.getStringExtra("img_path");
            UMImage image = new UMImage(this, origin_path); //文件分享
            new ShareAction(this)
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.SINA)//传入平台
                    .withText("")
                    .setCallback(shareListener)//回调监听器
                    .share();
        } else {
            mShareBean = (ShareBean) intent.getSerializableExtra("shareBean");
            // The share is abandoned with an error toast when no bean arrives or its image list is
            // missing.
            if (mShareBean == null || mShareBean.equals("") || mShareBean.getImage() == null || mShareBean.getImage().equals("")) {
                ToastUtils.show("分享参数错误");
                myFinish();
                return;
            }

            // One UMImage is made per image address, in list order, in an array sized from the
            // list before the loop.
            UMImage[] images = new UMImage[mShareBean.getImage().size()];
            for (int i = 0; i < mShareBean.getImage().size(); i++) {
                // Replacing "?" with "===" and keeping the first piece drops any query string:
                // "a.jpg?w=100" becomes "a.jpg===w=100" and split[0] is "a.jpg".
                String[] split = mShareBean.getImage().get(i).replace("?", "===").split("===");
                images[i] = new UMImage(this, split[0]);
            }
            if ("1".equals(mShareBean.getFenxiang_type())) {
                new ShareAction(this)
                        .withMedias(images)
                        .setPlatform(SHARE_MEDIA.SINA)//传入平台
                        .withText(mShareBean.getShare_desc())
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else if ("2".equals(mShareBean.getFenxiang_type())) {//网页分享
                //创建UMWeb
                UMImage image = new UMImage(this, mShareBean.getShare_icon());
                // The link card takes its address, title, thumbnail icon and description from the
                // bean, and the same description is also sent as the post text.
                UMWeb web = new UMWeb(mShareBean.getShare_url());
                //标题
                web.setTitle(mShareBean.getShare_title());
                //缩略图
                web.setThumb(image);
                //描述
                web.setDescription(mShareBean.getShare_desc());

                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.SINA)//传入平台
                        .withText(mShareBean.getShare_desc())
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else {
                ToastUtils.show("不支持微博分享");
                myFinish();
            }

        }

    }

    /**
     * Each of the success, error and cancel callbacks shows a toast and closes the page; onStart
     * only logs.
     */
    UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.e("开始分享");
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show("分享成功");
            myFinish();
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
            myFinish();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("取消分享");
            myFinish();
        }
    };

    @Override
    public void initData() {

    }

    /**
     * Closes with finish() and also passes the activity to ActivityUtils.finishActivity, in place
     * of the base class's myFinish.
     */
    @Override
    public void myFinish() {

        finish();
        ActivityUtils.finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share instance tied to this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

}
