/*
 * Shows the coupons offered at checkout, lets the user pick at most one, and reports the choice to
 * a listener. Selection is tracked by two adapter fields shared by all rows: the chosen coupon id,
 * seeded from the constructor, and the chosen position. During bind, a row whose id matches claims
 * selectIndex, and the row at selectIndex gets the highlighted background. A click toggles the
 * choice. Tapping the selected row clears it and reports null, while tapping another enabled row
 * selects it and reports that coupon. In every case the whole list is rebound.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.mall.bean.SettleAccountBean;

import java.util.List;

public class SelectCouponAdapter extends RecyclerView.Adapter<SelectCouponAdapter.ViewHolder> {
    private List<SettleAccountBean.DataBean.CouponListBean> mList;
    private Activity mContext;
    /**
     * -1 means no row is highlighted. It is set both during bind, from mSelectId, and on clicks.
     */
    private int selectIndex = -1;
    /**
     * Id of the chosen coupon. A deselect stores "0" here, and bind compares every row's id
     * against it.
     */
    private String mSelectId="";

    public SelectCouponAdapter(Activity mContext, List<SettleAccountBean.DataBean.CouponListBean> list,String id) {
        this.mContext = mContext;
        this.mList = list;
        mSelectId=id;
    }

    private SelectCouponListener mSelectCouponListener;

    public void setSelectCouponListener(SelectCouponListener mSelectCouponListener) {
        this.mSelectCouponListener = mSelectCouponListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_coupon_window, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public void refreshList(List<SettleAccountBean.DataBean.CouponListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<SettleAccountBean.DataBean.CouponListBean> list) {
        mList.addAll(list);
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final SettleAccountBean.DataBean.CouponListBean data = mList.get(position);
            mName.setText(data.getName());
            mType.setText(data.getCard_type());
            mCouponUseDate.setText("有效期至：" + data.getYouxiao_time());
            mMoney.setText(data.getCard_money());
            mCouponUseScope.setText("满" + data.getAttain() + "元可用");
            // Example: with mSelectId "B" and ids A, B, binding row 1 sets selectIndex to 1. That
            // row is highlighted before any click.
            if (mSelectId.equals(data.getId())) {
                selectIndex = position;
            }
            if (position == selectIndex) {
                mCouponLayout.setBackgroundResource(R.drawable.shape_shallow_padding_bg_radius5);
            } else {
                mCouponLayout.setBackgroundResource(R.drawable.shape_white_bg_radius5);
            }
            // setBackgroundResource can apply the drawable's own padding, so padding is reset to
            // zero after every background swap.
            mCouponLayout.setPadding(0, 0, 0, 0);
            // A disable value of "1" greys the name and amount. Any other value gives normal name
            // text and a red amount.
            if ("1".equals(data.getDisable())) {
                mName.setTextColor(mContext.getResources().getColor(R.color.textColor1));
                mMoney.setTextColor(mContext.getResources().getColor(R.color.textColor1));
            } else {
                mName.setTextColor(mContext.getResources().getColor(R.color.text_content_color));
                mMoney.setTextColor(mContext.getResources().getColor(R.color.red2));
            }
            //item 点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled coupon or a missing listener leaves the selection unchanged, but
                    // the notifyDataSetChanged below still runs.
                    if (mSelectCouponListener != null&&!"1".equals(data.getDisable())) {
                        // Example with ids A, B and B selected: tapping B sets selectIndex to -1
                        // and the id to "0", and the listener gets null. Tapping A instead sets
                        // selectIndex to 0 and the id to A, and the listener gets A.
                        if (selectIndex == position) {
                            selectIndex = -1;
                            mSelectId="0";
                            mSelectCouponListener.itemClick(null);

                        } else {
                            selectIndex = position;
                            mSelectId=data.getId();
                            mSelectCouponListener.itemClick(data);
                        }
                    }
                    // Rebinding all rows moves the highlight. The old row returns to the white
                    // background and the new one picks up the shallow background.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Receives the chosen coupon, or null when the user deselects the current one.
     */
    public interface SelectCouponListener {
        void itemClick(SettleAccountBean.DataBean.CouponListBean info);
    }
}
