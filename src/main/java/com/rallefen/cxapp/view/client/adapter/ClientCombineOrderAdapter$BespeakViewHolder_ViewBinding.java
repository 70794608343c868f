/*
 * Connects a BespeakViewHolder to the five views of one booking row and later lets go of them. The
 * constructor looks up each view by id under the given root and stores it in the matching field of
 * the holder. unbind() drops those references and marks the binding as used, so it works once per
 * instance.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class ClientCombineOrderAdapter$BespeakViewHolder_ViewBinding implements Unbinder {
  private ClientCombineOrderAdapter.BespeakViewHolder target;

  public ClientCombineOrderAdapter$BespeakViewHolder_ViewBinding(
      ClientCombineOrderAdapter.BespeakViewHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.order_avatar, "field 'mAvatar'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.yuyue_time, "field 'mTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mPrice'", TextView.class);
    target.mYufuMoney = Utils.findRequiredViewAsType(source, R.id.order_yufu_money, "field 'mYufuMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientCombineOrderAdapter.BespeakViewHolder target = this.target;
    // A second unbind() call finds target already null, because the line below cleared it on the
    // first call, and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mTime = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mYufuMoney = null;
  }
}
