/*
 * Shows a popup holding a Banner of poster images, and dims the host activity while the popup is
 * open. initComment inflates the layout and stores the activity and views in static fields. It
 * wires the backdrop and close icon to dismiss the popup, loads the image strings into the banner
 * and calls showWindow. Tapping a banner page opens ImageViewActivity with the whole image list
 * and the tapped position. showWindow and setBackgroundAlpha use mActivity, so initComment must
 * run first.
 */
package com.rallefen.cxapp.view.mall.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsPosterWindow {
    static PopupWindow mCommentWindow;
    static Banner mBanner;
    static Activity mActivity;
    static String BannerIndexStr;
    static boolean isInit = true;


    public static void initComment(Activity activity, List<String> mList, int rootViewId) {
        if (!isInit) {
            isInit = false;
            showWindow(rootViewId);
            return;
        }
        mActivity = activity;
        View mComment = LayoutInflater.from(activity).inflate(R.layout.window_goods_poster, null);
        mCommentWindow = new PopupWindow(mComment, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background together with focus lets the back key and outside touches dismiss
        // the popup, which also runs the dismiss listener below.
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        mCommentWindow.setFocusable(true);
        mCommentWindow.setAnimationStyle(R.style.newUser);

        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the opacity that showWindow lowered to 0.5, for every close path.
                setBackgroundAlpha(1.0f);
            }
        });

        View closeView = mComment.findViewById(R.id.close_view);
        ImageView closeImg = (ImageView) mComment.findViewById(R.id.dbd_window_close);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentWindow.dismiss();
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentWindow.dismiss();
            }
        });


        mBanner = (Banner) mComment.findViewById(R.id.my_poster_banner);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner entry is one of the strings copied from mList, so the cast to String
                // holds; the actual loading is done by BitmapUtils.
                BitmapUtils.showBitmap(imageView, (String) path);
            }
        });

        // mList must be non-null because it is iterated here. The copy is an ArrayList, the type
        // Bundle.putStringArrayList takes. The same copy feeds both the banner and the click
        // handler, so a banner position lines up with the list index that is sent.
        ArrayList imgs = new ArrayList();
        for (String bannerBean : mList) {
            imgs.add(bannerBean);
        }

        mBanner.setImages(imgs);
        mBanner.start();
        mBanner.isAutoPlay(false);//关闭自动轮播
        // The handler captures imgs and mList from this call, so later calls with new lists do not
        // change what an existing banner sends.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                if(mList != null){
                    Bundle bundle = new Bundle();
                    // Sends every poster string plus the banner's position i as clickedIndex, so
                    // the viewer receives the full set and the tapped page.
                    bundle.putStringArrayList("images",imgs);
                    bundle.putInt("clickedIndex", i);
                    ActivityUtils.launchActivity(mActivity,ImageViewActivity.class,bundle);
                }
            }
        });

        showWindow(rootViewId);
    }

    public static void showWindow(int rootViewId) {

        if (mCommentWindow != null) {
            View rootView = mActivity.findViewById(rootViewId);
            // The root view only supplies the host window. With full width and LEFT|BOTTOM at 0,0,
            // the popup sits along the bottom edge.
            mCommentWindow.showAtLocation(rootView, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    private static void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the activity window, not of the popup window: 0.5 fades the page
        // behind the popup and 1.0 restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;

        mActivity.getWindow().setAttributes(lp);
    }
}
