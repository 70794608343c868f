/*
 * Shows category entries as pill-shaped labels in a RecyclerView and paints each row as selected
 * or not from three pieces of adapter state: a selected position with its parent id, a map of
 * chosen category ids, and a single car id. Each setter replaces its piece of state and calls
 * notifyDataSetChanged so every visible row is rebound. A tap is passed to the registered listener
 * with the row's position, category id and parent id; the adapter does not change its own
 * selection on a tap.
 */
package com.rallefen.cxapp.view.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.JiNengBean;

import java.util.List;
import java.util.Map;

public class InquiryOrderProjectChildAdapter extends RecyclerView.Adapter<InquiryOrderProjectChildAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so refreshList and addList change that same list.
     */
    private List<JiNengBean.CateList> mList;

    /**
     * -1 matches no position, so no row is selected by index until setSelectIndex is called.
     */
    private int selectIndex = -1;

    private String parentID = "";
    private String carID = "";

    public InquiryOrderProjectChildAdapter(Context context, List<JiNengBean.CateList> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void refreshList(List<JiNengBean.CateList> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<JiNengBean.CateList> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setInquiryOrderProjectChildListener(InquiryOrderProjectChildListener listener) {
        mListener = listener;
    }

    public void setSelectIndex(int index, String parentId) {
        selectIndex = index;
        this.parentID = parentId;
        notifyDataSetChanged();

    }

    Map<String,String> selectMap;
    public void setSelectMap(Map<String,String> selectMap){
        this.selectMap = selectMap;
        notifyDataSetChanged();
    }

    public void setSelectCid(String cId) {
        this.carID = cId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inquiry_order_project_child, parent, false);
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
        @BindView(R.id.project_child_name)
        TextView mProjectName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            mProjectName.setText(mList.get(position).getname());
            // A row is highlighted when any of three cases holds: it is at selectIndex, its parent
            // id matches and carID is empty; or selectMap has a non-null value for its category
            // id; or carID equals its category id and selectMap is null. Once selectMap is set to
            // a non-null map, the carID case never applies.
            if ((position == selectIndex && parentID.equals(mList.get(position).getParent_id())&&TextUtils.isEmpty(InquiryOrderProjectChildAdapter.this.carID))
                    ||(selectMap!=null&&selectMap.get(mList.get(position).getCat_id())!=null)
                    ||(InquiryOrderProjectChildAdapter.this.carID.equals(mList.get(position).getCat_id())&&selectMap==null)) {
                mProjectName.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu30);
                mProjectName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                mProjectName.setBackgroundResource(R.drawable.shape_graycolor_solid_30dp);
                mProjectName.setTextColor(mContext.getResources().getColor(R.color.textColor1));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound, but mListener is read at click
                    // time, so a listener set after binding still gets the click.
                    if (mListener != null) {
                        mListener.onItemClick(position, mList.get(position).getCat_id(), mList.get(position).getParent_id());
                    }
                }
            });
        }
    }

    public interface InquiryOrderProjectChildListener {
        void onItemClick(int position, String project_id, String parent_id);
    }

    InquiryOrderProjectChildListener mListener;

}
