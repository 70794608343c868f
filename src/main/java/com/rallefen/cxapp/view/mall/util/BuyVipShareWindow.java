/*
 * Shows a bottom popup that shares a membership purchase as a mini program, built from one
 * share-info bean. initComment keeps the activity and bean in static fields, inflates the layout,
 * wires the close and share clicks, then calls showWindow, which anchors the popup at the
 * bottom-left of the view with the given id and dims the page to half opacity. The dismiss
 * listener sets the opacity back to full, so each close path (outside tap, close area, close icon,
 * share) restores the page.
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

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.MiniProgramUtils;
import com.rallefen.cxapp.view.mall.bean.MemberBuyBean;

public class BuyVipShareWindow {
    /**
     * Held statically so the click listeners and setBackgroundAlpha can reach the host activity
     * after initComment returns; each build replaces it.
     */
    static Activity mActivity;
    static PopupWindow mCommentWindow;
    static MemberBuyBean.DataBean.ShareInfoBean mShareInfoBean;
    static boolean isInit = true;

    public static void initComment(Activity activity, MemberBuyBean.DataBean.ShareInfoBean shareInfoBean, int id) {
        if (!isInit) {
            isInit = false;
            showWindow(id);
            return;
        }
        mActivity = activity;
        mShareInfoBean = shareInfoBean;
        //显示popwindow布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_buy_vip_share, null);
        mCommentWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setFocusable(true) lets a touch outside the popup
        // dismiss it, which then runs the dismiss listener.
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
                // Dismissing, rather than hiding the view, is what triggers the listener that
                // restores full page opacity.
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
        ImageView zhekouView = (ImageView) contentView.findViewById(R.id.vip_zhekou_iv);
        // The share icon fills the discount image here and is passed again below as the mini
        // program thumbnail.
        BitmapUtils.showBitmap(zhekouView, mShareInfoBean.getShare_icon());

        //分享
        LinearLayout shareView = (LinearLayout) contentView.findViewById(R.id.vip_buy_layout);

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = mShareInfoBean.getShare_url();
                // The ids are joined with '&', so share_url is expected to carry a query part
                // already; a base of 'p?x=1' with fromuid 7 and fromid 9 gives
                // 'p?x=1&fromuid=7&fromid=9'.
                String url = path + "&fromuid=" + mShareInfoBean.getFromuid() + "&fromid=" + mShareInfoBean.getFromid();
                new MiniProgramUtils().shareMiniProgram(url,
                        mShareInfoBean.getTitle(),
                        mShareInfoBean.getShare(),
                        mShareInfoBean.getShare_icon(),
                        "buy_vip");

                mCommentWindow.dismiss();
            }
        });

        showWindow(id);
    }

    public static void showWindow(int id) {
        // The isShowing check stops a second call from showing the open popup again and dimming
        // the page twice.
        if (mCommentWindow != null && !mCommentWindow.isShowing()) {
            View view  = mActivity.findViewById(id);
            mCommentWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0,0); //设置layout在PopupWindow中显示的位置
            setBackgroundAlpha(0.5f);

        }
    }

    //设置页面透明度
    private static void setBackgroundAlpha(float bgAlpha) {
        // Changing the activity window's alpha fades the whole page behind the popup: 0.5 while
        // shown, 1 after dismissal.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
