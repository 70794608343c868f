/*
 * Lists organization application records in a RecyclerView, one text-only row per InfoBean. The
 * adapter shares the caller's list and changes it in place through refreshList and addList. Each
 * bind fills the name, address, status text and creation time, then colors the status by whether
 * the status code is "1".
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.OrgApplyRecordBean;

import java.util.List;

public class OrgApplyRecordAdapter extends RecyclerView.Adapter<OrgApplyRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<OrgApplyRecordBean.DataBean.InfoBean> mList;

    public OrgApplyRecordAdapter(Context context, List<OrgApplyRecordBean.DataBean.InfoBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Clears and reloads with a single redraw, because the notify happens inside addList.
     */
    public void refreshList(List<OrgApplyRecordBean.DataBean.InfoBean> page) {
        mList.clear();
        addList(page);
    }

    public void addList(List<OrgApplyRecordBean.DataBean.InfoBean> page) {
        mList.addAll(page);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.org_apply_record_item, parent, false);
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
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_org_address)
        TextView tvOrgAddress;
        @BindView(R.id.tv_whether_identify)
        TextView tvWhetherIdentify;
        @BindView(R.id.tv_identify_time)
        TextView tvIdentifyTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            OrgApplyRecordBean.DataBean.InfoBean info = mList.get(position);
            // The 机构名称： and 地址： labels are added in code; a null getter result would appear as the
            // text "null" through string concatenation.
            tvOrgName.setText("机构名称：" + info.getShop_name());
            tvOrgAddress.setText("地址：" + info.getAddress());
            // The shown status text comes from getString_status, while the color below is chosen
            // from the separate getStatus code.
            tvWhetherIdentify.setText(info.getString_status());
            tvIdentifyTime.setText(info.getCreated_time());

            // Putting the constant first keeps a null status from throwing; null or any value
            // other than "1" gets the second color.
            if ("1".equals(info.getStatus())) {
                tvWhetherIdentify.setTextColor(Color.parseColor("#0983E5"));
            } else {
                tvWhetherIdentify.setTextColor(Color.parseColor("#FF6834"));
            }
        }

    }
}
