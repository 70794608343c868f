/*
 * Lists recruit applications, one row per applicant, each showing a round head image, the name
 * with a fixed suffix, a status text and the applied project. Only the look-details text is
 * clickable, not the whole row, and it opens the member info list for that entry's tid. New
 * entries arrive through addList, which edits the constructor's list in place and redraws every
 * row. Nothing in this class removes entries, so the list only grows through it.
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
import com.rallefen.cxapp.bean.ModelRecruitApplyListBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.activity.ModelMemberInfoListActivity;

import java.util.List;

public class ModelRecruitDetailsListAdapter extends RecyclerView.Adapter<ModelRecruitDetailsListAdapter.ViewHolder> {

    private Context mContext;
    private List<ModelRecruitApplyListBean.DataBean.InfoBean> mList;

    public ModelRecruitDetailsListAdapter(Context mContext, List<ModelRecruitApplyListBean.DataBean.InfoBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * 添加数据
     */
    public void addList(List<ModelRecruitApplyListBean.DataBean.InfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ModelRecruitDetailsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.model_recruit_details_item, parent, false);
        return new ModelRecruitDetailsListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ModelRecruitDetailsListAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivRecruitHeadPortrait;
        TextView tvRecruitName;
        TextView tvApplyStatus;
        TextView tvApplyProject;
        TextView tvLookDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            final ModelRecruitApplyListBean.DataBean.InfoBean infoBean = mList.get(position);
            // The stored head image value is joined to a fixed host prefix to form the address
            // that is loaded as a circle.
            BitmapUtils.showCircleImage(ivRecruitHeadPortrait, "http://uploads.cdn.example/" + infoBean.getHead_img_url());
            // A fixed suffix is appended to the name, and a fixed label is put before the project
            // text below.
            tvRecruitName.setText(infoBean.getName() + "-手术模特招募");

            tvApplyStatus.setText(infoBean.getStatus_str());

            tvApplyProject.setText("申请项目：" + infoBean.getProject_search());
            // The listener is set on the details text only, so taps elsewhere on the row do
            // nothing here. It captures infoBean and is replaced on each rebind.
            tvLookDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The entry's tid is passed under the key "mods_id" rather than the "data" key
                    // used by the other adapters.
                    bundle.putString("mods_id", infoBean.getTid());
                    ActivityUtils.launchActivity(mContext, ModelMemberInfoListActivity.class, bundle);
                }
            });
        }
    }
}
