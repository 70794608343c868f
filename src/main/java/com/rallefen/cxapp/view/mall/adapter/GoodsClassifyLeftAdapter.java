/*
 * Shows the parent categories in a RecyclerView and highlights one selected row. The flag field
 * holds the selected position and is shared by every row. refreshList and refreshSelectPosition
 * set it from outside, and a row tap sets it directly. Each change redraws all rows with
 * notifyDataSetChanged, so the old row loses its highlight and the new one gains it. A tapped row
 * also passes its bean and position to the listener, if one was set.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.GoodsClassifyLeftBean;

import java.util.List;

/**
 * 父列表适配器
 */
public class GoodsClassifyLeftAdapter extends RecyclerView.Adapter<GoodsClassifyLeftAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference from the constructor, so refreshList clears and refills the caller's own
     * list object.
     */
    private List<GoodsClassifyLeftBean.DataBean.ListBean> mList;         //集合
    OnProjectSelectClick mListener;
    /**
     * -1 matches no adapter position, so every row draws unselected until a position is set.
     */
    private int flag = -1;                    //选中标志位

    public GoodsClassifyLeftAdapter(Context context, List<GoodsClassifyLeftBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public GoodsClassifyLeftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.project_parent_item, parent, false);
        GoodsClassifyLeftAdapter.ViewHolder viewHolder = new GoodsClassifyLeftAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsClassifyLeftAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(GoodsClassifyLeftAdapter.OnProjectSelectClick listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the contents and the selection in one redraw; a position outside 0 to size-1 leaves
     * no row highlighted.
     */
    public void refreshList(List<GoodsClassifyLeftBean.DataBean.ListBean> list, int position) {
        this.flag = position;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Changes only the highlight, for example when the selection is driven from elsewhere rather
     * than by a tap.
     */
    public void refreshSelectPosition(int position) {
        this.flag = position;
        // A full redraw is needed because two rows change: the one losing the highlight and the
        // one gaining it.
        notifyDataSetChanged();
    }

    /**
     * 回调接口
     */
    public interface OnProjectSelectClick {
        /**
         * Receives the tapped row's bean and its adapter position at the time it was bound.
         */
        void onProjectSelect(GoodsClassifyLeftBean.DataBean.ListBean bean, int position);
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_parent_line)
        View mProjectParentLine;
        @BindView(R.id.project_parent_tv)
        TextView mProjectParentTv;
        @BindView(R.id.project_layout)
        LinearLayout mProjectLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final GoodsClassifyLeftBean.DataBean.ListBean brothers = mList.get(position);
            mProjectParentTv.setText(brothers.getName());
            // Example: with flag 2, the row at position 2 gets a white background, a visible line
            // and main-colour text, and every other row gets the gray style. Both branches set all
            // three properties, so a reused holder never keeps an old highlight.
            if (flag == position) {
                mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mProjectParentLine.setVisibility(View.VISIBLE);
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                mProjectLayout.setBackgroundColor(mContext.getResources().getColor(R.color.text_gray));
                mProjectParentLine.setVisibility(View.GONE);
                mProjectParentTv.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray_color));
            }
            // The listener is replaced on every bind, so the captured position and bean always
            // belong to the row currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the selection before the redraw, so the listener sees the highlight
                    // already moved.
                    flag = position;
                    notifyDataSetChanged();
                    // Without a listener, a tap only moves the highlight.
                    if (mListener != null) {
                        mListener.onProjectSelect(brothers, position);
                    }
                }
            });
        }
    }
}
