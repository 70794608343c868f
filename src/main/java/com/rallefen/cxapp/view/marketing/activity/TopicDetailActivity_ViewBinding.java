/*
 * ButterKnife binding that fills each @BindView field of TopicDetailActivity by looking up its id
 * in a view tree. The one-argument constructor searches the window's decor view. unbind nulls
 * every field and may be called only once.
 */
package com.rallefen.cxapp.view.marketing.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyIndexPicturePage;
import com.rallefen.cxapp.widget.ObservableScrollView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; set to null by unbind to mark them as cleared.
   */
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Searches the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.topic_scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.dbd_title_layout, "field 'mHeadLayout'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.topic_title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mDbdTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mDbdTitleLeft'", ImageView.class);
    target.mDbdTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'mDbdTitleRight'", ImageView.class);
    target.mDbdAvatar = Utils.findRequiredViewAsType(source, R.id.dbd_avatar, "field 'mDbdAvatar'", ImageView.class);
    target.mDbdName = Utils.findRequiredViewAsType(source, R.id.dbd_name, "field 'mDbdName'", TextView.class);
    target.mDbdTime = Utils.findRequiredViewAsType(source, R.id.dbd_time, "field 'mDbdTime'", TextView.class);
    target.mDbdAvatarContent = Utils.findRequiredViewAsType(source, R.id.dbd_avatar_content, "field 'mDbdAvatarContent'", ImageView.class);
    target.mDbdNameContent = Utils.findRequiredViewAsType(source, R.id.dbd_name_content, "field 'mDbdNameContent'", TextView.class);
    target.mDbdContent = Utils.findRequiredViewAsType(source, R.id.dbd_content, "field 'mDbdContent'", TextView.class);
    target.mDbdContentWeb = Utils.findRequiredViewAsType(source, R.id.dbd_content_web, "field 'mDbdContentWeb'", WebView.class);
    target.mDbdProject = Utils.findRequiredViewAsType(source, R.id.dbd_project, "field 'mDbdProject'", TextView.class);
    target.mDbdIndexPage = Utils.findRequiredViewAsType(source, R.id.dbd_index_page, "field 'mDbdIndexPage'", MyIndexPicturePage.class);
    target.mDbdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dbd_refresh_layout, "field 'mDbdRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets null checks such as the one in the activity's handler see that the
    // views are gone.
    target.mScrollView = null;
    target.mHeadLayout = null;
    target.mTitleLayout = null;
    target.mDbdTitleLeft = null;
    target.mDbdTitleRight = null;
    target.mDbdAvatar = null;
    target.mDbdName = null;
    target.mDbdTime = null;
    target.mDbdAvatarContent = null;
    target.mDbdNameContent = null;
    target.mDbdContent = null;
    target.mDbdContentWeb = null;
    target.mDbdProject = null;
    target.mDbdIndexPage = null;
    target.mDbdRefreshLayout = null;
  }
}
