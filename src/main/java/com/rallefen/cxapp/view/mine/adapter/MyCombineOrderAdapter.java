/*
 * Shows a single RecyclerView list that mixes three kinds of orders, choosing a row layout and
 * holder from each entry's order_type: 1 for mall goods orders, 2 for project bookings, and any
 * other value for the meixue layout. Each holder's bind reads its row from the shared mList, fills
 * text and images, and decides which action buttons are visible from status strings. It then
 * attaches click listeners that open detail or action screens with a Bundle. Confirming receipt,
 * the more menu, opening the mall and showing a charge-off code are handed to the optional
 * MyOrderAdapterListen. Cancelling a project booking is the one action done here: a POST that
 * edits the row and redraws the list.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.OrderInfoBean;
import com.rallefen.cxapp.bean.PublishCaseBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.DoctorPublishActivity;
import com.rallefen.cxapp.view.activity.ProjectPayActivity;
import com.rallefen.cxapp.view.activity.PublishCaseActivity;
import com.rallefen.cxapp.view.activity.PublishCommentActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderCommentActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderDeliverDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderRefundDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.RefundPatentActivity;
import com.rallefen.cxapp.view.mall.activity.UpdateAddressActivity;
import com.rallefen.cxapp.view.mall.adapter.MyGoodsOrderGoodsAdapter;
import com.rallefen.cxapp.view.mall.bean.GoodsOrderInfoBean;
import com.rallefen.cxapp.view.order.activity.AfterSaleActivity;
import com.rallefen.cxapp.view.order.activity.MyMeixueOrderDetailActivity;
import com.rallefen.cxapp.view.order.activity.MyOrderDetailsActivity;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCombineOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. This is the same list object passed to the constructor, so
     * refreshList, addList and clearList also change the caller's list.
     */
    private List<GoodsOrderInfoBean.DataBean.OrderListBean> mList;

    private Context mContext;

    private String mType;

    /**
     * Optional callbacks. Every call site checks for null, so leaving this unset only makes those
     * buttons do nothing.
     */
    public MyOrderAdapterListen mOrderAdapterListen;


    /**
     * 把我的项目下单和医美商城下的合并成一个类
     *
     * @param context 上下文
     * @param list    数据源
     * @param type    类型
     */
    public MyCombineOrderAdapter(Context context, List<GoodsOrderInfoBean.DataBean.OrderListBean> list, String type) {
        this.mContext = context;
        this.mList = list;
        this.mType = type;
    }

    /**
     * Can be set after rows are bound, because the click listeners read mOrderAdapterListen when
     * tapped, not when bound.
     */
    public void setOrderAdapterListen(MyOrderAdapterListen orderAdapterListen) {
        mOrderAdapterListen = orderAdapterListen;
    }


    // 把每个的类型传出去
    @Override
    public int getItemViewType(int position) {
        // order_type drives both onCreateViewHolder and onBindViewHolder. RecyclerView only reuses
        // a holder for rows that report the same value.
        return this.mList.get(position).getOrder_type();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 get their own layouts; every other value, including 0 or an unknown type,
        // falls through to the meixue layout.
        if (viewType == 1) {
            // 商城订单
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_goods_order, parent, false);
            return new MyCombineOrderAdapter.GoodsViewHolder(view);

        } else if (viewType == 2) {
            // 项目订单
            View view = LayoutInflater.from(mContext).inflate(R.layout.my_combine_project_order_item, parent, false);
            return new MyCombineOrderAdapter.ProjectViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.my_combine_meixue_order_item, parent, false);
            return new MyCombineOrderAdapter.MeixueViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is read again from the row; the casts match because getItemViewType returned
        // the same value for this position. A row whose type is outside 1 to 3 is created as a
        // meixue holder, but no branch here binds it.
        int order_type = this.mList.get(position).getOrder_type();
        if (order_type == 1) {
            ((MyCombineOrderAdapter.GoodsViewHolder)holder).bind(position);
        } else if (order_type == 2) {
            ((ProjectViewHolder)holder).bind(position);
        } else if (order_type == 3) {
            ((MyCombineOrderAdapter.MeixueViewHolder)holder).bind(position);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces all rows: clear first, then addList appends and issues a single
     * notifyDataSetChanged.
     */
    public void refreshList(List<GoodsOrderInfoBean.DataBean.OrderListBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends to the end and redraws every row. There is no range notification, so existing rows
     * rebind too.
     */
    public void addList(List<GoodsOrderInfoBean.DataBean.OrderListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The clear is skipped when mList is null, but notifyDataSetChanged runs either way.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }


    // ================= 商品订单 =======================
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by the binding class when the constructor calls
         * ButterKnife.bind; each id must exist in the item_my_goods_order layout.
         */
        @BindView(R.id.title_layout)
        LinearLayout mTitleLayout;
        @BindView(R.id.title_avatar)
        ImageView mTitleAvatar;
        @BindView(R.id.title_name)
        TextView mTitleName;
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
        @BindView(R.id.order_to_blog)
        RelativeLayout mOrderToBlog;
        @BindView(R.id.pingce_text)
        TextView mOrderPingce;
        @BindView(R.id.order_check_logistics)
        TextView mOrderCheckLogistics;
        @BindView(R.id.order_more)
        TextView mOrderMore;
        @BindView(R.id.order_update_address)
        TextView mOrderUpdateAdd;

        GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run in the constructor, because bind uses every field below without a null
            // check.
            ButterKnife.bind(this, itemView);
        }


        public void bind(int position) {
            // Captured as final so that each listener set below acts on the order that was shown
            // at bind time.
            final GoodsOrderInfoBean.DataBean.OrderListBean info = mList.get(position);
            // The shop header needs order_msg with both an image and a name. When shown it
            // replaces the order number line; otherwise the number shows instead. Both
            // visibilities are set in each branch because holders are reused across rows.
            if (info.getOrder_msg() != null && !TextUtils.isEmpty(info.getOrder_msg().getImage()) && !TextUtils.isEmpty(info.getOrder_msg().getName())) {
                mTitleLayout.setVisibility(View.VISIBLE);
                mOrderNumber.setVisibility(View.GONE);
                BitmapUtils.showCircleImage(mTitleAvatar, info.getOrder_msg().getImage());
                mTitleName.setText(info.getOrder_msg().getName());
                mTitleName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOrderAdapterListen != null) {
                            mOrderAdapterListen.openMallIndex();
                        }
                    }
                });
            } else {
                mTitleLayout.setVisibility(View.GONE);
                mOrderNumber.setVisibility(View.VISIBLE);
            }
            // 订单号
            mOrderNumber.setText("订单号:" + info.getOrder_sn());

            // 订单状态
            mOrderStatus.setText(info.getStatus_name());

            // 商品信息
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            // A new layout manager and adapter are built on every bind, so the inner list always
            // shows this order's order_detail. Tapping any goods line opens the same order details
            // screen as tapping the row.
            manager.setOrientation(RecyclerView.VERTICAL);
            mOrderGoodsRv.setLayoutManager(manager);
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

            // 商品数量
            mOrderGoodsNum.setText("共" + info.getTotal_number() + "件");

            // 总花销
            mOrderTotalMoney.setText("￥" + info.getPay_money());

            // 更多按钮
            mOrderMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderAdapterListen != null) {
                        mOrderAdapterListen.moreClick(info);
                    }
                }
            });


            // 确认收货
            mOrderConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderAdapterListen != null) {
                        // Only the order id goes to the listener; nothing in the row changes here.
                        mOrderAdapterListen.confirm(info.getId());
                    }
                }
            });

            // 申请售后
            mOrderRefundPatent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole order bean is put under the data key as a Serializable, while the
                    // detail, logistics and address screens get only its id.
                    bundle.putSerializable("data", info);
                    ActivityUtils.launchActivity(mContext, RefundPatentActivity.class, bundle);
                }
            });

            // 售后详情
            mOrderRefundInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id is stored with putSerializable; because it is a String, reading key
                    // id with getString still returns it.
                    bundle.putSerializable("id", info.getId());
                    ActivityUtils.launchActivity(mContext, GoodsOrderRefundDetailsActivity.class, bundle);
                }
            });

            // 查看物流
            mOrderCheckLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", info.getId());
                    ActivityUtils.launchActivity(mContext, GoodsOrderDeliverDetailsActivity.class, bundle);
                }
            });

            // 去评价
            mOrderToComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", info);
                    ActivityUtils.launchActivity(mContext, GoodsOrderCommentActivity.class, bundle);
                }
            });

            // 去发布
            mOrderToBlog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Goods id, name and order number come from the first goods line only. With a
                    // null or empty order_detail the screen is opened with an empty Bundle.
                    if (info.getOrder_detail() != null && info.getOrder_detail().size() > 0) {
                        bundle.putString("goods_id", info.getOrder_detail().get(0).getGoods_id());
                        bundle.putString("goods_name", info.getOrder_detail().get(0).getGoods_name());
                        bundle.putString("order_sn", info.getOrder_sn());
                    }

                    ActivityUtils.launchActivity(mContext, DoctorPublishActivity.class, bundle);
                }
            });

            // 修改地址
            mOrderUpdateAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", info.getId());
                    ActivityUtils.launchActivity(mContext, UpdateAddressActivity.class, bundle);
                }
            });


            // 确认收货
            mOrderConfirm.setVisibility(View.GONE);
            // 申请售后
            mOrderRefundPatent.setVisibility(View.GONE);
            // 查看物流
            mOrderCheckLogistics.setVisibility(View.GONE);
            // 售后详情
            mOrderRefundInfo.setVisibility(View.GONE);


            // 确认收货
            if (info.getStatus().equals("1")) {
                // Status 1 is the only value that shows confirm-receipt. The four buttons above
                // were all set to GONE first, so each is visible only if a test here turns it on,
                // and a reused holder cannot carry one over from its previous row.
                mOrderConfirm.setVisibility(View.VISIBLE);
            }
            // 申请售后
            if ("1".equals(info.getIs_can_action()) || Integer.valueOf(info.getStatus()) < 2 || Integer.valueOf(info.getStatus()) > 4) {
                // Shown when is_can_action is 1, or when the numeric status is below 2 or above 4.
                // For example, status 3 with is_can_action 0 hides it, while status 1 or 5 shows
                // it. Integer.valueOf throws NumberFormatException unless status is numeric text.
                mOrderRefundPatent.setVisibility(View.VISIBLE);
            }


            // 查看物流
            if ("1".equals(info.getStatus()) || "2".equals(info.getStatus()) || "4".equals(info.getStatus()) || "6".equals(info.getStatus()) || "7".equals(info.getStatus())) {
                // Logistics shows for status 1, 2, 4, 6 and 7, and stays hidden for 0, 3 and 5.
                mOrderCheckLogistics.setVisibility(View.VISIBLE);
            }
            // 售后详情
            if ("1".equals(info.getIs_has_refund()) || "3".equals(info.getStatus()) || "4".equals(info.getStatus())) {
                // Shown when is_has_refund is 1 or status is 3 or 4, independently of the apply
                // button above, so both can be visible at once.
                mOrderRefundInfo.setVisibility(View.VISIBLE);
            }


            // 去评价
            if (info.getStatus().equals("2")) {
                // Only status 2 offers the comment screen. This button and the two below set both
                // VISIBLE and GONE in place, which is why they are not in the reset group above.
                mOrderToComment.setVisibility(View.VISIBLE);
            } else {
                mOrderToComment.setVisibility(View.GONE);
            }


            if ("0".equals(info.getStatus()) || "5".equals(info.getStatus())) {
                // Address change is offered only for status 0 and 5.
                mOrderUpdateAdd.setVisibility(View.VISIBLE);
            } else {
                mOrderUpdateAdd.setVisibility(View.GONE);
            }
            if ("1".equals(info.getIs_show_pingce())) {
                // With is_show_pingce 1 the publish block shows, and its pingce text shows only
                // when pingce_money is non-empty. When the block is hidden, mOrderPingce is not
                // touched.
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


            // Tapping anywhere else on the row opens the same details screen as the inner goods
            // list, keyed by the order id.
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

    // =================== 项目订单 =========================
    /**
     * 项目订单
     */
    class ProjectViewHolder extends RecyclerView.ViewHolder {
        /**
         * oneType selects what mOrderCancel does: 0 cancels the booking, 1 writes a diary case, 2
         * applies for after-sale, and -1 or any other value does nothing. bind rewrites it and the
         * listener reads it only when tapped, so it must match the button text set in the same
         * branch.
         */
        private String oneType = "0";
        /**
         * twoType selects what mOrderConfirm does: 0 pays, 1 writes a case, 2 writes a comment, 3
         * writes a follow-up comment, and 4 asks the listener to show the charge-off code for bid.
         */
        private String twoType = "0";
        @BindView(R.id.order_avatar)
        ImageView mOrderAvatar;
        @BindView(R.id.order_title)
        TextView mOrderTitle;
        @BindView(R.id.order_name_and_job)
        TextView mOrderNameAndJob;
        @BindView(R.id.doctor_avatar)
        ImageView mDoctorAvatar;
        @BindView(R.id.doctor_name)
        TextView mDoctorName;
        @BindView(R.id.order_price)
        TextView mOrderPrice;
        @BindView(R.id.order_yuyue_price)
        TextView mOrderYuyuePrice;
        @BindView(R.id.order_yuyue_time)
        TextView mOrderYuyueTime;
        @BindView(R.id.order_cancel)
        TextView mOrderCancel;
        @BindView(R.id.order_confirm)
        TextView mOrderConfirm;
        @BindView(R.id.order_status)
        TextView mOrderStatus;
        @BindView(R.id.order_retainage)
        TextView mOrderRetainagePay;
        @BindView(R.id.order_line)
        View orderLine;


        ProjectViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }


        /**
         * position is final because the cancel dialog reads mList.get(position) when the user
         * confirms, not when the row is bound.
         */
        public void bind(@SuppressLint("RecyclerView") final int position) {
            // Only the first project_detail entry is shown, so a project row needs at least one.
            // is_weikuan is copied from the list row onto that entry, so the retainage check below
            // and the Serializable sent to the pay screen both carry it.
            final OrderInfoBean.OrderInfo info = mList.get(position).getProject_detail().get(0);
            info.setIs_weikuan(mList.get(position).getIs_weikuan());
            BitmapUtils.showRoundImage(mOrderAvatar, info.getProject_img());
            mOrderTitle.setText(info.getProject_name());
            mDoctorName.setText(info.getDoctor_name());
            BitmapUtils.showCircleImage(mDoctorAvatar, info.getHead_img_url());
            mOrderNameAndJob.setText(info.getDoctor_name() + "  " + info.getDoctor_position());
            mOrderPrice.setText("￥" + info.getTotal_money());
            mOrderYuyuePrice.setText(info.getDeposit());
            mOrderYuyueTime.setText("预约时间：" + info.getYuyue_date());
            mOrderStatus.setText(info.getStatus_name());
            // Button state comes from the first branch that matches, checked in this order:
            // numeric status below 4 and unpaid; status 3 (comment or diary); status 7 (charge-off
            // code); paid 1 or 2 with status 1, 2 or 8 and refund_status 0 (after-sale); otherwise
            // no buttons. For example, status 2 with is_paied 0 stops at the first branch, while
            // status 2 with is_paied 1 and refund_status 0 reaches after-sale. An unpaid status 3
            // never reaches the comment branch.
            if (Integer.parseInt(info.getStatus()) < 4 && info.getIs_paied().equals("0")) {
                // 未完成且未付款
                orderLine.setVisibility(View.VISIBLE);
                mOrderCancel.setText("取消预约");
                mOrderConfirm.setText("确认付款");
                mOrderCancel.setVisibility(View.VISIBLE);
                mOrderConfirm.setVisibility(View.VISIBLE);
                mOrderCancel.setBackgroundResource(R.drawable.shape_graycolor_solid_30dp);
                oneType = "0";
                twoType = "0";
            } else if (info.getStatus().equals("3")) {
                orderLine.setVisibility(View.VISIBLE);
                mOrderConfirm.setVisibility(View.VISIBLE);
                // is_comment 0 offers a first comment, 1 a follow-up, and any other value neither.
                // In the first two cases, is_case 0 adds the diary action on the cancel button.
                if (info.getIs_comment().equals("0")) {

                    mOrderCancel.setVisibility(View.GONE);
                    mOrderConfirm.setText("写评价");
                    twoType = "2";
                    // 判断是否写日记
                    if (info.getIs_case().equals("0")) {
                        oneType = "1";
                        mOrderCancel.setVisibility(View.VISIBLE);
                        mOrderCancel.setText("写日记");
                    }

                } else if (info.getIs_comment().equals("1")) {

                    mOrderCancel.setVisibility(View.GONE);
                    mOrderConfirm.setText("写追评");
                    twoType = "3";
                    // 判断是否写日记
                    if (info.getIs_case().equals("0")) {
                        oneType = "1";
                        mOrderCancel.setVisibility(View.VISIBLE);
                        mOrderCancel.setText("写日记");
                    }

                } else {
                    // Without a comment action the confirm button hides. The diary button, if
                    // shown, takes shape_maincolor_solid instead of the grey background.
                    if (info.getIs_case().equals("0")) {
                        mOrderConfirm.setVisibility(View.GONE);
                        mOrderCancel.setVisibility(View.VISIBLE);
                        mOrderCancel.setBackgroundResource(R.drawable.shape_maincolor_solid);
                        mOrderCancel.setText("写日记");
                        oneType = "1";
                    } else {
                        mOrderConfirm.setVisibility(View.GONE);
                        mOrderCancel.setVisibility(View.GONE);
                    }

                }
            } else if (info.getStatus().equals("7")) {
                // Only twoType changes here. mOrderCancel is hidden, so whatever oneType holds
                // cannot be triggered.
                twoType = "4";
                orderLine.setVisibility(View.VISIBLE);
                mOrderCancel.setVisibility(View.GONE);
                mOrderConfirm.setVisibility(View.VISIBLE);
                mOrderConfirm.setText("查看核销码");
                // 申请售后
            } else if ((info.getIs_paied().equals("1") || info.getIs_paied().equals("2")) && (info.getStatus().equals("1") || info.getStatus().equals("2") || info.getStatus().equals("8")) && info.getRefund_status().equals("0")) {
                oneType = "2";
                mOrderConfirm.setVisibility(View.GONE);
                mOrderCancel.setVisibility(View.VISIBLE);
                mOrderCancel.setText("申请售后");
                mOrderCancel.setBackgroundResource(R.drawable.shape_graycolor_solid_30dp);

                // 什么都没有
            } else {
                mOrderCancel.setVisibility(View.GONE);
                mOrderConfirm.setVisibility(View.GONE);
                orderLine.setVisibility(View.GONE);
                // -1 matches no case in the cancel listener, and both buttons are hidden as well.
                oneType = "-1";
            }
            // 是否显示尾款
            if ("1".equals(info.getIs_weikuan())) {

                // The retainage button depends only on is_weikuan, not on the status branches. Its
                // click sends the entry plus is_weikuan 1 to the pay screen.
                mOrderRetainagePay.setVisibility(View.VISIBLE);

            } else {
                mOrderRetainagePay.setVisibility(View.GONE);
            }

            // 点击去支付尾款
            mOrderRetainagePay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", info);
                    bundle.putString("is_weikuan", "1");
                    ActivityUtils.launchActivity(mContext, ProjectPayActivity.class, bundle);

                }
            });


            // 点击取消预约
            mOrderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads oneType at tap time, so it reflects the latest bind of this holder.
                    if (oneType.equals("0")) {
                        //去取消预约
                        new AlertDialog(mContext, "提示", "确定取消预约吗？", "", "我再想想", "取消预约", true, false, true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean choose) {
                                // The row and its detail are set to status "4", "已取消" once
                                // the server has accepted the cancel. On the next bind, status "4"
                                // fails every branch above (4 is not below 4, not "3" or "7", not
                                // in the after-sale set), so both buttons are hidden.
                                if (choose) {
                                    //取消预约
                                    toCancelOrder(info.getId(), mList.get(position), info);
                                }
                            }
                        }).show();
                    } else if (oneType.equals("1")) {

                        toWriteCase(info);
                    } else if (oneType.equals("2")) {
                        // 申请售后
                        Bundle bundle = new Bundle();
                        if (info != null) {
                            // Booking details go as separate strings; the order id uses key
                            // order_id here, but key id for the details screen.
                            bundle.putString("project_name", info.getProject_name());
                            bundle.putString("add_time", info.getAdd_time());
                            bundle.putString("project_deposit", info.getDeposit());
                            bundle.putString("project_img", info.getProject_img());
                            bundle.putString("order_id", info.getId());
                            ActivityUtils.launchActivity(mContext, AfterSaleActivity.class, bundle);
                        }
                    }
                }
            });
            // 点击确认支付或者写评价或者写追评
            mOrderConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches on the String twoType; a value outside 0 to 4 matches no case and
                    // does nothing.
                    switch (twoType) {
                        case "0":
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", info);
                            ActivityUtils.launchActivity(mContext, ProjectPayActivity.class, bundle);
                            break;
                        case "1":// 写日记
                            toWriteCase(info);
                            break;
                        case "2":// 写评价
                            toWriteOrderComment(info);
                            break;
                        case "3":// 写追评

                            toWriteOrderComment(info);
                            break;
                        case "4":// 查看核销码
                            if (mOrderAdapterListen != null) {
                                // Passes bid, not the order id, to the listener.
                                mOrderAdapterListen.chargeOff(info.getBid());
                            }
                    }

                }
            });


            mDoctorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入医生的详情
                    Bundle bundle = new Bundle();
                    // The doctor screen receives the doctor id under key data.
                    bundle.putString("data", info.getDoctor_id());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", info.getId());
                    ActivityUtils.launchActivity(mContext, MyOrderDetailsActivity.class, bundle);
                }
            });

        }

        private void toWriteCase(OrderInfoBean.OrderInfo info) {
            PublishCaseBean bean = new PublishCaseBean();
            // The day comes from getYu_yue_date, a different getter from the getYuyue_date used
            // for the time label, and project_id takes the entry's id.
            bean.setDay(info.getYu_yue_date());
            bean.setDoctor_name(info.getDoctor_name());
            bean.setDoctor_position(info.getDoctor_position());
            bean.setPrice(info.getTotal_money());
            bean.setProject_name(info.getProject_name());
            bean.setProject_id(info.getId());
            bean.setProject_img(info.getProject_img());

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean);
            ActivityUtils.launchActivity(mContext, PublishCaseActivity.class, bundle);
        }

        private void toWriteOrderComment(OrderInfoBean.OrderInfo info) {
            Bundle bundle = new Bundle();
            // Sends the full entry; cases 2 and 3 both call this, so first and follow-up comments
            // open the same screen.
            bundle.putSerializable("data", info);
            ActivityUtils.launchActivity(mContext, PublishCommentActivity.class, bundle);
        }

        // 取消订单
        private void toCancelOrder(String bespeakID, final GoodsOrderInfoBean.DataBean.OrderListBean order, final OrderInfoBean.OrderInfo info) {

            // Posts bespeak_id to cancel the booking. Only an accepted cancel marks the row
            // cancelled; a refusal or a network failure leaves it as it was and says so.
            Map<String, String> map = new HashMap<>();
            // The booking id, taken from info.getId() by the caller, is the only form field.
            map.put("bespeak_id", bespeakID);
            HttpUtils.Post(map, "https://api.example/bespeak/del-order", new IHttpState() {
                @Override
                public void progress(float progress, long total) {

                }

                @Override
                public void success(String result) {
                    Result bean = GsonUtils.toObj(result, Result.class);
                    // error == 1 is the accepted case. order and info are the same objects bind
                    // read, so setting both to status 4 and redrawing sends this row to the branch
                    // that hides both buttons.
                    if (bean.getError() == 1) {
                        order.setStatus("4");
                        order.setStatus_name("已取消");
                        info.setStatus("4");
                        info.setStatus_name("已取消");

                        notifyDataSetChanged();
                        ToastUtils.show("取消成功");
                    } else if (!TextUtils.isEmpty(bean.getErrorMsg())) {
                        ToastUtils.show(bean.getErrorMsg());
                    } else {
                        ToastUtils.show("网络错误，请稍后重试！");
                    }
                }

                @Override
                public void error(Throwable ex) {
                    ToastUtils.show("网络错误，请稍后重试！");
                }
            });
        }
    }

    // ================= 百科订单 ======================
    class MeixueViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_avatar)
        ImageView projectAvatar;//项目图片
        @BindView(R.id.project_name)
        TextView projectName;// 项目名称
        @BindView(R.id.order_status)
        TextView orderStatus;//订单状态
        @BindView(R.id.goods_avatar)
        ImageView goodAvatar;//商品图片
        @BindView(R.id.goods_title)
        TextView goodsTitle;// 商品名称
        @BindView(R.id.goods_buy_guige)
        TextView goodsGuige;// 商品规格
        @BindView(R.id.goods_buy_times)
        TextView goodsBuyimes;// 购买数量
        @BindView(R.id.call_service)
        TextView callService;// 联系医美顾问
        @BindView(R.id.order_total_money)
        TextView orderMoney;//总的订单金额

        public MeixueViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Expects order_msg and at least one order_detail entry; only the first detail line is
            // shown.
            final GoodsOrderInfoBean.DataBean.OrderListBean orderListBean = mList.get(position);

            BitmapUtils.showCircleImage(projectAvatar, orderListBean.getOrder_msg().getImage());
            projectName.setText(orderListBean.getOrder_msg().getName());
            // This row shows order_status, while goods and project rows show status_name.
            orderStatus.setText(orderListBean.getOrder_status());//订单状态

            goodsTitle.setText(orderListBean.getOrder_detail().get(0).getName());
            // Image and spec text come from the first spec entry; for example, project_name A with
            // number 3 shows "A  3次". With no spec entry, neither view is set in this bind.
            if (orderListBean.getOrder_detail().get(0).getSpec() != null && orderListBean.getOrder_detail().get(0).getSpec().size() != 0) {
                BitmapUtils.showRoundImage(goodAvatar, orderListBean.getOrder_detail().get(0).getSpec().get(0).getProject_img());
                goodsGuige.setText(orderListBean.getOrder_detail().get(0).getSpec().get(0).getProject_name() + "  " + orderListBean.getOrder_detail().get(0).getSpec().get(0).getNumber() + "次");
            }

            goodsBuyimes.setText("x" + orderListBean.getOrder_detail().get(0).getTotal());
            orderMoney.setText("￥" + orderListBean.getPay_money());


            // 联系医美顾问
            callService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToChatUtils toChatUtils = new ToChatUtils();
                    // Opens a chat using the row's service_msg id and name.
                    toChatUtils.toCat(mContext, orderListBean.getService_msg().getId(), orderListBean.getService_msg().getName());
                }
            });


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Meixue rows open their own details screen, keyed by the list row's id.
                    bundle.putString("id", orderListBean.getId());
                    ActivityUtils.launchActivity(mContext, MyMeixueOrderDetailActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Callbacks supplied through setOrderAdapterListen. Each is invoked only from a click, and
     * only when a listener is set.
     */
    public interface MyOrderAdapterListen {
        /**
         * Receives a project entry's bid when its charge-off code button is tapped (twoType 4).
         */
        void chargeOff(String bId);

        /**
         * Receives a goods order id from the confirm-receipt button.
         */
        void confirm(String id);

        /**
         * Receives the whole goods order bean from the more button.
         */
        void moreClick(GoodsOrderInfoBean.DataBean.OrderListBean info);

        /**
         * Called when the shop name in a goods row's header is tapped.
         */
        void openMallIndex();
    }
}
