/*
 * Feeds a RecyclerView with blog posts, binding each one through MainContentHolder.bind to an
 * avatar, a badge, a name, a like count, a cover image and formatted text. The constructor's list
 * is kept and changed in place. refreshList replaces its contents and addList appends to it, and
 * each picks a matching change notification. Tapping the avatar opens the author's page. Tapping
 * like, when logged in, flips the bean's like flag and count, updates the row and calls
 * toCommentPraise. Tapping the row opens a detail screen chosen by post type. A non-empty keyword
 * is passed to TextUtil to mark matches in the name and content.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailTopicActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogVideoActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：视频，文章，图片
 */
public class MainBlogsAdapter extends RecyclerView.Adapter<MainBlogsAdapter.MainContentHolder> {

    Activity mContext;
    List<MainContentBean.MainContentData> mList;
    /**
     * Empty by default, which turns off search marking in both the name and the content.
     */
    private String mKeyWord = "";
    /**
     * Set only by refreshList, so the addList call it makes redraws everything, then reset so
     * later appends use a ranged insert.
     */
    private boolean isRefresh = false;

    /**
     * Created only by the two-argument constructor.
     */
    public Handler mHandler;

    public MainBlogsAdapter(Activity activity, List<MainContentBean.MainContentData> list) {
        mContext = activity;
        mList = list;
        mHandler = new Handler();
    }

    public MainBlogsAdapter(Activity activity, List<MainContentBean.MainContentData> list,String keyword) {
        mContext = activity;
        mList = list;
        mKeyWord = keyword;
    }

    @Override
    public MainContentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_blogs_video, null, false);
        return new MainContentHolder(view);
    }

    @Override
    public void onBindViewHolder(MainContentHolder mainContentHolder, int i) {
        mainContentHolder.bind(i);
    }



    /**
     * The isRefresh flag must be set before addList, which reads it to choose notifyDataSetChanged
     * over an insert.
     */
    public void refreshList(List<MainContentBean.MainContentData> list) {
        mList.clear();
        isRefresh = true;
        addList(list);
    }

    /**
     * A null list returns at once, before any notification. Example of the ranged insert: with 10
     * items held and 5 appended, size becomes 15, so rows 10 to 14 are reported as inserted.
     */
    public void addList(List<MainContentBean.MainContentData> list) {
        if (list == null) {
            return;
        }
        if (mList != null && list != null) {
            mList.addAll(list);
        } else {
            mList = new ArrayList<>();
            mList.addAll(list);
        }
        
        if (isRefresh) {
            notifyDataSetChanged();
            isRefresh = false;
        } else {
            notifyItemRangeInserted(mList.size() - list.size(), list.size());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class MainContentHolder extends RecyclerView.ViewHolder {

        ImageView mMcAvatar;
        TextView mMcName;
        ImageView mMcIcon;
        TextView mMcLikes;
        ImageView mMcLikesImg;
        TextView mMcContent;
        LinearLayout mMcLikesLayout;
        ImageView mMcVideoImg,mMcImg;
        RelativeLayout blogVideoLayout;
        /**
         * Holds the like count worked out by the latest like tap on this holder; it is recomputed
         * from the bean on each tap.
         */
        int praise = 0;

        public MainContentHolder(View itemView) {
            super(itemView);
            blogVideoLayout = itemView.findViewById(R.id.blog_video_layout);
            mMcAvatar = itemView.findViewById(R.id.main_blog_avatar);
            mMcName = itemView.findViewById(R.id.main_blog_name);
            mMcIcon = itemView.findViewById(R.id.main_blog_icon);
            mMcLikes = itemView.findViewById(R.id.main_blog_likes);
            mMcLikesImg = itemView.findViewById(R.id.main_blog_likes_img);
            mMcLikesLayout = itemView.findViewById(R.id.blog_like_layout);
            mMcContent = itemView.findViewById(R.id.main_blog_content);
            mMcVideoImg = itemView.findViewById(R.id.main_blog_video_img);
            mMcImg = itemView.findViewById(R.id.main_blog_img);
        }

        public void bind(final int position) {
            // The bean is captured by the click handlers, which are replaced on every bind, so a
            // recycled holder always acts on its current post.
            final MainContentBean.MainContentData mainContentBean = mList.get(position);
            BitmapUtils.showCircleImage(mMcAvatar, mainContentBean.getHead_img_url());
            mMcAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到个人主页
                    Bundle bundle = new Bundle();
                    bundle.putString("data", mainContentBean.getUser_id());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                }
            });

            // The chengzan badge wins over the doctor badge when both conditions hold; with
            // neither, the icon is hidden.
            if ("1".equals(mainContentBean.getIs_chengzan()) || "4".equals(mainContentBean.getA_type())) {
                mMcIcon.setVisibility(View.VISIBLE);
                mMcIcon.setImageResource(R.mipmap.icon_chengzan_v);
            } else if ("1".equals(mainContentBean.getIs_doctor()) || "5".equals(mainContentBean.getA_type())) {
                mMcIcon.setVisibility(View.VISIBLE);
                mMcIcon.setImageResource(R.mipmap.icon_yishi_v);
            } else {
                mMcIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mKeyWord)){
                mMcName.setText(TextUtil.getSearchText(mContext,mainContentBean.getUsername(),mKeyWord));
            }else {
                mMcName.setText(mainContentBean.getUsername());
            }

            // An empty praise shows as "0", and an empty or "0" dianzan shows the unliked icon,
            // matching how the like tap below reads them.
            mMcLikes.setText(!TextUtils.isEmpty(mainContentBean.getPraise()) ? mainContentBean.getPraise() : "0");
            if (TextUtils.isEmpty(mainContentBean.getDianzan()) || mainContentBean.getDianzan().equals("0")) {
                mMcLikesImg.setImageResource(R.mipmap.icon_like_noselect);
            } else {
                mMcLikesImg.setImageResource(R.mipmap.icon_like_select_new);
            }
            mMcLikesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Integer.parseInt below throws if a non-empty praise string is not a number.
                    if (MyInfo.get().isIsLogin()) {
                        String dianzan = mainContentBean.getDianzan();
                        // An empty praise value counts as 0, as the display above shows it.
                        praise = TextUtils.isEmpty(mainContentBean.getPraise()) ? 0 : Integer.parseInt(mainContentBean.getPraise());
                        // An empty or "0" flag counts as not liked, as the icon above shows it. Any
                        // other value is treated as liked and set to "0".
                        if (TextUtils.isEmpty(dianzan) || dianzan.equals("0")) {
                            praise = praise + 1;
                            mMcLikesImg.setImageResource(R.mipmap.icon_like_select_new);
                            mainContentBean.setDianzan("1");
                        } else {
                            praise = praise - 1;
                            mMcLikesImg.setImageResource(R.mipmap.icon_like_noselect);
                            mainContentBean.setDianzan("0");
                        }
                        mainContentBean.setPraise(praise + "");
                        mMcLikes.setText(praise + "");
                        // The bean and the views are updated before the request. Its callbacks do
                        // nothing, so the shown count does not depend on the response.
                        toCommentPraise(mainContentBean.getId());

                    } else {
                        // The login screen opens over whatever activity is current, and that
                        // activity is finished unless it is MainActivity.
                        ActivityUtils.launchActivity(ActivityUtils.getCurrentActivity(), LoginActivity.class);
                        if (!ActivityUtils.getCurrentActivity().getClass().getName().equals("com.rallefen.cxapp.view.activity.MainActivity")) {
                            ActivityUtils.getCurrentActivity().finish();
                        }
                    }
                }
            });
            // The play overlay is hidden first so a recycled row never keeps it. Type "2" posts
            // are checked for a video and all others for an image.
            mMcVideoImg.setVisibility(View.GONE);
            if (mainContentBean.getType().equals("2") ? mainContentBean.getVideo().size() > 0 : mainContentBean.getImage().size() > 0){
                mMcImg.setVisibility(View.VISIBLE);
                String imgUrl = null;
                int width = 0,height = 0;
                if (mainContentBean.getType().equals("2")){
                    mMcVideoImg.setVisibility(View.VISIBLE);
                    imgUrl = mainContentBean.getVideo().get(0).getVideo_img();
                    // Integer.valueOf throws on a width or height that is not a number.
                    width = Integer.valueOf(mainContentBean.getVideo().get(0).getImg_width());
                    height = Integer.valueOf(mainContentBean.getVideo().get(0).getImg_height());
                }else {
                    mMcVideoImg.setVisibility(View.GONE);
                    imgUrl = mainContentBean.getImage().get(0).getPath();
                    width = Integer.valueOf(mainContentBean.getImage().get(0).getImg_width());
                    height = Integer.valueOf(mainContentBean.getImage().get(0).getImg_height());
                }
                ViewGroup.LayoutParams layoutParams = mMcImg.getLayoutParams();
                // Worked example: with a screen width of 1080 and dp2px(15) returning 45, width is
                // (1080-45)/2 = 517. For a 400x800 picture, height is capped to 600, and the view
                // height becomes 517*600/400 = 775 after integer division.
                layoutParams.width = (CxApplication.screenWidth- DensityUtil.dp2px(15))/2;
                // 高度最多为宽度的 1.5 倍
                if (height > width * 1.5) {
                    height = (int) (width * 1.5);
                }
                // A zero width would divide by zero, so the view is made square instead.
                if (width != 0){
                    layoutParams.height = layoutParams.width * height / width;
                }else {
                    layoutParams.height = layoutParams.width;
                }
                mMcImg.setLayoutParams(layoutParams);
                BitmapUtils.showBitmap(mMcImg,imgUrl);
            }else {
                mMcImg.setVisibility(View.GONE);
            }

            // Content that is null or only whitespace hides the text view altogether.
            if (mainContentBean.getContent() != null && !mainContentBean.getContent().trim().equals("")){
                mMcContent.setVisibility(View.VISIBLE);
                String str = mList.get(position).getContent();
                // Collapses a line break followed by optional whitespace and further copies of the
                // same break into a single break, so "a\n\n\nb" becomes "a\nb".
                str = str.replaceAll("((\r\n)|\n)[\\s\t ]*(\\1)+", "$1");
                // Removes a single leading line break that the collapse above can leave at the
                // start.
                str = str.replaceAll("^((\r\n)|\n)","");
                // TextUtil builds the styled text from the content, the keyword and the post's at,
                // project and topic lists.
                SpannableString spannableString = TextUtil.getBlogContent(mContext,str,mKeyWord,mMcContent
                        ,mList.get(position).getAt_list()
                        ,mList.get(position).getProject_list()
                        ,mList.get(position).getTopic_list());
                mMcContent.setText(spannableString);

            }else {
                mMcContent.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("1111111111"+ GsonUtils.toJson(mainContentBean));
                    LogUtils.e("1111111111"+ MyInfo.get().getLikeVideoSplit());
                    // A non-empty project name is stored in MyInfo as the like-video split before
                    // the detail screen opens.
                    if (!TextUtils.isEmpty(mainContentBean.getProject_name())){
                        if (!TextUtils.isEmpty(MyInfo.get().getLikeVideoSplit())){
                            MyInfo.get().setLikeVideoSplit(mainContentBean.getProject_name());
                        }else {
                            MyInfo.get().setLikeVideoSplit(mainContentBean.getProject_name());
                        }
                    }
                    // The detail screen receives the post id as "id", the whole bean as "data" and
                    // its adapter position as "posi".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mainContentBean.getId());
                    bundle.putSerializable("data", mainContentBean);
                    bundle.putInt("posi", position);
                    // Type "2" opens the video screen, "3" the topic screen, and any other type
                    // the image detail screen.
                    if (mainContentBean.getType().equals("2")){
                        ActivityUtils.launchActivity(mContext, DoctorBlogVideoActivity.class, bundle);
                    }else if (mainContentBean.getType().equals("3")){
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailTopicActivity.class, bundle);
                    }else {
                        ActivityUtils.launchActivity(mContext, DoctorBlogDetailImgActivity.class, bundle);
                    }

                }
            });

        }
    }




    /**
     * 是否点赞
     *
     * @param blogId 文章id
     */
    private void toCommentPraise(String blogId) {
        // Sends only the blog id. The request carries no like or unlike flag, and the local flag
        // has already been flipped by the like tap.
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", blogId);
        HttpUtils.Post(map, "https://api.example/blog/put-praise", new IHttpState() {
            @Override
            public void progress(float currentLength, long totalLength) {

            }

            @Override
            public void success(String string) {
            }

            @Override
            public void error(Throwable throwable) {
            }
        });
    }
}
