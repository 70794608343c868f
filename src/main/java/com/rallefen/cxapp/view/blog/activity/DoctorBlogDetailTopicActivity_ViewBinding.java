/*
 * Binds the topic detail screen's views to the activity's fields by looking up each id under a
 * root view, and clears those fields again on unbind. Every lookup is required, so a layout
 * missing any of these ids makes construction fail. Only the project label also gets a click
 * handler, which forwards to the activity's onViewClicked. That label's view is kept in a field so
 * unbind can detach its listener, and the target field marks whether the bindings are still live.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.systembartint.StatusBarHeightView;
import com.rallefen.cxapp.widget.MyIndexPicturePage;
import com.rallefen.cxapp.widget.ObservableScrollView;

public class DoctorBlogDetailTopicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to reject a
   * second call.
   */
  private DoctorBlogDetailTopicActivity target;

  /**
   * Holds the project label only so unbind can remove its click listener; the other views need no
   * reference here because they only receive field assignments.
   */
  private View dbdProjectView;

  public DoctorBlogDetailTopicActivity_ViewBinding(DoctorBlogDetailTopicActivity target) {
    // Uses the window's decor view as the lookup root, so an id anywhere in the activity's window
    // can be found; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorBlogDetailTopicActivity_ViewBinding(final DoctorBlogDetailTopicActivity target,
      View source) {
    this.target = target;

    View view;
    // Each call finds the id under source and casts it to the given class; the quoted text names
    // the field in the exception raised when the id is absent or has another type, so a layout
    // change shows up here rather than as a null later.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.topic_scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.dbd_title_layout, "field 'mHeadLayout'", StatusBarHeightView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.topic_title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mDbdTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mDbdTitleLeft'", ImageView.class);
    target.mDbdTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'mDbdTitleRight'", ImageView.class);
    target.mDbdAvatar = Utils.findRequiredViewAsType(source, R.id.dbd_avatar, "field 'mDbdAvatar'", ImageView.class);
    target.mDbdName = Utils.findRequiredViewAsType(source, R.id.dbd_name, "field 'mDbdName'", TextView.class);
    target.mDbdIcon = Utils.findRequiredViewAsType(source, R.id.dbd_icon, "field 'mDbdIcon'", ImageView.class);
    target.mDbdIconContent = Utils.findRequiredViewAsType(source, R.id.dbd_icon_content, "field 'mDbdIconContent'", ImageView.class);
    target.mDbdOrg = Utils.findRequiredViewAsType(source, R.id.dbd_org, "field 'mDbdOrg'", TextView.class);
    target.mDbdOrgContent = Utils.findRequiredViewAsType(source, R.id.dbd_org_content, "field 'mDbdOrgContent'", TextView.class);
    target.mDbdTime = Utils.findRequiredViewAsType(source, R.id.dbd_time, "field 'mDbdTime'", TextView.class);
    target.mDbdJb = Utils.findRequiredViewAsType(source, R.id.dbd_jubao, "field 'mDbdJb'", TextView.class);
    target.mDbdFollow = Utils.findRequiredViewAsType(source, R.id.dbd_follow, "field 'mDbdFollow'", TextView.class);
    target.mDbdAvatarContent = Utils.findRequiredViewAsType(source, R.id.dbd_avatar_content, "field 'mDbdAvatarContent'", ImageView.class);
    target.mDbdNameContent = Utils.findRequiredViewAsType(source, R.id.dbd_name_content, "field 'mDbdNameContent'", TextView.class);
    target.mDbdFollowContent = Utils.findRequiredViewAsType(source, R.id.dbd_follow_content, "field 'mDbdFollowContent'", TextView.class);
    target.mDbdContent = Utils.findRequiredViewAsType(source, R.id.dbd_content, "field 'mDbdContent'", TextView.class);
    target.mDbdContentWeb = Utils.findRequiredViewAsType(source, R.id.dbd_content_web, "field 'mDbdContentWeb'", WebView.class);
    // Looked up untyped first because the same view is both cast into a field and given a
    // listener; the description names both uses so a missing id can be traced to either one.
    view = Utils.findRequiredView(source, R.id.dbd_project, "field 'mDbdProject' and method 'onViewClicked'");
    target.mDbdProject = Utils.castView(view, R.id.dbd_project, "field 'mDbdProject'", TextView.class);
    dbdProjectView = view;
    // The debouncing listener collapses rapid repeat taps into a single call. The anonymous class
    // also captures target, which is why unbind must clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDbdViewsNum = Utils.findRequiredViewAsType(source, R.id.dbd_views_num, "field 'mDbdViewsNum'", TextView.class);
    target.mDbdIndexPage = Utils.findRequiredViewAsType(source, R.id.dbd_index_page, "field 'mDbdIndexPage'", MyIndexPicturePage.class);
    target.mDbdCommentRv = Utils.findRequiredViewAsType(source, R.id.dbd_comment_rv, "field 'mDbdCommentRv'", RecyclerView.class);
    target.mDbdCommentLayout = Utils.findRequiredViewAsType(source, R.id.dbd_comment_layout, "field 'mDbdCommentLayout'", LinearLayout.class);
    target.mDbdInputEt = Utils.findRequiredViewAsType(source, R.id.dbd_input_et, "field 'mDbdInputEt'", TextView.class);
    target.mDbdCommentCount = Utils.findRequiredViewAsType(source, R.id.dbd_comment_count, "field 'mDbdCommentCount'", TextView.class);
    target.mDbdSend = Utils.findRequiredViewAsType(source, R.id.dbd_send, "field 'mDbdSend'", TextView.class);
    target.mDbdPraiseCount = Utils.findRequiredViewAsType(source, R.id.dbd_praise_count, "field 'mDbdPraiseCount'", TextView.class);
    target.mDbdCollect = Utils.findRequiredViewAsType(source, R.id.dbd_collect, "field 'mDbdCollect'", TextView.class);
    target.mDbdBottom = Utils.findRequiredViewAsType(source, R.id.dbd_bottom, "field 'mDbdBottom'", LinearLayout.class);
    target.mDbdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dbd_refresh_layout, "field 'mDbdRefreshLayout'", SmartRefreshLayout.class);
    target.mDbdNoComment = Utils.findRequiredViewAsType(source, R.id.dbd_no_comment, "field 'mDbdNoComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorBlogDetailTopicActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity release its views after unbind; any activity code that
    // touches these fields afterwards will see null.
    target.mScrollView = null;
    target.mHeadLayout = null;
    target.mTitleLayout = null;
    target.mDbdTitleLeft = null;
    target.mDbdTitleRight = null;
    target.mDbdAvatar = null;
    target.mDbdName = null;
    target.mDbdIcon = null;
    target.mDbdIconContent = null;
    target.mDbdOrg = null;
    target.mDbdOrgContent = null;
    target.mDbdTime = null;
    target.mDbdJb = null;
    target.mDbdFollow = null;
    target.mDbdAvatarContent = null;
    target.mDbdNameContent = null;
    target.mDbdFollowContent = null;
    target.mDbdContent = null;
    target.mDbdContentWeb = null;
    target.mDbdProject = null;
    target.mDbdViewsNum = null;
    target.mDbdIndexPage = null;
    target.mDbdCommentRv = null;
    target.mDbdCommentLayout = null;
    target.mDbdInputEt = null;
    target.mDbdCommentCount = null;
    target.mDbdSend = null;
    target.mDbdPraiseCount = null;
    target.mDbdCollect = null;
    target.mDbdBottom = null;
    target.mDbdRefreshLayout = null;
    target.mDbdNoComment = null;

    // Removing the listener breaks the view's hold on the captured activity; this runs after
    // this.target was cleared, so it goes through dbdProjectView rather than target.
    dbdProjectView.setOnClickListener(null);
    dbdProjectView = null;
  }
}
