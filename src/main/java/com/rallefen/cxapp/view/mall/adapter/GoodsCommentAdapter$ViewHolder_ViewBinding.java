/*
 * Looks up the six comment-row views (avatar, name, score, content, picture grid and time) and
 * stores them in the holder; unbind nulls them. Release is one-time only: the target is cleared
 * first, so a second unbind throws rather than nulling fields again.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentAdapter.ViewHolder target;

  @UiThread
  public GoodsCommentAdapter$ViewHolder_ViewBinding(GoodsCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCommentAvatar = Utils.findRequiredViewAsType(source, R.id.goods_comment_avatar, "field 'mCommentAvatar'", ImageView.class);
    target.mCommentName = Utils.findRequiredViewAsType(source, R.id.goods_comment_name, "field 'mCommentName'", TextView.class);
    target.mCommentIntro = Utils.findRequiredViewAsType(source, R.id.goods_comment_intro, "field 'mCommentIntro'", TextView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.goods_comment_content, "field 'mCommentContent'", TextView.class);
    target.mCommentPicRv = Utils.findRequiredViewAsType(source, R.id.goods_comment_pic_rv, "field 'mCommentPicRv'", RecyclerView.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.goods_comment_time, "field 'mCommentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsCommentAdapter.ViewHolder target = this.target;
    // Reaching here means unbind already ran once for this holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentAvatar = null;
    target.mCommentName = null;
    target.mCommentIntro = null;
    target.mCommentContent = null;
    target.mCommentPicRv = null;
    target.mCommentTime = null;
  }
}
