/*
 * Shows album pictures as rounded images, one per row. refreshList replaces them and addList
 * appends a further page. A tap opens ImageViewActivity with every path and the tapped index.
 */
package com.rallefen.cxapp.view.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.PictureBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * An album, one picture a row; a tap opens the photo viewer at that picture.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {
    private FragmentActivity mContext;
    private List<PictureBean.PictureInfo> mList;

    public PictureAdapter(FragmentActivity context, List<PictureBean.PictureInfo> list) {
        mContext = context;
        // The list is kept by reference, so both refreshList and addList change the caller's list
        // too.
        mList = list;
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<PictureBean.PictureInfo> list) {
        mList.clear();
        // Clearing and then calling addList gives a single refresh for the replacement.
        addList(list);
    }

    public void addList(List<PictureBean.PictureInfo> list) {
        // New pictures are appended at the end, but the whole list is redrawn, not just the added
        // range.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BitmapUtils.showRoundImage(holder.mImg, mList.get(position).getPath());
        holder.itemView.setOnClickListener(v -> {
            // The paths are gathered at tap time, so pictures appended later are included and the
            // index matches.
            ArrayList<String> images = new ArrayList<>();
            for (PictureBean.PictureInfo info : mList) {
                images.add(info.getPath());
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("images", images);
            // The holder's current position is read at tap time, which stays correct after pages
            // are appended.
            bundle.putInt("clickedIndex", holder.getAdapterPosition());
            ActivityUtils.launchActivity(mContext, ImageViewActivity.class, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.picture_img);
        }
    }
}
