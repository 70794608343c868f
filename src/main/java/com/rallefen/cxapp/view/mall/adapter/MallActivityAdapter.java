/*
 * Lists goods for a mall section as rows with an image, a name, a split price, the original price,
 * a status badge and an optional button label. Each row reads its ListBean. The badge shows only
 * when kill_label is set, and the label appears only when the adapter was built with a non-empty
 * btnText. Tapping a row opens GoodsDetailsActivity with the goods id. refreshList and addList
 * both change the list object given at construction and then redraw every row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.bean.MallIndexBean;

import java.util.List;

public class MallActivityAdapter extends RecyclerView.Adapter<MallActivityAdapter.ViewHolder> {

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * 集合
     */
    private List<MallIndexBean.DataBean.KillGoodslistBean.ListBean> mList;

    /**
     * Default text for the row label; when it is empty, as with the two-argument constructor, the
     * label is hidden on every row.
     */
    private String btnText = "";

    /**
     * Color string used to tint the label background; it must be in a form Color.parseColor
     * accepts, such as "#FF5500", or binding throws IllegalArgumentException.
     */
    private String btnTextColor = "";

    public MallActivityAdapter(Context mContext, List<MallIndexBean.DataBean.KillGoodslistBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public MallActivityAdapter(Context mContext, List<MallIndexBean.DataBean.KillGoodslistBean.ListBean> mList, String btnText, String btnTextColor) {
        this.mContext = mContext;
        this.mList = mList;
        this.btnText = btnText;
        this.btnTextColor = btnTextColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_seckill, parent, false);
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
     * Reuses addList so both paths end in the same notifyDataSetChanged.
     */
    public void refreshList(List<MallIndexBean.DataBean.KillGoodslistBean.ListBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends the new items and redraws all rows rather than only the newly added range.
     */
    public void addList(List<MallIndexBean.DataBean.KillGoodslistBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_activity_img)
        ImageView mMenuImg;
        @BindView(R.id.item_goods_name)
        TextView mName;
        @BindView(R.id.item_goods_price)
        TextView mPrice;
        @BindView(R.id.item_goods_price_dian)
        TextView mPriceDian;
        @BindView(R.id.item_goods_prime_price)
        TextView mPrimePrice;
        @BindView(R.id.item_activity_status)
        TextView mPrimeStatus;
        @BindView(R.id.item_activity_label)
        TextView mPrimeLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            MallIndexBean.DataBean.KillGoodslistBean.ListBean entity = mList.get(position);
            BitmapUtils.showRoundImage(mMenuImg, entity.getGoods_img());
            mPrice.setText(entity.getPrice_int());
            mName.setText(entity.getName());
            // The price comes in two parts: price_int "12" with price_dian "5" shows "12" and
            // ".5", while a dian of "0" or an empty one shows only "12".
            if (TextUtils.isEmpty(entity.getPrice_dian()) || "0".equals(entity.getPrice_dian())) {
                mPriceDian.setText("");
            } else {
                mPriceDian.setText("." + entity.getPrice_dian());
            }
            mPrimePrice.setText("￥" + entity.getOriginal_price());
            // The badge is hidden when kill_label is empty; a kill_status of "3" gives it the gray
            // background and any other value the main color background.
            if (TextUtils.isEmpty(entity.getKill_label())) {
                mPrimeStatus.setVisibility(View.GONE);
            }else {
                mPrimeStatus.setVisibility(View.VISIBLE);
                mPrimeStatus.setText(entity.getKill_label());
                if ("3".equals(entity.getKill_status())) {
                    mPrimeStatus.setBackground(mContext.getDrawable(R.drawable.shape_gray_bg_radiu5));
                }else {
                    mPrimeStatus.setBackground(mContext.getDrawable(R.drawable.shape_main_color_bg));
                }
            }
            if (!TextUtils.isEmpty(btnText)) {
                mPrimeLabel.setVisibility(View.VISIBLE);
                // A per-item btn_text wins over the adapter-wide btnText, but only while btnText
                // is set, because otherwise the label stays hidden.
                if (!TextUtils.isEmpty(entity.getBtn_text())) {
                    mPrimeLabel.setText(entity.getBtn_text());
                }else {
                    mPrimeLabel.setText(btnText);
                }
                if (!TextUtils.isEmpty(btnTextColor)) {
                    Drawable background = mPrimeLabel.getBackground();
                    if (background != null) {
                        // setTint changes the label's current background drawable in place; with
                        // an empty btnTextColor the background keeps whatever tint it already had.
                        background.setTint(Color.parseColor(btnTextColor));
                    }
                }
            }else {
                mPrimeLabel.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the goods id under the key "id".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getId());
                    ActivityUtils.launchActivity(mContext, GoodsDetailsActivity.class, bundle);
                }
            });
        }
    }
}
