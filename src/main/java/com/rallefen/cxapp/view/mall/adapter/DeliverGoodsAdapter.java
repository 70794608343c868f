/*
 * Reuses MyGoodsOrderGoodsAdapter unchanged for a parcel's goods, passing context and the
 * OrderDetailBean list straight to it.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;

import com.rallefen.cxapp.view.mall.bean.OrderDetailBean;

import java.util.List;

/**
 * The goods of one parcel, shown like an order's goods: a tap opens the goods.
 */
public class DeliverGoodsAdapter extends MyGoodsOrderGoodsAdapter {

    public DeliverGoodsAdapter(Context context, List<OrderDetailBean> list) {
        super(context, list);
    }
}
