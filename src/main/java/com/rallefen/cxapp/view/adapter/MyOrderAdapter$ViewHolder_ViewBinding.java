/*
 * Connects the ten row views that MyOrderAdapter.ViewHolder uses from the order row layout, and
 * releases them on unbind. ButterKnife.bind in the holder constructor finds this class by name and
 * runs its constructor with the inflated row. A missing id or a wrong view class makes the lookup
 * throw, naming the field. The layout's other ids, such as the amend button, are not looked up
 * here.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a null value means the bindings were already released.
   */
  private MyOrderAdapter.ViewHolder target;

  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mOrderAvatar = Utils.findRequiredViewAsType(source, R.id.order_avatar, "field 'mOrderAvatar'", ImageView.class);
    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mOrderTitle'", TextView.class);
    target.mOrderNameAndJob = Utils.findRequiredViewAsType(source, R.id.order_name_and_job, "field 'mOrderNameAndJob'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
    target.mOrderYuyuePrice = Utils.findRequiredViewAsType(source, R.id.order_yuyue_price, "field 'mOrderYuyuePrice'", TextView.class);
    target.mOrderYuyueTime = Utils.findRequiredViewAsType(source, R.id.order_yuyue_time, "field 'mOrderYuyueTime'", TextView.class);
    target.mOrderCancel = Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'mOrderCancel'", TextView.class);
    target.mOrderConfirm = Utils.findRequiredViewAsType(source, R.id.order_confirm, "field 'mOrderConfirm'", TextView.class);
    // Fetched as plain View, so only its presence is checked.
    target.mOrderLine2 = Utils.findRequiredView(source, R.id.order_line2, "field 'mOrderLine2'");
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderAvatar = null;
    target.mOrderTitle = null;
    target.mOrderNameAndJob = null;
    target.mOrderPrice = null;
    target.mOrderYuyuePrice = null;
    target.mOrderYuyueTime = null;
    target.mOrderCancel = null;
    target.mOrderConfirm = null;
    target.mOrderLine2 = null;
    target.mOrderStatus = null;
  }
}
