/*
 * Shows hospital search results as three labelled text lines per row, and reports the tapped
 * position to an OnItemOnClickListener. refreshList replaces the results and clearList empties
 * them, and both end with a full redraw. addList is private, so outside callers can replace the
 * results but cannot append to them.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.HospitalSearchBean;

import java.util.List;

/**
 * 医院搜索适配器
 */
public class HospitalSearchAdapter extends RecyclerView.Adapter<HospitalSearchAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is kept and mutated in place, so clearList and refreshList also change it
     * for the caller.
     */
    private List<HospitalSearchBean.DataBean.ListBean> mList;

    public HospitalSearchAdapter(Context mContext, List<HospitalSearchBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hospital_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshList(List<HospitalSearchBean.DataBean.ListBean> list) {
        mList.clear();
        addList(list);
    }

    private void addList(List<HospitalSearchBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.org_name)
        TextView mOrgName;
        @BindView(R.id.org_address)
        TextView mOrgAddress;
        @BindView(R.id.org_main_name)
        TextView mOrgMainName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int i) {
            HospitalSearchBean.DataBean.ListBean item = mList.get(i);
            // Each value gets a fixed label prefix; a null getter result would show as the text
            // null after the label.
            mOrgName.setText("机构名称：" + item.getShop_name());
            mOrgAddress.setText("地址：" + item.getAddress());
            mOrgMainName.setText("机构负责人：" + item.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is reported, not looked up at click time,
                    // so it refers to the row as it was last bound.
                    mListener.onItemClick(i);
                }
            });
        }
    }


    /**
     * Set through setListener; it must be set before any row is tapped.
     */
    OnItemOnClickListener mListener;

    public void setListener(OnItemOnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemOnClickListener {
        void onItemClick(int position);
    }
}
