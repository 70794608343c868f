/*
 * Binds a list of feed posts into RecyclerView rows that all share one layout. Each post shows as
 * a video, a single featured image, a three-column image grid or a topic cover, and parts are
 * shown or hidden to match. Each bind reads one item from mList and sets the review overlay,
 * media, author badges, text, counters and click handlers. Likes, deletes and follows change the
 * item and its views at once, then send requests whose replies are never read. mList is the
 * caller's own list object, so refreshList, addList and deletes change that list and rebind every
 * row.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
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
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailTopicActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogVideoActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.MyVideoPlayerController;
import com.rallefen.cxapp.widget.NiceVideoPlayer;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Every row uses the same holder type, so anything a bind sets under one condition must be reset
 * under the others, or a recycled row keeps the previous post's state.
 */
public class MainContentAdapter extends RecyclerView.Adapter<MainContentAdapter.MainContentHolder> {


    /**
     * Used both to inflate rows and as the launch context for every detail, viewer and dialog
     * opened from a row.
     */
    Activity mContext;
    /**
     * Holds the same object the caller passed in, not a copy, so clear, addAll and remove here
     * also change the caller's list.
     */
    List<MainContentBean.MainContentData> mList;
    /**
     * When empty, names and job are shown as plain text; when set, they go through
     * TextUtil.getSearchText, and the keyword is also passed to content formatting.
     */
    private String mKeyWord="";
    /**
     * Compared with the logged-in user id in bind to decide whether a row shows the delete button
     * or the follow button.
     */
    private String doctorID="";

    /**
     * Only this constructor creates mHandler; the other two leave it null and set only the preload
     * manager.
     */
    public MainContentAdapter(Activity context, List<MainContentBean.MainContentData> list) {
        mContext = context;
        mList = list;
        mHandler = new Handler();
        mPreloadManager = PreloadManager.getInstance(mContext);
    }

    /**
     * Sets mKeyWord, so rows show the poster's username rather than name, with the keyword
     * highlighted.
     */
    public MainContentAdapter(Activity context, List<MainContentBean.MainContentData> list,String searchKeyWord) {
        mContext = context;
        mList = list;
        mKeyWord=searchKeyWord;
        mPreloadManager = PreloadManager.getInstance(mContext);
    }

    /**
     * searchKeyWord is not stored here, so mKeyWord stays empty and no highlighting happens;
     * doctorID enables the delete check in bind.
     */
    public MainContentAdapter(Activity context, List<MainContentBean.MainContentData> list,String searchKeyWord,String doctorID) {
        mContext = context;
        mList = list;
        this.doctorID=doctorID;
        mPreloadManager = PreloadManager.getInstance(mContext);
    }

    /**
     * Public so owners can post work through it; it is null unless the two-argument constructor
     * was used.
     */
    public Handler mHandler;
    /**
     * Shared preload manager whose getPlayUrl result is handed to each video player in bind.
     */
    PreloadManager mPreloadManager;

    @Override
    public MainContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: one layout serves every post type, and bind toggles its parts.
        return new MainContentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_content_video, parent, false));
    }

    @Override
    public void onBindViewHolder(MainContentHolder holder, final int position) {
        holder.bind(position);
    }

    /**
     * Clears the shared list, then reuses addList so one notifyDataSetChanged rebinds every row;
     * an empty input leaves an empty list.
     */
    public void refreshList(List<MainContentBean.MainContentData> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends and rebinds all rows rather than notifying only the inserted range.
     */
    public void addList(List<MainContentBean.MainContentData> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * -1 means no row has been chosen yet.
     */
    int playIndex = -1;

    /**
     * Ignores -1 and any index past the end, and rebinds every row only when the index really
     * changes, so calling it again with the same position does nothing.
     */
    public void setPlayPosition(int position) {
        if (position == -1 || position >= mList.size()) {
            return;
        }
        if (playIndex != position) {
            playIndex = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds the views of one row; bind may run on it many times for different positions as rows
     * are recycled.
     */
    public class MainContentHolder extends RecyclerView.ViewHolder {
        ImageView mMcAvatar;
        ImageView mMcIcon;
        TextView mMcName;
        TextView mMcOrgRank;
        TextView mMcTime;
        TextView mMcJob;

        TextView mMcHost;
        TextView mMcContent;
        TextView mMcLikes;
        TextView mMcComments;
        TextView mMcViews;
        TextView mMcShow;
        RecyclerView mMcMoreRvLayout;
        RelativeLayout mMcOneLayout;
        public NiceVideoPlayer mMcVideoPlayer;
        ImageView mMcVideoCover;
        TextView mMcMoreTv;
        TextView mMcFollow;
        ImageView mMcDelete;
        View mMcBottom;
        /**
         * Rebuilt on every grid bind, so it always reflects the current item's images.
         */
        MainContentImgAdapter mImgAdapter;
        GridLayoutManager mManager;
        final int MAX_LINE_COUNT = 3;
        /**
         * Like count computed by the last like tap on this row, then written back into the item as
         * a string.
         */
        int praise=0;
        /**
         * Stays true for the holder's lifetime so the grid's spacing decoration is added only
         * once, however often the row is rebound.
         */
        boolean mDecorationAdded = false;


        /**
         * Label shown on the review overlay rlCover when a post is under review or was rejected.
         */
        private final TextView tvStatus;
        private final RelativeLayout rlCover;
        LinearLayout caseTagLayout;
        TextView caseTagTv;
        LinearLayout bottomLayout;
        LinearLayout headLayout;

        public MainContentHolder(View itemView) {
            super(itemView);
            mMcAvatar = itemView.findViewById(R.id.mc_avatar);
            mMcName = itemView.findViewById(R.id.mc_name);
            mMcIcon = itemView.findViewById(R.id.mc_icon);
            mMcJob = itemView.findViewById(R.id.mc_job);
            mMcOrgRank = itemView.findViewById(R.id.org_bark);
            mMcTime = itemView.findViewById(R.id.mc_time);
            mMcContent = itemView.findViewById(R.id.mc_content);
            mMcShow = itemView.findViewById(R.id.mc_show);
            mMcMoreRvLayout = itemView.findViewById(R.id.mc_more_rv_layout);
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
            mMcDelete = itemView.findViewById(R.id.mc_delete);
            rlCover = itemView.findViewById(R.id.cover_view);
            bottomLayout = itemView.findViewById(R.id.bottom_layout);
            headLayout=itemView.findViewById(R.id.head_layout);

            tvStatus = itemView.findViewById(R.id.tv_status);
        }

        public void bind(final int position) {
            final MainContentBean.MainContentData mainContentBean = mList.get(position);
            // Status "1" shows the overlay with the under-review label, "2" hides it and "3" shows
            // it with the rejected label; any other value leaves rlCover and tvStatus as the last
            // bind set them.
            if("1".equals(mainContentBean.getExamine_status())){
                rlCover.setVisibility(View.VISIBLE);
                tvStatus.setText("审核中");
            }else if("2".equals(mainContentBean.getExamine_status())){
                rlCover.setVisibility(View.GONE);
            }else if("3".equals(mainContentBean.getExamine_status())){
                rlCover.setVisibility(View.VISIBLE);
                tvStatus.setText("未通过");
            }

            // Decides if the post has the media its type asks for: type "2" needs at least one
            // video, type "1" at least one image, and any other type needs either. Posts failing
            // this fall through to the cover-or-hide branch below.
            if ("2".equals(mainContentBean.getType()) ? mainContentBean.getVideo().size() > 0
                    : "1".equals(mainContentBean.getType()) ? mainContentBean.getImage().size() > 0
                    : mainContentBean.getImage().size() > 0 || mainContentBean.getVideo().size() > 0) {
                if (mainContentBean.getType().equals("2")) {//视频
                    mMcVideoPlayer.setVisibility(View.VISIBLE);
                    mMcMoreRvLayout.setVisibility(View.GONE);
                    mMcOneLayout.setVisibility(View.VISIBLE);
                    mMcMoreTv.setVisibility(View.GONE);
                    // Registers the first video's path with its position so it can be fetched
                    // ahead; the player then plays the URL the preload manager returns for that
                    // path.
                    final PreloadManager preloadManager = PreloadManager.getInstance(mContext);
                    preloadManager.addPreloadTask(mainContentBean.getVideo().get(0).getPath(), position);
                    mMcVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
                    mMcVideoPlayer.setUp(mPreloadManager.getPlayUrl(mainContentBean.getVideo().get(0).getPath()), null);
                    // A new controller is made on every bind, so listeners and cover settings
                    // never carry over from a recycled row.
                    MyVideoPlayerController controller = new MyVideoPlayerController(mContext);
                    controller.setTitle("");
                    mMcVideoPlayer.setController(controller);
                    // A tap on the controller's cover image always opens the video detail; the
                    // inner type check is always true here because this branch runs only for type
                    // "2".
                    controller.imageView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mainContentBean.getId());
                            bundle.putSerializable("data", mainContentBean);
                            if (mainContentBean.getType().equals("2")) {
                                ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class, bundle);
                            }
                        }
                    });
                    // A tap on the video surface opens the detail only while the video is playing.
                    controller.setVideoClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMcVideoPlayer.isPlaying()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mainContentBean.getId());
                                bundle.putSerializable("data", mainContentBean);
                                if (mainContentBean.getType().equals("2")) {

                                    ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class, bundle);
                                }
                            }
                        }
                    });
                    // Height and width come as strings and must hold decimal integers, or parseInt
                    // throws and the bind fails.
                    int height = Integer.parseInt(mainContentBean.getVideo().get(0).getImg_height());
                    int width = Integer.parseInt(mainContentBean.getVideo().get(0).getImg_width());
                    // Only a strictly taller-than-wide cover is cropped to fill; square and
                    // landscape covers are stretched to fit.
                    boolean isVertical = height > width ? true : false;
                    if (isVertical) {
                        controller.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        controller.imageView().setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    BitmapUtils.showBitmap(controller.imageView(), mainContentBean.getVideo().get(0).getVideo_img());
                    ViewGroup.LayoutParams layoutParams = mMcOneLayout.getLayoutParams();
                    // Example with screenWidth 1080 and dp2px(30) = 90: a 900x1600 portrait gives
                    // width (990*2)/3 = 660 and, since 1.78 > 1.2, height 660*12/10 = 792. A
                    // 900x1000 cover (ratio 1.11) keeps its ratio: 660*1000/900 = 733. Zero width
                    // avoids the division and falls back to the 16:9 box.
                    if (height >= width) {
                        if (width != 0) {
                            layoutParams.width = ((CxApplication.screenWidth - DensityUtil.dp2px(30)) * 2) / 3;
                            float i = (float) height / width;
                            if (Math.abs(i) > 1.2) {
                                layoutParams.height = ((layoutParams.width) * 12) / 10;
                            } else {
                                layoutParams.height = layoutParams.width * height / width;
                            }
                        } else {
                            layoutParams.width = CxApplication.screenWidth - DensityUtil.dp2px(30);
                            layoutParams.height = ((layoutParams.width) * 9) / 16;
                        }
                    } else {
                        // Landscape videos take the full content width at 16:9; with the numbers
                        // above that is 990 by 990*9/16 = 556.
                        layoutParams.width = CxApplication.screenWidth - DensityUtil.dp2px(30);
                        layoutParams.height = ((layoutParams.width) * 9) / 16;
                    }
                    mMcOneLayout.setLayoutParams(layoutParams);
                } else if (mainContentBean.getType().equals("1")) {//精选图
                    mMcVideoPlayer.setVisibility(View.GONE);
                    mMcMoreRvLayout.setVisibility(View.GONE);
                    mMcOneLayout.setVisibility(View.VISIBLE);
                    // Featured-image posts show only the first image's thumbnail, even when there
                    // are more.
                    List<MainContentBean.MainContentImgBean> imageList = mainContentBean.getImage();
                    BitmapUtils.showRoundImage(mMcVideoCover, imageList.get(0).getThumb_path());
                    // The count label appears only when image_count is non-empty and parses above
                    // 1, for example "5" shows 5 followed by the image suffix; image_count must be
                    // an integer after trimming.
                    if(mainContentBean.getImage_count()!=null&&!mainContentBean.getImage_count().equals("")&&Integer.parseInt(mainContentBean.getImage_count().trim())>1){
                        mMcMoreTv.setVisibility(View.VISIBLE);
                        mMcMoreTv.setText(mainContentBean.getImage_count() + "图");
                    }else {
                        mMcMoreTv.setVisibility(View.GONE);
                    }
                    // Collects full paths, not thumbnails, so the viewer opened on tap shows every
                    // image starting at index 0.
                    final ArrayList<String> imgs = new ArrayList<>();
                    for (MainContentBean.MainContentImgBean img : mainContentBean.getImage()) {
                        imgs.add(img.getPath());
                    }
                    mMcOneLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("images", imgs);
                            bundle.putInt("clickedIndex", 0);
                            bundle.putString("type", "find");
                            ActivityUtils.launchActivity(mContext, ImageViewActivity.class, bundle);
                        }
                    });
                    ViewGroup.LayoutParams layoutParams = mMcOneLayout.getLayoutParams();
                    int height = Integer.parseInt(mainContentBean.getImage().get(0).getImg_height());
                    int width = Integer.parseInt(mainContentBean.getImage().get(0).getImg_width());

                    // Same sizing rule as portrait video: two thirds of the content width, height
                    // capped at 1.2 times that width, or kept to the image ratio when the ratio is
                    // 1.2 or less.
                    if (width!=0) {
                        layoutParams.width = ((CxApplication.screenWidth - DensityUtil.dp2px(30)) * 2) / 3;
                        float i=(float)height / width;
                        if (Math.abs(i) > 1.2) {
                            layoutParams.height = ((layoutParams.width) * 12) / 10;
                        } else {
                            layoutParams.height = layoutParams.width * height / width;
                        }
                    } else {
                        layoutParams.width = CxApplication.screenWidth - DensityUtil.dp2px(30);
                        layoutParams.height = ((layoutParams.width) * 9) / 16;
                    }

                    mMcOneLayout.setLayoutParams(layoutParams);
                }
                else { //多图
                    // Used for any type other than "1" and "2" that has media; the images are laid
                    // out in a three-column grid.
                    mMcVideoPlayer.setVisibility(View.GONE);
                    mMcMoreRvLayout.setVisibility(View.VISIBLE);
                    mMcOneLayout.setVisibility(View.GONE);
                    mMcMoreTv.setVisibility(View.GONE);
                    mManager = new GridLayoutManager(mContext, 3);
                    // A null or empty image_count is passed to the grid adapter as 0.
                    int imgCount = TextUtils.isEmpty(mList.get(position).getImage_count()) || mList.get(position).getImage_count().trim().isEmpty() ? 0 : Integer.parseInt(mList.get(position).getImage_count().trim());
                    // Built from the image list and the parsed count; setControllSize(true) is
                    // applied before the adapter is attached.
                    mImgAdapter = new MainContentImgAdapter(mList.get(position).getImage(), imgCount, mContext);
                    mImgAdapter.setControllSize(true);
                    // Without the flag each rebind would add another decoration and the item
                    // offsets would stack up.
                    if (!mDecorationAdded) {
                        mDecorationAdded = true;
                        mMcMoreRvLayout.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.left = 0;
                                outRect.bottom = 0;
                                outRect.top = 0;
                                // Only the item at layout position 2, the end of the first row of
                                // three, gets no right gap; every other item gets 5 px on its
                                // right.
                                if (parent.getChildLayoutPosition(view) == 2) {
                                    outRect.right = 0;
                                } else {
                                    outRect.right = 5;
                                }
                            }
                        });
                    }

                    mMcMoreRvLayout.setLayoutManager(mManager);
                    mMcMoreRvLayout.setAdapter(mImgAdapter);

                }
            } else {
                // Posts without the media their type shows get a full-width 16:9 cover only for
                // blog_type "3". The cover box is hidden when cover_img is empty.
                if("3".equals(mainContentBean.getBlog_type())){
                    // Topic posts (blog_type "3") show cover_img in a full-width 16:9 box with no
                    // count label, so 990 px wide gives 556 px high.
                    mMcVideoPlayer.setVisibility(View.GONE);
                    mMcMoreRvLayout.setVisibility(View.GONE);
                    mMcOneLayout.setVisibility(View.VISIBLE);
                    List<String> imageList = new ArrayList<>();
                    String pic = mainContentBean.getCover_img();
                    mMcMoreTv.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(pic)){
                        BitmapUtils.showRoundImage(mMcVideoCover, pic);
                        imageList.add(pic);
                    }else {
                        mMcOneLayout.setVisibility(View.GONE);
                    }

                    ViewGroup.LayoutParams layoutParams = mMcOneLayout.getLayoutParams();
                    layoutParams.width=CxApplication.screenWidth-DensityUtil.dp2px(30);
                    layoutParams.height=layoutParams.width*9/16;

                    mMcOneLayout.setLayoutParams(layoutParams);

                }else {
                    // Any post with neither its media nor a topic cover hides both the grid and
                    // the single-media box.
                    mMcMoreRvLayout.setVisibility(View.GONE);
                    mMcOneLayout.setVisibility(View.GONE);
                }
            }

            // The honour badge takes priority: is_chengzan "1" or a_type "4" shows it even when
            // the doctor fields also match.
            if ("1".equals(mainContentBean.getIs_chengzan())||"4".equals(mainContentBean.getA_type())) {
                mMcIcon.setVisibility(View.VISIBLE);
                mMcIcon.setImageResource(R.mipmap.icon_chengzan_v);
            } else if ("1".equals(mainContentBean.getIs_doctor())||"5".equals(mainContentBean.getA_type())) {
                mMcIcon.setVisibility(View.VISIBLE);
                mMcIcon.setImageResource(R.mipmap.icon_yishi_v);
            } else {
                mMcIcon.setVisibility(View.GONE);
            }

            // With a keyword, username is shown and highlighted; without one, name is shown, so
            // the two modes may display different fields.
            if(!TextUtils.isEmpty(mKeyWord)){
                mMcName.setText(TextUtil.getSearchText(mContext,mainContentBean.getUsername(),mKeyWord));
                mMcJob.setText(TextUtil.getSearchText(mContext,mainContentBean.getPosition(),mKeyWord));
            }else {
                mMcName.setText(mainContentBean.getName());
                mMcJob.setText(mainContentBean.getPosition());
            }

            if (!TextUtils.isEmpty(mainContentBean.getPosition())) {//医生身份
                mMcJob.setVisibility(View.VISIBLE);
            } else {
                mMcJob.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mainContentBean.getOrg_rank())) {//医生身份
                mMcOrgRank.setVisibility(View.VISIBLE);
                mMcOrgRank.setText(mainContentBean.getOrg_rank());
            } else {
                mMcOrgRank.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mainContentBean.getInfirmary())) {//机构医院
                mMcHost.setVisibility(View.VISIBLE);
                mMcHost.setText(mainContentBean.getInfirmary());
            } else {
                mMcHost.setVisibility(View.GONE);
            }
            // For an honoured customer with an identification name, the host line shows that name
            // instead of the infirmary and the job line is hidden, overriding the settings above.
            if (!TextUtils.isEmpty(mainContentBean.getIs_chengzan()) && "1".equals(mainContentBean.getIs_chengzan()) && !TextUtils.isEmpty(mainContentBean.getIdentification_name())) {//顾客荣誉
                mMcHost.setVisibility(View.VISIBLE);
                mMcHost.setText(mainContentBean.getIdentification_name());
                mMcJob.setVisibility(View.GONE);
            }

            // A project name takes priority over a goods name; either is wrapped in '#' on both
            // sides.
            if ((mainContentBean.getProject_name() != null && !mainContentBean.getProject_name().isEmpty())) {
                caseTagTv.setVisibility(View.VISIBLE);
                caseTagTv.setText("#" + mainContentBean.getProject_name() + "#");
            } else if ((mainContentBean.getGoods_name() != null && !mainContentBean.getGoods_name().isEmpty())) {
                caseTagTv.setVisibility(View.VISIBLE);
                caseTagTv.setText("#" + mainContentBean.getGoods_name() + "#");
            } else {
                caseTagTv.setVisibility(View.GONE);
            }


            // Content that is null or only whitespace hides both the text and its expand toggle;
            // otherwise bindMcContent formats it.
            if (mainContentBean.getContent() != null && !mainContentBean.getContent().trim().equals("")) {
                mMcContent.setVisibility(View.VISIBLE);
                bindMcContent(position);
            } else {
                mMcContent.setVisibility(View.GONE);
                mMcShow.setVisibility(View.GONE);
            }

            BitmapUtils.showCircleImage(mMcAvatar, mainContentBean.getHead_img_url());
            // Java precedence groups this test as (user_id non-empty AND (is_chengzan "1" OR
            // is_doctor "1")) OR a_type "5", so an a_type "5" post opens the doctor centre even
            // with an empty user_id.
            mMcAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       if(!TextUtils.isEmpty(mainContentBean.getUser_id())&&("1".equals(mainContentBean.getIs_chengzan())||mainContentBean.getIs_doctor().equals("1"))||"5".equals(mainContentBean.getA_type())){//如果是医生
                           Bundle bundle = new Bundle();
                           bundle.putString("data", mainContentBean.getUser_id());
                           ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                       }
                }
            });

            mMcTime.setText(mainContentBean.getCreated_time());
            // Empty counts display as "0" so a missing field never shows as a blank label.
            mMcLikes.setText(!TextUtils.isEmpty(mainContentBean.getPraise()) ? mainContentBean.getPraise() : "0");
            mMcComments.setText(!TextUtils.isEmpty(mainContentBean.getComment()) ? mainContentBean.getComment() : "0");
            mMcViews.setText(!TextUtils.isEmpty(mainContentBean.getClick()) ? mainContentBean.getClick() : "0");
            // Only a dianzan of "1" shows the liked icon; the like tap uses the same rule.
            if (!TextUtils.isEmpty(mainContentBean.getDianzan()) && (mainContentBean.getDianzan().equals("1"))) {
                mMcLikes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_new1, 0, 0, 0);
            } else {
                mMcLikes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_new, 0, 0, 0);
            }
            // Toggles the like locally, writes the new state and count back into the item so a
            // rebind keeps them, then sends the request without waiting for its reply.
            mMcLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyInfo.get().isIsLogin()) {
                        String praise=mainContentBean.getDianzan();
                            // An empty count is taken as 0; otherwise parseInt throws unless
                            // praise holds a decimal integer.
                            MainContentHolder.this.praise=TextUtils.isEmpty(mainContentBean.getPraise()) ? 0 : Integer.parseInt(mainContentBean.getPraise());
                            // Only "1" counts as liked, matching the icon shown at bind. Any other
                            // value is treated as not liked and is incremented.
                            if(!"1".equals(praise)){
                                MainContentHolder.this.praise++;
                                mMcLikes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_select_new1, 0, 0, 0);
                                mainContentBean.setDianzan("1");
                            }else {
                                MainContentHolder.this.praise--;
                                mMcLikes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_like_gray_new, 0, 0, 0);
                                mainContentBean.setDianzan("0");
                            }
                        // Written back as a string so the next bind and the next tap both read the
                        // updated count.
                        mainContentBean.setPraise(""+MainContentHolder.this.praise);
                        mMcLikes.setText(""+MainContentHolder.this.praise);
                            // The request is sent once for both like and unlike; the same endpoint
                            // is used either way.
                            toCommentPraise(mainContentBean.getId());
                    } else {
                        // Not logged in: opens login from the current activity and closes that
                        // activity unless it is the main activity.
                        ActivityUtils.launchActivity(ActivityUtils.getCurrentActivity(), LoginActivity.class);
                        if(!ActivityUtils.getCurrentActivity().getClass().getName().equals("com.rallefen.cxapp.view.activity.MainActivity")){
                            ActivityUtils.getCurrentActivity().finish();
                        }
                    }
                }
            });

            // Opens a detail screen with the post id and the serialized item as extras.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mainContentBean.getId());
                    bundle.putSerializable("data", mainContentBean);
                    // blog_type "3" is checked first, so topic posts open the topic detail
                    // whatever their type; then type "2" opens video detail and any other type
                    // opens image detail.
                    if(mainContentBean.getBlog_type().equals("3")){
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailTopicActivity.class, bundle);
                    }else  if (mainContentBean.getType().equals("2")) {

                        ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class, bundle);
                    } else {
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailImgActivity.class, bundle);
                    }
                }
            });
            //是否有删除权限
            if(!TextUtils.isEmpty(doctorID)&&doctorID.equals(MyInfo.get().getUserId())&&mainContentBean.getUser_id().equals(MyInfo.get().getUserId())){
                // Delete is offered only on a doctor page whose id equals the logged-in user, and
                // only on that user's own posts; the follow button is hidden then.
                mMcDelete.setVisibility(View.VISIBLE);
                mMcFollow.setVisibility(View.GONE);
                mMcDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // Nothing happens unless the user confirms in the dialog.
                         new AlertDialog(mContext,"提示","是否确定删除当前说说？","","取消","确定",true,false,true, new AlertDialog.onClickListener() {
                             @Override
                             public void onClick(Dialog dialog, boolean isOk) {
                                 if(isOk){
                                     delBlog(mainContentBean.getId());
                                     // Removes the row locally right after sending the delete,
                                     // without waiting for the server; position is the one
                                     // captured at bind, and the full rebind that follows
                                     // re-captures positions for every row.
                                     mList.remove(position);
                                     notifyDataSetChanged();
                                 }
                             }
                         }).show();
                    }
                });
            }else {
                mMcDelete.setVisibility(View.GONE);
                // The follow button shows when guanzhu is empty or "0"; any other value counts as
                // already followed.
                if (TextUtils.isEmpty(mainContentBean.getGuanzhu())||(mainContentBean.getGuanzhu().equals("0"))) {
                    mMcFollow.setVisibility(View.VISIBLE);
                } else {
                    mMcFollow.setVisibility(View.GONE);
                }
                mMcFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's follow button follows the reported state, and on success every
                        // post by the same user in the list is marked followed.
                        FriendUtil.toFriend(mainContentBean.getUser_id(), new FriendUtil.ToFriendListener() {
                            @Override
                            public void friendListener(boolean isFriend) {
                                if (isFriend) {
                                    mMcFollow.setVisibility(View.GONE);
                                    // Only the item data changes here, so other rows by this user
                                    // show the new state only after they are rebound.
                                    for(MainContentBean.MainContentData data:mList){
                                        if(mainContentBean.getUser_id().equals(data.getUser_id())){
                                            data.setGuanzhu("1");
                                        }
                                    }
                                } else {
                                    mMcFollow.setVisibility(View.VISIBLE);
                                }
                                // Event code 4 is posted whatever the result, so listeners refresh
                                // even when following did not happen.
                                EventBus.getDefault().post(new EventBean(4,"刷新找医生页"));
                            }
                        });
                    }
                });

            }


        }

        /**
         * Cleans the post text, builds the highlighted text and sets it, then decides after layout
         * whether to cut it to three lines with an expand toggle.
         */
        private void bindMcContent(final int position) {
            // First collapses a line break that repeats after optional whitespace into one break,
            // so "a\n\n\nb" becomes "a\nb". Then it drops one leading break. "&nbsp;" must be
            // stripped before "&nbs"; in the other order, "&nbsp;" would leave a stray "p;".
            String str = mList.get(position).getContent().replaceAll("((\r\n)|\n)[\\s\t ]*(\\1)+", "$1").replaceAll("^((\r\n)|\n)", "")
                    .replaceAll("&nbsp;", "").replaceAll("&nbs", "");
            // Passes the cleaned text with the keyword and the item's mention, project and topic
            // lists; the result is a SpannableString shown as-is.
            SpannableString colorString = TextUtil.getBlogContent(mContext, str, mKeyWord, mMcContent, mList.get(position).getAt_list(), mList.get(position).getProject_list(), mList.get(position).getTopic_list());
            mMcContent.setText(colorString);
            ViewGroup.LayoutParams lp = rlCover.getLayoutParams();

            // Line count is known only after layout, so the check waits for the next pre-draw
            // instead of running now.
            mMcContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the check run once per bind; otherwise it
                    // would fire on every frame and reset an expanded post to three lines.
                    mMcContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    // More than three lines: cut to three and show the expand label; three or
                    // fewer: remove the limit and hide the toggle with empty text.
                    if (mMcContent.getLineCount() > 3) {
                        mMcContent.setMaxLines(3);
                        mMcShow.setVisibility(View.VISIBLE);
                        mMcShow.setText("全文");
                    } else {//不超过三行，不需要显示全文
                        mMcContent.setMaxLines(Integer.MAX_VALUE);
                        mMcShow.setVisibility(View.GONE);
                        mMcShow.setText("");
                    }
                    return true;
                }
            });

            // The toggle's state is its own label text: the expand label removes the line limit,
            // the collapse label puts back three lines.
            mMcShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMcShow.getText().toString().equals("全文")) {
                        mMcContent.setMaxLines(Integer.MAX_VALUE);
                        mMcShow.setText("收起");
                    } else if (mMcShow.getText().toString().equals("收起")) {
                        mMcContent.setMaxLines(3);
                        mMcShow.setText("全文");
                    }
                }

            });

        }
    }

    /**
     * Sends the like toggle for one post id; all callbacks are empty, so failures are never shown
     * and the local count stays as changed.
     */
    private void toCommentPraise(String blogId) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("blog_id", blogId);
        HttpUtils.Post(dataMap, "https://api.example/blog/put-praise", new IHttpState() {
            @Override
            public void error(Throwable ex) {
            }

            @Override
            public void success(String data) {
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * Sends a delete for one post id; like the like request, its reply and any error are ignored,
     * and the row is already gone from the list.
     */
    private void delBlog(String id) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        HttpUtils.Post(dataMap, "https://api.example/blog/del-blog", new IHttpState() {
            @Override
            public void error(Throwable ex) {
            }

            @Override
            public void success(String data) {
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }
}
