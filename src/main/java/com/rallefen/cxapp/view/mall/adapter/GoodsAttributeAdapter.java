/*
 * Binds each property of a goods to an item_goods_attribute row, name in attribute_name and value
 * in attribute_value. The adapter keeps the caller's list without copying and has no refresh
 * method, so changes to the list show only after the caller notifies the adapter. Rows have no
 * click handling.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.GoodsDetailBean;

import java.util.List;

/**
 * A goods's properties, name beside value.
 */
public class GoodsAttributeAdapter extends RecyclerView.Adapter<GoodsAttributeAdapter.ViewHolder> {
    private Activity mContext;
    private List<GoodsDetailBean.DataBean.GoodsInfoBean.GoodsPropertyBean> mList;

    public GoodsAttributeAdapter(Activity context, List<GoodsDetailBean.DataBean.GoodsInfoBean.GoodsPropertyBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_attribute, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mName.setText(mList.get(position).getName());
        // The value is shown as given, with no prefix, unlike FreightAdapter, which puts "￥"
        // before the price in the same layout.
        holder.mValue.setText(mList.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mValue;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.attribute_name);
            mValue = itemView.findViewById(R.id.attribute_value);
        }
    }
}
