/*
 * Shows recommended goods as cards from a list of GoodsListBean. Each card is sized to a square of
 * half the usable screen width and shows image, name, sale price, an optional masked member price
 * and an optional label. Tapping a card opens GoodsDetailsActivity with the item id. The adapter
 * keeps the list it was given and changes it in place through refreshList and addList, followed by
 * a full redraw.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;
import com.rallefen.cxapp.widget.RoundBackgroundColorSpan;

import java.util.List;

public class BuyVipCommendGoodsAdapter extends RecyclerView.Adapter<BuyVipCommendGoodsAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy; refreshList clears it, so the caller sees the change too.
     */
    private List<GoodsListBean> mList;

    private Context mContext;

    boolean mIsKill;

    public BuyVipCommendGoodsAdapter(Context mContext, List<GoodsListBean> list, boolean isKill) {
        this.mContext = mContext;
        this.mList = list;
        this.mIsKill = isKill;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buy_vip_commend_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyVipCommendGoodsAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the contents: clears, then appends and notifies once through addList.
     */
    public void refreshList(List<GoodsListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<GoodsListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_layout)
        RelativeLayout mMenuLayout;
        @BindView(R.id.item_activity_img)
        ImageView mMenuImg;
        @BindView(R.id.item_goods_name)
        TextView mName;
        @BindView(R.id.item_goods_price)
        TextView mPrice;
        @BindView(R.id.item_goods_prime_price)
        TextView mPrimePrice;
        @BindView(R.id.item_goods_label)
        TextView mGoodsLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each view is set in both branches of every check, because RecyclerView reuses holders
         * and would otherwise keep a previous item's visibility or text.
         */
        public void bind(int i) {
            GoodsListBean data = mList.get(i);
            ViewGroup.LayoutParams layoutParams = mMenuLayout.getLayoutParams();
            // Two cards fit across after 30dp of total margin: on a 1080 px screen where 30dp is
            // 90 px, each side is (1080 - 90) / 2 = 495 px.
            int width = (CxApplication.screenWidth - DensityUtil.dp2px(30)) / 2; // 宽度
            layoutParams.width = width;
            layoutParams.height = width;
            mMenuLayout.setLayoutParams(layoutParams);
            BitmapUtils.showRoundImage(mMenuImg, data.getGoods_img());
            mName.setText(data.getName());
            mPrice.setText(data.getSales_price());
            // A value that is not a number makes Float.valueOf throw NumberFormatException.
            if (Float.valueOf(data.getMember_buy_price()) > 0) {//会员价大于0 为会员卡商品
                mPrimePrice.setVisibility(View.VISIBLE);
                String members = "";
                // The regex removes the first dot and everything after it, then every digit but
                // the first becomes an asterisk: "128.50" gives "128", then "1**"; a single digit
                // such as "8.00" stays "8".
                String split = data.getMember_buy_price().replaceAll("[.](.*)", "");//会员价整数部分
                StringBuffer primePrice = new StringBuffer(split);
                for (int j = 1; j < split.length(); j++) {
                    members += "*";
                }
                primePrice.replace(1, split.length(), members);
                mPrimePrice.setText(primePrice);
            } else {
                mPrimePrice.setVisibility(View.GONE);
            }
            // 商品标签
            if (!TextUtils.isEmpty(data.getMember_price_label())) {
                mGoodsLabel.setVisibility(View.VISIBLE);
                mGoodsLabel.setText(data.getMember_price_label());
            } else {
                mGoodsLabel.setVisibility(View.GONE);
            }
            // With a title label, the name becomes the label text, a space and the name, and the
            // label's characters are drawn as a white-on-orange rounded badge.
            if (data.getTitle_label() != null) {
                if (!TextUtils.isEmpty(data.getTitle_label().getText())) {
                    String text = data.getTitle_label().getText();
                    int bgColor = Color.parseColor("#FF6834");
                    int textColor = Color.parseColor("#FFFFFF");

                    int labelLength = text.length();
                    SpannableString goods_name = new SpannableString(text + " " + data.getName());

                    if (!TextUtils.isEmpty(text)) {
                        goods_name.setSpan(new RoundBackgroundColorSpan(mContext, bgColor, textColor, text), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mName.setText(goods_name);
                }
            }
            // A new listener on each bind captures this row's item, so a recycled row opens the
            // goods it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    ActivityUtils.launchActivity(mContext, GoodsDetailsActivity.class, bundle);
                }
            });
        }
    }
}
