/*
 * Supplies one text row per hot city to the picker's grid, reusing row views where it can.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallefen.cxapp.R;

import java.util.List;

/**
 * Hot cities in the header grid of the city picker; the grid's own item click picks one.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private AppCompatActivity mContext;
    private List<String> mList;

    public CYBChangeCityGridViewAdapter(AppCompatActivity context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so changes to it show after the grid is notified. getItem
        // returns the city name string.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is reset. A new row is inflated only when
        // nothing can be reused.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_cyb_change_city, null);
        }
        ((TextView) convertView.findViewById(R.id.cyb_city_name)).setText(mList.get(position));
        return convertView;
    }
}
