/*
 * Lists doctors in a RecyclerView, each row showing a round avatar, name, position and infirmary,
 * and a tap opens the doctor center screen for that doctor's user id. Rows are filled by the
 * holder's bind from the shared list. refreshList and addList change that list and then call
 * notifyDataSetChanged, so every visible row is bound again. The list given to the constructor is
 * edited in place, so it must be mutable.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.doctor.bean.DoctorTopBean;

import java.util.List;

public class MainDoctorTopAdapter extends RecyclerView.Adapter<MainDoctorTopAdapter.ViewHolder> {

    private Context mContext;
    private List<DoctorTopBean.DataBean.DoctorListBean> mList;

    public MainDoctorTopAdapter(Context context, List<DoctorTopBean.DataBean.DoctorListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_doctor_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Replaces the contents: with 3 entries held and a new list of 5, the adapter ends with those
     * 5. A null old or new list leaves everything unchanged and signals no refresh.
     */
    public void refreshList(List<DoctorTopBean.DataBean.DoctorListBean> list) {
        if (mList == null || list == null) return;
        mList.clear();
        addList(list);
    }

    /**
     * Appends to the end and redraws the whole list rather than only the new range.
     */
    public void addList(List<DoctorTopBean.DataBean.DoctorListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mDAvatar;
        TextView mDName;
        TextView mDJob;
        TextView mDJigou;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // The entry is final so the click listener below can capture it. Because bind runs
            // again whenever the holder is reused, the listener is replaced each time and points
            // at the current entry.
            final DoctorTopBean.DataBean.DoctorListBean data = mList.get(position);
            BitmapUtils.showCircleImage(mDAvatar, data.getHead_img_url());
            mDName.setText(data.getName());
            mDJob.setText(data.getPosition());
            mDJigou.setText(data.getInfirmary());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data.getUser_id());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                }
            });
        }
    }
}
