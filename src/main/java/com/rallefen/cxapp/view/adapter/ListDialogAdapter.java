/*
 * Shows a list of intro entries in a RecyclerView, with one title and one intro text per row. Each
 * row layout is inflated and wrapped in a holder whose constructor binds the two text views. Each
 * bind call then reads the entry at its position from the list passed to the constructor.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.BespeakBean;

import java.util.List;

public class ListDialogAdapter extends RecyclerView.Adapter<ListDialogAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter keeps the caller's list by reference, so any change the caller makes to it
     * changes what getItemCount and bind see.
     */
    private List<BespeakBean.IntroInfo> mList;

    public ListDialogAdapter(Context context, List<BespeakBean.IntroInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ListDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_dialog_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListDialogAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mListDialogTitle;
        TextView mListDialogContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // The position comes from the RecyclerView and lies between zero and getItemCount()
            // minus one.
            BespeakBean.IntroInfo info = mList.get(position);
            mListDialogTitle.setText(info.getTitle());
            mListDialogContent.setText(info.getIntro());
        }
    }
}
