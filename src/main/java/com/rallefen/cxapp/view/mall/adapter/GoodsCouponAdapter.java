/*
 * Shows a list of coupons in a RecyclerView, one inflated card per entry. Rows read straight from
 * the list handed to the constructor. refreshList, addList and clearList change that list in place
 * and then ask for a full redraw. A status string set through setType picks the card background
 * for every row the next time it is bound.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.GoodsCouponBean;

import java.util.List;

public class GoodsCouponAdapter extends RecyclerView.Adapter<GoodsCouponAdapter.ViewHolder> {
    /**
     * This is the caller's list object itself, so the clear and add calls below also change the
     * caller's list.
     */
    private List<GoodsCouponBean.DataBean.ListBean> mList;
    private Activity mContext;

    /**
     * It is compared only against "1"; any other value, including this initial empty string,
     * selects the white background.
     */
    private String mStatus = "";

    private SelectCouponListener mSelectCouponListener;

    public GoodsCouponAdapter(Activity context, List<GoodsCouponBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Stores the status without notifying the adapter, so rows already on screen keep their old
     * background until they are bound again.
     */
    public void setType(String status) {
        this.mStatus = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(position);
    }

    /**
     * Empties the list, then appends the new entries; a null argument throws inside addAll after
     * the old rows are already gone.
     */
    public void refreshList(List<GoodsCouponBean.DataBean.ListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<GoodsCouponBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_layout)
        LinearLayout mCouponLayout;
        @BindView(R.id.coupon_name)
        TextView mName;
        @BindView(R.id.coupon_type)
        TextView mType;
        @BindView(R.id.coupon_use_date)
        TextView mCouponUseDate;
        @BindView(R.id.coupon_money)
        TextView mMoney;
        @BindView(R.id.coupon_use_scope)
        TextView mCouponUseScope;
        @BindView(R.id.rang_name)
        TextView mRangName;
        @BindView(R.id.rang_line)
        View mRangLine;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            GoodsCouponBean.DataBean.ListBean rangInfoBean = mList.get(position);
            mName.setText(rangInfoBean.getName());
            mType.setText(rangInfoBean.getCard_type());
            // The prefix reads "valid until:" and is followed by the entry's expiry text.
            mCouponUseDate.setText("有效期至：" + rangInfoBean.getYouxiao_time());
            mMoney.setText(rangInfoBean.getCard_money());
            // For an attain value of 100 this shows 满100元可用, meaning usable once the spend reaches
            // 100 yuan.
            mCouponUseScope.setText("满" + rangInfoBean.getAttain() + "元可用");

            // Both branches set text and visibility because holders are reused. TextUtils.isEmpty
            // also covers null, so a missing range name hides both the name and its divider line.
            if (TextUtils.isEmpty(rangInfoBean.getRang_name())) {
                mRangName.setText("");
                mRangName.setVisibility(View.GONE);
                mRangLine.setVisibility(View.GONE);
            } else {
                mRangName.setText(rangInfoBean.getRang_name());
                mRangName.setVisibility(View.VISIBLE);
                mRangLine.setVisibility(View.VISIBLE);
            }

            if ("1".equals(mStatus)) {
                mCouponLayout.setBackgroundResource(R.drawable.shape_shallow_padding_bg_radius5);
            } else {
                mCouponLayout.setBackgroundResource(R.drawable.shape_white_bg_radius5);
            }
            // Setting a background resource can apply the drawable's own padding to the view, so
            // padding is reset to zero after either background.
            mCouponLayout.setPadding(0, 0, 0, 0);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    public interface SelectCouponListener {
        void itemClick(GoodsCouponBean.DataBean.ListBean bean);
    }
}
