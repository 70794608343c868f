/*
 * Shows a list of goods orders as RecyclerView rows. Each row shows the order number, status, a
 * nested vertical list of the order's goods, the item count and the paid amount, plus action
 * buttons whose visibility depends on the order's status string and flags. Most buttons open a
 * screen with a Bundle that carries either the order id or the whole order object. Confirm and
 * "more" are instead sent to an optional MyOrderAdapterListen. The adapter keeps the caller's list
 * by reference, and refreshList, addList and clearList change that same list before asking for a
 * full rebind.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.view.activity.DoctorPublishActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderCommentActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderDeliverDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderRefundDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.RefundPatentActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderInfoBean;
import com.rallefen.cxapp.view.mall.bean.OrderDetailBean;

import java.util.List;

public class MyGoodsOrderAdapter extends RecyclerView.Adapter<MyGoodsOrderAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the list passed to the constructor, not a copy, so the mutating methods below also
     * change the caller's list.
     */
    private List<GoodsOrderInfoBean.DataBean.OrderListBean> mList;
    private String mType;

    public MyGoodsOrderAdapter(Context mContext, List<GoodsOrderInfoBean.DataBean.OrderListBean> list, String type) {
        this.mContext = mContext;
        this.mList = list;
        this.mType = type;
    }

    /**
     * Callbacks for the two row actions the adapter does not handle itself: confirm receives only
     * the order id, while moreClick receives the whole order bean.
     */
    public interface MyOrderAdapterListen {
        void confirm(String id);

        void moreClick(GoodsOrderInfoBean.DataBean.OrderListBean data);
    }

    /**
     * If this is left null, taps on the confirm and "more" buttons do nothing.
     */
    public MyOrderAdapterListen mOrderAdapterListen;

    public void setOrderAdapterListen(MyOrderAdapterListen orderAdapterListen) {
        mOrderAdapterListen = orderAdapterListen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the row's layout params are resolved, but attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_goods_order, viewGroup, false);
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

    /**
     * Non-static inner class, so bind can read the adapter's mList, mContext and
     * mOrderAdapterListen directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_number)
        TextView mOrderNumber;
        @BindView(R.id.order_status)
        TextView mOrderStatus;
        @BindView(R.id.goods_rv)
        RecyclerView mOrderGoodsRv;
        @BindView(R.id.order_goods_num)
        TextView mOrderGoodsNum;
        @BindView(R.id.order_total_money)
        TextView mOrderTotalMoney;
        @BindView(R.id.order_refund_patent)
        TextView mOrderRefundPatent;
        @BindView(R.id.order_refund_info)
        TextView mOrderRefundInfo;
        @BindView(R.id.order_confirm)
        TextView mOrderConfirm;
        @BindView(R.id.order_to_comment)
        TextView mOrderToComment;
        @BindView(R.id.order_check_logistics)
        TextView mOrderCheckLogistics;
        @BindView(R.id.order_to_blog)
        RelativeLayout
                mOrderToBlog;
        @BindView(R.id.pingce_text)
        TextView mOrderPingce;
        @BindView(R.id.order_more)
        TextView mOrderMore;
        @BindView(R.id.order_update_address)
        TextView mOrderUpdateAdd;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through MyGoodsOrderAdapter$ViewHolder_ViewBinding; each
            // listed id must exist in item_my_goods_order.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so each call rebuilds the nested goods list and replaces every
         * click listener with new ones that capture the current order. Because of this, no
         * listener still points at the order that was shown earlier.
         */
        public void bind(int i) {
            GoodsOrderInfoBean.DataBean.OrderListBean info = mList.get(i);
            mOrderNumber.setText("订单号:" + info.getOrder_sn());
            mOrderStatus.setText(info.getStatus_name());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mOrderGoodsRv.setLayoutManager(linearLayoutManager);
            // The nested adapter holds the order's own detail list. Its setOnClick listener makes
            // a tap on any goods line open the order details instead of that goods item's own
            // page.
            MyGoodsOrderGoodsAdapter adapter = new MyGoodsOrderGoodsAdapter(mContext, info.getOrder_detail());
            adapter.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", info.getId());
                    ActivityUtils.launchActivity(mContext, GoodsOrderDetailsActivity.class, bundle);
                }
            });
            mOrderGoodsRv.setAdapter(adapter);
            mOrderGoodsNum.setText("共" + info.getTotal_number() + "件");
            mOrderTotalMoney.setText("￥" + info.getPay_money());
            mOrderMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderAdapterListen != null) {
                        mOrderAdapterListen.moreClick(info);
                    }
                }
            });
            mOrderConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderAdapterListen != null) {
                        mOrderAdapterListen.confirm(info.getId());
                    }
                }
            });

            mOrderRefundPatent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole order bean goes across under "data", so the refund screen receives
                    // all its fields rather than just the id.
                    bundle.putSerializable("data", info);
                    ActivityUtils.launchActivity(mContext, RefundPatentActivity.class, bundle);
                }
            });

            mOrderRefundInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", info.getId());
                    ActivityUtils.launchActivity(mContext, GoodsOrderRefundDetailsActivity.class, bundle);
                }
            });

            mOrderCheckLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", info.getId());
                    ActivityUtils.launchActivity(mContext, GoodsOrderDeliverDetailsActivity.class, bundle);
                }
            });

            mOrderToComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the order as JSON under tag "AAAA" before the comment screen opens with
                    // the same bean.
                    LogUtils.e("AAAA", GsonUtils.toJson(info));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", info);
                    ActivityUtils.launchActivity(mContext, GoodsOrderCommentActivity.class, bundle);
                }
            });

            mOrderToBlog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Only the first goods line supplies goods_id and goods_name. With a null or
                    // empty detail list the screen still opens, but without those two extras.
                    if (info.getOrder_detail() != null && info.getOrder_detail().size() > 0) {
                        bundle.putString("goods_id", info.getOrder_detail().get(0).getGoods_id());
                        bundle.putString("goods_name", info.getOrder_detail().get(0).getGoods_name());
                    }
                    ActivityUtils.launchActivity(mContext, DoctorPublishActivity.class, bundle);
                }
            });
            // The conditionally shown buttons are hidden first, because a recycled row may still
            // be showing them from an earlier order. The rules below only switch them back on.
            mOrderConfirm.setVisibility(View.GONE);

            mOrderRefundPatent.setVisibility(View.GONE);
            mOrderCheckLogistics.setVisibility(View.GONE);
            mOrderRefundInfo.setVisibility(View.GONE);
            // Confirm appears only for status "1".
            if (info.getStatus().equals("1")) {
                mOrderConfirm.setVisibility(View.VISIBLE);

            }
            // Refund appears if is_can_action is "1", or if the numeric status is below 2 or above
            // 4. For example, status "3" with is_can_action "0" stays hidden, while status "5"
            // shows it. A non-numeric status makes Integer.valueOf throw NumberFormatException,
            // unless the first test has already matched.
            if ("1".equals(info.getIs_can_action())||Integer.valueOf(info.getStatus())<2||Integer.valueOf(info.getStatus())>4) {
                mOrderRefundPatent.setVisibility(View.VISIBLE);
            }

            // Logistics appears for statuses 1, 2, 4, 6 and 7, and so stays hidden for 0, 3 and 5.
            if ("1".equals(info.getStatus())||"2".equals(info.getStatus())||"4".equals(info.getStatus())||"6".equals(info.getStatus())||"7".equals(info.getStatus())) {
                mOrderCheckLogistics.setVisibility(View.VISIBLE);
            }

            // Refund info appears when the order has a refund flag of "1", or for status 3 or 4,
            // whatever the flag says.
            if ("1".equals(info.getIs_has_refund())|| "3".equals(info.getStatus()) ||  "4".equals(info.getStatus()) ) {
                mOrderRefundInfo.setVisibility(View.VISIBLE);
            }


            // This view is set in both branches because it is not part of the reset block above.
            if (info.getStatus().equals("2")) {
                mOrderToComment.setVisibility(View.VISIBLE);
            } else {
                mOrderToComment.setVisibility(View.GONE);
            }

            // Address change is offered only for statuses "0" and "5".
            if ("0".equals(info.getStatus())||"5".equals(info.getStatus())) {
                mOrderUpdateAdd.setVisibility(View.VISIBLE);
            } else {
                mOrderUpdateAdd.setVisibility(View.GONE);
            }

            // The review-post row shows only when is_show_pingce is "1". Inside it, the amount
            // label shows only when pingce_money is not empty; when the row is hidden, the label's
            // own visibility is left as it was.
            if ("1".equals(info.getIs_show_pingce())) {
                mOrderToBlog.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(info.getPingce_money())) {
                    mOrderPingce.setVisibility(View.VISIBLE);
                    mOrderPingce.setText(info.getPingce_money());
                } else {
                    mOrderPingce.setVisibility(View.GONE);
                }

            } else {
                mOrderToBlog.setVisibility(View.GONE);
            }





            // A tap anywhere else on the row opens the same order-details screen as a tap on a
            // goods line.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", info.getId());
                    ActivityUtils.launchActivity(mContext, GoodsOrderDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Empties the backing list and then appends the new items. The argument must not be null, and
     * passing the adapter's own list leaves it empty, because it is cleared before addAll reads
     * it.
     */
    public void refreshList(List<GoodsOrderInfoBean.DataBean.OrderListBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends to the shared list and rebinds every row, since no item-range notification is used.
     */
    public void addList(List<GoodsOrderInfoBean.DataBean.OrderListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Still notifies when the list is null, so the view refreshes either way.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }
}
