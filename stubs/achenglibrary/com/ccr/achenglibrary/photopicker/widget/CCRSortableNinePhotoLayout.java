/* Stand-in for AChengLibrary's com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout, written from the app's calls. */
package com.ccr.achenglibrary.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A grid, three a row, of the chosen photos (paths or addresses, shown through Glide) with,
 * while editable, a delete mark on each and an add cell after them until there are nine. Taps go
 * to the delegate; the list given to setData is the one removeItem changes.
 */
public class CCRSortableNinePhotoLayout extends ViewGroup {
    private static final int COLUMNS = 3, MAX = 9;
    private final int mGap;
    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    private boolean mEditable = true;

    public interface Delegate {
        void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout layout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(CCRSortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);
    }

    public CCRSortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public CCRSortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
        build();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> data) {
        mData = data != null ? data : new ArrayList<>();
        build();
    }

    public void removeItem(int position) {
        mData.remove(position);
        build();
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        build();
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            final String path = mData.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            ImageView photo = new ImageView(getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photo.setBackgroundColor(Color.LTGRAY);
            Glide.with(getContext()).load(path).centerCrop().into(photo);
            cell.addView(photo, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            cell.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onClickNinePhotoItem(this, v, position, path, mData);
                }
            });
            if (mEditable) {
                TextView delete = mark("×", 0x99000000);
                delete.setOnClickListener(v -> {
                    if (mDelegate != null) {
                        mDelegate.onClickDeleteNinePhotoItem(this, v, position, path, mData);
                    }
                });
                cell.addView(delete, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
            addView(cell);
        }
        if (mEditable && mData.size() < MAX) {
            TextView add = mark("+", Color.LTGRAY);
            add.setTextSize(30);
            add.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onClickAddNinePhotoItem(this, v, mData.size(), mData);
                }
            });
            addView(add);
        }
    }

    private TextView mark(String text, int background) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(background);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(mGap * 2, 0, mGap * 2, 0);
        return tv;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int side = (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1)) / COLUMNS;
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int exact = MeasureSpec.makeMeasureSpec(Math.max(side, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(exact, exact);
        }
        int height = rows == 0 ? 0 : rows * side + (rows - 1) * mGap;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (side + mGap), top = getPaddingTop() + (i / COLUMNS) * (side + mGap);
            child.layout(left, top, left + side, top + side);
        }
    }
}
