/*
 * Shows one video blog post: it plays the video and fills the author, text and counters from the
 * list item passed to getInstance, then asks the server for the full post, which enables the
 * comment, follow, project, like and share actions. Data goes from the list item through the
 * static mMainContentData into initView and bindData. The server reply lands in mBean through
 * getBlog's callback and reaches the views only through mHandler messages. Playback starts with
 * message 1000, which is posted when the page becomes visible, when this item is the tapped one,
 * and again in onStart.
 */
package com.rallefen.cxapp.view.blog.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.activity.ProjectEncyclopediaActivity;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.blog.util.SendCommentWindow;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.DetailNiceVideoPlayer;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.MyVideoPlayer2Controller;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 视频详情
 */
public class VideoBlogDetailFragment extends BaseFragment {

    @BindView(R.id.blog_top_back)
    ImageView mBlogTopBack;
    @BindView(R.id.blog_top_share)
    ImageView mBlogTopShare;

    @BindView(R.id.blog_detail_like_layout)
    LinearLayout mBlogDetailLikeLayout;

    @BindView(R.id.blog_video_avatar)
    ImageView mBlogVideoAvatar;
    @BindView(R.id.blog_video_name)
    TextView mBlogVideoName;
    @BindView(R.id.blog_video_follow_iv)
    ImageView mBlogVideoFollowIv;
    @BindView(R.id.blog_detail_project)
    TextView mBlogDetailProject;
    @BindView(R.id.blog_video_date)
    TextView mBlogVideoDate;
    @BindView(R.id.blog_doctor_blog)
    TextView mBlogDoctorBlog;
    @BindView(R.id.blog_video_blog_controller)
    TextView mBlogVideoBlogController;
    @BindView(R.id.blog_to_comment)
    TextView mBlogToComment;
    @BindView(R.id.blog_video_player)
    DetailNiceVideoPlayer mBlogVideoPlayer;
    @BindView(R.id.blog_comment)
    TextView mBlogComment;
    @BindView(R.id.blog_like_img)
    ImageView mBlogLikeImg;
    @BindView(R.id.blog_likes)
    TextView mBlogLikes;
    @BindView(R.id.blog_share_number)
    TextView mBlogShareNumber;
    @BindView(R.id.blog_share_layout)
    LinearLayout mBlogShareLayout;
    @BindView(R.id.blog_comment_img)
    ImageView mBlogCommentImg;
    @BindView(R.id.blog_comment_layout)
    LinearLayout mBlogCommentLayout;

    /**
     * Static, so every instance shares it and getInstance overwrites it for the newest fragment;
     * onActivityCreated copies back this instance's mData so initView, bindData and getBlog read
     * this page's own item.
     */
    static MainContentBean.MainContentData mMainContentData;
    private DoctorBlogDetailBean mBean;
    /**
     * Per-instance copies of the getInstance arguments; they keep this page's item and id after
     * later getInstance calls replace the static fields.
     */
    private MainContentBean.MainContentData mData;
    private String mDefId;

    /**
     * Id of the item the user opened; initView starts playback on its own only when this equals
     * the page's item id.
     */
    static String defId;
    /**
     * Like count rebuilt on each like tap from mBean's praise string, plus or minus one.
     */
    int praise = 0;

    /**
     * Fills both the static and the instance fields; no Bundle arguments are set, so the item
     * lives only in these fields.
     */
    public static VideoBlogDetailFragment getInstance(MainContentBean.MainContentData mainContentData, String current) {
        mMainContentData = mainContentData;
        defId = current;

        VideoBlogDetailFragment fragment = new VideoBlogDetailFragment();
        fragment.mData = mainContentData;
        fragment.mDefId = current;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_blog_detail_video;
    }


    /**
     * getBlog is asynchronous. bindData fills the page from the list item first, and mBean stays
     * null until the response arrives. getBlog makes the same null check on mMainContentData that
     * initView and bindData make.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != mData) {
            mMainContentData = mData;
            defId = mDefId;
        }
        initView();
        getBlog();
        bindData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posting message 1000 starts playback when the page is shown; the null check skips calls
        // that arrive while the player field is still unset.
        if (isVisibleToUser && mBlogVideoPlayer != null) {
            mHandler.sendEmptyMessage(1000);
        }
    }

    private void initView() {
        if (null == mMainContentData) {
            return;
        }
        // Final local copy so the follow callback can set guanzhu to "1" on this item, which
        // bindData reads to keep the follow icon hidden.
        final MainContentBean.MainContentData data = mMainContentData;
        // 设置视频地址
        String videoUrl = mMainContentData.getVideo().get(0).getPath();//视频地址
        mBlogVideoPlayer.setPlayerType(DetailNiceVideoPlayer.TYPE_NATIVE);
        mBlogVideoPlayer.setUp(videoUrl, null);
        // 设置标题，视频名称
        MyVideoPlayer2Controller controller = new MyVideoPlayer2Controller(mContext);
        controller.setTitle("");

        //设置自定义的控制器
        mBlogVideoPlayer.setController(controller);

        //播放暂停后恢复播放ture，从头播放false
        mBlogVideoPlayer.continueFromLastPosition(false);

        controller.imageView().setScaleType(ImageView.ScaleType.FIT_XY);

        BitmapUtils.showBitmap(controller.imageView(), mMainContentData.getVideo().get(0).getVideo_img());

        // Size strings go through Integer.parseInt, so a value that is not a number throws
        // NumberFormatException here.
        int img_height = Integer.parseInt(mMainContentData.getVideo().get(0).getImg_height());
        int img_width = Integer.parseInt(mMainContentData.getVideo().get(0).getImg_width());

        ViewGroup.LayoutParams params = mBlogVideoPlayer.getLayoutParams();
        // Portrait or square video (height >= width, width non-zero) fills the whole screen.
        // Landscape video, or a width of 0, gets screen width and a 3:4 height, e.g. a width of
        // 1080 gives a height of 810.
        if (img_height >= img_width && img_width != 0) {
            params.width = CxApplication.screenWidth;
            params.height = CxApplication.screenHeight;
        } else {
            params.width = CxApplication.screenWidth;//获取当前屏幕的width赋值给VideoView
            params.height = params.width * 3 / 4;// 设置高度
        }
        mBlogVideoPlayer.setLayoutParams(params);

        // Only the item the user tapped starts on its own, one second after setup.
        if (defId.equals(mMainContentData.getId()) && mBlogVideoPlayer != null) {
            mHandler.sendEmptyMessageDelayed(1000, 1 * 1000);
        }

        mBlogTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The comment window needs the post id and author id from the server reply, so until mBean
        // arrives it only shows a load error.
        mBlogToComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mBean) {
                    SendCommentWindow.initComment(getActivity(), mBean.getData().getInto().getId(), mBean.getData().getInto().getUser_id(), R.id.blog_video_player);
                } else {
                    ToastUtils.show("网络加载错误");
                }
            }
        });
        // Only reports missing data; once mBean is loaded, a tap here does nothing.
        mBlogCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mBean) {
                    ToastUtils.show("网络加载错误");
                }
            }
        });
        //跳转医生主页
        mBlogVideoAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an author whose is_doctor flag is "1" opens the doctor center, and the user
                // id is passed under the key "data".
                if (null != mBean
                        && null != mBean.getData().getInto().getIs_doctor()
                        && mBean.getData().getInto().getIs_doctor().equals("1")) {//说明是医生
                    Bundle bundle = new Bundle();
                    bundle.putString("data", mBean.getData().getInto().getUser_id());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                }
            }
        });
        // Same rule as the avatar, so tapping the name or the avatar leads to the same place.
        mBlogVideoName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mBean
                        && null != mBean.getData().getInto().getIs_doctor()
                        && mBean.getData().getInto().getIs_doctor().equals("1")) {//说明是医生
                    Bundle bundle = new Bundle();
                    bundle.putString("data", mBean.getData().getInto().getUser_id());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                }
            }
        });

        mBlogVideoFollowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mBean) {
                    // On success the follow button is hidden and the shared item is marked
                    // followed; on failure the button stays visible.
                    FriendUtil.toFriend(mBean.getData().getInto().getUser_id(), new FriendUtil.ToFriendListener() {
                        @Override
                        public void friendListener(boolean isSuccess) {
                            if (isSuccess) {
                                mBlogVideoFollowIv.setVisibility(View.GONE);
                                data.setGuanzhu("1");
                            } else {
                                mBlogVideoFollowIv.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });

        mBlogDetailProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mBean) {
                    Bundle bundle = new Bundle();
                    // The project id comes from the server reply, not from the list item, and is
                    // passed under the key "id".
                    bundle.putString("id", mBean.getData().getInto().getProject_id());
                    ActivityUtils.launchActivity(mContext, ProjectEncyclopediaActivity.class, bundle);
                }
            }
        });
    }

    private void bindData() {
        if (null == mMainContentData) {
            return;
        }
        BitmapUtils.showCircleImage(mBlogVideoAvatar, mMainContentData.getHead_img_url());
        mBlogVideoName.setText("@" + mMainContentData.getUsername());
        // guanzhu "0" means not followed and shows the button; any other value, null included,
        // hides it.
        if ("0".equals(mMainContentData.getGuanzhu())) {
            mBlogVideoFollowIv.setVisibility(View.VISIBLE);
            mBlogVideoFollowIv.setImageResource(R.mipmap.icon_guanzhu);
        } else {
            mBlogVideoFollowIv.setVisibility(View.GONE);
            mBlogVideoFollowIv.setImageResource(R.mipmap.icon_guanzhu_select);
        }
        mBlogDetailProject.setText("#" + mMainContentData.getProject_name() + "#");
        mBlogVideoDate.setText(mMainContentData.getCreated_time());

        // The first pattern collapses line breaks repeated with only whitespace between them into
        // one, e.g. "a\n\n  \nb" becomes "a\nb"; the second removes one leading line break.
        String contenet = mMainContentData.getContent().replaceAll("((\r\n)|\n)[\\s\t ]*(\\1)+", "$1").replaceAll("^((\r\n)|\n)", "");

        SpannableString textSpan = TextUtil.getVideoContent(getActivity(), contenet, "", mBlogDoctorBlog);//获取可显示的span
        mBlogDoctorBlog.setText(textSpan);
        // The line count is only known after layout, so it is checked once in the pre-draw pass.
        // The listener removes itself at once, and returning false cancels this frame so the view
        // redraws with the new max lines.
        mBlogDoctorBlog.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mBlogDoctorBlog.getViewTreeObserver().removeOnPreDrawListener(this);

                // Text longer than two lines is cut to two and the "展开" toggle is shown; shorter
                // text is shown whole and the toggle is hidden.
                if (mBlogDoctorBlog.getLineCount() > 2) {
                    mBlogDoctorBlog.setMaxLines(2);
                    mBlogVideoBlogController.setVisibility(View.VISIBLE);
                    mBlogVideoBlogController.setText("展开");
                } else {
                    mBlogDoctorBlog.setMaxLines(Integer.MAX_VALUE);
                    mBlogVideoBlogController.setVisibility(View.GONE);
                    mBlogVideoBlogController.setText("");
                }
                return false;
            }
        });
        // The toggle's own text is its state: "展开" expands to all lines and becomes "收起", and "收起"
        // cuts back to two lines.
        mBlogVideoBlogController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBlogVideoBlogController.getText().toString().equals("展开")) {
                    mBlogDoctorBlog.setMaxLines(Integer.MAX_VALUE);
                    mBlogVideoBlogController.setText("收起");
                } else if (mBlogVideoBlogController.getText().toString().equals("收起")) {
                    mBlogDoctorBlog.setMaxLines(2);
                    mBlogVideoBlogController.setText("展开");
                }
            }
        });

        // Counts arrive as strings; an empty value or "0" shows the label text in place of a
        // number. Praise and share work the same way below.
        if (!TextUtils.isEmpty(mMainContentData.getComment()) && !"0".equals(mMainContentData.getComment())) {
            mBlogComment.setText(mMainContentData.getComment());
        } else {
            mBlogComment.setText("写评论");
        }

        if (!TextUtils.isEmpty(mMainContentData.getPraise()) && !"0".equals(mMainContentData.getPraise())) {
            mBlogLikes.setText(mMainContentData.getPraise());
        } else {
            mBlogLikes.setText("赞");
        }

        // Any dianzan value that is not empty and not "0" counts as liked and shows the red heart.
        if (!TextUtils.isEmpty(mMainContentData.getDianzan()) && !mMainContentData.getDianzan().equals("0")) {
            mBlogLikeImg.setImageResource(R.mipmap.icon_like_red);
        } else {
            mBlogLikeImg.setImageResource(R.mipmap.icon_like_white);
        }
        // The like toggle reads mBean's server values, not the list item's, and updates mBean
        // before the request goes out. For example, praise "5" with dianzan "0" shows 6, animates
        // the heart and sets dianzan to "1"; a second tap returns to 5.
        mBlogDetailLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    if (null != mBean) {
                        String dianzan = mBean.getData().getInto().getDianzan();
                        praise = Integer.parseInt(mBean.getData().getInto().getPraise());

                        if (dianzan.equals("0")) {
                            praise++;
                            mBlogLikeImg.setImageResource(R.mipmap.icon_like_red);
                            mBlogLikeImg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.like));

                            mBean.getData().getInto().setDianzan("1");
                        } else {
                            praise--;
                            mBlogLikeImg.setImageResource(R.mipmap.icon_like_white);

                            mBean.getData().getInto().setDianzan("0");
                        }
                        mBean.getData().getInto().setPraise(praise + "");

                        if (praise == 0) {
                            mBlogLikes.setText("赞");
                        } else {
                            mBlogLikes.setText(praise + "");
                        }
                        toCommentPraise(mBean.getData().getInto().getId());
                    }
                } else {
                    // When not logged in, the login screen opens, and the current activity is
                    // finished unless it is MainActivity.
                    ActivityUtils.launchActivity(ActivityUtils.getCurrentActivity(), LoginActivity.class);
                    if (!ActivityUtils.getCurrentActivity().getClass().getName().equals("com.rallefen.cxapp.view.activity.MainActivity")) {
                        ActivityUtils.getCurrentActivity().finish();
                    }
                }
            }
        });

        if (!TextUtils.isEmpty(mMainContentData.getShare()) && !"0".equals(mMainContentData.getShare())) {
            mBlogShareNumber.setText(mMainContentData.getShare());
        } else {
            mBlogShareNumber.setText("分享");
        }
    }

    //点赞接口
    private void toCommentPraise(String id) {
        // Like and unlike send the same request with only the blog id; the reply and any error are
        // ignored, so the shown count is left as set locally.
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", id);
        HttpUtils.Post(map, "https://api.example/blog/put-praise", new IHttpState() {
            @Override
            public void success(String result) {
            }

            @Override
            public void error(Throwable ex) {
            }

            @Override
            public void progress(float percent, long current) {
            }
        });
    }

    /**
     * Runs on message 0 after the detail loads; it shows the share layout and gives the top share
     * icon the share data from mBean.
     */
    private void shareBlogDetail() {
        if (null == mBlogTopShare) {
            return;
        }
        mBlogShareLayout.setVisibility(View.VISIBLE);
        MyTitle.setVideoImgShare(getActivity(), mBean.getData().getShare(), mBlogTopShare);
    }

    /**
     * Sends the hashed user id and the item id; the callbacks hand their outcome to mHandler
     * instead of touching views themselves.
     */
    private void getBlog() {
        if (null == mMainContentData) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("id", mMainContentData.getId());

        HttpUtils.Post(map, "https://api.example/blog/get-blog-info", new IHttpState() {
            @Override
            public void success(String result) {
                // mBean is set before the error code is checked, so a reply carrying an error
                // still makes mBean non-null and turns on the click handlers.
                mBean = GsonUtils.toObj(result, DoctorBlogDetailBean.class);

                // Error code 1 leads to message 0, which turns on sharing; any other code leads to
                // message 1, which shows the server's message.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float percent, long current) {
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that builds the fragment. Codes: -1 is a network failure, 0 and 1 are getBlog outcomes, and
     * 1000 starts playback.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1://表示网络错误
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0://详情获取成功
                    shareBlogDetail();
                    break;
                case 1://详情获取失败
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 1000://视频播放
                    mBlogVideoPlayer.start();//开始播放
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending messages, such as a delayed 1000, so none reach the player after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getUserVisibleHint()) {
            if (null == mBean) {
                return;
            }
            // 设置视频地址
            String videoUrl = mBean.getData().getInto().getVideo().get(0).getPath();//视频地址
            mBlogVideoPlayer.setPlayerType(DetailNiceVideoPlayer.TYPE_NATIVE);
            mBlogVideoPlayer.setUp(videoUrl, null);
            // 设置标题，视频名称
            MyVideoPlayer2Controller controller = new MyVideoPlayer2Controller(mContext);
            controller.setTitle("");

            //设置自定义的控制器
            mBlogVideoPlayer.setController(controller);

            //播放暂停后恢复播放ture，从头播放false
            mBlogVideoPlayer.continueFromLastPosition(false);

            controller.imageView().setScaleType(ImageView.ScaleType.FIT_XY);

            BitmapUtils.showBitmap(controller.imageView(), mBean.getData().getInto().getVideo().get(0).getVideo_img());

            int img_height = Integer.parseInt(mBean.getData().getInto().getVideo().get(0).getImg_height());
            int img_width = Integer.parseInt(mBean.getData().getInto().getVideo().get(0).getImg_width());

            ViewGroup.LayoutParams params = mBlogVideoPlayer.getLayoutParams();
            // Same size rule as initView, but with the server's sizes for the first video.
            if (img_height >= img_width && img_width != 0) {
                params.width = CxApplication.screenWidth;
                params.height = CxApplication.screenHeight;
            } else {
                params.width = CxApplication.screenWidth;//获取当前屏幕的width赋值给VideoView
                params.height = params.width * 3 / 4;// 设置高度
            }
            mBlogVideoPlayer.setLayoutParams(params);

            mHandler.sendEmptyMessageDelayed(1000, 1 * 1000);
        }
    }
}
