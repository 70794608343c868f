/*
 * Shows one parent comment on a blog post or case, with its replies listed beneath it. initView
 * reads the comment from the starting Intent, fills the header through setData and wires the
 * listeners. initData loads replies from the server in pages of limit rows. Each network callback
 * turns its outcome into a Message for mHandler, which updates the views, the adapter and the
 * shared paging and reply-target fields on the main thread. toComment and toPraise post a reply or
 * a like, using mType to choose the id key and endpoint, and each success also posts EventBean(1)
 * on the default EventBus.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.chat.Utils;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.DoctorCommentBean;
import com.rallefen.cxapp.bean.DoctorCommentPraiseBean;
import com.rallefen.cxapp.bean.DoctorCommentSuccessBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.DoctorCommentChildAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.CommentDialog;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects the Intent extras "data" (the parent comment as a Serializable), "type" (which must be
 * present, because initView calls equals on it) and an optional "isHotComment".
 */
public class DoctorCommentActivity extends BaseActivity {
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.dc_avatar)
    ImageView mDcAvatar;
    @BindView(R.id.dc_name)
    TextView mDcName;
    @BindView(R.id.dc_praise)
    TextView mDcPraise;//点赞
    @BindView(R.id.dc_content)
    TextView mDcContent;
    @BindView(R.id.dc_time)
    TextView mDcTime;
    @BindView(R.id.dc_reply_comment)
    TextView mDcReplyComment;
    @BindView(R.id.dc_rv)
    RecyclerView mDcRv;
    @BindView(R.id.dc_refresh_layout)
    SmartRefreshLayout mDcRefreshLayout;
    @BindView(R.id.dbd_input_et)
    TextView mDbdInputEt;
    @BindView(R.id.d_comment_count)
    TextView mDbdCommentCount;
    @BindView(R.id.dbd_praise_count)
    TextView mDbdPraiseCount;
    @BindView(R.id.dbd_bottom)
    LinearLayout mDbdBottom;
    @BindView(R.id.dbd_no_comment)
    LinearLayout mDbdNoComment;
    @BindView(R.id.dc_province)
    TextView mDcProvince;
    /**
     * Built over mList; a reply posted here is inserted into mList directly and then notified,
     * while server pages go through refreshList and addList.
     */
    private DoctorCommentChildAdapter mAdapter;
    private List<DoctorBlogDetailBean.DoctorBlogCommentData> mList;
    private LinearLayoutManager mManager;
    private InputMethodManager mInputMethodManager;
    //父评论 Id
    private String mId = "";
    //父博客 Id
    private String mBlogId = "";
    /**
     * Offset of the next page request; onLoadMore adds limit before requesting, and the failure
     * and empty-page paths take it back, so after pages at 0 and 20 a failed third request returns
     * start from 40 to 20.
     */
    private int start = 0;
    private int limit = 20;
    //父评论id
    private String mParentId = "";
    //父回复人id
    private String mToUid = "";
    //子回复人名
    private String toUserName = "";
    /**
     * When true, setData prefixes the content with four spaces and draws a hot badge over the
     * start of the text.
     */
    private boolean isHotComment;
    //评论所需Bean
    private DoctorCommentBean mBean;
    //评论类型，默认为blog，案例为case
    private String mType = "blog";
    /**
     * Chosen once in initView from mType and used only by toComment.
     */
    private String mCommentUrl = "";
    //父亲评论data  初始化父亲评论页面
    private DoctorBlogDetailBean.DoctorBlogCommentData mData;
    //评论成功
    public static final int COMMENT_SUCCESS = 4;
    //点赞成功
    public static final int PRAISE_SUCCESS = 3;
    /**
     * Every result first hides the loading dialog and stops both refresh and load-more, so no
     * outcome leaves a spinner running. Codes: -1 network failure, 0 page parsed into mBean, 1
     * server rejection with its text in mBean or msg.obj, 3 praise, 4 comment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            mDcRefreshLayout.finishRefresh();
            mDcRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case -1://网络错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0://网络请求成功
                    // The page is read from the mBean field written by initData's success
                    // callback, not from the message.
                    List<DoctorBlogDetailBean.DoctorBlogCommentData> list = mBean.getData().getList();
                    // start == 0 means a first load or a pull-to-refresh, which replaces the list
                    // and shows or hides the empty placeholder; any other offset appends.
                    if (start == 0) {
                        if (list.size() == 0) {
                            mDbdNoComment.setVisibility(View.VISIBLE);
                        } else {
                            mDbdNoComment.setVisibility(View.GONE);
                        }
                        mAdapter.refreshList(list);
                    } else {
                        if (list.size() > 0) {
                            mAdapter.addList(list);
                        } else {
                            // An empty later page means the end was reached, so the bump from
                            // onLoadMore is undone: with start 40 and no rows, start goes back to
                            // 20 and the next load-more asks for 40 again.
                            start -= limit;
                        }
                    }
                    break;
                case 1://数据错误

                    // Page requests leave the text in mBean; comment and praise pass it in msg.obj.
                    String errorMsg = msg.arg1 == 1 ? (String) msg.obj : mBean.getErrorMsg();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(errorMsg);
                    }
                    break;
                case PRAISE_SUCCESS:
                    DoctorCommentPraiseBean dataBean = (DoctorCommentPraiseBean) msg.obj;
                    // A server type of "1" puts the liked icon on both praise views and any other
                    // value the gray one; the count shown afterwards is the server's.
                    if (dataBean.getData().getData().getType().equals("1")) {
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
                        mDcPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
                    } else {
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
                        mDcPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
                    }
                    mDbdPraiseCount.setText(dataBean.getData().getData().getPraise());
                    mDcPraise.setText(dataBean.getData().getData().getPraise());
                    EventBus.getDefault().post(new EventBean(1));
                    break;
                case COMMENT_SUCCESS:
                    DoctorCommentSuccessBean successBean = (DoctorCommentSuccessBean) msg.obj;
                    DoctorCommentSuccessBean.DataInfo info = successBean.getData().getInfo();
                    // Builds the new reply locally from the server's id and content plus the
                    // current user's profile and the current reply target, instead of reloading
                    // the page.
                    DoctorBlogDetailBean.DoctorBlogCommentData data = new DoctorBlogDetailBean.DoctorBlogCommentData();
                    data.setContent(info.getContent());
                    data.setUser_id(MyInfo.get().getUserId());
                    data.setUsername(MyInfo.get().getName());
                    data.setHead_img_url(MyInfo.get().getAvatar());
                    data.setTo_username(toUserName);
                    data.setCreated_time("今天");
                    data.setProvince_str(MyInfo.get().getCity_name());
                    data.setTo_uid(mToUid);
                    data.setId(info.getId());
                    mList.add(0, data);
                    mAdapter.notifyDataSetChanged();
                    // After the insert, the counter shows mList.size(), replacing the parent's
                    // total that setData wrote.
                    mDbdCommentCount.setText(mList.size() + "");
                    // Resets the reply target to the parent, so the next post goes to it unless a
                    // child row is tapped again.
                    mParentId = mData.getId();//父评论Id
                    mToUid = mData.getUser_id();//用户Id
                    toUserName = mData.getUsername();
                    mDbdInputEt.setHint("评论点什么吧~");
                    EventBus.getDefault().post(new EventBean(1));
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_comment;
    }

    @Override
    public void initView() {
        ActivityUtils.addActivity(this);
        // This dialog is hidden by whichever message mHandler handles first.
        UIUtils.showLoadDialog(this);
        LogUtils.e("====" + MyInfo.get().getCity_name());
        LogUtils.e("====" + MyInfo.get().getProvince_id());
        LogUtils.e("====" + MyInfo.get().getDepartment());
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Intent intent = getIntent();
        isHotComment = intent.getBooleanExtra("isHotComment", false);
        mData = (DoctorBlogDetailBean.DoctorBlogCommentData) intent.getSerializableExtra("data");
        mType = intent.getStringExtra("type");

        // "case" selects the case endpoints and contrast_id as the parent key; any other type
        // selects the blog endpoints and blog_id.
        if (mType.equals("case")) {
            mCommentUrl = "https://api.clinic.example/case/put-comment";
            mBlogId = mData.getContrast_id();
        } else {
            mCommentUrl = "https://api.clinic.example/blog/put-comment";
            mBlogId = mData.getBlog_id();
        }
        // mId stays the parent id and is used for page loads and likes; mParentId is only ever set
        // to this same id, so retargeting a reply changes only mToUid and toUserName.
        mId = mData.getId();
        mParentId = mData.getId();//父评论Id
        mToUid = mData.getUser_id();//用户Id
        toUserName = mData.getUsername();
        setData(mData);
        mTitleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                ActivityUtils.finishActivity(DoctorCommentActivity.this);
            }
        });
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayout.VERTICAL);
        mDcRv.setLayoutManager(mManager);
        mList = new ArrayList<>();
        // The adapter receives the value mToUid has now (the parent author's id); later
        // reassignments of the field do not reach it.
        mAdapter = new DoctorCommentChildAdapter(this, mList, mToUid);
        mDcRv.setAdapter(mAdapter);
        setListener();
    }

    private void setListener() {
        // Resets the target to the parent, then opens CommentDialog prefilled with the current
        // draft; sending calls toComment, and dismissing writes the draft back through
        // Utils.getEmotionContent.
        mDcReplyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentId = mData.getId();//父评论Id
                mToUid = mData.getUser_id();//用户Id
                toUserName = mData.getUsername();
                mDbdInputEt.setHint("评论点什么吧~");
                String content = mDbdInputEt.getText().toString();
                // A null target name is handed to the dialog as an empty string.
                String toUserNames = toUserName == null ? "" : toUserName;
                CommentDialog.CommentDialogListener listener = new CommentDialog.CommentDialogListener() {
                    @Override
                    public void sendEditText(String editContent) {
                        toComment(editContent);
                    }

                    @Override
                    public void onDismiss(String editContent) {
                        mDbdInputEt.setText(Utils.getEmotionContent(DoctorCommentActivity.this, mDbdInputEt, editContent));
                    }
                };
                CommentDialog dialog = new CommentDialog(DoctorCommentActivity.this, content, toUserNames, listener);
                dialog.show();
            }
        });
        // Opens the same dialog without changing the target, so the reply goes to whoever was
        // chosen last.
        mDbdInputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mDbdInputEt.getText().toString();
                String toUserNames = toUserName == null ? "" : toUserName;
                CommentDialog.CommentDialogListener listener = new CommentDialog.CommentDialogListener() {
                    @Override
                    public void sendEditText(String editContent) {
                        toComment(editContent);
                    }

                    @Override
                    public void onDismiss(String editContent) {
                        mDbdInputEt.setText(Utils.getEmotionContent(DoctorCommentActivity.this, mDbdInputEt, editContent));
                    }
                };
                CommentDialog dialog = new CommentDialog(DoctorCommentActivity.this, content, toUserNames, listener);
                dialog.show();
            }
        });
        mAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows carry their position as an Integer tag that indexes mList, so the tag must
                // follow mList's order.
                int position = (int) v.getTag();
                DoctorBlogDetailBean.DoctorBlogCommentData data = mList.get(position);
                // Only the recipient changes; parent_id stays the top comment, so replies to
                // children are still filed under it.
                mToUid = data.getUser_id();//用户Id
                toUserName = data.getUsername();
                mDbdInputEt.setHint("回复" + data.getUsername());
                String content = mDbdInputEt.getText().toString();
                String toUserNames = toUserName == null ? "" : toUserName;
                CommentDialog.CommentDialogListener listener = new CommentDialog.CommentDialogListener() {
                    @Override
                    public void sendEditText(String editContent) {
                        toComment(editContent);
                    }

                    @Override
                    public void onDismiss(String editContent) {
                        mDbdInputEt.setText(Utils.getEmotionContent(DoctorCommentActivity.this, mDbdInputEt, editContent));
                    }
                };
                CommentDialog dialog = new CommentDialog(DoctorCommentActivity.this, content, toUserNames, listener);
                dialog.show();
            }
        });
        mDcRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The handlers in initData and mHandler roll this bump back when the page fails or
                // comes back empty.
                start += limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from offset 0, so the handler replaces the list rather than
                // appending to it.
                start = 0;
                initData();
            }
        });
        //点赞
        mDcPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPraise();
            }
        });
        mDbdPraiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPraise();
            }
        });
    }

    /**
     * Fills the header and bottom bar from the parent comment; getIs_praise must be non-null, and
     * "0" shows the not-liked icon.
     */
    private void setData(DoctorBlogDetailBean.DoctorBlogCommentData data) {
        BitmapUtils.showCircleImage(mDcAvatar, data.getHead_img_url());
        mDcName.setText(data.getUsername());
        mDcTime.setText(data.getCreated_time());
        mDcProvince.setText(data.getProvince_str());
        if (isHotComment) {
            // The span covers characters 0 to 3 of the returned text and holds the badge scaled to
            // 35 by 15 dp; if the resource cannot be decoded, the spaces stay blank.
            SpannableString weiBoContent = TextUtil.getWeiBoContent(this, "    " + data.getContent(), "", mDcContent);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hot_comment);
            if (bitmap != null) {
                Bitmap bm = Bitmap.createScaledBitmap(bitmap, DensityUtil.dp2px(35), DensityUtil.dp2px(15), true);
                ImageSpan imgspan = new ImageSpan(this, bm);
                weiBoContent.setSpan(imgspan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mDcContent.setText(weiBoContent);
        } else {
            SpannableString weiBoContent = TextUtil.getWeiBoContent(this, data.getContent(), "", mDcContent);
            mDcContent.setText(weiBoContent);
        }
        mDbdPraiseCount.setText(data.getPraise());
        mDcPraise.setText(data.getPraise());
        if (data.getIs_praise().equals("0")) {
            mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
            mDcPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
        } else {
            mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
            mDcPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
        }
        // Starts as the parent's reply total from the server; COMMENT_SUCCESS later replaces it
        // with mList's size.
        mDbdCommentCount.setText(data.getComment());

    }

    /**
     * 发布评论
     */
    private void toComment(String editContent) {
        // The target fields are read when the request is built, so tapping a child row before
        // sending changes the recipient.
        Map<String, String> map = new HashMap<>();
        if (mType.equals("case")) {//案例评论
            map.put("contrast_id", mBlogId);//父类 id
        } else {//博客评论
            map.put("blog_id", mBlogId);//父类 id
        }
        map.put("content", editContent);
        map.put("parent_id", mParentId);
        map.put("to_uid", mToUid);
        HttpUtils.Post(map, mCommentUrl, new IHttpState() {
            @Override
            public void success(String result) {
                DoctorCommentSuccessBean dataBean = GsonUtils.toObj(result, DoctorCommentSuccessBean.class);
                // An error value of 1 is the success flag in this API, as it is in toPraise and
                // initData.
                if (dataBean.getError() == 1) {
                    Message message = new Message();
                    message.what = COMMENT_SUCCESS;
                    message.obj = dataBean;
                    mHandler.sendMessage(message);
                } else {
                    // The message for code 1 travels in msg.obj, marked by arg1.
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = 1;
                    message.obj = dataBean.getErrorMsg();
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void progress(float process, long total) {

            }

            @Override
            public void error(Throwable e) {
                // On a network failure the target falls back to the parent, while toUserName and
                // the input hint are left as they were.
                mParentId = mData.getId();//父评论Id
                mToUid = mData.getUser_id();//父评论用户Id
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * 点赞
     */
    private void toPraise() {
        // Likes always target the parent comment through mId, never a child row.
        String PraiseUrl = "";
        Map<String, String> map = new HashMap<>();
        if (mType.equals("case")) {//案例点赞
            map.put("contrast_id", mBlogId);//父类 id
            PraiseUrl = "https://api.clinic.example/case/put-comment-praise";
        } else {//博客点赞
            map.put("blog_id", mBlogId);//父类 id
            PraiseUrl = "https://api.clinic.example/blog/put-comment-praise";
        }
        map.put("comment_id", mId);//评论Id
        HttpUtils.Post(map, PraiseUrl, new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                DoctorCommentPraiseBean dataBean = GsonUtils.toObj(result, DoctorCommentPraiseBean.class);
                if (dataBean.getError() == 1) {
                    Message message = new Message();
                    message.what = PRAISE_SUCCESS;
                    message.obj = dataBean;
                    mHandler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = 1;
                    message.obj = dataBean.getErrorMsg();
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void progress(float process, long total) {

            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    @Override
    public void initData() {
        // Requests the children of mId from offset start, limit rows at a time, with the same
        // case/blog split as the other requests.
        String StarPraiseUrl = "";
        Map<String, String> map = new HashMap<>();
        if (mType.equals("case")) {
            map.put("contrast_id", mBlogId);//父类 id
            StarPraiseUrl = "https://api.clinic.example/case/get-comment";
        } else {
            map.put("blog_id", mBlogId);//父类 id
            StarPraiseUrl = "https://api.clinic.example/blog/get-comment";
        }
        map.put("parent_id", mId);
        map.put("start", start + "");//开始条数

        map.put("limit", limit + "");//每页条数
        HttpUtils.Post(map, StarPraiseUrl, new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e(result);
                // Stored in the field because mHandler's page and error branches read it from
                // there.
                mBean = GsonUtils.toObj(result, DoctorCommentBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    // A failed later page undoes the bump from onLoadMore.
                    start = Math.max(0, start - limit);
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void progress(float process, long total) {

            }

            @Override
            public void error(Throwable e) {
                // Math.max keeps a failed first load at 0 instead of a negative offset.
                start = Math.max(0, start - limit);
                mHandler.sendEmptyMessage(-1);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
