/*
 * Connects the row views of an appointment order list item to the fields of
 * MyDocAppOrderAdapter.ViewHolder, and releases them again. ButterKnife.bind in the holder
 * constructor finds this class by the holder's binary name plus the _ViewBinding suffix and runs
 * its constructor, which looks up each child of the row by resource id. The required-view helpers
 * throw if an id is absent or a view has the wrong class, and the error quotes the field
 * description. unbind clears the same fields and may run only once per instance.
 */
package com.rallefen.cxapp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyDocAppOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyDocAppOrderAdapter.ViewHolder target;

  /**
   * source is the inflated row. Every field is assigned here, before the holder's bind method can
   * read any of them.
   */
  public MyDocAppOrderAdapter$ViewHolder_ViewBinding(MyDocAppOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mOrderAvatar = Utils.findRequiredViewAsType(source, R.id.order_avatar, "field 'mOrderAvatar'", ImageView.class);
    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mOrderTitle'", TextView.class);
    target.mOrderNameAndJob = Utils.findRequiredViewAsType(source, R.id.order_name_and_job, "field 'mOrderNameAndJob'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
    target.mOrderYuyuePrice = Utils.findRequiredViewAsType(source, R.id.order_yuyue_price, "field 'mOrderYuyuePrice'", TextView.class);
    target.mOrderYuyueTime = Utils.findRequiredViewAsType(source, R.id.order_yuyue_time, "field 'mOrderYuyueTime'", TextView.class);
    target.mOrderCancel = Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'mOrderCancel'", TextView.class);
    target.mOrderConfirm = Utils.findRequiredViewAsType(source, R.id.order_confirm, "field 'mOrderConfirm'", TextView.class);
    target.mOrderYuyueHint = Utils.findRequiredViewAsType(source, R.id.order_yuyue_hint, "field 'mOrderYuyueHint'", TextView.class);
    target.mOrderYuyueTvHint = Utils.findRequiredViewAsType(source, R.id.order_yuyue_tv_hint, "field 'mOrderYuyueTvHint'", TextView.class);
    target.orderAmend = Utils.findRequiredViewAsType(source, R.id.order_amend, "field 'orderAmend'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    // The two lines are fetched as plain View, so only their presence is checked, not their class.
    target.mOrderLine2 = Utils.findRequiredView(source, R.id.order_line2, "field 'mOrderLine2'");
    target.orderLine = Utils.findRequiredView(source, R.id.order_line, "field 'orderLine'");
  }

  @Override
  public void unbind() {
    MyDocAppOrderAdapter.ViewHolder target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the holder from keeping the row's views reachable.
    target.mOrderAvatar = null;
    target.mOrderTitle = null;
    target.mOrderNameAndJob = null;
    target.mOrderPrice = null;
    target.mOrderYuyuePrice = null;
    target.mOrderYuyueTime = null;
    target.mOrderCancel = null;
    target.mOrderConfirm = null;
    target.mOrderYuyueHint = null;
    target.mOrderYuyueTvHint = null;
    target.orderAmend = null;
    target.mOrderStatus = null;
    target.mOrderLine2 = null;
    target.orderLine = null;
  }
}
