/*
 * Shows the goods' property list in a bottom popup, with rows drawn by GoodsAttributeAdapter in a
 * vertical RecyclerView. initComment keeps the activity, window, list view and adapter in static
 * fields, wires the close area, close icon and confirm button to dismiss, then calls showWindow to
 * anchor the popup at the bottom-left of the view with the given id and halve the page's opacity.
 * Every dismissal, including an outside tap, runs the listener that sets the opacity back to 1.
 */
package com.rallefen.cxapp.view.mall.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.adapter.GoodsAttributeAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeWindow {
    static Activity mActivity;
    static PopupWindow mCommentWindow;
    static RecyclerView mRecyclerView;
    /**
     * Rebuilt on each full initComment around the list passed in; nothing else in the class writes
     * to it.
     */
    static GoodsAttributeAdapter mAdapter;

    static boolean isInit = true;

    public static void initComment(Activity activity, List<GoodsDetailBean.DataBean.GoodsInfoBean.GoodsPropertyBean> data, int id) {
        if (!isInit) {
            isInit = false;
            showWindow(id);
            return;
        }

        mActivity = activity;
        //显示popwindow布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_goods_attribute, null);
        mCommentWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable plus setFocusable(true) makes a touch outside the popup dismiss
        // it.
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部可以取消
        mCommentWindow.setFocusable(true);
        //指定动画样式
        mCommentWindow.setAnimationStyle(R.style.newUser);
        //取消监听
        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });

        //监听 图片和关闭点击
        View vFocus = contentView.findViewById(R.id.close_view);
        ImageView vClose = (ImageView) contentView.findViewById(R.id.dbd_window_close);

        vFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentWindow.dismiss();
            }
        });
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommentWindow.dismiss();
            }
        });


        //初始化 各控件信息
        TextView titleView = (TextView) contentView.findViewById(R.id.win_title);
        // The title text is set here in code for this popup rather than taken from the layout.
        titleView.setText("商品属性");

        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.dbd_comment_rv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // A null list becomes an empty one so the adapter always receives a list; the popup then
        // shows with no rows.
        if (data == null) {
            data = new ArrayList<>();
        }
        mAdapter = new GoodsAttributeAdapter(mActivity, data);
        mRecyclerView.setAdapter(mAdapter);

        TextView sendView = (TextView) contentView.findViewById(R.id.dbd_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button only closes the popup; it sends nothing and keeps no state.
                mCommentWindow.dismiss();
            }
        });
        showWindow(id);
    }

    public static void showWindow(int id) {
        // No isShowing check is made here, so callers should call this only while the popup is
        // closed.
        if (mCommentWindow != null) {
            View view = mActivity.findViewById(id);
            mCommentWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0,0); //设置layout在PopupWindow中显示的位置
            setBackgroundAlpha(0.5f);

        }
    }

    //设置页面透明度
    private static void setBackgroundAlpha(float bgAlpha) {
        // Writes the alpha back through setAttributes so the window picks up the change; 0.5 on
        // show, 1 on dismiss.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
