/*
 * Binds the goods of one mall module into RecyclerView cells, each built from a ModuleGoodsItem
 * showing image, name, split price, original price and an optional label button.
 * onCreateViewHolder inflates item_mall_modulel, and ViewHolder.bind fills the cell for its
 * position. bind uses the adapter-wide button text and colour as defaults when the item has none
 * of its own. A tap on a cell opens GoodsDetailsActivity with the goods id.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.bean.MallIndexBean;

import java.util.List;

public class MallGoodsCenterModuleAdapter extends RecyclerView.Adapter<MallGoodsCenterModuleAdapter.ViewHolder> {

    private Context mContext;
    private List<MallIndexBean.DataBean.RowsModuleItem.ModuleGoodsItem> mList;
    /**
     * An empty btnText keeps the label hidden for every cell without its own button text; a
     * non-empty btnTextColor must be a colour string Color.parseColor accepts, or it throws.
     */
    private String btnText = "", btnTextColor = "";

    public MallGoodsCenterModuleAdapter(Context context, List<MallIndexBean.DataBean.RowsModuleItem.ModuleGoodsItem> list) {
        mContext = context;
        // The list is kept by reference, so refreshList and addList alter the caller's list.
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_modulel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears, then appends, leaving only the new items, with a single notifyDataSetChanged from
     * addList.
     */
    public void refreshList(List<MallIndexBean.DataBean.RowsModuleItem.ModuleGoodsItem> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<MallIndexBean.DataBean.RowsModuleItem.ModuleGoodsItem> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView mMenuImg;
        TextView mName;
        TextView mPrice;
        TextView mPriceDian;
        TextView mPrimePrice;
        TextView mPrimeLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            MallIndexBean.DataBean.RowsModuleItem.ModuleGoodsItem goodsItem = mList.get(position);
            BitmapUtils.showRoundImage(mMenuImg, goodsItem.getGoods_img());
            // Appending "" makes the value text, so setText does not treat a number as a string
            // resource id.
            mPrice.setText(goodsItem.getPrice_int() + "");
            mName.setText(goodsItem.getName());
            if (!TextUtils.isEmpty(goodsItem.getPrice_dian()) && !"0".equals(goodsItem.getPrice_dian())) {
                // A non-empty decimal other than "0" is shown after a dot. For example, "5" after
                // price 12 reads 12.5, while "0" leaves just 12.
                mPriceDian.setText("." + goodsItem.getPrice_dian());
            } else {
                mPriceDian.setText("");
            }
            // Unlike the goods list adapter, the original price is always shown, with no check on
            // its value.
            mPrimePrice.setText("￥" + goodsItem.getOriginal_price());
            // The label shows when either the item or the adapter has button text. The item's own
            // text wins, so item "Buy" is shown over adapter "Go".
            if (!TextUtils.isEmpty(btnText) || !TextUtils.isEmpty(goodsItem.getBtn_text())) {
                mPrimeLabel.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(goodsItem.getBtn_text())) {
                    mPrimeLabel.setText(goodsItem.getBtn_text());
                } else {
                    mPrimeLabel.setText(btnText);
                }
                // The colour tints the label's existing background drawable. With no background
                // nothing is tinted, and with an empty colour the background keeps its own colour.
                if (!TextUtils.isEmpty(btnTextColor)) {
                    Drawable bg = mPrimeLabel.getBackground();
                    if (bg != null) {
                        bg.setTint(Color.parseColor(btnTextColor));
                    }
                }
            } else {
                mPrimeLabel.setVisibility(View.GONE);
            }
            // Opens the goods detail screen with the item id under the key "id".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", goodsItem.getId());
                    ActivityUtils.launchActivity(mContext, GoodsDetailsActivity.class, bundle);
                }
            });
        }
    }
}
