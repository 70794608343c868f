/*
 * Shows a list of location titles and remembers the title of the last tapped row in selectTitle.
 * When a listener is set, a click stores that title and then reports the position through
 * OnItemOnClickListener. setSelectTitle lets callers overwrite the stored title. The list passed
 * in is kept by reference and refreshed in place by refreshList.
 */
package com.rallefen.cxapp.view.adapter;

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
import com.rallefen.cxapp.bean.LocationAddressBean;

import java.util.List;

/**
 * 定位列表适配器
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ViewHolder> {

    private Context mContext;
    private List<LocationAddressBean> mList;

    public LocationListAdapter(Context mContext, List<LocationAddressBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Holds the last title set either by setSelectTitle or by a row click, whichever came later.
     */
    private String selectTitle="";

    public void setSelectTitle(String title) {
        selectTitle = title;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshList(List<LocationAddressBean> list) {
        mList.clear();
        addList(list);
    }

    private void addList(List<LocationAddressBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.location_list_name)
        TextView mTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int i) {
            LocationAddressBean item = mList.get(i);
            mTitle.setText(item.getTitle());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the click is ignored entirely, so selectTitle is not
                    // updated either.
                    if (mListener != null) {
                        // The title is read from mList at click time, so if the list was refreshed
                        // since binding, it may belong to a different item at that index.
                        selectTitle = mList.get(i).getTitle();
                        mListener.onItemClick(i);
                    }
                }
            });
        }
    }

    OnItemOnClickListener mListener;

    public void setListener(OnItemOnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemOnClickListener {
        void onItemClick(int position);
    }
}
