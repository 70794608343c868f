/*
 * Shows category entries in a RecyclerView, binding each entry's icon and name into the
 * item_icon_name layout. The adapter keeps the list it is given, and refreshList replaces that
 * list's contents in place, so the caller's list changes along with it. Taps reach
 * OnProjectOnClickListener, which is set either by the three-argument constructor (by casting the
 * fragment) or by setListener. One of the two must run before the first tap, because the click
 * handler calls mListener unguarded.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectSecondCategoryBean;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

/**
 * Second-level project categories, icon over name; a tap gives the listener the position.
 */
public class ProjectSecondClassifyAdapter extends RecyclerView.Adapter<ProjectSecondClassifyAdapter.ViewHolder> {
    private Context mContext;
    private List<ProjectSecondCategoryBean.ProjectCategoryInfo> mList;
    private OnProjectOnClickListener mListener;

    public ProjectSecondClassifyAdapter(Context context, List<ProjectSecondCategoryBean.ProjectCategoryInfo> list) {
        mContext = context;
        mList = list;
    }

    /** fragment must implement OnProjectOnClickListener. */
    public ProjectSecondClassifyAdapter(Context context, List<ProjectSecondCategoryBean.ProjectCategoryInfo> list, Fragment fragment) {
        this(context, list);
        // If the fragment does not implement the interface, the cast throws ClassCastException
        // here at construction rather than later on a tap.
        mListener = (OnProjectOnClickListener) fragment;
    }

    public void setListener(OnProjectOnClickListener listener) {
        mListener = listener;
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<ProjectSecondCategoryBean.ProjectCategoryInfo> list) {
        // Clearing before adding is why the argument must not be mList: passing mList itself would
        // empty it first and then add nothing.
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
        ProjectSecondCategoryBean.ProjectCategoryInfo bean = mList.get(position);
        // The find-project tabs carry names only: no icon, no gap for it.
        holder.mIcon.setVisibility(TextUtils.isEmpty(bean.getIcon_img()) ? View.GONE : View.VISIBLE);
        BitmapUtils.showCircleImage(holder.mIcon, bean.getIcon_img());
        holder.mName.setText(bean.getName());
        // The position is read when the tap happens, not captured at bind, so it reflects any
        // shift in rows since this one was bound.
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
