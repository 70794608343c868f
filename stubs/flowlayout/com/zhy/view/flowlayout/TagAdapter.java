/* Stand-in for FlowLayout's (com.zhy.view.flowlayout) TagAdapter, written from the app's calls. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes one view a datum for a TagFlowLayout. */
public abstract class TagAdapter<T> {
    private final List<T> mDatas;
    private Runnable mObserver;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (mObserver != null) {
            mObserver.run();
        }
    }

    void setObserver(Runnable observer) {
        mObserver = observer;
    }
}
