/*
 * Shows goods orders, bookings and consultation requests together in one RecyclerView. The item's
 * getType() picks the row: 3 builds a goods row, 2 a booking row, and any other value a
 * consultation row. onBindViewHolder casts the holder back by the same number before calling its
 * bind(). The list passed in is changed in place by refreshList, addList and clearList, and each
 * of these redraws every row.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.client.bean.CombineOrderBean;
import com.rallefen.cxapp.view.mall.adapter.MyGoodsOrderGoodsAdapter;

import java.util.List;

public class ClientCombineOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The adapter keeps the caller's list reference, so refreshList and clearList also empty the
     * caller's list. Holders read this list by position when they bind.
     */
    private List<CombineOrderBean.DataBeanX.DataBean> mList;

    public ClientCombineOrderAdapter(Context mContext, List<CombineOrderBean.DataBeanX.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * Only GoodsViewHolder.bind reads this. "user_detail" is the one value that changes the
     * layout; null or any other value gives the default.
     */
    String mType;

    public void setType(String type){
        this.mType = type;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than 3 or 2, including 1, falls through to the consultation layout at the
        // end of this method.
        if (viewType == 3) {//商品订单
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_commend_buy_user, parent, false);
            return new GoodsViewHolder(inflate);
        } else if (viewType == 2) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.user_bespeak_item, parent, false);
            return new BespeakViewHolder(inflate);
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_client_yuyue, parent, false);
        return new MianzhenViewHolder(inflate);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type read here is the same value getItemViewType returned, so each cast below
        // matches the holder that onCreateViewHolder built.
        int type = mList.get(position).getType();
        if (type == 3) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            goodsViewHolder.bind(position);
        } else if (type == 2) {
            BespeakViewHolder bespeakViewHolder = (BespeakViewHolder) holder;
            bespeakViewHolder.bind(position);
        } else if (type == 1) {
            MianzhenViewHolder mianzhenViewHolder = (MianzhenViewHolder) holder;
            mianzhenViewHolder.bind(position);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Clears first and then appends through addList, so a single notifyDataSetChanged covers both
     * steps.
     */
    public void refreshList(List<CombineOrderBean.DataBeanX.DataBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends at the end and redraws all rows, not just the new range. Passing a null list makes
     * addAll throw.
     */
    public void addList(List<CombineOrderBean.DataBeanX.DataBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Checks for a null list before clearing, and always notifies so the RecyclerView redraws with
     * the count getItemCount reports.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    //商品
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these fields from item_commend_buy_user, and
         * they must be filled before bind(position) writes to them.
         */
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


        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final CombineOrderBean.DataBeanX.DataBean bean = mList.get(position);
            mOrderGoodsNum.setText("共" + bean.getTotal_number() + "件");
            mOrderTotalMoney.setText("￥" + bean.getMoney());
            mOrderFanyongMoney.setText("可返佣￥" + bean.getRake_money());
            mOrderDate.setText("下单时间 " + bean.getCreated_time());
            mRakeStatus.setText(bean.getRake_status_name());
            mOrderStatus.setText(bean.getStatus_name());


            // A new vertical layout manager and a new MyGoodsOrderGoodsAdapter are built on every
            // bind. A recycled row therefore shows this order's getOrder_detail() lines instead of
            // the previous order's.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mOrderGoodsRv.setLayoutManager(manager);
            MyGoodsOrderGoodsAdapter adapter = new MyGoodsOrderGoodsAdapter(mContext, bean.getOrder_detail());
            mOrderGoodsRv.setAdapter(adapter);

            // The created time is written both here and to the date line. The mType check below
            // decides which of the two is visible.
            mOrderAddTime.setText(bean.getCreated_time());



            // Both branches set both views because a recycled holder may have been bound under the
            // other mode. With "user_detail", the top bar shows and the date line is GONE; with
            // null, both flip.
            if ("user_detail".equals(mType)){//客户详情显示顶部栏，隐藏下单时间
                mOrderTopLayout.setVisibility(View.VISIBLE);
                mOrderDate.setVisibility(View.GONE);
            }else {
                mOrderTopLayout.setVisibility(View.GONE);
                mOrderDate.setVisibility(View.VISIBLE);
            }

            //总订单没有点击事件
        }
    }

    //预约
    class BespeakViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_avatar)
        ImageView mAvatar;
        @BindView(R.id.yuyue_time)
        TextView mTime;
        @BindView(R.id.order_title)
        TextView mTitle;
        @BindView(R.id.order_price)
        TextView mPrice;
        @BindView(R.id.order_yufu_money)
        TextView mYufuMoney;



        BespeakViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final CombineOrderBean.DataBeanX.DataBean bean = mList.get(position);
            // mPrice shows getTotal_money() and mYufuMoney shows getMoney(), each with a yen-sign
            // prefix.
            BitmapUtils.showBitmap(mAvatar, bean.getImg());
            mTitle.setText(bean.getP_name());
            mTime.setText(bean.getCreated_time());
            mPrice.setText("￥" + bean.getTotal_money());
            mYufuMoney.setText("￥"+bean.getMoney());

            // 总订单没有点击事件
        }
    }


    class MianzhenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_time)
        TextView mAddTime;
        @BindView(R.id.client_name)
        TextView mClientName;
        @BindView(R.id.client_sex)
        TextView mClientSex;
        @BindView(R.id.client_age)
        TextView mClientAge;
        @BindView(R.id.client_project)
        TextView mClientProject;
        @BindView(R.id.client_time)
        TextView mClientTime;
        @BindView(R.id.client_address)
        TextView mClientAddress;
        @BindView(R.id.client_pic)
        RecyclerView mClientPicRv;
        @BindView(R.id.client_desc)
        TextView mDesc;

        public MianzhenViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final CombineOrderBean.DataBeanX.DataBean bean = mList.get(position);
            mAddTime.setText(bean.getCreated_time());
            mClientName.setText("姓名：" + bean.getUsername());
            mClientSex.setText("性别：" + bean.getGender());
            // TextUtils.isEmpty treats null and "" the same, so a missing age shows dashes rather
            // than the text "null" that string concatenation would produce.
            if (TextUtils.isEmpty(bean.getAge())) {
                mClientAge.setText("年龄：--");
            } else {
                mClientAge.setText("年龄：" + bean.getAge());
            }
            mClientProject.setText("面诊项目：" + bean.getP_name());
            mClientTime.setText("期望面诊时间：" + bean.getYuyue_date());
            mClientAddress.setText("面诊地点：" + bean.getShop_name());
            mDesc.setText("*来源：" + bean.getSource_str());

            // Uploaded images are laid out three per row. The cast below requires the adapter's
            // Context to be an Activity; any other Context throws ClassCastException.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            mClientPicRv.setLayoutManager(manager);
            MainContentImgAdapter adapter = new MainContentImgAdapter(bean.getUpload_images(), (Activity) mContext);
            mClientPicRv.setAdapter(adapter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
