/*
 * Lists the goods lines of one order or refund, showing image, name, price, quantity, a gift tag
 * and a per-line status. One constructor keeps the caller's OrderDetailBean list; the other builds
 * a new list by copying seven fields from each refund detail bean into a fresh OrderDetailBean.
 * setType switches rows into "commend" mode, where the status label shows the share-level name and
 * VIP price. A row tap runs the listener from setOnClick if one is set, and otherwise opens that
 * goods item's detail screen with its goods id.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.bean.OrderDetailBean;
import com.rallefen.cxapp.view.mall.bean.RefundDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsOrderGoodsAdapter extends RecyclerView.Adapter<MyGoodsOrderGoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderDetailBean> mList;
    /**
     * Starts as "" so the equals check in bind and the text concatenation work before setType is
     * called.
     */
    private String mType = "";
    private String mShareLevelName = "";

    /**
     * Replaces the mode and the share-level name, then rebinds all rows. A null or empty name is
     * stored as "", so setType("commend", null) with VIP price "99" shows "￥99" rather than a
     * "null" prefix.
     */
    public void setType(String type, String shareLevelName) {
        mType = type;
        if (TextUtils.isEmpty(shareLevelName)) {
            mShareLevelName = "";
        } else {
            mShareLevelName = shareLevelName;
        }
        notifyDataSetChanged();
    }

    public MyGoodsOrderGoodsAdapter(Context mContext, List<OrderDetailBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * Copies goods_id, goods_img, goods_name, name, price, number and goods_type from each refund
     * line into a new list. The argument list must not be null, because the for-each loop iterates
     * it directly.
     */
    public MyGoodsOrderGoodsAdapter(Context context, List<RefundDetailsBean.DataBean.RefundDetailBean> list, String type) {
        mContext = context;
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        for (RefundDetailsBean.DataBean.RefundDetailBean bean : list) {
            OrderDetailBean bean1 = new OrderDetailBean();
            bean1.setGoods_id(bean.getGoods_id());
            bean1.setGoods_img(bean.getGoods_img());
            bean1.setGoods_name(bean.getGoods_name());
            bean1.setName(bean.getName());
            bean1.setPrice(bean.getPrice());
            bean1.setNumber(bean.getNumber());
            bean1.setGoods_type(bean.getGoods_type());
            mList.add(bean1);
        }
    }

    /**
     * When set, this listener is used for every row instead of the per-goods navigation. The
     * setter does not notify, so rows already bound keep their old listener until they are bound
     * again.
     */
    private View.OnClickListener mOnClick;

    public void setOnClick(View.OnClickListener onClick) {
        mOnClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_goods_order_single_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_avatar)
        ImageView mOrderAvatar;
        @BindView(R.id.order_title)
        TextView mOrderTitle;
        @BindView(R.id.order_price)
        TextView mOrderPrice;
        @BindView(R.id.order_goods_number)
        TextView mOrderGoodsNumber;
        @BindView(R.id.order_goods_zengpin)
        TextView mOrderGoodsZengpin;
        @BindView(R.id.goods_status)
        TextView mGoodsStatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each call sets both the visibility and the text colour in every branch, so a recycled
         * row does not keep its previous item's look.
         */
        public void bind(int i) {
            OrderDetailBean info = mList.get(i);
            BitmapUtils.showRoundImage(mOrderAvatar, info.getGoods_img());
            mOrderTitle.setText(info.getGoods_name());
            mOrderPrice.setText("￥" + info.getPrice());
            mOrderGoodsNumber.setText("×" + info.getNumber());
            // Only goods_type "2" shows the gift tag.
            if ("2".equals(info.getGoods_type())) {
                mOrderGoodsZengpin.setVisibility(View.VISIBLE);
            } else {
                mOrderGoodsZengpin.setVisibility(View.GONE);
            }
            // A non-empty refund status shows that status and gives the title one colour;
            // otherwise the status is hidden and the title uses the other colour.
            if (!TextUtils.isEmpty(info.getRefund_status_name())) {
                mGoodsStatus.setVisibility(View.VISIBLE);
                mGoodsStatus.setText(info.getRefund_status_name());
                mOrderTitle.setTextColor(mContext.getResources().getColor(R.color.text_job_color));
            } else {
                mGoodsStatus.setVisibility(View.GONE);
                mOrderTitle.setTextColor(mContext.getResources().getColor(R.color.text_plastic_name_color));
            }

            // Runs after the refund branch, so in commend mode it always overrides the status
            // label. For example, a share-level name "VIP" with VIP price "99" gives "VIP￥99" in
            // the text_job_color colour.
            if ("commend".equals(mType)) {
                mGoodsStatus.setVisibility(View.VISIBLE);
                mGoodsStatus.setTextColor(mContext.getResources().getColor(R.color.text_job_color));
                mGoodsStatus.setText(mShareLevelName + "￥" + info.getVip_price());
            }


            // The choice of listener is made again on every bind, so calling setOnClick takes
            // effect for rows bound after that.
            if (mOnClick == null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", info.getGoods_id());
                        ActivityUtils.launchActivity(mContext, GoodsDetailsActivity.class, bundle);
                    }
                });
            } else {
                itemView.setOnClickListener(mOnClick);
            }


        }
    }

    /**
     * Clears the backing list and then appends the given items; a null argument makes addAll
     * throw.
     */
    public void refreshList(List<OrderDetailBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends to the current list and rebinds every row.
     */
    public void addList(List<OrderDetailBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The null check allows a call when no list is held, and the notify still runs in that case.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }
}
