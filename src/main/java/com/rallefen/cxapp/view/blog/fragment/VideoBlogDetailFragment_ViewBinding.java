/*
 * Connects a VideoBlogDetailFragment to the views of its inflated layout and later releases them.
 * The constructor looks up each view by resource id under source, checks it against the expected
 * class, and stores it in the matching field of target. unbind clears the stored target first and
 * then nulls every field, so the fragment no longer holds views after its layout is gone. The
 * constructor must run only after the layout exists, and unbind may run only once per binding.
 */
package com.rallefen.cxapp.view.blog.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.DetailNiceVideoPlayer;

public class VideoBlogDetailFragment_ViewBinding implements Unbinder {
    private VideoBlogDetailFragment target;

    /**
     * findRequiredViewAsType fails with an exception when an id is missing from source or the view
     * has another class. The quoted field name goes into that error message, so a layout change
     * shows up at bind time rather than at first use.
     */
    public VideoBlogDetailFragment_ViewBinding(VideoBlogDetailFragment target, View source) {
        this.target = target;

        target.mBlogVideoPlayer = Utils.findRequiredViewAsType(source, R.id.blog_video_player, "field 'mBlogVideoPlayer'", DetailNiceVideoPlayer.class);
        target.mBlogTopBack = Utils.findRequiredViewAsType(source, R.id.blog_top_back, "field 'mBlogTopBack'", ImageView.class);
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
        target.mBlogCommentLayout = Utils.findRequiredViewAsType(source, R.id.blog_comment_layout, "field 'mBlogCommentLayout'", LinearLayout.class);
        target.mBlogCommentImg = Utils.findRequiredViewAsType(source, R.id.blog_comment_img, "field 'mBlogCommentImg'", ImageView.class);
        target.mBlogComment = Utils.findRequiredViewAsType(source, R.id.blog_comment, "field 'mBlogComment'", TextView.class);
        target.mBlogToComment = Utils.findRequiredViewAsType(source, R.id.blog_video_to_comment, "field 'mBlogToComment'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before the views are nulled. A
        // second call therefore finds null and throws instead of touching the fragment again.
        VideoBlogDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBlogVideoPlayer = null;
        target.mBlogTopBack = null;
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
        target.mBlogCommentLayout = null;
        target.mBlogCommentImg = null;
        target.mBlogComment = null;
        target.mBlogToComment = null;
    }
}
