/*
 * Copies view references from an inflated goods row into the row holder's fields, and clears them
 * again on request. The constructor looks up each field by its view id in the given source view,
 * and unbind nulls those same fields. Unbind may run once per binding instance; a second call
 * fails.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

/**
 * Holds the holder it filled so that unbind can reach the same fields. The reference is dropped on
 * unbind.
 */
public class MallGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallGoodsAdapter.ViewHolder target;

  public MallGoodsAdapter$ViewHolder_ViewBinding(MallGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field in the quoted description if the id is
    // absent from the source view or the view is not of the requested class. The row layout must
    // therefore contain every id listed here.
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.item_goods_layout, "field 'mMenuLayout'", RelativeLayout.class);
    target.mMenuImg = Utils.findRequiredViewAsType(source, R.id.item_activity_img, "field 'mMenuImg'", ImageView.class);
    target.mKillTv = Utils.findRequiredViewAsType(source, R.id.kill_tv, "field 'mKillTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'mPrice'", TextView.class);
    target.mPriceDian = Utils.findRequiredViewAsType(source, R.id.item_goods_price_dian, "field 'mPriceDian'", TextView.class);
    target.mPrimePrice = Utils.findRequiredViewAsType(source, R.id.item_goods_prime_price, "field 'mPrimePrice'", TextView.class);
    target.mGoodsLabel = Utils.findRequiredViewAsType(source, R.id.item_goods_label, "field 'mGoodsLabel'", TextView.class);
    target.mGoodsShouyi = Utils.findRequiredViewAsType(source, R.id.item_goods_shouyi, "field 'mGoodsShouyi'", TextView.class);
    target.mGoodsSend = Utils.findRequiredViewAsType(source, R.id.item_goods_send, "field 'mGoodsSend'", TextView.class);
    target.bottomAddSubLayout = Utils.findRequiredViewAsType(source, R.id.bottom_add_num_layout, "field 'bottomAddSubLayout'", RelativeLayout.class);
    target.startAddImg = Utils.findRequiredViewAsType(source, R.id.start_add_img, "field 'startAddImg'", ImageView.class);
    target.addSubLayout = Utils.findRequiredViewAsType(source, R.id.add_sub_layout, "field 'addSubLayout'", LinearLayout.class);
    target.subImg = Utils.findRequiredViewAsType(source, R.id.sub_img, "field 'subImg'", ImageView.class);
    target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goods_tv, "field 'goodsTv'", TextView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    // The divider is looked up without a type check because its field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    MallGoodsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Clearing the reference before nulling the fields
    // makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuLayout = null;
    target.mMenuImg = null;
    target.mKillTv = null;
    target.mName = null;
    target.mPrice = null;
    target.mPriceDian = null;
    target.mPrimePrice = null;
    target.mGoodsLabel = null;
    target.mGoodsShouyi = null;
    target.mGoodsSend = null;
    target.bottomAddSubLayout = null;
    target.startAddImg = null;
    target.addSubLayout = null;
    target.subImg = null;
    target.goodsTv = null;
    target.addImg = null;
    target.viewLine = null;
  }
}
