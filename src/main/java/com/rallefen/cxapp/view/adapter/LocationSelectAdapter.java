/*
 * Shows a list of location entries in a RecyclerView, each with a title, a description and an icon
 * showing whether it is selected. Selection is one title string: binding compares each row's title
 * to it, and a row click replaces it, tells the registered listener the position and redraws every
 * row. refreshList replaces the contents of the list given to the constructor.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.LocationAddressBean;

import java.util.List;

public class LocationSelectAdapter extends RecyclerView.Adapter<LocationSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<LocationAddressBean> mList;
    /**
     * Selection is tracked by title, not position, so all rows sharing that title show as
     * selected. The empty default selects none unless a title is empty.
     */
    private String selectTitle = "";

    OnItemOnClickListener mListener;

    public LocationSelectAdapter(Context context, List<LocationAddressBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setSelectTitle(String title) {
        selectTitle = title;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location_select,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_icon)
        ImageView mSelectIcon;
        @BindView(R.id.location_name)
        TextView mTitle;
        @BindView(R.id.location_des)
        TextView mContent;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final LocationAddressBean bean = mList.get(position);
            mTitle.setText(bean.getTitle());
            mContent.setText(bean.getSnippet());

            // selectTitle is non-null from its initializer, so equals is safe even when
            // bean.getTitle() returns null.
            if (selectTitle.equals(bean.getTitle())) {
                mSelectIcon.setImageResource(R.mipmap.icon_circle_select);
            } else {
                mSelectIcon.setImageResource(R.mipmap.icon_circle_unselect);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be registered through setListener before any row is
                    // clicked, since it is called here without a check. The full refresh is needed
                    // so the previously selected row also switches back to the unselected icon.
                    selectTitle = mList.get(position).getTitle();
                    mListener.onItemClick(position);
                    notifyDataSetChanged();
                }
            });

        }
    }


    /**
     * Clears and refills the constructor's list object in place, so any caller holding that list
     * sees the change.
     */
    public void refreshList(List<LocationAddressBean> list) {
        mList.clear();
        addList(list);
    }

    private void addList(List<LocationAddressBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemOnClickListener{
        void onItemClick(int position);
    }

    public void setListener(OnItemOnClickListener listener) {
        this.mListener = listener;
    }
}
