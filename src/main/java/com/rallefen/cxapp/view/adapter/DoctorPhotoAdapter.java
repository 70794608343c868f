/*
 * Shows a doctor's photos as rounded thumbnails. A tap collects every photo path and opens
 * ImageViewActivity with that list and the tapped index. refreshList replaces the shown photos in
 * place.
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
import com.rallefen.cxapp.bean.DoctorPhotoBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A doctor's photos in a horizontal strip; a tap opens the photo viewer at that photo.
 */
public class DoctorPhotoAdapter extends RecyclerView.Adapter<DoctorPhotoAdapter.ViewHolder> {
    private FragmentActivity mContext;
    private List<DoctorPhotoBean.DataBean.InfoBean> mList;

    public DoctorPhotoAdapter(FragmentActivity context, List<DoctorPhotoBean.DataBean.InfoBean> list) {
        mContext = context;
        // The list is kept by reference, so refreshList also changes the list the caller passed in
        // here.
        mList = list;
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<DoctorPhotoBean.DataBean.InfoBean> list) {
        // The contents are replaced in place and the whole strip is redrawn once.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_doctor_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BitmapUtils.showRoundImage(holder.mImg, mList.get(position).getPath());
        holder.itemView.setOnClickListener(v -> {
            // The path list is built at tap time, so the viewer gets the current photos in list
            // order.
            ArrayList<String> images = new ArrayList<>();
            for (DoctorPhotoBean.DataBean.InfoBean bean : mList) {
                images.add(bean.getPath());
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("images", images);
            // The holder's current position is read at tap time instead of the bound position,
            // which can be stale after the list changes.
            bundle.putInt("clickedIndex", holder.getAdapterPosition());
            // The viewer gets the full path list under "images" and the start index under
            // "clickedIndex".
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
            mImg = itemView.findViewById(R.id.doctor_photo_img);
        }
    }
}
