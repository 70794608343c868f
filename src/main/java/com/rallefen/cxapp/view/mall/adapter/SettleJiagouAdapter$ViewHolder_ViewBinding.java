/*
 * Connects the views of one SettleJiagouAdapter row to its ViewHolder fields and later disconnects
 * them. The constructor finds the selection RadioButton, image, name, price and quantity views by
 * id and type-checks them. unbind sets those five fields to null, and a second unbind throws.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class SettleJiagouAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind, then holds null.
   */
  private SettleJiagouAdapter.ViewHolder target;

  @UiThread
  public SettleJiagouAdapter$ViewHolder_ViewBinding(SettleJiagouAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a RadioButton throws immediately, naming mSelect.
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.item_goods_select, "field 'mSelect'", RadioButton.class);
    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'mMenuImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'mPrice'", TextView.class);
    target.mItemGoodsNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_number, "field 'mItemGoodsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleJiagouAdapter.ViewHolder target = this.target;
    // This check prevents clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelect = null;
    target.mMenuImg = null;
    target.mName = null;
    target.mPrice = null;
    target.mItemGoodsNumber = null;
  }
}
