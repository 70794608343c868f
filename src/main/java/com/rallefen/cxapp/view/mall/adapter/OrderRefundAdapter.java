/*
 * Binds each refund record of one order to an item_order_refund row. The holder finds the four
 * text views and the nested goods list once, when the row is created. Each bind fills the texts
 * from the record's refund info and gives the nested list a fresh vertical layout manager and a
 * MyGoodsOrderGoodsAdapter over the record's refunded goods. The adapter keeps the caller's list
 * itself, so the row count follows that list.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.RefundDetailsBean;

import java.util.List;

/**
 * The refunds of one order: status, amount, time and reason, over the refunded goods (a tap on a
 * goods opens it).
 */
public class OrderRefundAdapter extends RecyclerView.Adapter<OrderRefundAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    private List<RefundDetailsBean.DataBean> mList;

    /**
     * Stores the list reference without copying it; after the caller changes that list, a notify
     * call is needed before the rows match it.
     */
    public OrderRefundAdapter(AppCompatActivity context, List<RefundDetailsBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params and
        // leaves attaching to the RecyclerView, which adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_refund, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RefundDetailsBean.DataBean data = mList.get(position);
        RefundDetailsBean.DataBean.Refund_infoBean info = data.getRefund_info();
        holder.mStatus.setText(info.getRefund_status_name());
        // Each value is appended to a fixed label by string concatenation, so a null value shows
        // as the text null instead of failing.
        holder.mMoney.setText("退款金额：￥" + info.getRefund_money());
        holder.mTime.setText("申请时间：" + info.getRefund_time());
        holder.mMsg.setText("退款原因：" + info.getRefund_msg());
        // A recycled holder still carries the previous record's nested list, so both the layout
        // manager and the adapter are replaced on every bind.
        holder.mGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mGoodsRv.setAdapter(new MyGoodsOrderGoodsAdapter(mContext, data.getRefund_detail(), "refund"));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mStatus;
        TextView mMoney;
        TextView mTime;
        TextView mMsg;
        RecyclerView mGoodsRv;

        ViewHolder(View itemView) {
            super(itemView);
            mStatus = itemView.findViewById(R.id.order_refund_status);
            mMoney = itemView.findViewById(R.id.order_refund_money);
            mTime = itemView.findViewById(R.id.order_refund_time);
            mMsg = itemView.findViewById(R.id.order_refund_msg);
            mGoodsRv = itemView.findViewById(R.id.order_refund_goods_rv);
        }
    }
}
