/*
 * Connects the views of one parcel row to the fields of GoodsParcelAdapter.ViewHolder, and later
 * clears them. The constructor looks up each view by id inside the row's root view. If an id is
 * missing or its view has the wrong type, it throws an exception that names the field. unbind may
 * run once and nulls the same five fields.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class GoodsParcelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder only between construction and the first unbind; its null value is how a
   * repeated unbind is detected.
   */
  private GoodsParcelAdapter.ViewHolder target;

  @UiThread
  public GoodsParcelAdapter$ViewHolder_ViewBinding(GoodsParcelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mParcelCompany = Utils.findRequiredViewAsType(source, R.id.parcel_company, "field 'mParcelCompany'", TextView.class);
    target.mParcelNumberCopy = Utils.findRequiredViewAsType(source, R.id.parcel_number_copy, "field 'mParcelNumberCopy'", TextView.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mDeliverDate = Utils.findRequiredViewAsType(source, R.id.deliver_date, "field 'mDeliverDate'", TextView.class);
    target.mDeliverLook = Utils.findRequiredViewAsType(source, R.id.deliver_look, "field 'mDeliverLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsParcelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind throws at the check above instead
    // of passing silently.
    this.target = null;

    target.mParcelCompany = null;
    target.mParcelNumberCopy = null;
    target.mGoodsRv = null;
    target.mDeliverDate = null;
    target.mDeliverLook = null;
  }
}
