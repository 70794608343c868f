/*
 * Renders the signed-in user's posts as RecyclerView rows, each bound by MainContentHolder.bind
 * from the shared mList. Binding picks one cover (video cover, first image thumbnail, first image
 * path or topic cover_img), fills author badges and text, and clamps post text to three lines
 * behind a toggle. It also wires taps to the detail, image viewer and author page activities.
 * mList is changed in place by refreshList, addList and the delete dialog, and every change is
 * followed by notifyDataSetChanged. Rows whose author is the signed-in user get a confirmed delete
 * button; other rows get a follow button that marks every row by that author as followed and posts
 * an EventBus event.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhengtu.videoplayer.ui.util.cache.PreloadManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailTopicActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogVideoActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.NiceVideoPlayer;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WritingCenterBlogAdapter extends RecyclerView.Adapter<WritingCenterBlogAdapter.MainContentHolder> {

    /**
     * While non-empty, names, positions and post text get this keyword highlighted through
     * TextUtil; it starts empty, so plain text is set.
     */
    private String mKeyWord = "";
    Activity mContext;
    /**
     * Stored by reference, not copied, so refreshList, addList and deletes also change the list
     * the caller passed in.
     */
    List<MainContentBean.MainContentData> mList;
    PreloadManager mPreloadManager;
    /**
     * Created with no Looper argument, so it posts to the thread that built the adapter.
     */
    public Handler mHandler;
    /**
     * The user whose posts the list shows, set to the signed-in user by the constructor; while
     * empty the delete button is never shown.
     */
    private String doctorID="";

    public WritingCenterBlogAdapter(Activity context, List<MainContentBean.MainContentData> list) {
        mContext = context;
        mList = list;
        mHandler = new Handler();
        mPreloadManager = PreloadManager.getInstance(mContext);
        // The writing centre lists the signed-in user's own posts.
        doctorID = MyInfo.get().getUserId();
    }

    @Override
    public WritingCenterBlogAdapter.MainContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_writing_center_blog, parent, false);
        return new WritingCenterBlogAdapter.MainContentHolder(view);
    }

    int playIndex = -1;

    @Override
    public void onBindViewHolder(final WritingCenterBlogAdapter.MainContentHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Clears and refills the shared list, then relies on addList for the single
     * notifyDataSetChanged; a null argument makes addAll throw after the old rows are already
     * gone.
     */
    public void refreshList(List<MainContentBean.MainContentData> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends and then rebinds every row, not only the new range.
     */
    public void addList(List<MainContentBean.MainContentData> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Ignores -1 and indexes past the end, and rebinds only when the index changes: with 5 rows,
     * setPlayPosition(5) does nothing and setPlayPosition(2) twice rebinds once.
     */
    public void setPlayPosition(int i) {
        if (i != -1 && i < mList.size()) {
            if (playIndex != i) {
                this.playIndex = i;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class MainContentHolder extends RecyclerView.ViewHolder {
        int praise = 0;
        //最多展示几行
        final int MAX_LINE_COUNT = 3;
        ImageView mMcAvatar;
        TextView mMcName;//名字
        ImageView mMcIcon;//v
        TextView mMcJob;//工作
        TextView mMcOrgRank;//职级
        TextView mMcTime;//时间
        TextView mMcContent;//内容
        TextView mMcShow;//展示
        RecyclerView mMcMoreRvLayout;//多图
        ImageView mMcVideoCover;//视频封面
        TextView mMcMoreTv;//图片总数
        public NiceVideoPlayer mMcVideoPlayer;
        RelativeLayout mMcOneLayout;
        TextView mMcViews, mMcComments, mMcLikes, mMcFollow;//浏览 , 评论 , 赞、添加关注
        GridLayoutManager mManager;
        MainContentImgAdapter mImgAdapter;
        //案例标签布局
        LinearLayout caseTagLayout;
        //案例标签
        TextView caseTagTv;

        View mMcBottom;

        TextView mMcHost;//所绑定的医院或者公司
        ImageView mMcDelete;//删除

        /**
         * Views are looked up once per holder, so bind can reuse them each time the row is
         * recycled.
         */
        public MainContentHolder(View itemView) {
            super(itemView);
            mMcAvatar = itemView.findViewById(R.id.mc_avatar);
            mMcName = itemView.findViewById(R.id.mc_name);
            mMcIcon = itemView.findViewById(R.id.mc_icon);
            mMcJob = itemView.findViewById(R.id.mc_job);
            mMcOrgRank = itemView.findViewById(R.id.org_bark);//职级
            mMcTime = itemView.findViewById(R.id.mc_time);
            mMcContent = itemView.findViewById(R.id.mc_content);
            mMcShow = itemView.findViewById(R.id.mc_show);
            mMcMoreRvLayout = itemView.findViewById(R.id.mc_more_rv_layout);//多图
            mMcVideoCover = itemView.findViewById(R.id.mc_video_cover);
            mMcVideoPlayer = itemView.findViewById(R.id.mc_video_player);

            mMcMoreTv = itemView.findViewById(R.id.mc_more_tv);
            mMcOneLayout = itemView.findViewById(R.id.mc_one_layout);
            mMcViews = itemView.findViewById(R.id.mc_views);
            mMcComments = itemView.findViewById(R.id.mc_comments);
            mMcLikes = itemView.findViewById(R.id.mc_likes);
            mMcFollow = itemView.findViewById(R.id.mc_follow);
            caseTagLayout = itemView.findViewById(R.id.case_tag_layout);
            caseTagTv = itemView.findViewById(R.id.case_tag_tv);
            mMcHost = itemView.findViewById(R.id.mc_host);
            mMcDelete=itemView.findViewById(R.id.mc_delete);

        }

        /**
         * Holders are recycled, so each branch sets visibility, text and click listeners again
         * instead of trusting the previous bind; position is captured for the delete dialog.
         */
        public void bind(final int position) {
            final MainContentBean.MainContentData mainContentBean = mList.get(position);
            // Clears the image viewer listener a recycled image row may still carry; only the
            // image branch sets it again.
            mMcOneLayout.setOnClickListener(null);
            mMcOneLayout.setClickable(false);
            // Entered when the item has the media its type shows: a video for "2", an image for
            // "1", an image or a video for other types. The type then decides which list's first
            // element becomes the cover.
            if ("2".equals(mainContentBean.getType()) ? mainContentBean.getVideo().size() > 0
                    : "1".equals(mainContentBean.getType()) ? mainContentBean.getImage().size() > 0
                    : mainContentBean.getImage().size() > 0 || mainContentBean.getVideo().size() > 0) {
                if (mainContentBean.getType().equals("2")) { // 2是视频类型
                    mMcVideoPlayer.setVisibility(View.GONE);
                    mMcMoreRvLayout.setVisibility(View.GONE);
                    mMcOneLayout.setVisibility(View.VISIBLE);
                    mMcMoreTv.setVisibility(View.GONE);

                    BitmapUtils.showRoundImage(mMcVideoCover, mainContentBean.getVideo().get(0).getVideo_img());
                } else if (mainContentBean.getType().equals("1")) { // 1 图片类型
                    mMcVideoPlayer.setVisibility(View.GONE);
                    mMcMoreRvLayout.setVisibility(View.GONE);
                    mMcOneLayout.setVisibility(View.VISIBLE);
                    final List<MainContentBean.MainContentImgBean> image = mainContentBean.getImage();
                    BitmapUtils.showRoundImage(mMcVideoCover, image.get(0).getThumb_path());

                    // The count badge needs a count above 1: "3" shows "3图", while null, empty or
                    // "1" hide it; trim applies only to the parsed value, and a non-numeric count
                    // makes parseInt throw NumberFormatException.
                    if (mainContentBean.getImage_count() != null && !mainContentBean.getImage_count().equals("") && Integer.parseInt(mainContentBean.getImage_count().trim()) > 1) {
                        mMcMoreTv.setVisibility(View.VISIBLE);
                        mMcMoreTv.setText(mainContentBean.getImage_count() + "图");
                    } else {
                        mMcMoreTv.setVisibility(View.GONE);
                    }

                    // The viewer gets full-size paths, while the cover uses the thumbnail; the
                    // viewer opens at index 0.
                    final ArrayList<String> images = new ArrayList<>();
                    for (MainContentBean.MainContentImgBean imgBean : mainContentBean.getImage()) {
                        images.add(imgBean.getPath());
                    }

                    mMcOneLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle mBundle = new Bundle();
                            mBundle.putStringArrayList("images", images);
                            mBundle.putInt("clickedIndex", 0);
                            mBundle.putString("type", "find");
                            ActivityUtils.launchActivity(mContext, ImageViewActivity.class, mBundle);

                        }
                    });
                } else {
                    mMcVideoPlayer.setVisibility(View.GONE);
                    mMcMoreRvLayout.setVisibility(View.GONE);
                    mMcOneLayout.setVisibility(View.VISIBLE);
                    mMcMoreTv.setVisibility(View.GONE);

                    // Types other than "1" and "2" show the full-size path of the first image as
                    // the cover, or the first video's cover when there is no image.
                    if (mainContentBean.getImage().size() > 0) {
                        BitmapUtils.showRoundImage(mMcVideoCover, mList.get(position).getImage().get(0).getPath());
                    } else {
                        BitmapUtils.showRoundImage(mMcVideoCover, mainContentBean.getVideo().get(0).getVideo_img());
                    }
                }
            } else {
                // Without the media its type shows, only a topic post (blog_type "3") shows a
                // cover, taken from cover_img.
                if ("3".equals(mainContentBean.getBlog_type())) {
                    //话题
                    mMcVideoPlayer.setVisibility(View.GONE);
                    mMcMoreRvLayout.setVisibility(View.GONE);
                    mMcOneLayout.setVisibility(View.VISIBLE);

                    ArrayList<Object> images = new ArrayList<>();
                    String coverImg = mainContentBean.getCover_img();

                    mMcMoreTv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(coverImg)) {
                        BitmapUtils.showRoundImage(mMcVideoCover, coverImg);
                        images.add(coverImg);
                    } else {
                        mMcOneLayout.setVisibility(View.GONE);
                    }
                    // Only this branch resizes the cover to 16:9 of the screen width less 30dp: at
                    // 1080px width and density 3, width is 1080 - 90 = 990 and height is 990 * 9 /
                    // 16 = 556 after integer division.
                    ViewGroup.LayoutParams mcOneLayoutParams = mMcOneLayout.getLayoutParams();
                    mcOneLayoutParams.width = CxApplication.screenWidth - DensityUtil.dp2px(30);
                    mcOneLayoutParams.height = mcOneLayoutParams.width * 9 / 16;
                    mMcOneLayout.setLayoutParams(mcOneLayoutParams);

                } else {
                    // Neither media nor a topic cover, so both cover containers are hidden.
                    mMcMoreRvLayout.setVisibility(View.GONE);
                    mMcOneLayout.setVisibility(View.GONE);
                }
            }
            // is_chengzan "1" takes precedence; otherwise a doctor flag of "1" or a_type "5" shows
            // the other badge, and anything else hides it.
            if ("1".equals(mainContentBean.getIs_chengzan())) {
                mMcIcon.setVisibility(View.VISIBLE);
                mMcIcon.setImageResource(R.mipmap.icon_chengzan_v);
            } else if ("1".equals(mainContentBean.getIs_doctor()) || "5".equals(mainContentBean.getA_type())) {
                mMcIcon.setVisibility(View.VISIBLE);
                mMcIcon.setImageResource(R.mipmap.icon_yishi_v);
            } else {
                mMcIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mKeyWord)) {
                mMcName.setText(TextUtil.getSearchText(mContext, mainContentBean.getUsername(), mKeyWord));
                mMcJob.setText(TextUtil.getSearchText(mContext, mainContentBean.getPosition(), mKeyWord));
            } else {
                mMcName.setText(mainContentBean.getUsername());
                mMcJob.setText(mainContentBean.getPosition());
            }
            // Visibility follows the raw position value, so a row with no position hides the job
            // view even when highlighting set spannable text.
            if (!TextUtils.isEmpty(mainContentBean.getPosition())) {
                mMcJob.setVisibility(View.VISIBLE);
            } else {
                mMcJob.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mainContentBean.getOrg_rank())) {
                mMcOrgRank.setVisibility(View.VISIBLE);
                mMcOrgRank.setText(mainContentBean.getOrg_rank());
            } else {
                mMcOrgRank.setVisibility(View.GONE);
            }

            //所绑定的医院
            if (!TextUtils.isEmpty(mainContentBean.getInfirmary())) {
                mMcHost.setVisibility(View.VISIBLE);
                mMcHost.setText(mainContentBean.getInfirmary());
            } else {
                mMcHost.setVisibility(View.GONE);
            }

            //认证说说,显示认证名称并隐藏职位
            if (!TextUtils.isEmpty(mainContentBean.getIs_chengzan()) && "1".equals(mainContentBean.getIs_chengzan()) && !TextUtils.isEmpty(mainContentBean.getIdentification_name())) {
                mMcHost.setVisibility(View.VISIBLE);
                mMcHost.setText(mainContentBean.getIdentification_name());
                mMcJob.setVisibility(View.GONE);
            }

            //说说内容
            if (mainContentBean.getContent() != null && !mainContentBean.getContent().trim().equals("")) {
                mMcContent.setVisibility(View.VISIBLE);
                bindMcContent(position);
            } else {
                mMcContent.setVisibility(View.GONE);
                mMcShow.setVisibility(View.GONE);
            }

            BitmapUtils.showCircleImage(mMcAvatar, mainContentBean.getHead_img_url());

            mMcAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The && binds tighter than ||, so a_type "5" opens the author page even when
                    // user_id is empty, while the other two flags need a non-empty user_id.
                    if (!TextUtils.isEmpty(mainContentBean.getUser_id()) &&
                            ("1".equals(mainContentBean.getIs_chengzan()) || "1".equals(mainContentBean.getIs_doctor())) || "5".equals(mainContentBean.getA_type())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", mainContentBean.getUser_id());
                        ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                    }
                }
            });


            String blogTime = mainContentBean.getCreated_time();

            mMcTime.setText(blogTime);

            // Empty or null counts are shown as "0".
            mMcLikes.setText(!TextUtils.isEmpty(mainContentBean.getPraise()) ? mainContentBean.getPraise() : "0" + "");
            mMcComments.setText(!TextUtils.isEmpty(mainContentBean.getComment()) ? mainContentBean.getComment() : "0");
            mMcViews.setText(!TextUtils.isEmpty(mainContentBean.getClick()) ? mainContentBean.getClick() : "0");

            //说说点赞状态
            if (doctorID.equals(MyInfo.get().getUserId())) {
                if (!TextUtils.isEmpty(mainContentBean.getDianzan()) && mainContentBean.getDianzan().equals("1")) {
                    mMcLikes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_new1, 0, 0, 0);
                } else {
                    mMcLikes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_new, 0, 0, 0);
                }
            }

            // Topic posts (blog_type "3") are routed first, then video type "2", and every other
            // row opens the image detail; each gets the id and the whole bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mainContentBean.getId());
                    bundle.putSerializable("data", mainContentBean);
                    if ("3".equals(mainContentBean.getBlog_type())) {
                        //话题
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailTopicActivity.class, bundle);
                    } else if (mainContentBean.getType().equals("2")) {
                        ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class, bundle);
                    } else {
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailImgActivity.class, bundle);
                    }
                }
            });

            //自己的说说显示删除,隐藏关注
            if(!TextUtils.isEmpty(doctorID)&&doctorID.equals(MyInfo.get().getUserId())&&mainContentBean.getUser_id().equals(MyInfo.get().getUserId())
                    ){
                mMcDelete.setVisibility(View.VISIBLE);
                mMcFollow.setVisibility(View.GONE);
                mMcDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog alertDialog = new AlertDialog(mContext,"提示",
                                "是否确定删除当前说说？","","取消","确定",
                                true,false,true,new AlertDialog.onClickListener(){
                            @Override
                            public void onClick(Dialog dialog, boolean positive) {
                                if(positive){
                                    // The request is sent, the row at the captured bind position
                                    // is removed at once without waiting for the reply, and a full
                                    // rebind gives the following rows their new positions.
                                    delBlog(mainContentBean.getId());
                                    mList.remove(position);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        alertDialog.show();

                    }
                });

            }else{
                mMcDelete.setVisibility(View.GONE);
                // Empty or "0" means not followed, so the follow button is shown; any other value
                // hides it.
                if (!TextUtils.isEmpty(mainContentBean.getGuanzhu()) && !mainContentBean.getGuanzhu().equals("0")) {
                    //已关注
                    mMcFollow.setVisibility(View.GONE);
                } else {
                    mMcFollow.setVisibility(View.VISIBLE);
                }
                mMcFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On follow, the button is hidden and every row by the same author is
                        // marked "1", so those rows hide the button when rebound; both outcomes
                        // post an EventBus event with code 4.
                        FriendUtil.toFriend(mainContentBean.getUser_id(), new FriendUtil.ToFriendListener() {
                            @Override
                            public void friendListener(boolean isGuanzhu) {
                                if (isGuanzhu) {
                                    //关注
                                    mMcFollow.setVisibility(View.GONE);
                                    for (MainContentBean.MainContentData bean : mList) {
                                        if (mainContentBean.getUser_id().equals(bean.getUser_id())) {

                                            bean.setGuanzhu("1");
                                        }
                                    }

                                } else {
                                    //未关注
                                    mMcFollow.setVisibility(View.VISIBLE);
                                }
                                EventBus.getDefault().post(new EventBean(4, "刷新找医生页"));
                            }
                        });


                    }
                });
            }
        }

        /**
         * Cleans the text, builds a spannable with the keyword and the at, project and topic
         * lists, then decides after layout whether to clamp it.
         */
        private void bindMcContent(int position) {

            String contents = "";
            // Collapses runs of line breaks, including blank lines that hold only whitespace, into
            // one, then drops a leading break and strips "&nbsp;" before "&nbs". Example: "a\n
            // \n\nb" becomes "a\nb". Stripping "&nbs" first would leave a stray "p;".
            contents = mList.get(position).getContent().replaceAll("((\r\n)|\n)[\\s\t ]*(\\1)+", "$1")
                    .replaceAll("^((\r\n)|\n)", "")
                    .replaceAll("&nbsp;", "")
                    .replaceAll("&nbs", "");
            SpannableString blogContent = TextUtil.getBlogContent(
                    mContext, contents, mKeyWord, mMcContent,
                    mList.get(position).getAt_list(),
                    mList.get(position).getProject_list(),
                    mList.get(position).getTopic_list());

            mMcContent.setText(blogContent);

            // Line count is known only after layout, so it is read in a pre-draw listener that
            // removes itself to run once per bind; returning true lets the draw go on. With 5
            // lines the text is clamped to 3 and "全文" shown; with 2 lines the limit is lifted and
            // the toggle hidden.
            mMcContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mMcContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (mMcContent.getLineCount() > MAX_LINE_COUNT) {
                        mMcContent.setMaxLines(MAX_LINE_COUNT);
                        mMcShow.setVisibility(View.VISIBLE);
                        mMcShow.setText("全文");
                    } else {
                        mMcContent.setMaxLines(Integer.MAX_VALUE);
                        mMcShow.setVisibility(View.GONE);
                        mMcShow.setText("");
                    }
                    return true;
                }
            });
            // The label is the state: "全文" expands and becomes "收起", "收起" clamps back to three
            // lines, and the empty label set for short text does nothing.
            mMcShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMcShow.getText().toString().equals("全文")) {
                        mMcContent.setMaxLines(Integer.MAX_VALUE);
                        mMcShow.setText("收起");
                    } else if (mMcShow.getText().toString().equals("收起")) {
                        mMcContent.setMaxLines(MAX_LINE_COUNT);
                        mMcShow.setText("全文");
                    }
                }
            });
        }
    }

    //点赞
    private void toCommentPraise(String blogId) {
        // Sends the post id as blog_id to the praise endpoint; success, error and progress
        // callbacks are empty, so no view changes on the reply.
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("blog_id", blogId);
        HttpUtils.Post(resultMap, "https://api.example/blog/put-praise", new IHttpState() {

            @Override
            public void success(String url) {

            }

            @Override
            public void error(Throwable ex) {

            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }
    //删除说说
    private void delBlog(String blogId) {
        // Sends the post id as id to the delete endpoint; the callbacks are empty, and the caller
        // removes the row whether or not the request succeeds.
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("id", blogId);
        HttpUtils.Post(resultMap, "https://api.example/blog/del-blog", new IHttpState() {

            @Override
            public void success(String url) {

            }

            @Override
            public void error(Throwable ex) {

            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }


}
