/*
 * Lists cards in a RecyclerView and styles each row by its state. bind copies price, type, name,
 * range and validity text from the entry at the row's position. It then picks one of three
 * statuses from the is_guoqi and status strings and sets matching background images and price
 * colours. The list given to the constructor is kept by reference, and refreshList and addList
 * change that same list before redrawing every row.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CardBean;

import java.util.List;

public class MyCardAdapter extends RecyclerView.Adapter<MyCardAdapter.ViewHolder> {

    private List<CardBean.CardInfo> mList;
    private Context mContext;

    public MyCardAdapter(Context mContext, List<CardBean.CardInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_card_item, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_price_icon)
        TextView mCardPriceIcon;
        @BindView(R.id.card_price)
        TextView mCardPrice;
        @BindView(R.id.card_price_intro)
        TextView mCardPriceIntro;
        @BindView(R.id.card_price_layout)
        RelativeLayout mCardPriceLayout;
        @BindView(R.id.card_title)
        TextView mCardTitle;
        @BindView(R.id.card_type)
        TextView mCardType;
        @BindView(R.id.card_time)
        TextView mCardTime;
        @BindView(R.id.card_left_layout)
        RelativeLayout mCardLeftLayout;
        @BindView(R.id.card_status)
        TextView mCardStatus;
        @BindView(R.id.card_right_layout)
        LinearLayout mCardRightLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Only mCardPriceIcon's colour is changed here, never its text, so whatever the layout
            // shows there stays.
            CardBean.CardInfo listInfo = mList.get(position);
            mCardPrice.setText(listInfo.getMoney());
            mCardPriceIntro.setText(listInfo.getTypes());
            mCardTitle.setText(listInfo.getName());
            mCardType.setText(listInfo.getRang_name());
            mCardTime.setText(listInfo.getYouxiao_time());
            // A card is usable only when both strings are exactly "0". For example, is_guoqi "0"
            // with status "0" gets the main colour and the text "available".
            if (listInfo.getIs_guoqi().equals("0") && listInfo.getStatus().equals("0")) {
                mCardStatus.setText("可使用");
                mCardLeftLayout.setBackgroundResource(R.mipmap.icon_card_maincolor_left);
                mCardRightLayout.setBackgroundResource(R.mipmap.icon_card_maincolor_right);
                mCardPriceIcon.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                mCardPrice.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                // Status "0" here means is_guoqi was not "0", so the card shows "expired". For
                // example, is_guoqi "1" with status "0" shows "expired", and any status other than
                // "0" shows "used".
                if (listInfo.getStatus().equals("0")) {
                    mCardStatus.setText("已过期");
                } else {
                    mCardStatus.setText("已使用");
                }
                // Both branches set both backgrounds and both price colours, because recycled
                // holders would otherwise keep the styling of the card they showed before.
                mCardLeftLayout.setBackgroundResource(R.mipmap.icon_card_gray_left);
                mCardRightLayout.setBackgroundResource(R.mipmap.icon_card_gray_right);
                mCardPriceIcon.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                mCardPrice.setTextColor(mContext.getResources().getColor(R.color.text_name_color));
                mCardRightLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }

        }
    }

    public void refreshList(List<CardBean.CardInfo> list) {
        // Clearing first means the list given here replaces the current cards instead of being
        // added after them.
        mList.clear();
        addList(list);
    }

    public void addList(List<CardBean.CardInfo> list) {
        mList.addAll(list);
        // Every row is redrawn, because no added positions are tracked.
        notifyDataSetChanged();
    }
}
