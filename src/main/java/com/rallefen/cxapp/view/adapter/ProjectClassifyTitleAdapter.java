/*
 * Shows the top category names and highlights the selected one. A tap moves the highlight by
 * redrawing every row and then passes the new position to the listener.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;

import java.util.List;

/**
 * Names of the top project categories; the tapped one is highlighted and its position goes to the
 * listener. The first is highlighted at the start.
 */
public class ProjectClassifyTitleAdapter extends RecyclerView.Adapter<ProjectClassifyTitleAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private OnProjectOnClickListener mListener;
    /**
     * Starts at 0, so the first title is highlighted before any tap.
     */
    private int mSelectIndex = 0;

    public ProjectClassifyTitleAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnProjectOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_project_classify_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mName.setText(mList.get(position));
        // Every row is recoloured on each bind, so a recycled row never keeps an old highlight.
        boolean selected = position == mSelectIndex;
        holder.mName.setTextColor(mContext.getResources().getColor(selected ? R.color.mainColor : R.color.text_tab_gray_color));
        holder.mName.setBackgroundResource(selected ? R.drawable.shape_pink_padding_bg_radius30 : R.drawable.shape_gray_padding_bg_radius60);
        holder.itemView.setOnClickListener(v -> {
            // For example, tapping the third title sets the index to 2, and the redraw turns the
            // previous title gray and this one pink. The listener is called after that and must be
            // set before the first tap.
            mSelectIndex = holder.getAdapterPosition();
            notifyDataSetChanged();
            mListener.itemClick(mSelectIndex);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.classify_name);
        }
    }

    public interface OnProjectOnClickListener {
        void itemClick(int position);
    }
}
