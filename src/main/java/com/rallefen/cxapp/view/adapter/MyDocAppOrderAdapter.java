/*
 * Shows appointment orders in a RecyclerView, one inflated row per DocAppOrderInfo in the list
 * passed to the constructor. onBindViewHolder hands each position to the holder's bind, which
 * fills the row's texts. bind then picks the visible action buttons from the order status together
 * with the category string given at construction. Button taps go to the MyDocAppOrderListener that
 * setOrderListener stores, and the handlers call it directly, so it must be set before an action
 * is tapped. A tap on the row itself opens one of two screens, again chosen by the category.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DocAppOrderBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.order.activity.MyDocAppOrderDetailActivity;

import java.util.List;

public class MyDocAppOrderAdapter extends RecyclerView.Adapter<MyDocAppOrderAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list object, not a copy. refreshList and addList change it in place,
     * and getItemCount and bind read it.
     */
    private List<DocAppOrderBean.DocAppOrderInfo> mList;
    MyDocAppOrderListener mOrderListener;
    /**
     * Compared with "1" and "2" in bind, so it must not be null.
     */
    String mCate;
    public MyDocAppOrderAdapter(Context context, List<DocAppOrderBean.DocAppOrderInfo> orderInfoBeans,String cate) {
        this.mContext = context;
        this.mList = orderInfoBeans;
        this.mCate = cate;
    }

    public void setOrderListener(MyDocAppOrderListener orderListener) {
        this.mOrderListener = orderListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same layout. attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_order_item, parent, false);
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
     * An inner class, so bind can read the enclosing adapter's list, category, context and
     * listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.order_avatar)
        ImageView mOrderAvatar;
        @BindView(R.id.order_yuyue_tv_hint)
        TextView mOrderYuyueTvHint;
        @BindView(R.id.order_title)
        TextView mOrderTitle;
        @BindView(R.id.order_price)
        TextView mOrderPrice;
        @BindView(R.id.order_yuyue_hint)
        TextView mOrderYuyueHint;
        @BindView(R.id.order_yuyue_time)
        TextView mOrderYuyueTime;
        @BindView(R.id.order_cancel)
        TextView mOrderCancel;
        @BindView(R.id.order_confirm)
        TextView mOrderConfirm;
        @BindView(R.id.order_name_and_job)
        TextView mOrderNameAndJob;
        @BindView(R.id.order_yuyue_price)
        TextView mOrderYuyuePrice;
        @BindView(R.id.order_amend)
        TextView orderAmend;
        @BindView(R.id.order_status)
        TextView mOrderStatus;
        @BindView(R.id.order_line2)
        View mOrderLine2;
        @BindView(R.id.order_line)
        View orderLine;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. After this line
            // they are non-null.
            ButterKnife.bind(this, itemView);

        }

        /**
         * Every branch below sets the visibility of the amend button, confirm, cancel and top
         * line. Because rows are recycled, nothing from an earlier bind decides these four.
         */
        public void bind(int position) {
            DocAppOrderBean.DocAppOrderInfo info = mList.get(position);
            BitmapUtils.showRoundImage(mOrderAvatar, info.getProject_img());
            mOrderTitle.setText(info.getProject_name());
            // Name and position are joined by two spaces. A null value would print as the text
            // "null" through string concatenation.
            mOrderNameAndJob.setText(info.getDoctor_name() + "  " + info.getDoctor_position());
            mOrderYuyueTime.setText("预约时间：" + info.getYuyue_date());
            // The received amount is shown exactly as given, without a currency prefix.
            mOrderYuyuePrice.setText(info.getReceived_amount());
            mOrderStatus.setText(info.getStatus_name());
            // The status must be non-null, since equals is called on it. Example: status "1" with
            // category "2" shows amend, confirm and cancel. Status "1" with category "1" matches
            // none of the branches and ends in the last one, which hides them all.
            if (info.getStatus().equals("1")&&mCate.equals("2")) {
                orderAmend.setVisibility(View.VISIBLE);
                mOrderConfirm.setVisibility(View.VISIBLE);
                mOrderCancel.setVisibility(View.VISIBLE);
                mOrderConfirm.setText("确认订单");
                // The anonymous listener captures info, so a tap reports the order this row showed
                // when it was last bound.
                mOrderConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm passes the whole order object, while cancel passes only its id.
                        mOrderListener.itemConfirmClick(info);
                    }
                });
                mOrderCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOrderListener.itemCancelClick(info.getId());
                    }
                });
                orderLine.setVisibility(View.VISIBLE);
            } else if (info.getStatus().equals("2")) {
                orderAmend.setVisibility(View.GONE);
                orderLine.setVisibility(View.GONE);
                mOrderConfirm.setVisibility(View.VISIBLE);
                mOrderConfirm.setText("完成");
                mOrderCancel.setVisibility(View.GONE);
                mOrderConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOrderListener.itemOrderOver(info.getId(),info.getUser_id());
                    }
                });
                // Replaces any cancel handler left on this recycled row by an earlier bind with
                // one that does nothing.
                mOrderCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else if (info.getStatus().equals("7")) {
                orderAmend.setVisibility(View.GONE);
                orderLine.setVisibility(View.GONE);
                mOrderConfirm.setVisibility(View.VISIBLE);
                mOrderConfirm.setText("核销");
                mOrderCancel.setVisibility(View.GONE);
                mOrderConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped view itself is passed along with the order id.
                        mOrderListener.itemChargeOff(v, info.getId());
                    }
                });
                mOrderCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Reached for any status other than "1", "2" and "7", and for status "1" outside
                // category "2". It hides every action control and both lines.
                orderAmend.setVisibility(View.GONE);
                mOrderLine2.setVisibility(View.GONE);
                mOrderConfirm.setVisibility(View.GONE);
                mOrderCancel.setVisibility(View.GONE);
                orderLine.setVisibility(View.GONE);
            }
            // Reset on every bind, so a recycled row opens the order it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Category "1" opens the web screen with an address built by appending the
                    // order id, stored under "data". Any other category opens the detail screen
                    // with the order and doctor ids.
                    if (mCate.equals("1")){
                        String url = "https://api.example/authopen/order-info?orderid="+info.getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("data",url);
                        ActivityUtils.launchActivity(mContext, HrefActivity.class,bundle);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("orderID", info.getId());
                        b.putString("docID", info.getDoctor_id());
                        ActivityUtils.launchActivity(mContext, MyDocAppOrderDetailActivity.class, b);
                    }}
            });

        }
    }

    /**
     * Clears the list and then appends through addList, so only one full redraw follows. The
     * argument must not be the adapter's own list, because clearing it first would leave nothing
     * to copy.
     */
    public void refreshList(List<DocAppOrderBean.DocAppOrderInfo> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<DocAppOrderBean.DocAppOrderInfo> list) {
        // notifyDataSetChanged redraws every row, not just the appended range.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the row's buttons. Which one a tap reaches depends on the status branch the
     * row took in bind.
     */
    public interface MyDocAppOrderListener {
        void itemCancelClick(String id);

        void itemConfirmClick(DocAppOrderBean.DocAppOrderInfo info);

        void itemOrderOver(String id, String userId);

        void itemChargeOff(View v, String id);
    }
}
