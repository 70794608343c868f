/*
 * Lists banks with a single selected marker, keeping the selection as the bank number string
 * selectBankID and comparing it to each item's getNo() while binding. Tapping a row stores that
 * row's number, reports its position to the listener and redraws all rows, so that only the tapped
 * bank shows the selected icon. setSelectBankID must be given a non-null value before the first
 * bind, because bind calls equals on it, and setListener must be called before any tap.
 * refreshList replaces the contents of the caller's list in place.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.AccountSettleBean;

import java.util.List;

/**
 * 银行卡列表
 */

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    private Context mContext;
    private List<AccountSettleBean.DataBean.KaihuhangBean> mList;
    OnItemOnClickListener mListener;
    /**
     * Bank number of the selected row, matched against getNo(); null until setSelectBankID or a
     * tap sets it.
     */
    private String selectBankID;

    public BankAdapter(Context context, List<AccountSettleBean.DataBean.KaihuhangBean> bankBeanList) {

        mContext=context;
        mList = bankBeanList;
    }

    /**
     * 设置当前选中的银行
     * @param bankId
     */
    public void setSelectBankID(String bankId) {
        // Does not redraw rows; call it before the list is shown or follow it with refreshList.
        this.selectBankID = bankId;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bank_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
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
     * 刷新数据
     *
     * @param list
     */
    public void refreshList(List<AccountSettleBean.DataBean.KaihuhangBean> list) {
        // Clears the shared list and refills it through addList, which redraws every row.
        mList.clear();
        addList(list);
    }

    /**
     * 加载更多
     *
     * @param list
     */
    private void addList(List<AccountSettleBean.DataBean.KaihuhangBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }


    public void setListener(OnItemOnClickListener listener) {
        mListener=listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bank_select_icon)
        ImageView mBankSelectIcon;

        @BindView(R.id.bank_name)
        TextView mBankName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Both branches set an image, so a reused row never keeps the icon of the item it showed
         * before. Example: with selectBankID "3", only the row whose getNo() is "3" gets
         * icon_circle_select.
         */
        public void bind(final int position) {

            AccountSettleBean.DataBean.KaihuhangBean bean = mList.get(position);
            mBankName.setText(bean.getName());

            if(selectBankID.equals(bean.getNo())) {
                mBankSelectIcon.setImageResource(R.mipmap.icon_circle_select);
            }else {
                mBankSelectIcon.setImageResource(R.mipmap.icon_circle_unselect);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored before the redraw below, so the rebind already
                    // compares against the tapped bank's number.
                    selectBankID = mList.get(position).getNo();
                    mListener.onItemClick(position);
                    // A full redraw is needed because the previously selected row, wherever it is,
                    // must switch back to the unselected icon.
                    notifyDataSetChanged();
                }
            });

        }



    }

    /**
     * 回调接口
     */
    public interface OnItemOnClickListener {
        void onItemClick(int position);
    }

}
