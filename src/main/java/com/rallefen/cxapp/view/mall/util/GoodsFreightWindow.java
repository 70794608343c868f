/*
 * Shows a popup that lists shipping entries in a vertical RecyclerView through FreightAdapter, and
 * dims the host activity while the popup is open. initComment inflates the layout and keeps the
 * activity and views in static fields. It wires the backdrop, the close icon and the confirm
 * button to dismiss the popup, then calls showWindow. showWindow and setBackgroundAlpha both read
 * mActivity, so initComment must run first. The dismiss listener restores full opacity however the
 * popup closes.
 */
package com.rallefen.cxapp.view.mall.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.adapter.FreightAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsFreightWindow {
    /**
     * These static fields outlive any one call, so the popup, views and adapter from the last
     * initComment stay referenced until the next call replaces them.
     */
    static PopupWindow mCommentWindow;
    static RecyclerView mRecyclerView;
    static Activity mActivity;
    static FreightAdapter mAdapter;
    static boolean isInit = true;


    public static void initComment(Activity activity, List<GoodsDetailBean.DataBean.ShippingInfoBean> shippingInfoBeans, int rootViewId) {
        if (!isInit) {
            isInit = false;
            showWindow(rootViewId);
            return;
        }
        mActivity = activity;
        View mComment = LayoutInflater.from(activity).inflate(R.layout.window_goods_attribute, null);
        mCommentWindow = new PopupWindow(mComment, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background together with focus lets the back key and touches outside the
        // popup dismiss it, and that dismissal fires the listener below.
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        mCommentWindow.setFocusable(true);
        mCommentWindow.setAnimationStyle(R.style.newUser);

        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim applied in showWindow, whichever way the popup was closed.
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

        TextView title = (TextView) mComment.findViewById(R.id.win_title);
        title.setText("运费说明");

        mRecyclerView = (RecyclerView) mComment.findViewById(R.id.dbd_comment_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // A null list becomes an empty one so the adapter always gets a list; the popup then opens
        // with no rows.
        if (shippingInfoBeans == null) shippingInfoBeans = new ArrayList<>();

        mAdapter = new FreightAdapter(mActivity, shippingInfoBeans);
        mRecyclerView.setAdapter(mAdapter);

        //确定
        TextView sendView = (TextView) mComment.findViewById(R.id.dbd_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentWindow.dismiss();
            }
        });

        showWindow(rootViewId);
    }

    public static void showWindow(int rootViewId) {

        if (mCommentWindow != null) {
            View rootView = mActivity.findViewById(rootViewId);
            // The root view only locates the host window, so rootViewId must name a view in
            // mActivity's layout. With MATCH_PARENT width and LEFT|BOTTOM at offset 0,0, the popup
            // spans the bottom edge of that window.
            mCommentWindow.showAtLocation(rootView, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    private static void setBackgroundAlpha(float alpha) {
        // Alpha is set on the activity's own window, so everything behind the popup fades while
        // the popup, a separate window, stays opaque; 0.5 halves the opacity and 1.0 restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;

        mActivity.getWindow().setAttributes(lp);
    }
}
