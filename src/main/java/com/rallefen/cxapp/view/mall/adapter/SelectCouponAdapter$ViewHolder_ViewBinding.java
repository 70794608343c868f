/*
 * Attaches the six views of a coupon row to its holder's fields and detaches them on unbind. The
 * constructor looks up each view by resource id in the source view and requires it to exist with
 * the stated class. This includes the outer LinearLayout whose background marks the selected
 * coupon. unbind clears its own target reference before nulling the fields, so calling it twice
 * throws.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SelectCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCouponAdapter.ViewHolder target;

  @UiThread
  public SelectCouponAdapter$ViewHolder_ViewBinding(SelectCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each failed lookup throws with the quoted field name, so the layout must hold all six ids.
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'mType'", TextView.class);
    target.mCouponUseDate = Utils.findRequiredViewAsType(source, R.id.coupon_use_date, "field 'mCouponUseDate'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'mMoney'", TextView.class);
    target.mCouponUseScope = Utils.findRequiredViewAsType(source, R.id.coupon_use_scope, "field 'mCouponUseScope'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponLayout = null;
    target.mName = null;
    target.mType = null;
    target.mCouponUseDate = null;
    target.mMoney = null;
    target.mCouponUseScope = null;
  }
}
