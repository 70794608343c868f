/*
 * Feeds a RecyclerView with one card per expert record. The adapter inflates an item layout for
 * each holder, and each holder's bind reads the record at its position to fill the avatar, name,
 * title, brief, discount, address and a tag row of project names. The record list is the caller's
 * own list, changed in place by addList and refreshList, each of which redraws the whole list.
 * Tapping the cases label opens DoctorsCenterActivity for that record's doctor id. Tapping the
 * consult label passes the record's id, name and doctor projects to the ConsultOnClickListener
 * held by the adapter.
 */
package com.rallefen.cxapp.view.adapter;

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
import com.rallefen.cxapp.bean.ModelRecruitBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 模特招聘-全部专家信息Adapter
 */

public class ModelRecruitAdapter extends RecyclerView.Adapter<ModelRecruitAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference: addList and refreshList mutate the caller's list, so it must be
     * mutable. getItemCount and bind read it directly.
     */
    private List<ModelRecruitBean.DataBean.InfoBean> mList;
    /**
     * Read by the consult tap handler at click time, so a listener set later through setListener
     * replaces the one given to the constructor for every row.
     */
    private ConsultOnClickListener mConsultOnClickListener;

    public void setListener(ConsultOnClickListener consultOnClickListener) {
        mConsultOnClickListener = consultOnClickListener;
    }

    public ModelRecruitAdapter(Context context, List<ModelRecruitBean.DataBean.InfoBean> list, ConsultOnClickListener consultOnClickListener) {
        mContext = context;
        mList = list;
        mConsultOnClickListener = consultOnClickListener;
    }

    /**
     * Appends, then calls notifyDataSetChanged, which rebinds every visible row and not only the
     * appended range.
     */
    public void addList(List<ModelRecruitBean.DataBean.InfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears first, then reuses addList so the single notifyDataSetChanged call comes from one
     * path. An empty argument leaves the adapter with zero items.
     */
    public void refreshList(List<ModelRecruitBean.DataBean.InfoBean> list) {
        mList.clear();
        addList(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. parent still
        // supplies the layout params for the item's root.
        View vew = LayoutInflater.from(mContext).inflate(R.layout.model_recruit_expert_info_item
                , parent, false);
        ViewHolder holder = new ViewHolder(vew);

        return holder;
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
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_job_title)
        TextView tvJobTitle;
        @BindView(R.id.tv_brief)
        TextView tvBrief;
        @BindView(R.id.tfl_hobby)
        TagFlowLayout tflHobby;
        @BindView(R.id.tv_operation_cost)
        TextView tvOperationCost;
        @BindView(R.id.tv_operation_address)
        TextView tvOperationAddress;
        @BindView(R.id.tv_experts_case)
        TextView tvExpertsCase;
        @BindView(R.id.tv_consult)
        TextView tvConsult;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // position must be below the current list size. The click handlers below look the
            // record up again with this same position when they are tapped.
            ModelRecruitBean.DataBean.InfoBean infoBean = mList.get(position);
            BitmapUtils.showRoundImage(ivHead, infoBean.getHead_img_url(), 5);
            tvName.setText(infoBean.getAname());
            tvJobTitle.setText(infoBean.getPosition_name());
            String brief = infoBean.getBrief();
            tvBrief.setText(brief);
            // Only the exact empty string hides the brief. Every other value re-shows it, which a
            // recycled holder needs because it may still be GONE from an earlier row. A null brief
            // stays visible with no text.
            if ("".equals(brief)) {
                tvBrief.setVisibility(View.GONE);
            } else {
                tvBrief.setVisibility(View.VISIBLE);
            }
            // The discount is concatenated as given. For example, a discount of 8 renders as
            // 手术费用：8折.
            tvOperationCost.setText("手术费用：" + infoBean.getDiscount() + "折");
            tvOperationAddress.setText("手术地点：" + infoBean.getAddress());
            // Flattens the project beans into their names for the tag row. An empty project list
            // gives an empty tag row, and getProject must not return null or the size call throws.
            List<ModelRecruitBean.DataBean.InfoBean.ProjectBean> projectbeans = infoBean.getProject();
            List<String> projects = new ArrayList<>();
            for (int i = 0; i < projectbeans.size(); i++) {
                projects.add(projectbeans.get(i).getName());
            }
            // A new TagAdapter is built on every bind, so a recycled holder's tag row is fully
            // replaced by the current record's names.
            TagAdapter<String> hobbyAdapter = new TagAdapter<String>(projects) {
                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    // Each tag is a fresh TextView built with the adapter's context.
                    // setTextSize(float) treats 10 as scaled pixels.
                    TextView tagView = new TextView(mContext);
                    tagView.setText(bean);
                    tagView.setTextColor(mContext.getResources().getColor(R.color.case_tag_color));
                    tagView.setTextSize(10);
                    tagView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_follow_solid_radiu10));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setMargins takes raw pixels (left 0, top 8, right 8, bottom 0), so the gaps
                    // do not scale with screen density.
                    layoutParams.setMargins(0, 8, 8, 0);
                    tagView.setLayoutParams(layoutParams);
                    return tagView;
                }
            };

            tflHobby.setAdapter(hobbyAdapter);

            // Listeners are reattached on every bind, so taps on a recycled holder act on the
            // record it now shows.
            tvExpertsCase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The doctor id travels under the key "data", and the receiving screen has to
                    // read that same key to get it.
                    bundle.putString("data", mList.get(position).getDoctor_id());
                    ActivityUtils.launchActivity(mContext, DoctorsCenterActivity.class, bundle);


                }
            });

            tvConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = mList.get(position).getId();
                    String aname = mList.get(position).getAname();
                    List<ModelRecruitBean.DataBean.InfoBean.DoctorProjectBean> doctorProjects = mList.get(position).getDoctor_project();
                    // The listener is used without a null check, so one must be supplied through
                    // the constructor or setListener before any consult tap.
                    mConsultOnClickListener.consultClick(id, aname, doctorProjects);
                }
            });

        }
    }

    /**
     * Callback for consult taps. It receives the tapped record's id, display name and doctor
     * project list.
     */
    public interface ConsultOnClickListener {
        void consultClick(String id, String aname, List<ModelRecruitBean.DataBean.InfoBean.DoctorProjectBean> doctorProject);
    }
}
