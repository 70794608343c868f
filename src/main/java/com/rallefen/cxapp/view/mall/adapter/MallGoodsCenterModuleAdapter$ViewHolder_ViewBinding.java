/*
 * Fills a module goods cell holder's image and text fields from the cell view by id, and nulls
 * them again in unbind. Calling unbind twice on the same instance throws.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class MallGoodsCenterModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallGoodsCenterModuleAdapter.ViewHolder target;

  public MallGoodsCenterModuleAdapter$ViewHolder_ViewBinding(MallGoodsCenterModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw an exception naming the
    // field. The cell layout must therefore hold all six ids.
    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.item_activity_img, "field 'mMenuImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'mPrice'", TextView.class);
    target.mPriceDian = Utils.findRequiredViewAsType(source, R.id.item_goods_price_dian, "field 'mPriceDian'", TextView.class);
    target.mPrimePrice = Utils.findRequiredViewAsType(source, R.id.item_goods_prime_price, "field 'mPrimePrice'", TextView.class);
    target.mPrimeLabel = Utils.findRequiredViewAsType(source, R.id.item_activity_label, "field 'mPrimeLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MallGoodsCenterModuleAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuImg = null;
    target.mName = null;
    target.mPrice = null;
    target.mPriceDian = null;
    target.mPrimePrice = null;
    target.mPrimeLabel = null;
  }
}
