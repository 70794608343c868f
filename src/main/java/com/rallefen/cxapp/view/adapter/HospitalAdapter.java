/*
 * Lists hospitals with photo, name and address, and lets the user toggle a single selected row.
 * selectI holds the selected index, or -1 when none, and bind shows the selected or unselected
 * circle by comparing against it. Each click either selects the tapped row or, if it was already
 * selected, clears the selection. It then redraws all rows and passes the new selectI to the
 * OnProjectOnClickListener. Data enters through the constructor list; refreshList replaces it and
 * addList extends it.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.HospitalListBean;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.ViewHolder>{

    private Context mContext;
    /**
     * The caller's list itself, mutated in place by refreshList and addList.
     */
    private List<HospitalListBean.DataBeanX.DataBean> mList;
    /**
     * Receives the selection index after each click, which is -1 when the click cleared the
     * selection.
     */
    private OnProjectOnClickListener mListener;

    public HospitalAdapter(Context mContext, List<HospitalListBean.DataBeanX.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public HospitalAdapter(Context mContext, List<HospitalListBean.DataBeanX.DataBean> mList, OnProjectOnClickListener mListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = mListener;
    }

    public void setListener(OnProjectOnClickListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hospital_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Reuses addList, so clearing and reloading end in a single notifyDataSetChanged call.
     */
    public void refreshList(List<HospitalListBean.DataBeanX.DataBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends to the end, and redraws the whole list rather than only the appended range.
     */
    public void addList(List<HospitalListBean.DataBeanX.DataBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hospital_photo)
        ImageView hospitalPhoto;//头像
        @BindView(R.id.hospital_name)
        TextView hospitalName;//机构名称
        @BindView(R.id.hospital_address)
        TextView hospitalAddress;//机构地址
        @BindView(R.id.select_status)
        ImageView selectStatus;//选中状态
        @BindView(R.id.hospital_phone)
        LinearLayout hospitalPhone;//电话
        @BindView(R.id.hospital_map)
        LinearLayout hospitalMap;//地图

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int i) {
            final HospitalListBean.DataBeanX.DataBean item = mList.get(i);
            BitmapUtils.showBitmap(hospitalPhoto,item.getHead_img());
            hospitalName.setText(item.getShop_name());
            hospitalAddress.setText(item.getAddress());

            // Both circle images are decoded so that either one is ready for the branch below.
            Bitmap bt = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_circle_unselect);
            Bitmap bts = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_circle_select);

            if(selectI == i){
                selectStatus.setImageBitmap(bts);
            }else{
                selectStatus.setImageBitmap(bt);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle rule, for example: with selectI 2, tapping row 5 sets it to 5, and
                    // tapping row 2 again sets it to -1.
                    if(selectI != i){
                        selectI = i;
                    }else{
                        selectI = -1;
                    }
                    // A full redraw is needed because the previously selected row, wherever it is,
                    // must switch back to the unselected circle.
                    notifyDataSetChanged();
                    mListener.itemClick(selectI);
                }
            });
        }
    }

    /**
     * -1 means no row is selected; it starts that way, so no circle shows as selected until the
     * first click.
     */
    private int selectI = -1;

    public interface OnProjectOnClickListener{
        void itemClick(int i);
    }
}
