/*
 * Shows a list of image URLs as a grid of square cells, with an optional "more" cell. The adapter
 * holds its own copy of the URLs, and refreshList replaces that copy. Each bind sizes the cell
 * from the screen width and margin. It then either shows the more label, whose click posts an
 * EventBus event, or loads the image, whose click opens ImageViewActivity with the full list and
 * the clicked index.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ImageViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.FindImgHolder> {

    private Activity mContext;

    ArrayList<String> images;
    /**
     * Only the cell at position 7, the eighth, can turn into the more button, and only after
     * setLastShowMore(true).
     */
    boolean isShowMore = false;//是否显示更多按钮
    /**
     * Margin in dp that is taken off the screen width before it is split into four columns.
     * setMargin affects only binds that run after it.
     */
    int mMargin = 60;

    public PhotoListAdapter(Activity context,List<String >images) {
        this.mContext = context;
        // Entries are copied one by one, so later changes to the caller's list do not reach the
        // grid unless refreshList is called.
        this.images=new ArrayList<>();
        for (String str : images) {
            this.images.add(str);
        }
    }

    public void setLastShowMore(boolean isShow) {
        this.isShowMore = isShow;
    }

    public void setMargin(int margin) {
        this.mMargin = margin;
    }

    @Override
    public FindImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FindImgHolder(LayoutInflater.from(mContext).inflate(R.layout.item_string_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(FindImgHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void refreshList(List<String> list){
        images.clear();
        for (String str : list) {
            images.add(str);
        }
        // The whole list has been replaced, so every row is redrawn rather than only changed
        // ranges.
        notifyDataSetChanged();
    }


    class FindImgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mc_more_img_iv)
        ImageView mMcMoreImgIv;
        @BindView(R.id.mc_more_tv)
        TextView mMcMoreTv;

        FindImgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            ViewGroup.LayoutParams params=itemView.getLayoutParams();
            // Example: with a screen width of 1080px and dp2px(60) returning 180, each side is
            // (1080-180)/4 = 225px. Integer division drops any remainder.
            params.width= (CxApplication.screenWidth-DensityUtil.dp2px(mMargin))/4;
            params.height=(CxApplication.screenWidth-DensityUtil.dp2px(mMargin))/4;
            // Width and height use the same formula, so the cells stay square whichever branch
            // runs.
            if (isShowMore && position + 1 == 8) {//显示更多按钮
                mMcMoreTv.setVisibility(View.VISIBLE);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter does not navigate here itself; it only posts the event for
                        // whatever subscriber is registered.
                        EventBus.getDefault().post(new EventBean(13, "跳转照片档案"));
                    }
                });
            } else {//显示图片
                // A recycled holder may have shown the label last time, so it is hidden
                // explicitly.
                mMcMoreTv.setVisibility(View.GONE);
                BitmapUtils.showRoundImage(mMcMoreImgIv, images.get(position));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The listener captures the position from this bind and passes the
                        // adapter's own list, so the viewer opens at the tapped image.
                        bundle.putStringArrayList("images", images);
                        bundle.putInt("clickedIndex", position);
                        bundle.putString("type", "find");
                        ActivityUtils.launchActivity(mContext, ImageViewActivity.class, bundle);
                    }
                });
            }
        }
    }
}
