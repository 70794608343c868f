/*
 * Lists ListBean names and paints one row as selected. selectChange stores the chosen position and
 * forces a redraw, and getView colours the row whose position matches it. Rows are inflated fresh
 * on every call, so both colours are set each time.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.TwiceProjectListBean;

import java.util.ArrayList;

public class SelectSurigalProjectAdapter extends BaseAdapter {

    private ArrayList<TwiceProjectListBean.DataBean.ListBean> list;
    private Context context;

    /**
     * The value -1 matches no row, so every row starts white.
     */
    private int index = -1;

    public SelectSurigalProjectAdapter(Context context, ArrayList<TwiceProjectListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = View.inflate(context, R.layout.item_select_surigal_project_father, null);
        TextView tvProjectName = (TextView) root.findViewById(R.id.tv_project_name);
        tvProjectName.setText(list.get(position).getName());

        // The chosen row gets the fixed background colour and white text. Every other row is set
        // back to white with the name colour.
        if(index == position){
            tvProjectName.setBackgroundColor(Color.parseColor("#FF6834"));
            tvProjectName.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            tvProjectName.setBackgroundColor(Color.WHITE);
            tvProjectName.setTextColor(context.getResources().getColor(R.color.text_name_color));
        }

        return root;
    }

    /**
     * Any int is accepted; a position outside the list highlights no row.
     */
    public void selectChange(int position){
        this.index = position;
        notifyDataSetChanged();
    }

    class ViewHolder{
        private TextView tvProjectName;
    }
}
