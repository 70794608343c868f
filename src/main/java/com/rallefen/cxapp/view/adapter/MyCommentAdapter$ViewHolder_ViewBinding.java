/*
 * Finds the two ImageViews and three TextViews of a comment row inside the source view and stores
 * them in the holder's fields. unbind releases them again. Each lookup fails, naming the field,
 * when the id is missing or the type differs.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null value here marks the bindings as already released.
   */
  private MyCommentAdapter.ViewHolder target;

  @UiThread
  public MyCommentAdapter$ViewHolder_ViewBinding(MyCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCommentHeadImg = Utils.findRequiredViewAsType(source, R.id.comment_head_img, "field 'mCommentHeadImg'", ImageView.class);
    target.mCommentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'mCommentImg'", ImageView.class);
    target.mCommentUserName = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'mCommentUserName'", TextView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", TextView.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mCommentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdapter.ViewHolder target = this.target;
    // Throws when unbind is called twice, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy keeps the holder reachable for clearing after the field itself was nulled.
    target.mCommentHeadImg = null;
    target.mCommentImg = null;
    target.mCommentUserName = null;
    target.mCommentContent = null;
    target.mCommentTime = null;
  }
}
