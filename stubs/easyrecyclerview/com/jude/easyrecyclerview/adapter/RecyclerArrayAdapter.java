/* Stand-in for EasyRecyclerView's (com.jude.easyrecyclerview) adapter.RecyclerArrayAdapter, written from the app's calls. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An adapter over a list of T whose rows are BaseViewHolders that get their datum on binding. */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<T> mObjects = new ArrayList<>();

    /**
     * The context is ignored here, while the library keeps it for getContext().
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(mObjects.size() - 1);
    }

    public void insertAll(Collection<? extends T> objects, int index) {
        mObjects.addAll(index, objects);
        notifyItemRangeInserted(index, objects.size());
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /** With stable ids each datum keeps its id however rows are inserted before it. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }
}
