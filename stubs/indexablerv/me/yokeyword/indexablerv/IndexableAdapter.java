/* Stand-in for IndexableRecyclerView's (me.yokeyword.indexablerv) IndexableAdapter, written from the app's calls. */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Makes the rows of an IndexableLayout: a title row a letter and a content row a datum. */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    List<T> mDatas;
    OnItemContentClickListener<T> mListener;
    IndexableLayout mLayout;

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        mDatas = datas;
        // The rows are regrouped at once on the calling thread here; the library indexes the data
        // on a background thread and has a setDatas overload with a callback.
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mListener = listener;
    }

    /** Regroups the data and redraws the layout showing this adapter. */
    public void notifyDataSetChanged() {
        if (mLayout != null) {
            mLayout.refresh();
        }
    }
}
