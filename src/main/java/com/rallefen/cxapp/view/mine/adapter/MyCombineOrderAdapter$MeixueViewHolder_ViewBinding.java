/*
 * Binds the nine fields of a MeixueViewHolder to views of its item layout, each found by id in the
 * source view and cast to the declared widget class, and clears the same fields again in unbind.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyCombineOrderAdapter$MeixueViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding was already released.
   */
  private MyCombineOrderAdapter.MeixueViewHolder target;

  public MyCombineOrderAdapter$MeixueViewHolder_ViewBinding(
      MyCombineOrderAdapter.MeixueViewHolder target, View source) {
    this.target = target;

    // A lookup throws when an id is absent or belongs to a different widget class, so every id
    // below must exist in the layout inflated for this holder.
    target.projectAvatar = Utils.findRequiredViewAsType(source, R.id.project_avatar, "field 'projectAvatar'", ImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.goodAvatar = Utils.findRequiredViewAsType(source, R.id.goods_avatar, "field 'goodAvatar'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsGuige = Utils.findRequiredViewAsType(source, R.id.goods_buy_guige, "field 'goodsGuige'", TextView.class);
    target.goodsBuyimes = Utils.findRequiredViewAsType(source, R.id.goods_buy_times, "field 'goodsBuyimes'", TextView.class);
    target.callService = Utils.findRequiredViewAsType(source, R.id.call_service, "field 'callService'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'orderMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCombineOrderAdapter.MeixueViewHolder target = this.target;
    // Clearing target first turns any later unbind call into an IllegalStateException instead of a
    // silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectAvatar = null;
    target.projectName = null;
    target.orderStatus = null;
    target.goodAvatar = null;
    target.goodsTitle = null;
    target.goodsGuige = null;
    target.goodsBuyimes = null;
    target.callService = null;
    target.orderMoney = null;
  }
}
