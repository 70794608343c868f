/*
 * Shows a list of bookings, each with an avatar image, booking date, product name, total price and
 * deposit. The adapter keeps the list object it was constructed with and changes it in place.
 * addList appends items and redraws, and refreshList empties the list and then goes through
 * addList. Each holder's bind reads the item at its position and fills the five views, with both
 * amounts prefixed by a yen sign.
 */
package com.rallefen.cxapp.view.client.adapter;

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
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.client.bean.BespeakBean;

import java.util.List;

public class UserBespeakAdapter extends RecyclerView.Adapter<UserBespeakAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must be non-null and modifiable. getItemCount, refreshList and addList use it without a null
     * check, and the refresh path calls clear and addAll on it.
     */
    private List<BespeakBean.DataBean.ListBean> mList;

    public UserBespeakAdapter(Context context, List<BespeakBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_bespeak_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
     /**
      * Empties the caller's own list object too, since mList is the constructor's reference. The
      * single redraw happens inside addList.
      */
     public void   refreshList(List<BespeakBean.DataBean.ListBean> list){
        mList.clear();
        addList(list);
     }
    /**
     * 增加列表项
     *
     * @param list
     */
    public void addList(List<BespeakBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_avatar)
        ImageView mAvatar;
        @BindView(R.id.yuyue_time)
        TextView mTime;
        @BindView(R.id.order_title)
        TextView mTitle;
        @BindView(R.id.order_price)
        TextView mPrice;
        @BindView(R.id.order_yufu_money)
        TextView mYufuMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            BespeakBean.DataBean.ListBean listBean = mList.get(position);
            BitmapUtils.showBitmap(mAvatar, listBean.getImg());
            mTitle.setText(listBean.getP_name());
            mTime.setText(listBean.getYuyue_date());
            // Amounts are shown as returned, with only the sign added. For example, total_money
            // "120" reads ￥120.
            mPrice.setText("￥" + listBean.getTotal_money());
            mYufuMoney.setText("￥" + listBean.getDeposit());
        }
    }


}
