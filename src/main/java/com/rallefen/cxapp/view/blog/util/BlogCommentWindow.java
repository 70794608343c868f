/*
 * Shows a blog's comments in a bottom popup over an activity and lets the user post comments or
 * replies to them. All state lives in static fields, so only one window's data exists at a time,
 * and initComment must run before showWindow or any request. initComment builds the popup, wires
 * the list, refresh and send controls, fetches the first page and shows it. getComment and
 * toComment post form data, store the parsed reply in a static field and send a code to mHandler.
 * handleMessage then updates the views, pages the list through start and limit, and after a
 * successful post broadcasts the new count and reloads.
 */
package com.rallefen.cxapp.view.blog.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rallefen.chat.CommonFragmentPagerAdapter;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.CaseHotCommentBean;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.DoctorCommentBean;
import com.rallefen.cxapp.bean.DoctorCommentSuccessBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.DoctorCommentActivity;
import com.rallefen.cxapp.view.adapter.DoctorCommentAdapter;
import com.rallefen.cxapp.widget.CommentDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BlogCommentWindow {

    /**
     * Host activity, set by initComment and used to inflate the layout, find the root view, start
     * activities and change the window alpha.
     */
    private static Activity mActivity;
    static PopupWindow mCommentWindow;
    static RecyclerView mRecyclerView;
    static DoctorCommentAdapter mAdapter;
    static SmartRefreshLayout mSmartRefreshLayout;
    static InputMethodManager mInputMethodManager;
    private static List<DoctorBlogDetailBean.DoctorBlogCommentData> mList;
    private static DoctorCommentBean mCommentBean;
    static String mId;
    private static CaseHotCommentBean mBean;
    static LinearLayout mDbdNoComment;
    /**
     * Page size sent as limit. start is the offset of the last requested page: load more adds
     * limit, refresh resets it to 0, so requests go 0, 20, 40 and so on.
     */
    private static int limit = 20;
    private static int start;
    private static String strCommentNum;
    private static String comID;//回复评论的id
    private static int index;//前一张界面传来的索引
    static String mParentId = "";//回复评论的id
    static String mToUid = "";//被回复用户id
    static boolean isInit = true;
    private static TextView comToptitle;
    public static final int CASE_COMMENT_SUCCESS = 0X07;
    private static DoctorCommentSuccessBean commentBean;
    private static CommentDialog commentDialog;
    private static TextView emotionContent;
    private static ViewPager emoViewPager;
    private static CommonFragmentPagerAdapter emoAdapter;
    /**
     * Default to_uid passed to initComment. mToUid returns to it after each post reply and when a
     * reply draft is dismissed empty.
     */
    static String bToUid = "";
    /**
     * HTTP callbacks only store a parsed bean and send one of these codes. All view updates happen
     * here, on the handler's thread.
     */
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // If the popup was never built there are no views to update, so only the load dialog
            // is hidden.
            if (mSmartRefreshLayout == null) return;
            // Both spinners are stopped because the code does not track whether a refresh or a
            // load more started the request.
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    // The server refused the comment: its message is shown.
                    if (!TextUtils.isEmpty(commentBean.getErrorMsg())) {
                        ToastUtils.show(commentBean.getErrorMsg());
                    }
                    break;
                // The server answered with an error, so the offset step that led to this request
                // is undone. For example, start 40 goes back to 20, and the next load more asks
                // for the same page.
                case 4:
                    if (start > 0) {
                        start = start - limit;
                    }
                    if (!TextUtils.isEmpty(mCommentBean.getErrorMsg())) {
                        ToastUtils.show(mCommentBean.getErrorMsg());
                    }
                    break;
                // With start 0 the list is replaced and the empty placeholder is toggled. Later
                // pages are appended instead.
                case 3:
                    List<DoctorBlogDetailBean.DoctorBlogCommentData> list = mCommentBean.getData().getList();
                    if (start == 0) {
                        if (list.size() == 0) {
                            mDbdNoComment.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            mDbdNoComment.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                        mAdapter.refreshList(list);
                    } else {
                        // An empty later page rolls start back so a further load more retries the
                        // same offset. For example, start 20 returns to 0 and the next request is
                        // again for 20.
                        if (list.size() == 0) {
                            start = start - limit;
                        }
                        mAdapter.addList(list);
                    }
                    break;
                case CASE_COMMENT_SUCCESS://评论成功
                    ToastUtils.show("发送成功");
                    // Without an info object the new count is unknown, so the title, the event and
                    // the reload are all skipped.
                    if (commentBean == null || commentBean.getData() == null || commentBean.getData().getInfo() == null)
                        return;
                    comToptitle.setText("共" + commentBean.getData().getInfo().getComment() + "条评价");
                    EventBean mEventBean = new EventBean();
                    mEventBean.setMsg(commentBean.getData().getInfo().getComment() + "");
                    // Type 2 together with index tells EventBus subscribers which item's comment
                    // count is in msg.
                    mEventBean.setType(2);
                    mEventBean.setIndex(index);
                    EventBus.getDefault().post(mEventBean);

                    // Reloads from the first page so the new comment shows in a fresh list.
                    start = 0;
                    getComment();
                    break;
            }
        }
    };

    /**
     * Stores the blog id, the default reply target, the parent comment filter and the item index,
     * builds the popup, requests the first page and shows it under the view with viewId.
     * commentNum is only used as title text.
     */
    public static void initComment(Activity activity, String id, String toUid, int viewId, String commentNum, String parentId, final int position) {
        // isInit starts true and is assigned only inside this branch. Unless other code sets it
        // false, every call runs the full setup below and replaces the previous popup.
        if (!isInit) {
            isInit = false;
            showWindow(viewId);
            return;
        }
        mActivity = activity;
        mId = id;
        mToUid = toUid;
        bToUid = toUid;
        comID = parentId;
        index = position;
        strCommentNum = commentNum;
        mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View mViewPopup = LayoutInflater.from(mActivity).inflate(R.layout.window_blog_comment, null);
        // showWindow later sets the real height.
        mCommentWindow = new PopupWindow(mViewPopup, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable together with setFocusable lets the popup take input and be closed
        // by outside touches and the back key.
        mCommentWindow.setBackgroundDrawable(new BitmapDrawable());
        mCommentWindow.setFocusable(true);
        mCommentWindow.setAnimationStyle(R.style.newUser);
        //弹窗关闭时恢复背景透明度
        mCommentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        comToptitle = mViewPopup.findViewById(R.id.dbd_comment_title);
        // This count comes from the caller and stays until a successful post returns a fresh one.
        comToptitle.setText("共" + strCommentNum + "条评价");
        View viewClose = mViewPopup.findViewById(R.id.close_view);
        ImageView imgClose = mViewPopup.findViewById(R.id.dbd_window_close);
        ImageView imgKey = mViewPopup.findViewById(R.id.emotion_keyboard);
        final TextView commentSend = mViewPopup.findViewById(R.id.dbd_send);
        emotionContent = mViewPopup.findViewById(R.id.emotion_content);
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommentWindow.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommentWindow.dismiss();
            }
        });
        mRecyclerView = mViewPopup.findViewById(R.id.dbd_comment_rv);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new DoctorCommentAdapter(mActivity, mList, false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new DoctorCommentAdapter.OnDoctorBlogClickListener() {
            @Override
            public void onLookAllComment(boolean isAll, int position) {
                Bundle bundle = new Bundle();
                // The item must implement Serializable, otherwise this cast throws
                // ClassCastException.
                bundle.putSerializable("data", (Serializable) mList.get(position));
                bundle.putBoolean("isHotComment", isAll);
                bundle.putString("type", "blog");
                ActivityUtils.launchActivity(mActivity, DoctorCommentActivity.class, bundle);
            }

            @Override
            public void onBlogComment(String parentId, final String toUId, String hint) {
                // Sets the reply target before the dialog opens. The current draft in
                // emotionContent becomes the dialog's starting text.
                mParentId = parentId;
                mToUid = toUId;
                commentDialog = new CommentDialog(mActivity, emotionContent.getText().toString(), hint, new CommentDialog.CommentDialogListener() {
                    @Override
                    public void sendEditText(String content) {
                        sendComment(content);
                    }

                    @Override
                    public void onDismiss(String content) {
                        // Dismissing with text keeps the draft and shows the send button.
                        // Dismissing empty drops the reply and restores the default target and
                        // hint.
                        if (!TextUtils.isEmpty(content)) {
                            commentSend.setVisibility(View.VISIBLE);
                        } else {
                            mToUid = bToUid;
                            mParentId = "";
                            emotionContent.setHint("评论点什么吧~");
                            commentSend.setVisibility(View.GONE);
                        }
                        emotionContent.setText(com.rallefen.chat.Utils.getEmotionContent(mActivity, emotionContent, content));
                    }
                });
                commentDialog.show();
            }

            @Override
            public void onCommentPraise(String comId) {
            }
        });
        mDbdNoComment = mViewPopup.findViewById(R.id.dbd_no_comment);
        mSmartRefreshLayout = mViewPopup.findViewById(R.id.dbd_refresh_layout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the offset before the request. Failures and empty pages roll it back.
                start = start + limit;
                getComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                getComment();
            }
        });
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inline send button submits the trimmed draft, so text made only of spaces
                // counts as empty.
                sendComment(emotionContent.getText().toString().trim());
            }
        });
        LinearLayout mCommentBottom = mViewPopup.findViewById(R.id.dbd_bottom);
        mCommentBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom bar opens a plain comment dialog. Unlike the reply dialog, it leaves
                // mParentId and mToUid as they are, even when dismissed empty.
                commentDialog = new CommentDialog(mActivity, R.style.alert_dialog, emotionContent.getText().toString(), "", new CommentDialog.CommentDialogListener() {
                    @Override
                    public void sendEditText(String content) {
                        sendComment(content);
                    }

                    @Override
                    public void onDismiss(String content) {
                        if (!TextUtils.isEmpty(content)) {
                            commentSend.setVisibility(View.VISIBLE);
                        } else {
                            emotionContent.setHint("评论点什么吧~");
                            commentSend.setVisibility(View.GONE);
                        }
                        emotionContent.setText(com.rallefen.chat.Utils.getEmotionContent(mActivity, emotionContent, content));
                    }
                });
                commentDialog.show();
            }
        });
        // The request is started before the popup is shown, so the list fills in whenever the
        // reply arrives.
        getComment();

        showWindow(viewId);
    }
    //回复评论
    private static void sendComment(String content) {
        // Empty input only shows a hint. Otherwise the draft field is cleared before the request,
        // so the text is gone even if the post fails.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入内容");
        } else {
            emotionContent.setHint("评论点什么吧~");
            emotionContent.setText("");
            toComment(content);
        }
    }

    public static void showWindow(int viewId) {
        if (mCommentWindow != null) {
            View rootView = mActivity.findViewById(viewId);
            // Integer division runs first. For example, screenHeight 1920 gives 640 × 2 = 1280,
            // and 1000 gives 333 × 2 = 666.
            mCommentWindow.setHeight(CxApplication.screenHeight / 3 * 2);
            mCommentWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            // Dims the activity behind the popup. The dismiss listener set in initComment restores
            // full opacity.
            setBackgroundAlpha(0.5f);
        }
    }

    //获取评论信息
    private static void getComment() {
        Map<String, String> map = new HashMap<>();
        // com_id is sent only when a parent id was given, which narrows the fetch. start and limit
        // are sent as decimal strings.
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("blog_id", mId);
        if (!TextUtils.isEmpty(comID)) {
            map.put("com_id", comID);
        }
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.example/blog/get-comment", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                mCommentBean = GsonUtils.toObj(result, DoctorCommentBean.class);
                // An error value of 1 means success here (code 3). Any other value is a server
                // error (code 4).
                if (mCommentBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable throwable) {
                // A network failure undoes the load more step, just as code 4 does.
                if (start > 0) {
                    start = start - limit;
                }
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    //提交评论
    private static void toComment(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", mId);
        map.put("content", content);
        // parent_id is sent only for replies, while to_uid is always sent and falls back to the
        // default target.
        if (!TextUtils.isEmpty(mParentId))
            map.put("parent_id", mParentId);
        map.put("to_uid", mToUid);
        LogUtils.e(map.toString());
        HttpUtils.Post(map, "https://api.example/blog/put-comment", new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // Any parsed reply, success or not, resets the reply target to the defaults from
                // initComment.
                mParentId = "";
                mToUid = bToUid;
                commentBean = GsonUtils.toObj(result, DoctorCommentSuccessBean.class);
                if (commentBean.getError() == 1) {
                    mHandler.sendEmptyMessage(CASE_COMMENT_SUCCESS);
                } else {
                    if (mBean != null) {
                        mBean.setErrorMsg(commentBean.getErrorMsg());
                    }
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    private static void setBackgroundAlpha(float alpha) {
        // Changes the activity window's own alpha attribute, which dims the whole activity behind
        // the popup.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
