/*
 * Binds GoodsOrderCommentActivity's title bar, list and submit button to their layout views,
 * implementing ButterKnife's Unbinder so they can be released later.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class GoodsOrderCommentActivity_ViewBinding implements Unbinder {
  private GoodsOrderCommentActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public GoodsOrderCommentActivity_ViewBinding(GoodsOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderCommentActivity_ViewBinding(GoodsOrderCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type.
    target.mPublishCommentTitle = Utils.findRequiredViewAsType(source, R.id.publish_comment_title, "field 'mPublishCommentTitle'", MyTitle.class);
    target.mPublishCommentRv = Utils.findRequiredViewAsType(source, R.id.publish_comment_rv, "field 'mPublishCommentRv'", RecyclerView.class);
    target.mPublishSubmit = Utils.findRequiredViewAsType(source, R.id.publish_comment_submit, "field 'mPublishSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderCommentActivity target = this.target;
    // Clearing the target before releasing the views makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishCommentTitle = null;
    target.mPublishCommentRv = null;
    target.mPublishSubmit = null;
  }
}
