/*
 * Lists settlement bank accounts, each row showing holder name and bank, card number and a marker
 * for the main account. A long press on a row, and a tap when built in select mode, go to the
 * SettleAccountListener set by setAccountListener. refreshList and addList edit the caller's list
 * in place and redraw every row.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mine.bean.SettleAccountListBean.DataBean.ListBean;

import java.util.List;

public class SettleAccountAdapter extends RecyclerView.Adapter<SettleAccountAdapter.ViewHolder> {

    /**
     * Both callbacks receive the row's bean itself rather than its position.
     */
    public interface SettleAccountListener {
        void onLongClick(ListBean bean);

        void onItemSelect(ListBean bean);
    }


    private List<ListBean> mList;
    private Context mContext;
    /**
     * Fixed at construction; when false, rows get no click listener and only the long press
     * reports anything.
     */
    boolean mIsSlect;
    private SettleAccountListener mListener;


    public SettleAccountAdapter(Context context, List<ListBean> list, boolean t) {
        this.mContext = context;
        this.mList = list;
        mIsSlect = t;
    }


    public void setAccountListener(SettleAccountListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears before appending, so the argument must not be the adapter's own list.
     */
    public void refreshList(List<ListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mAddress;
        TextView mItemDef;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {

            final ListBean data = mList.get(position);

            // Only is_main "1" shows the marker; it is hidden otherwise because holders are reused
            // between rows.
            if ("1".equals(data.getIs_main())) {
                mItemDef.setVisibility(View.VISIBLE);
            } else {
                mItemDef.setVisibility(View.GONE);
            }

            // Joins two values with a bare comma, e.g. "name,bank"; a null value is printed as
            // "null" by string concatenation.
            mName.setText(data.getAccount_name() + "," + data.getAccount_bank());
            mAddress.setText(data.getAccount_cardno());

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener is read at press time, so setAccountListener may be called
                    // after rows are bound; with no listener the press is still consumed.
                    if (mListener != null) {
                        mListener.onLongClick(data);
                    }

                    // Returning true consumes the long press.
                    return true;
                }
            });

            // mIsSlect never changes after construction, so either every row gets this tap
            // listener or none does.
            if (mIsSlect) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemSelect(data);
                        }
                    }
                });
            }

        }
    }
}
