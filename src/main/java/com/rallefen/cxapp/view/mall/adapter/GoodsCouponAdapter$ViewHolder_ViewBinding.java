/*
 * Connects each field of a coupon row holder to its child view in the row layout, and detaches
 * them again. The constructor looks up every id in the given row view and stores the match on the
 * holder. unbind clears the holder's fields and this object's own reference, so it can succeed
 * only once.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCouponAdapter.ViewHolder target;

  public GoodsCouponAdapter$ViewHolder_ViewBinding(GoodsCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted field name goes into that error message.
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'mType'", TextView.class);
    target.mCouponUseDate = Utils.findRequiredViewAsType(source, R.id.coupon_use_date, "field 'mCouponUseDate'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'mMoney'", TextView.class);
    target.mCouponUseScope = Utils.findRequiredViewAsType(source, R.id.coupon_use_scope, "field 'mCouponUseScope'", TextView.class);
    target.mRangName = Utils.findRequiredViewAsType(source, R.id.rang_name, "field 'mRangName'", TextView.class);
    // The divider is resolved as a plain View, so no type check applies to it.
    target.mRangLine = Utils.findRequiredView(source, R.id.rang_line, "field 'mRangLine'");
  }

  @Override
  public void unbind() {
    GoodsCouponAdapter.ViewHolder target = this.target;
    // Because the reference is cleared below, a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponLayout = null;
    target.mName = null;
    target.mType = null;
    target.mCouponUseDate = null;
    target.mMoney = null;
    target.mCouponUseScope = null;
    target.mRangName = null;
    target.mRangLine = null;
  }
}
