/*
 * Shows one row for each shipped parcel of an order: the carrier name with the waybill number, the
 * ship time, and a nested vertical list of that parcel's goods. The adapter keeps the caller's
 * list and reads it by position in ViewHolder.bind. bind runs on every rebind, so it rebuilds the
 * nested layout manager and DeliverGoodsAdapter each time. Taps in a row either copy the waybill
 * number to the clipboard or open GoodsLogisticsActivity with the parcel id.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsLogisticsActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderDeliverDetailBean;

import java.util.List;

public class GoodsParcelAdapter extends RecyclerView.Adapter<GoodsParcelAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The same list object that was passed to the constructor, not a copy. It must be non-null
     * because getItemCount reads its size, and refreshList and addList change it in place, so the
     * caller sees those changes.
     */
    private List<GoodsOrderDeliverDetailBean.DataBean.ListBean> mList;

    public GoodsParcelAdapter(Context context, List<GoodsOrderDeliverDetailBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_parcel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears before adding, so datas must not be this adapter's own list, or it would be emptied
     * first. addList then issues the single redraw.
     */
    public void refreshList(List<GoodsOrderDeliverDetailBean.DataBean.ListBean> datas) {
        mList.clear();
        addList(datas);
    }

    public void addList(List<GoodsOrderDeliverDetailBean.DataBean.ListBean> datas) {
        // Appends without removing duplicates and redraws every row, not only the new range.
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mParcelCompany;
        TextView mParcelNumberCopy;
        RecyclerView mGoodsRv;
        TextView mDeliverDate;
        TextView mDeliverLook;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final GoodsOrderDeliverDetailBean.DataBean.ListBean data = mList.get(position);
            // Joins the carrier name and the waybill id with a fixed label; for example, name A
            // and id 123 give "A 单号：123", and a null value prints as "null".
            mParcelCompany.setText(data.getDelivery_name() + " 单号：" + data.getWaybill_id());
            mDeliverDate.setText("发货时间 " + data.getCreated_time());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mGoodsRv.setLayoutManager(linearLayoutManager);
            // A fresh nested adapter on each bind means a recycled row never keeps showing the
            // previous parcel's goods.
            DeliverGoodsAdapter deliverGoodsAdapter = new DeliverGoodsAdapter(mContext, data.getOrder_detail());
            mGoodsRv.setAdapter(deliverGoodsAdapter);
            // Listeners are replaced on every bind and capture the final data, so they always act
            // on the parcel the row currently shows.
            mParcelNumberCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Replaces whatever the clipboard held with the waybill id.
                    cmb.setText(data.getWaybill_id());
                    ToastUtils.show("复制成功");
                }
            });
            mDeliverLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The logistics screen receives the parcel id under the key "delivery_id", not
                    // the waybill number.
                    bundle.putString("delivery_id", data.getId());
                    ActivityUtils.launchActivity(mContext, GoodsLogisticsActivity.class, bundle);
                }
            });
        }
    }
}
