/*
 * Binds recommended goods into item_marketing_recommend_goods rows and opens GoodsDetailsActivity
 * with the goods id from either the row or its button. The list is the caller's by reference:
 * refreshList replaces its contents and redraws everything. Each bind resets every view, so
 * recycled rows carry nothing over.
 */
package com.rallefen.cxapp.view.marketing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.marketing.bean.ActivityRecommendGoodsBean;

import java.util.List;

/**
 * Goods recommended for sharing: picture, name, price, the rebate when it is to be shown, and the
 * button. The row and the button open the goods, which is shared from there.
 */
public class MarketingRecommendGoodsAdapter extends RecyclerView.Adapter<MarketingRecommendGoodsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Same list object the caller passed in; refreshList clears it in place.
     */
    private List<ActivityRecommendGoodsBean.DataBean.ListBean> mList;

    public MarketingRecommendGoodsAdapter(Context context, List<ActivityRecommendGoodsBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<ActivityRecommendGoodsBean.DataBean.ListBean> list) {
        // Clearing first means that passing the adapter's own list would leave it empty, since
        // addAll would then read a cleared list.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_marketing_recommend_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActivityRecommendGoodsBean.DataBean.ListBean data = mList.get(position);
        BitmapUtils.showRoundImage(holder.mImg, data.getGoods_img());
        holder.mName.setText(data.getName());
        // The price String is appended after the currency sign as it is, with no formatting; for
        // example, "99.00" shows as ￥99.00.
        holder.mPrice.setText("￥" + data.getSales_price());
        // Only the string "1" shows the rebate; "0", any other value or null hides it. The
        // visibility is set on every bind because rows are reused.
        holder.mRakeback.setVisibility("1".equals(data.getIs_show_rakeback_money()) ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden; a rakeback_name of "Rebate" and a
        // rakeback_money of "5" give "Rebate￥5".
        holder.mRakeback.setText(data.getRakeback_name() + "￥" + data.getRakeback_money());
        holder.mButton.setText(data.getBtn_text());
        // One listener serves both the row and the button, so both taps open the same goods page
        // with the same id.
        View.OnClickListener open = v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            ActivityUtils.launchActivity(mContext, GoodsDetailsActivity.class, bundle);
        };
        holder.itemView.setOnClickListener(open);
        holder.mButton.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mName;
        TextView mPrice;
        TextView mRakeback;
        TextView mButton;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.recommend_goods_img);
            mName = itemView.findViewById(R.id.recommend_goods_name);
            mPrice = itemView.findViewById(R.id.recommend_goods_price);
            mRakeback = itemView.findViewById(R.id.recommend_goods_rakeback);
            mButton = itemView.findViewById(R.id.recommend_goods_btn);
        }
    }
}
