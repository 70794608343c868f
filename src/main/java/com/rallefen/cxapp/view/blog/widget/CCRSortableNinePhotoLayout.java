/*
 * A RecyclerView that is its own grid: the constructor installs a three-column layout, a private
 * adapter over mData, and an ItemTouchHelper for dragging. The adapter binds one cell per path
 * and, while there are fewer than MAX paths, one extra add cell at index mData.size(). Every tap,
 * on a cell, its delete mark, its poster mark or the add cell, goes to the Delegate together with
 * the list. The grid itself changes nothing on a tap; changes come only through removeItem,
 * setData and setVideoPoster, each of which redraws.
 */
package com.rallefen.cxapp.view.blog.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.MediaFileUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Grid of the pictures (or the one video) of a post, three a row, with an add cell while fewer than
 * nine. A long press drags a picture to another place. The list given to setData is kept and
 * changed in place (removeItem, dragging), so the caller's list follows the grid.
 */
public class CCRSortableNinePhotoLayout extends RecyclerView {
    private static final int MAX = 9;
    /**
     * Starts as an empty list, so before setData the grid shows only the add cell.
     */
    private ArrayList<String> mData = new ArrayList<>();
    private String mVideoPoster;
    private Delegate mDelegate;

    public CCRSortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new PhotoAdapter());
        // Drag flags allow all four directions, which a grid needs; the swipe flags are 0, so no
        // swipe ever starts.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getDragDirs(RecyclerView recyclerView, ViewHolder viewHolder) {
                // The add cell returns no drag directions, so it can never be picked up.
                return viewHolder.getAdapterPosition() < mData.size() ? super.getDragDirs(recyclerView, viewHolder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
                // Refusing a target at or past mData.size() keeps a dragged picture from taking
                // the add cell's place.
                if (to.getAdapterPosition() >= mData.size()) return false;
                Collections.swap(mData, from.getAdapterPosition(), to.getAdapterPosition());
                getAdapter().notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> data) {
        // The list is kept rather than copied, so changes the caller makes to it appear on the
        // next redraw.
        mData = data;
        getAdapter().notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mData.remove(position);
        // Once the last path is gone, the cover is cleared so that a video added later does not
        // show the old cover.
        if (mData.isEmpty()) {
            mVideoPoster = null;
        }
        // A full rebind rather than notifyItemRemoved, because going from nine paths to eight also
        // brings back the add cell.
        getAdapter().notifyDataSetChanged();
    }

    /** The cover shown on the video cell instead of the video's own picture. */
    public void setVideoPoster(String url) {
        mVideoPoster = url;
        getAdapter().notifyDataSetChanged();
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_ccr_nine_photo, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            ImageView img = holder.itemView.findViewById(R.id.nine_photo_img);
            View delete = holder.itemView.findViewById(R.id.nine_photo_delete);
            View poster = holder.itemView.findViewById(R.id.nine_photo_poster);
            // Holders are recycled between the add cell and picture cells, so each branch sets the
            // visibility of the delete and poster marks again.
            if (position == mData.size()) {
                img.setImageResource(android.R.drawable.ic_input_add);
                delete.setVisibility(GONE);
                poster.setVisibility(GONE);
                holder.itemView.setOnClickListener(v -> mDelegate.onClickAddNinePhotoItem(CCRSortableNinePhotoLayout.this, v, holder.getAdapterPosition(), mData));
                return;
            }
            final String path = mData.get(position);
            boolean isVideo = MediaFileUtil.isVideoFileType(path);
            // Only a video cell uses the poster, and only once setVideoPoster has given one;
            // otherwise the path itself is loaded.
            BitmapUtils.showRoundImage(img, isVideo && mVideoPoster != null ? mVideoPoster : path);
            delete.setVisibility(VISIBLE);
            poster.setVisibility(isVideo ? VISIBLE : GONE);
            delete.setOnClickListener(v -> mDelegate.onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout.this, v, holder.getAdapterPosition(), path, mData));
            poster.setOnClickListener(v -> mDelegate.onClickPosterNinePhotoItem(CCRSortableNinePhotoLayout.this, v, holder.getAdapterPosition(), path, mData));
            // Positions are read at tap time because dragging moves cells with notifyItemMoved
            // without rebinding them, so a position captured at bind would be out of date.
            holder.itemView.setOnClickListener(v -> mDelegate.onClickNinePhotoItem(CCRSortableNinePhotoLayout.this, v, holder.getAdapterPosition(), path, mData));
        }

        @Override
        public int getItemCount() {
            // With 4 paths this gives 5 cells, the last being the add cell; with 9 it gives 9
            // cells and no add cell.
            return mData.size() < MAX ? mData.size() + 1 : mData.size();
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickPosterNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
    }
}
