/*
 * Shows one blog post with its author header, text, image pager, counters and a paged comment
 * list, and lets the user comment, reply, praise, collect, report, follow, chat and share.
 * initView reads the intent extras (a deep-link id query overrides the id extra) and wires the
 * click listeners; initData then starts the blog, comment and click-statistic requests. Each
 * request callback parses the JSON body and sends a message code to mHandler, and only the handler
 * updates the views. The paging offset start, the reply target mParentId/mToUid and the last
 * responses mBean and mCommentBean are shared by the listeners, the callbacks and the handler. The
 * activity registers with EventBus in initView and unregisters in onDestroy; type 2 events reload
 * the comments from the first page.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.DoctorCommentBean;
import com.rallefen.cxapp.bean.DoctorCommentPraiseBean;
import com.rallefen.cxapp.bean.DoctorCommentSuccessBean;
import com.rallefen.cxapp.bean.DoctorReportBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.AnimatorUtil;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.DoctorCommentActivity;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.view.activity.ProjectEncyclopediaActivity;
import com.rallefen.cxapp.view.adapter.DoctorCommentAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.widget.CommentDialog;
import com.rallefen.cxapp.widget.MyIndexPicturePage;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

/***********************************************************************
 * Module      :  医美圈 -> 详情
 **********************************************************************/

public class DoctorBlogDetailImgActivity extends BaseActivity implements DoctorCommentAdapter.OnDoctorBlogClickListener {

    /**
     * Message codes for mHandler. They are kept apart from the other codes it handles: -1 network
     * error, 0 blog loaded, 1 show the error message it carries, 3 comments loaded, 4 comments
     * failed.
     */
    public static final int BLOG_PRAISE_SUCCESS = 6, BLOG_COMMENT_SUCCESS = 7, BLOG_REPORT_SUCCESS = 8, BLOG_COLLECT_SUCCESS = 9;
    /**
     * Blog id sent with every request. It comes from the "id" extra or the data URI's id query,
     * and getInfo finishes the activity when it is empty.
     */
    private String mId = "";
    /**
     * start is the offset of the page to request and limit is the page size. Each load-more adds
     * limit, so after two load-mores start is 40; failures and empty pages subtract limit again.
     */
    private int start = 0, limit = 20;
    /**
     * An empty mParentId posts a top-level comment; otherwise it is the comment being replied to,
     * and mToUid is the receiving user. comid, userName and userId come from the intent and preset
     * a reply when the blog loads.
     */
    private String mParentId = "", mToUid = "", comid = "", userName = "", userId = "";
    /**
     * Position passed in as "posi", default 0. Handler case 6 sends it back as the index of the
     * praise EventBean.
     */
    private int docBlogPos;

    /**
     * Last blog-info response. It stays null until the first request returns, so the listeners
     * that read it check for null and for error 1 first.
     */
    private DoctorBlogDetailBean mBean;
    /**
     * Last comment-page response, read by handler cases 3 and 4 after getComment sends them.
     */
    private DoctorCommentBean mCommentBean;
    /**
     * Last put-comment response, read by handler case 7 for the new comment count.
     */
    private DoctorCommentSuccessBean commentBean;
    private DoctorCommentAdapter mCommentAdapter;
    /**
     * The list given to the adapter. onLookAllComment indexes it by the position the adapter
     * reports.
     */
    private List<DoctorBlogDetailBean.DoctorBlogCommentData> mList;
    @BindView(R.id.dbd_avatar)
    ImageView mDbdAvatar;
    @BindView(R.id.dbd_name)
    TextView mDbdName;
    @BindView(R.id.dbd_icon)
    ImageView mDbdIcon;
    @BindView(R.id.dbd_org)
    TextView mDbdOrg;
    @BindView(R.id.dbd_follow)
    TextView mDbdFollow;
    @BindView(R.id.dbd_jb)
    TextView mDbdJb;
    /**
     * Chat button. setData and the follow callback show it only in place of the follow button,
     * once the author is followed.
     */
    @BindView(R.id.dbd_contact)
    TextView mdbdContact;
    @BindView(R.id.dbd_time)
    TextView mDbdTime;
    @BindView(R.id.dbd_content)
    TextView mDbdContent;
    @BindView(R.id.dbd_project)
    TextView mDbdProject;
    /**
     * Image pager. It is sized from the images' aspect ratio and hidden when the blog has no
     * images.
     */
    @BindView(R.id.dbd_index_page)
    MyIndexPicturePage mDbdIndexPage;


    @BindView(R.id.dbd_refreshLayout)
    SmartRefreshLayout mDbdRefreshLayout;
    @BindView(R.id.dbd_comment_rv)
    RecyclerView mDbdCommentRv;
    /**
     * Placeholder shown when the first comment page is empty.
     */
    @BindView(R.id.dbd_no_comment)
    LinearLayout mDbdNoComment;

    @BindView(R.id.dbd_title_left)
    ImageView mDbdTitleLeft;

    @BindView(R.id.dbd_title_right)
    ImageView mDbdTitleRight;

    /**
     * A TextView used as a tap target that opens CommentDialog. It keeps the unsent draft and
     * shows the reply hint between dialogs.
     */
    @BindView(R.id.dbd_input_et)
    TextView mDbdInputEt;

    @BindView(R.id.dbd_views_num)
    TextView mDbdViewsNum;
    @BindView(R.id.dbd_collect)
    TextView mDbdCollect;
    @BindView(R.id.dbd_praise_count)
    TextView mDbdPraiseCount;
    @BindView(R.id.dbd_comment_count)
    TextView mDbdCommentCount;
    @BindView(R.id.dbd_send)
    TextView mDbdSend;
    @BindView(R.id.dbd_comment_layout)
    LinearLayout mDbdCommentLayout;
    /**
     * Made visible in handler case 0 once the blog has loaded, together with dbdTitle and
     * mDbdBottom.
     */
    @BindView(R.id.dbdBottomLayout)
    LinearLayout dbdBottomLayout;
    @BindView(R.id.dbdTitle)
    StatusBarHeightView dbdTitle;

    /**
     * Used only to open the keyboard when the intent presets a reply target.
     */
    InputMethodManager mInputMethodManager;
    @BindView(R.id.dbd_bottom)
    LinearLayout mDbdBottom;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_blog_detail_img;
    }

    /**
     * Runs the setup that must come before initData: the EventBus registration, the intent extras
     * that the requests read, and the adapter that the comment results fill.
     */
    @Override
    public void initView() {
        ActivityUtils.addActivity(this);
        //注册到事件主线上
        EventBus.getDefault().register(this);
        //通知栏状态的设置
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        //获得键盘管理器的实例
        mInputMethodManager = (InputMethodManager)this.getSystemService(Context.
                INPUT_METHOD_SERVICE);

        // The back arrow closes the page with a slide-out animation and also calls
        // ActivityUtils.finishActivity for this activity.
        mDbdTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                ActivityUtils.finishActivity(DoctorBlogDetailImgActivity.this);
            }
        });
        // mId, comid, userName and userId may be null when the caller did not set them; the checks
        // below use TextUtils.isEmpty or null tests for that.
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        comid = intent.getStringExtra("comid");
        userName = intent.getStringExtra("name");
        userId = intent.getStringExtra("userid");
        docBlogPos = intent.getIntExtra("posi", 0);
        // A data URI with a non-empty id query replaces the id extra, for example a link carrying
        // ?id=123 opens blog 123.
        if (null != intent.getData() && !TextUtils.isEmpty(intent.getData().getQueryParameter("id"))) {
            mId = intent.getData().getQueryParameter("id");
        }
        // Load-more fetches only the next comment page. Pull-to-refresh resets the offset and
        // reloads both the comments and the blog info.
        mDbdRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advance before loading; an empty or failed page undoes this.
                start = start + limit;
                getComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With start at 0, handler case 3 replaces the list instead of appending to it.
                start = 0;
                getComment();

                getInfo();
            }
        });
        //////////////////////////////////////////////////////////////
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mDbdCommentRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        // The adapter holds mList, so onLookAllComment and the adapter see the same items.
        mCommentAdapter = new DoctorCommentAdapter(this, mList, false);
        mDbdCommentRv.setAdapter(mCommentAdapter);
        // Opens the comment dialog with the current draft and the name of the current reply
        // target. A send posts to whatever mParentId/mToUid hold at that moment, and on dismiss
        // the dialog's text is written back to the bar as the draft.
        mDbdInputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mDbdInputEt.getText().toString();
                String name = "";
                // userName is null after a successful comment (handler case 7), so the dialog then
                // gets an empty name.
                if (userName != null) {
                    name = userName;
                }
                CommentDialog.CommentDialogListener listener = new CommentDialog.CommentDialogListener() {
                    @Override
                    public void sendEditText(String content) {
                        toComment(content);
                    }

                    @Override
                    public void onDismiss(String currentEditText) {
                        mDbdInputEt.setText(com.rallefen.chat.Utils.getEmotionContent(DoctorBlogDetailImgActivity.this, mDbdInputEt, currentEditText));
                    }
                };
                new CommentDialog(DoctorBlogDetailImgActivity.this, s, name, listener).show();
            }
        });
        // The adapter calls back here for "look at all", reply and comment-praise clicks.
        mCommentAdapter.setListener(this);
        mDbdPraiseCount.setOnClickListener(new View.OnClickListener() {//博客点赞
            @Override
            public void onClick(View v) {
                toPraise();
            }
        });
        mDbdCollect.setOnClickListener(new View.OnClickListener() {//博客收藏
            @Override
            public void onClick(View v) {
                toCollect();
            }
        });
        // The comment counter switches the target back to a top-level comment to the author.
        // Before the blog has loaded nothing is done, because the author id is not known.
        mDbdCommentCount.setOnClickListener(new View.OnClickListener() {//博客评论
            @Override
            public void onClick(View v) {
                if (mBean == null || mBean.getError() != 1) {
                    return;
                }
                mParentId = "";
                mToUid = mBean.getData().getInto().getUser_id();
                mDbdInputEt.setHint("评论点什么吧~");
                // Clears the reply name so a later tap on the input bar opens the dialog without
                // one.
                userName = "";
                new CommentDialog(DoctorBlogDetailImgActivity.this, mDbdInputEt.getText().toString(), "", new CommentDialog.CommentDialogListener() {
                    @Override
                    public void sendEditText(String content) {
                        toComment(content);
                    }

                    @Override
                    public void onDismiss(String currentEditText) {
                        mDbdInputEt.setText(com.rallefen.chat.Utils.getEmotionContent(DoctorBlogDetailImgActivity.this, mDbdInputEt, currentEditText));
                    }
                }).show();
            }
        });
        // Opens a chat with the author, passing a return path built from mId. Nothing happens
        // before the blog loads or when the author id is null.
        mdbdContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null && mBean.getError() == 1) {
                    if (mBean.getData().getInto().getUser_id() == null) {
                        return;
                    }
                    ToChatUtils toChatUtils = new ToChatUtils();
                    toChatUtils.setBundleRurl("cz_app_doctors_home?id=" + mId);
                    toChatUtils.toCat(DoctorBlogDetailImgActivity.this, mBean.getData().getInto().getUser_id(), mBean.getData().getInto().getUsername());
                }
            }
        });

    }

    /**
     * The loading dialog stays up until the first handler message hides it. The three requests run
     * independently, so the blog and comment results can arrive in either order.
     */
    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);
        getInfo();
        getComment();
        dataClickSubmit();
    }

    /**
     * The linked item is chosen in a fixed order, project, then goods, then product, which matches
     * the label setData shows. An id that is empty or "0" counts as absent, and if all three are
     * absent the click does nothing.
     */
    @OnClick(R.id.dbd_project)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dbd_project:
                if (mBean != null) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(mBean.getData().getInto().getProject_id()) && !"0".equals(mBean.getData().getInto().getProject_id())) {
                        bundle.putString("id", mBean.getData().getInto().getProject_id());
                        ActivityUtils.launchActivity(this, ProjectEncyclopediaActivity.class, bundle);
                    } else if (!TextUtils.isEmpty(mBean.getData().getInto().getGoods_id()) && !"0".equals(mBean.getData().getInto().getGoods_id())) {
                        bundle.putString("id", mBean.getData().getInto().getGoods_id());
                        ActivityUtils.launchActivity(this, GoodsDetailsActivity.class, bundle);
                    } else if (!TextUtils.isEmpty(mBean.getData().getInto().getProduct_id()) && !"0".equals(mBean.getData().getInto().getProduct_id())) {
                        bundle.putString("id", mBean.getData().getInto().getProduct_id());
                        ActivityUtils.launchActivity(this, ProjectDetailsActivity.class, bundle);
                    }
                } else {
                    ToastUtils.show("未找到该项目！");
                }
                break;
        }
    }

    /**
     * 获取博客详细信息
     */
    private void getInfo() {
        // Without a blog id no request can work, so the page shows a toast and closes.
        if (TextUtils.isEmpty(mId)) {
            ToastUtils.show("参数错误！");
            myFinish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("id", mId);
        HttpUtils.Post(map, "https://api.service.example/blog/get-blog-info", new IHttpState() {
            @Override
            public void success(String body) {
                LogUtils.e(body);
                mBean = GsonUtils.toObj(body, DoctorBlogDetailBean.class);
                // error 1 means success here. Any other value goes to case 1, with the server
                // message as the message's obj.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.obtainMessage(1, mBean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 获取博客评论信息
     */
    private void getComment() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("blog_id", mId);
        // com_id is sent only when the page was opened to reply to a given comment.
        if (!TextUtils.isEmpty(comid)) {
            map.put("com_id", comid);
        }
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.service.example/blog/get-comment", new IHttpState() {
            @Override
            public void success(String body) {
                LogUtils.e(body);
                mCommentBean = GsonUtils.toObj(body, DoctorCommentBean.class);
                if (mCommentBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable ex) {
                // Undoes the load-more advance. Loading the page at 40 fails, so start returns to
                // 20, and the next load-more asks for 40 again. A refresh at 0 stays at 0.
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

    /**
     * 评论
     */
    private void toComment(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", mId);
        map.put("content", content);
        if (!TextUtils.isEmpty(mParentId)) {
            map.put("parent_id", mParentId);
        }
        // to_uid is always sent, empty when no author or reply target is known.
        map.put("to_uid", mToUid);
        HttpUtils.Post(map, "https://api.service.example/blog/put-comment", new IHttpState() {
            @Override
            public void success(String body) {
                LogUtils.e(body);
                // After a successful post the target resets to a top-level comment to the blog
                // author. Before the blog has loaded the author is not known yet, and the target
                // goes back to its empty start value.
                mParentId = "";
                mToUid = mBean != null && mBean.getError() == 1 ? mBean.getData().getInto().getUser_id() : "";
                commentBean = GsonUtils.toObj(body, DoctorCommentSuccessBean.class);
                // The server message goes with the message, for handler case 1 or 7 to show.
                if (commentBean.getError() == 1) {
                    mHandler.obtainMessage(BLOG_COMMENT_SUCCESS, commentBean.getErrorMsg()).sendToTarget();
                } else {
                    mHandler.obtainMessage(1, commentBean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 点赞服务器请求
     */
    private void toPraise() {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", mId);
        HttpUtils.Post(map, "https://api.service.example/blog/put-praise", new IHttpState() {
            @Override
            public void success(String body) {
                LogUtils.e(body);
                DoctorCommentPraiseBean praiseBean = GsonUtils.toObj(body, DoctorCommentPraiseBean.class);
                if (praiseBean.getError() == 1) {
                    Message message = new Message();
                    message.what = BLOG_PRAISE_SUCCESS;
                    message.obj = praiseBean.getData().getData();
                    mHandler.sendMessage(message);
                } else {
                    mHandler.obtainMessage(1, praiseBean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 主页点击后 收藏操作
     */
    private void toCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", mId);
        HttpUtils.Post(map, "https://api.service.example/blog/put-collect", new IHttpState() {
            @Override
            public void success(String body) {
                LogUtils.e(body);
                DoctorCommentPraiseBean collectBean = GsonUtils.toObj(body, DoctorCommentPraiseBean.class);
                if (collectBean.getError() == 1) {
                    Message message = new Message();
                    message.what = BLOG_COLLECT_SUCCESS;
                    message.obj = collectBean.getData().getData();
                    mHandler.sendMessage(message);
                } else {
                    mHandler.obtainMessage(1, collectBean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 举报该条博客
     */
    private void toReport(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", mId);
        map.put("touid", uid);
        HttpUtils.Post(map, "https://api.service.example/index/shield", new IHttpState() {
            @Override
            public void success(String body) {
                LogUtils.e(body);
                DoctorReportBean bean = GsonUtils.toObj(body, DoctorReportBean.class);
                if (bean.getError() == 1) {
                    Message message = new Message();
                    message.what = BLOG_REPORT_SUCCESS;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.obtainMessage(1, bean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });

    }

    /**
     * 数据统计提交接口；
     */
    private void dataClickSubmit() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "8");
        map.put("type_value", mId);
        HttpUtils.Post(map, "https://api.service.example/activity-click/user-bank-update", new IHttpState() {
            @Override
            public void success(String body) {
                LogUtils.e(body);
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Every request result reaches the views only through this handler, which the activity creates
     * on its main thread. Each message first hides the loading dialog and ends both refresh and
     * load-more animations, so any result stops the spinners.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // When the refresh layout field is null, the message is dropped before any view is
            // touched.
            if (mDbdRefreshLayout == null) {
                return;
            }
            mDbdRefreshLayout.finishLoadMore();
            mDbdRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1://网络错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                // Copies the blog's DataInfo into a MainContentData so that setData(info) can
                // render it. It also sets the default reply target to the author before the
                // intent's preset reply can replace it.
                case 0:
                    dbdTitle.setVisibility(View.VISIBLE);
                    dbdBottomLayout.setVisibility(View.VISIBLE);
                    mDbdBottom.setVisibility(View.VISIBLE);
                    MainContentBean.MainContentData mainContentData = new MainContentBean.MainContentData();
                    DoctorBlogDetailBean.DataInfo data = mBean.getData().getInto();
                    mainContentData.setHead_img_url(data.getHead_img_url());
                    mainContentData.setUsername(data.getUsername());
                    mainContentData.setContent(data.getContent());
                    mainContentData.setPraise(data.getPraise());
                    mainContentData.setCreated_time(data.getCreated_time());
                    mainContentData.setImage(data.getImage());
                    mainContentData.setVideo(data.getVideo());
                    mainContentData.setPosition(data.getPosition());
                    mainContentData.setGuanzhu(data.getGuanzhu());
                    mainContentData.setUser_id(data.getUser_id());
                    mainContentData.setClick(data.getClick());
                    mainContentData.setComment(data.getComment());
                    mainContentData.setDianzan(data.getDianzan());
                    mainContentData.setAt_list(data.getAt_list());
                    mainContentData.setProject_list(data.getProject_list());
                    mainContentData.setTopic_list(data.getTopic_list());
                    mainContentData.setA_type(data.getA_type());
                    mainContentData.setInfirmary(data.getInfirmary());
                    mainContentData.setIdentification_name(data.getIdentification_name());
                    mainContentData.setIs_doctor(data.getIs_doctor());
                    mainContentData.setIs_collect(data.getIs_collect());
                    mainContentData.setCollect(data.getCollect());
                    mainContentData.setProject_id(data.getProject_id());
                    mainContentData.setProject_name(data.getProject_name());
                    mainContentData.setGoods_id(data.getGoods_id());
                    mainContentData.setGoods_name(data.getGoods_name());
                    mainContentData.setProduct_id(data.getProduct_id());
                    mainContentData.setProduct_name(data.getProduct_name());
                    mToUid = mainContentData.getUser_id();
                    // When the page was opened for a reply, the target becomes comment comid by
                    // user userId, and the keyboard opens with a "reply to" hint.
                    if (!TextUtils.isEmpty(comid)) {
                        mParentId = comid;
                        mToUid = userId;
                        mDbdInputEt.requestFocus();
                        mDbdInputEt.setHint("给" + userName + "回复：");
                        mInputMethodManager.showSoftInput(mDbdInputEt, 0);
                    }
                    // mBean must already hold this response, because setData() and shareBlogDetail
                    // read it directly.
                    setData(mainContentData);
                    setData();
                    shareBlogDetail();
                    break;
                // Every failure sends its server message as the message's obj, so it shows also
                // before the blog info has loaded.
                case 1:
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ToastUtils.show((String) msg.obj);
                    }
                    break;
                // On the first page it replaces the list and shows the placeholder when the page
                // is empty. On later pages it appends, and an empty page undoes the advance: with
                // start at 40 and nothing returned, start goes back to 20.
                case 3://评论获取成功
                    List<DoctorBlogDetailBean.DoctorBlogCommentData> list = mCommentBean.getData().getList();
                    if (start == 0) {
                        if (list.size() == 0) {
                            mDbdNoComment.setVisibility(View.VISIBLE);
                        } else {
                            mDbdNoComment.setVisibility(View.GONE);
                        }
                        mCommentAdapter.refreshList(list);
                    } else {
                        if (list.size() == 0) {
                            start = start - limit;
                        }
                        mCommentAdapter.addList(list);
                    }
                    break;
                // Rolls back the load-more advance in the same way as a failed request, then shows
                // the server message if there is one.
                case 4://评论获取失败
                    if (start > 0) {
                        start = start - limit;
                    }
                    if (!TextUtils.isEmpty(mCommentBean.getErrorMsg())) {
                        ToastUtils.show(mCommentBean.getErrorMsg());
                    }
                    break;
                // A count of "0" shows as blank, and type "0" means the praise was removed, so the
                // gray icon is set. The new count goes out as a type 2 EventBean with docBlogPos
                // as its index.
                case BLOG_PRAISE_SUCCESS://点赞成功
                    DoctorCommentPraiseBean.DataInfo praiseBean = (DoctorCommentPraiseBean.DataInfo)msg.obj;
                    if ("0".equals(praiseBean.getPraise())) {
                        mDbdPraiseCount.setText("");
                    } else {
                        mDbdPraiseCount.setText(praiseBean.getPraise());
                    }

                    if (praiseBean.getType().equals("0")) { // 取消点赞
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
                    } else { // 点赞
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
                    }
                    EventBean eventBean = new EventBean();
                    eventBean.setIndex(docBlogPos);
                    eventBean.setType(2);
                    eventBean.setMsg(praiseBean.getPraise());
                    org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
                    break;
                // Shows the server message, clears the reply hint and name, and sets the counter
                // from the returned comment count, shown blank at 0.
                case BLOG_COMMENT_SUCCESS://评论成功
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ToastUtils.show((String) msg.obj);
                    }
                    mDbdInputEt.setHint("评论点什么吧~");
                    userName = null;
                    if (commentBean == null) return;
                    if (commentBean.getData().getInfo().getComment() == 0) {
                        mDbdCommentCount.setText("");
                    } else {
                        mDbdCommentCount.setText("" + commentBean.getData().getInfo().getComment());
                    }
                    // Type 2 also reaches this activity's onEvent, which reloads the comments from
                    // the first page so the new one appears.
                    EventBus.getDefault().post(new EventBean(2));
                    break;
                case BLOG_REPORT_SUCCESS://举报成功
                    ToastUtils.show("举报成功");
                    break;
                // Unlike praise, the returned count is shown as is, even "0". Type "0" means the
                // collect was removed.
                case BLOG_COLLECT_SUCCESS://收藏成功
                    DoctorCommentPraiseBean.DataInfo collectBean = (DoctorCommentPraiseBean.DataInfo)msg.obj;
                    mDbdCollect.setText(collectBean.getPraise());
                    if (collectBean.getType().equals("0")) { // 取消收藏
                        mDbdCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect, 0, 0, 0);
                    } else { // 收藏
                        mDbdCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect_select, 0, 0, 0);
                    }
                    break;
            }
        }
    };

    /***********************************************************************
     * Module      :  初次进入页面的时候 数据展示
     **********************************************************************/

    private void setData(final MainContentBean.MainContentData info) {
        //用户头像的加载
        BitmapUtils.showCircleImage(mDbdAvatar, info.getHead_img_url());
        // Opens the author's center with the user id as "data"; an empty id does nothing.
        mDbdAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(info.getUser_id())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", info.getUser_id());
                    ActivityUtils.launchActivity(DoctorBlogDetailImgActivity.this, DoctorsCenterActivity.class, bundle);
                }
            }
        });
        //用户名字的展示
        mDbdName.setText(info.getUsername());
        //设置V标
        if ("1".equals(info.getIs_doctor()) || "5".equals(info.getA_type())) { // 医生认证
            mDbdIcon.setVisibility(View.VISIBLE);
            mDbdIcon.setImageResource(R.mipmap.icon_yishi_v);
        } else if ("1".equals(info.getIs_chengzan()) || "4".equals(info.getA_type())) { // 机构认证
            mDbdIcon.setVisibility(View.VISIBLE);
            mDbdIcon.setImageResource(R.mipmap.icon_chengzan_v);
        } else { // 未认证
            mDbdIcon.setVisibility(View.GONE);
        }
        // The org line uses the first non-empty of: identification name for a_type "4", position
        // for a_type "5", or infirmary. If none applies it is hidden.
        if ("4".equals(info.getA_type()) && !TextUtils.isEmpty(info.getIdentification_name())) { // 医生申请时选择机构下级科室
            mDbdOrg.setVisibility(View.VISIBLE);
            mDbdOrg.setText(info.getIdentification_name());
        } else if ("5".equals(info.getA_type()) && !TextUtils.isEmpty(info.getPosition())) { // 职位
            mDbdOrg.setVisibility(View.VISIBLE);
            mDbdOrg.setText(info.getPosition());
        } else if (!TextUtils.isEmpty(info.getInfirmary())) { // 科室
            mDbdOrg.setVisibility(View.VISIBLE);
            mDbdOrg.setText(info.getInfirmary());
        } else { // 暂无信息
            mDbdOrg.setVisibility(View.GONE);
        }

        //发布时间
        mDbdTime.setText(info.getCreated_time());
        //关注与否
        if (info.getGuanzhu().equals("0")) { // 未关注
            mDbdFollow.setVisibility(View.VISIBLE);
            mdbdContact.setVisibility(View.GONE);
        } else {
            mDbdFollow.setVisibility(View.GONE);
            mdbdContact.setVisibility(View.VISIBLE);
        }
        mDbdFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback's result chooses which of the two buttons shows. Either way a type
                // 4 EventBean is posted.
                FriendUtil.toFriend(info.getUser_id(), new FriendUtil.ToFriendListener() {
                    @Override
                    public void friendListener(boolean result) {
                        if (result) {
                            mDbdFollow.setVisibility(View.GONE);
                            mdbdContact.setVisibility(View.VISIBLE);
                        } else {
                            mDbdFollow.setVisibility(View.VISIBLE);
                            mdbdContact.setVisibility(View.GONE);
                        }
                        EventBus.getDefault().post(new EventBean(4, "已知：刷新找医生页"));
                    }
                });
            }
        });

        //点击举报按钮 举报该条博客
        mDbdJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toReport(info.getUser_id());
            }
        });
        // TextUtil builds the displayed text from the raw content plus the at, project and topic
        // lists.
        mDbdContent.setText(TextUtil.getBlogContent(this, info.getContent(), "", mDbdContent, info.getAt_list(), info.getProject_list(), info.getTopic_list()));
        //项目百科点击可打开百科
        if (!TextUtils.isEmpty(info.getProject_id()) && !"0".equals(info.getProject_id())) {
            mDbdProject.setVisibility(View.VISIBLE);
            mDbdProject.setText(info.getProject_name());
            mDbdProject.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_blog_type_baike, 0, 0, 0);
        } else if (!TextUtils.isEmpty(info.getGoods_id()) && !"0".equals(info.getGoods_id())) {
            mDbdProject.setVisibility(View.VISIBLE);
            mDbdProject.setText(info.getGoods_name());
            mDbdProject.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_blog_type_goods, 0, 0, 0);
        } else if (!TextUtils.isEmpty(info.getProduct_id()) && !"0".equals(info.getProduct_id())) {
            mDbdProject.setVisibility(View.VISIBLE);
            mDbdProject.setText(info.getProduct_name());
            mDbdProject.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_blog_type_project, 0, 0, 0);
        } else {
            mDbdProject.setVisibility(View.GONE);
        }


        // The pager height follows the first image's aspect ratio, falls back to 16:9 when the
        // width is 0, and is capped at the screen height minus 170dp. For example, a 1080 px wide
        // screen and an 800x600 image give 1080*600/800 = 810 px.
        if (info.getImage().size() > 0) {
            final ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < info.getImage().size(); i++) {
                images.add(info.getImage().get(i).getPath());
            }
            //获取添加图片的宽与高
            Display display = getWindowManager().getDefaultDisplay();
            MainContentBean.MainContentImgBean imgSize = info.getImage().get(0);
            int imgW = display.getWidth(), imgH;
            if (Integer.parseInt(imgSize.getImg_width()) != 0) {
                // Multiplying before dividing keeps the integer result exact up to the final
                // division: 1080*600 is 648000, and 648000/800 is 810.
                imgH = imgW * Integer.parseInt(imgSize.getImg_height()) / Integer.parseInt(imgSize.getImg_width());
            } else {
                imgH = imgW * 9 / 16;
            }
            ViewGroup.LayoutParams layoutParams = mDbdIndexPage.getLayoutParams();
            // The cap keeps room below the pager. On a 1920 px screen at density 3, 170dp is 510
            // px, so no image is taller than 1410 px.
            int iH = imgH > display.getHeight() - com.rallefen.cxapp.utils.Utils.dp2px(this, 170.0F) ? display.getHeight() - com.rallefen.cxapp.utils.Utils.dp2px(this, 170.0F) : imgH;
            layoutParams.width = imgW;
            layoutParams.height = iH;
            mDbdIndexPage.setImages(images);
            mDbdIndexPage.setLayoutParams(layoutParams);
            mDbdIndexPage.start();
            // A tap opens the full-screen viewer with every image path and the tapped index.
            mDbdIndexPage.setOnBannerClickListener(new MyIndexPicturePage.OnListener() {
                @Override
                public void OnClick(int i) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", images);
                    bundle.putInt("clickedIndex", i);
                    bundle.putString("type", "find");
                    ActivityUtils.launchActivity(DoctorBlogDetailImgActivity.this, ImageViewActivity.class, bundle);
                }
            });
            mDbdIndexPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                // Each page change resizes the pager to the selected image by the same rule and
                // animates from the current height over 200 ms.
                @Override
                public void onPageSelected(int i) {
                    //获取添加图片的宽与高
                    Display display = getWindowManager().getDefaultDisplay();
                    int imgW = display.getWidth(), imgH;
                    if (Integer.parseInt(info.getImage().get(i).getImg_width()) != 0) {
                        imgH = imgW * Integer.parseInt(info.getImage().get(i).getImg_height()) / Integer.parseInt(info.getImage().get(i).getImg_width());
                    } else {
                        imgH = imgW * 9 / 16;
                    }
                    int iH = imgH > display.getHeight() - com.rallefen.cxapp.utils.Utils.dp2px(DoctorBlogDetailImgActivity.this, 170.0F) ? display.getHeight() - com.rallefen.cxapp.utils.Utils.dp2px(DoctorBlogDetailImgActivity.this, 170.0F) : imgH;
                    AnimatorUtil.animHeightToView(mDbdIndexPage, mDbdIndexPage.getHeight(), iH, true, 200);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            mDbdIndexPage.setVisibility(View.GONE);
        }

        //点击量的展示
        mDbdViewsNum.setText(info.getClick());
        if ("0".equals(info.getPraise())) {
            mDbdPraiseCount.setText("");
        } else {
            mDbdPraiseCount.setText(info.getPraise());
        }

        if ("0".equals(info.getCollect())) {
            mDbdCollect.setText("");
        } else {
            mDbdCollect.setText(info.getCollect());
        }
        if ("0".equals(info.getComment())) {
            mDbdCommentCount.setText("");
        } else {
            mDbdCommentCount.setText(info.getComment());
        }
        // dianzan and is_collect "0" mean the current user has not praised or collected, which
        // selects the gray icons.
        if (info.getDianzan().equals("0")) { // 未点赞
            mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
        } else { // 点赞
            mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
        }
        if (info.getIs_collect().equals("0")) { //未收藏
            mDbdCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect_small, 0, 0, 0);
        } else { // 收藏
            mDbdCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect_select_small, 0, 0, 0);
        }

    }

    /**
     * Refreshes the view, praise, collect and comment counters straight from mBean, so mBean must
     * hold a successful response.
     */
    private void setData() {
        DoctorBlogDetailBean.DataInfo info = mBean.getData().getInto();
        info.getPraise_images();
        //点击量的展示
        mDbdViewsNum.setText(info.getClick());
        if ("0".equals(info.getPraise())) {
            mDbdPraiseCount.setText("");
        } else {
            mDbdPraiseCount.setText(info.getPraise());
        }

        if ("0".equals(info.getCollect())) {
            mDbdCollect.setText("");
        } else {
            mDbdCollect.setText(info.getCollect());
        }
        if ("0".equals(info.getComment())) {
            mDbdCommentCount.setText("");
        } else {
            mDbdCommentCount.setText(info.getComment());
        }
    }

    /**
     * Removing pending messages keeps request results that arrive after destruction from reaching
     * views that are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件主线
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    /***********************************************************************
     * Module      :  对适配器中 点击查看评论更多进行监听
     **********************************************************************/
    @Override
    public void onLookAllComment(boolean isHot, int pos) {
        Bundle bundle = new Bundle();
        if (isHot) {
            bundle.putSerializable("data", (Serializable) mBean.getData().getInto().getHot_comment().get(pos));
        } else {
            bundle.putSerializable("data", mList.get(pos));
        }
        bundle.putBoolean("isHotComment", isHot);
        bundle.putString("type", "blog");
        ActivityUtils.launchActivity(DoctorBlogDetailImgActivity.this, DoctorCommentActivity.class, bundle);
    }

    /***********************************************************************
     * Module      :  对适配器中回复对话框的弹出
     **********************************************************************/
    @Override
    public void onBlogComment(String parentId, String toUid, final String name) {
        mParentId = parentId;
        mToUid = toUid;
        mDbdInputEt.setHint("给" + name + "回复：");
        new CommentDialog(DoctorBlogDetailImgActivity.this, mDbdInputEt.getText().toString(), name, new CommentDialog.CommentDialogListener() {
            @Override
            public void sendEditText(String content) {
                toComment(content);
            }

            @Override
            public void onDismiss(String currentEditText) { // 输入框内容改变
                mDbdInputEt.setText(com.rallefen.chat.Utils.getEmotionContent(DoctorBlogDetailImgActivity.this, mDbdInputEt, currentEditText));
            }
        }).show();

    }

    /***********************************************************************
     * Module      :  给评论点赞
     **********************************************************************/
    @Override
    public void onCommentPraise(String id) {

    }

    /***********************************************************************
     * Module      :  给分享图片按钮进行操作
     **********************************************************************/

    private void shareBlogDetail() {
        MyTitle.setRightImgShare(this, mBean.getData().getShare(), mDbdTitleRight,
                mBean.getData().getInto().getUser_id());
        mDbdTitleRight.setImageResource(R.mipmap.icon_share_black);
    }

    //订阅这个方法需要刷新的话 传入需要刷新页面的数据以及数据
    @Subscribe
    public void onEvent(EventBean msg) {
        // Type 2 is posted after praise or comment changes, including by this activity itself.
        // Comments reload from the first page.
        if (msg.getType() == 2) {
            start = 0;
            getComment();
        }
    }

    /**
     * 页面不可见时释放视频播放器
     */
    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }


    /**
     * When the video player manager reports that it handled back, the activity stays open;
     * otherwise normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd())
            return;
        super.onBackPressed();
    }
}
