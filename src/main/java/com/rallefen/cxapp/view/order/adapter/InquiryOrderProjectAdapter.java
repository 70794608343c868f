/*
 * Shows JiNengBean.CateList categories. Each row has a name, a round icon and a three-column grid
 * of the category's children, backed by an InquiryOrderProjectChildAdapter. A click in any grid is
 * forwarded to the DoctorTopClassifyListener with the project id. The adapter then records the
 * clicked index and parent id and redraws every row, and each rebuilt grid receives that pair
 * through setSelectIndex. This adapter tracks no selected id or map.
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
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class InquiryOrderProjectAdapter extends RecyclerView.Adapter<InquiryOrderProjectAdapter.ViewHolder> {
    private Context mContext;
    private List<JiNengBean.CateList> mList;
    DoctorTopClassifyListener mDoctorTopClassifyListener;
    /**
     * Selection shared by all rows; -1 with an empty parent id means nothing is selected.
     */
    private int selectIndex = -1;
    private String parentID = "";

    public InquiryOrderProjectAdapter(Context context, List<JiNengBean.CateList> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Clears the list that was passed to the constructor in place and resets the selection, then
     * appends and redraws.
     */
    public void refreshList(List<JiNengBean.CateList> list) {
        selectIndex = -1;
        parentID = "";
        mList.clear();
        addList(list);
    }

    public void addList(List<JiNengBean.CateList> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setDoctorTopClassifyListener(DoctorTopClassifyListener doctorTopClassifyListener) {
        mDoctorTopClassifyListener = doctorTopClassifyListener;
    }

    /**
     * Only the index changes here; parentID keeps its last value.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_inquiry_order_project, parent, false);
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
            mProjectName.setText(mList.get(position).getname());
            BitmapUtils.showRoundImage(mProjectImg, mList.get(position).getIcon_img());
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mProjectRv.setLayoutManager(manager);

            // A fresh grid adapter is built on each bind, so a recycled holder never keeps the
            // previous row's items.
            List<JiNengBean.CateList> list = new ArrayList<>();
            InquiryOrderProjectChildAdapter mInquiryOrderProjectChildAdapter = new InquiryOrderProjectChildAdapter(mContext, list);
            mProjectRv.setAdapter(mInquiryOrderProjectChildAdapter);
            // Categories without children leave their grid empty.
            if (mList.get(position).getChildren().size() > 0) {
                mInquiryOrderProjectChildAdapter.refreshList(mList.get(position).getChildren());
            }
            mInquiryOrderProjectChildAdapter.setInquiryOrderProjectChildListener(new InquiryOrderProjectChildAdapter.InquiryOrderProjectChildListener() {
                @Override
                public void onItemClick(int index,String projectId,String pid) {
                    // Without a listener, a click is ignored and the selection stays unchanged.
                    if (mDoctorTopClassifyListener != null) {
                        mDoctorTopClassifyListener.onItemClick(projectId);
                        parentID = pid;
                        selectIndex = index;
                        // Rebinding every row recreates all grids so they pick up the new index
                        // and parent id.
                        notifyDataSetChanged();
                    }
                }
            });
            // Every row's grid gets the same index and parent id pair.
            mInquiryOrderProjectChildAdapter.setSelectIndex(selectIndex,parentID);
        }
    }

    /**
     * Receives the project id of the grid item that was clicked.
     */
    public interface DoctorTopClassifyListener { //子类的点击监听
        void onItemClick(String CateId);
    }
}
