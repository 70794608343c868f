/*
 * Fills the view fields of a BlogVideoAdapter.ViewHolder from one inflated page, and clears them
 * again on unbind. The constructor looks up each view by its resource ID inside the source view
 * and casts it to the field's type. ButterKnife's findRequiredViewAsType throws if a view is
 * absent or has another type, and the description string names the field in that error. unbind()
 * works once: it drops the holder reference first and then nulls every field, so the page's views
 * are no longer reached through the holder.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.blog.widget.BlogVideoView;

public class BlogVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, which is how a second unbind call
   * is detected.
   */
  private BlogVideoAdapter.ViewHolder target;

  /**
   * Runs inside ButterKnife.bind in the holder's constructor, so every field below is set before
   * that constructor goes on to read mBlogVideoView.
   */
  public BlogVideoAdapter$ViewHolder_ViewBinding(BlogVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both the container and the video view must exist in the page layout. The holder searches the
    // video view for its thumbnail right after binding.
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mPlayerContainer'", FrameLayout.class);
    target.mBlogVideoView = Utils.findRequiredViewAsType(source, R.id.blog_video_view, "field 'mBlogVideoView'", BlogVideoView.class);
    // The share count text and the share image are separate views. Only the image (mBlogTopShare)
    // gets the adapter's share click.
    target.mBlogShareNumber = Utils.findRequiredViewAsType(source, R.id.blog_share, "field 'mBlogShareNumber'", TextView.class);
    target.mBlogTopShare = Utils.findRequiredViewAsType(source, R.id.blog_share_img, "field 'mBlogTopShare'", ImageView.class);
    target.mBlogShareLayout = Utils.findRequiredViewAsType(source, R.id.blog_share_layout, "field 'mBlogShareLayout'", LinearLayout.class);
    target.mBlogVideoAvatar = Utils.findRequiredViewAsType(source, R.id.blog_video_avatar, "field 'mBlogVideoAvatar'", ImageView.class);
    target.mBlogVideoName = Utils.findRequiredViewAsType(source, R.id.blog_video_name, "field 'mBlogVideoName'", TextView.class);
    target.mBlogVideoFollowIv = Utils.findRequiredViewAsType(source, R.id.blog_video_follow_iv, "field 'mBlogVideoFollowIv'", ImageView.class);
    target.mBlogDoctorBlog = Utils.findRequiredViewAsType(source, R.id.blog_doctor_blog, "field 'mBlogDoctorBlog'", TextView.class);
    target.mBlogVideoDate = Utils.findRequiredViewAsType(source, R.id.blog_video_date, "field 'mBlogVideoDate'", TextView.class);
    target.mBlogVideoBlogController = Utils.findRequiredViewAsType(source, R.id.blog_video_blog_controller, "field 'mBlogVideoBlogController'", TextView.class);
    target.mBlogDetailProject = Utils.findRequiredViewAsType(source, R.id.blog_detail_project, "field 'mBlogDetailProject'", TextView.class);
    target.mBlogDetailLikeLayout = Utils.findRequiredViewAsType(source, R.id.blog_detail_like_layout, "field 'mBlogDetailLikeLayout'", LinearLayout.class);
    target.mBlogLikeImg = Utils.findRequiredViewAsType(source, R.id.blog_likes_img, "field 'mBlogLikeImg'", ImageView.class);
    target.mBlogLikes = Utils.findRequiredViewAsType(source, R.id.blog_likes, "field 'mBlogLikes'", TextView.class);
    target.mBlogDetailCollectLayout = Utils.findRequiredViewAsType(source, R.id.blog_collect_layout, "field 'mBlogDetailCollectLayout'", LinearLayout.class);
    target.mBlogCollectImg = Utils.findRequiredViewAsType(source, R.id.blog_collect_img, "field 'mBlogCollectImg'", ImageView.class);
    target.mBlogCollect = Utils.findRequiredViewAsType(source, R.id.blog_collect, "field 'mBlogCollect'", TextView.class);
    target.mBlogCommentLayout = Utils.findRequiredViewAsType(source, R.id.blog_comment_layout, "field 'mBlogCommentLayout'", LinearLayout.class);
    target.mBlogCommentImg = Utils.findRequiredViewAsType(source, R.id.blog_comment_img, "field 'mBlogCommentImg'", ImageView.class);
    target.mBlogComment = Utils.findRequiredViewAsType(source, R.id.blog_comment, "field 'mBlogComment'", TextView.class);
    // The badge icon. The adapter shows, swaps or hides it on each bind, depending on the item's
    // flags.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlogVideoAdapter.ViewHolder target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor has a matching null assignment here. A field added there
    // needs a line here as well.
    target.mPlayerContainer = null;
    target.mBlogVideoView = null;
    target.mBlogShareNumber = null;
    target.mBlogTopShare = null;
    target.mBlogShareLayout = null;
    target.mBlogVideoAvatar = null;
    target.mBlogVideoName = null;
    target.mBlogVideoFollowIv = null;
    target.mBlogDoctorBlog = null;
    target.mBlogVideoDate = null;
    target.mBlogVideoBlogController = null;
    target.mBlogDetailProject = null;
    target.mBlogDetailLikeLayout = null;
    target.mBlogLikeImg = null;
    target.mBlogLikes = null;
    target.mBlogDetailCollectLayout = null;
    target.mBlogCollectImg = null;
    target.mBlogCollect = null;
    target.mBlogCommentLayout = null;
    target.mBlogCommentImg = null;
    target.mBlogComment = null;
    target.mIcon = null;
  }
}
