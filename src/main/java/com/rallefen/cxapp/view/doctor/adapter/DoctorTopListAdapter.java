/*
 * Shows doctor entries in a RecyclerView, one item_doctor_top row each, from a list the caller
 * passes in and the adapter keeps by reference. onCreateViewHolder inflates a row and ButterKnife
 * binds its views in the holder constructor. onBindViewHolder forwards the position to the
 * holder's bind, which reads that entry of mList and sets texts, the avatar, visibility and click
 * handlers. refreshList and addList edit the same list in place and redraw every row.
 */
package com.rallefen.cxapp.view.doctor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.doctor.bean.DoctorTopBean;

import java.util.List;

/**
 * 医生推荐列表
 */
public class DoctorTopListAdapter extends RecyclerView.Adapter<DoctorTopListAdapter.ViewHolder> {
    /**
     * Shared with the caller, not copied. It must be non-null and modifiable, since getItemCount
     * calls size and the update methods call clear and addAll. Changes the caller makes elsewhere
     * appear only after a notify call.
     */
    private List<DoctorTopBean.DataBean.DoctorListBean> mList;
    private Context mContext;

    public DoctorTopListAdapter(Context context, List<DoctorTopBean.DataBean.DoctorListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the actual attaching to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_top, parent, false);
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
        @BindView(R.id.d_top_avatar)
        ImageView mDAvatar;
        @BindView(R.id.d_top_position)
        ImageView mDPosition;
        @BindView(R.id.d_top_name)
        TextView mDName;
        @BindView(R.id.d_top_job)
        TextView mDJob;
        @BindView(R.id.d_top_time)
        TextView mDTime;
        @BindView(R.id.d_top_jigou)
        TextView mDJigou;
        @BindView(R.id.d_project_title)
        TextView mDProjectTitle;
        @BindView(R.id.d_top_project)
        TextView mDProject;
        @BindView(R.id.doctor_info_tv)
        TextView mDocInfoTv;
        @BindView(R.id.doctor_zixun_tv)
        TextView mDocZixunTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the row for index positiom of mList and runs every time a recycled holder is
         * reused. For that reason each visibility that varies is set in both branches, so a row
         * never keeps the previous doctor's state.
         */
        public void bind(int positiom) {
            final DoctorTopBean.DataBean.DoctorListBean data = mList.get(positiom);
            BitmapUtils.showRoundImage(mDAvatar, data.getHead_img_url());
            mDName.setText(data.getName());
            mDJob.setText(data.getPosition());
            mDJigou.setText(data.getInfirmary());
            List<DoctorTopBean.DataBean.DoctorListBean.RecommendProjectNamesBean> recommend_project_names = data.getRecommend_project_names();
            // Each project name is followed by 、, so names "A" and "B" give "A、B、" with a trailing
            // separator. A null or empty list leaves the string empty.
            String projectName = "";
            if (recommend_project_names != null && data.getRecommend_project_names().size() > 0) {
                for (DoctorTopBean.DataBean.DoctorListBean.RecommendProjectNamesBean resName : data.getRecommend_project_names()) {
                    projectName = projectName + resName.getName() + "、";
                }
            }
            // An empty joined string hides the project text and its title together. Otherwise both
            // are shown again, undoing any earlier hide on this recycled row.
            if (TextUtils.isEmpty(projectName)) {
                mDProject.setVisibility(View.GONE);
                mDProjectTitle.setVisibility(View.GONE);
            } else {
                mDProject.setVisibility(View.VISIBLE);
                mDProjectTitle.setVisibility(View.VISIBLE);
                mDProject.setText(projectName);
            }
            // TextUtils.isEmpty treats null as empty, so the time view is shown only for a real
            // non-empty value.
            if (!TextUtils.isEmpty(data.getEmployment_time())) {
                mDTime.setVisibility(View.VISIBLE);
                mDTime.setText(data.getEmployment_time());
            } else {
                mDTime.setVisibility(View.GONE);
            }
            // The listeners are replaced on each bind and capture this position's final data. A
            // reused holder therefore acts on the doctor it currently shows. The user id travels
            // under the key "data" to DoctorsCenterActivity.
            mDocInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data.getUser_id());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);
                }
            });
            mDocZixunTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ToChatUtils().toCat(mContext, data.getUser_id(), data.getName());
                }
            });
        }
    }

    /**
     * The adapter ends up holding exactly the new list. Because clear runs first on the shared
     * backing list, the argument must not be that same list, or nothing would be left to add.
     */
    public void refreshList(List<DoctorTopBean.DataBean.DoctorListBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends and redraws every row with notifyDataSetChanged rather than a range insert.
     * Collection.addAll throws on a null argument, so list must be non-null.
     */
    public void addList(List<DoctorTopBean.DataBean.DoctorListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
