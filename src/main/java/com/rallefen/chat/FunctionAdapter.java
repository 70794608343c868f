/*
 * RecyclerView adapter for the function grid: each row inflates item_chat_function and binds the
 * entry's icon resource and name. A click hands the FunctionMenuBean itself, not its position, to
 * FunctionListener.
 */
package com.rallefen.chat;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The grid of chat functions (picture, video, goods ...); a tap hands the entry to the listener.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {

    private FragmentActivity mActivity;
    private List<FunctionMenuBean> mList;
    private FunctionListener mListener;

    public FunctionAdapter(FragmentActivity activity, List<FunctionMenuBean> list, FunctionListener listener) {
        mActivity = activity;
        mList = list;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_chat_function, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures this entry. A recycled holder gets a new
        // listener on each bind, so a tap reports the entry bound last.
        final FunctionMenuBean item = mList.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.name.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener given to the constructor must be non-null by the time a row is
                // tapped.
                mListener.itemClickListener(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.chat_function_icon);
            name = itemView.findViewById(R.id.chat_function_name);
        }
    }

    public interface FunctionListener {
        void itemClickListener(FunctionMenuBean item);
    }
}
