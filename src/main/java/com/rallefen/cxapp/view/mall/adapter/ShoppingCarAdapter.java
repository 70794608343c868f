/*
 * Shows a list of cart rows from mutable beans and is used for two jobs: the shopping cart itself,
 * and picking order items to refund after refundGoodsList and isRefund(true). Selection is
 * mirrored into mSelectGoodsMap as item id to quantity, and quantities changed with the +/-
 * buttons go into mUpdateGoodsMap. Both maps and the list object belong to the caller. A selection
 * change, and a quantity change on a checked row, call itemSelectListener so the screen can
 * recompute. Edit mode shows the quantity controls and lets disabled items be selected, and
 * leaving it drops disabled items from the selection.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.bean.OrderDetailBean;
import com.rallefen.cxapp.view.mall.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.ViewHolder> {
    private List<ShoppingCartBean.DataBean.CartListBean> mList;
    private Context mContext;
    /**
     * When true, the +/- buttons change refund_num, which is capped by can_refund_num, instead of
     * the cart number.
     */
    private boolean mIsFund = false;

    boolean mIsEdit;
    private int mNumber = 0;

    ShoppingCarListener mShoppingCarListener;
    /**
     * Item id to quantity string for every selected row. Rows add themselves again each time they
     * bind while selected.
     */
    Map<String, String> mSelectGoodsMap;
    /**
     * Item id to the latest quantity set by a +/- click. A later click overwrites the earlier
     * value.
     */
    Map<String, String> mUpdateGoodsMap;

    public ShoppingCarAdapter(Context context, List<ShoppingCartBean.DataBean.CartListBean> list,
                              Map<String, String> selectGoodsMap, Map<String, String> updateGoodsMap) {
        mContext = context;
        mList = list;
        mSelectGoodsMap = selectGoodsMap;
        mUpdateGoodsMap = updateGoodsMap;
    }

    /**
     * Outside edit mode, items whose disabled flag is "1" cannot be selected. Leaving edit mode
     * therefore unchecks them and removes them from the selection map before all rows are redrawn.
     */
    public void startEdit(boolean isEdit) {
        mIsEdit = isEdit;
        if (!isEdit) {
            for (ShoppingCartBean.DataBean.CartListBean cartListBean : mList) {
                if ("1".equals(cartListBean.getDisabled())) {
                    cartListBean.setSelect(false);
                    mSelectGoodsMap.remove(cartListBean.getId());
                }
            }
        }
        notifyDataSetChanged();
        if (mShoppingCarListener != null) {
            mShoppingCarListener.itemSelectListener();
        }
    }

    /**
     * Skips disabled items unless in edit mode, which matches the rule isSelectedAll uses.
     * Selected items are stored with their current number.
     */
    public void isSelectAll(boolean isSelect) {
        if (mList != null && mList.size() > 0) {
            for (ShoppingCartBean.DataBean.CartListBean cartListBean : mList) {
                if ("1".equals(cartListBean.getDisabled()) && !mIsEdit) {
                    continue;
                }
                cartListBean.setSelect(isSelect);
                if (isSelect) {
                    mSelectGoodsMap.put(cartListBean.getId(), cartListBean.getNumber());
                } else {
                    mSelectGoodsMap.remove(cartListBean.getId());
                }
            }
        }
        notifyDataSetChanged();
        if (mShoppingCarListener != null) {
            mShoppingCarListener.itemSelectListener();
        }
    }

    /**
     * Any unselected item that could be selected gives true; disabled items are skipped outside
     * edit mode. An empty list, or one with every such item selected, gives false. The cart screen
     * reads true as "not all selected" and unchecks its select-all box.
     */
    public boolean isSelectedAll() {
        if (mList != null && mList.size() > 0) {
            for (ShoppingCartBean.DataBean.CartListBean cartListBean : mList) {
                if (!cartListBean.isSelect() && (!"1".equals(cartListBean.getDisabled()) || mIsEdit)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only sets the flag. Rows show the new mode the next time they are bound.
     */
    public void isRefund(boolean isRefund) {
        mIsFund = isRefund;
    }

    public void setShoppingCarListener(ShoppingCarListener shoppingCarListener) {
        mShoppingCarListener = shoppingCarListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_car, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // mList must not be null, because it is used directly without a check.
        return mList.size();
    }

    /**
     * Clears the same list object that was passed to the constructor, so the caller's list is
     * emptied too.
     */
    public void refreshList(List<ShoppingCartBean.DataBean.CartListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<ShoppingCartBean.DataBean.CartListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds one row and rebinds it to whichever position it is given, attaching fresh click
     * listeners to the current bean on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_select)
        RadioButton mSelect;
        @BindView(R.id.item_goods_img)
        ImageView mMenuImg;
        @BindView(R.id.item_goods_name)
        TextView mName;
        @BindView(R.id.goods_tag)
        TagFlowLayout mTag;
        @BindView(R.id.item_goods_price)
        TextView mPrice;
        @BindView(R.id.item_goods_number)
        TextView mItemGoodsNumber;
        @BindView(R.id.goods_status_name)
        TextView mItemGoodsStatusName;
        @BindView(R.id.edit_layout)
        LinearLayout mEditLayout;
        @BindView(R.id.goods_sub)
        TextView mGoodsSub;
        @BindView(R.id.goods_number)
        TextView mGoodsNumber;
        @BindView(R.id.goods_add)
        TextView mGoodsAdd;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            ShoppingCartBean.DataBean.CartListBean data = mList.get(position);

            ViewGroup.LayoutParams layoutParams = mMenuImg.getLayoutParams();
            // The image is a square one fifth of the screen width after 50dp is taken away. For
            // example, on a 1080px screen where 50dp is 150px, (1080 − 150) / 5 gives 186px.
            layoutParams.width = (CxApplication.screenWidth - DensityUtil.dp2px(50)) / 5;
            layoutParams.height = (CxApplication.screenWidth - DensityUtil.dp2px(50)) / 5;
            mMenuImg.setLayoutParams(layoutParams);
            BitmapUtils.showRoundImage(mMenuImg, data.getGoods_img());

            mName.setText(data.getName());
            mPrice.setText("￥" + data.getBuy_price());
            mItemGoodsNumber.setText("×" + data.getNumber());
            // The editable count shows refund_num in refund mode. The "×" text above it always
            // shows the ordered number.
            if (mIsFund) {
                mGoodsNumber.setText(String.valueOf(data.getRefund_num()));
            } else {
                mGoodsNumber.setText(data.getNumber());
            }
            // Refund rows with nothing left to refund are marked disabled on the bean itself, so
            // the select-all logic also skips them afterwards.
            if (data.getCan_refund_num() == 0 && mIsFund) {
                data.setDisabled("1");
                data.setDisabled_name("无可退数量");
            }
            // The controls are hidden but still take up their space, which keeps the row layout
            // stable. An is_refund of "1" or "2" hides them even in edit mode.
            if (mIsEdit && !"1".equals(data.getIs_refund()) && !"2".equals(data.getIs_refund())) {
                mEditLayout.setVisibility(View.VISIBLE);
            } else {
                mEditLayout.setVisibility(View.INVISIBLE);
            }

            // With no activities the tag list stays empty and the flow layout is removed from the
            // layout.
            List<String> list = new ArrayList<>();
            if (data.getActivity_list() != null && data.getActivity_list().size() > 0) {
                mTag.setVisibility(View.VISIBLE);
                for (ShoppingCartBean.DataBean.ActivityListBean bean : data.getActivity_list()) {
                    list.add(bean.getName());
                }
            } else {
                mTag.setVisibility(View.GONE);
            }

            // Each activity name becomes a small red text tag with a right and bottom margin of
            // 15px.
            TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView textView = new TextView(mContext);
                    textView.setText(o);
                    textView.setTextSize(12);
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_pink_padding_bg_radius5));
                    textView.setTextColor(mContext.getResources().getColor(R.color.red));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 15, 15);
                    textView.setLayoutParams(layoutParams);
                    return textView;
                }
            };
            mTag.setAdapter(tagAdapter);

            // Lowers the count by one but never below 1. For example, 1 becomes 0 and is clamped
            // back to 1. The value is still written to the bean and to mUpdateGoodsMap even though
            // it did not change. The cart number is parsed with Integer.valueOf, so a non-numeric
            // value throws.
            mGoodsSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = 0;
                    if (mIsFund) {
                        number = data.getRefund_num();
                    } else {
                        number = Integer.valueOf(data.getNumber());
                    }
                    number--;
                    if (number < 1) {
                        number = 1;
                    }
                    if (mIsFund) {
                        data.setRefund_num(number);
                    } else {
                        data.setNumber("" + number);
                    }
                    mGoodsNumber.setText("" + number);
                    mItemGoodsNumber.setText("×" + data.getNumber());
                    mUpdateGoodsMap.put(data.getId(), "" + number);
                    // Only a checked row notifies the listener, so changing the quantity of an
                    // unchecked row leaves the screen's figures as they were.
                    if (mSelect.isChecked() && mShoppingCarListener != null) {
                        mShoppingCarListener.itemSelectListener();
                    }
                }
            });

            // Raises the count by one unless a limit stops it. In refund mode, going past
            // can_refund_num returns without any change. For example, with can_refund_num 3 and
            // refund_num 3, the new value 4 is rejected.
            mGoodsAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = 0;
                    if (mIsFund) {
                        number = data.getRefund_num();
                    } else {
                        number = Integer.valueOf(data.getNumber());
                    }
                    number++;
                    if (mIsFund && number > data.getCan_refund_num()) {
                        return;
                    }
                    // The xiangou_num limit applies only when it is non-empty and not "0". Going
                    // past it undoes the step and shows a toast. For example, with a limit of 5
                    // and a count of 5, the count goes to 6 and back to 5.
                    if (!TextUtils.isEmpty(data.getXiangou_num()) && !"0".equals(data.getXiangou_num()) && number > Integer.valueOf(data.getXiangou_num())) {
                        number--;
                        ToastUtils.show("限购" + data.getXiangou_num() + "件!");
                    }
                    // The stock check runs after the limit check, and each one undoes at most one
                    // step. A count that was already above stock therefore drops by only one per
                    // click.
                    if (!TextUtils.isEmpty(data.getStock()) && number > Integer.valueOf(data.getStock())) {
                        number--;
                        ToastUtils.show("库存不足!");
                    }
                    if (mIsFund) {
                        data.setRefund_num(number);
                    } else {
                        data.setNumber("" + number);
                    }
                    mGoodsNumber.setText("" + number);
                    mItemGoodsNumber.setText("×" + data.getNumber());
                    mUpdateGoodsMap.put(data.getId(), "" + number);
                    if (mSelect.isChecked() && mShoppingCarListener != null) {
                        mShoppingCarListener.itemSelectListener();
                    }
                }
            });

            // The checkbox is disabled for disabled items outside edit mode, for refund rows with
            // none left to refund, and for any is_refund of "1" or "2". In those cases
            // disabled_name is shown as the status text.
            if (("1".equals(data.getDisabled()) && !mIsEdit) || (mIsFund && data.getCan_refund_num() == 0) || "1".equals(data.getIs_refund()) || "2".equals(data.getIs_refund())) {
                mSelect.setEnabled(false);
                mItemGoodsStatusName.setVisibility(View.VISIBLE);
                mItemGoodsStatusName.setText(data.getDisabled_name());
            } else {
                mSelect.setEnabled(true);
                mItemGoodsStatusName.setVisibility(View.GONE);
            }

            // A selected row whose goods_type is "2" cannot be unchecked. refundGoodsList
            // preselects those rows. In refund mode the quantity controls appear only while the
            // row is checked.
            mSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSelect()) {
                        if ("2".equals(data.getGoods_type())) {
                            return;
                        }
                        mSelect.setChecked(false);
                        data.setSelect(false);
                        mSelectGoodsMap.remove(data.getId());
                        if (mIsFund) {
                            mEditLayout.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mSelect.setChecked(true);
                        data.setSelect(true);
                        mSelectGoodsMap.put(data.getId(), data.getNumber());
                        if (mIsFund) {
                            mEditLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mShoppingCarListener != null) {
                        mShoppingCarListener.itemSelectListener();
                    }
                }
            });
            // Binding a selected row writes it into the selection map again with its current
            // number. This is how preselected beans enter the map.
            if (data.isSelect()) {
                mSelect.setChecked(true);
                mSelectGoodsMap.put(data.getId(), data.getNumber());
            } else {
                mSelect.setChecked(false);
            }

            // Tapping the name opens the goods detail screen, passing goods_id under the key "id".
            mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getGoods_id());
                    ActivityUtils.launchActivity(mContext, GoodsDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Rebuilds the list from order details for refund selection. The refund count starts at the
     * full refundable amount, and is_refund is copied into both the disabled flag and is_refund.
     * Items with goods_type "2" start selected, but they reach the selection map only when their
     * row binds.
     */
    public void refundGoodsList(List<OrderDetailBean> list) {
        mList.clear();
        for (OrderDetailBean orderDetailBean : list) {
            ShoppingCartBean.DataBean.CartListBean bean = new ShoppingCartBean.DataBean.CartListBean();
            bean.setId(orderDetailBean.getId());
            bean.setGoods_img(orderDetailBean.getGoods_img());
            bean.setName(orderDetailBean.getName());
            bean.setBuy_price(orderDetailBean.getPrice());
            bean.setNumber(orderDetailBean.getNumber());
            bean.setSelect("2".equals(orderDetailBean.getGoods_type()));
            bean.setGoods_type(orderDetailBean.getGoods_type());
            bean.setDisabled(orderDetailBean.getIs_refund());
            bean.setDisabled_name(orderDetailBean.getRefund_status_name());
            bean.setCan_refund_num(orderDetailBean.getCan_refund_num());
            bean.setTotal_refund_num(orderDetailBean.getTotal_refund_num());
            bean.setRefund_num(orderDetailBean.getCan_refund_num());
            bean.setIs_refund(orderDetailBean.getIs_refund());
            mList.add(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Called with no arguments. The receiver has to read the shared maps or the adapter itself to
     * find out what changed.
     */
    public interface ShoppingCarListener {
        void itemSelectListener();
    }
}
