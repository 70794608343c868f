/*
 * Shows the top level of a nested label list. Each row shows a ListBean's name and round icon and
 * hosts a vertical list, driven by an InquiryOrderLabelChildAdapter, that holds the row's
 * ChildBeanX items. This adapter tracks no clicks itself. When a row binds, it passes down the
 * DoctorTopClassifyListener and either the selection map or the single selected id. Each setter
 * calls notifyDataSetChanged, so every visible row rebuilds its child adapter with the new values.
 */
package com.rallefen.cxapp.view.order.adapter;

import android.content.Context;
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
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InquiryOrderLabelAdapter extends RecyclerView.Adapter<InquiryOrderLabelAdapter.ViewHolder> {
    private Context mContext;
    private List<NewLabelProjectBean.DataBean.ListBean> mList;
    DoctorTopClassifyListener mDoctorTopClassifyListener;
    /**
     * -1 means no index is chosen; refreshList resets it together with parentID.
     */
    private int selectIndex = -1;
    private String parentID = "";
    /**
     * Selected id handed to every child adapter, but only while mMap is null.
     */
    private String cID = "";
    /**
     * When non-null, this map is handed to the child adapters instead of cID.
     */
    private Map<String, String> mMap;

    public InquiryOrderLabelAdapter(Context context, List<NewLabelProjectBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * mList is the same list object the constructor received, so clearing it also empties the
     * caller's list; cID and mMap survive a refresh.
     */
    public void refreshList(List<NewLabelProjectBean.DataBean.ListBean> list) {
        selectIndex = -1;
        parentID = "";
        mList.clear();
        addList(list);
    }

    /**
     * Appends to the current items and redraws every row, so each nested list is rebuilt.
     */
    public void addList(List<NewLabelProjectBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * bind copies the listener into each child adapter, so rows bound before this call get it only
     * after their next rebind.
     */
    public void setDoctorTopClassifyListener(DoctorTopClassifyListener doctorTopClassifyListener) {
        mDoctorTopClassifyListener = doctorTopClassifyListener;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setSelectID(String ID) {
        cID = ID;
        notifyDataSetChanged();
    }

    public void setSelectMap(Map<String, String> Map) {
        this.mMap = Map;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_inquiry_order_label, parent, false);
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
            BitmapUtils.showRoundImage(mProjectImg, mList.get(position).getMenu_icon());
            // Holders are recycled, so each bind builds a fresh layout manager and child adapter;
            // nothing from the row shown earlier carries over.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mProjectRv.setLayoutManager(manager);

            List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> list = new ArrayList<>();
            InquiryOrderLabelChildAdapter mInquiryOrderLabelChildAdapter = new InquiryOrderLabelChildAdapter(mContext, list);
            mProjectRv.setAdapter(mInquiryOrderLabelChildAdapter);
            // With an empty child list the nested list simply stays empty.
            if (mList.get(position).getChild().size() > 0) {
                mInquiryOrderLabelChildAdapter.refreshList(mList.get(position).getChild());
            }
            if (mDoctorTopClassifyListener != null) {
                mInquiryOrderLabelChildAdapter.setDoctorTopClassifyListener(mDoctorTopClassifyListener);
            }
            // The map takes precedence: after setSelectMap(null), rows fall back to the id from
            // setSelectID on their next bind.
            if (mMap == null) {
                mInquiryOrderLabelChildAdapter.setSelectID(cID);
            } else
                mInquiryOrderLabelChildAdapter.setSelectMap(mMap);
        }
    }

    /**
     * Receives the id of an item clicked in a nested list further down.
     */
    public interface DoctorTopClassifyListener { //子类的点击监听
        void onItemClick(String CateId);
    }
}
