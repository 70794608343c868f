/*
 * Shows one image per entry of a list of string lists, using only the first string of each inner
 * list as the image source. The adapter keeps the list it was given, and refreshList and addList
 * change it in place before a full redraw.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

public class BuyVipImageAdapter extends RecyclerView.Adapter<BuyVipImageAdapter.ViewHolder> {

    /**
     * Each inner list must hold at least one string, since bind reads index 0; an empty one throws
     * IndexOutOfBoundsException.
     */
    private List<List<String>> mList;

    private Context mContext;

    public BuyVipImageAdapter(Context mContext, List<List<String>> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buy_vip_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyVipImageAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears the caller's own list, then appends and notifies once through addList.
     */
    public void refreshList(List<List<String>> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<List<String>> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_vip_img)
        ImageView mMenuImg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads the first string of row i with BitmapUtils.showBitmap; any further strings in that
         * inner list are not shown.
         */
        public void bind(int i) {
            List<String> data = mList.get(i);
            BitmapUtils.showBitmap(mMenuImg, data.get(0));
        }
    }
}
