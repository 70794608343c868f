/* Stand-in for FlowLayout's (com.zhy.view.flowlayout) TagFlowLayout, written from the app's calls. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shows the views of its TagAdapter in rows. A tap toggles the tag's selection (shown through the
 * view's selected state), keeping at most setMaxSelectCount tags selected (-1: no limit; with 1 a
 * tap moves the selection), then reports the tap.
 */
public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> mSelected = new LinkedHashSet<>();
    private TagAdapter mAdapter;
    private OnTagClickListener mListener;
    private int mMaxSelect = -1;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mMaxSelect = count;
        // If too many tags are already selected, this stub drops the oldest ones until the new
        // limit is met; the library instead clears the whole selection.
        while (count >= 0 && mSelected.size() > count) {
            mSelected.remove(mSelected.iterator().next());
        }
        markSelected();
    }

    public TagAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        mSelected.clear();
        adapter.setObserver(this::buildTags);
        buildTags();
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View view = mAdapter.getView(this, i, mAdapter.getItem(i));
            view.setOnClickListener(v -> {
                toggle(position);
                if (mListener != null) {
                    mListener.onTagClick(v, position, this);
                }
            });
            addView(view);
        }
        mSelected.removeIf(p -> p >= mAdapter.getCount());
        markSelected();
    }

    private void toggle(int position) {
        if (!mSelected.remove(position)) {
            if (mMaxSelect == 1) {
                mSelected.clear();
            }
            if (mMaxSelect < 0 || mSelected.size() < mMaxSelect) {
                mSelected.add(position);
            }
        }
        markSelected();
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelected.contains(i));
        }
    }
}
