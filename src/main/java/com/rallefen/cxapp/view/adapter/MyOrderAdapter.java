/*
 * Lists the user's orders in a RecyclerView and drives the two action buttons on each row. bind
 * fills a row from an OrderInfo, then chooses button labels and visibility from the type string
 * given at construction. For type "0" the choice also depends on the order's status, payment,
 * comment and case flags. The choice is stored in the holder's oneType and twoType codes, and the
 * cancel and confirm handlers read those codes at tap time. That decides between cancelling,
 * paying, writing a case or comment, or reporting a charge-off to the optional
 * MyOrderAdapterListen. Tapping the row itself opens the detail screen.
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
import com.rallefen.cxapp.bean.OrderInfoBean;
import com.rallefen.cxapp.bean.PublishCaseBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.ProjectPayActivity;
import com.rallefen.cxapp.view.activity.PublishCaseActivity;
import com.rallefen.cxapp.view.activity.PublishCommentActivity;
import com.rallefen.cxapp.view.order.activity.MyOrderDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list object, held by reference. The cancel handler removes from it
     * directly, and refreshList, addList and clearList change it in place.
     */
    private List<OrderInfoBean.OrderInfo> mList;
    /**
     * bind compares this with "0", "1", "4", "5" and "7", and any other value hides the buttons.
     * It must not be null.
     */
    private String mType;
    public MyOrderAdapter(Context context, List<OrderInfoBean.OrderInfo> orderInfoBeans,String type) {
        this.mContext = context;
        this.mList = orderInfoBeans;
        this.mType = type;
    }

    /**
     * May stay null. The charge-off tap checks it before calling, and no other path uses it.
     */
    public MyOrderAdapterListen mOrderAdapterListen;

    public void setOrderAdapterListen(MyOrderAdapterListen orderAdapterListen) {
        this.mOrderAdapterListen = orderAdapterListen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
     * An inner class, so its handlers can reach the adapter's list, type, context and listener,
     * and can call notifyDataSetChanged.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.order_avatar)
        ImageView mOrderAvatar;
        @BindView(R.id.order_title)
        TextView mOrderTitle;
        @BindView(R.id.order_price)
        TextView mOrderPrice;
        @BindView(R.id.order_yuyue_time)
        TextView mOrderYuyueTime;
        @BindView(R.id.order_cancel)
        TextView mOrderCancel;
        @BindView(R.id.order_confirm)
        TextView mOrderConfirm;
        @BindView(R.id.order_yuyue_price)
        TextView mOrderYuyuePrice;
        @BindView(R.id.order_line2)
        View mOrderLine2;
        @BindView(R.id.order_status)
        TextView mOrderStatus;
        @BindView(R.id.order_name_and_job)
        TextView mOrderNameAndJob;
        /**
         * Code for the cancel button, read when it is tapped. "0" cancels the order, "1" opens the
         * case writer, and any other value, such as "-1", does nothing. Branches that do not
         * assign it keep the value from an earlier bind of this holder.
         */
        private String oneType = "0";
        /**
         * Code for the confirm button. "0" pays, "1" writes a case, "2" and "3" write a comment,
         * and "4" charges off. Like oneType, it keeps its last value when a branch does not set
         * it.
         */
        private String twoType = "0";

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
        public void bind(int position) {
            OrderInfoBean.OrderInfo info = mList.get(position);
            BitmapUtils.showRoundImage(mOrderAvatar, info.getProject_img());
            mOrderTitle.setText(info.getProject_name());
            mOrderNameAndJob.setText(info.getDoctor_name() + "  " + info.getDoctor_position());
            mOrderPrice.setText("￥" + info.getTotal_money());
            mOrderYuyuePrice.setText(info.getDeposit());
            mOrderYuyueTime.setText("预约时间：" + info.getYuyue_date());
            mOrderStatus.setText(info.getStatus_name());
            // Shown again on every bind, because the fallback branch hides it and rows are
            // recycled.
            mOrderLine2.setVisibility(View.VISIBLE);
            if (mType.equals("0")) {
                // parseInt throws on a non-numeric status. Example: status "3" with is_paied "0"
                // lands here rather than in the status "3" branch below, since 3 < 4. Status "5"
                // with is_paied "0" skips this branch and falls to the final else.
                if (Integer.parseInt(info.getStatus()) < 4 && info.getIs_paied().equals("0")) {
                    //未付款的情况
                    mOrderCancel.setText("取消预订");
                    mOrderConfirm.setText("确认付款");
                    mOrderCancel.setVisibility(View.VISIBLE);
                    mOrderConfirm.setVisibility(View.VISIBLE);
                    // The gray background is set again here because the case branch below paints
                    // the same button in the main color.
                    mOrderCancel.setBackgroundResource(R.drawable.shape_graycolor_solid);
                    oneType = "0";
                    twoType = "0";
                } else if (info.getStatus().equals("3")) {
                    //是否已经完成了点评
                    if (info.getIs_comment().equals("0")) {
                        mOrderCancel.setVisibility(View.GONE);
                        mOrderConfirm.setVisibility(View.VISIBLE);
                        mOrderConfirm.setText("写评价");
                        // Codes "2" and "3" both open the comment screen in the confirm handler.
                        // Only the label differs.
                        twoType = "2";

                    } else if (info.getIs_comment().equals("1")) {
                        mOrderCancel.setVisibility(View.GONE);
                        mOrderConfirm.setVisibility(View.VISIBLE);
                        mOrderConfirm.setText("写追评");
                        twoType = "3";

                    } else {
                        //判断是否有日记
                        if (info.getIs_case().equals("0")) {
                            // Here the cancel button carries the action. oneType "1" makes its
                            // handler open the case writer instead of cancelling.
                            mOrderCancel.setVisibility(View.VISIBLE);
                            mOrderCancel.setBackgroundResource(R.drawable.shape_maincolor_solid);
                            mOrderCancel.setText("写日记");
                            oneType = "1";
                            mOrderConfirm.setVisibility(View.GONE);
                        } else {
                            // With a case already written, both buttons are hidden, but the
                            // divider shown above stays visible.
                            mOrderConfirm.setVisibility(View.GONE);
                            mOrderCancel.setVisibility(View.GONE);
                        }
                    }
                } else if (info.getStatus().equals("7")) {
                    // Code "4" routes the confirm tap to the listener's chargeOff.
                    twoType = "4";
                    mOrderCancel.setVisibility(View.GONE);
                    mOrderConfirm.setVisibility(View.VISIBLE);
                    mOrderConfirm.setText("查看核销码");
                } else {
                    // Shows the status name on the cancel button. oneType "-1" matches neither
                    // branch of its handler, so a tap does nothing.
                    mOrderCancel.setVisibility(View.VISIBLE);
                    mOrderCancel.setText(info.getStatus_name());
                    mOrderConfirm.setVisibility(View.GONE);
                    oneType = "-1";
                }
            } else if (mType.equals("1")) {
                // Type "1" shows the unpaid buttons for every row without looking at status or
                // payment.
                mOrderCancel.setText("取消预订");
                mOrderConfirm.setText("确认付款");
                mOrderCancel.setVisibility(View.VISIBLE);
                mOrderConfirm.setVisibility(View.VISIBLE);
                mOrderCancel.setBackgroundResource(R.drawable.shape_graycolor_solid);
                oneType = "0";
                twoType = "0";
            } else if (mType.equals("4")) {
                //待评价的情况
                mOrderCancel.setVisibility(View.GONE);
                mOrderConfirm.setVisibility(View.VISIBLE);
                // Any is_comment other than "0" gets the follow-up label here. Type "0" instead
                // treats only "1" that way.
                if (info.getIs_comment().equals("0")) {
                    mOrderConfirm.setText("写评价");
                    twoType = "2";
                } else {
                    mOrderConfirm.setText("写追评");
                    twoType = "3";
                }
            } else if (mType.equals("5")) {
                //写日记的情况
                mOrderCancel.setVisibility(View.GONE);
                // Unlike type "0", the case action sits on the confirm button here, coded as
                // twoType "1".
                if (info.getIs_case().equals("0")) {
                    mOrderConfirm.setVisibility(View.VISIBLE);
                    mOrderConfirm.setText("写日记");
                    twoType = "1";
                } else {
                    mOrderConfirm.setVisibility(View.GONE);
                }
            } else if (mType.equals("7")) {
                //待核销
                twoType = "4";
                mOrderCancel.setVisibility(View.GONE);
                mOrderConfirm.setVisibility(View.VISIBLE);
                mOrderConfirm.setText("查看核销码");
            } else {
                //其他情况隐藏操作按钮
                mOrderCancel.setVisibility(View.GONE);
                // Unknown types hide both buttons and the divider. The handlers below are still
                // attached.
                mOrderConfirm.setVisibility(View.GONE);
                mOrderLine2.setVisibility(View.GONE);
            }
            // Both handlers are attached again on every bind and capture this row's info and
            // position.
            mOrderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (oneType.equals("0")) {
                        // The request is only started here. The row is removed and the toast shown
                        // straight away, without waiting for any server reply.
                        toCancelOrder(info.getId());
                        // position is the int captured at the last bind, so List.remove(int) drops
                        // the element at that index.
                        mList.remove(position);
                        // A full redraw makes the remaining rows move up to fill the removed slot.
                        notifyDataSetChanged();
                        ToastUtils.show("取消成功");
                    } else if (oneType.equals("1")) {
                        //编写日记
                        toWriteCase(info);
                    }
                }
            });
            mOrderConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A String switch compares with equals. A code that matches no case does
                    // nothing.
                    switch (twoType) {
                        case "0": {
                            //去支付
                            Bundle b = new Bundle();
                            // The whole order goes under "data" via putSerializable, so OrderInfo
                            // must implement Serializable for this to compile.
                            b.putSerializable("data",info);
                            ActivityUtils.launchActivity(mContext, ProjectPayActivity.class,b);
                        }
                        break;
                        case "1": {
                            //编写日记
                            toWriteCase(info);
                        }
                        break;
                        case "2": {
                            //编写评论
                            toWriteOrderComment(info);
                        }
                        break;
                        case "3": {
                            //编写评论
                            toWriteOrderComment(info);
                        }
                        break;
                        // This is the only action routed to the listener, and it passes the
                        // order's bid rather than its id.
                        case "4": {
                            //核销
                            if (mOrderAdapterListen != null)
                                mOrderAdapterListen.chargeOff(info.getBid());
                        }
                        break;
                    }
                }
            });
            // The row tap always opens the detail screen with the order id under "id", whatever
            // the type.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b =new Bundle();
                    b.putString("id",info.getId());
                    ActivityUtils.launchActivity(mContext, MyOrderDetailsActivity.class,b);
                }
            });

        }


        /**
         * Copies the fields the case screen needs into a new PublishCaseBean, passed under "data".
         * The order id goes into project_id. The day comes from getYu_yue_date, a different getter
         * from the one behind the row's time text.
         */
        private void toWriteCase(OrderInfoBean.OrderInfo info) {
            PublishCaseBean bean = new PublishCaseBean();
            bean.setDay(info.getYu_yue_date());
            bean.setDoctor_name(info.getDoctor_name());
            bean.setDoctor_position(info.getDoctor_position());
            bean.setPrice(info.getTotal_money());
            bean.setProject_name(info.getProject_name());
            bean.setProject_id(info.getId());
            bean.setProject_img(info.getProject_img());
            Bundle b = new Bundle();
            b.putSerializable("data", bean);
            ActivityUtils.launchActivity(mContext, PublishCaseActivity.class, b);
        }

        /**
         * The comment screen receives the whole order under "data" and serves both comment labels.
         */
        private void toWriteOrderComment(OrderInfoBean.OrderInfo info) {
            Bundle b = new Bundle();
            b.putSerializable("data", info);
            ActivityUtils.launchActivity(mContext, PublishCommentActivity.class, b);
        }

        /**
         * Posts the order id under the key bespeak_id. The caller does not wait for the reply.
         */
        private void toCancelOrder(String id) {
            Map<String, String> cancelMap = new HashMap<>();
            cancelMap.put("bespeak_id", id);
            HttpUtils.Post(cancelMap, "https://api.example/bespeak/del-order", new IHttpState() {
                @Override
                public void success(String data) {

                }

                @Override
                public void progress(float progress, long tag) {

                }

                @Override
                public void error(Throwable e) {

                }
            });
        }
    }

    /**
     * Implemented by the owner to handle the charge-off tap, receiving the order's bid.
     */
    public interface MyOrderAdapterListen {
        void chargeOff(String bid);
    }

    /**
     * Clears the list, then appends through addList, so one full redraw follows. Passing the
     * adapter's own list would empty it before it is copied.
     */
    public void refreshList(List<OrderInfoBean.OrderInfo> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<OrderInfoBean.OrderInfo> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Checks the list for null before clearing it, then notifies in either case.
     */
    public void clearList() {
        if (mList != null)
            mList.clear();
        notifyDataSetChanged();
    }
}
