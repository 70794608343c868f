/*
 * Shows follow-up plans in groups. Each element of mList becomes a titled row that holds a nested
 * RecyclerView of that group's plans, drawn by SuifangAllItemAdapter. Every bind creates a new
 * layout manager and child adapter for the nested list. The close icon shows or hides that nested
 * list.
 */
package com.rallefen.cxapp.view.client.adapter;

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
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpAllPlanBean;
import com.rallefen.cxapp.view.client.bean.FollowUpPlanItem;

import java.util.List;

/**
 * describe: 随访所有计划
 */

public class SuifangAllAdapter extends RecyclerView.Adapter<SuifangAllAdapter.ViewHolder>{

    private Context mContext;
    List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanItem> mList;

    public SuifangAllAdapter(Context context, List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanItem> list){
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Clears and refills the list given at construction instead of replacing the reference. That
     * list must therefore be non-null and support clear and addAll.
     */
    public void refreshList(List<DoctorFollowUpAllPlanBean.FollowUpPlanData.FollowUpPlanItem> list) {
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suifang_all, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.follow_list)
        RecyclerView followList;
        @BindView(R.id.close_layout)
        ImageView closeLayout;
        @BindView(R.id.top_view)
        TextView topView;
        @BindView(R.id.follow_time)
        TextView followTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // topView is hidden only on row 1, and only when that group has plans. For example,
            // with groups of 0, 3 and 2 plans, only row 1 hides it; if row 1 had 0 plans, every
            // row would show it.
            if (position == 1 && mList.get(1).getData().size() != 0) {
                topView.setVisibility(View.INVISIBLE);
            } else {
                topView.setVisibility(View.VISIBLE);
            }
            followTime.setText(mList.get(position).getTitle_msg());
            // Every bind makes the nested list visible again, so a group collapsed before its
            // holder was recycled comes back expanded.
            followList.setVisibility(View.VISIBLE);
            followList.setLayoutManager(new LinearLayoutManager(mContext));
            List<FollowUpPlanItem> listChild = mList.get(position).getData();
            // The group's data list is handed over as it is, without a copy, to a new child
            // adapter on each bind.
            SuifangAllItemAdapter mAdapter = new SuifangAllItemAdapter(mContext, listChild);
            followList.setAdapter(mAdapter);
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches between VISIBLE and GONE. The expanded state is kept only in the
                    // view, not in the data.
                    if (followList.getVisibility() == View.GONE) {
                        followList.setVisibility(View.VISIBLE);
                    } else {
                        followList.setVisibility(View.GONE);
                    }
                }
            });
        }


    }
}
