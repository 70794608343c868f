/*
 * A RecyclerView adapter over shipping addresses kept in mList. Rows are bound in
 * onBindViewHolder, where the long-press handler and, in select mode, the click handler call the
 * AddressListener set by setAddressListener. refreshList empties the list and then reuses addList
 * to append and redraw, so both paths end in one notifyDataSetChanged.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.AddressInfoBean;

import java.util.List;

/**
 * Shipping addresses: consignee and phone over the full address. A long press goes to
 * onLongClick; when picking (isSelect) a tap goes to onItemSelect.
 */
public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    private List<AddressInfoBean> mList;
    private boolean mIsSelect;
    private AddressListener mListener;

    public MyAddressAdapter(AppCompatActivity context, List<AddressInfoBean> list, boolean isSelect) {
        mContext = context;
        mList = list;
        mIsSelect = isSelect;
    }

    /**
     * Must be called before any row can be long-pressed, since the long-press handler calls the
     * listener without a check.
     */
    public void setAddressListener(AddressListener listener) {
        mListener = listener;
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<AddressInfoBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends after the existing rows; the whole list is redrawn, not only the new range.
     */
    public void addList(List<AddressInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddressInfoBean data = mList.get(position);
        // Example: name "A" and mobile "123" show "A，123", joined by a full-width comma.
        holder.mName.setText(data.getName() + "，" + data.getMobile());
        // Province, city, county and street are joined in that order with no separator between
        // them.
        holder.mAddress.setText(data.getProvinceName() + data.getCityName() + data.getCountyName() + data.getAddress());
        // The default marker is hidden on every row, whatever the address.
        holder.mDef.setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(v -> {
            mListener.onLongClick(data);
            // Returning true consumes the long press, so no click fires after it.
            return true;
        });
        // Passing null replaces any click handler left on a recycled view, so a tap does nothing
        // unless mIsSelect is set.
        holder.itemView.setOnClickListener(mIsSelect ? v -> mListener.onItemSelect(data) : null);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mAddress;
        TextView mDef;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.item_address_name);
            mAddress = itemView.findViewById(R.id.item_address_content);
            mDef = itemView.findViewById(R.id.item_def);
        }
    }

    /**
     * Both callbacks get the row's AddressInfoBean; onItemSelect fires only in select mode,
     * onLongClick in either mode.
     */
    public interface AddressListener {
        void onItemSelect(AddressInfoBean data);

        void onLongClick(AddressInfoBean data);
    }
}
