/*
 * Shows the recommended category tabs, each a quarter of the screen wide. The tab at `selectIndex`
 * is highlighted in red and white. A tap only reports the position and category id to an optional
 * listener and does not change the highlight. The caller moves the highlight with
 * `setSelectIndex`, and `refreshList` resets it to the first tab.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.view.mall.bean.MallIndexBean;

import java.util.List;

/**
 * 商城推荐分类标签
 */

public class MallGoodsTabAdapter extends RecyclerView.Adapter<MallGoodsTabAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list object, changed in place by `refreshList` and `addList`.
     */
    private List<MallIndexBean.DataBean.RecomendCatListBean> mList;
    /**
     * A position in `mList`, not checked against its size; a value outside the list leaves every
     * tab unhighlighted.
     */
    private int selectIndex = 0;
    /**
     * Optional; while it is null, taps on tabs are ignored.
     */
    DoctorTopClassifyListener mDoctorTopClassifyListener;

    public MallGoodsTabAdapter(Context mContext, List<MallIndexBean.DataBean.RecomendCatListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void refreshList(List<MallIndexBean.DataBean.RecomendCatListBean> list) {
        // New data always starts with the first tab highlighted.
        selectIndex = 0;
        mList.clear();
        addList(list);
    }

    public void addList(List<MallIndexBean.DataBean.RecomendCatListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setDoctorTopClassifyListener(DoctorTopClassifyListener doctorTopClassifyListener) {
        mDoctorTopClassifyListener = doctorTopClassifyListener;
    }

    /**
     * Redraws every tab so the old highlight is removed and the new one applied.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public MallGoodsTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_goods_tab, parent, false);
        MallGoodsTabAdapter.ViewHolder holder = new MallGoodsTabAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MallGoodsTabAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_tab_layout)
        LinearLayout mTabLayout;
        @BindView(R.id.item_title)
        TextView mTitle;
        @BindView(R.id.item_name)
        TextView mCName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // Integer division, so about four tabs fill the screen width. For example, a
            // `screenWidth` of 1080 gives 270 px, and 1081 also gives 270.
            mTabLayout.getLayoutParams().width = CxApplication.screenWidth / 4;
            mTitle.setText(mList.get(position).getName());
            mCName.setText(mList.get(position).getLabel());

            // Both branches set all three styles, so a recycled tab never keeps the look of its
            // earlier selected or unselected state.
            if (position == selectIndex) {
                mTitle.setTextColor(mContext.getResources().getColor(R.color.red2));
                mCName.setBackgroundResource(R.drawable.shape_redcolor_bg_radiu30);
                mCName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_content_color));
                mCName.setBackgroundResource(R.color.backColor);
                mCName.setTextColor(mContext.getResources().getColor(R.color.text_job_color));
            }
            // `position` is fixed when the tab is bound, but the listener field is read at tap
            // time, so setting a listener later still works for tabs already shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDoctorTopClassifyListener != null)
                        mDoctorTopClassifyListener.onItemClick(position, mList.get(position).getId());
                }
            });
        }
    }

    /**
     * Receives the tapped tab's position and the category id of that list entry.
     */
    public interface DoctorTopClassifyListener {
        void onItemClick(int p, String id);
    }
}
