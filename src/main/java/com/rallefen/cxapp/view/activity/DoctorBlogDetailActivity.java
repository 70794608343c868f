/*
 * Shows one doctor blog post with its author, media, praise and view counts, hot comments and a
 * paged comment list, and lets the user praise the post, follow the author, and post top-level
 * comments or replies. Each network callback stores its parsed bean in a field (mBean,
 * mCommentBean) or in the message, then posts a code to mHandler, which runs on the thread that
 * built the activity and does the view updates. Comment paging is driven by the shared start
 * offset, which load-more advances by limit and which failed or empty pages step back. The reply
 * target (mParentId, mToUid) is set by a comment tap or a reply and read by toComment. After a
 * praise or comment this class posts a type-1 EventBean, and because it is registered itself, its
 * own onEvent then reloads the post and the first comment page.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.DoctorCommentBean;
import com.rallefen.cxapp.bean.DoctorCommentPraiseBean;
import com.rallefen.cxapp.bean.DoctorCommentSuccessBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.DoctorCommentAdapter;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.MyVideoPlayerController;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoctorBlogDetailActivity extends BaseActivity implements DoctorCommentAdapter.OnDoctorBlogClickListener {

    /**
     * Used as msg.what for a successful praise; the handler's case reads a
     * DoctorCommentPraiseBean.DataInfo from msg.obj.
     */
    public static final int BLOG_PRAISE_SUCCESS = 6;

    /**
     * Used as msg.what after the server accepts a comment; the handler only broadcasts the reload
     * event, so the new comment appears through onEvent.
     */
    public static final int BLOG_COMMENT_SUCCESS = 7;

    ImageView mDbdTitleLeft;

    ImageView mDbdTitleRight;

    ImageView mDbdAvatar;

    TextView mDbdName;

    TextView mDbdFollow;

    TextView mDbdJob;

    TextView mDbdTime;

    TextView mDbdContent;

    RelativeLayout mDbdOnePicLayout;

    ImageView mDbdOnePic;

    RelativeLayout mDbdMorePicLayout;

    RecyclerView mDbdMorePic;

    NiceVideoPlayer mDbdVideoPlayer;

    ImageView mDbdPraise1;

    ImageView mDbdPraise2;

    ImageView mDbdPraise3;

    TextView mDbdPraiseNum;

    TextView mDbdViewsNum;

    TextView mDbdCommentCount;

    TextView mDbdPraiseCount;

    LinearLayout mDbdHotCommentLayout;

    RecyclerView mDbdHotCommentRv;

    LinearLayout mDbdCommentLayout;

    RecyclerView mDbdCommentRv;

    SmartRefreshLayout mDbdRefreshLayout;

    LinearLayout mDbdNoComment;

    LinearLayout mDbdBottom;

    EditText mDbdInputEt;

    ImageView mDbdIcon;

    TextView mDbdSend;


    /**
     * Post id read from the "id" extra in initView; every request sends it, as "id" for the info
     * call and as "blog_id" for the others.
     */
    private String mId = "";
    private DoctorBlogDetailBean mBean;
    /**
     * Offset of the comment page being requested, in steps of limit. Load-more adds limit before
     * the request, and each failure path subtracts it again, so a retry asks for the same page.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Adapter of the paged list; case 3 replaces its rows on the first page and appends on later
     * pages.
     */
    private DoctorCommentAdapter mCommentAdapter;
    /**
     * Given to mCommentAdapter when it is built; onLookAllComment reads non-hot comments from it
     * by adapter position.
     */
    private List<DoctorBlogDetailBean.DoctorBlogCommentData> mList;
    /**
     * Last parsed comment response, written in getComment's callback and read by handler cases 3
     * and 4.
     */
    private DoctorCommentBean mCommentBean;
    /**
     * Empty means the next comment is top-level; onBlogComment sets it to reply to a comment, and
     * toComment only sends parent_id when it is not empty.
     */
    private String mParentId = "";
    /**
     * User the next comment is addressed to; set to the author when the post loads or the comment
     * counter is tapped, and to the replied user in onBlogComment.
     */
    private String mToUid = "";
    InputMethodManager mInputMethodManager;

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player that the NiceVideoPlayer manager singleton currently tracks, so
        // playback does not go on once the screen is stopped.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first; when it reports the press as handled, the
        // activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    // -1 network error, 0/1 blog info loaded/failed, 3/4 comment list loaded/failed, 6 praised, 7 comment posted
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply hides the loading dialog, so the dialog opened in initData closes on
            // whichever of its two requests answers first.
            UIUtils.hideLoadDialog();
            // Returns before any view work when the refresh layout is not set.
            if (mDbdRefreshLayout == null) return;
            // Both indicators are closed for every code, since the handler does not know whether a
            // refresh or a load-more caused the message.
            mDbdRefreshLayout.finishLoadMore();
            mDbdRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // Copies the detail fields into a MainContentData so the header, media and
                    // counters are drawn by setData(MainContentData), which takes that type.
                    MainContentBean.MainContentData data = new MainContentBean.MainContentData();
                    DoctorBlogDetailBean.DataInfo dataInfo = mBean.getData().getInto();
                    data.setHead_img_url(dataInfo.getHead_img_url());
                    data.setUsername(dataInfo.getUsername());
                    data.setContent(dataInfo.getContent());
                    data.setPraise(dataInfo.getPraise());
                    data.setCreated_time(dataInfo.getCreated_time());
                    data.setImage(dataInfo.getImage());
                    data.setVideo(dataInfo.getVideo());
                    data.setPosition(dataInfo.getPosition());
                    data.setGuanzhu(dataInfo.getGuanzhu());
                    data.setUser_id(dataInfo.getUser_id());
                    data.setClick(dataInfo.getClick());
                    data.setComment(dataInfo.getComment());
                    data.setDianzan(dataInfo.getDianzan());
                    // Makes the post author the default target of a top-level comment.
                    mToUid = dataInfo.getUser_id();
                    setData(data);
                    // Adds the praise avatars and hot comments and writes the counters again from
                    // the same detail object.
                    setData();
                    // Needs mBean loaded, so it runs only here after a successful info request.
                    shareBlogDetail();
                    break;
                case 1:
                    // The failed request's message comes as the message's obj.
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ToastUtils.show((String) msg.obj);
                    }
                    break;
                case 3:
                    List<DoctorBlogDetailBean.DoctorBlogCommentData> list = mCommentBean.getData().getList();
                    // A first page replaces all rows and shows the empty view when the page has no
                    // comments.
                    if (start == 0) {
                        if (list.size() == 0) {
                            mDbdNoComment.setVisibility(View.VISIBLE);
                        } else {
                            mDbdNoComment.setVisibility(View.GONE);
                        }
                        mCommentAdapter.refreshList(list);
                    } else {
                        // An empty later page steps the offset back, e.g. start 40 returning
                        // nothing becomes 20, so the next load-more asks for 40 again instead of
                        // 60.
                        if (list.size() == 0) {
                            start = start - limit;
                        }
                        mCommentAdapter.addList(list);
                    }
                    break;
                case 4:
                    // A rejected page steps the offset back like an empty one; the first page
                    // stays at 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    if (!TextUtils.isEmpty(mCommentBean.getErrorMsg())) {
                        ToastUtils.show(mCommentBean.getErrorMsg());
                    }
                    break;
                case BLOG_PRAISE_SUCCESS:
                    // The new count and icon come from the server reply, not from local state:
                    // type "0" draws the gray icon and any other value the selected one.
                    DoctorCommentPraiseBean.DataInfo info = (DoctorCommentPraiseBean.DataInfo) msg.obj;
                    mDbdPraiseCount.setText(info.getPraise());
                    mDbdPraiseNum.setText(info.getPraise() + "人赞过");
                    if (info.getType().equals("0")) {
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
                    } else {
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
                    }
                    // This class receives its own type-1 event and reloads the post and the first
                    // comment page, which also refreshes the praise avatars.
                    EventBus.getDefault().post(new EventBean(1));
                    break;
                case BLOG_COMMENT_SUCCESS:
                    // The new comment is not added locally; it shows after the reload this event
                    // triggers in onEvent.
                    EventBus.getDefault().post(new EventBean(1));
                    break;
            }
        }
    };

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_blog_detail;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // Registration in EventBus must come before any event is posted here; onDestroy undoes it.
        ActivityUtils.addActivity(this);
        EventBus.getDefault().register(this);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mDbdTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes with a slide transition, then passes the activity to ActivityUtils as
                // well.
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                ActivityUtils.finishActivity(DoctorBlogDetailActivity.this);
            }
        });
        mDbdTitleRight.setVisibility(View.VISIBLE);
        mDbdTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Intent intent = getIntent();
        // Must be read before initData, whose requests send mId.
        mId = intent.getStringExtra("id");
        final MainContentBean.MainContentData info = (MainContentBean.MainContentData) intent.getSerializableExtra("data");

        mDbdRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset is advanced before getComment reads it; the failure paths undo this
                // step.
                start += limit;
                getComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh goes back to the first page and reloads the post too, so
                // counters and hot comments update.
                start = 0;
                getComment();
                getInfo();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mDbdCommentRv.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        // The paged list uses false for the last argument; the hot comment adapter in setData()
        // uses true.
        mCommentAdapter = new DoctorCommentAdapter(this, mList, false);
        mDbdCommentRv.setAdapter(mCommentAdapter);

        mDbdInputEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event sends, so one Enter press posts once; returning true
                // consumes Enter, so no line break goes into the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String trim = mDbdInputEt.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtils.show("请输入内容");
                    } else {
                        mInputMethodManager.hideSoftInputFromWindow(mDbdInputEt.getWindowToken(), 0);
                        mDbdInputEt.setHint("评论点什么吧~");
                        // Clearing the text fires afterTextChanged with empty text, which hides
                        // the send button and shows the counters again.
                        mDbdInputEt.setText("");
                        // Uses the reply target set earlier; toComment resets it once the server
                        // answers.
                        toComment(trim);
                    }
                    return true;
                }
                return false;
            }
        });

        // The list's row callbacks come back to onLookAllComment, onBlogComment and
        // onCommentPraise in this class.
        mCommentAdapter.setListener(this);

        mDbdPraiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPraise();
            }
        });

        mDbdCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the post has loaded with error code 1 there is no author id, so the tap
                // does nothing.
                if (mBean == null || mBean.getError() != 1) return;
                mParentId = "";
                mToUid = mBean.getData().getInto().getUser_id();
                mDbdInputEt.requestFocus();
                mDbdInputEt.setHint("评论点什么吧~");
                mInputMethodManager.showSoftInput(mDbdInputEt, 0);
            }
        });

        mDbdInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed text hides both counters and slides the send button in from 0.2 of its own
                // width to its place over 200 ms.
                if (!TextUtils.isEmpty(editable.toString())) {
                    mDbdCommentCount.setVisibility(View.GONE);
                    mDbdPraiseCount.setVisibility(View.GONE);
                    // Keeps the slide-in from replaying on every keystroke once the button is
                    // showing.
                    if (mDbdSend.getVisibility() == View.VISIBLE) return;
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    translateAnimation.setDuration(200);
                    mDbdSend.startAnimation(translateAnimation);
                    mDbdSend.setVisibility(View.VISIBLE);
                } else {
                    // Empty text restores the counters and slides the button from 0.5 to 0.9 of
                    // its width as it is hidden.
                    mDbdCommentCount.setVisibility(View.VISIBLE);
                    mDbdPraiseCount.setVisibility(View.VISIBLE);
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.9f,
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    translateAnimation.setDuration(200);
                    mDbdSend.startAnimation(translateAnimation);
                    mDbdSend.setVisibility(View.GONE);
                }
            }
        });

        mDbdSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the Enter key handler above, for a tap on the send button.
                String trim = mDbdInputEt.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.show("请输入内容");
                } else {
                    mInputMethodManager.hideSoftInputFromWindow(mDbdInputEt.getWindowToken(), 0);
                    mDbdInputEt.setHint("评论点什么吧~");
                    mDbdInputEt.setText("");
                    toComment(trim);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Starts the loading dialog before both requests; the first handler message closes it.
        UIUtils.showLoadDialog(this);
        getInfo();
        getComment();
    }

    private void getInfo() {
        Map<String, String> param = new HashMap<>();
        // Sends the current user's hashed id with the post id, as read from MyInfo.
        param.put("user_id", MyInfo.get().getMd5UserId());
        param.put("id", mId);
        HttpUtils.Post(param, "https://api.clinic.example/blog/get-blog-info", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String s) {
                LogUtils.e(s);
                mBean = GsonUtils.toObj(s, DoctorBlogDetailBean.class);
                // Error code 1 means success here and in the other calls; the bean is kept in
                // mBean for the handler and later taps.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    // The server message rides in msg.obj for case 1 to show.
                    mHandler.obtainMessage(1, mBean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private void getComment() {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", MyInfo.get().getMd5UserId());
        param.put("blog_id", mId);
        // The offset and page size go as decimal strings, e.g. start "20" and limit "20" for the
        // second page.
        param.put("start", start + "");
        param.put("limit", limit + "");
        HttpUtils.Post(param, "https://api.clinic.example/blog/get-comment", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String s) {
                mCommentBean = GsonUtils.toObj(s, DoctorCommentBean.class);
                if (mCommentBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable ex) {
                // A network failure on a later page undoes the load-more step; the first page
                // stays at 0.
                if (start > 0) {
                    start = start - limit;
                }
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private void toComment(String content) {
        Map<String, String> param = new HashMap<>();
        param.put("blog_id", mId);
        param.put("content", content);
        if (!TextUtils.isEmpty(mParentId)) {
            // A reply carries the id of the comment it answers; a top-level comment omits
            // parent_id.
            param.put("parent_id", mParentId);
        }
        // to_uid is always sent; before the post loads it may still be the empty start value.
        param.put("to_uid", mToUid);
        HttpUtils.Post(param, "https://api.clinic.example/blog/put-comment", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String s) {
                // After a successful post, the reply state is reset, so the next comment is
                // top-level and goes to the author again. The reset happens before the result is
                // checked, so it applies on server failure too. Before the post has loaded the
                // author is not known yet, and the target goes back to its empty start value.
                mParentId = "";
                mToUid = mBean != null && mBean.getError() == 1 ? mBean.getData().getInto().getUser_id() : "";
                DoctorCommentSuccessBean successBean = GsonUtils.toObj(s, DoctorCommentSuccessBean.class);
                if (successBean.getError()==1){
                    mHandler.sendEmptyMessage(BLOG_COMMENT_SUCCESS);
                }else {
                    // Praise and comment failures reuse case 1 of the handler with their own
                    // message, so they show also before the post has loaded.
                    mHandler.obtainMessage(1, successBean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                LogUtils.e(ex.getMessage());
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private void toPraise() {
        Map<String, String> param = new HashMap<>();
        // Only the post id is sent; the reply carries the resulting count and type used by the
        // handler.
        param.put("blog_id", mId);
        HttpUtils.Post(param, "https://api.clinic.example/blog/put-praise", new IHttpState() {
            @Override
            public void progress(float progress, long total) {

            }

            @Override
            public void success(String s) {
                LogUtils.e(s);
                DoctorCommentPraiseBean bean = GsonUtils.toObj(s, DoctorCommentPraiseBean.class);
                if (bean.getError() == 1) {
                    Message message = new Message();
                    message.what = BLOG_PRAISE_SUCCESS;
                    // The praise payload is nested, so getData().getData() is what the handler
                    // casts to DoctorCommentPraiseBean.DataInfo.
                    message.obj = bean.getData().getData();
                    mHandler.sendMessage(message);
                } else {
                    mHandler.obtainMessage(1, bean.getErrorMsg()).sendToTarget();
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

    private void setData(final MainContentBean.MainContentData info) {
        // The avatar tap opens the author's center page only when a user id is present; the id
        // goes as the "data" string.
        BitmapUtils.showCircleImage(mDbdAvatar, info.getHead_img_url());

        mDbdAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(GsonUtils.toJson(info));
                if (info.getUser_id() != null && !info.getUser_id().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", info.getUser_id());
                    ActivityUtils.launchActivity(DoctorBlogDetailActivity.this, DoctorsCenterActivity.class, bundle);
                }
            }
        });
        mDbdName.setText(info.getUsername());
        mDbdJob.setText(info.getPosition());
        mDbdTime.setText("发布时间 " + info.getCreated_time());
        // A "0" follow flag shows the follow button, any other value hides it.
        if (info.getGuanzhu().equals("0")) {
            mDbdFollow.setVisibility(View.VISIBLE);
        } else {
            mDbdFollow.setVisibility(View.GONE);
        }
        mDbdFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's visibility follows the result FriendUtil reports, and the event
                // posted afterwards is meant for other screens.
                FriendUtil.toFriend(info.getUser_id(), new FriendUtil.ToFriendListener() {
                    @Override
                    public void friendListener(boolean isFriend) {
                        if (isFriend) {
                            mDbdFollow.setVisibility(View.GONE);
                        } else {
                            mDbdFollow.setVisibility(View.VISIBLE);
                        }
                        EventBus.getDefault().post(new EventBean(4,"已知：刷新找医生页"));
                    }
                });
            }
        });
        mDbdContent.setText(TextUtil.getWeiBoContent(this, info.getContent(), "", mDbdContent));
        // A video takes precedence over images; only the first video or, for one image, the first
        // image is used.
        if (info.getVideo().size() > 0) {
            mDbdOnePicLayout.setVisibility(View.VISIBLE);
            mDbdMorePicLayout.setVisibility(View.GONE);
            mDbdVideoPlayer.setVisibility(View.VISIBLE);
            mDbdVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
            mDbdVideoPlayer.setUp(info.getVideo().get(0).getPath(), null);
            MyVideoPlayerController controller = new MyVideoPlayerController(this);
            controller.setTitle("");
            BitmapUtils.showRound3Image(controller.imageView(), info.getVideo().get(0).getVideo_img());
            mDbdVideoPlayer.setController(controller);
            ViewGroup.LayoutParams layoutParams = mDbdVideoPlayer.getLayoutParams();
            // Sizes the player to 16:9 of the screen width less 40 dp, e.g. 1080 px wide with 40
            // dp at 120 px gives (960 * 9) / 16 = 540 px.
            layoutParams.height = ((CxApplication.screenWidth - DensityUtil.dp2px(40)) * 9) / 16;
            mDbdVideoPlayer.setLayoutParams(layoutParams);
        } else if (info.getImage().size() > 0) {
            mDbdVideoPlayer.setVisibility(View.GONE);
            if (info.getImage().size() == 1) {
                mDbdOnePicLayout.setVisibility(View.VISIBLE);
                mDbdMorePicLayout.setVisibility(View.GONE);
                BitmapUtils.showRound3Image(mDbdOnePic, info.getImage().get(0).getPath());
                // Single-element lists in the format the image viewer expects, opened at index 0
                // with type "find".
                final ArrayList<String> images = new ArrayList<>();
                images.add(info.getImage().get(0).getPath());
                final ArrayList<String> imageIds = new ArrayList<>();
                imageIds.add(info.getImage().get(0).getId());
                mDbdOnePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("images", images);
                        bundle.putStringArrayList("ids", imageIds);
                        bundle.putInt("clickedIndex", 0);
                        bundle.putString("type", "find");
                        ActivityUtils.launchActivity(DoctorBlogDetailActivity.this, ImageViewActivity.class, bundle);
                    }
                });
            } else {
                mDbdOnePicLayout.setVisibility(View.GONE);
                mDbdMorePicLayout.setVisibility(View.VISIBLE);
                // Several images go in a three-column grid; only layout position 2, the end of the
                // first row, has no right gap, and other items get 5 px.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                mDbdMorePic.setLayoutManager(gridLayoutManager);
                mDbdMorePic.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.left = 0;
                        outRect.bottom = 0;
                        outRect.top = 0;
                        if (parent.getChildLayoutPosition(view) == 2) {
                            outRect.right = 0;
                        } else {
                            outRect.right = 5;
                        }
                    }
                });
                // The grid adapter gets the post's image list directly, with the extra size flag
                // set.
                MainContentImgAdapter dcrdImgAdapter = new MainContentImgAdapter(info.getImage(), this, true);
                dcrdImgAdapter.setControllSize(true);
                mDbdMorePic.setAdapter(dcrdImgAdapter);
            }
        }
        mDbdPraiseNum.setText(info.getPraise() + "人赞过");
        mDbdViewsNum.setText(info.getClick() + "人看过");
        mDbdPraiseCount.setText(info.getPraise());
        mDbdCommentCount.setText(info.getComment());
        // A "0" praise flag draws the gray icon, any other value the selected one.
        if (info.getDianzan().equals("0")) {
            mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
        } else {
            mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
        }
    }

    private void setData() {
        DoctorBlogDetailBean.DataInfo dataInfo = mBean.getData().getInto();
        List<String> praise_images = dataInfo.getPraise_images();
        // Fills up to three praise avatars by list size, hiding the slots not used; for an empty
        // list or more than three no branch runs and the slots keep their state.
        if (praise_images.size() == 1) {
            BitmapUtils.showCircleImage(mDbdPraise1, praise_images.get(0));
            mDbdPraise2.setVisibility(View.GONE);
            mDbdPraise3.setVisibility(View.GONE);
        } else if (praise_images.size() == 2) {
            BitmapUtils.showCircleImage(mDbdPraise1, praise_images.get(0));
            BitmapUtils.showCircleImage(mDbdPraise2, praise_images.get(1));
            mDbdPraise3.setVisibility(View.GONE);
        } else if (praise_images.size() == 3) {
            BitmapUtils.showCircleImage(mDbdPraise1, praise_images.get(0));
            BitmapUtils.showCircleImage(mDbdPraise2, praise_images.get(1));
            BitmapUtils.showCircleImage(mDbdPraise3, praise_images.get(2));
        }

        mDbdPraiseNum.setText(dataInfo.getPraise() + "人赞过");
        mDbdViewsNum.setText(dataInfo.getClick() + "人看过");
        mDbdPraiseCount.setText(dataInfo.getPraise());
        mDbdCommentCount.setText(dataInfo.getComment());

        // The hot comment list is built again on each load with the flag true and this activity as
        // listener, and hidden when the post has none.
        if (dataInfo.getHot_comment().size() > 0) {
            mDbdHotCommentLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            mDbdHotCommentRv.setLayoutManager(layoutManager);
            DoctorCommentAdapter adapter = new DoctorCommentAdapter(this, dataInfo.getHot_comment(), true);
            mDbdHotCommentRv.setAdapter(adapter);
            adapter.setListener(this);
        } else {
            mDbdHotCommentLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches initView; removing all pending messages keeps a late network reply
        // from reaching the handler after destruction.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLookAllComment(boolean isHotComment, int position) {
        Bundle bundle = new Bundle();
        // Hot comments are taken from the loaded post and the others from mList, both by the row
        // position the adapter reports.
        if (isHotComment) {
            bundle.putSerializable("data", mBean.getData().getInto().getHot_comment().get(position));
        } else {
            bundle.putSerializable("data", mList.get(position));
        }
        bundle.putBoolean("isHotComment", isHotComment);
        // The target screen gets the comment, whether it is hot, and the type "blog".
        bundle.putString("type", "blog");
        ActivityUtils.launchActivity(this, DoctorCommentActivity.class, bundle);
    }

    @Override
    public void onBlogComment(String parentId, String uid, String userName) {
        // Stores the reply target for the next send; toComment clears it once the server answers.
        this.mParentId = parentId;
        this.mToUid = uid;
        mDbdInputEt.requestFocus();
        // The hint shows the replied user's name until a send resets it.
        mDbdInputEt.setHint("给" + userName + "回复：");
        mInputMethodManager.showSoftInput(mDbdInputEt, 0);
    }

    @Override
    public void onCommentPraise(String topId) {

    }

    private void shareBlogDetail() {
        // Passes the share data, the right title icon and the author id to MyTitle, so it can only
        // run after the post has loaded.
        MyTitle.setRightImgShare(this, mBean.getData().getShare(), mDbdTitleRight,mBean.getData().getInto().getUser_id());
    }

    @Subscribe
    public void onEvent(EventBean event) {
        // Only type 1 triggers a reload, of the comments from the first page. Other types, such as
        // the 4 posted after a follow change, are ignored here.
        if (event.getType() == 1) {
            getInfo();
            // The offset is reset before getComment reads it, so the reload asks for the first
            // page.
            start = 0;
            getComment();
        }
    }
}
