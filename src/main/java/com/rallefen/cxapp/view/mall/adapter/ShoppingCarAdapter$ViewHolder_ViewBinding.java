/*
 * Looks up each view of one cart row by its resource id inside the given row view and stores it in
 * the matching field of the holder, and unbind sets those fields back to null. The constructor
 * does all the lookups at once. unbind works only once per binding, because a second call finds
 * the target already cleared and throws.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;

public class ShoppingCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ShoppingCarAdapter.ViewHolder target;

  public ShoppingCarAdapter$ViewHolder_ViewBinding(ShoppingCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. The quoted field name goes into the error raised when the id is
    // missing from the row layout or the view has a different type.
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.item_goods_select, "field 'mSelect'", RadioButton.class);
    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'mMenuImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'mName'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.goods_tag, "field 'mTag'", TagFlowLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'mPrice'", TextView.class);
    target.mItemGoodsNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_number, "field 'mItemGoodsNumber'", TextView.class);
    target.mItemGoodsStatusName = Utils.findRequiredViewAsType(source, R.id.goods_status_name, "field 'mItemGoodsStatusName'", TextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mGoodsSub = Utils.findRequiredViewAsType(source, R.id.goods_sub, "field 'mGoodsSub'", TextView.class);
    target.mGoodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'mGoodsNumber'", TextView.class);
    target.mGoodsAdd = Utils.findRequiredViewAsType(source, R.id.goods_add, "field 'mGoodsAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the guard above
    // even though the holder's fields are already null.
    this.target = null;

    target.mSelect = null;
    target.mMenuImg = null;
    target.mName = null;
    target.mTag = null;
    target.mPrice = null;
    target.mItemGoodsNumber = null;
    target.mItemGoodsStatusName = null;
    target.mEditLayout = null;
    target.mGoodsSub = null;
    target.mGoodsNumber = null;
    target.mGoodsAdd = null;
  }
}
