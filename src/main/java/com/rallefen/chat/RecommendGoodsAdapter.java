/*
 * RecyclerView adapter over a cart's GoodsBean list: each row inflates item_chat_recommend_goods
 * and loads the picture through BitmapUtils.showRoundImage. Name, price and count come straight
 * from the bean's strings. The list is held by reference, so edits by its owner need a notify call
 * before they show.
 */
package com.rallefen.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The goods of a recommended cart inside a chat bubble: picture, name, price and count.
 */
public class RecommendGoodsAdapter extends RecyclerView.Adapter<RecommendGoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<MessageInfo.GoodsBean> mList;

    public RecommendGoodsAdapter(Context context, List<MessageInfo.GoodsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_recommend_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageInfo.GoodsBean goods = mList.get(position);
        BitmapUtils.showRoundImage(mContext, holder.img, goods.getGoods_img());
        holder.name.setText(goods.getName());
        // Values are joined as received: price "12.50" shows as ￥12.50 and number "2" as x2, while
        // a null value prints as the text null.
        holder.price.setText("￥" + goods.getPrice());
        holder.number.setText("x" + goods.getNumber());
    }

    @Override
    public int getItemCount() {
        // A null list, as when the message has no goods, gives no rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, price, number;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.recommend_goods_img);
            name = itemView.findViewById(R.id.recommend_goods_name);
            price = itemView.findViewById(R.id.recommend_goods_price);
            number = itemView.findViewById(R.id.recommend_goods_number);
        }
    }
}
