/*
 * Supplies one ViewPager page per blog video item. Each page shows the item's thumbnail, author,
 * badge, follow state, linked-item label, collapsible text, and its like, collect, comment and
 * share counts. Pages are recycled: destroyItem detaches a page, cancels its video preload and
 * parks it in a pool. instantiateItem takes a view from that pool before inflating a new one, and
 * finds the holder through the view's tag. A like or collect click changes the item and the
 * on-screen count at once, then posts to the server. Network results reach the UI through one
 * Handler, which shows the share dialog or a toast, or posts an EventBus event.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhengtu.videoplayer.ui.util.cache.PreloadManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorBlogDetailBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.MainContentBean;
import com.rallefen.cxapp.bean.ShareBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.pay.ShareHrefDialog;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.view.activity.ProjectEncyclopediaActivity;
import com.rallefen.cxapp.view.blog.bean.PraiseSuccessBean;
import com.rallefen.cxapp.view.blog.util.BlogCommentWindow;
import com.rallefen.cxapp.view.blog.widget.BlogVideoView;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.widget.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the item list by reference. Flags changed by the click handlers (like, collect, follow)
 * stay on the item objects, so a later rebind of the same item shows them.
 */
public class BlogVideoAdapter extends PagerAdapter {
    private List<MainContentBean.MainContentData> mVideoBeans;
    /**
     * Detached page views waiting to be reused. Each carries its ViewHolder as its tag, set in the
     * holder's constructor.
     */
    private List<View> mViewPool = new ArrayList<>();
    private Activity mActivity;
    /**
     * Only whether it is set matters here: a non-null listener lets the comment window open.
     */
    private OnCommentOnClickListener mListeher;
    /**
     * Handed to the comment window on the next comment click, then cleared to empty. So only the
     * first comment click after construction or updateData passes the given value.
     */
    private String comId= "";

    public BlogVideoAdapter(Activity activity, List<MainContentBean.MainContentData> videoList,String type) {
        mVideoBeans = videoList;
        mActivity = activity;
        comId = type;
    }
    /**
     * Swaps in a new list and comId. getItemPosition returns POSITION_NONE, so
     * notifyDataSetChanged makes the pager destroy and re-create every page, and each visible page
     * rebinds to the new list.
     */
    public void updateData(List<MainContentBean.MainContentData> mainContentData,String type) {
        mVideoBeans = mainContentData;
        comId = type;
        notifyDataSetChanged();
    }


    /**
     * Must be called with a non-null listener before comment clicks can open the comment window.
     */
    public void setListener(OnCommentOnClickListener listener) {
        this.mListeher = listener;
    }

    /**
     * Caches one page's views and per-page state. A reused view keeps its holder; instantiateItem
     * rebinds the views, mPreloadPath and mPosition each time.
     */
    public static class ViewHolder {
        //视频缩略图
        public ImageView mThumb;
        public int mPosition;
        // First video path registered for preload at the last bind.
        public String mPreloadPath;
        //播放容器
        @BindView(R.id.container)
        public FrameLayout mPlayerContainer;
        //播放View
        @BindView(R.id.blog_video_view)
        public BlogVideoView mBlogVideoView;
        //医生分享
        @BindView(R.id.blog_share)
        TextView mBlogShareNumber;
        //顶部分享
        @BindView(R.id.blog_share_img)
        ImageView mBlogTopShare;
        @BindView(R.id.blog_share_layout)
        LinearLayout mBlogShareLayout;

        //医生头像
        @BindView(R.id.blog_video_avatar)
        ImageView mBlogVideoAvatar;
        //医生名字
        @BindView(R.id.blog_video_name)
        TextView mBlogVideoName;
        //关注按钮
        @BindView(R.id.blog_video_follow_iv)
        ImageView mBlogVideoFollowIv;
        //文本内容（即：博客用户发的文本内容）
        @BindView(R.id.blog_doctor_blog)
        TextView mBlogDoctorBlog;
        //发表文本时间
        @BindView(R.id.blog_video_date)
        TextView mBlogVideoDate;
        //文本控制按钮
        @BindView(R.id.blog_video_blog_controller)
        TextView mBlogVideoBlogController;
        //根据类型来显示对应的功能：如：项目：显示项目功能，商品，on..
        @BindView(R.id.blog_detail_project)
        TextView mBlogDetailProject;

        //点赞按钮
        @BindView(R.id.blog_detail_like_layout)
        LinearLayout mBlogDetailLikeLayout;
        @BindView(R.id.blog_likes_img)
        ImageView mBlogLikeImg;
        @BindView(R.id.blog_likes)
        TextView mBlogLikes;

        //收藏按钮
        @BindView(R.id.blog_collect_layout)
        LinearLayout mBlogDetailCollectLayout;
        @BindView(R.id.blog_collect_img)
        ImageView mBlogCollectImg;
        @BindView(R.id.blog_collect)
        TextView mBlogCollect;

        //评论按钮
        @BindView(R.id.blog_comment_layout)
        LinearLayout mBlogCommentLayout;
        @BindView(R.id.blog_comment_img)
        ImageView mBlogCommentImg;
        @BindView(R.id.blog_comment)
        TextView mBlogComment;
        @BindView(R.id.iv_icon)
        ImageView mIcon;
        /**
         * Scratch counts for the like and collect clicks. Each click first recomputes them from
         * the item, so a value left over from an earlier page is never used.
         */
        public int praise = 0;
        public int collect = 0;

        /**
         * Order matters. ButterKnife.bind must fill mBlogVideoView before the thumbnail is looked
         * up inside it. The tag is how instantiateItem and destroyItem get the holder back from a
         * pooled view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mThumb = mBlogVideoView.findViewById(R.id.iv_thumb);
            view.setTag(this);
        }
    }

    public interface OnCommentOnClickListener {
        void onItemClick(String id, String name, String position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of an exception.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages. The cost is a
        // full rebind; in return, no page keeps showing an old item.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;
        // Takes the oldest pooled view. Removing it from the pool keeps one view from being bound
        // to two pages at once.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        // Only a fresh view needs inflating. attachToRoot is false because container.addView
        // attaches the page at the end of this method.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_blog_video, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        // Throws IndexOutOfBoundsException if position is outside the current list.
        MainContentBean.MainContentData mMainContentData = mVideoBeans.get(position);

        //视频缩略图
        BitmapUtils.showBitmap(viewHolder.mThumb, mMainContentData.getVideo().get(0).getVideo_img());
        //将视频 添加在预加载缓存中
        viewHolder.mPreloadPath = mMainContentData.getVideo().get(0).getPath();
        // The path is stored on the holder so destroyItem removes exactly this task. getVideo()
        // must hold at least one entry, or these get(0) calls throw.
        PreloadManager.getInstance(context).addPreloadTask(viewHolder.mPreloadPath, position);
        //加载图片
        BitmapUtils.showCircleImage(viewHolder.mBlogVideoAvatar, mMainContentData.getHead_img_url());
        //name
        viewHolder.mBlogVideoName.setText("@" + mMainContentData.getUsername());
        // is_doctor==1 或 a_type==5 显示医师V  a_type==4 显示成长V
        if ("1".equals(mMainContentData.getIs_doctor()) || "5".equals( mMainContentData.getA_type()) ) {
            // is_doctor "1" or a_type "5" wins over a_type "4". For example, is_doctor "1" with
            // a_type "4" shows the first badge. a_type "4" alone shows the second badge, and any
            // other item hides the icon.
            viewHolder.mIcon.setVisibility(View.VISIBLE);
            viewHolder.mIcon.setImageResource(R.mipmap.icon_yishi_v);
        } else if("4".equals(mMainContentData.getA_type())){
            viewHolder.mIcon.setVisibility(View.VISIBLE);
            viewHolder.mIcon.setImageResource(R.mipmap.icon_chengzan_v);
        } else {
            viewHolder.mIcon.setVisibility(View.GONE);
        }

        // Only an exact "0" shows the follow button. Null, empty or any other value hides it.
        if ("0".equals(mMainContentData.getGuanzhu())) {
            viewHolder.mBlogVideoFollowIv.setVisibility(View.VISIBLE);
            viewHolder.mBlogVideoFollowIv.setImageResource(R.mipmap.icon_guanzhu);
        } else {
            viewHolder.mBlogVideoFollowIv.setVisibility(View.GONE);
            viewHolder.mBlogVideoFollowIv.setImageResource(R.mipmap.icon_guanzhu_select);
        }

        //根据类型来显示对应的功能标签
        if (!TextUtils.isEmpty(mMainContentData.getProject_name())) {
            // The first non-empty name wins: project, then goods, then product. For example, an
            // item with both a goods name and a product name shows the goods name. Only the
            // product name is wrapped in '#'. Each case also sets its own left icon.
            viewHolder.mBlogDetailProject.setVisibility(View.VISIBLE);
            viewHolder.mBlogDetailProject.setText(mMainContentData.getProject_name());
            viewHolder.mBlogDetailProject.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_blog_type_baike, 0, 0, 0);
        } else if (!TextUtils.isEmpty(mMainContentData.getGoods_name())) {
            viewHolder.mBlogDetailProject.setVisibility(View.VISIBLE);
            viewHolder.mBlogDetailProject.setText(mMainContentData.getGoods_name());
            viewHolder.mBlogDetailProject.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_blog_type_goods, 0, 0, 0);
        } else if (!TextUtils.isEmpty(mMainContentData.getProduct_name())) {
            viewHolder.mBlogDetailProject.setVisibility(View.VISIBLE);
            viewHolder.mBlogDetailProject.setText("#" + mMainContentData.getProduct_name() + "#");
            viewHolder.mBlogDetailProject.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_blog_type_project, 0, 0, 0);
        } else {
            viewHolder.mBlogDetailProject.setVisibility(View.GONE);
        }

        // The time string is shown as received, with no formatting.
        viewHolder.mBlogVideoDate.setText(mMainContentData.getCreated_time());

        // getContent() must not be null here, since replaceAll is called on it.
        String content = mMainContentData.getContent();
        // Turns a line break, any blank space after it, and repeats of the same break into one
        // break. For example, "a\n  \n\nb" becomes "a\nb".
        String replace = content.replaceAll("((\r\n)|\n)[\\s\t ]*(\\1)+","$1");
        // Then drops one leading break, so "\nhello" becomes "hello".
        String str = replace.replaceAll("^((\r\n)|\n)", "");

        //文本内容需要过滤函数
        SpannableString spannableString = TextUtil.getVideoContent(mActivity, str, "", viewHolder.mBlogDoctorBlog);
        // The text gets its final styling from TextUtil.getVideoContent before the line count is
        // checked.
        viewHolder.mBlogDoctorBlog.setText(spannableString);

        // The line count is only known after layout, so the check waits for the next pre-draw. The
        // listener removes itself first, so it runs once per bind and does not pile up on reused
        // views.
        viewHolder.mBlogDoctorBlog.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewHolder.mBlogDoctorBlog.getViewTreeObserver().removeOnPreDrawListener(this);
                // More than two lines: clamp to two and show the controller with the expand label.
                // Otherwise show every line, hide the controller and clear its text, so an old
                // label on a reused page cannot drive the toggle.
                if (viewHolder.mBlogDoctorBlog.getLineCount() > 2) {
                    viewHolder.mBlogDoctorBlog.setMaxLines(2);
                    viewHolder.mBlogVideoBlogController.setVisibility(View.VISIBLE);
                    viewHolder.mBlogVideoBlogController.setText("展开");
                } else {
                    viewHolder.mBlogDoctorBlog.setMaxLines(Integer.MAX_VALUE);
                    viewHolder.mBlogVideoBlogController.setVisibility(View.GONE);
                    viewHolder.mBlogVideoBlogController.setText("");
                }
                // Returning false cancels this draw pass, so the view is drawn again with the new
                // line limit.
                return false;
            }
        });

        viewHolder.mBlogVideoBlogController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The controller's own text is the toggle state. The expand label gives unlimited
                // lines and sets the collapse label; the collapse label gives two lines and sets
                // the expand label back. Any other text does nothing.
                if (viewHolder.mBlogVideoBlogController.getText().toString().equals("展开")) {
                    viewHolder.mBlogDoctorBlog.setMaxLines(Integer.MAX_VALUE);
                    viewHolder.mBlogVideoBlogController.setText("收起");
                } else if (viewHolder.mBlogVideoBlogController.getText().toString().equals("收起")) {
                    viewHolder.mBlogDoctorBlog.setMaxLines(2);
                    viewHolder.mBlogVideoBlogController.setText("展开");
                }
            }
        });

        // Counts arrive as strings. Empty or "0" shows a word instead of a number, and the likes,
        // collects and shares below follow the same rule.
        if (TextUtils.isEmpty(mMainContentData.getComment()) || "0".equals(mMainContentData.getComment())) {
            viewHolder.mBlogComment.setText("写评论");
        } else {
            viewHolder.mBlogComment.setText(mMainContentData.getComment());
        }

        if (TextUtils.isEmpty(mMainContentData.getPraise()) || "0".equals(mMainContentData.getPraise())) {
            viewHolder.mBlogLikes.setText("赞");
        } else {
            viewHolder.mBlogLikes.setText(mMainContentData.getPraise());
        }
        // Dianzan is the current user's like flag, separate from the praise count above it.
        if (TextUtils.isEmpty(mMainContentData.getDianzan()) || mMainContentData.getDianzan().equals("0")) {
            viewHolder.mBlogLikeImg.setImageResource(R.mipmap.icon_like_white);
        } else {
            viewHolder.mBlogLikeImg.setImageResource(R.mipmap.icon_like_select);
        }

        viewHolder.mBlogDetailLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in: open the login screen. The current activity is finished unless it
                // is MainActivity, so the main screen is never closed this way.
                if (MyInfo.get().isIsLogin()) {
                    if (mMainContentData != null) {
                        // The item, icon and count change before the request is sent. The
                        // request's result does not change them back.
                        String pause = mMainContentData.getDianzan();
                        // An empty or null getPraise() counts as zero, as in the bind above;
                        // otherwise it must hold an integer string.
                        viewHolder.praise = TextUtils.isEmpty(mMainContentData.getPraise()) ? 0 : Integer.parseInt(mMainContentData.getPraise());
                        // "0", empty or null means not yet liked. Any other value counts as liked,
                        // so a click removes the like.
                        if (TextUtils.isEmpty(pause) || pause.equals("0")) {
                            // For example, praise "12" and not liked: the count becomes 13, the
                            // flag "1" and the label "13". A second click returns to 12 and flag
                            // "0".
                            viewHolder.praise++;
                            viewHolder.mBlogLikeImg.setImageResource(R.mipmap.icon_like_select);
                            viewHolder.mBlogLikeImg.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.like));
                            mMainContentData.setDianzan("1");
                        } else {
                            viewHolder.praise--;
                            viewHolder.mBlogLikeImg.setImageResource(R.mipmap.icon_like_white);
                            mMainContentData.setDianzan("0");
                        }
                        mMainContentData.setPraise(viewHolder.praise + "");
                        // A count of zero shows the word label, matching the rule used when
                        // binding.
                        if (viewHolder.praise==0){
                            viewHolder.mBlogLikes.setText("赞");
                        }else {
                            viewHolder.mBlogLikes.setText(viewHolder.praise + "");
                        }
                        // The same request, carrying only the blog id, is sent for both like and
                        // unlike.
                        toCommentPraise(mMainContentData.getId());
                    }
                } else {
                    // ActivityUtils.getCurrentActivity() is used rather than mActivity, so the
                    // login screen launches from whichever activity is in front.
                    ActivityUtils.launchActivity(ActivityUtils.getCurrentActivity(), LoginActivity.class);
                    if (!ActivityUtils.getCurrentActivity().getClass().getName().equals("com.rallefen.cxapp.view.activity.MainActivity")) {
                        ActivityUtils.getCurrentActivity().finish();
                    }
                }
            }
        });

        if (TextUtils.isEmpty(mMainContentData.getCollect()) || "0".equals(mMainContentData.getCollect())) {
            viewHolder.mBlogCollect.setText("收藏");
        } else {
            viewHolder.mBlogCollect.setText(mMainContentData.getCollect());
        }
        // is_collect is the user's collect flag, while getCollect holds the count.
        if (TextUtils.isEmpty(mMainContentData.getIs_collect()) || mMainContentData.getIs_collect().equals("0")) {
            viewHolder.mBlogCollectImg.setImageResource(R.mipmap.icon_blog_collect_close);
        } else {
            viewHolder.mBlogCollectImg.setImageResource(R.mipmap.icon_blog_collect_open);
        }
        viewHolder.mBlogDetailCollectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isIsLogin()) {
                    if (mMainContentData != null) {
                        String is_collect = mMainContentData.getIs_collect();
                        // Same rules as likes: an empty or null getCollect() counts as zero, and
                        // "0", empty or null getIs_collect() means not collected.
                        viewHolder.collect = TextUtils.isEmpty(mMainContentData.getCollect()) ? 0 : Integer.parseInt(mMainContentData.getCollect());

                        // For example, collect "3" and not collected becomes 4, flag "1", label
                        // "4". Collect "1" and already collected becomes 0, flag "0", and the
                        // label shows the word.
                        if (TextUtils.isEmpty(is_collect) || is_collect.equals("0")) {
                            viewHolder.collect++;
                            viewHolder.mBlogCollectImg.setImageResource(R.mipmap.icon_blog_collect_select);
                            viewHolder.mBlogCollectImg.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.like));
                            mMainContentData.setIs_collect("1");
                        } else {
                            viewHolder.collect--;
                            viewHolder.mBlogCollectImg.setImageResource(R.mipmap.icon_blog_collect_white);
                            mMainContentData.setIs_collect("0");
                        }
                        mMainContentData.setCollect(viewHolder.collect + "");
                        if (viewHolder.collect==0){
                            viewHolder.mBlogCollect.setText("收藏");
                        }else {
                            viewHolder.mBlogCollect.setText(viewHolder.collect + "");
                        }
                        // The response to this request is not read.
                        toCommentCollect(mMainContentData.getId());
                    }
                } else {
                    ActivityUtils.launchActivity(ActivityUtils.getCurrentActivity(), LoginActivity.class);
                    if (!ActivityUtils.getCurrentActivity().getClass().getName().equals("com.rallefen.cxapp.view.activity.MainActivity")) {
                        ActivityUtils.getCurrentActivity().finish();
                    }
                }
            }
        });

        if (TextUtils.isEmpty(mMainContentData.getShare()) || "0".equals(mMainContentData.getShare())) {
            viewHolder.mBlogShareNumber.setText("分享");
        } else {
            viewHolder.mBlogShareNumber.setText(mMainContentData.getShare());
        }
        viewHolder.mBlogCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window opens only once a non-null listener has been set; otherwise a
                // network-error toast is shown.
                if (mMainContentData != null && mListeher != null) {
                    // Passes the item's id, the author's id, the current comment count, comId and
                    // this page's position.
                    BlogCommentWindow.initComment(mActivity, mMainContentData.getId(), mMainContentData.getUser_id(), R.id.blog_video_view, mMainContentData.getComment(), comId,position);
                    comId = "";
                } else {
                    ToastUtils.show("网络加载错误");
                }
            }
        });
        // The avatar and the name both open the author's center, passing the author's user id
        // under the key "data".
        viewHolder.mBlogVideoAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMainContentData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", mMainContentData.getUser_id());
                    ActivityUtils.launchActivity(mActivity, DoctorsCenterActivity.class, bundle);
                }
            }
        });
        viewHolder.mBlogVideoName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMainContentData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", mMainContentData.getUser_id());
                    ActivityUtils.launchActivity(mActivity, DoctorsCenterActivity.class, bundle);
                }
            }
        });
        //关注
        viewHolder.mBlogVideoFollowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMainContentData != null) {
                    // On success the button hides and guanzhu becomes "1", so a later bind of this
                    // item also hides it. On failure the button stays visible.
                    FriendUtil.toFriend(mMainContentData.getUser_id(), new FriendUtil.ToFriendListener() {
                        @Override
                        public void friendListener(boolean isSuccess) {
                            if (isSuccess) {
                                viewHolder.mBlogVideoFollowIv.setVisibility(View.GONE);
                                mMainContentData.setGuanzhu("1");
                            } else {
                                viewHolder.mBlogVideoFollowIv.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });
        //项目跳转
        viewHolder.mBlogDetailProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMainContentData != null) {
                    Bundle bundle = new Bundle();
                    // The target is picked by the first non-empty id (project, goods, product). If
                    // there is none, the click does nothing.
                    if (!TextUtils.isEmpty(mMainContentData.getProject_id())) {
                        bundle.putString("id", mMainContentData.getProject_id());
                        ActivityUtils.launchActivity(mActivity, ProjectEncyclopediaActivity.class, bundle);
                    } else if (!TextUtils.isEmpty(mMainContentData.getGoods_id())) {
                        bundle.putString("id", mMainContentData.getGoods_id());
                        ActivityUtils.launchActivity(mActivity, GoodsDetailsActivity.class, bundle);
                    } else if (!TextUtils.isEmpty(mMainContentData.getProduct_id())) {
                        bundle.putString("id", mMainContentData.getProduct_id());
                        ActivityUtils.launchActivity(mActivity, ProjectDetailsActivity.class, bundle);
                    }
                }
            }
        });

        //分享
        viewHolder.mBlogTopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMainContentData != null) {
                    // Fetches the post details first. mHandler builds the share dialog from that
                    // response, not from the list item.
                    getBlog(mMainContentData.getId());
                }
            }
        });
        viewHolder.mPosition = position;
        // Attaching here is what puts the page on screen; inflation above left it detached.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Cancels the page's preload by the same first-video path instantiateItem registered, then
     * pools the view. The path is kept on the view's holder, so position is not read.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem.
        View itemView = (View) object;

        //从container中移除指定position位置的视图
        container.removeView(itemView);
        // Every page view has its holder as its tag, set in the ViewHolder constructor.
        ViewHolder viewHolder = (ViewHolder) itemView.getTag();

        //释放预加载
        PreloadManager.getInstance(container.getContext()).removePreloadTask(viewHolder.mPreloadPath);

        //将当前视图缓存到预缓存集合中
        mViewPool.add(itemView);
    }

    /***
     * 自身博客的点赞
     */
    private void toCommentPraise(final String blog_id) {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", blog_id);
        // Posts the blog id. A response whose error field is 1, the value this class treats as
        // success, sends message 1001 with the blog id and the server's praise count. Other
        // responses and failures are dropped.
        HttpUtils.Post(map, "https://api.example/blog/put-praise", new IHttpState() {
            @Override
            public void success(String data) {
                LogUtils.e(data);
                PraiseSuccessBean mBean = GsonUtils.toObj(data,PraiseSuccessBean.class);
                if (mBean.getError()==1){
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = blog_id;
                    // The count sits two data levels down in the response.
                    message.arg1 = mBean.getData().getData().getPraise();
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void error(Throwable data) {
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /***
     * 自身博客的收藏
     */
    private void toCommentCollect(final String blog_id) {
        Map<String, String> map = new HashMap<>();
        map.put("blog_id", blog_id);
        // Posts the blog id. Success, error and progress are all ignored.
        HttpUtils.Post(map, "https://api.example/blog/put-collect", new IHttpState() {
            @Override
            public void success(String data) {

            }

            @Override
            public void error(Throwable data) {

            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * The last get-blog-info response, written by getBlog's callback and read by mHandler. A newer
     * response replaces it.
     */
    DoctorBlogDetailBean mBean;
    /**
     * Created without a looper argument, so it is tied to the looper of the thread that builds the
     * adapter. Network callbacks hand UI work to that thread through message codes: 0 for the
     * share dialog, 1 for the server-error toast, -1 for the network toast, and 1001 for the
     * like-count event.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Shows the server's message only when one is present.
                    if (mBean != null && !TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 0:
                    // Case 0 is sent only after an error value of 1, with mBean already set. The
                    // first video's image becomes the dialog thumbnail.
                    ShareBean shareBean = mBean.getData().getShare();
                    ShareHrefDialog dialog = new ShareHrefDialog(mActivity, R.style.shareDialog,
                            mBean.getData().getInto().getVideo().get(0).getVideo_img(),
                            shareBean.getShare_title(), shareBean.getShare_desc(), shareBean.getShare_url(),
                            shareBean.getTypeid(), shareBean.getType(), shareBean);
                    // A non-empty mini_url switches the dialog to mini-program sharing with that
                    // url.
                    if (!TextUtils.isEmpty(shareBean.getMini_url())) {
                        //小程序
                        dialog.setIsWXMini(true);
                        dialog.setShareMiniUrl(shareBean.getMini_url());
                    }
                    dialog.setUserId(mBean.getData().getInto().getUser_id());
                    dialog.show();
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1001:
                    // Event type 1 carries the blog id as its message and the server's praise
                    // count as its index.
                    EventBean eventBean = new EventBean();
                    eventBean.setType(1);
                    eventBean.setMsg((String) msg.obj);
                    eventBean.setIndex(msg.arg1);
                    EventBus.getDefault().post(eventBean);
                    break;
            }
        }
    };

    /**
     * 获取帖子详情
     */
    private void getBlog(String id) {
        Map<String, String> map = new HashMap<>();
        // Sends the logged-in user's id from MyInfo along with the post id.
        map.put("user_id", MyInfo.get().getMd5UserId());
        map.put("id", id);
        HttpUtils.Post(map, "https://api.example/blog/get-blog-info", new IHttpState() {
            @Override
            public void success(String data) {
                // Stored in the shared field before sending the message, because the handler reads
                // mBean rather than the message.
                mBean = GsonUtils.toObj(data, DoctorBlogDetailBean.class);
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable data) {
                // A transport failure maps to code -1, the generic network-error toast.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }
}
