/*
 * Shows the entries of the selected category in a RecyclerView. Each row takes one of two forms,
 * chosen only by whether the entry's children list is empty. A non-empty list gives a titled group
 * whose children fill a nested three-column grid served by GoodsClassifyRightItemAdapter. An empty
 * list gives a single entry with a round image and its name. Tapping a single entry opens
 * GoodsSearchActivity with one id in a Bundle, under a key picked from the entry's type. A tap on
 * a group row starts nothing itself, because the nested grid's rows handle their own taps.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsClassifyRightBean;

import java.util.List;

/**
 * 子列表适配器
 */
public class GoodsClassifyRightAdapter extends RecyclerView.Adapter<GoodsClassifyRightAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so refreshList clears and refills the caller's list object.
     */
    private List<GoodsClassifyRightBean.DataBean.ListBean> mList;         //集合
    private int flag = -1;                                     //选中标志位

    public GoodsClassifyRightAdapter(Context context, List<GoodsClassifyRightBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public GoodsClassifyRightAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_classify_right, parent, false);
        GoodsClassifyRightAdapter.ViewHolder viewHolder = new GoodsClassifyRightAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsClassifyRightAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Replaces the contents and redraws every row; the position is stored in flag, which bind does
     * not read.
     */
    public void refreshList(List<GoodsClassifyRightBean.DataBean.ListBean> list, int position) {
        this.flag = position;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_right_name)
        TextView classifyRightName;
        @BindView(R.id.classify_right_rv)
        RecyclerView classifyRightRv;
        @BindView(R.id.classify_title_layout)
        LinearLayout classifyTitleLayout;
        @BindView(R.id.classify_content_img)
        ImageView classifyContentImg;
        @BindView(R.id.classify_content_name)
        TextView classifyContentName;
        @BindView(R.id.classify_content_layout)
        LinearLayout classifyContentLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final GoodsClassifyRightBean.DataBean.ListBean listBean = mList.get(position);
            // getChildren() must not return null, or bind throws; a size of 0 selects the
            // single-entry form.
            if (listBean.getChildren().size() > 0) {
                // Both layouts' visibility is set in each branch because a reused holder may have
                // shown the other form.
                classifyTitleLayout.setVisibility(View.VISIBLE);
                classifyContentLayout.setVisibility(View.GONE);
                classifyRightName.setText(listBean.getName());
                // A new layout manager and nested adapter are created on every bind, so a reused
                // holder never shows the previous group's children.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                classifyRightRv.setLayoutManager(layoutManager);
                classifyRightRv.setAdapter(new GoodsClassifyRightItemAdapter(mContext, listBean.getChildren()));
            } else {
                classifyTitleLayout.setVisibility(View.GONE);
                classifyContentLayout.setVisibility(View.VISIBLE);
                // The image is shown only in the single-entry form; group rows show a title and no
                // image.
                BitmapUtils.showRoundImage(classifyContentImg, listBean.getIcon());
                classifyContentName.setText(listBean.getName());
            }
            // The click listener is replaced on each bind, so it always refers to the entry now
            // shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Group rows fall through here and do nothing, because their children are
                    // tapped inside the nested grid.
                    if (listBean.getChildren().size() <= 0) {
                        Bundle bundle = new Bundle();
                        // Example: type "1" with id "12" puts classify_id=12, type "3" puts
                        // brand_id=12, and any other type, including null, puts cat_id=12. Only
                        // one key is ever set.
                        if ("1".equals(listBean.getType())) {
                            bundle.putString("classify_id", listBean.getId());
                        } else if ("3".equals(listBean.getType())) {
                            bundle.putString("brand_id", listBean.getId());
                        } else {
                            bundle.putString("cat_id", listBean.getId());
                        }
                        ActivityUtils.launchActivity(mContext, GoodsSearchActivity.class, bundle);
                    }
                }
            });
        }
    }
}
