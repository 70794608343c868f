/*
 * Lists bill entries in a RecyclerView, one row per record, showing its info text, time and a
 * money string rendered as HTML. Rows are filled by the holder's bind from the adapter's record
 * list, which refreshList replaces and addList extends in place before everything is redrawn.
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
import com.rallefen.cxapp.bean.AccountBillBean;

import java.util.List;

/**
 * 钱包 收入账单Adapter
 */

public class MoneyBagBillAdapter extends RecyclerView.Adapter<MoneyBagBillAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, so refreshList and addList change it directly, and
     * it must be mutable.
     */
    private List<AccountBillBean.DataBean.ListBean> mList;
    private Context mContext;

    public MoneyBagBillAdapter(Context context, List<AccountBillBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself while parent supplies
        // layout params.
        View vew = LayoutInflater.from(mContext).inflate(R.layout.bag_bill_item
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
     * Clears, then calls addList, so the single notifyDataSetChanged call lives in addList. An
     * empty argument leaves no rows.
     */
    public void refreshList(List<AccountBillBean.DataBean.ListBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appending redraws every row through notifyDataSetChanged, not only the new range.
     */
    public void addList(List<AccountBillBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bag_bill_content)
        TextView mBagBillContent;
        @BindView(R.id.bag_bill_time)
        TextView mBagBillTime;
        @BindView(R.id.bag_bill_money)
        TextView mBagBillMoney;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            AccountBillBean.DataBean.ListBean listBean = mList.get(position);
            mBagBillContent.setText(listBean.getInfo());
            mBagBillTime.setText(listBean.getAdd_time());
            // The formatted money string is parsed as HTML, so any markup in it is rendered
            // instead of being shown as text.
            mBagBillMoney.setText(Html.fromHtml(listBean.getFormat_money()));
        }
    }
}
