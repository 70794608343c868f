/*
 * Binds the thirteen fields of a ProjectViewHolder to views in its item layout and clears them
 * again in unbind. Twelve lookups also check the widget class. orderLine is fetched as a plain
 * View, so only its presence is checked. Fields are set in the order shown, and the first missing
 * id aborts construction with an exception that names that field.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MyCombineOrderAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills at construction and nulls in unbind.
   */
  private MyCombineOrderAdapter.ProjectViewHolder target;

  public MyCombineOrderAdapter$ProjectViewHolder_ViewBinding(
      MyCombineOrderAdapter.ProjectViewHolder target, View source) {
    this.target = target;

    target.mOrderAvatar = Utils.findRequiredViewAsType(source, R.id.order_avatar, "field 'mOrderAvatar'", ImageView.class);
    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mOrderTitle'", TextView.class);
    target.mOrderNameAndJob = Utils.findRequiredViewAsType(source, R.id.order_name_and_job, "field 'mOrderNameAndJob'", TextView.class);
    target.mDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.doctor_avatar, "field 'mDoctorAvatar'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'mDoctorName'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
    target.mOrderYuyuePrice = Utils.findRequiredViewAsType(source, R.id.order_yuyue_price, "field 'mOrderYuyuePrice'", TextView.class);
    target.mOrderYuyueTime = Utils.findRequiredViewAsType(source, R.id.order_yuyue_time, "field 'mOrderYuyueTime'", TextView.class);
    target.mOrderCancel = Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'mOrderCancel'", TextView.class);
    target.mOrderConfirm = Utils.findRequiredViewAsType(source, R.id.order_confirm, "field 'mOrderConfirm'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mOrderRetainagePay = Utils.findRequiredViewAsType(source, R.id.order_retainage, "field 'mOrderRetainagePay'", TextView.class);
    // There is no class argument here because the field is declared as View, so any view with this
    // id is accepted; a missing id still throws.
    target.orderLine = Utils.findRequiredView(source, R.id.order_line, "field 'orderLine'");
  }

  @Override
  public void unbind() {
    MyCombineOrderAdapter.ProjectViewHolder target = this.target;
    // target doubles as the bound/unbound flag, so a repeated unbind throws rather than nulling an
    // already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderAvatar = null;
    target.mOrderTitle = null;
    target.mOrderNameAndJob = null;
    target.mDoctorAvatar = null;
    target.mDoctorName = null;
    target.mOrderPrice = null;
    target.mOrderYuyuePrice = null;
    target.mOrderYuyueTime = null;
    target.mOrderCancel = null;
    target.mOrderConfirm = null;
    target.mOrderStatus = null;
    target.mOrderRetainagePay = null;
    target.orderLine = null;
  }
}
