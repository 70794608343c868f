/*
 * Connects DoctorAppointmentPayActivity's nine view fields to views in its layout and clears them
 * again. The one-argument constructor binds against the activity window's decor view. The
 * two-argument constructor finds each id under the given root, and every lookup requires the view
 * to exist and to have the stated type. unbind nulls every field and can succeed only once.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class DoctorAppointmentPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that are already released.
   */
  private DoctorAppointmentPayActivity target;

  public DoctorAppointmentPayActivity_ViewBinding(DoctorAppointmentPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorAppointmentPayActivity_ViewBinding(DoctorAppointmentPayActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error that a missing or wrongly typed view
    // produces.
    target.mDocAppPayTitle = Utils.findRequiredViewAsType(source, R.id.doc_app_pay_title, "field 'mDocAppPayTitle'", MyTitle.class);
    target.mDocAppPayOrder = Utils.findRequiredViewAsType(source, R.id.doc_app_pay_order, "field 'mDocAppPayOrder'", TextView.class);
    target.mDocAppPayToHome = Utils.findRequiredViewAsType(source, R.id.doc_app_pay_to_home, "field 'mDocAppPayToHome'", TextView.class);
    target.mDocAppPayOrderId = Utils.findRequiredViewAsType(source, R.id.doc_app_pay_order_id, "field 'mDocAppPayOrderId'", TextView.class);
    target.mDocAppPayName = Utils.findRequiredViewAsType(source, R.id.doc_app_pay_name, "field 'mDocAppPayName'", TextView.class);
    target.mDocAppPayTime = Utils.findRequiredViewAsType(source, R.id.doc_app_pay_time, "field 'mDocAppPayTime'", TextView.class);
    target.mDocAppPayShop = Utils.findRequiredViewAsType(source, R.id.doc_app_pay_shop, "field 'mDocAppPayShop'", TextView.class);
    target.mDocAppPayPhone = Utils.findRequiredViewAsType(source, R.id.doc_app_pay_phone, "field 'mDocAppPayPhone'", TextView.class);
    target.mDocAppPayMoney = Utils.findRequiredViewAsType(source, R.id.doc_app_pay_money, "field 'mDocAppPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorAppointmentPayActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocAppPayTitle = null;
    target.mDocAppPayOrder = null;
    target.mDocAppPayToHome = null;
    target.mDocAppPayOrderId = null;
    target.mDocAppPayName = null;
    target.mDocAppPayTime = null;
    target.mDocAppPayShop = null;
    target.mDocAppPayPhone = null;
    target.mDocAppPayMoney = null;
  }
}
