/*
 * Lists the goods of a settlement as display-only rows. Each row shows an image, a name, the
 * buying price, the quantity as "×n", an original price only when it is higher than the buying
 * price, and a gift marker. The list handed to the constructor is kept and changed in place by
 * refreshList and addList. Rows are rebuilt by bind on each scroll or refresh, and no tap handling
 * is set up.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.bean.SettleAccountBean;
import com.rallefen.cxapp.widget.DrawLineTextView;

import java.util.List;
import java.util.Map;

public class SettleGoodsAdapter extends RecyclerView.Adapter<SettleGoodsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list, not a copy, so clearing it here also empties the caller's
     * reference.
     */
    private List<SettleAccountBean.DataBean.BuyListBean> mList;
    boolean mIsEdit;
    Map<String, String> mSelectGoodsMap;
    Map<String, String> mUpdateGoodsMap;

    public SettleGoodsAdapter(Context context, List<SettleAccountBean.DataBean.BuyListBean> mList, Map<String, String> selectGoodsMap, Map<String, String> mUpdateGoodsMap) {
        mContext = context;
        this.mList = mList;
        this.mSelectGoodsMap = selectGoodsMap;
        this.mUpdateGoodsMap = mUpdateGoodsMap;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_settle_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Calls size directly, so the list given to the constructor must not be null.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_img)
        ImageView mMenuImg;
        @BindView(R.id.item_goods_name)
        TextView mName;
        @BindView(R.id.item_goods_price)
        TextView mPrice;
        @BindView(R.id.item_goods_yuan_price)
        DrawLineTextView mYuanPrice;
        @BindView(R.id.item_goods_number)
        TextView mItemGoodsNumber;
        @BindView(R.id.item_goods_is_zengpin)
        TextView mIsZengpin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            SettleAccountBean.DataBean.BuyListBean data = mList.get(position);

            ViewGroup.LayoutParams params=mMenuImg.getLayoutParams();
            // Makes a square thumbnail one fifth of the screen width after 50dp is removed. For
            // example, a 1080px screen at density 3 loses 150px, and 930/5 gives 186px per side.
            // Integer division drops any remainder.
            params.height = params.width = (CxApplication.screenWidth - DensityUtil.dp2px(50)) / 5;
            mMenuImg.setLayoutParams(params);

            BitmapUtils.showRoundImage(mMenuImg, data.getGoods_img());

            mName.setText(data.getName());

            mPrice.setText("￥" + data.getBuy_price());
            mItemGoodsNumber.setText("×"+data.getNumber());

            // Compares the prices as parsed floats, not as strings. For example, general "12.00"
            // against buy "9.90" shows the original price, while equal prices hide it. A null
            // general price hides the view without being parsed.
            if (data.getGeneral_price() != null && Float.valueOf(data.getGeneral_price()) > Float.valueOf(data.getBuy_price())){
                //优惠价小于原价
                mYuanPrice.setVisibility(View.VISIBLE);
                mYuanPrice.setText("￥" + data.getGeneral_price());
            }else {
                // Hidden explicitly because a recycled row may still show the view from an earlier
                // item.
                mYuanPrice.setVisibility(View.GONE);
            }

            // The gift marker appears only for the exact string "1". null or any other value hides
            // it.
            if ("1".equals(data.getIs_give())){
                mIsZengpin.setVisibility(View.VISIBLE);
            }else{
                mIsZengpin.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Clears the held list and then appends. data must therefore be a different list object,
     * because the clear would empty it first.
     */
    public void refreshList(List<SettleAccountBean.DataBean.BuyListBean> data){
        mList.clear();
        addList(data);
    }

    /**
     * Appends to the held list and redraws every row. data must not be null.
     */
    public void addList(List<SettleAccountBean.DataBean.BuyListBean> data){
        mList.addAll(data);
        notifyDataSetChanged();
    }

}
