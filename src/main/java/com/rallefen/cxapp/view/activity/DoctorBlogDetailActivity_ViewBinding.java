/*
 * Binds the thirty view fields of DoctorBlogDetailActivity for ButterKnife. The constructor finds
 * each id under a root view and casts it to the field's type. unbind later sets every one of those
 * fields to null. The detail screen's author header, post body, single-image and multi-image
 * areas, praise and view counters, hot and normal comment lists, comment input bar, refresh layout
 * and video player are all reached through these fields. unbind may run only once per binding.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.rallefen.cxapp.R;

public class DoctorBlogDetailActivity_ViewBinding implements Unbinder {
  private DoctorBlogDetailActivity target;

  @UiThread
  public DoctorBlogDetailActivity_ViewBinding(DoctorBlogDetailActivity target) {
    // The one-argument form searches the window's decor view, covering the whole activity layout,
    // including views added by an included title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorBlogDetailActivity_ViewBinding(DoctorBlogDetailActivity target, View source) {
    this.target = target;

    // The two title images come from the shared title_left_image and title_right_image ids, not
    // from ids with the dbd_ prefix. Any layout used with this screen must therefore contain those
    // title ids.
    target.mDbdTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mDbdTitleLeft'", ImageView.class);
    target.mDbdTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'mDbdTitleRight'", ImageView.class);
    target.mDbdAvatar = Utils.findRequiredViewAsType(source, R.id.dbd_avatar, "field 'mDbdAvatar'", ImageView.class);
    target.mDbdName = Utils.findRequiredViewAsType(source, R.id.dbd_name, "field 'mDbdName'", TextView.class);
    target.mDbdIcon = Utils.findRequiredViewAsType(source, R.id.dbd_icon, "field 'mDbdIcon'", ImageView.class);
    target.mDbdJob = Utils.findRequiredViewAsType(source, R.id.dbd_job, "field 'mDbdJob'", TextView.class);
    target.mDbdTime = Utils.findRequiredViewAsType(source, R.id.dbd_time, "field 'mDbdTime'", TextView.class);
    target.mDbdFollow = Utils.findRequiredViewAsType(source, R.id.dbd_follow, "field 'mDbdFollow'", TextView.class);
    target.mDbdContent = Utils.findRequiredViewAsType(source, R.id.dbd_content, "field 'mDbdContent'", TextView.class);
    // The single-image view and the image grid each come with their own wrapper layout, so showing
    // or hiding a whole area goes through the wrapper field rather than the inner view.
    target.mDbdOnePic = Utils.findRequiredViewAsType(source, R.id.dbd_one_pic, "field 'mDbdOnePic'", ImageView.class);
    target.mDbdOnePicLayout = Utils.findRequiredViewAsType(source, R.id.dbd_one_pic_layout, "field 'mDbdOnePicLayout'", RelativeLayout.class);
    // The multi-image area is a RecyclerView, so its pictures come from an adapter rather than
    // from fixed image views.
    target.mDbdMorePic = Utils.findRequiredViewAsType(source, R.id.dbd_more_pic, "field 'mDbdMorePic'", RecyclerView.class);
    target.mDbdMorePicLayout = Utils.findRequiredViewAsType(source, R.id.dbd_more_pic_layout, "field 'mDbdMorePicLayout'", RelativeLayout.class);
    // Three separate praise image slots, bound from 3 down to 1. The order of the lookups has no
    // effect because each one sets only its own field.
    target.mDbdPraise3 = Utils.findRequiredViewAsType(source, R.id.dbd_praise_3, "field 'mDbdPraise3'", ImageView.class);
    target.mDbdPraise2 = Utils.findRequiredViewAsType(source, R.id.dbd_praise_2, "field 'mDbdPraise2'", ImageView.class);
    target.mDbdPraise1 = Utils.findRequiredViewAsType(source, R.id.dbd_praise_1, "field 'mDbdPraise1'", ImageView.class);
    target.mDbdPraiseNum = Utils.findRequiredViewAsType(source, R.id.dbd_praise_num, "field 'mDbdPraiseNum'", TextView.class);
    target.mDbdViewsNum = Utils.findRequiredViewAsType(source, R.id.dbd_views_num, "field 'mDbdViewsNum'", TextView.class);
    // Hot comments and normal comments each get a list plus a wrapper layout, the same
    // list-in-wrapper pattern as the image areas.
    target.mDbdHotCommentRv = Utils.findRequiredViewAsType(source, R.id.dbd_hot_comment_rv, "field 'mDbdHotCommentRv'", RecyclerView.class);
    target.mDbdHotCommentLayout = Utils.findRequiredViewAsType(source, R.id.dbd_hot_comment_layout, "field 'mDbdHotCommentLayout'", LinearLayout.class);
    target.mDbdCommentRv = Utils.findRequiredViewAsType(source, R.id.dbd_comment_rv, "field 'mDbdCommentRv'", RecyclerView.class);
    target.mDbdCommentLayout = Utils.findRequiredViewAsType(source, R.id.dbd_comment_layout, "field 'mDbdCommentLayout'", LinearLayout.class);
    // The input field, the comment counter, the send button and the praise counter all sit inside
    // the bottom bar bound just below.
    target.mDbdInputEt = Utils.findRequiredViewAsType(source, R.id.dbd_input_et, "field 'mDbdInputEt'", EditText.class);
    target.mDbdCommentCount = Utils.findRequiredViewAsType(source, R.id.dbd_comment_count, "field 'mDbdCommentCount'", TextView.class);
    target.mDbdSend = Utils.findRequiredViewAsType(source, R.id.dbd_send, "field 'mDbdSend'", TextView.class);
    target.mDbdPraiseCount = Utils.findRequiredViewAsType(source, R.id.dbd_praise_count, "field 'mDbdPraiseCount'", TextView.class);
    target.mDbdBottom = Utils.findRequiredViewAsType(source, R.id.dbd_bottom, "field 'mDbdBottom'", LinearLayout.class);
    // The refresh layout is bound like the plain views; any refresh or load-more listener on it is
    // set elsewhere.
    target.mDbdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dbd_refresh_layout, "field 'mDbdRefreshLayout'", SmartRefreshLayout.class);
    target.mDbdNoComment = Utils.findRequiredViewAsType(source, R.id.dbd_no_comment, "field 'mDbdNoComment'", LinearLayout.class);
    // The video player is a NiceVideoPlayer taken from the layout, so its type must match exactly,
    // or the lookup fails.
    target.mDbdVideoPlayer = Utils.findRequiredViewAsType(source, R.id.dbd_video_player, "field 'mDbdVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    DoctorBlogDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity holds no views after unbinding. Code that reads these
    // fields afterwards must check for null.
    target.mDbdTitleLeft = null;
    target.mDbdTitleRight = null;
    target.mDbdAvatar = null;
    target.mDbdName = null;
    target.mDbdIcon = null;
    target.mDbdJob = null;
    target.mDbdTime = null;
    target.mDbdFollow = null;
    target.mDbdContent = null;
    target.mDbdOnePic = null;
    target.mDbdOnePicLayout = null;
    target.mDbdMorePic = null;
    target.mDbdMorePicLayout = null;
    target.mDbdPraise3 = null;
    target.mDbdPraise2 = null;
    target.mDbdPraise1 = null;
    target.mDbdPraiseNum = null;
    target.mDbdViewsNum = null;
    target.mDbdHotCommentRv = null;
    target.mDbdHotCommentLayout = null;
    target.mDbdCommentRv = null;
    target.mDbdCommentLayout = null;
    target.mDbdInputEt = null;
    target.mDbdCommentCount = null;
    target.mDbdSend = null;
    target.mDbdPraiseCount = null;
    target.mDbdBottom = null;
    target.mDbdRefreshLayout = null;
    target.mDbdNoComment = null;
    target.mDbdVideoPlayer = null;
  }
}
