/*
 * Fills a RecyclerView with one row per application requirement. Each holder's bind shows the
 * requirement name, a pass or fail badge with its own icon and colour, the message text and an
 * optional deposit label, each switched on a string flag in the record. The record list is kept by
 * reference and changed in place by addList and refreshList, which then redraw every row. Tapping
 * the deposit label shows a fixed toast.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ModelRecruitApplyDemandBean;
import com.rallefen.cxapp.utils.ToastUtils;

import java.util.List;

/**
 * 成为模特_申请条件Adapter
 */
public class ModelRecruitApplyDemandAdapter extends RecyclerView.Adapter<ModelRecruitApplyDemandAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so addList and refreshList mutate it, and it must be
     * mutable.
     */
    private List<ModelRecruitApplyDemandBean.DataBean.ListBeanX.ListBean> mList;
    private ModelRecruitApplyDemandAdapter.CashDepositCharge mConsultOnClickListener;

    public void setListener(ModelRecruitApplyDemandAdapter.CashDepositCharge consultOnClickListener) {
        mConsultOnClickListener = consultOnClickListener;
    }

    public ModelRecruitApplyDemandAdapter(Context context, List<ModelRecruitApplyDemandBean.DataBean.ListBeanX.ListBean> list, CashDepositCharge consultOnClickListener) {
        mContext = context;
        mList = list;
        mConsultOnClickListener = consultOnClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the appended ones.
     */
    public void addList(List<ModelRecruitApplyDemandBean.DataBean.ListBeanX.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clearing before the shared addList path means an empty argument leaves zero rows.
     */
    public void refreshList(List<ModelRecruitApplyDemandBean.DataBean.ListBeanX.ListBean> list) {
        mList.clear();
        addList(list);
    }

    @Override
    public ModelRecruitApplyDemandAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the view while parent
        // supplies its layout params.
        View vew = LayoutInflater.from(mContext).inflate(R.layout.model_recruit_apply_demand_item
                , parent, false);
        ModelRecruitApplyDemandAdapter.ViewHolder holder = new ModelRecruitApplyDemandAdapter.ViewHolder(vew);

        return holder;
    }

    @Override
    public void onBindViewHolder(ModelRecruitApplyDemandAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_issue_demand)
        LinearLayout llIssueDemand;
        @BindView(R.id.tv_apply_title)
        TextView tvApplyTitle;
        @BindView(R.id.tv_apply_pass_unPass)
        TextView tvApplyPassUnPass;
        @BindView(R.id.tv_apply_message)
        TextView tvApplyMessage;
        @BindView(R.id.tv_no_line)
        TextView tvNoLine;
        @BindView(R.id.tv_cash_charge)
        TextView tvCashCharge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            ModelRecruitApplyDemandBean.DataBean.ListBeanX.ListBean bean = mList.get(position);
            tvApplyTitle.setText(bean.getName());
            // Only the exact string "1" counts as meeting the requirement. Any other value,
            // including null, takes the fail branch. Both branches set the icon, label and colour,
            // so a recycled row never keeps the previous badge.
            if ("1".equals(bean.getValue())) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_pass);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvApplyPassUnPass.setCompoundDrawables(drawable, null, null, null); //设置左图标
                tvApplyPassUnPass.setText("符合");
                tvApplyPassUnPass.setTextColor(mContext.getResources().getColor(R.color.bg_blue));
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_unpass);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvApplyPassUnPass.setCompoundDrawables(drawable, null, null, null); //设置左图标
                tvApplyPassUnPass.setText("不符合");
                tvApplyPassUnPass.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            }

            String message = bean.getMsg();
            // When is_wire is "1", the message is split on spaces: the first part is struck
            // through and the second goes to tvNoLine. For example, "A B C" shows A struck through
            // and B beside it, and C is dropped. getMsg must not be null on this path, or contains
            // throws.
            if ("1".equals(bean.getIs_wire())) {
                tvNoLine.setVisibility(View.VISIBLE);
                if (message.contains(" ")) {
                    String[] msg = message.split(" ");
                    tvApplyMessage.setText(msg[0]);
                    tvApplyMessage.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间的横线
                    tvNoLine.setText(msg[1]);
                }
            } else {
                // Hides tvNoLine and clears only the strike-through bit with a mask. This undoes
                // what an earlier wired row left on the recycled view.
                tvNoLine.setVisibility(View.GONE);
                tvApplyMessage.setPaintFlags(tvApplyMessage.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tvApplyMessage.setText(message);
            }

            // The deposit label shows only when is_item is exactly "1". Both branches set
            // visibility, so recycled rows do not keep an old state.
            if ("1".equals(bean.getIs_item())) {
                tvCashCharge.setVisibility(View.VISIBLE);
            } else {
                tvCashCharge.setVisibility(View.GONE);
            }

            // Reattached on each bind. A tap only raises a toast with a fixed message.
            tvCashCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //充值金额
                    ToastUtils.show("保证金充值");
                }
            });
        }
    }

    /**
     * Callback type held by the adapter, taking a single type string.
     */
    public interface CashDepositCharge {
        void cashDepositCharge(String type);
    }
}
