/*
 * Shows one project comment with its author, scores, pictures or video, linked project and a paged
 * list of replies, and lets the user like it or post a reply. initView sets up the views, the
 * refresh and load-more listener and the picture grid. initData posts the comment id with start
 * and limit, then hands the parsed result to mHandler, which fills the header through setInfo on
 * the first page and the reply list through initList. Liking posts on its own; a posted reply
 * arrives through isChange and is also handled by mHandler. The paging listener, the request
 * callbacks and the handler all share start, limit, mBean and mCommentBean.
 */
package com.rallefen.cxapp.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CommentBean;
import com.rallefen.cxapp.bean.ProjectCommentDetailBean;
import com.rallefen.cxapp.listener.IDataChange;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.adapter.ProjectCommentChildAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.InputMsgDialog;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.MyVideoPlayerController;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IDataChange is implemented so the reply dialog built in showInputDialog can pass the typed text
 * back to isChange.
 */
public class ProjectCommentActivity extends BaseActivity implements IDataChange {


    @BindView(R.id.project_comment_details_title)
    MyTitle mProjectCommentDetailsTitle;
    @BindView(R.id.project_comment_details_praise_icon)
    ImageView mProjectCommentDetailsPraiseIcon;
    @BindView(R.id.project_comment_details_praise_num)
    TextView mProjectCommentDetailsPraiseNum;
    @BindView(R.id.project_comment_details_comment)
    LinearLayout mProjectCommentDetailsComment;
    @BindView(R.id.project_comment_details_bottom_layout)
    LinearLayout mProjectCommentDetailsBottomLayout;
    @BindView(R.id.project_comment_avatar)
    ImageView mProjectCommentAvatar;
    @BindView(R.id.project_comment_name)
    TextView mProjectCommentName;
    @BindView(R.id.project_comment_intro)
    TextView mProjectCommentIntro;
    @BindView(R.id.project_comment_content)
    TextView mProjectCommentContent;
    @BindView(R.id.project_comment_pic_rv)
    RecyclerView mProjectCommentPicRv;
    @BindView(R.id.project_comment_video)
    NiceVideoPlayer mProjectCommentVideo;
    @BindView(R.id.project_comment_time)
    TextView mProjectCommentTime;
    @BindView(R.id.project_comment_views1)
    TextView mProjectCommentViews1;
    @BindView(R.id.project_comment_view2)
    TextView mProjectCommentView2;
    @BindView(R.id.project_comment_layout)
    LinearLayout mProjectCommentLayout;
    @BindView(R.id.project_comment_line)
    View mProjectCommentLine;
    @BindView(R.id.case_doctor_avatar)
    ImageView mCaseDoctorAvatar;
    @BindView(R.id.case_doctor_title)
    TextView mCaseDoctorTitle;
    @BindView(R.id.case_doctor_name_and_job)
    TextView mCaseDoctorNameAndJob;
    @BindView(R.id.case_doctor_price)
    TextView mCaseDoctorPrice;
    @BindView(R.id.project_comment_details_rv)
    RecyclerView mProjectCommentDetailsRv;
    @BindView(R.id.dbd_no_comment)
    LinearLayout mDbdNoCommentLayout;
    @BindView(R.id.project_comment_details_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.project_comment_praise_layout)
    LinearLayout mProjectCommentPraiseLayout;
    @BindView(R.id.project_comment_num)
    TextView mProjectCommentNum;
    @BindView(R.id.project_comment_project_layout)
    LinearLayout mProjectCommentProjectLayout;
    /**
     * The adapter is given mList here; case 3 of mHandler inserts into that same list and calls
     * notifyDataSetChanged, so the adapter must keep showing this list for new replies to appear.
     */
    private ProjectCommentChildAdapter mAdapter;
    /**
     * Stays empty until the first reply is posted; loaded pages reach the adapter only through
     * refreshList and addList.
     */
    private List<ProjectCommentDetailBean.DataBean.ListBean> mList;
    /**
     * Replaced by every page response; setInfo, initList and toPraise all read whichever response
     * arrived last.
     */
    private ProjectCommentDetailBean mBean;
    /**
     * Offset of the first reply requested. It moves by limit on load-more, returns to 0 on refresh
     * and is stepped back when a load fails. Example: 20 becomes 40 on load-more, then back to 20
     * if that request fails.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Filled from the "id" intent extra in initView and sent as comment_id by the detail, like and
     * reply requests.
     */
    private String mId = "";

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_comment;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // Fixes which header views this screen shows: the first view counter is shown, and the
        // second counter, the comment layout and the line are hidden.
        mProjectCommentViews1.setVisibility(View.VISIBLE);
        mProjectCommentView2.setVisibility(View.GONE);
        mProjectCommentLayout.setVisibility(View.GONE);
        mProjectCommentLine.setVisibility(View.GONE);
        mId = getIntent().getStringExtra("id");
        mProjectCommentDetailsTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                start = start + limit;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                initData();
            }
        });
        // Load-more only fires once the list fills the screen, so a short first page cannot
        // trigger a second request.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mList = new ArrayList<>();
        mAdapter = new ProjectCommentChildAdapter(this, mList);
        mProjectCommentDetailsRv.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mProjectCommentDetailsRv.setLayoutManager(manager);
        // Three columns; the images are set only by setInfo, after the first page has loaded.
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        mProjectCommentPicRv.setLayoutManager(manager1);
        // Spacing between the grid images of the comment
        mProjectCommentPicRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Right gap by layout position: position 0 gets 10, and after that even positions
                // get 0 and odd ones 10. So positions 0 to 4 get 10, 10, 0, 10, 0.
                if (parent.getChildLayoutPosition(view) > 0 && parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.right = 0;
                } else {
                    outRect.right = 10;
                }
                // Positions 0 to 3 get no top gap; position 4 and later get 10.
                if (parent.getChildLayoutPosition(view) > 3) {
                    outRect.top = 10;
                } else {
                    outRect.top = 0;
                }
                outRect.left = 0;
                outRect.bottom = 0;
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("comment_id", mId);
        // The paging state is sent as strings, e.g. start "40" and limit "20" for the third page.
        map.put("start", start + "");
        map.put("limit", limit + "");
        HttpUtils.Post(map, "https://api.clinic-app.example/bespeak-comment/comment-info", new IHttpState() {
            @Override
            public void success(String res) {
                LogUtils.e(res);
                mBean = GsonUtils.toObj(res, ProjectCommentDetailBean.class);
                // An error value of 1 counts as success here; any other value goes to the failure
                // path, which rolls back paging.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // Message -1 shows a toast and then also sends 1, so a network failure rolls back
                // start as well.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    // -1: network error, 0: detail loaded, 1: load failed (roll back paging),
    // 3: comment posted, 4: comment rejected
    Handler mHandler = new Handler() {
        // The Handler was created when the activity was constructed, so it is bound to the main
        // thread; the request callbacks send messages here and all view changes happen on the main
        // thread.
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Both indicators are closed on every message, whichever gesture started the request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    sendEmptyMessage(1);
                    break;
                case 0:
                    // The header is filled only on page 0; later pages change only the reply list.
                    if (start == 0) {
                        setInfo();
                    }
                    initList();
                    break;
                case 1:
                    // Undoes the step made by onLoadMore, so the next load-more asks for the same
                    // offset again; page 0 is left at 0.
                    if (start > 0) {
                        start = start - limit;
                    }
                    break;
                case 3:
                    // A reply that was accepted is shown at the top right away, without reloading
                    // the page.
                    mList.add(0, mCommentBean.getData());
                    mAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getErrorMsg())) {
                        ToastUtils.show(mCommentBean.getErrorMsg());
                    }
                    break;
            }
        }
    };

    private void setInfo() {
        // Fills the header from mBean. It is called only for page 0, so refreshing rebuilds the
        // header and attaches its click listeners again.
        final ProjectCommentDetailBean.DataBean.InfoBean info = mBean.getData().getInfo();
        mProjectCommentViews1.setText(info.getClick() + "人看过");
        BitmapUtils.showCircleImage(mProjectCommentAvatar, info.getHead_img_url());
        mProjectCommentName.setText(info.getUsername());
        mProjectCommentIntro.setText("沟通：" + info.getItem_scoring() + "  效果：" + info.getDoctor_score() + "  服务：" + info.getService_score());
        mProjectCommentContent.setText(TextUtil.getWeiBoContent(this, info.getContent(), "", mProjectCommentContent));
        mProjectCommentTime.setText(info.getCreated_time());
        mProjectCommentDetailsPraiseNum.setText(info.getPraise());
        // Any is_praise value other than "0" shows the liked icon.
        if (info.getIs_praise().equals("0")) {
            mProjectCommentDetailsPraiseIcon.setImageResource(R.mipmap.icon_like_gray_small);
        } else {
            mProjectCommentDetailsPraiseIcon.setImageResource(R.mipmap.icon_like_select_small);
        }
        mProjectCommentNum.setText(info.getComments());
        if (info.getImgs().size() > 0) {
            // The type of the first media entry decides for all of them: "1" shows every entry in
            // the picture grid, and anything else plays the first entry's path as video with its
            // cover image.
            if (info.getImgs().get(0).getType().equals("1")) {
                mProjectCommentPicRv.setAdapter(new MainContentImgAdapter(info.getImgs(), this, true));
            } else {
                mProjectCommentVideo.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
                mProjectCommentVideo.setUp(info.getImgs().get(0).getPath(), null);
                MyVideoPlayerController controller = new MyVideoPlayerController(this);
                controller.setTitle("");
                mProjectCommentVideo.setController(controller);
                BitmapUtils.showRoundImage(controller.imageView(), info.getImgs().get(0).getVideo_img());
            }
        }
        final ProjectCommentDetailBean.DataBean.ProjectBean project = mBean.getData().getProject();
        // The project card is shown only when the project has a product id, and it opens
        // ProjectDetailsActivity with that id.
        if (project != null && !TextUtils.isEmpty(project.getProduct_id())) {
            mProjectCommentProjectLayout.setVisibility(View.VISIBLE);
            BitmapUtils.showRoundImage(mCaseDoctorAvatar, project.getImg());
            mCaseDoctorTitle.setText(project.getProject_name());
            mCaseDoctorNameAndJob.setText(project.getDoctor_name() + "  " + project.getPosition());
            mCaseDoctorPrice.setText(project.getPrice());
            mProjectCommentProjectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(project.getProduct_id())) {
                        Bundle b = new Bundle();
                        b.putString("id", mBean.getData().getProject().getProduct_id());
                        ActivityUtils.launchActivity(ProjectCommentActivity.this, ProjectDetailsActivity.class, b);
                    } else {
                        ToastUtils.show("暂无项目信息");
                    }
                }
            });
        } else {
            mProjectCommentProjectLayout.setVisibility(View.GONE);
        }
        mProjectCommentPraiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPraise();
            }
        });
        mProjectCommentDetailsComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputDialog();
            }
        });
    }

    private void initList() {
        // Page 0 replaces the adapter's rows, or shows the empty view when there are none. Later
        // pages append their rows.
        List<ProjectCommentDetailBean.DataBean.ListBean> list = mBean.getData().getList();
        if (start == 0) {
            if (list.size() > 0) {
                mDbdNoCommentLayout.setVisibility(View.GONE);
                mAdapter.refreshList(list);
            } else {
                // On an empty page 0 the adapter is not refreshed, so rows from an earlier load
                // stay in place.
                mDbdNoCommentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mAdapter.addList(list);
        }
    }


    private void showInputDialog() {
        // The activity is passed as the IDataChange, so the submitted text arrives in isChange.
        InputMsgDialog dialog = new InputMsgDialog(this, this);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width with height fitting the content, set on the window before show.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }

    private void toPraise() {
        ProjectCommentDetailBean.DataBean.InfoBean info = mBean.getData().getInfo();
        // Toggles the like locally before sending anything. Liked with "5" becomes "4" and the
        // gray icon; not liked with "5" becomes "6" and the selected icon. Both the bean and the
        // label change, so a second tap toggles back.
        if (!TextUtils.isEmpty(info.getPraise()) && info.getIs_praise().equals("1")) {
            int count = Integer.parseInt(info.getPraise()) - 1;
            mProjectCommentDetailsPraiseNum.setText(count + "");
            mProjectCommentDetailsPraiseIcon.setImageResource(R.mipmap.icon_like_gray_new);
            info.setIs_praise("0");
            info.setPraise(count + "");
        } else if (!TextUtils.isEmpty(info.getPraise())) {
            int count = Integer.parseInt(info.getPraise()) + 1;
            mProjectCommentDetailsPraiseNum.setText(count + "");
            mProjectCommentDetailsPraiseIcon.setImageResource(R.mipmap.icon_like_select_small);
            info.setIs_praise("1");
            info.setPraise(count + "");
        } else {
            // An empty like count returns before the request, so the server sees no like.
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("comment_id", mId);
        // The request carries only comment_id. The callbacks change nothing, so the local state
        // set above stays whatever the server answers.
        HttpUtils.Post(map, "https://api.clinic-app.example/bespeak-comment/bespeak-comment-praise", new IHttpState() {
            @Override
            public void success(String res) {

            }

            @Override
            public void error(Throwable ex) {

            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Written by the reply callback and read by mHandler in cases 3 and 4, which run later on the
     * main thread.
     */
    private CommentBean mCommentBean;

    @Override
    public void isChange(Object object) {
        // The dialog's payload is sent as its toString() text.
        String s = object.toString();
        Map<String, String> map = new HashMap<>();
        map.put("content", s);
        map.put("comment_id", mId);
        HttpUtils.Post(map, "https://api.clinic-app.example/bespeak-comment/bespeak-comment", new IHttpState() {
            @Override
            public void success(String res) {
                mCommentBean = GsonUtils.toObj(res, CommentBean.class);
                // As with the page load, error 1 means the reply was accepted: message 3 inserts
                // it and 4 shows the server's message, if it has one.
                if (mCommentBean.getError() == 1) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    mHandler.sendEmptyMessage(4);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no queued result touches views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
