/*
 * Shows the home page's hot search words. Each row carries its word as the view tag, and all rows
 * share one click listener that reads the tag.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.IndexBean;

import java.util.List;

/**
 * Hot search words of the home page. A tapped word reaches the listener as the view's tag.
 */
public class IndexHotSearchAdapter extends RecyclerView.Adapter<IndexHotSearchAdapter.ViewHolder> {
    private Context mContext;
    private List<IndexBean.DataBean.Hot_searchBean> mList;
    private View.OnClickListener mListener;

    public IndexHotSearchAdapter(Context context, List<IndexBean.DataBean.Hot_searchBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_hot_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String content = mList.get(position).getContent();
        holder.mWord.setText(content);
        // With the word stored as the tag, the one shared listener can tell which word was tapped
        // from v.getTag().
        holder.itemView.setTag(content);
        // Rows bound before setListener keep the old (possibly null) listener, so the listener
        // should be set before the list is shown.
        holder.itemView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mWord;

        ViewHolder(View itemView) {
            super(itemView);
            mWord = itemView.findViewById(R.id.hot_search_tv);
        }
    }
}
