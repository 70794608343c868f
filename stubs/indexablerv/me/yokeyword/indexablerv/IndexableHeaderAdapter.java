/* Stand-in for IndexableRecyclerView's (me.yokeyword.indexablerv) IndexableHeaderAdapter, written from the app's calls. */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Rows shown above the indexed data under their own index entry, with a title row when
 * indexTitle is not null.
 */
public abstract class IndexableHeaderAdapter<T> {
    final String mIndex, mIndexTitle;
    final List<T> mDatas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas;
    }

    /** The RecyclerView view type of this adapter's rows. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
