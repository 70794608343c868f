/*
 * Shows a popup where the user types an amount of Yanzhi to apply, and hands that text to a
 * UserYanzhiListener on confirm. initWindow stores the activity and the two balance strings in
 * static fields and shows both balances in the title line. It wires the backdrop and close icon to
 * dismiss the popup, then calls showWindow. The host activity is dimmed while the popup is open
 * and restored on dismiss. showWindow and setBackgroundAlpha need mActivity, so initWindow must
 * run first.
 */
package com.rallefen.cxapp.view.mall.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;

public class UseYanzhiWindow {
    static PopupWindow mCommentWindow;
    static Activity mActivity;
    static boolean isInit = true;
    /**
     * Both balances are kept as the caller's strings and only shown in the title; they are never
     * parsed.
     */
    private static String mAccountBalance;//账户可用颜值
    private static String mAccountMaxBalance;//最多可使用颜值
    static boolean mIsAddCart;

    public interface UserYanzhiListener {
        void useYanzhi(String num);
    }

    public static void initWindow(Activity activity, String balance, String maxBalance, int rootViewId, UserYanzhiListener listener) {
        if (!isInit) {
            isInit = false;
            showWindow(rootViewId);
            return;
        }

        mActivity = activity;
        mAccountBalance = balance;
        mAccountMaxBalance = maxBalance;

        View mComment = LayoutInflater.from(activity).inflate(R.layout.window_use_yanzhi, null);
        mCommentWindow = new PopupWindow(mComment, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background with focus lets the back key and outside touches dismiss the popup
        // without calling the listener.
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        mCommentWindow.setFocusable(true);
        mCommentWindow.setAnimationStyle(R.style.newUser);

        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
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


        TextView usableTitle = (TextView) mComment.findViewById(R.id.usable_title);
        // Both values are concatenated as given, so a null balance appears as the text "null".
        usableTitle.setText("账户可用颜值为￥" + mAccountBalance + "，当前订单最多可用￥" + mAccountMaxBalance);
        final EditText useYanzhi = (EditText) mComment.findViewById(R.id.yanzhi_number);

        //确定
        TextView sendView = (TextView) mComment.findViewById(R.id.dbd_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input becomes "0", so the listener always gets a non-empty string;
                // otherwise the trimmed text passes through unchanged, with no numeric or balance
                // check here. For example, "  15 " becomes "15" and "" becomes "0".
                String yanzhiNum = useYanzhi.getText().toString().trim();

                if (listener != null) {
                    if (TextUtils.isEmpty(yanzhiNum)) {
                        yanzhiNum = "0";
                    }
                    listener.useYanzhi(yanzhiNum);
                }

                // The popup closes even with no listener, and the dismiss listener brings the
                // opacity back to 1.0.
                mCommentWindow.dismiss();
            }
        });

        showWindow(rootViewId);
    }

    public static void showWindow(int rootViewId) {

        // The isShowing check stops a repeat call from showing the already open popup again and
        // re-applying the dim.
        if (mCommentWindow != null && !mCommentWindow.isShowing()) {
            View rootView = mActivity.findViewById(rootViewId);
            mCommentWindow.showAtLocation(rootView, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    private static void setBackgroundAlpha(float alpha) {
        // Sets the alpha of the activity window behind the popup: 0.5 while shown, 1.0 once
        // dismissed.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;

        mActivity.getWindow().setAttributes(lp);
    }
}
