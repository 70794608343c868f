/* Stand-in for IndexableRecyclerView's (me.yokeyword.indexablerv) IndexableLayout, written from the app's calls. */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.AlphabeticIndex;
import android.icu.text.Collator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A list of the header adapters' rows followed by the adapter's data grouped under the pinyin
 * initial (A-Z, else "#") of each datum's index field, with a title row a group, an index bar on
 * the right that scrolls to a group, an optional centre letter while the bar is touched and an
 * optional sticky title of the group at the top.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TITLE = Integer.MAX_VALUE, CONTENT = Integer.MAX_VALUE - 1;
    private static AlphabeticIndex.ImmutableIndex sIndex;
    private final RecyclerView mRecycler;
    private final LinearLayout mBar;
    private final TextView mOverlay;
    private final List<IndexableHeaderAdapter> mHeaders = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private IndexableAdapter mAdapter;
    private RecyclerView.ViewHolder mSticky;
    private boolean mStickyEnable = true, mShowOverlay;
    private int mCompareMode;

    /** One list row: a title, a datum of the adapter, or a datum of a header adapter. */
    private static class Row {
        int type, original;
        String index, title;
        Object data;
        IndexableHeaderAdapter header;
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(new RowAdapter());
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateSticky();
            }
        });
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.VERTICAL);
        mBar.setOnTouchListener(this::onBarTouch);
        addView(mBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        mOverlay = new TextView(context);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setTextSize(30);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setBackgroundColor(0x99000000);
        mOverlay.setVisibility(GONE);
        int size = (int) (70 * getResources().getDisplayMetrics().density);
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(IndexableAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        refresh();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter adapter) {
        mHeaders.add(adapter);
        refresh();
    }

    /** 0 groups by initial only, keeping the data's order; any other mode also sorts each group. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        refresh();
    }

    public void setOverlayStyle_Center() {
        mShowOverlay = true;
    }

    public void setStickyEnable(boolean enable) {
        mStickyEnable = enable;
        updateSticky();
    }

    public void setIndexBarVisibility(boolean visible) {
        mBar.setVisibility(visible ? VISIBLE : GONE);
    }

    private static String initial(String field) {
        if (sIndex == null) {
            // Letters come from ICU's AlphabeticIndex for Chinese (android.icu, Android 7.0 and
            // up), whose buckets put a Han field under its pinyin initial; the library converts
            // the field to pinyin with its own converter instead.
            sIndex = new AlphabeticIndex<String>(Locale.CHINA).buildImmutableIndex();
        }
        String label = sIndex.getBucket(sIndex.getBucketIndex(field == null ? "" : field.trim())).getLabel();
        return label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z' ? label : "#";
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        mRows.clear();
        for (IndexableHeaderAdapter header : mHeaders) {
            if (header.mIndexTitle != null) {
                addRow(TITLE, header.mIndex, header.mIndexTitle, null, -1, null);
            }
            for (Object datum : header.mDatas) {
                addRow(header.getItemViewType(), header.mIndex, null, datum, -1, header);
            }
        }
        List<Row> content = new ArrayList<>();
        List<IndexableEntity> datas = mAdapter == null || mAdapter.mDatas == null ? new ArrayList<>() : mAdapter.mDatas;
        for (int i = 0; i < datas.size(); i++) {
            Row row = new Row();
            row.original = i;
            row.data = datas.get(i);
            row.index = initial(datas.get(i).getFieldIndexBy());
            // The datum gets only its index letter here; in the library this call receives the
            // pinyin of the whole field.
            datas.get(i).setFieldPinyinIndexBy(row.index);
            content.add(row);
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(content, (a, b) -> {
            int c = a.index.equals(b.index) ? 0 : "#".equals(a.index) ? 1 : "#".equals(b.index) ? -1 : a.index.compareTo(b.index);
            return c != 0 || mCompareMode == 0 ? c : collator.compare(String.valueOf(((IndexableEntity) a.data).getFieldIndexBy()),
                    String.valueOf(((IndexableEntity) b.data).getFieldIndexBy()));
        });
        String last = null;
        for (Row row : content) {
            if (!row.index.equals(last)) {
                addRow(TITLE, row.index, row.index, null, -1, null);
                last = row.index;
            }
            addRow(CONTENT, row.index, null, row.data, row.original, null);
        }
        mRecycler.getAdapter().notifyDataSetChanged();
        buildBar();
        updateSticky();
    }

    private void addRow(int type, String index, String title, Object data, int original, IndexableHeaderAdapter header) {
        Row row = new Row();
        row.type = type;
        row.index = index;
        row.title = title;
        row.data = data;
        row.original = original;
        row.header = header;
        mRows.add(row);
    }

    private void buildBar() {
        mBar.removeAllViews();
        String last = null;
        for (Row row : mRows) {
            if (row.index != null && !row.index.isEmpty() && !row.index.equals(last)) {
                TextView letter = new TextView(getContext());
                letter.setText(row.index);
                letter.setTextSize(11);
                letter.setGravity(Gravity.CENTER);
                letter.setPadding(12, 2, 12, 2);
                mBar.addView(letter);
                last = row.index;
            }
        }
    }

    private boolean onBarTouch(View bar, MotionEvent e) {
        int count = mBar.getChildCount();
        if (count == 0) {
            return false;
        }
        int i = Math.max(0, Math.min(count - 1, (int) (e.getY() / bar.getHeight() * count)));
        String index = ((TextView) mBar.getChildAt(i)).getText().toString();
        for (int p = 0; p < mRows.size(); p++) {
            if (index.equals(mRows.get(p).index)) {
                if (mRecycler.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(p, 0);
                } else {
                    mRecycler.scrollToPosition(p);
                }
                break;
            }
        }
        boolean down = e.getActionMasked() != MotionEvent.ACTION_UP && e.getActionMasked() != MotionEvent.ACTION_CANCEL;
        mOverlay.setText(index);
        mOverlay.setVisibility(mShowOverlay && down ? VISIBLE : GONE);
        return true;
    }

    /** Shows, above the list, the title of the group whose rows are at its top. */
    @SuppressWarnings("unchecked")
    private void updateSticky() {
        if (mSticky == null && mStickyEnable && mAdapter != null) {
            mSticky = mAdapter.onCreateTitleViewHolder(this);
            addView(mSticky.itemView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (mSticky == null) {
            return;
        }
        View first = mRecycler.getChildAt(0);
        int position = first == null ? RecyclerView.NO_POSITION : mRecycler.getChildAdapterPosition(first);
        String title = null;
        for (int p = Math.min(position, mRows.size() - 1); p >= 0 && title == null; p--) {
            if (mRows.get(p).type == TITLE) {
                title = mRows.get(p).title;
            }
        }
        mSticky.itemView.setVisibility(mStickyEnable && title != null ? VISIBLE : GONE);
        if (title != null) {
            mAdapter.onBindTitleViewHolder(mSticky, title);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            } else if (type == CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : mHeaders) {
                if (header.getItemViewType() == type) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No adapter for view type " + type);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == CONTENT) {
                // Set before the bind, so a listener the adapter sets on the row while binding
                // takes its place.
                holder.itemView.setOnClickListener(v -> {
                    int current = holder.getAdapterPosition();
                    if (mAdapter.mListener != null && current != RecyclerView.NO_POSITION) {
                        Row clicked = mRows.get(current);
                        mAdapter.mListener.onItemClick(v, clicked.original, current, clicked.data);
                    }
                });
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.data);
            } else {
                row.header.onBindContentViewHolder(holder, row.data);
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
