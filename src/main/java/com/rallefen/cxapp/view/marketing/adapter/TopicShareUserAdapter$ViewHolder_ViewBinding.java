/*
 * Wires the five views of a user row into TopicShareUserAdapter.ViewHolder fields and nulls them
 * on unbind. A second unbind throws.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class TopicShareUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicShareUserAdapter.ViewHolder target;

  public TopicShareUserAdapter$ViewHolder_ViewBinding(TopicShareUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mAvatar'", ImageView.class);
    // Field names differ from the ids: get_name goes to mName, get_state to mType, and get_time to
    // mCouponUseDate.
    target.mName = Utils.findRequiredViewAsType(source, R.id.get_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.get_state, "field 'mType'", TextView.class);
    target.mCouponUseDate = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'mCouponUseDate'", TextView.class);
    // Like the other lookups, this throws if check_img is missing or is not an ImageView.
    target.mCheckImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'mCheckImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicShareUserAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so repeated unbinding is reported instead of
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mType = null;
    target.mCouponUseDate = null;
    target.mCheckImg = null;
  }
}
