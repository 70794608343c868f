/*
 * Shows one page of a category's children as a circular icon over a name. A tap reports the item's
 * position to the fragment passed in, which serves as the listener.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectFindBean;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

/**
 * One page of a category's children, icon over name. The fragment given is the click listener
 * and gets the tapped position.
 */
public class ProjectClassifyAdapter extends RecyclerView.Adapter<ProjectClassifyAdapter.ViewHolder> {
    private Context mContext;
    private List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> mList;
    private OnProjectOnClickListener mListener;

    /** fragment must implement OnProjectOnClickListener. */
    public ProjectClassifyAdapter(Context context, List<ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean> list, Fragment fragment) {
        mContext = context;
        mList = list;
        // The cast happens at construction, so a fragment that does not implement the listener
        // throws ClassCastException here, not on the first tap.
        mListener = (OnProjectOnClickListener) fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_icon_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProjectFindBean.DataBean.ProjectClassifyListBean.ChildBean bean = mList.get(position);
        // Each child's icon image is drawn as a circle above its name.
        BitmapUtils.showCircleImage(holder.mIcon, bean.getIcon_img());
        holder.mName.setText(bean.getName());
        // The position is read at tap time, so it indexes this page's list, not the whole category
        // tree.
        holder.itemView.setOnClickListener(v -> mListener.itemClick(holder.getAdapterPosition()));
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

    public interface OnProjectOnClickListener {
        void itemClick(int position);
    }
}
