/*
 * Binds BlogTagActivity's title bar and tag flow layout from a source view, and clears both fields
 * again on unbind.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class BlogTagActivity_ViewBinding implements Unbinder {
  private BlogTagActivity target;

  /**
   * Looks the views up in the activity window's decor view.
   */
  public BlogTagActivity_ViewBinding(BlogTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlogTagActivity_ViewBinding(BlogTagActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.blog_tag_title, "field 'mTitle'", MyTitle.class);
    target.mTagTfl = Utils.findRequiredViewAsType(source, R.id.blog_tag_tfl, "field 'mTagTfl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    BlogTagActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTagTfl = null;
  }
}
