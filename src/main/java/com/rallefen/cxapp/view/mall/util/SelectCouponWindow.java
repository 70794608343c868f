/*
 * Shows a coupon picker and reports the chosen coupon to a caller-supplied SelectCouponListener.
 * initWindow first works out which coupon starts selected. It then inflates the shared list
 * layout, retitles it and feeds the coupons to SelectCouponAdapter, whose item clicks overwrite
 * mSelectCouponBean. The confirm button hands that static field to the listener and dismisses the
 * picker; every other close path only dismisses. The host activity is dimmed while the picker is
 * open and restored on dismiss, and both showWindow and setBackgroundAlpha require mActivity to be
 * set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.adapter.SelectCouponAdapter;
import com.rallefen.cxapp.view.mall.bean.SettleAccountBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponWindow {
    static PopupWindow mCommentWindow;
    static RecyclerView mRecyclerView;
    static Activity mActivity;
    static SelectCouponAdapter mAdapter;
    /**
     * Holds the caller's list reference itself, so the adapter shows that same list; a null list
     * is swapped for an empty one before the adapter is built.
     */
    static List<SettleAccountBean.DataBean.CouponListBean> mList;
    static boolean isInit = true;
    /**
     * Shared by the initial lookup, the adapter's click callback and the confirm button. It stays
     * null if no id matches and nothing is clicked, and the listener then receives null.
     */
    static SettleAccountBean.DataBean.CouponListBean mSelectCouponBean;


    public static void initWindow(Activity activity, List<SettleAccountBean.DataBean.CouponListBean> couponList, int rootViewId, SelectCouponListener listener,String orderPrice) {
        mList = couponList;
        // The picker opens on the coupon the adapter highlights, the one whose id is orderPrice
        // (the caller's chosen coupon id), or on none.
        mSelectCouponBean = null;
        // orderPrice must be non-null whenever couponList has entries, since equals is called on
        // it. The loop does not stop at a match, so with duplicate ids the last matching coupon is
        // kept.
        for (int i = 0; couponList != null && i < couponList.size(); i++) {
            if (orderPrice.equals(couponList.get(i).getId())) {
                mSelectCouponBean = couponList.get(i);
            }
        }
        if (!isInit) {
            isInit = false;
            showWindow(rootViewId);
            return;
        }
        mActivity = activity;
        View mComment = LayoutInflater.from(activity).inflate(R.layout.window_goods_attribute, null);
        mCommentWindow = new PopupWindow(mComment, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background with focus lets the back key and outside touches close the picker
        // without reaching the listener.
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        mCommentWindow.setFocusable(true);
        mCommentWindow.setAnimationStyle(R.style.newUser);

        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

        RelativeLayout windowLayout = mComment.findViewById(R.id.window_layout);
        // Only this picker restyles the shared layout's container, here with a rounded-top
        // background.
        windowLayout.setBackgroundResource(R.drawable.shape_backcolor_bg_top_radius15);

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
        title.setText("选择优惠券");

        mRecyclerView = (RecyclerView) mComment.findViewById(R.id.dbd_comment_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        if (mList == null) mList = new ArrayList<>();


        // The adapter gets the same id used in the lookup above, which keeps its starting
        // highlight and mSelectCouponBean in step until the first click.
        mAdapter = new SelectCouponAdapter(mActivity, mList,orderPrice);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setSelectCouponListener(new SelectCouponAdapter.SelectCouponListener() {
            @Override
            public void itemClick(SettleAccountBean.DataBean.CouponListBean couponBean) {
                // Only records the choice; nothing reaches the caller until confirm is tapped.
                mSelectCouponBean = couponBean;
            }
        });

        //确定
        TextView sendView = (TextView) mComment.findViewById(R.id.dbd_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Sends the coupon clicked last, or the one the picker opened on if none has
                    // been clicked. Closing through the X, the backdrop or an outside
                    // touch never reaches the listener.
                    listener.selectCouponClick(mSelectCouponBean);
                }
                // Dismisses even when listener is null, and the dismiss listener then restores the
                // activity's opacity.
                mCommentWindow.dismiss();
            }
        });

        showWindow(rootViewId);
    }

    private static void showWindow(int rootViewId) {

        if (mCommentWindow != null) {
            View rootView = mActivity.findViewById(rootViewId);
            // The root view only locates the host window; the full-width popup is anchored to its
            // bottom-left corner at offset 0,0.
            mCommentWindow.showAtLocation(rootView, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    private static void setBackgroundAlpha(float alpha) {
        // Window alpha of the activity: 0.5 while the picker is shown, 1.0 after it closes.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;

        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Called only from the confirm button; the coupon argument may be null when none was matched
     * or clicked.
     */
    public interface SelectCouponListener {
        void selectCouponClick(SettleAccountBean.DataBean.CouponListBean mSelectCouponBean);
    }
}
