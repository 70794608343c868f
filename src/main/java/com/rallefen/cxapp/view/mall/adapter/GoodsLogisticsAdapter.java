/*
 * Lists the tracking steps of a goods shipment in a RecyclerView. Each row shows an entry's action
 * type, message and time. The row at position 0 is drawn in the main color with a red dot, while
 * later rows use gray tones. The list passed to the constructor is used directly, and refreshList
 * and addList replace or extend it, each followed by a full redraw.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.GoodsLogisticsBean;

import java.util.List;

public class GoodsLogisticsAdapter extends RecyclerView.Adapter<GoodsLogisticsAdapter.ViewHolder> {
    /**
     * This list is shared with the caller, and refreshList and addList change it in place.
     */
    private List<GoodsLogisticsBean.DataBean.ListBean> mList;
    private Context mContext;

    public GoodsLogisticsAdapter(Context context, List<GoodsLogisticsBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_logistics, parent, false);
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


    /**
     * Clearing comes before appending, so a null argument leaves the list empty and then throws in
     * addAll.
     */
    public void refreshList(List<GoodsLogisticsBean.DataBean.ListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<GoodsLogisticsBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.log_status)
        TextView mStatus;
        @BindView(R.id.log_status_name)
        TextView mStatusName;
        @BindView(R.id.log_status_date)
        TextView mStatusDate;
        @BindView(R.id.log_scope_img)
        ImageView mImg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            GoodsLogisticsBean.DataBean.ListBean listBean = mList.get(position);
            mStatus.setText(listBean.getAction_type());
            mStatusName.setText(listBean.getAction_msg());
            mStatusDate.setText(listBean.getAction_time());

            // Only position 0 gets the highlight. Both branches set every color and the icon
            // because a reused holder may still carry the other styling; for example, a holder
            // moved from row 0 to row 3 must drop its red dot.
            if (position == 0) {
                mStatus.setTextColor(mContext.getResources().getColor(R.color.main_color));
                mStatusName.setTextColor(mContext.getResources().getColor(R.color.main_color));
                mStatusDate.setTextColor(mContext.getResources().getColor(R.color.main_color));
                mImg.setImageResource(R.drawable.oval_red);
            } else {
                mStatus.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                mStatusName.setTextColor(mContext.getResources().getColor(R.color.textColor1));
                mStatusDate.setTextColor(mContext.getResources().getColor(R.color.textColor1));
                mImg.setImageResource(R.drawable.shape_gray2_circle);
            }
        }
    }
}
