/*
 * Connects each @BindView field of TopicPreviewActivity to its view in the layout, and sets those
 * fields back to null on unbind. Lookups use ButterKnife's required-view helper, so a missing id
 * or wrong view type fails during binding rather than showing up later as a null field. A binding
 * instance holds its activity until unbind runs, and it can be unbound only once.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.support.annotation.CallSuper;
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

public class TopicPreviewActivity_ViewBinding implements Unbinder {
  private TopicPreviewActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content can be
   * found.
   */
  @UiThread
  public TopicPreviewActivity_ViewBinding(TopicPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicPreviewActivity_ViewBinding(TopicPreviewActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception ButterKnife throws when the id is absent
    // or the view is not of the requested class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.topic_scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.dbd_title_layout, "field 'mHeadLayout'", LinearLayout.class);
    target.mDbdTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'mDbdTitleLeft'", ImageView.class);
    target.mDbdTime = Utils.findRequiredViewAsType(source, R.id.dbd_time, "field 'mDbdTime'", TextView.class);
    target.mDbdJb = Utils.findRequiredViewAsType(source, R.id.dbd_jubao, "field 'mDbdJb'", TextView.class);
    target.mDbdFabu = Utils.findRequiredViewAsType(source, R.id.dbd_fabu, "field 'mDbdFabu'", TextView.class);
    target.mDbdAvatarContent = Utils.findRequiredViewAsType(source, R.id.dbd_avatar_content, "field 'mDbdAvatarContent'", ImageView.class);
    target.mDbdNameContent = Utils.findRequiredViewAsType(source, R.id.dbd_name_content, "field 'mDbdNameContent'", TextView.class);
    target.mDbdContent = Utils.findRequiredViewAsType(source, R.id.dbd_content, "field 'mDbdContent'", TextView.class);
    target.mDbdContentWeb = Utils.findRequiredViewAsType(source, R.id.dbd_content_web, "field 'mDbdContentWeb'", WebView.class);
    target.mDbdProject = Utils.findRequiredViewAsType(source, R.id.dbd_project, "field 'mDbdProject'", TextView.class);
    target.mDbdIndexPage = Utils.findRequiredViewAsType(source, R.id.dbd_index_page, "field 'mDbdIndexPage'", MyIndexPicturePage.class);
    target.mDbdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dbd_refresh_layout, "field 'mDbdRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicPreviewActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releases the activity reference first, so this binding no longer keeps the activity alive.
    this.target = null;

    // After these assignments, code such as the activity's message handler sees null views and
    // must check for them before use.
    target.mScrollView = null;
    target.mHeadLayout = null;
    target.mDbdTitleLeft = null;
    target.mDbdTime = null;
    target.mDbdJb = null;
    target.mDbdFabu = null;
    target.mDbdAvatarContent = null;
    target.mDbdNameContent = null;
    target.mDbdContent = null;
    target.mDbdContentWeb = null;
    target.mDbdProject = null;
    target.mDbdIndexPage = null;
    target.mDbdRefreshLayout = null;
  }
}
