/* Stand-in for EasyRecyclerView's (com.jude.easyrecyclerview) adapter.BaseViewHolder, written from the app's calls. */
package com.jude.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** A row inflated from a layout that shows one datum of type M. */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void setData(M data) {
    }

    /** The row's position in the adapter's data. */
    protected int getDataPosition() {
        // Adapter position as it stands, as nothing here has headers; the library subtracts its
        // header count.
        return getAdapterPosition();
    }
}
