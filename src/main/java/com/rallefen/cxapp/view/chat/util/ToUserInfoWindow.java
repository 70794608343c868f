/*
 * Shows a bottom popup with the other party's profile, filled from an ImExtraBean, and dims the
 * host activity while it is open. All state is static: initComment stores the activity, the bean
 * and the PopupWindow, binds the text views, then calls showWindow, which anchors the popup and
 * sets the activity window's alpha to 0.5. Dismissing through either close view, or in any other
 * way, runs the listener that restores alpha to 1. showWindow depends on initComment having run
 * first, since the window and the activity are set only there.
 */
package com.rallefen.cxapp.view.chat.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.RegexUtils;
import com.rallefen.cxapp.view.chat.bean.ImExtraBean;

public class ToUserInfoWindow {

    /**
     * Shared by showWindow and setBackgroundAlpha; it is assigned in initComment before
     * mCommentWindow, so a non-null window implies a non-null activity.
     */
    static Activity mActivity;

    static PopupWindow mCommentWindow;

    /**
     * Starts true; while it stays true, each initComment call builds a new window and replaces the
     * static references.
     */
    static boolean isInit = true;

    //对方的信息
    static ImExtraBean mImExtraBean;


    public static void initComment(Activity context,ImExtraBean imExtraBean,int mLayout) {
        // When isInit is false, the existing window is shown again at the given anchor id without
        // rebinding the bean.
        if (!isInit){
            isInit = false;
            showWindow(mLayout);
            return;
        }
        mActivity = context;
        mImExtraBean = imExtraBean;
        final View inflate = LayoutInflater.from(context).inflate(R.layout.window_to_user_info, null);

        mCommentWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        mCommentWindow.setFocusable(true);
        mCommentWindow.setAnimationStyle(R.style.newUser);
        // Runs on every dismissal, whether from the close views or otherwise, so the dimming is
        // undone in one place.
        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当弹窗被取消的时候,设置当前背景
                setBackgroundAlpha(1f);
            }

        });
        View closeView = inflate.findViewById(R.id.close_view);
        ImageView dbdWindowCloseView = inflate.findViewById(R.id.dbd_window_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentWindow.dismiss();
            }
        });
        dbdWindowCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentWindow.dismiss();
            }
        });
        TextView userNameView = inflate.findViewById(R.id.user_name);
        TextView userPhoneNumberView = inflate.findViewById(R.id.user_phone_number);
        TextView userWxNumberView = inflate.findViewById(R.id.user_wx_number);
        TextView userCardIdView = inflate.findViewById(R.id.user_card_id);
        TextView userRecommendView = inflate.findViewById(R.id.user_recommend);
        TextView userAddressView = inflate.findViewById(R.id.user_address);
        TextView userPhoneTypeView = inflate.findViewById(R.id.user_phone_type);
        TextView userSignInSourceView = inflate.findViewById(R.id.user_sign_in_source);
        TextView userSignInTimeView = inflate.findViewById(R.id.user_sign_in_time);

        userNameView.setText(mImExtraBean.getData().getTouser_info().getUsername());
        // Any exception while reading or formatting the phone number leaves the field empty
        // instead of failing the whole popup.
        try {
            userPhoneNumberView.setText(RegexUtils.mobileDes(imExtraBean.getData().getTouser_info().getTelphone()));
        }catch (Exception ex){
            userPhoneNumberView.setText("");
        }
        userWxNumberView.setText(mImExtraBean.getData().getTouser_info().getWe_chat());
        userCardIdView.setText(mImExtraBean.getData().getUser_identity_label());
        userRecommendView.setText(mImExtraBean.getData().getTouser_info().getRecommend_username());
        // Province and city are joined with no separator.
        userAddressView.setText(mImExtraBean.getData().getTouser_info().getProvince() + mImExtraBean.getData().getTouser_info().getCity());
        userPhoneTypeView.setText(mImExtraBean.getData().getTouser_info().getImei());
        // The source path is rendered as HTML, so any markup in it changes how it is displayed.
        userSignInSourceView.setText(Html.fromHtml(mImExtraBean.getData().getTouser_info().getSource_path()));
        userSignInTimeView.setText(mImExtraBean.getData().getTouser_info().getCreated_time());

        showWindow(mLayout);

    }

    public static void showWindow(int R_id){
        // Does nothing if the window was never built or is already showing, so repeated calls do
        // not show it twice or dim again.
        if (mCommentWindow != null && !mCommentWindow.isShowing()) {
            View view = mActivity.findViewById(R_id);
            // Placed at the bottom-left of the window that holds the anchor view, with no offset;
            // with MATCH_PARENT width it spans the bottom of the screen.
            mCommentWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            //设置背景颜色变化
            setBackgroundAlpha(0.5f);
        }
    }

    /***
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private static void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

}
