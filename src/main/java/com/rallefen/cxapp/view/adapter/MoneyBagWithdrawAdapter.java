/*
 * Shows withdrawal records in a RecyclerView. Each row is inflated from bag_withdraw_item, its
 * views are bound into a ViewHolder, and bind fills them from the list entry at the row's
 * position. The list passed to the constructor is kept by reference and is the only data source.
 * getItemCount reads its size, while refreshList and addList change that same list object and then
 * redraw every row.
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
import com.rallefen.cxapp.bean.AccountWithdrawBean;

import java.util.List;

public class MoneyBagWithdrawAdapter extends RecyclerView.Adapter<MoneyBagWithdrawAdapter.ViewHolder> {

    private List<AccountWithdrawBean.DataBean.ListBean> mList;
    private Context mContext;

    public MoneyBagWithdrawAdapter(Context mContext, List<AccountWithdrawBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.bag_withdraw_item, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bag_withdraw_content)
        TextView mBagWithdrawContent;
        @BindView(R.id.bag_withdraw_time)
        TextView mBagWithdrawTime;
        @BindView(R.id.bag_withdraw_check_time)
        TextView mBagWithdrawCheckTime;
        @BindView(R.id.bag_withdraw_money)
        TextView mBagWithdrawMoney;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so the text fields are set before bind can
            // run.
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            // Reads the adapter's mList directly; this works because the holder is a non-static
            // inner class.
            AccountWithdrawBean.DataBean.ListBean listInfo = mList.get(position);
            // A money value of 50 shows as ￥50; the two lines after it use the labels "submit
            // time" and "review time".
            mBagWithdrawContent.setText("￥" + listInfo.getMoney());
            mBagWithdrawTime.setText("提交时间："+listInfo.getAdd_time());
            mBagWithdrawCheckTime.setText("审核时间："+listInfo.getPay_time());
            // status name arrives as HTML markup
            mBagWithdrawMoney.setText(Html.fromHtml(listInfo.getStats_name()));

        }

    }

    public void refreshList(List<AccountWithdrawBean.DataBean.ListBean> list) {
        // Clearing first makes the new entries replace the old rows instead of being appended
        // after them.
        mList.clear();
        addList(list);
    }

    public void addList(List<AccountWithdrawBean.DataBean.ListBean> list) {
        mList.addAll(list);
        // Redraws all rows, because no positions are tracked for what was added.
        notifyDataSetChanged();
    }
}
