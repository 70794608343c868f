/*
 * Connects a project comment row holder to its thirteen views, among them the avatar, the name and
 * score texts, the picture grid, the video player, the counters and the bottom line. The
 * constructor looks each one up by id in the row and assigns it to the holder, and unbind sets
 * every one of those holder fields back to null.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.rallefen.cxapp.R;

public class ProjectCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectCommentAdapter.ViewHolder target;

  public ProjectCommentAdapter$ViewHolder_ViewBinding(ProjectCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string passed with each lookup names the field in the error thrown when that id is
    // missing from the row, so a layout without it fails as soon as the holder is built.
    target.mProjectCommentAvatar = Utils.findRequiredViewAsType(source, R.id.project_comment_avatar, "field 'mProjectCommentAvatar'", ImageView.class);
    target.mProjectCommentName = Utils.findRequiredViewAsType(source, R.id.project_comment_name, "field 'mProjectCommentName'", TextView.class);
    target.mProjectCommentIntro = Utils.findRequiredViewAsType(source, R.id.project_comment_intro, "field 'mProjectCommentIntro'", TextView.class);
    target.mProjectCommentContent = Utils.findRequiredViewAsType(source, R.id.project_comment_content, "field 'mProjectCommentContent'", TextView.class);
    // The picture grid is itself a RecyclerView; the holder gives it a layout manager and an item
    // decoration once, and a fresh adapter on each bind.
    target.mProjectCommentPicRv = Utils.findRequiredViewAsType(source, R.id.project_comment_pic_rv, "field 'mProjectCommentPicRv'", RecyclerView.class);
    target.mProjectCommentVideo = Utils.findRequiredViewAsType(source, R.id.project_comment_video, "field 'mProjectCommentVideo'", NiceVideoPlayer.class);
    target.mProjectCommentTime = Utils.findRequiredViewAsType(source, R.id.project_comment_time, "field 'mProjectCommentTime'", TextView.class);
    target.mProjectCommentViews1 = Utils.findRequiredViewAsType(source, R.id.project_comment_views1, "field 'mProjectCommentViews1'", TextView.class);
    target.mProjectCommentView2 = Utils.findRequiredViewAsType(source, R.id.project_comment_view2, "field 'mProjectCommentView2'", TextView.class);
    target.mProjectCommentNum = Utils.findRequiredViewAsType(source, R.id.project_comment_num, "field 'mProjectCommentNum'", TextView.class);
    target.mProjectCommentPraise = Utils.findRequiredViewAsType(source, R.id.project_comment_praise, "field 'mProjectCommentPraise'", TextView.class);
    target.mProjectCommentLayout = Utils.findRequiredViewAsType(source, R.id.project_comment_layout, "field 'mProjectCommentLayout'", LinearLayout.class);
    // The divider needs no cast, so it is looked up as a plain View.
    target.mProjectCommentLine = Utils.findRequiredView(source, R.id.project_comment_line, "field 'mProjectCommentLine'");
  }

  @Override
  public void unbind() {
    ProjectCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so a repeated unbind throws instead of clearing the views twice.
    this.target = null;

    // Clearing every view reference lets the row's views be released while the holder object is
    // still kept.
    target.mProjectCommentAvatar = null;
    target.mProjectCommentName = null;
    target.mProjectCommentIntro = null;
    target.mProjectCommentContent = null;
    target.mProjectCommentPicRv = null;
    target.mProjectCommentVideo = null;
    target.mProjectCommentTime = null;
    target.mProjectCommentViews1 = null;
    target.mProjectCommentView2 = null;
    target.mProjectCommentNum = null;
    target.mProjectCommentPraise = null;
    target.mProjectCommentLayout = null;
    target.mProjectCommentLine = null;
  }
}
