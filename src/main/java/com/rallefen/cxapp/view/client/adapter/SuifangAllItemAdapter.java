/*
 * Lists the follow-up plans of one group, one row per FollowUpPlanItem, showing user name,
 * project, plan text and the actions available for that item. bind sets up every action with the
 * position captured at bind time. The info view opens SuifangDetailActivity with the item id, and
 * the edit view opens SuifangChangeActivity for a result with request code 1000. The call and
 * message rows pass the phone number or the user id and name to helper utilities. The edit and
 * call actions cast mContext to Activity, so the adapter must be built with an Activity.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.view.client.activity.SuifangChangeActivity;
import com.rallefen.cxapp.view.client.activity.SuifangDetailActivity;
import com.rallefen.cxapp.view.client.bean.FollowUpPlanItem;

import java.util.List;

/**
 * describe: 随访子列表
 */

public class SuifangAllItemAdapter extends RecyclerView.Adapter<SuifangAllItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held as given, not copied. SuifangAllAdapter passes in one group's data list directly.
     */
    List<FollowUpPlanItem> mData;

    public SuifangAllItemAdapter(Context context, List<FollowUpPlanItem> mData){
        this.mContext = context;
        this.mData = mData;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suifang_all_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_follow_state)
        TextView tvFollowState;
        @BindView(R.id.tv_follow_content)
        TextView followContent;
        @BindView(R.id.tv_follow_info)
        TextView followInfo;
        @BindView(R.id.tv_update_plan)
        TextView updatePlan;
        @BindView(R.id.call_phone_layout)
        LinearLayout callPhone;
        @BindView(R.id.send_msg_layout)
        LinearLayout sendMsg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            tvUserName.setText(mData.get(position).getUsername());
            tvFollowState.setText(mData.get(position).getProject_name());
            // The label and the plan text are joined into one HTML string so that only the label
            // gets the #333333 color. The plan text is parsed as HTML as well, so any markup in it
            // is rendered.
            followContent.setText(Html.fromHtml("<font color='#333333'>随访计划：</font>" + mData.get(position).getVisit_msg()));
            // The call row appears only when a phone number exists; null and empty both hide it.
            if (!TextUtils.isEmpty(mData.get(position).getTelphone())) {
                callPhone.setVisibility(View.VISIBLE);
            } else {
                callPhone.setVisibility(View.GONE);
            }
            // Only the item id travels to the detail screen, under the key tid.
            followInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("tid", mData.get(position).getId());
                    ActivityUtils.launchActivity(mContext, SuifangDetailActivity.class, mBundle);
                }
            });

            // A status of "0" hides the edit action. Any other value, null included, shows it.
            if ("0".equals(mData.get(position).getStatus())) {
                updatePlan.setVisibility(View.GONE);
            } else {
                updatePlan.setVisibility(View.VISIBLE);
            }
            updatePlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends id, date, type and plan text under the keys tid, date, type and
                    // content. The cast to Activity below is why mContext has to be an Activity.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("tid", mData.get(position).getId());
                    mBundle.putString("date", mData.get(position).getDate());
                    mBundle.putString("type", mData.get(position).getHuifang_type());
                    mBundle.putString("content", mData.get(position).getVisit_msg());
                    ActivityUtils.launchActivityForResult((Activity)mContext, SuifangChangeActivity.class,mBundle, 1000);
                }
            });

            callPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the Activity and the item's number to PermissionUtils. This row can
                    // only be tapped when it is visible, which means a non-empty number.
                    PermissionUtils.callPhone((Activity) mContext, mData.get(position).getTelphone());
                }
            });

            sendMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap creates a new ToChatUtils and opens a chat using the item's user id
                    // and user name.
                    ToChatUtils mChat = new ToChatUtils();
                    mChat.toCat(mContext, mData.get(position).getUser_id(), mData.get(position).getUsername());
                }
            });
        }
    }
}
