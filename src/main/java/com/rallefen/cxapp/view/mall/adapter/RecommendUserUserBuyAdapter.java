/*
 * Lists orders bought by recommended users. Each row shows the item count, the amounts, status
 * texts and a nested list of the order's goods. Data enters through the constructor list and
 * through refreshList, addList and clearList, all of which notify a full rebind. For every row it
 * binds, bind creates a new vertical layout manager and a new MyGoodsOrderGoodsAdapter, fed with
 * that order's detail list and share level name. setType switches the header layout of all rows at
 * once.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.MyCommendBuyBean;

import java.util.List;

public class RecommendUserUserBuyAdapter extends RecyclerView.Adapter<RecommendUserUserBuyAdapter.ViewHolder> {
    private List<MyCommendBuyBean.DataBean.BuyListBean> mList;
    private Context mContext;
    /**
     * Null until setType is called. Only "user_detail" selects the top-layout header; any other
     * value, null included, gives the date line.
     */
    String mType;

    public RecommendUserUserBuyAdapter(Context mContext, List<MyCommendBuyBean.DataBean.BuyListBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * Rebinds every row so the new type takes effect on rows already on screen.
     */
    public void setType(String type) {
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commend_buy_user, parent, false);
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

    public void refreshList(List<MyCommendBuyBean.DataBean.BuyListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<MyCommendBuyBean.DataBean.BuyListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList(){
        if(mList!=null){
            mList.clear();
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_rv)
        RecyclerView mOrderGoodsRv;
        @BindView(R.id.order_goods_num)
        TextView mOrderGoodsNum;
        @BindView(R.id.order_total_money)
        TextView mOrderTotalMoney;
        @BindView(R.id.order_fanyong_money)
        TextView mOrderFanyongMoney;
        @BindView(R.id.order_date)
        TextView mOrderDate;
        @BindView(R.id.rake_status)
        TextView mRakeStatus;
        @BindView(R.id.order_status)
        TextView mOrderStatus;
        @BindView(R.id.goods_top_layout)
        LinearLayout mOrderTopLayout;
        @BindView(R.id.top_add_time)
        TextView mOrderAddTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final MyCommendBuyBean.DataBean.BuyListBean bean = mList.get(position);
            // Texts are built by concatenation. A total of 2 and a pay money of 59.9 show as 共2件
            // and ￥59.9, and a null value would appear as the word null.
            mOrderGoodsNum.setText("共" + bean.getTotal_number() + "件");
            mOrderTotalMoney.setText("￥" + bean.getPay_money());
            mOrderFanyongMoney.setText("可返佣￥" + bean.getRake_money());

            mOrderDate.setText("下单时间 " + bean.getCreated_time());
            mRakeStatus.setText(bean.getRake_status_name());
            mOrderStatus.setText(bean.getStatus_name());
            // A new manager is made on each bind, because one LayoutManager instance cannot be
            // shared between RecyclerViews, and recycled rows reach this code again.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mOrderGoodsRv.setLayoutManager(manager);
            //RecyclerView嵌套
            MyGoodsOrderGoodsAdapter orderGoodsAdapter = new MyGoodsOrderGoodsAdapter(mContext, bean.getOrder_detail());
            // The nested adapter is put into its "commend" mode with this order's share level name
            // before it is attached.
            orderGoodsAdapter.setType("commend",bean.getShare_level_name());
            mOrderGoodsRv.setAdapter(orderGoodsAdapter);
            // The creation time is written to both the date line and the top layout. Which one is
            // visible depends on mType below.
            mOrderAddTime.setText(bean.getCreated_time());
            // For user_detail, the top layout with the time is shown and the date line hidden; any
            // other type does the reverse.
            if ("user_detail".equals(mType)) {
                mOrderTopLayout.setVisibility(View.VISIBLE);
                mOrderDate.setVisibility(View.GONE);
            } else {
                mOrderTopLayout.setVisibility(View.GONE);
                mOrderDate.setVisibility(View.VISIBLE);
            }
        }
    }
}
