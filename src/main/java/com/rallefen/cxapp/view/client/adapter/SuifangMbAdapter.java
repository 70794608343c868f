/*
 * Shows follow-up template items in a RecyclerView, one name per row. The item list is shared by
 * the adapter and its ViewHolders. getItemCount sizes it, and each holder's bind reads the item at
 * its position and wires a click and a long-click handler. Those handlers pass the tapped view and
 * that position to two optional listeners. refreshList swaps in a new list and redraws every row.
 * The listeners may be set before or after rows are bound.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpMbBean;

import java.util.List;

public class SuifangMbAdapter extends RecyclerView.Adapter<SuifangMbAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter stores the caller's list object itself rather than a copy. Later edits by the
     * caller show only once the adapter is notified.
     */
    List<DoctorFollowUpMbBean.DataSuifangBean.TemplateItem> mSuifangBeans;
    public OnClickListener onItemClickListener;
    public OnLongClickListener onLongItemClickListener;

    public SuifangMbAdapter(Context context, List<DoctorFollowUpMbBean.DataSuifangBean.TemplateItem> mbBeans) {
        mContext = context;
        mSuifangBeans = mbBeans;
    }


    /**
     * Replaces the list reference and rebinds every row. Passing null shows an empty list, because
     * getItemCount counts a null list as zero.
     */
    public void refreshList(List<DoctorFollowUpMbBean.DataSuifangBean.TemplateItem> doctorFollowUpMbBean) {
        mSuifangBeans = doctorFollowUpMbBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suifang_model, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mSuifangBeans == null ? 0 : mSuifangBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.suifang_name)
        TextView suifangName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The handlers capture this position. They report the index the row had when it was last
         * bound, even if the list changes without a rebind.
         */
        public void bind(int position) {
            suifangName.setText(mSuifangBeans.get(position).getJihua_name());
            // The callbacks are looked up when the item is clicked
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongItemClickListener != null) {
                        onLongItemClickListener.onItemLongClick(v, position);
                    }
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });
        }
    }

    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onItemClickListener) {
        this.onLongItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row view and the position that row was bound at.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
