/*
 * Binds each TodayImageBean poster into an item_today_image row as a rounded image and opens
 * TodayImageDetailActivity with that poster's id on tap. The caller's list is held by reference:
 * refreshList empties it and refills it through addList, and addList appends and redraws every
 * row.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.marketing.activity.TodayImageDetailActivity;
import com.rallefen.cxapp.view.marketing.bean.TodayImageBean;

import java.util.List;

/**
 * The daily posters, one a row; a tap opens the poster to save.
 */
public class TodayImageAdapter extends RecyclerView.Adapter<TodayImageAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    /**
     * Not copied, so the caller's list and this adapter's rows change together.
     */
    private List<TodayImageBean.DataBean.ListBean> mList;

    public TodayImageAdapter(AppCompatActivity context, List<TodayImageBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<TodayImageBean.DataBean.ListBean> list) {
        // Emptying first is why list must be a different object; given mList itself, addAll would
        // add nothing back.
        mList.clear();
        addList(list);
    }

    public void addList(List<TodayImageBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_today_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TodayImageBean.DataBean.ListBean data = mList.get(position);
        BitmapUtils.showRoundImage(holder.mPoster, data.getPoster());
        // A new listener on each bind replaces the one from the view's previous row and captures
        // this row's data for its id.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            ActivityUtils.launchActivity(mContext, TodayImageDetailActivity.class, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mPoster;

        ViewHolder(View itemView) {
            super(itemView);
            mPoster = itemView.findViewById(R.id.today_image_poster);
        }
    }
}
