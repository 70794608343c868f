/*
 * Fills the nested three-column grid inside a group row of GoodsClassifyRightAdapter with child
 * entries. Each child is shown as a round image and a name. Every tap on a cell opens
 * GoodsSearchActivity with a Bundle holding the child's id. The key for that id comes from the
 * child's type, using the same mapping the parent adapter applies to single entries. bind reads
 * only the list and the context.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public class GoodsClassifyRightItemAdapter extends RecyclerView.Adapter<GoodsClassifyRightItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The children list passed in by the parent adapter is used directly, not copied.
     */
    private List<GoodsClassifyRightBean.DataBean.ListBean.ChildrenBean> mList;         //集合
    OnProjectSelectClick mListener;
    private int flag = -1;                                     //选中标志位

    public GoodsClassifyRightItemAdapter(Context context, List<GoodsClassifyRightBean.DataBean.ListBean.ChildrenBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public GoodsClassifyRightItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_classify_right_item, parent, false);
        GoodsClassifyRightItemAdapter.ViewHolder viewHolder = new GoodsClassifyRightItemAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsClassifyRightItemAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Stores the callback; the tap handler in bind opens the search screen and does not call it.
     */
    public void setListener(GoodsClassifyRightItemAdapter.OnProjectSelectClick listener) {
        this.mListener = listener;
    }

    /**
     * Clears and refills the held list, which is the parent entry's own children list, then
     * redraws every cell.
     */
    public void refreshList(List<GoodsClassifyRightBean.DataBean.ListBean.ChildrenBean> list, int position) {
        this.flag = position;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 回调接口
     */
    public interface OnProjectSelectClick {
        /**
         * Declared with the tapped child and its position.
         */
        void onProjectSelect(GoodsClassifyRightBean.DataBean.ListBean.ChildrenBean bean, int position);
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_item_img)
        ImageView classifyItemImg;
        @BindView(R.id.classify_item_name)
        TextView classifyItemName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // Reads the child fresh for each bind, so a reused cell shows the current entry's
            // image and name.
            final GoodsClassifyRightBean.DataBean.ListBean.ChildrenBean childrenBean = mList.get(position);
            BitmapUtils.showRoundImage(classifyItemImg, childrenBean.getIcon());
            classifyItemName.setText(childrenBean.getName());

            // Replaced on each bind so the captured child matches the cell now on screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Example: type "1" sends classify_id, "3" sends brand_id, and any other
                    // value, including null, sends cat_id, always with the child's id.
                    if ("1".equals(childrenBean.getType())) {
                        bundle.putString("classify_id", childrenBean.getId());
                    } else if ("3".equals(childrenBean.getType())) {
                        bundle.putString("brand_id", childrenBean.getId());
                    } else {
                        bundle.putString("cat_id", childrenBean.getId());
                    }
                    ActivityUtils.launchActivity(mContext, GoodsSearchActivity.class, bundle);

                }
            });
        }
    }
}
