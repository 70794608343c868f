/*
 * Lists a hospital's doctors, one item_hospital_doctor row each, from a list the caller owns and
 * the adapter keeps by reference. onBindViewHolder forwards the position to the holder's bind.
 * bind reads that entry and fills the round avatar, name, counters and a strip of
 * recommended-project tags. It also sets two click handlers: the whole row opens
 * DoctorsCenterActivity with the doctor's user id, and mDocZixunTv passes the id and name to
 * ToChatUtils. refreshList and addList change the backing list in place and redraw all rows.
 */
package com.rallefen.cxapp.view.doctor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.doctor.bean.HospitalDoctorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院专家列表
 */
public class HospitalDoctorAdapter extends RecyclerView.Adapter<HospitalDoctorAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller, not copied. It must be non-null and modifiable, for getItemCount,
     * clear and addAll.
     */
    private List<com.rallefen.cxapp.view.doctor.bean.HospitalDoctorBean.DataBean.InfoBean> mList;

    public HospitalDoctorAdapter(Context context, List<HospitalDoctorBean.DataBean.InfoBean> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hospital_doctor, parent, false);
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
        @BindView(R.id.service_number)
        TextView mServiceNumber;
        @BindView(R.id.comment_number)
        TextView mCommentNumber;
        @BindView(R.id.fans_number)
        TextView mFansNumber;
        @BindView(R.id.d_project_tag)
        TagFlowLayout mProjectTag;
        @BindView(R.id.d_project_layout)
        LinearLayout mProjectLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            final HospitalDoctorBean.DataBean.InfoBean data = mList.get(position);
            BitmapUtils.showCircleImage(mDAvatar, data.getHead_img_url());
            mDName.setText(data.getName());
            mDJob.setText(data.getPosition());
            mDJigou.setText(data.getInfirmary());
            // The tag strip is shown only for a non-null, non-empty project list. Otherwise the
            // whole enclosing layout is hidden, so any tags left from an earlier bind stay out of
            // sight.
            if (data.getRecommend_project_names() != null && data.getRecommend_project_names().size() > 0) {
                mProjectLayout.setVisibility(View.VISIBLE);
                List<HospitalDoctorBean.DataBean.InfoBean.RecommendProjectNamesBean> list = data.getRecommend_project_names();
                final List<String> cList = new ArrayList<>();
                // Builds the tag texts as a leading 擅长 label followed by the names at indices 0 to
                // 3. For example, six names give five tags: the label plus names 0 to 3. Names 4
                // and 5 are skipped.
                for (int i = 0; i < list.size(); i++) {
                    if (i <= 3) {
                        if (i == 0)
                            cList.add("擅长");
                        cList.add(list.get(i).getName());
                    }
                }
                // getView makes a new TextView for each tag. Tag 0 is the label and gets no
                // background. Every other tag gets the rounded gray shape. All tags share one text
                // colour.
                TagAdapter tagAdapter = new TagAdapter<String>(cList) {
                    @Override
                    public View getView(FlowLayout flowLayout, int i, String s) {
                        TextView textView = new TextView(mContext);
                        textView.setText(cList.get(i));
                        textView.setTextColor(mContext.getResources().getColor(R.color.text_plastic_name_color));
                        if (i == 0) {
                            textView.setBackground(null);
                        } else {
                            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_f5_bg_radius5_padding0));
                        }
                        return textView;
                    }
                };
                // A fresh TagAdapter is set on every bind, so a recycled row shows this doctor's
                // tags and not the previous doctor's.
                mProjectTag.setAdapter(tagAdapter);
            } else {
                mProjectLayout.setVisibility(View.GONE);
            }

            // The three counters are set on every bind, so recycled rows never show old numbers.
            mServiceNumber.setText(data.getYuyue_nums());
            mCommentNumber.setText(data.getComment_sum());
            mFansNumber.setText(data.getFans());
            // Here the whole row is the click target for the doctor page. The listeners are
            // replaced on each bind and capture this row's final data.
            itemView.setOnClickListener(new View.OnClickListener() {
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
     * The adapter ends up showing exactly the new list. Because clear runs first on the shared
     * list, the argument must not be that same list, or nothing would remain to add.
     */
    public void refreshList(List<HospitalDoctorBean.DataBean.InfoBean> list) {
        mList.clear();
        addList(list);
    }

    /**
     * Appends and redraws every row. There is no null check here, so a null list makes addAll
     * throw.
     */
    public void addList(List<HospitalDoctorBean.DataBean.InfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
