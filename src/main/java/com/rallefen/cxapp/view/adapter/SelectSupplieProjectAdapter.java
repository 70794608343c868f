/*
 * Backs an AdapterView with supply category names, one row per list entry, and uses the position
 * as each row's id. selectChange stores the chosen position and redraws every row. getView then
 * paints that row orange with white text and all other rows white with the normal text colour.
 */
package com.rallefen.cxapp.view.adapter;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.SupplieListBean;

import java.util.ArrayList;

/**
 * Supply categories of the booking form, one highlighted through selectChange.
 */
public class SelectSupplieProjectAdapter extends BaseAdapter {
    private AppCompatActivity mContext;
    private ArrayList<SupplieListBean.DataBean.ListBean> mList;
    /**
     * -1 matches no position, so no row is highlighted before the first selectChange call.
     */
    private int mIndex = -1;

    public SelectSupplieProjectAdapter(AppCompatActivity context, ArrayList<SupplieListBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView still carries the colours of the row it last showed. That is why
        // both background and text colour are set below on every call, not only for the selected
        // row.
        View root = convertView != null ? convertView : View.inflate(mContext, R.layout.item_select_surigal_project_father, null);
        TextView name = root.findViewById(R.id.tv_project_name);
        name.setText(mList.get(position).getName());
        name.setBackgroundColor(mIndex == position ? Color.parseColor("#FF6834") : Color.WHITE);
        name.setTextColor(mContext.getResources().getColor(mIndex == position ? R.color.white : R.color.text_name_color));
        return root;
    }

    public void selectChange(int position) {
        mIndex = position;
        notifyDataSetChanged();
    }
}
