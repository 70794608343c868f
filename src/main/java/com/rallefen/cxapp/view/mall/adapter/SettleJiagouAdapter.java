/*
 * Lists jiagou goods as rows with a RadioButton for selection. Tapping the button flips the bean's
 * selected flag between "1" and "0". It also adds or removes the goods id in the select map shared
 * with the caller, storing the buying price as the value, and then notifies the
 * ShoppingCarListener. startEdit stores the edit flag and redraws. refreshList and addList change
 * the caller's list in place.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.mall.bean.SettleAccountBean;

import java.util.List;
import java.util.Map;

public class SettleJiagouAdapter extends RecyclerView.Adapter<SettleJiagouAdapter.ViewHolder> {

    private Context mContext;
    private List<SettleAccountBean.DataBean.JiagouGoodsListBean> mList;
    boolean mIsEdit;//是否是编辑模式
    /**
     * Shared with the caller by reference. It maps goods id to buying price for each item selected
     * through the button, so ids that appear twice share one entry.
     */
    Map<String, String> mSelectGoodsMap;
    Map<String, String> mUpdateGoodsMap;

    public SettleJiagouAdapter(Context context, List<SettleAccountBean.DataBean.JiagouGoodsListBean> mList, Map<String, String> selectGoodsMap, Map<String, String> mUpdateGoodsMap) {
        mContext = context;
        this.mList = mList;
        this.mSelectGoodsMap = selectGoodsMap;
        this.mUpdateGoodsMap = mUpdateGoodsMap;
    }

    /**
     * 编辑模式
     */
    public void startEdit(boolean isEdit){
        // Stores the flag and rebinds every visible row.
        mIsEdit = isEdit;
        notifyDataSetChanged();

    }

    /**
     * Notified after each selection change. It may be null.
     */
    ShoppingCarListener mShoppingCarListener;

    public void setShoppingCarListener(ShoppingCarListener shoppingCarListener) {
        mShoppingCarListener = shoppingCarListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_settle_jiagou, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_select)
        RadioButton mSelect;
        @BindView(R.id.item_goods_img)
        ImageView mMenuImg;
        @BindView(R.id.item_goods_name)
        TextView mName;
        @BindView(R.id.item_goods_price)
        TextView mPrice;
        @BindView(R.id.item_goods_number)
        TextView mItemGoodsNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            SettleAccountBean.DataBean.JiagouGoodsListBean data = mList.get(position);

            ViewGroup.LayoutParams params=mMenuImg.getLayoutParams();
            // Thumbnail side is (screen width − 50dp) / 5. For example, (1080 − 150) / 5 gives
            // 186px at density 3.
            params.height = params.width = (CxApplication.screenWidth - DensityUtil.dp2px(50)) / 5;
            mMenuImg.setLayoutParams(params);

            BitmapUtils.showRoundImage(mMenuImg, data.getGoods_img());

            mName.setText(data.getName());

            mPrice.setText("￥" + data.getBuy_price());

            mItemGoodsNumber.setText("×"+data.getNumber());

            // The listener is replaced on each bind and captures this row's current bean, so a tap
            // edits the item now shown.
            mSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean flag decides the toggle, not the button state, and the check is set
                    // by hand because clicking a checked RadioButton does not uncheck it. For
                    // example, a bean with "1" becomes "0" and its key is removed. null or any
                    // other value becomes "1" and is added.
                    if ("1".equals(data.getSelected())){
                        mSelect.setChecked(false);
                        data.setSelected("0");
                        mSelectGoodsMap.remove(data.getGoods_id());
                    }else{
                        mSelect.setChecked(true);
                        data.setSelected("1");
                        // A later selection with the same goods id overwrites the stored price.
                        mSelectGoodsMap.put(data.getGoods_id(), data.getBuy_price());
                    }
                    // Runs after both the bean and the map are updated, so the listener sees the
                    // new state.
                    if (mShoppingCarListener != null){
                        mShoppingCarListener.itemSelectListener();
                    }
                }
            });

            // The check is synced from the bean on every bind because a recycled row keeps the
            // previous item's checked state.
            if ("1".equals(data.getSelected())){
                mSelect.setChecked(true);
            }else {
                mSelect.setChecked(false);
            }
        }
    }


    public void refreshList(List<SettleAccountBean.DataBean.JiagouGoodsListBean> data){
        // data must be a different list object from mList, or the clear empties it before the
        // addAll.
        mList.clear();
        addList(data);
    }

    public void addList(List<SettleAccountBean.DataBean.JiagouGoodsListBean> data){
        // Appends and redraws every row. data must not be null.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A single callback with no arguments. The changed state lives in the beans and in the shared
     * select map.
     */
    public interface ShoppingCarListener{
        //购物车选择
        void itemSelectListener();
    }

}
