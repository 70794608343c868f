/*
 * Lists shared-earnings entries in a RecyclerView, one row per record. Each row shows its info
 * text, the customer's spend, the time and an HTML-rendered money string. The holder's bind reads
 * the record at its position from the adapter's list, which refreshList replaces and addList
 * extends in place before redrawing all rows.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AccountSharedBean;

import java.util.List;

/**
 * 钱包 分享账单Adapter
 */

public class MoneyBagSharedAdapter extends RecyclerView.Adapter<MoneyBagSharedAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference. refreshList and addList mutate it, so it has to be
     * mutable.
     */
    private List<AccountSharedBean.DataBean.ListBean> mList;
    private Context mContext;

    public MoneyBagSharedAdapter(Context context, List<AccountSharedBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vew = LayoutInflater.from(mContext).inflate(R.layout.bag_shared_item
                , parent, false);
        ViewHolder holder = new ViewHolder(vew);

        return holder;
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
     * Clearing first and reusing addList keeps one notifyDataSetChanged call. An empty argument
     * leaves zero rows.
     */
    public void refreshList(List<AccountSharedBean.DataBean.ListBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends and redraws every row, not only the new range.
     */
    public void addList(List<AccountSharedBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bag_shared_content)
        TextView mBagSharedContent;
        @BindView(R.id.bag_shared_cus_money)
        TextView mBagSharedCusMoney;
        @BindView(R.id.bag_shared_check_time)
        TextView mBagSharedCheckTime;
        @BindView(R.id.bag_shared_money)
        TextView mBagSharedMoney;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // position must be below the current list size when the row is bound.
            AccountSharedBean.DataBean.ListBean listBean = mList.get(position);
            mBagSharedContent.setText(listBean.getInfo());
            // Values are concatenated as given after fixed labels. For example, an actual_amount
            // of 100 shows as 客户消费：100.
            mBagSharedCusMoney.setText("客户消费：" + listBean.getActual_amount());
            mBagSharedCheckTime.setText("时间：" + listBean.getAdd_time());
            // Markup in the formatted money string is rendered as styled text by Html.fromHtml,
            // not shown literally.
            mBagSharedMoney.setText(Html.fromHtml(listBean.getFormat_money()));
        }
    }
}
