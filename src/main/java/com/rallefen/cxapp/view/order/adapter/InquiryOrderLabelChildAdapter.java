/*
 * Shows the middle level of the nested label list. Each row shows a ChildBeanX name and hosts a
 * three-column grid backed by an InquiryOrderProjectChildAdapter. Unlike its parent adapter, this
 * one keeps click state. A click in any row's grid is forwarded as a project id to the shared
 * DoctorTopClassifyListener. The adapter then stores the clicked index, parent id and id and
 * redraws all rows, so every rebuilt grid receives that selection together with the map.
 */
package com.rallefen.cxapp.view.order.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InquiryOrderLabelChildAdapter extends RecyclerView.Adapter<InquiryOrderLabelChildAdapter.ViewHolder> {
    private Context mContext;
    private List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> mList;
    InquiryOrderLabelAdapter.DoctorTopClassifyListener mDoctorTopClassifyListener;
    /**
     * Selection shared by all rows of this adapter and passed to each row's grid on bind; -1 means
     * nothing is selected.
     */
    private int selectIndex = -1;
    private String parentID = "";
    private Map<String, String> mMap;
    /**
     * Selected id; setSelectID sets it from outside, and a click inside a grid replaces it.
     */
    private String CID = "";

    public InquiryOrderLabelChildAdapter(Context context, List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Resets index and parentID, but CID and mMap are kept across a refresh.
     */
    public void refreshList(List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> list) {
        selectIndex = -1;
        parentID = "";
        mList.clear();
        addList(list);
    }

    /**
     * mList is the list given to the constructor, so the new items are added to the caller's list
     * as well.
     */
    public void addList(List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setDoctorTopClassifyListener(InquiryOrderLabelAdapter.DoctorTopClassifyListener doctorTopClassifyListener) {
        mDoctorTopClassifyListener = doctorTopClassifyListener;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * The parameter shares the field's name, which is why the assignment needs this.
     */
    public void setSelectID(String CID) {
        this.CID = CID;
        notifyDataSetChanged();
    }

    public void setSelectMap(Map<String, String> Map) {
        this.mMap = Map;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_inquiry_order_label_child, parent, false);
        return new ViewHolder(itemView);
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
        @BindView(R.id.project_img)
        ImageView mProjectImg;
        @BindView(R.id.project_name)
        TextView mProjectName;
        @BindView(R.id.project_rv)
        RecyclerView mProjectRv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            mProjectName.setText(mList.get(position).getName());
            // Three spans in vertical orientation place items in rows of three, e.g. seven items
            // fill three rows, the last holding one.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mProjectRv.setLayoutManager(manager);

            List<JiNengBean.CateList> list = new ArrayList<>();
            InquiryOrderProjectChildAdapter mInquiryOrderProjectChildAdapter = new InquiryOrderProjectChildAdapter(mContext, list);
            mProjectRv.setAdapter(mInquiryOrderProjectChildAdapter);
            // The grid is recreated on each bind, so a new click listener is attached to every
            // fresh grid adapter.
            mInquiryOrderProjectChildAdapter.setInquiryOrderProjectChildListener(new InquiryOrderProjectChildAdapter.InquiryOrderProjectChildListener() {
                @Override
                public void onItemClick(int index, String projectId, String pid) {
                    // Without a listener, a click changes no selection here at all.
                    if (mDoctorTopClassifyListener != null) {
                        mDoctorTopClassifyListener.onItemClick(projectId);
                        // The outside listener hears about the click before the local state
                        // changes and the rows are redrawn.
                        parentID = pid;
                        selectIndex = index;
                        CID = projectId;
                        // Rebinding every row builds new grid adapters, which then receive the
                        // updated index, parent id and id through the setters below.
                        notifyDataSetChanged();
                    }
                }
            });
            // The same index and parent id go to every row's grid, not only to the one that was
            // clicked.
            mInquiryOrderProjectChildAdapter.setSelectIndex(selectIndex, parentID);
            mInquiryOrderProjectChildAdapter.setSelectCid(CID);
            mInquiryOrderProjectChildAdapter.setSelectMap(mMap);
        }
    }
}
