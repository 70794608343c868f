/*
 * Shows a single-choice list of search options and marks the row whose position equals flag with
 * the main text color and a check icon. flag starts at -1, so nothing is marked. It can be preset
 * through refreshList and changes when a row is tapped; every row is then redrawn and the listener
 * gets the tapped item. The divider below each row is hidden on the last row.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.GoodsSearchBean;

import java.util.List;

public class GoodsSelectLocationAdapter extends RecyclerView.Adapter<GoodsSelectLocationAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsSearchBean.DataBean.SearchItemsBean.ItemsBean> mList;
    /**
     * Selected position, -1 for none. It is not bounds-checked, so a value past the end of the
     * list also marks nothing.
     */
    private int flag = -1;
    OnProjectSelectClick mListener;

    public GoodsSelectLocationAdapter(Context context, List<GoodsSearchBean.DataBean.SearchItemsBean.ItemsBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_key_item, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder {
        View mSearchKeyBottom;
        TextView mSearchKeyTv;
        ImageView mSearchKeyIv;
        ImageView mSearchCheckIv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            if (position == flag) {
                mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                mSearchCheckIv.setVisibility(View.VISIBLE);
            } else {
                mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                mSearchCheckIv.setVisibility(View.GONE);
            }
            final GoodsSearchBean.DataBean.SearchItemsBean.ItemsBean itemsBean = mList.get(position);
            mSearchKeyTv.setText(itemsBean.getName());
            // The second image is hidden on every row of this list.
            mSearchKeyIv.setVisibility(View.GONE);
            // Example: with 3 items, positions 0 and 1 show the divider and position 2 hides it.
            if (position == mList.size() - 1) {
                mSearchKeyBottom.setVisibility(View.GONE);
            } else {
                mSearchKeyBottom.setVisibility(View.VISIBLE);
            }

            // Rows bound before setListener keep no click handler until they are rebound.
            if (mListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Colors the tapped label at once; the full redraw below repaints all rows
                        // from flag anyway.
                        mSearchKeyTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        flag = position;
                        notifyDataSetChanged();
                        // The listener runs after the redraw is requested and receives the item
                        // and its bind-time position.
                        mListener.onProjectSelect(itemsBean, position);
                    }
                });
            }
        }
    }

    public void setListener(OnProjectSelectClick listener) {
        this.mListener = listener;
    }

    public interface OnProjectSelectClick {
        void onProjectSelect(GoodsSearchBean.DataBean.SearchItemsBean.ItemsBean categoryDetailBean, int position);
    }

    /**
     * cFlag is the position to mark in the new data; for example, 0 marks the first item and -1
     * marks none. It is stored before the redraw so the rows bind with it.
     */
    public void refreshList(List<GoodsSearchBean.DataBean.SearchItemsBean.ItemsBean> itemsBeans, int cFlag) {
        flag = cFlag;
        mList.clear();
        mList.addAll(itemsBeans);
        notifyDataSetChanged();
    }
}
