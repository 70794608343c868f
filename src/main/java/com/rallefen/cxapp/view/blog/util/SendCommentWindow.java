/*
 * Shows a popup at the bottom of an activity where the user types and posts a comment on a blog,
 * keeping all state in static fields shared by every caller. initComment stores the activity, blog
 * id and reply target, inflates the layout and sends both the Enter key and the send button down
 * one path: trim the text, toast on empty input, clear the field and call toComment. toComment
 * posts the form, and its callbacks send a code to mHandler, which calls UIUtils.hideLoadDialog
 * and shows a toast. The activity window is dimmed while the popup shows and restored on dismiss,
 * and releaseOnDestroy clears the state when that activity is destroyed.
 */
package com.rallefen.cxapp.view.blog.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.DoctorCommentBean;
import com.rallefen.cxapp.bean.DoctorCommentSuccessBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendCommentWindow  {
    private static int limit = 20;
    private static int start = 0;
    private static List<DoctorBlogDetailBean.DoctorBlogCommentData> mList;


    /**
     * One popup shared by all callers; it is null before initComment runs and after its activity
     * is destroyed, and showWindow does nothing then.
     */
    static PopupWindow mCommentWindow;
    static boolean isInit = true;
    static EditText mDbdInputEt;
    /**
     * Sent as parent_id only when non-empty, and reset to empty by every parsed response.
     */
    static String mParentId = "";
    static String mId;
    static String mToUid = "";
    static Activity mActivity;
    /**
     * Written by the HTTP callback and read later by mHandler, so case 1 toasts the error message
     * of the latest reply.
     */
    private static DoctorCommentSuccessBean mBean;
    private static DoctorCommentBean mCommentBean;
    /**
     * Codes: 3 when the response's error field is 1, 1 for any other parsed response, -1 when the
     * request fails.
     */
    @SuppressLint("HandlerLeak")
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case 1:
                    ToastUtils.show(mBean.getErrorMsg());
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 3:
                    ToastUtils.show("发送成功");
                    break;
            }
        }
    };


    /**
     * Stores the activity, blog id and reply target in static fields shared by every caller,
     * builds the popup, then shows it anchored to the view with id anchorResId.
     */
    public static void initComment(final Activity mActivity, final String id, String toUid, int anchorResId) {
        if (!isInit) {
            isInit = false;
            showWindow(anchorResId);
            return;
        }
        SendCommentWindow.mActivity = mActivity;
        mId = id;
        mToUid = toUid;
        // Inflated with a null parent, so the width and height given to the PopupWindow decide its
        // size.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.window_send_blog_comment, null);
        mCommentWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each build registers its own callback, which removes itself when its activity is
        // destroyed.
        releaseOnDestroy(mActivity, mCommentWindow);
        // A background drawable together with focusable lets an outside touch or Back dismiss the
        // popup and lets the EditText take keyboard input.
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        mCommentWindow.setFocusable(true);
        mCommentWindow.setAnimationStyle(R.style.newUser);
        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim set by showWindow.
                setBackgroundAlpha(1f);
            }
        });
        mDbdInputEt = view.findViewById(R.id.dbd_input_et);
        mDbdInputEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down sends, so one Enter press posts once; returning true also keeps
                // Enter from reaching the field as input.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String string = mDbdInputEt.getText().toString().trim();
                    if (TextUtils.isEmpty(string)) {
                        ToastUtils.show("请输入内容");
                    } else {
                        // The field is cleared before the request runs, so the typed text is lost
                        // if the post fails.
                        mDbdInputEt.setHint("评论点什么吧~");
                        mDbdInputEt.setText("");
                        toComment(string);
                    }
                    return true;
                }
                return false;
            }
        });
        TextView mDbdSend = view.findViewById(R.id.dbd_send);
        // Same check and send path as the Enter key listener.
        mDbdSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = mDbdInputEt.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.show("请输入内容");
                } else {
                    mDbdInputEt.setHint("评论点什么吧~");
                    mDbdInputEt.setText("");
                    toComment(string);
                }
            }
        });

        showWindow(anchorResId);
    }

    public static void showWindow(int resId) {
        if (mCommentWindow != null) {
            // The anchor is looked up in the stored activity, not in the caller's; showAtLocation
            // takes its window, and BOTTOM|LEFT with zero offsets puts the popup at the bottom
            // edge.
            View v = mActivity.findViewById(resId);
            mCommentWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    private static void releaseOnDestroy(final Activity activity, final PopupWindow window) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // The callback fires for every activity in the application, so others are ignored.
                if (a != activity) {
                    return;
                }
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                // The listener is removed before dismissing so that setBackgroundAlpha is not run
                // on the activity being destroyed.
                window.setOnDismissListener(null);
                if (window.isShowing()) {
                    window.dismiss();
                }
                // Fields are cleared only if no newer popup has replaced this one, for example one
                // built later by initComment from another activity.
                if (mCommentWindow == window) {
                    mCommentWindow = null;
                    mDbdInputEt = null;
                    SendCommentWindow.mActivity = null;
                }
            }
        });
    }

    private static void toComment(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", mId);
        params.put("content", content);
        if (!TextUtils.isEmpty(mParentId)) {
            params.put("parent_id", mParentId);
        }
        params.put("to_uid", mToUid);
        // Results reach the screen only through messages to mHandler.
        HttpUtils.Post(params, "https://api.example/blog/put-comment", new IHttpState() {
            @Override
            public void success(String json) {
                LogUtils.e(json);
                // The reply target is cleared before the error check, on every parsed response.
                mParentId = "";
                mToUid = "";
                mBean = GsonUtils.toObj(json, DoctorCommentSuccessBean.class);
                // An error value of 1 is handled as success and sends code 3.
                if (mBean.getError() == 1){
                    mHandler.sendEmptyMessage(3);
                    return;
                }
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * Sets alpha on the activity window: 0.5 dims it behind the popup, 1 restores it; mActivity
     * must be non-null.
     */
    private static void setBackgroundAlpha(float number) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = number;
        mActivity.getWindow().setAttributes(params);
    }
}
