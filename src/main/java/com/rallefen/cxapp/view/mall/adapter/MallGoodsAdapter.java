/*
 * Binds a list of goods into square RecyclerView cells, each about half the screen width, filling
 * price, labels, badges and a quantity stepper from one GoodsListBean per position.
 * onCreateViewHolder inflates item_mall_goods, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder hands the position to ViewHolder.bind. bind reads the list, the
 * kill flag and the send-goods mode at bind time, while both listeners are read only when a tap
 * happens. Stepper taps go to OnItemClickListener with the row position, and a tap on the cell
 * itself opens GoodsDetailsActivity.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class MallGoodsAdapter extends RecyclerView.Adapter<MallGoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsListBean> mList;
    /**
     * When true, each row shows mKillTv with the bean's kill label. The flag is fixed at
     * construction.
     */
    boolean mIsKill;

    public MallGoodsAdapter(Context context, List<GoodsListBean> list, boolean isKill) {
        mContext = context;
        // The list is kept by reference, so refreshList and addList change the caller's list, and
        // getItemCount follows any change the caller makes.
        mList = list;
        mIsKill = isKill;
    }

    /**
     * Only the exact string "1" turns on the bottom layout, the divider and the send click
     * handler. Null or any other value hides them.
     */
    String mIsSendGoods;
    View.OnClickListener sendGoodsListener;

    /**
     * No rebind is triggered. Rows already bound keep their old send-goods visibility until
     * rebound, though the listener itself is read at tap time.
     */
    public void setIsSendGoods(String isSendGoods, View.OnClickListener listener) {
        mIsSendGoods = isSendGoods;
        sendGoodsListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the root layout params from the
        // RecyclerView without attaching it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_goods, parent, false);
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
     * Clears, then appends, so the adapter ends with exactly the new items and a single
     * notifyDataSetChanged.
     */
    public void refreshList(List<GoodsListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<GoodsListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Swaps the reference instead of copying, so later refreshList or addList calls mutate this
     * new list.
     */
    public void updateDataList(List<GoodsListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mMenuLayout;
        ImageView mMenuImg;
        TextView mKillTv;
        TextView mName;
        TextView mPrice;
        TextView mPriceDian;
        TextView mPrimePrice;
        TextView mGoodsLabel;
        TextView mGoodsShouyi;
        TextView mGoodsSend;

        // 底部加减layout
        RelativeLayout bottomAddSubLayout;
        ImageView startAddImg;
        LinearLayout addSubLayout;
        ImageView subImg;
        TextView goodsTv;
        ImageView addImg;
        View viewLine;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            GoodsListBean goodsListBean = mList.get(position);
            ViewGroup.LayoutParams lp = mMenuLayout.getLayoutParams();
            // Makes the cell a square of half the screen width minus 30dp. For example, a 1080 px
            // screen at density 3 gives (1080 - 90) / 2 = 495 px per side.
            lp.width = lp.height = (CxApplication.screenWidth - DensityUtil.dp2px(30)) / 2;
            mMenuLayout.setLayoutParams(lp);
            BitmapUtils.showRoundImage(mMenuImg, goodsListBean.getGoods_img());
            mName.setText(goodsListBean.getName());
            mPrice.setText(goodsListBean.getPrice_int());
            // The decimal part appears after a dot only when it is non-empty and not "0".
            // price_int "12" with price_dian "5" reads 12.5; with "0" it reads just 12.
            if (!TextUtils.isEmpty(goodsListBean.getPrice_dian()) && !"0".equals(goodsListBean.getPrice_dian())) {
                mPriceDian.setText("." + goodsListBean.getPrice_dian());
            } else {
                mPriceDian.setText("");
            }
            if (!TextUtils.isEmpty(goodsListBean.getPrice_label())) {
                mGoodsLabel.setVisibility(View.VISIBLE);
                mGoodsLabel.setText(goodsListBean.getPrice_label());
            } else {
                mGoodsLabel.setVisibility(View.GONE);
            }
            // Appending "" turns the count into a String, so setText takes it as text instead of
            // looking it up as a string resource id.
            goodsTv.setText(goodsListBean.getNumber() + "");
            // A positive count shows the minus/count/plus stepper. Zero or less shows only the
            // start-add button.
            if (goodsListBean.getNumber() > 0) {
                startAddImg.setVisibility(View.GONE);
                addSubLayout.setVisibility(View.VISIBLE);
            } else {
                startAddImg.setVisibility(View.VISIBLE);
                addSubLayout.setVisibility(View.GONE);
            }
            // An original price that is empty or does not parse as a float counts as zero.
            float originalPrice = 0;
            try {
                if (!TextUtils.isEmpty(goodsListBean.getOriginal_price())) {
                    originalPrice = Float.valueOf(goodsListBean.getOriginal_price());
                }
            } catch (NumberFormatException e) {
                originalPrice = 0;
            }
            // Hides the original price for zero, negative, empty or unparsable values. For
            // example, "0.00" hides it, while "39.9" shows ￥39.9.
            if (originalPrice > 0) {
                mPrimePrice.setVisibility(View.VISIBLE);
                mPrimePrice.setText("￥" + goodsListBean.getOriginal_price());
            } else {
                mPrimePrice.setVisibility(View.GONE);
            }
            // This parse has no catch, so a non-empty rakeback money must be numeric. A positive
            // value shows the rakeback name followed by ￥ and the amount.
            if (!TextUtils.isEmpty(goodsListBean.getRakeback_money()) && Float.valueOf(goodsListBean.getRakeback_money()) > 0) {
                mGoodsShouyi.setVisibility(View.VISIBLE);
                mGoodsShouyi.setText(goodsListBean.getRakeback_name() + "￥" + goodsListBean.getRakeback_money());
            } else {
                mGoodsShouyi.setVisibility(View.GONE);
            }
            // With a title label, the plain name set earlier is replaced by the label, a space and
            // the name. For example, label "Hot" and name "Tea" give "Hot Tea".
            if (goodsListBean.getTitle_label() != null && !TextUtils.isEmpty(goodsListBean.getTitle_label().getText())) {
                String label = goodsListBean.getTitle_label().getText();
                int mainColor = Color.parseColor("#FF6834");
                int whiteColor = Color.parseColor("#FFFFFF");
                int labelLength = label.length();
                String entireStr = label + " " + goodsListBean.getName();
                SpannableString spannableString = new SpannableString(entireStr);
                if (!TextUtils.isEmpty(label)) {
                    // The rounded background span covers only characters 0 to the label length.
                    // For "Hot Tea" it spans "Hot" and leaves the space and the name plain.
                    spannableString.setSpan(
                            new RoundBackgroundColorSpan(
                                    mContext,
                                    mainColor,
                                    whiteColor,
                                    label),
                            0,
                            labelLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mName.setText(spannableString);
            }

            if (mIsKill) {
                mKillTv.setVisibility(View.VISIBLE);
                mKillTv.setText(goodsListBean.getKill_label());
                // Kill status "3" gets the gray background. Any other value, including null, gets
                // the main-colour one.
                if ("3".equals(goodsListBean.getKill_status())) {
                    mKillTv.setBackground(mContext.getDrawable(R.drawable.shape_gray_bg_radiu5));
                } else {
                    mKillTv.setBackground(mContext.getDrawable(R.drawable.shape_main_color_bg));
                }
            } else {
                mKillTv.setVisibility(View.GONE);
            }
            if ("1".equals(mIsSendGoods)) {
                bottomAddSubLayout.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                mGoodsSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendGoodsListener != null) {
                            // Tagging the clicked view with the row's bean lets the shared send
                            // listener read which goods was tapped through getTag.
                            v.setTag(goodsListBean);
                            sendGoodsListener.onClick(v);
                        }
                    }
                });
            } else {
                viewLine.setVisibility(View.GONE);
                bottomAddSubLayout.setVisibility(View.GONE);
            }
            // The position is captured when the row is bound. The adapter's own list methods call
            // notifyDataSetChanged, so every visible row rebinds with current positions.
            startAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap is ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, MallGoodsAdapter.this);
                    }
                }
            });
            addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemAddClick(v, position, MallGoodsAdapter.this);
                    }
                }
            });
            subImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemSubClick(v, position, MallGoodsAdapter.this);
                    }
                }
            });

            // Opens the goods detail screen, passing the bean id under the key "id".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", goodsListBean.getId());
                    ActivityUtils.launchActivity(mContext, GoodsDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Each callback receives the row position and this adapter, so the handler can find the row's
     * item and ask the adapter to refresh.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, MallGoodsAdapter adapter);
        void onItemAddClick(View view, int position, MallGoodsAdapter adapter);
        void onItemSubClick(View view, int position, MallGoodsAdapter adapter);
    }

    /**
     * The field is public, so it can be assigned directly as well as through the setter. The row
     * listeners read it at tap time, so a change takes effect without a rebind.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
