/*
 * Shows a list of Bitmaps, one ImageView per item, each with a width set to a tenth of the screen
 * width less 20dp. onBindViewHolder passes the position to the holder's bind, which reads the
 * bitmap from mList. refreshList and addList change that list in place and then redraw every row.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;

import java.util.List;

public class VideoPosterListAdapter extends RecyclerView.Adapter<VideoPosterListAdapter.ViewHolder> {

    private Context mContext;
    private List<Bitmap> mList;

    public VideoPosterListAdapter(Context context, List<Bitmap> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_poster_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_porter_item)
        ImageView mAvatar;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            Bitmap data = mList.get(position);
            mAvatar.setImageBitmap(data);
            ViewGroup.LayoutParams layoutParams = mAvatar.getLayoutParams();
            // Only the width changes and the height keeps its layout value; with a 1080px screen
            // and 20dp = 60px, each image gets (1080 - 60) / 10 = 102px.
            layoutParams.width = (CxApplication.screenWidth - DensityUtil.dp2px(20)) / 10;
            mAvatar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Empties the caller's list and refills it through addList, which does the notify.
     */
    public void refreshList(List<Bitmap> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends to the list held by reference and redraws all rows.
     */
    public void addList(List<Bitmap> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
