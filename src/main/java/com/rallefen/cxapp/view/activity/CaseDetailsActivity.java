/*
 * Shows one stage of a case, picked by the intent's position from the serialized case info, with
 * its author, project card, text, pictures or a video, praise and comment counts, hot comments and
 * a paged comment list. Each network call goes through HttpUtils.Post, whose callback parses the
 * JSON and sends a message code to mHandler, and the handler updates the views. The fields mBean,
 * mCommentBean, start, mParentId and mToUid carry state between those callbacks, the handler and
 * the listeners. After a successful praise or comment the handler posts an EventBean of type 1,
 * which this activity receives to reload both comment lists. mContrast, set in initView, supplies
 * the contrast_id that every request sends, so it must be set before initData starts its requests.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.bean.CaseDetailsInfoBean;
import com.rallefen.cxapp.bean.CaseHotCommentBean;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.DoctorCommentBean;
import com.rallefen.cxapp.bean.DoctorCommentPraiseBean;
import com.rallefen.cxapp.bean.DoctorCommentSuccessBean;
import com.rallefen.cxapp.bean.EventBean;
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
import com.rallefen.cxapp.widget.MyVideoPlayerController;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Both comment adapters created here, the main list and the hot list, report reply, praise and
 * view-all taps back to this activity through this listener.
 */
public class CaseDetailsActivity extends BaseActivity implements DoctorCommentAdapter.OnDoctorBlogClickListener {
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_right_image)
    ImageView mTitleRightImage;
    @BindView(R.id.dbd_avatar)
    ImageView mDbdAvatar;
    @BindView(R.id.dbd_job)
    TextView mDbdJob;
    @BindView(R.id.dbd_name)
    TextView mDbdName;
    @BindView(R.id.dbd_icon)
    ImageView mDbdIcon;
    @BindView(R.id.dbd_time)
    TextView mDbdTime;
    @BindView(R.id.dbd_follow)
    TextView mDbdFollow;
    @BindView(R.id.case_day_title)
    TextView mCaseDayTitle;
    @BindView(R.id.case_content)
    TextView mCaseContent;
    @BindView(R.id.case_pic)
    RecyclerView mCasePic;
    @BindView(R.id.case_video)
    NiceVideoPlayer mCaseVideo;
    @BindView(R.id.case_views)
    TextView mCaseViews;
    @BindView(R.id.case_doctor_avatar)
    ImageView mCaseDoctorAvatar;
    @BindView(R.id.case_doctor_title)
    TextView mCaseDoctorTitle;
    @BindView(R.id.case_doctor_name_and_job)
    TextView mCaseDoctorNameAndJob;
    @BindView(R.id.case_doctor_price)
    TextView mCaseDoctorPrice;
    @BindView(R.id.dbd_praise_count)
    TextView mDbdPraiseCount;
    @BindView(R.id.dbd_comment_count)
    TextView mDbdCommentCount;
    @BindView(R.id.dbd_input_et)
    EditText mDbdInputEt;
    @BindView(R.id.dbd_refresh_layout)
    SmartRefreshLayout mDbdRefreshLayout;
    @BindView(R.id.dbd_comment_rv)
    RecyclerView mDbdCommentRv;
    @BindView(R.id.dbd_bottom)
    LinearLayout mDbdBottom;
    @BindView(R.id.dbd_hot_comment_layout)
    LinearLayout mDbdHotCommentLayout;
    @BindView(R.id.dbd_hot_comment_rv)
    RecyclerView mDbdHotCommentRv;
    @BindView(R.id.dbd_comment_layout)
    LinearLayout mDbdCommentLayout;
    @BindView(R.id.dbd_no_comment)
    LinearLayout mDbdNoComment;
    /**
     * Case info taken from the intent's "data" extra; mContrast is one element of its contrast
     * list.
     */
    private CaseDetailsInfoBean.CaseDetailsInfo mInfo;
    private CaseDetailsInfoBean.CaseContrast mContrast;
    /**
     * A parent id of "0" and an empty target user mean a top-level comment. onBlogComment sets
     * them for a reply, and tapping the comment count or any parsed response to toComment puts
     * these values back.
     */
    private String mParentId = "0";
    private String mToUid = "";
    InputMethodManager mInputMethodManager; //输入框管理
    /**
     * Backing list handed to the main comment adapter; onLookAllComment looks up a tapped comment
     * by its position here.
     */
    private List<DoctorBlogDetailBean.DoctorBlogCommentData> mList;
    private DoctorCommentAdapter mCommentAdapter;
    /**
     * Last parsed response of getComment; handler codes 0 and 4 read it.
     */
    private DoctorCommentBean mCommentBean;
    /**
     * Offset of the comment page asked for. Load-more adds limit (20), and refresh or a type 1
     * event resets it to 0. After two load-mores start is 40.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Hot comment response, also used to carry the error text of failed comment and praise calls
     * to handler code 1; those calls create it if no hot comment response has arrived yet.
     */
    private CaseHotCommentBean mBean;
    /**
     * Message codes chosen so they don't collide with the 0, 1, 3, 4 and -1 codes the handler also
     * uses.
     */
    public static final int CASE_PRAISE_SUCCESS = 6;       //点赞成功
    public static final int CASE_COMMENT_SUCCESS = 7;       //评论成功

    @Override
    public boolean isSlideBack() {
        return false;
    }


    /**
     * Codes: -1 network failure, 0 comment page loaded, 1 show the error text in mBean, 3 hot
     * comments loaded, 4 comment page refused, 6 praise done, 7 comment posted. Every message
     * first hides the loading dialog and finishes both the refresh and the load-more state, so the
     * spinner stops whichever request answered.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            mDbdRefreshLayout.finishRefresh();
            mDbdRefreshLayout.finishLoadMore();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    List<DoctorBlogDetailBean.DoctorBlogCommentData> data = mCommentBean.getData().getList();
                    // The first page replaces the list and shows the empty view only when it has
                    // no rows; later pages are appended.
                    if (start == 0) {
                        if (data.size() == 0) {
                            mDbdNoComment.setVisibility(View.VISIBLE);
                        } else {
                            mDbdNoComment.setVisibility(View.GONE);
                        }
                        mCommentAdapter.refreshList(data);
                    } else {
                        // An empty later page means no more rows, so the offset steps back one
                        // page. With start 40 and no rows it returns to 20, and the next load-more
                        // asks for 40 again rather than 60.
                        if (data.size() == 0) {
                            start = start - limit;
                        }
                        mCommentAdapter.addList(data);
                    }
                    break;
                case 1:
                    //请求失败
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()))
                        ToastUtils.show(mBean.getErrorMsg());
                    break;
                case 3:
                    // The hot list gets a new layout manager and adapter each time it loads, and
                    // its section is shown only when at least one hot comment came back.
                    if (mBean.getData().getHot_comment().size() > 0) {
                        mDbdHotCommentLayout.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(CaseDetailsActivity.this);
                        manager.setOrientation(RecyclerView.VERTICAL);
                        mDbdHotCommentRv.setLayoutManager(manager);
                        DoctorCommentAdapter adapter = new DoctorCommentAdapter(CaseDetailsActivity.this, mBean.getData().getHot_comment(), true, true);
                        mDbdHotCommentRv.setAdapter(adapter);
                        adapter.setListener(CaseDetailsActivity.this);
                    } else {
                        mDbdHotCommentLayout.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    //获取评论失败
                    if (start > 0)
                        start = start - limit;
                    if (!TextUtils.isEmpty(mCommentBean.getErrorMsg()))
                        ToastUtils.show(mCommentBean.getErrorMsg());
                    break;
                case CASE_PRAISE_SUCCESS:
                    // msg.obj holds the praise data set in toPraise. The count text is replaced
                    // with the returned total; type "0" shows the grey icon and any other value
                    // the selected one.
                    DoctorCommentPraiseBean.DataInfo info = (DoctorCommentPraiseBean.DataInfo) msg.obj;
                    mDbdPraiseCount.setText(info.getPraise());
                    if (info.getType().equals("0")) {
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
                    } else {
                        mDbdPraiseCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
                    }
                    // The type 1 event comes back to onEvent, which reloads the hot and main
                    // comment lists.
                    EventBus.getDefault().post(new EventBean(1));
                    break;
                case CASE_COMMENT_SUCCESS:
                    EventBus.getDefault().post(new EventBean(1));
                    break;
            }
        }
    };

    @Override
    public void onBlogComment(final String parentId, final String toUid, String nickName) {
        mParentId = parentId;
        mToUid = toUid;
        mDbdInputEt.requestFocus();
        mDbdInputEt.setHint("给" + nickName + "回复：");
        mInputMethodManager.showSoftInput(mDbdInputEt, 0);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before the base class builds
        // the views.
        if (!UIUtils.isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Kept in ActivityUtils' list until the back arrow removes it; registering with EventBus
        // here is paired with unregistering in onDestroy.
        ActivityUtils.addActivity(this);
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mInfo = (CaseDetailsInfoBean.CaseDetailsInfo) intent.getSerializableExtra("data");
        // position defaults to 0, the first stage of the case.
        int position = intent.getIntExtra("position", 0);
        mContrast = mInfo.getContrast().get(position);
        mTitleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes with a slide-out animation and removes the activity from the
                // ActivityUtils list it joined in initView.
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                ActivityUtils.finishActivity(CaseDetailsActivity.this);
            }
        });
        CaseDetailsInfoBean.CaseUser caseUser = mInfo.getUser();
        BitmapUtils.showCircleImage(mDbdAvatar, caseUser.getHead_img_url());
        mDbdName.setText(caseUser.getName());
        mDbdTime.setText("发布时间  " + caseUser.getCurrent_fabu_time());
        // The follow button is shown only when is_guanzhu is "0".
        if (caseUser.getIs_guanzhu().equals("0")) {
            mDbdFollow.setVisibility(View.VISIBLE);
        } else {
            mDbdFollow.setVisibility(View.GONE);
        }
        CaseDetailsInfoBean.CaseDetailsInfoProject project = mInfo.getProject();
        BitmapUtils.showRoundImage(mCaseDoctorAvatar, project.getImg());
        mCaseDoctorTitle.setText(project.getName());
        mCaseDoctorNameAndJob.setText(project.getDoctor_name() + "  " + project.getPosition());
        mCaseDoctorPrice.setText(project.getPrice());
        mCaseDayTitle.setText(mContrast.getDays());
        mCaseContent.setText(TextUtil.getWeiBoContent(this, mContrast.getIntro(), "", mCaseContent));
        mCaseViews.setText(mContrast.getClick() + "人看过");
        mDbdPraiseCount.setText(mContrast.getPraise());
        mDbdCommentCount.setText(mContrast.getComment());
        // is_praise "1" shows the selected like icon, any other value the grey one.
        if (mContrast.getIs_praise().equals("1")) {
            mDbdPraiseCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_select_small, 0, 0, 0);
        } else {
            mDbdPraiseCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_gray_small, 0, 0, 0);
        }
        List<CaseData.CasePic> imgs = mContrast.getImgs();
        // The first media item decides the layout: type "1" shows every item as a vertical picture
        // list; any other type plays the first item as a video with its cover image. With no items
        // both views are hidden.
        if (imgs.size() > 0) {
            if (imgs.get(0).getType().equals("1")) { //是图片
                mCasePic.setVisibility(View.VISIBLE);
                mCaseVideo.setVisibility(View.GONE);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(RecyclerView.VERTICAL);
                mCasePic.setLayoutManager(manager);
                mCasePic.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Puts a 15 px gap above each picture except the first, with no other
                        // offsets.
                        if (parent.getChildLayoutPosition(view) == 0) {
                            outRect.top = 0;
                        } else {
                            outRect.top = 15;
                        }
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.bottom = 0;
                    }
                });
                MainContentImgAdapter adapter = new MainContentImgAdapter(this, mContrast.getImgs(), true);
                mCasePic.setAdapter(adapter);
            } else { //是视频
                mCaseVideo.setVisibility(View.VISIBLE);
                mCasePic.setVisibility(View.GONE);
                // The video uses the player's native type; the controller gets an empty title and
                // the first item's cover image.
                mCaseVideo.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
                mCaseVideo.setUp(mContrast.getImgs().get(0).getPath(), null);
                MyVideoPlayerController controller = new MyVideoPlayerController(this);
                controller.setTitle("");
                mCaseVideo.setController(controller);
                BitmapUtils.showRoundImage(controller.imageView(), mContrast.getImgs().get(0).getVideo_img());
            }
        } else {
            mCaseVideo.setVisibility(View.GONE);
            mCasePic.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mDbdCommentRv.setLayoutManager(manager);
        mList = new ArrayList<>();
        // The main list adapter is built over mList, which starts empty; the first getComment
        // response fills it through refreshList.
        mCommentAdapter = new DoctorCommentAdapter(this, mList, false, true);
        mDbdCommentRv.setAdapter(mCommentAdapter);
        mDbdInputEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down event of Enter sends, so one press sends once; the press is
                // consumed even when the trimmed text is empty, and then only a toast is shown.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //发送评论回复
                    String content = mDbdInputEt.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("请输入内容");
                    } else {
                        // The keyboard is hidden and the box cleared before the request starts;
                        // the reply target stays set until toComment gets a response.
                        mInputMethodManager.hideSoftInputFromWindow(mDbdInputEt.getWindowToken(), 0); //隐藏键盘
                        mDbdInputEt.setHint("评论点什么吧~");
                        mDbdInputEt.setText("");
                        toComment(content);
                    }
                    return true;
                }
                return false;
            }
        });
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
                // Tapping the comment count drops any reply target, so the next send is a
                // top-level comment.
                mParentId = "0";
                mToUid = "";
                mDbdInputEt.requestFocus();
                mDbdInputEt.setHint("评论点什么吧~");
                mInputMethodManager.showSoftInput(mDbdInputEt, 0);
            }
        });
        mDbdRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves the offset on first; a failed or empty page moves it back.
                start = start + limit;
                getComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                getComment();
            }
        });
        // The loading dialog is hidden by whichever of the two requests below answers first,
        // through the handler.
        UIUtils.showLoadDialog(this);
        getHotComment();
        getComment();
    }

    /**
     * 获取热门评论
     * contrast_id
     */
    private void getHotComment() {
        Map<String, String> map2 = new HashMap<>();
        map2.put("contrast_id", mContrast.getId());
        // An error value of 1 means success here; the parsed response stays in mBean for handler
        // code 3 and for onLookAllComment.
        HttpUtils.Post(map2, "https://api.example/case/case-info", new IHttpState() {
            @Override
            public void success(String data) {
                mBean = GsonUtils.toObj(data, CaseHotCommentBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float bytesWritten, long totalSize) {

            }
        });
    }

    /**
     * Loads one page of comments for this stage, sending start and limit as strings; the handler
     * reads the result from mCommentBean.
     */
    private void getComment() {
        Map<String, String> map = new HashMap<>();
        map.put("contrast_id", mContrast.getId());
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.example/case/get-comment", new IHttpState() {
            @Override
            public void success(String data) {
                mCommentBean = GsonUtils.toObj(data, DoctorCommentBean.class);
                // Error value 1 means the page came back; any other value goes to code 4, which
                // steps the offset back.
                if (mCommentBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void error(Throwable e) {
                // A failed later page is asked for again by the next load-more.
                if (start > 0)
                    start = start - limit;
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float bytesWritten, long totalSize) {

            }
        });
    }

    /**
     * Posts the text as a comment on this stage, or as a reply when onBlogComment set mParentId
     * and mToUid.
     */
    private void toComment(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("contrast_id", mContrast.getId());
        map.put("content", content);
        map.put("parent_id", mParentId);
        map.put("to_uid", mToUid);
        HttpUtils.Post(map, "https://api.example/case/put-comment", new IHttpState() {
            @Override
            public void success(String data) {
                // The reply target is reset on any parsed response, success or not; after a
                // network failure it stays for the next send.
                mParentId = "0";
                mToUid = "";
                DoctorCommentSuccessBean bean = GsonUtils.toObj(data, DoctorCommentSuccessBean.class);
                if (bean.getError() == 1) {
                    mHandler.sendEmptyMessage(CASE_COMMENT_SUCCESS);
                } else {
                    // Routing the error text through mBean lets handler code 1 show it, the same
                    // path hot comment errors use.
                    if (mBean == null) mBean = new CaseHotCommentBean();
                    mBean.setErrorMsg(bean.getErrorMsg());
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                LogUtils.e(e.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float bytesWritten, long totalSize) {
            }
        });
    }

    /**
     * 点赞或者取消点赞本案例
     * contrast_id
     */
    private void toPraise() {
        Map<String, String> map2 = new HashMap<>();
        map2.put("contrast_id", mContrast.getId());
        HttpUtils.Post(map2, "https://api.example/case/put-praise", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                DoctorCommentPraiseBean bean = GsonUtils.toObj(data, DoctorCommentPraiseBean.class);
                if (bean.getError() == 1) {
                    // The nested data object goes in msg.obj because handler code 6 needs its
                    // count and type, not just the code.
                    Message message = new Message();
                    message.what = CASE_PRAISE_SUCCESS;
                    message.obj = bean.getData().getData();
                    mHandler.sendMessage(message);
                } else {
                    if (mBean == null) mBean = new CaseHotCommentBean();
                    mBean.setErrorMsg(bean.getErrorMsg());
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable e) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float bytesWritten, long totalSize) {

            }
        });
    }

    /**
     * Tapping praise on a single comment does nothing on this screen.
     */
    @Override
    public void onCommentPraise(String id) {

    }

    /**
     * Takes the tapped comment from the hot response or from mList, depending on which list was
     * tapped, and opens DoctorCommentActivity with it and the "case" type.
     */
    @Override
    public void onLookAllComment(boolean isHotComment, int position) {
        Bundle bundle = new Bundle();
        if (isHotComment) {
            bundle.putSerializable("data", mBean.getData().getHot_comment().get(position));
        } else {
            bundle.putSerializable("data", mList.get(position));
        }
        bundle.putBoolean("isHotComment", isHotComment);
        bundle.putString("type", "case");
        ActivityUtils.launchActivity(this, DoctorCommentActivity.class, bundle);
    }

    /**
     * The type 1 event is posted from handleMessage, so with EventBus's default delivery this runs
     * on the main thread. The reload does not show the loading dialog again.
     */
    @Subscribe
    public void onEvent(EventBean event) {
        // Type 1 is posted after praising or commenting. It reloads both comment lists from the
        // first page.
        if (event.getType() == 1) {
            getHotComment();
            start = 0;
            getComment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player when the activity stops, so a playing video does not go on in the
        // background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; when it returns true the press is consumed and the
        // activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

}
