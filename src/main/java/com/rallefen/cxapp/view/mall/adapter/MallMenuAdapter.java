/*
 * Binds each mall category to an item_icon_name row: BitmapUtils.showCircleImage draws the image
 * as a circle and the name is set as text. A tap launches GoodsSearchActivity with the category id
 * in a Bundle under "cat_id". refreshList swaps the contents of the kept list and redraws all
 * rows.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;
import com.rallefen.cxapp.view.mall.bean.MallIndexBean;

import java.util.List;

/**
 * The mall's category grid, icon over name; a tap lists the category's goods.
 */
public class MallMenuAdapter extends RecyclerView.Adapter<MallMenuAdapter.ViewHolder> {
    private Context mContext;
    private List<MallIndexBean.DataBean.CatListBean> mList;

    /**
     * The given list is kept, not copied, so refreshList also changes the caller's list.
     */
    public MallMenuAdapter(Context context, List<MallIndexBean.DataBean.CatListBean> list) {
        mContext = context;
        mList = list;
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<MallIndexBean.DataBean.CatListBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_icon_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is final so the click lambda captures this row's category; since the listener is
        // set anew on every bind, a recycled view always launches the category it currently shows.
        final MallIndexBean.DataBean.CatListBean bean = mList.get(position);
        BitmapUtils.showCircleImage(holder.mIcon, bean.getImg());
        holder.mName.setText(bean.getName());
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The "cat_id" key must match the key the launched activity reads; renaming it on one
            // side only loses the category.
            bundle.putString("cat_id", bean.getId());
            ActivityUtils.launchActivity(mContext, GoodsSearchActivity.class, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon_name_img);
            mName = itemView.findViewById(R.id.icon_name_tv);
        }
    }
}
