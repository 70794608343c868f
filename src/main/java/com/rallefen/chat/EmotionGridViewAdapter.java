/*
 * Grid adapter for one emotion page. getCount adds one cell after the names, and getItem returns
 * null for that cell. getView shows the delete image there and the mapped emotion image everywhere
 * else, each as a square of the given width.
 */
package com.rallefen.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of emotions in a grid; the last cell is the delete key.
 */
public class EmotionGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mNames;
    private int mItemWidth;

    public EmotionGridViewAdapter(Context context, List<String> names, int itemWidth) {
        mContext = context;
        mNames = names;
        mItemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        // With 20 names, positions 0 to 19 are emotions and 20 is the delete cell.
        return mNames.size() + 1;
    }

    /**
     * The emotion code of a cell, or null for the delete key.
     */
    @Override
    public String getItem(int position) {
        return position < mNames.size() ? mNames.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view is cast back, which holds because this adapter only ever returns
        // ImageViews.
        ImageView iv = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
        iv.setLayoutParams(new AbsListView.LayoutParams(mItemWidth, mItemWidth));
        String name = getItem(position);
        // Each name must be a key of EMOTION_STATIC_MAP, because the Integer the map returns is
        // unboxed for setImageResource.
        iv.setImageResource(name == null ? R.drawable.chat_emotion_delete : EmotionUtils.EMOTION_STATIC_MAP.get(name));
        return iv;
    }
}
