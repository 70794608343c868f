/*
 * Shows goods as rows with an image, a name, optional estimated-earnings text, a price, and a
 * quantity between minus and plus images. update swaps in a new list and redraws everything, and
 * each row's bind reads the bean at its position. The adapter never changes a quantity itself.
 * Taps on the plus and minus images go to the listener set through setOnItemClickListener,
 * together with the row position and this adapter, so the receiver can change the data and
 * refresh.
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

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.bean.GoodsListBean;

import java.util.List;

public class SelectGoodsAdapter extends RecyclerView.Adapter<SelectGoodsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list as given. It stays null until update is first called, and
     * getItemCount then reports zero rows.
     */
    private List<GoodsListBean> mDataBean;

    public SelectGoodsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference, and null is allowed. All rows are redrawn because no range of
     * changes is tracked.
     */
    public void update(List<GoodsListBean> data) {
        mDataBean = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_img)
        ImageView mItemGoodsImg;
        @BindView(R.id.item_goods_name)
        TextView mItemGoodsName;
        @BindView(R.id.item_yugu)
        TextView mItemYugu;
        @BindView(R.id.item_goods_price)
        TextView mItemGoodsPrice;
        @BindView(R.id.sub_img)
        ImageView mSubImg;
        @BindView(R.id.goods_number)
        TextView mGoodsNumber;
        @BindView(R.id.add_img)
        ImageView mAddImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching view binding class. This must run
            // before bind touches any of them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Looks up the bean in mDataBean at each access, so the row shows the list that is current
         * when bind runs.
         */
        public void bind(int position) {
            BitmapUtils.showRoundImage(mItemGoodsImg, mDataBean.get(position).getGoods_img());
            mItemGoodsName.setText(mDataBean.get(position).getName());
            // The earnings line is hidden only when the value is null or exactly the string "0".
            // For example, "0.00" does not equal "0", so it is shown as "预估收益 ￥0.00".
            if ("0".equals(mDataBean.get(position).getRakeback_money()) || mDataBean.get(position).getRakeback_money() == null){
                mItemYugu.setVisibility(View.GONE);
            }else {
                mItemYugu.setVisibility(View.VISIBLE);
                mItemYugu.setText("预估收益 ￥" + mDataBean.get(position).getRakeback_money());
            }
            mItemGoodsPrice.setText("￥" + mDataBean.get(position).getSales_price());
            // Prefixing an empty string turns the quantity into text before it is displayed.
            mGoodsNumber.setText("" + mDataBean.get(position).getNumber());
            // New listeners replace the old ones on every bind. They capture the position passed
            // to this bind call.
            mAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no listener is set, taps on plus or minus do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.setItemAddClick(v, position, SelectGoodsAdapter.this);
                    }

                }
            });
            mSubImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setItemSubClick(v, position, SelectGoodsAdapter.this);
                    }
                }
            });
        }
    }

    /**
     * The single receiver for plus and minus taps. It is public, so it can also be assigned
     * without the setter.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Callbacks for the quantity images. The adapter passes itself so the receiver has the
     * instance to refresh.
     */
    public interface OnItemClickListener {
        void setItemAddClick(View view, int position, SelectGoodsAdapter adapter);

        void setItemSubClick(View view, int position, SelectGoodsAdapter adapter);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent for layout parameters but does not attach the view, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_selected_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mDataBean == null ? 0 : mDataBean.size();
    }


}
