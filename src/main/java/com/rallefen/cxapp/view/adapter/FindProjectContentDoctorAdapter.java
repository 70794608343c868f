/*
 * Shows a horizontal strip of doctors for one project category, each as a circular head image with
 * a name. ViewHolder.bind reads the item from the shared mList by position. Tapping the image
 * opens DoctorsCenterActivity with that doctor's id under the key "data".
 * FindProjectContentAdapter creates a new instance on each bind and passes a category's head_img
 * list directly.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ClassifyProjectBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;

import java.util.List;

public class FindProjectContentDoctorAdapter extends RecyclerView.Adapter<FindProjectContentDoctorAdapter.ViewHolder> {

    private Context mContext;
    private List<ClassifyProjectBean.DataBean.ListBean.HeadImgBean> mList;

    public FindProjectContentDoctorAdapter(Context context, List<ClassifyProjectBean.DataBean.ListBean.HeadImgBean>
            list) {
        mContext = context;
        // Stores the given list itself; when built from a category, that is the category bean's
        // own head_img list.
        mList = list;
    }

    @Override
    public FindProjectContentDoctorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_find_project_content_doctor, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FindProjectContentDoctorAdapter.ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshList(List<ClassifyProjectBean.DataBean.ListBean.HeadImgBean> list) {
        mList.clear();
        mList.addAll(list);
        // Because mList is the caller's list, clearing it here also empties the list held by
        // whoever passed it in.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_doctor_name)
        TextView mDoctorName;
        @BindView(R.id.project_doctor_img)
        ImageView mDoctorImg;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final ClassifyProjectBean.DataBean.ListBean.HeadImgBean child = mList.get(position);
            mDoctorName.setText(child.getUsername());
            BitmapUtils.showCircleImage(mDoctorImg, child.getHead_img_url());

            // A new listener is set on every bind, so a recycled cell never keeps the previous
            // doctor's listener.
            mDoctorImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Uses the captured child object rather than the position, so the tap opens
                    // the doctor shown at bind time even if the list changes later.
                    bundle.putString("data", child.getId());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class,bundle);
                }
            });
        }
    }


}
