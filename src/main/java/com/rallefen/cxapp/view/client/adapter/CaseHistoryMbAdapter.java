/*
 * Shows case-history entries as rows of names in a RecyclerView and reports taps and long presses
 * on a row to one registered listener. The adapter keeps the list passed to its constructor by
 * reference, so refreshList and addList change the caller's list too and then redraw every row.
 * Each row holder reads its entry by position when bound and again when clicked.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.client.bean.CaseHistoryMbListBean;

import java.util.List;

public class CaseHistoryMbAdapter extends RecyclerView.Adapter<CaseHistoryMbAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Only getItemCount tolerates null here, reporting zero rows.
     */
    List<CaseHistoryMbListBean.DataBean> mSuifangBeans;
    public OnClickListener onItemClickListener;

    public CaseHistoryMbAdapter(Context context, List<CaseHistoryMbListBean.DataBean> list) {
        this.mContext = context;
        this.mSuifangBeans = list;
    }

    /**
     * Clearing first makes the shown rows exactly the new data; for example, 5 rows refreshed with
     * 3 items leave 3.
     */
    public void refreshList(List<CaseHistoryMbListBean.DataBean> data) {
        mSuifangBeans.clear();
        addList(data);
    }

    public void addList(List<CaseHistoryMbListBean.DataBean> data) {
        mSuifangBeans.addAll(data);
        // notifyDataSetChanged redraws all rows, not only the appended ones.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suifang_model, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mSuifangBeans == null ? 0 : mSuifangBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.suifang_name)
        TextView suifangName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is fixed when the row is bound, and the click handlers look up the entry at
         * that index when clicked; both handlers are replaced on each rebind.
         */
        public void bind(final int position) {
            suifangName.setText(mSuifangBeans.get(position).getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes the entry's id and name plus its index; the long-press callback
                        // omits the index.
                        onItemClickListener.onItemClick(mSuifangBeans.get(position).getId(), mSuifangBeans.get(position).getName(), position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemLongClick(mSuifangBeans.get(position).getId(), mSuifangBeans.get(position).getName());
                    }
                    // Consuming the long press when a listener handles it keeps onItemClick from
                    // also firing when the finger lifts.
                    return onItemClickListener != null;
                }
            });
        }
    }

    public interface OnClickListener {
        void onItemClick(String id, String name, int index);

        void onItemLongClick(String id, String name);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops the
     * callbacks.
     */
    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
