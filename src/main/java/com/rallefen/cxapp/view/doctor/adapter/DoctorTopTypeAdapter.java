/*
 * Renders a row of classification names, with the entry at selectIndex drawn highlighted and the
 * rest plain. A click on a row reports its position and item id to an optional
 * DoctorTopClassifyListener. The adapter does not move the highlight itself, so a caller must call
 * setSelectIndex to change it. The item list is the caller's own list, held by reference and
 * edited in place by refreshList and addList.
 */
package com.rallefen.cxapp.view.doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.doctor.bean.DoctorTopBean;

import java.util.List;

/**
 * 医生 分类列表
 */
public class DoctorTopTypeAdapter extends RecyclerView.Adapter<DoctorTopTypeAdapter.ViewHolder> {
    private List<DoctorTopBean.DataBean.ClassifyListBean.ListBean> mList;
    private Context mContext;
    DoctorTopClassifyListener mDoctorTopClassifyListener;
    /**
     * Index of the highlighted row, starting at the first. A value outside 0 to size-1, such as
     * -1, highlights no row.
     */
    private int selectIndex=0;

    public DoctorTopTypeAdapter(Context context, List<DoctorTopBean.DataBean.ClassifyListBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * clear runs before addList's null check. A null argument therefore empties mList but skips
     * the notify call inside addList.
     */
    public void refreshList(List<DoctorTopBean.DataBean.ClassifyListBean.ListBean> list) {
        mList.clear();
        addList(list);
    }

    public void addList(List<DoctorTopBean.DataBean.ClassifyListBean.ListBean> list) {
        // A null argument or a null backing list is ignored and no redraw happens.
        if (mList != null && list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setDoctorTopClassifyListener(DoctorTopClassifyListener doctorTopClassifyListener) {
        mDoctorTopClassifyListener = doctorTopClassifyListener;
    }

    /**
     * Redraws all rows so that both the previously selected row and the new one pick up their
     * styles.
     */
    public void setSelectIndex(int index){
        selectIndex=index;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_top_classify, parent, false);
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
        @BindView(R.id.d_classify_name)
        TextView mCName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * position is final so the click listener can capture it as it was at bind time.
         */
        public void bind(final int position) {
            mCName.setText(mList.get(position).getName());
            // Both branches set the background and the text colour, since a recycled holder would
            // otherwise keep its old look. For example, with selectIndex 2, row 2 gets the
            // bg_radiu30 shape with white text, and every other row gets the solid shape with
            // main-colour text.
            if (position == selectIndex) {
                mCName.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu30);
                mCName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                mCName.setBackgroundResource(R.drawable.shape_maincolor_solid_redius30);
                mCName.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped while no listener is set.
                    if(mDoctorTopClassifyListener!=null){
                        mDoctorTopClassifyListener.onItemClick(position,mList.get(position).getId());
                    }
                }
            });
        }
    }

    public interface DoctorTopClassifyListener {
         void onItemClick(int position, String id);
    }
}
