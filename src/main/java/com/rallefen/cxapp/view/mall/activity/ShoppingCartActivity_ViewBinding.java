/*
 * Finds eight views of the cart screen by id, assigns them to ShoppingCartActivity's fields, and
 * sets those fields back to null on unbind. The activity's handler relies on this: once
 * mRefreshLayout is null, it stops touching views.
 */
package com.rallefen.cxapp.view.mall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Searches the window's decor view, so the cart layout must already be the content view.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_goods_title, "field 'mTitle'", MyTitle.class);
    target.mShoppingCarSelectAll = Utils.findRequiredViewAsType(source, R.id.shopping_car_select_all, "field 'mShoppingCarSelectAll'", RadioButton.class);
    target.medit = Utils.findRequiredViewAsType(source, R.id.car_goods_shopping, "field 'medit'", TextView.class);
    target.mShoppingCarAcc = Utils.findRequiredViewAsType(source, R.id.shopping_car_acc, "field 'mShoppingCarAcc'", TextView.class);
    target.mAccMoney = Utils.findRequiredViewAsType(source, R.id.acc_money, "field 'mAccMoney'", TextView.class);
    target.mAccYouhui = Utils.findRequiredViewAsType(source, R.id.acc_youhui, "field 'mAccYouhui'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mShoppingCarSelectAll = null;
    target.medit = null;
    target.mShoppingCarAcc = null;
    target.mAccMoney = null;
    target.mAccYouhui = null;
    target.mRefreshLayout = null;
    target.mGoodsRv = null;
  }
}
