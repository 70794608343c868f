/*
 * Shows a bottom popup that compares a goods price with its member price and leads the user to the
 * membership purchase screen. initComment fills four price texts from the sheng string and the tip
 * bean, wires the close area, close icon and buy row, then calls showWindow, which anchors the
 * popup at the bottom-left of the view with the given id and dims the page to half opacity. The
 * dismiss listener sets opacity back to full on every close path.
 */
package com.rallefen.cxapp.view.mall.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.view.mall.activity.BuyVipActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsDetailBean;
import com.rallefen.cxapp.widget.DrawLineTextView;

public class GoodsBuyVipWindow {
    static Activity mActivity;
    static PopupWindow mCommentWindow;
    static boolean isInit = true;

    /**
     * vipBuyTishiBean must be non-null because four of its getters are read while building; sheng
     * is shown after a currency sign as given, so a null string shows as the text null.
     */
    public static void initComment(Activity activity, String sheng, GoodsDetailBean.DataBean.VipBuyTishiBean vipBuyTishiBean, int id) {
        if (!isInit) {
            isInit = false;
            showWindow(id);
            return;
        }
        mActivity = activity;
        //显示popwindow布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_goods_buy_vip, null);
        mCommentWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The background drawable and focusable flag together let an outside touch dismiss the
        // popup.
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
        TextView sheng_price = (TextView) contentView.findViewById(R.id.goods_vip_price);
        TextView shengView = (TextView) contentView.findViewById(R.id.goods_vip_sheng_price);
        TextView xianjia = (TextView) contentView.findViewById(R.id.vip_buy_xianjia);
        DrawLineTextView yuanjia = (DrawLineTextView) contentView.findViewById(R.id.vip_buy_yuanjia);

        // The member price comes from the caller's sheng string, the saving, button text and
        // original price from the bean.
        sheng_price.setText("￥" + sheng);
        shengView.setText("可省￥" + vipBuyTishiBean.getVip_sheng_money());
        // The buy button's text comes from the bean instead of the layout, so the server decides
        // its wording.
        xianjia.setText(vipBuyTishiBean.getBuy_btn());
        yuanjia.setText("原价" + vipBuyTishiBean.getYuan_price());

        //购买
        LinearLayout buyView = (LinearLayout) contentView.findViewById(R.id.vip_buy_layout);
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first restores page opacity before the purchase activity is launched
                // on top.
                mCommentWindow.dismiss();
                ActivityUtils.launchActivity(mActivity, BuyVipActivity.class);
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
        // The activity window's alpha dims everything behind the popup; the dismiss listener
        // resets it to 1.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
