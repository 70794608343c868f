/*
 * Binds CommentAndLikeListActivity's back image, tab strip and pager to their ids, searching the
 * window's decor view by default, and clears those fields on unbind. A missing id or a wrong
 * widget type fails with an exception naming the quoted field. A second unbind throws because
 * target is already null.
 */
package com.rallefen.cxapp.view.client.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class CommentAndLikeListActivity_ViewBinding implements Unbinder {
  private CommentAndLikeListActivity target;

  public CommentAndLikeListActivity_ViewBinding(CommentAndLikeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentAndLikeListActivity_ViewBinding(CommentAndLikeListActivity target, View source) {
    this.target = target;

    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.like_left_image, "field 'mLeftImage'", ImageView.class);
    target.mTitleTab = Utils.findRequiredViewAsType(source, R.id.comment_like_tab, "field 'mTitleTab'", TabLayout.class);
    target.mLikeVp = Utils.findRequiredViewAsType(source, R.id.comment_like_vp, "field 'mLikeVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentAndLikeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImage = null;
    target.mTitleTab = null;
    target.mLikeVp = null;
  }
}
