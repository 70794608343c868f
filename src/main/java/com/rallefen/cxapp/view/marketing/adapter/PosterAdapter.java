/*
 * Shows poster images in a RecyclerView and sizes each one from the screen width. Callers set the
 * code image URL and the search key before rows bind; every row loads the same code image. With
 * exactly three items, the share area is shown and reports its row position to a listener. Tapping
 * a row opens the list screen at that poster's block of 20, passing the search key.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.marketing.activity.TodayImageNewListActivity;
import com.rallefen.cxapp.view.marketing.bean.TodayImageNewBean;

import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, changed in place by refreshList and addList.
     */
    List<TodayImageNewBean.DataBean.ListBean> mListBeans;
    /**
     * Loaded into every row's code image on bind. A change shows only in rows bound afterwards,
     * since the setter does not notify.
     */
    private String codeUrl;//小程序二维码
    /**
     * Passed as the "search" extra when a row is tapped. It is read at tap time, so the latest
     * value is used.
     */
    private String searchKey;//查看 搜索关键字

    public PosterAdapter(Context context, List<TodayImageNewBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mListBeans = list;
    }

    public void setCodeImg(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    public void refreshList(List<TodayImageNewBean.DataBean.ListBean> list) {
        this.mListBeans.clear();
        addList(list);
    }

    public void addList(List<TodayImageNewBean.DataBean.ListBean> list) {
        mListBeans.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_poster, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mListBeans.size() != 0 ? mListBeans.size() : 0;
    }

    public interface ShareMaterialListener {
        void itemClick(int position);
    }

    /**
     * Receives the row position when the share area is tapped in the three-item layout. While it
     * is null, those taps are ignored.
     */
    public ShareMaterialListener mShareMaterialListener;

    public void setShareMaterialListener(ShareMaterialListener listener) {
        this.mShareMaterialListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_img)
        ImageView backImg;
        @BindView(R.id.poster_layout)
        RelativeLayout posterLayout;
        @BindView(R.id.poster_share_layout)
        LinearLayout posterShareLayout;
        @BindView(R.id.code_img)
        ImageView codeImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            // Three items: a third of the screen each, so 1080 gives 360 by 600. The share area is
            // visible and clickable only in this case.
            if (mListBeans.size() == 3) {
                ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
                layoutParams.width = CxApplication.screenWidth / 3;
                layoutParams.height = layoutParams.width * 5 / 3;
                posterLayout.setLayoutParams(layoutParams);
                posterShareLayout.setVisibility(View.VISIBLE);
                posterShareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShareMaterialListener != null) {
                            mShareMaterialListener.itemClick(position);
                        }
                    }
                });
            } else {
                ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
                // Any other count uses half the screen width, so 1080 gives 540 by 900. The share
                // area is hidden with GONE and takes no space.
                layoutParams.width = CxApplication.screenWidth / 2;
                layoutParams.height = layoutParams.width * 5 / 3;
                posterLayout.setLayoutParams(layoutParams);
                posterShareLayout.setVisibility(View.GONE);
            }
            BitmapUtils.showBitmap(codeImg, codeUrl);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Splits the position into blocks of 20. Position 47 gives start 40 and
                    // position 7, that is, the block's first index and the offset inside it.
                    bundle.putInt("start", (position / 20) * 20);
                    bundle.putInt("position", position % 20);
                    // The type is always "3" for rows from this adapter.
                    bundle.putString("type", "3");
                    bundle.putString("search", searchKey);
                    ActivityUtils.launchActivity(mContext, TodayImageNewListActivity.class, bundle);
                }
            });
            BitmapUtils.showRoundImage(backImg, mListBeans.get(position).getPoster());
        }
    }
}
