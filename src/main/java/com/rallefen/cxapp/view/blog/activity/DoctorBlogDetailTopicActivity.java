/*
 * Shows one blog post with its author header, text, article page, image carousel and a paged
 * comment list, and lets the user comment, reply, praise, collect, report and follow the author.
 * Each network method posts a parameter map through HttpUtils and, from its callback, stores the
 * parsed bean in a field (mBean, mCommentBean) or in the message, then sends a message code to
 * mHandler, which applies the result to the views. initView reads the intent and wires listeners,
 * and initData then starts the first loads. Any case that reads mBean relies on an earlier
 * successful getInfo. The reply target in mParentId and mToUid is shared state: each comment entry
 * point sets it, and toComment reads it.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.chat.Utils;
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
import com.rallefen.cxapp.widget.ObservableScrollView;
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

/**
 * Screen for one blog post. It receives comment-row actions from DoctorCommentAdapter through
 * OnDoctorBlogClickListener and scroll positions from ObservableScrollView, which drive the fade
 * of the title bar.
 */
public class DoctorBlogDetailTopicActivity extends BaseActivity implements DoctorCommentAdapter.OnDoctorBlogClickListener, ObservableScrollView.ScrollViewListener {

    /**
     * Many views come in pairs, a plain one and a "_content" one, such as mDbdAvatar and
     * mDbdAvatarContent. setData(info) fills both with the same value, so a change to one side of
     * a pair usually needs the same change on the other.
     */
    @BindView(R.id.dbd_title_left)
    ImageView mDbdTitleLeft;
    @BindView(R.id.dbd_avatar)
    ImageView mDbdAvatar;
    @BindView(R.id.dbd_avatar_content)
    ImageView mDbdAvatarContent;
    @BindView(R.id.dbd_name)
    TextView mDbdName;
    @BindView(R.id.dbd_name_content)
    TextView mDbdNameContent;
    @BindView(R.id.dbd_icon)
    ImageView mDbdIcon;
    @BindView(R.id.dbd_icon_content)
    ImageView mDbdIconContent;
    @BindView(R.id.dbd_org)
    TextView mDbdOrg;
    @BindView(R.id.dbd_org_content)
    TextView mDbdOrgContent;
    @BindView(R.id.dbd_time)
    TextView mDbdTime;
    @BindView(R.id.dbd_follow)
    TextView mDbdFollow;
    @BindView(R.id.dbd_follow_content)
    TextView mDbdFollowContent;
    @BindView(R.id.dbd_jb)
    TextView mDbdJb;
    @BindView(R.id.dbd_content)
    TextView mDbdContent;
    @BindView(R.id.dbd_project)
    TextView mDbdProject;
    @BindView(R.id.dbd_index_page)
    MyIndexPicturePage mDbdIndexPage;
    @BindView(R.id.dbd_views_num)
    TextView mDbdViewsNum;
    @BindView(R.id.dbd_praise_count)
    TextView mDbdPraiseCount;
    @BindView(R.id.dbd_collect)
    TextView mDbdCollect;
    @BindView(R.id.dbd_comment_count)
    TextView mDbdCommentCount;
    @BindView(R.id.dbd_comment_layout)
    LinearLayout mDbdCommentLayout;
    @BindView(R.id.dbd_no_comment)
    LinearLayout mDbdNoComment;
    @BindView(R.id.dbd_input_et)
    TextView mDbdInputEt;
    @BindView(R.id.dbd_send)
    TextView mDbdSend;
    @BindView(R.id.dbd_bottom)
    LinearLayout mDbdBottom;
    @BindView(R.id.dbd_comment_rv)
    RecyclerView mDbdCommentRv;
    @BindView(R.id.dbd_refresh_layout)
    SmartRefreshLayout mDbdRefreshLayout;
    @BindView(R.id.dbd_title_right)
    ImageView mDbdTitleRight;
    @BindView(R.id.dbd_content_web)
    WebView mDbdContentWeb;
    @BindView(R.id.head_layout)
    StatusBarHeightView mHeadLayout;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.scroll_view)
    ObservableScrollView mScrollView;

    /**
     * Blog id sent by every request. It comes from the "id" extra, or from the "id" query
     * parameter of a data URI when that parameter is present.
     */
    private String mId = "";
    /**
     * Overwritten by every getInfo response, including failed ones. Handler case 0, setData(),
     * shareBlogDetail, the comment-count click and onLookAllComment all read it.
     */
    private DoctorBlogDetailBean mBean;
    /**
     * Given to the adapter at creation. onLookAllComment indexes it by row position for non-hot
     * comments.
     */
    private DoctorCommentAdapter mCommentAdapter;
    private List<DoctorBlogDetailBean.DoctorBlogCommentData> mList;
    /**
     * Last parsed comment page. The getComment callback sets it just before sending message 3 or
     * 4, and those handler cases read it.
     */
    private DoctorCommentBean mCommentBean;
    /**
     * Used in handler case 0 to open the keyboard when the page was opened to reply to a comment.
     */
    InputMethodManager mInputMethodManager;
    /**
     * Message codes for mHandler. The handler also switches on the literals 0, 1, 3, 4, 5 and -1,
     * so these values must not clash with those.
     */
    public static final int BLOG_COMMENT_SUCCESS = 7;
    public static final int BLOG_PRAISE_SUCCESS = 6;
    public static final int BLOG_REPORT_SUCCESS = 8;
    public static final int BLOG_COLLECT_SUCCESS = 9;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_blog_detail_topic;
    }

    /**
     * Returning true opts this screen into the base class's slide-back behaviour.
     */
    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // Registers the screen with ActivityUtils. The back arrow below also removes it there
        // through finishActivity.
        ActivityUtils.addActivity(this);
        // Must stay paired with the unregister call in onDestroy. Otherwise the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The back arrow finishes with a slide animation instead of the default transition.
        mDbdTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                ActivityUtils.finishActivity(DoctorBlogDetailTopicActivity.this);
            }
        });
        // "comid", "name" and "userid" describe a comment to reply to. A non-empty comID makes
        // getComment send com_id and makes handler case 0 preset the reply target.
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        comID = intent.getStringExtra("comid");
        userName = intent.getStringExtra("name");
        userId = intent.getStringExtra("userid");
        // A data URI with a non-empty id query parameter wins over the "id" extra. For example, a
        // URI ending in ?id=42 sets mId to "42".
        if (!(intent.getData() == null) && !TextUtils.isEmpty(intent.getData().getQueryParameter("id"))) {
            mId = intent.getData().getQueryParameter("id");
        }
        // Load-more moves start forward by limit before the request, for example from 0 to 20 to
        // ask for the second page of 20. Handler case 3 on an empty page, handler case 4, and the
        // error callback all roll it back.
        mDbdRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                start = start + limit;
                getComment();
            }

            // Pull-to-refresh goes back to the first page and reloads the blog info too. Both
            // results reach mHandler, which ends the refresh animation.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 0;
                getComment();
                getInfo();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDbdCommentRv.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mCommentAdapter = new DoctorCommentAdapter(this, mList, false);
        mDbdCommentRv.setAdapter(mCommentAdapter);
        // The input bar is only a trigger. Tapping it opens CommentDialog with the current draft
        // and userName, and sending uses whatever reply target was last set. When the dialog
        // closes, the unsent text is written back with emoticons rendered, so the draft survives
        // between openings.
        mDbdInputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mDbdInputEt.getText().toString();
                // userName is null when the "name" extra was absent, so it falls back to an empty
                // string here.
                String name = userName != null ? userName : "";
                CommentDialog.CommentDialogListener listener = new CommentDialog.CommentDialogListener() {
                    @Override
                    public void sendEditText(String edStr) {
                        toComment(edStr);
                    }

                    @Override
                    public void onDismiss(String editContent) {
                        mDbdInputEt.setText(Utils.getEmotionContent(DoctorBlogDetailTopicActivity.this, mDbdInputEt, editContent));
                    }
                };
                CommentDialog dialog = new CommentDialog(DoctorBlogDetailTopicActivity.this, content, name, listener);
                dialog.show();
            }
        });
        // From here on, row taps in the adapter call onBlogComment, onLookAllComment and
        // onCommentPraise.
        mCommentAdapter.setListener(this);
        mDbdPraiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPraise();
            }
        });
        mDbdCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCollect();
            }
        });
        // Tapping the comment count starts a new top-level comment to the blog author. It does
        // nothing until a blog response with error 1 has arrived, because the author id comes from
        // mBean.
        mDbdCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null || mBean.getError() != 1) {
                    return;
                }
                // Clearing the parent id makes toComment leave out parent_id. Clearing userName
                // stops the input-bar dialog from showing an earlier reply name.
                mParentId = "";
                mToUid = mBean.getData().getInto().getUser_id();
                mDbdInputEt.setHint("\u8bc4\u8bba\u70b9\u4ec0\u4e48\u5427~");
                userName = "";
                CommentDialog dialog = new CommentDialog(DoctorBlogDetailTopicActivity.this, "", "", new CommentDialog.CommentDialogListener() {
                    @Override
                    public void sendEditText(String edStr) {
                        toComment(edStr);
                    }

                    @Override
                    public void onDismiss(String editContent) {
                        mDbdInputEt.setText(Utils.getEmotionContent(DoctorBlogDetailTopicActivity.this, mDbdInputEt, editContent));
                    }
                });
                dialog.show();
            }
        });
        // Must run after the views are bound, because it measures mHeadLayout.
        initScroll();
    }

    /**
     * The link opens the first id that is non-empty and not "0", checked in the order project,
     * goods, product. setData checks them in the same order to choose the label and icon, so the
     * label matches the target. For example, project_id "0" with goods_id "15" opens
     * GoodsDetailsActivity with id "15". If no id qualifies, nothing opens.
     */
    @OnClick(R.id.dbd_project)
    public void onViewClicked(View v) {
        switch (v.getId()) {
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
                    ToastUtils.show("\u672a\u627e\u5230\u8be5\u9879\u76ee\uff01");
                }
                break;
        }
    }

    /**
     * The loading dialog shows until the first handler message, because every case begins by
     * hiding it. The three requests run side by side, and dataClickSubmit records the view with
     * type "2".
     */
    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);
        getInfo();
        getComment();
        dataClickSubmit();
    }

    /**
     * Height of the header area, measured after the first layout. The scroll listener is attached
     * only once this is set, so onScrollChanged divides by the measured value.
     */
    int headHeight = 0;

    /**
     * Waits for a global layout pass, because getHeight returns 0 before the view is measured.
     */
    private void initScroll() {
        mDbdContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeadLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                headHeight = mHeadLayout.getHeight();
                mScrollView.setScrollViewListener(DoctorBlogDetailTopicActivity.this);
            }
        });
    }

    /**
     * Created in a field of the activity, so its Looper is the main thread's and handleMessage
     * runs there. Every network result that changes views passes through this switch. Every
     * message first hides the loading dialog and ends any refresh or load-more animation.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            // Leaves without touching any views if the bound layout is already null.
            if (mDbdRefreshLayout == null) {
                return;
            }
            mDbdRefreshLayout.finishLoadMore();
            mDbdRefreshLayout.finishRefresh();
            switch (msg.what) {
                // Blog loaded. The layout and bottom bar are revealed only now, so an empty page
                // never shows. The fields are copied into a MainContentData because setData(info)
                // renders that type.
                case 0:
                    mDbdRefreshLayout.setVisibility(View.VISIBLE);
                    mDbdBottom.setVisibility(View.VISIBLE);
                    MainContentBean.MainContentData main_info = new MainContentBean.MainContentData();
                    DoctorBlogDetailBean.DataInfo info = mBean.getData().getInto();
                    main_info.setHead_img_url(info.getHead_img_url());
                    main_info.setUsername(info.getUsername());
                    main_info.setContent(info.getContent());
                    main_info.setArticle(info.getArticle());
                    main_info.setPraise(info.getPraise());
                    main_info.setCreated_time(info.getCreated_time());
                    main_info.setImage(info.getImage());
                    main_info.setVideo(info.getVideo());
                    main_info.setPosition(info.getPosition());
                    main_info.setGuanzhu(info.getGuanzhu());
                    main_info.setUser_id(info.getUser_id());
                    main_info.setClick(info.getClick());
                    main_info.setComment(info.getComment());
                    main_info.setDianzan(info.getDianzan());
                    main_info.setProject_id(info.getProject_id());
                    main_info.setProject_name(info.getProject_name());
                    main_info.setA_type(info.getA_type());
                    main_info.setInfirmary(info.getInfirmary());
                    main_info.setIdentification_name(info.getIdentification_name());
                    main_info.setSource(info.getSource());
                    main_info.setSource_path(info.getSource_path());
                    main_info.setIs_collect(info.getIs_collect());
                    main_info.setCollect(info.getCollect());
                    main_info.setGoods_id(info.getGoods_id());
                    main_info.setGoods_name(info.getGoods_name());
                    main_info.setProduct_id(info.getProduct_id());
                    main_info.setProduct_name(info.getProduct_name());
                    // The default reply target is the blog author. When the page was opened for a
                    // comment, the parent becomes that comment and the target becomes its user,
                    // and the keyboard opens with a reply hint.
                    mToUid = main_info.getUser_id();
                    if (!TextUtils.isEmpty(comID)) {
                        mParentId = comID;
                        mToUid = userId;
                        mDbdInputEt.requestFocus();
                        mDbdInputEt.setHint("\u7ed9" + userName + "\u56de\u590d\uff1a");
                        mInputMethodManager.showSoftInput(mDbdInputEt, 0);
                    }
                    // setData(main_info) fills every view. setData() then re-applies the four
                    // counters straight from mBean, and shareBlogDetail sets up the share button.
                    setData(main_info);
                    setData();
                    shareBlogDetail();
                    break;
                // Message 1 carries the server's errorMsg as its obj, and this case shows it when
                // it is not empty.
                case 1:
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ToastUtils.show((String) msg.obj);
                    }
                    break;
                // Comment page received. For the first page (start 0), the list is replaced and
                // the empty view toggled. A later page is appended, and an empty later page undoes
                // the offset step, so the next load-more asks for the same offset again. For
                // example, start 40 with no rows goes back to 20, and the next load-more asks for
                // 40 again.
                case 3:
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
                // Server rejected the comment request. A later page is stepped back as in case 3,
                // and the server's message is shown if there is one.
                case 4:
                    if (start > 0) {
                        start = start - limit;
                    }
                    if (!TextUtils.isEmpty(mCommentBean.getErrorMsg())) {
                        ToastUtils.show(mCommentBean.getErrorMsg());
                    }
                    break;
                // Blog info could not be fetched at all. The page shows a toast and leaves through
                // myFinish, since there is nothing to display.
                case 5:
                    ToastUtils.show("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                    myFinish();
                    break;
                // The praise count and icon come from the server's reply, not from a local toggle.
                // A type of "0" gives the gray icon, and any other value gives the selected one.
                case BLOG_PRAISE_SUCCESS:
                    DoctorCommentPraiseBean.DataInfo praiseInfo = (DoctorCommentPraiseBean.DataInfo) msg.obj;
                    mDbdPraiseCount.setText(praiseInfo.getPraise());
                    if (praiseInfo.getType().equals("0")) {
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
                    } else {
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
                    }
                    // EventBean type 1 is also handled by this activity's own onEvent. Posting it
                    // here reloads the comments from the first page, and any other subscribers
                    // are notified too.
                    EventBus.getDefault().post(new EventBean(1));
                    break;
                case BLOG_COMMENT_SUCCESS:
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ToastUtils.show((String) msg.obj);
                    }
                    EventBus.getDefault().post(new EventBean(1));
                    break;
                // Network failure of a comment load, comment post, praise, collect or report
                // request. Only a toast is shown.
                case -1:
                    ToastUtils.show("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                    break;
                // The collect response is parsed with the praise bean, so the new collect count is
                // read through getPraise. A type of "0" gives the plain icon.
                case BLOG_COLLECT_SUCCESS:
                    DoctorCommentPraiseBean.DataInfo collectInfo = (DoctorCommentPraiseBean.DataInfo) msg.obj;
                    mDbdCollect.setText(collectInfo.getPraise());
                    if (collectInfo.getType().equals("0")) {
                        mDbdCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect_small, 0, 0, 0);
                    } else {
                        mDbdCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect_select_small, 0, 0, 0);
                    }
                    break;
                case BLOG_REPORT_SUCCESS:
                    ToastUtils.show("\u4e3e\u62a5\u6210\u529f");
                    break;
            }
        }
    };

    /**
     * Sends the user's hashed id with the blog id. An error value of 1 means success and leads to
     * case 0; any other value leads to case 1 with the server's message. A network failure leads
     * to case 5, which closes the page. mBean is replaced even on a server error, so after a
     * failed refresh the comment-count tap stays inactive.
     */
    private void getInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("id", mId);
        HttpUtils.Post(params, "https://api.example/blog/get-blog-info", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mBean = GsonUtils.toObj(response, DoctorBlogDetailBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.obtainMessage(1, mBean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(5);
            }

            @Override
            public void progress(float progress, long total) {
            }
        });
    }

    /**
     * Parent comment id for the next post. An empty value means a top-level comment, and parent_id
     * is then not sent.
     */
    private String mParentId = "";
    /**
     * User the next comment is addressed to. It is sent as to_uid on every post.
     */
    private String mToUid = "";
    private String userName = "";
    private String userId = "";
    private String comID = "";
    /**
     * Offset of the most recently requested comment page, stepped by limit, which is the page size
     * of 20 rows.
     */
    private int start = 0;
    private int limit = 20;

    /**
     * When the page was opened for a specific comment, com_id is sent with every page, refreshes
     * included.
     */
    private void getComment() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MyInfo.get().getMd5UserId());
        params.put("blog_id", mId);
        if (!TextUtils.isEmpty(comID)) {
            params.put("com_id", comID);
        }
        params.put("start", start + "");
        params.put("limit", limit + "");
        HttpUtils.Post(params, "https://api.example/blog/get-comment", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                mCommentBean = GsonUtils.toObj(response, DoctorCommentBean.class);
                if (mCommentBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable ex) {
                // Undoes the load-more step so the same page can be retried. The first page keeps
                // start at 0.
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
     * Sends the dialog text to the current reply target. parent_id is included only for replies.
     */
    private void toComment(String editContent) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", mId);
        params.put("content", editContent);
        if (!TextUtils.isEmpty(mParentId)) {
            params.put("parent_id", mParentId);
        }
        params.put("to_uid", mToUid);
        HttpUtils.Post(params, "https://api.example/blog/put-comment", new IHttpState() {
            @Override
            public void success(String response) {
                // After any successful post the reply target resets to a top-level comment on the
                // blog author. This keeps the next comment from reusing the old parent id. Before
                // the blog has loaded the author is not known yet, and the target goes back to its
                // empty start value.
                mParentId = "";
                mToUid = mBean != null && mBean.getError() == 1 ? mBean.getData().getInto().getUser_id() : "";
                DoctorCommentSuccessBean commentSuccessBean = GsonUtils.toObj(response, DoctorCommentSuccessBean.class);
                // The server message goes with the message, as both message 1 and message 7 show
                // it as their toast text.
                if (commentSuccessBean.getError() == 1) {
                    mHandler.obtainMessage(BLOG_COMMENT_SUCCESS, commentSuccessBean.getErrorMsg()).sendToTarget();
                } else {
                    mHandler.obtainMessage(1, commentSuccessBean.getErrorMsg()).sendToTarget();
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
     * Sends only the blog id. The reply's data holds the new count and state, which handler case 6
     * displays.
     */
    private void toPraise() {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", mId);
        HttpUtils.Post(params, "https://api.example/blog/put-praise", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                DoctorCommentPraiseBean commentPraiseBean = GsonUtils.toObj(response, DoctorCommentPraiseBean.class);
                if (commentPraiseBean.getError() == 1) {
                    Message msg = new Message();
                    msg.what = BLOG_PRAISE_SUCCESS;
                    msg.obj = commentPraiseBean.getData().getData();
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.obtainMessage(1, commentPraiseBean.getErrorMsg()).sendToTarget();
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
     * Same pattern as toPraise, with the result sent as message 9.
     */
    private void toCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", mId);
        HttpUtils.Post(params, "https://api.example/blog/put-collect", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                DoctorCommentPraiseBean commentPraiseBean = GsonUtils.toObj(response, DoctorCommentPraiseBean.class);
                if (commentPraiseBean.getError() == 1) {
                    Message msg = new Message();
                    msg.what = BLOG_COLLECT_SUCCESS;
                    msg.obj = commentPraiseBean.getData().getData();
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.obtainMessage(1, commentPraiseBean.getErrorMsg()).sendToTarget();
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
     * The report carries the blog id and the author's id as touid. Success only shows a toast
     * through message 8.
     */
    private void toReport(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", mId);
        params.put("touid", id);
        HttpUtils.Post(params, "https://api.example/index/shield", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
                DoctorReportBean reportBean = GsonUtils.toObj(response, DoctorReportBean.class);
                if (reportBean.getError() == 1) {
                    Message msg = new Message();
                    msg.what = BLOG_REPORT_SUCCESS;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.obtainMessage(1, reportBean.getErrorMsg()).sendToTarget();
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
     * Records a view of the blog as type "2". The result is only logged and never reaches the
     * handler.
     */
    private void dataClickSubmit() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("type_value", mId);
        HttpUtils.Post(params, "https://api.example/activity-click/user-bank-update", new IHttpState() {
            @Override
            public void success(String response) {
                LogUtils.e(response);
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
     * The click listeners created here capture info, so they keep acting on this response until
     * setData runs again.
     */
    private void setData(MainContentBean.MainContentData info) {
        BitmapUtils.showCircleImage(mDbdAvatar, info.getHead_img_url());
        BitmapUtils.showCircleImage(mDbdAvatarContent, info.getHead_img_url());
        // The header avatar opens the author's page only when is_chengzan is "1", is_doctor is
        // "1", or a_type is "4". The avatar in the content area opens it for any non-empty user
        // id.
        mDbdAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(info.getUser_id())) {
                    if ("1".equals(info.getIs_chengzan()) || "1".equals(info.getIs_doctor()) || "4".equals(info.getA_type())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", info.getUser_id());
                        ActivityUtils.launchActivity(DoctorBlogDetailTopicActivity.this, DoctorsCenterActivity.class, bundle);
                    }
                }
            }
        });
        mDbdAvatarContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(info.getUser_id())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", info.getUser_id());
                    ActivityUtils.launchActivity(DoctorBlogDetailTopicActivity.this, DoctorsCenterActivity.class, bundle);
                }
            }
        });
        mDbdName.setText(info.getUsername());
        mDbdNameContent.setText(info.getUsername());
        // Badge choice: the first icon when is_doctor is "1" or a_type is "2", the second when
        // a_type is "4", and no badge otherwise.
        if ("1".equals(info.getIs_doctor()) || "2".equals(info.getA_type())) {
            mDbdIcon.setVisibility(View.VISIBLE);
            mDbdIconContent.setVisibility(View.VISIBLE);
            mDbdIcon.setImageResource(R.mipmap.icon_yishi_v);
            mDbdIconContent.setImageResource(R.mipmap.icon_yishi_v);
        } else if (!TextUtils.isEmpty(info.getA_type()) && "4".equals(info.getA_type())) {
            mDbdIcon.setVisibility(View.VISIBLE);
            mDbdIconContent.setVisibility(View.VISIBLE);
            mDbdIcon.setImageResource(R.mipmap.icon_chengzan_v);
            mDbdIconContent.setImageResource(R.mipmap.icon_chengzan_v);
        } else {
            mDbdIcon.setVisibility(View.GONE);
            mDbdIconContent.setVisibility(View.GONE);
        }
        // The org line first shows the infirmary. An identification_name then overrides it
        // whenever a_type is not "2". For example, a_type "4" with both fields set shows
        // identification_name.
        if (!TextUtils.isEmpty(info.getInfirmary())) {
            mDbdOrg.setVisibility(View.VISIBLE);
            mDbdOrgContent.setVisibility(View.VISIBLE);
            mDbdOrg.setText(info.getInfirmary());
            mDbdOrgContent.setText(info.getInfirmary());
        } else {
            mDbdOrg.setVisibility(View.GONE);
            mDbdOrgContent.setVisibility(View.GONE);
        }
        if (!"2".equals(info.getA_type()) && !TextUtils.isEmpty(info.getIdentification_name())) {
            mDbdOrg.setVisibility(View.VISIBLE);
            mDbdOrgContent.setVisibility(View.VISIBLE);
            mDbdOrg.setText(info.getIdentification_name());
            mDbdOrgContent.setText(info.getIdentification_name());
        }
        mDbdTime.setText(info.getCreated_time());
        // The follow buttons show only when guanzhu is "0".
        if (info.getGuanzhu().equals("0")) {
            mDbdFollow.setVisibility(View.VISIBLE);
            mDbdFollowContent.setVisibility(View.VISIBLE);
        } else {
            mDbdFollow.setVisibility(View.GONE);
            mDbdFollowContent.setVisibility(View.GONE);
        }
        // FriendUtil reports the resulting follow state, which sets both buttons. The type 4 event
        // goes to other subscribers, because this activity's onEvent handles only type 1.
        mDbdFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendUtil.toFriend(info.getUser_id(), new FriendUtil.ToFriendListener() {
                    @Override
                    public void friendListener(boolean is_guanzhu) {
                        if (is_guanzhu) {
                            mDbdFollow.setVisibility(View.GONE);
                            mDbdFollowContent.setVisibility(View.GONE);
                        } else {
                            mDbdFollow.setVisibility(View.VISIBLE);
                            mDbdFollowContent.setVisibility(View.VISIBLE);
                        }
                        EventBus.getDefault().post(new EventBean(4, "\u5df2\u77e5\uff1a\u5237\u65b0\u627e\u533b\u751f\u9875"));

                    }
                });
            }
        });
        mDbdFollowContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendUtil.toFriend(info.getUser_id(), new FriendUtil.ToFriendListener() {
                    @Override
                    public void friendListener(boolean is_guanzhu) {
                        if (is_guanzhu) {
                            mDbdFollow.setVisibility(View.GONE);
                            mDbdFollowContent.setVisibility(View.GONE);
                        } else {
                            mDbdFollow.setVisibility(View.VISIBLE);
                            mDbdFollowContent.setVisibility(View.VISIBLE);
                        }
                        EventBus.getDefault().post(new EventBean(4, "\u5df2\u77e5\uff1a\u5237\u65b0\u627e\u533b\u751f\u9875"));

                    }
                });
            }
        });
        // Reports the blog author.
        mDbdJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toReport(info.getUser_id());
            }
        });
        // The touch listener returns true, so it consumes every touch. The WebView itself never
        // receives touch input, and links inside the article do not respond.
        mDbdContent.setText(TextUtil.getWeiBoContent(this, info.getContent(), "", mDbdContent));
        mDbdContentWeb.loadData(UIUtils.getHtmlData(info.getArticle()), "text/html; charset=UTF-8", null);
        mDbdContentWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Chooses the same target as onViewClicked, in the same order, and sets the matching label
        // and icon.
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
        // Carousel height follows the first image's aspect ratio at full screen width. It is
        // capped at the screen height minus 170dp. On a 1080-wide screen, an 800x600 image gives
        // 600*1080/800 = 810. The multiplication comes before the division, so the result is
        // truncated only once.
        if (info.getImage().size() > 0) {
            ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < info.getImage().size(); i++) {
                images.add(info.getImage().get(i).getPath());
            }
            WindowManager wm = this.getWindowManager();
            MainContentBean.MainContentImgBean bean = info.getImage().get(0);
            int screenWidth = wm.getDefaultDisplay().getWidth();
            int Height = Integer.parseInt(bean.getImg_height()) * screenWidth / Integer.parseInt(bean.getImg_width());
            ViewGroup.LayoutParams lp = mDbdIndexPage.getLayoutParams();
            if (Height > wm.getDefaultDisplay().getHeight() - com.rallefen.cxapp.utils.Utils.dp2px(this, 170)) {
                Height = wm.getDefaultDisplay().getHeight() - com.rallefen.cxapp.utils.Utils.dp2px(this, 170);
            }
            lp.width = screenWidth;
            lp.height = Height;
            mDbdIndexPage.setImages(images);
            mDbdIndexPage.setLayoutParams(lp);
            mDbdIndexPage.start();
            // A tap opens the full-screen viewer with every image path and the tapped index.
            mDbdIndexPage.setOnBannerClickListener(new MyIndexPicturePage.OnListener() {
                @Override
                public void OnClick(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", images);
                    bundle.putInt("clickedIndex", position);
                    bundle.putString("type", "find");
                    ActivityUtils.launchActivity(DoctorBlogDetailTopicActivity.this, ImageViewActivity.class, bundle);
                }
            });

            mDbdIndexPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                // When the user swipes, the carousel animates over 200 ms to the selected image's
                // height. It uses the same width scaling and cap as the first image.
                @Override
                public void onPageSelected(int position) {
                    WindowManager wm = DoctorBlogDetailTopicActivity.this.getWindowManager();
                    int Height = wm.getDefaultDisplay().getWidth() * Integer.parseInt(info.getImage().get(position).getImg_height()) / Integer.parseInt((info.getImage().get(position).getImg_width()));
                    ViewGroup.LayoutParams lp = mDbdIndexPage.getLayoutParams();
                    if (Height > wm.getDefaultDisplay().getHeight() - com.rallefen.cxapp.utils.Utils.dp2px(DoctorBlogDetailTopicActivity.this, 170)) {
                        Height = wm.getDefaultDisplay().getHeight() - com.rallefen.cxapp.utils.Utils.dp2px(DoctorBlogDetailTopicActivity.this, 170);
                    }
                    AnimatorUtil.animHeightToView(mDbdIndexPage, mDbdIndexPage.getHeight(), Height, true, 200L);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
        // setData() sets these four counters again from mBean right after this call.
        mDbdViewsNum.setText(info.getClick());
        mDbdPraiseCount.setText(info.getPraise());
        mDbdCollect.setText(info.getCollect());
        mDbdCommentCount.setText(info.getComment());
        // A dianzan value of "0" gives the gray praise icon, and any other value gives the
        // selected one. is_collect picks the collect icon the same way.
        if (info.getDianzan().equals("0")) {
            mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
        } else {
            mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
        }
        if (info.getIs_collect().equals("0")) {
            mDbdCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect_small, 0, 0, 0);
        } else {
            mDbdCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect_select_small, 0, 0, 0);
        }
        // When a source path is present, JavaScript is enabled and that URL is loaded into the
        // same WebView. This replaces the article HTML loaded above.
        if (!TextUtils.isEmpty(info.getSource_path())) {
            WebSettings webSettings = mDbdContentWeb.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            mDbdContentWeb.loadUrl(info.getSource_path());
        }
    }

    /**
     * Re-applies the four counters from the raw response in mBean. Only call it after a successful
     * getInfo.
     */
    private void setData() {
        DoctorBlogDetailBean.DataInfo dataInfo = mBean.getData().getInto();
        dataInfo.getPraise_images();
        mDbdViewsNum.setText(dataInfo.getClick());
        mDbdPraiseCount.setText(dataInfo.getPraise());
        mDbdCollect.setText(dataInfo.getCollect());
        mDbdCommentCount.setText(dataInfo.getComment());
    }

    /**
     * Removing queued messages keeps a late network result from running handler code after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A praise tap on a comment row has no effect on this screen.
     */
    @Override
    public void onCommentPraise(String commentId) {

    }

    /**
     * Hot comments are taken from the blog response, and others from mList by row position. Either
     * is passed as a Serializable to DoctorCommentActivity with type "blog".
     */
    @Override
    public void onLookAllComment(boolean isHotComment, int position) {
        Bundle bundle = new Bundle();
        if (isHotComment) {
            bundle.putSerializable("data", (Serializable) mBean.getData().getInto().getHot_comment().get(position));
        } else {
            bundle.putSerializable("data", mList.get(position));
        }
        bundle.putBoolean("isHotComment", isHotComment);
        bundle.putString("type", "blog");
        ActivityUtils.launchActivity(this, DoctorCommentActivity.class, bundle);
    }

    /**
     * A reply from a comment row sets the reply target before opening the dialog. toComment then
     * sends parent_id and to_uid for that comment.
     */
    @Override
    public void onBlogComment(String parentId, String toUid, String name) {
        this.mParentId = parentId;
        this.mToUid = toUid;
        mDbdInputEt.setHint("\u7ed9" + name + "\u56de\u590d\uff1a");
        CommentDialog dialog = new CommentDialog(this, mDbdInputEt.getText().toString(), name, new CommentDialog.CommentDialogListener() {
            @Override
            public void sendEditText(String edStr) {
                toComment(edStr);
            }

            @Override
            public void onDismiss(String editContent) {
                mDbdInputEt.setText(Utils.getEmotionContent(DoctorBlogDetailTopicActivity.this, mDbdInputEt, editContent));
            }
        });
        dialog.show();
    }

    /**
     * Hands the share data and the author id to MyTitle for the right-hand title button, then sets
     * its icon.
     */
    private void shareBlogDetail() {
        MyTitle.setRightImgShare(this, mBean.getData().getShare(), mDbdTitleRight, mBean.getData().getInto().getUser_id());
        mDbdTitleRight.setImageResource(R.mipmap.icon_share_black);
    }

    /**
     * With the default thread mode, this runs on the poster's thread. This activity posts type 1
     * only from mHandler, so that case runs on the main thread.
     */
    @Subscribe
    public void onEvent(EventBean bean) {
        // Type 1 is posted after a praise or comment. It reloads comments from the first page.
        switch (bean.getType()) {
            case 1:
                start = 0;
                getComment();
                break;
        }
    }

    /**
     * Video playback is released whenever the page stops being visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * The video player manager gets the first chance at the back key. The page closes only when
     * the manager does not handle it.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    /**
     * Fades the title bar in over the header's height. It is hidden at the top and fully opaque
     * once the scroll passes headHeight. For example, with headHeight 200 and scrollY 50, alpha is
     * 50/200 = 0.25.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int scrollY, int i2, int i3) {
        if (scrollY <= 0) {
            mTitleLayout.setVisibility(View.INVISIBLE);
        } else if (scrollY > 0 && scrollY < headHeight) {
            mTitleLayout.setVisibility(View.VISIBLE);
            float alpha = (float) scrollY / headHeight;
            mTitleLayout.setAlpha(alpha);
        } else {
            mTitleLayout.setVisibility(View.VISIBLE);
            mTitleLayout.setAlpha(1);
        }
    }
}
