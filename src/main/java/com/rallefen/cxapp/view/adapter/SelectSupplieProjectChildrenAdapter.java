/*
 * Shows each ChildrenBean with its icon, name, price and stock, plus two buttons that lower or
 * raise its selectNum. The count is stored in the bean itself, so other code holding the same list
 * sees the chosen amounts. The row's number text is updated directly on each tap, without a list
 * redraw.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.SupplieListBean;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.ToastUtils;

import java.util.ArrayList;

public class SelectSupplieProjectChildrenAdapter extends BaseAdapter {

    Context context;
    ArrayList<SupplieListBean.DataBean.ListBean.ChildrenBean> list;


    public SelectSupplieProjectChildrenAdapter(Context context, ArrayList<SupplieListBean.DataBean.ListBean.ChildrenBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row and ignores convertView, so the click listeners below
        // always capture this position's bean and text view.
        View root = View.inflate(context, R.layout.item_select_supplie_children, null);
        TextView typeTv = (TextView) root.findViewById(R.id.tv_project_type);
        TextView saveNumTv = (TextView) root.findViewById(R.id.tv_project_save_num);
        TextView priceTv = (TextView) root.findViewById(R.id.tv_project_price);
        ImageView iv_good_avatar = (ImageView) root.findViewById(R.id.iv_good_avatar);
        ImageView tv_jian = (ImageView) root.findViewById(R.id.tv_jian);
        ImageView tv_jia = (ImageView) root.findViewById(R.id.tv_jia);
        final TextView tv_num = (TextView) root.findViewById(R.id.tv_num);
        final SupplieListBean.DataBean.ListBean.ChildrenBean bean = list.get(position);
        // The starting number comes from the bean, so a later redraw keeps the counts set earlier.
        tv_num.setText(bean.getSelectNum() + "");
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = bean.getSelectNum();
                // selectNum never drops below zero, because a tap at zero does nothing.
                if (i == 0) {
                    return;
                }
                i--;


                bean.setSelectNum(i);
                tv_num.setText(i + "");

            }
        });
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raising stops once selectNum reaches the stock. With stock 3 and selectNum 3, a
                // tap shows a toast and the count stays 3.
                if (bean.getSelectNum() >= list.get(position).getStock()) {
                    ToastUtils.show("库存不足");
                } else {
                    int i = bean.getSelectNum();
                    i++;
                    bean.setSelectNum(i);
                    tv_num.setText(i + "");
                }
            }
        });
        priceTv.setText("价格:" + list.get(position).getPrice());
        BitmapUtils.showRoundImage(iv_good_avatar, list.get(position).getIcon());

        String type = list.get(position).getSupplie_name();
        // A name longer than 30 characters is cut to its first 29 characters and followed by three
        // dots, so a 40-character name becomes 32 characters.
        if (type.length() > 30) {
            type = type.substring(0, 29) + "...";
        }
        typeTv.setText(type);
        saveNumTv.setText("库存:" + list.get(position).getStock());
        return root;

    }
}
