/*
 * A RecyclerView adapter over checkout price lines held in mList. The first constructor uses the
 * given list as is; the second converts order price lines into checkout lines in a fresh list.
 * refreshList replaces the contents and redraws, and onBindViewHolder builds the amount text from
 * type and favour_money.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderDetailBean;
import com.rallefen.cxapp.view.mall.bean.SettleAccountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Price lines of a checkout or an order: each line's name and amount, with a minus sign only on a
 * reduction (type "2"); amounts such as the goods and postage (type "1") show none.
 */
public class FavourableAdapter extends RecyclerView.Adapter<FavourableAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    /**
     * The list passed to the first constructor is kept, not copied, so refreshList clears and
     * refills the caller's list too.
     */
    private List<SettleAccountBean.DataBean.FavourableListBean> mList;

    public FavourableAdapter(AppCompatActivity context, ArrayList<SettleAccountBean.DataBean.FavourableListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * An order's price lines, copied into checkout lines (the name, amount and type shown). type is
     * where the lines come from ("order"); they show the same.
     */
    public FavourableAdapter(AppCompatActivity context, List<GoodsOrderDetailBean.DataBean.FavourableListBean> list, String type) {
        // Starts from an empty list, so a null list leaves the adapter with no rows instead of
        // failing.
        this(context, new ArrayList<>());
        if (list == null) return;
        // Copies only name, favour_money and type; no other field of the order line reaches the
        // rows.
        for (GoodsOrderDetailBean.DataBean.FavourableListBean bean : list) {
            SettleAccountBean.DataBean.FavourableListBean line = new SettleAccountBean.DataBean.FavourableListBean();
            line.setName(bean.getName());
            line.setFavour_money(bean.getFavour_money());
            line.setType(bean.getType());
            mList.add(line);
        }
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<SettleAccountBean.DataBean.FavourableListBean> list) {
        mList.clear();
        mList.addAll(list);
        // notifyDataSetChanged redraws every row, since the new contents may differ in length and
        // order.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_favourable, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SettleAccountBean.DataBean.FavourableListBean bean = mList.get(position);
        holder.mName.setText(bean.getName());
        // Example: type "2" with favour_money "10.00" shows "-￥10.00", while type "1" or a null
        // type shows "￥10.00". Calling equals on the literal "2" also handles a null type without
        // throwing.
        holder.mMoney.setText(("2".equals(bean.getType()) ? "-￥" : "￥") + bean.getFavour_money());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mMoney;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.favourable_name);
            mMoney = itemView.findViewById(R.id.favourable_money);
        }
    }
}
