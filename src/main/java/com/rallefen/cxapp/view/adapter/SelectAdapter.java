/*
 * Backs a plain list of ChildrenBean entries and fills each row with the name, price and selected
 * count of the bean at that index. getItem and getItemId return fixed values, so beans are reached
 * only through the list passed in.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.SupplieListBean;

import java.util.ArrayList;

public class SelectAdapter extends BaseAdapter {

    Context context;
    ArrayList<SupplieListBean.DataBean.ListBean.ChildrenBean> list;


    public SelectAdapter(Context context, ArrayList<SupplieListBean.DataBean.ListBean.ChildrenBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // convertView is ignored and the row is inflated without a parent, so every call builds
        // new views.
        View root= LayoutInflater.from(context).inflate(R.layout.item_select_money, null);
        TextView tv_type_name=(TextView) root.findViewById(R.id.tv_type_name);
        TextView tv_type_price=(TextView) root.findViewById(R.id.tv_type_price);
        TextView tv_type_num=(TextView) root.findViewById(R.id.tv_type_num);
        // The count shown is whatever selectNum the bean currently holds, with fixed text before
        // it. The price gets a currency sign before it.
        tv_type_num.setText("数量"+list.get(i).getSelectNum());
        tv_type_name.setText(list.get(i).getSupplie_name());
        tv_type_price.setText("￥"+list.get(i).getPrice());
        return root;
    }
}
